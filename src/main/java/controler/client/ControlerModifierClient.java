/*
 * Handlers for the client-edit form. They act on the client whose id the view holds, where 0 means
 * no client is loaded. Saving reads the stored client, address, phones and groups, and overwrites
 * the name and comment. It adds only phone numbers and group names that are not already stored,
 * and inserts a fresh address row when the street, postal code or city differ. It then reads
 * everything back and refills the form from the database. dataChanged sets a modified flag on the
 * edit tab, and saving or cancelling clears it.
 */
package controler.client;

import commander.Commander;

import controler.Message;

import database.crud.AdresseCrud;
import database.crud.ClientCrud;
import database.crud.GroupeCrud;
import database.crud.TelephoneCrud;
import database.crud.VilleCrud;
import database.dataset.Client;
import database.dataset.Groupe;
import database.dataset.Telephone;
import database.dataset.Ville;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import language.Language;

import tool.regEx.Adresse;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;

public class ControlerModifierClient {
	/**
	 * Enables the form only when both the city id and the client id are non-zero. For example, a
	 * city id of 12 with a client id of 0 leaves the form disabled.
	 */
	public static final Message reveil = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			ModifierClient vue = (ModifierClient) caster;
			
			if(vue.getVille_id() == 0 || vue.getClient_id() == 0)
				vue.setEnabled(false);
			else
				vue.setEnabled(true);
			/**//*TODO Tester si le client existe*/
		}
	};
	
	
	
	public static final Message choisirVille = new Message(){
		public void trigger(Object caster) throws SQLException, Exception{
			Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale()
					.setSelectedTab(lang.getPrincipaleRecherche(), lang.getRecherche_Ville());
		}
	};
	
	
	public static final Message enregistrer = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof ModifierClient) )
				return ;
			ModifierClient vue = (ModifierClient) caster;
			
			// A client id of 0 means no client is loaded, so there is nothing to save.
			if(vue.getClient_id() == 0)
				return;
			
			Connection connection = Commander.getInstance().getConnectionBD();
			Language lang = Commander.getInstance().getLanguage();

			ClientCrud clientCrud = new ClientCrud(connection);
			AdresseCrud adresseCrud = new AdresseCrud(connection);
			VilleCrud villeCrud = new VilleCrud(connection);
			TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
			GroupeCrud groupeCrud = new GroupeCrud(connection);

			String prenom = vue.getTxtPrenom();
			String nom = vue.getTxtNom();
			String adr = vue.getTxtAdresse();
			String codepostal = vue.getCodePostal();
			String commentaire = vue.getAreaParticularite();
			int ville_id = vue.getVille_id();
			int client_id = vue.getClient_id();
			
			
			List<Telephone> newTelephones = new ArrayList<>();
			List<Groupe> newGroupes = new ArrayList<>();
			
			// The stored rows are read first so the form can be compared against them.
			Client client = clientCrud.readById(client_id);
			Adresse adresse = adresseCrud.readById(client.getAdresse_fk_id());
			
			List<Telephone> telephones = telephoneCrud.readByFk_client(client.getClient_p_id());
			List<Groupe> groupes = groupeCrud.readByFk_client(client.getClient_p_id());
			
			// These setters only change the object in memory; the database is written by update
			// further down.
			client.setClient_nom(nom);
			client.setClient_prenom(prenom);
			client.setClient_commentaire(commentaire);
			
			// Stored numbers and group names are gathered as plain strings so that contains
			// compares them by text.
			List<String> existingTelephone = new ArrayList<>();
			for(int i=0; i < telephones.size(); i++)
				existingTelephone.add(telephones.get(i).getTelephone_numero());
			
			List<String> existingGroupe = new ArrayList<>();
			for(int i=0; i < groupes.size(); i++)
				existingGroupe.add(groupes.get(i).getGroupe_nom());
			
			// Only new, non-empty entries become rows. For example, stored ["111"] and form
			// ["111","","222"] give one new row, "222". Stored numbers missing from the form keep
			// their rows. A number entered twice that is not yet stored gives two rows, because
			// the list is not extended inside the loop.
			for(int i=0; i < vue.getCountTelephone(); i++){
				if( !existingTelephone.contains(vue.getTelephoneAt(i)) 
						&& !vue.getTelephoneAt(i).equals("") )
				{
					newTelephones.add(new Telephone(telephoneCrud.getNewSequenceId(),
								1,
								vue.getTelephoneAt(i),
								client_id ));
				}
			}
			
			for(int i=0; i < vue.getCountGroupe(); i++)
				if( !existingGroupe.contains(vue.getGroupeAt(i))
						&& !vue.getGroupeAt(i).equals("") )
				{
					newGroupes.add(new Groupe(groupeCrud.getNewSequenceId(),
								client_id,
								vue.getGroupeAt(i) ));
				}
			
			// une nouvelle adresse est creee si l'adresse, le code postal ou la ville ont change
			if( !Objects.equals(adresse.getadresse_no_rue_app(), adr) ||
					!adresse.getAdresse_codepostal().equals(codepostal) ||
					adresse.getVille_fk_id() != ville_id )
			{
				// A new sequence id makes create insert a new row instead of reusing the old id.
				adresse.setadresse_p_id(adresseCrud.getNewSequenceId());
				adresse.setadresse_no_rue_app(adr);
				adresse.setAdresse_codepostal(codepostal);
				adresse.setVille_fk_id(ville_id);
				adresseCrud.create(adresse);
				// Repoints the client to the new row; the address is saved before the client
				// update so the foreign key exists.
				client.setAdresse_fk_id(adresse.getadresse_p_id());
			}
			
			// These writes are not wrapped in the manual commit used when adding a client.
			clientCrud.update(client);
			
			for(Telephone telephone : newTelephones)
				telephoneCrud.create(telephone);
			for(Groupe groupe : newGroupes)
				groupeCrud.create(groupe);
			
			//RECONSTRUCTION DES DATASTRUCTURES LISIBLE POUR LA VUE 
			client = clientCrud.readById(client_id);
			adresse = adresseCrud.readById(client.getAdresse_fk_id());
			// The city is read by the id from the form, which is the one stored in the address
			// when it changed.
			Ville ville = villeCrud.readById(ville_id);
			telephones = telephoneCrud.readByFk_client(client.getClient_p_id());
			groupes = groupeCrud.readByFk_client(client.getClient_p_id());
			String[] telephoneStrArr = new String[telephones.size()];
			String[] groupeStrArr = new String[groupes.size()];
			for(int i=0; i< telephones.size(); i++)
				telephoneStrArr[i] = telephones.get(i).getTelephone_numero();
			for(int i=0; i< groupes.size(); i++)
				groupeStrArr[i] = groupes.get(i).getGroupe_nom();
			
			
			// Clears the groups, text fields and phones before filling, so old entries do not mix
			// with the reloaded lists.
			vue.clearGroupe();
			vue.clearInfo();
			vue.clearTelephone();
			vue.addDataToFields(client.getClient_prenom(), 
					client.getClient_nom(), 
					adresse.getadresse_no_rue_app(), 
					adresse.getAdresse_codepostal(), 
					ville.getVille_nom(), 
					groupeStrArr, 
					telephoneStrArr, 
					client.getClient_commentaire());

			// The ids are set again after clearing, because reveil and enregistrer treat 0 as
			// nothing loaded.
			vue.setClient_id(client.getClient_p_id());
			vue.setVille_id(ville.getville_p_id());
			
			
			
			
			// Clears the modified flag that dataChanged set, since the form now matches the
			// database.
			Commander.getInstance().getVuePrincipale()
				.setModifiedTab(lang.getPrincipaleReception(), lang.getReceptionClientModifier(), false);
		}
	};
	
	
	
	/**
	 * Discards the edits on screen, disables the form and clears the modified flag. Stored data is
	 * left unchanged.
	 */
	public static final Message annuler = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			AjoutClient vue = (AjoutClient) caster;
			vue.clearInfo();
			
			vue.setEnabled(false);
			
			Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale()
				.setModifiedTab(lang.getPrincipaleReception(), lang.getReceptionClientModifier(), false);
		}
	};
	
	
	
	/**
	 * Marks the edit tab as modified. Saving or cancelling resets the flag.
	 */
	public static final Message dataChanged = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			
			Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale()
				.setModifiedTab(lang.getPrincipaleReception(), lang.getReceptionClientModifier(), true);
		}
	};
	
	
}
