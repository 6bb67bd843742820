/*
 * Handles client search actions. recherche lists clients matching the view's text filters, each
 * with its first telephone. modifier opens the selected client in the reception client-edit tab
 * with its phones and groups. creerFacture inserts a new invoice for the selected client and opens
 * it in the reception invoice tab. Each action reads through the database connection from
 * Commander, and the last two do nothing without a selected row; reveil only runs recherche.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;

import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.crud.GroupeCrud;
import database.crud.TaxeCrud;
import database.crud.TelephoneCrud;
import database.crud.denormalised.ViewClientCrud;
import database.dataset.Facture;
import database.dataset.Groupe;
import database.dataset.Telephone;
import database.dataview.view_client;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.List;

import language.Language;

import view.vueAjoutClient.ModifierClient;
import view.vueFacture.VueFacture;
import view.vueRechercheClient.VueRechercheClient;

public class ControlerRechercheClient
{
    private ControlerRechercheClient() {}

	public static final Message reveil = new Message()
	{		
		@Override
		public void trigger(Object caster) throws Exception
		{
			// recherche is declared below, but it is read only when trigger runs, after class
			// initialisation has set it.
			recherche.trigger(caster);
		}
	};
			
			
	public static final Message recherche = new Message()
	{		
		@Override
		public void trigger(Object caster) throws Exception
		{
			if( ! (caster instanceof VueRechercheClient)) return;
			
			VueRechercheClient vue = (VueRechercheClient) caster;
			TelephoneCrud telephoneCrud = new TelephoneCrud(Commander.getInstance().getConnectionBD());
			ViewClientCrud viewClientCrud = new ViewClientCrud(Commander.getInstance().getConnectionBD());
			
			// The filters are read before the table is cleared. Postal code and comment have no
			// field in the view and are left empty.
			String nom = vue.getTextFieldNom();
			String prenom = vue.getTextFieldPrenom();
			String telephone = vue.getTextFieldTelephone();
			String adresse = vue.getTextFieldAdresse();
			String ville = vue.getTextFieldVille();
			String province = vue.getTextFieldProvince();
			String pays = vue.getTextFieldPays();
						
			vue.clearClient();	
			// Each client costs one extra telephone query inside this loop.
			for(view_client client : viewClientCrud.readAllLike(nom, prenom, adresse, "", ville, province, pays, "", telephone))
			{
				// Only the first telephone is shown, so every listed client must have at least
				// one; get(0) on an empty list throws IndexOutOfBoundsException and stops the
				// loop.
				List<Telephone> telephones = telephoneCrud.readByFk_client(client.getClient_p_id());
				
				vue.addLineToTableClient(	client.getClient_p_id(),
											client.getClient_nom(),
											client.getClient_prenom(),
											client.getAdresse_no_rue_app(),
											client.getAdresse_codepostal(),
											client.getVille_nom(),
											client.getProvince(),
											telephones.get(0).getTelephone_numero());
			}
		}
	};
	
	public static final Message modifier = new Message()
	{
		@Override
		public void trigger(Object caster) throws Exception
		{
			if( ! (caster instanceof VueRechercheClient)) return;
			
			VueRechercheClient vue = (VueRechercheClient) caster;
			// Without a selected row nothing changes, not even the visible tab.
			if( ! vue.hasRowSelected()) return;
			
			Language lang = Commander.getInstance().getLanguage();
			
			// The value returned by setSelectedTab for the reception tab and its client-edit entry
			// is used as the ModifierClient form to fill.
			ModifierClient vueDest = (ModifierClient) Commander.getInstance().getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionClientModifier());
			
			Connection connection = Commander.getInstance().getConnectionBD();
			GroupeCrud groupeCrud = new GroupeCrud(connection);
			ViewClientCrud viewClientCrud = new ViewClientCrud(connection);
			TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
			
			int clientID = vue.getSelectedClient();
			// The client is read again by id from the database rather than copied from the table
			// row, so fields the table lacks, such as the comment and city id, are available.
			view_client client = viewClientCrud.readById(clientID);
			
			List<Telephone> telephones = telephoneCrud.readByFk_client(client.getClient_p_id());
			List<Groupe> groupes = groupeCrud.readByFk_client(client.getClient_p_id());			
			
			// Phones and groups are copied into arrays of the same size, keeping the order the
			// queries returned, since addDataToFields takes String arrays.
			String[] telephoneStrArr = new String[telephones.size()];
			String[] groupeStrArr = new String[groupes.size()];	
			
			for(int i=0; i< telephones.size(); i++) telephoneStrArr[i] = telephones.get(i).getTelephone_numero();
			for(int i=0; i< groupes.size(); i++) groupeStrArr[i] = groupes.get(i).getGroupe_nom();
			
			
			vueDest.clearInfo();
			
			// The client and city ids are kept on the form apart from the visible fields, which
			// hold only names and text.
			vueDest.setClient_id(client.getClient_p_id());
			vueDest.setVille_id(client.getVille_p_id());
			
			vueDest.addDataToFields(client.getClient_prenom(),
							client.getClient_nom(),
							client.getAdresse_no_rue_app(),
							client.getAdresse_codepostal(),
							client.getVille_nom(),
							groupeStrArr,
							telephoneStrArr,
							client.getClient_commentaire());
			
			vueDest.setEnabled(true);
		}
	};
	
	
	public static final Message creerFacture = new Message()
	{
		@Override
		public void trigger(Object caster) throws Exception
		{
			//Si il n'y a pas de table selectionner ne rien faire
			VueRechercheClient vue = (VueRechercheClient) caster;
			if( ! vue.hasRowSelected()) return;
			
			Connection connection = Commander.getInstance().getConnectionBD();
			Language lang = Commander.getInstance().getLanguage();
			
			// The tab is switched before the invoice is inserted, so the invoice view is shown
			// even if a later step throws.
			VueFacture vueDest = (VueFacture) Commander.getInstance().getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionFacture());
			
			GroupeCrud groupeCrud = new GroupeCrud(connection);
			FactureCrud factureCrud = new FactureCrud(connection);
			ViewClientCrud viewclientCrud = new ViewClientCrud(connection);
			TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
			FermetureCrud fermetureCrud = new FermetureCrud(connection);
			TaxeCrud taxeCrud = new TaxeCrud(connection);
			
			view_client client = viewclientCrud.readById(vue.getSelectedClient());
			List<Telephone> telephone = telephoneCrud.readByFk_client(client.getClient_p_id());
			
			// The new invoice takes the next sequence id, the selected client, the latest
			// fermeture and the latest tax row, the current date and time, an empty string and a
			// zero BigDecimal.
			Facture facture = new Facture(	factureCrud.getNewSequenceId(),
											client.getClient_p_id(),
											fermetureCrud.getLastFermeture().getfermeture_p_id(),
											"",
											taxeCrud.readLast().getTaxe_p_id(),
											new Date(System.currentTimeMillis()),
											new Time(System.currentTimeMillis()),
											new BigDecimal(0));
			
			// The row is written before the view is filled, so it stays in the database even if
			// filling the view fails afterward.
			factureCrud.create(facture);
			
			// Both tables are emptied because a newly created invoice has no reservations or sales
			// yet.
			vueDest.ClearTableReservation();
			vueDest.ClearTableVente();
			
			vueDest.setClientId(client.getClient_p_id());
			List<Groupe> listGroupe = groupeCrud.readByFk_client(client.getClient_p_id());
			vueDest.setListGroupe(listGroupe);
			vueDest.setPrenom(client.getClient_prenom());
			vueDest.setTxtNom(client.getClient_nom());
			vueDest.setCodePostal(client.getAdresse_codepostal());				
			// setTelephone runs once per number, in the order readByFk_client returned them.
			for(int i = 0; i< telephone.size(); i++)			vueDest.setTelephone(telephone.get(i).getTelephone_numero());
			vueDest.setTxtAdresse(client.getAdresse_no_rue_app());
			vueDest.setVille(client.getVille_nom());
			vueDest.setPays(client.getPays());
			vueDest.setProvince(client.getProvince());
			vueDest.setAreaParticularite(facture.getFacture_commentaire());
			vueDest.setAreaCommentaire(client.getClient_commentaire());
			// The view receives the id of the row inserted above.
			vueDest.setFacture_id(facture.getFacture_p_id());
			vueDest.setEnabled(true);
		}
	};
	
}
