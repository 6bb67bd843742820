/*
 * Handlers for the client-creation form. Each Message receives the view that fired it, and the
 * ones that cast it ignore any caster that is not an AjoutClient. Saving reads the form fields and
 * writes an address and a client in one manual transaction on the Commander's shared connection.
 * It then adds phone and group rows linked to the new client id. Finally it switches the main view
 * to the client-edit tab and loads that tab with the new ids and data, so later edits go through
 * the edit handlers.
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
import java.util.List;

import language.Language;

import tool.regEx.Adresse;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;

public class ControlerAjoutClient {
	/**
	 * Only checks the caster type and has no other effect.
	 */
	public static final Message reveil = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
		}
	};
	
	
	
	/**
	 * Ignores the caster and only brings the city search tab to the front.
	 */
	public static final Message choisirVille = new Message(){
		public void trigger(Object caster) throws SQLException, Exception{
			Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale()
					.setSelectedTab(lang.getPrincipaleRecherche(), lang.getRecherche_Ville());
		}
	};
	
	public static final Message ajouter = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			AjoutClient vue = (AjoutClient) caster;
			
			// The same connection object backs every CRUD object below, so they all share the
			// transaction opened next.
			Connection connection = Commander.getInstance().getConnectionBD();
			ClientCrud clientCrud = new ClientCrud(connection);
			AdresseCrud adresseCrud = new AdresseCrud(connection);
			VilleCrud villeCrud = new VilleCrud(connection);
			TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
			GroupeCrud groupeCrud = new GroupeCrud(connection);
			
			String prenom = vue.getTxtPrenom();
			String nom = vue.getTxtNom();
			String adresse = vue.getTxtAdresse();
			String codepostal = vue.getCodePostal();
			String commentaire = vue.getAreaParticularite();
			int ville_id = vue.getVille_id();
			
			// The address and the client insert run under this manual commit. Phones and groups
			// are written after autocommit is turned back on.
			connection.setAutoCommit(false); //disableMyCommintMode
			int client_id;
			try {
			// The address id is taken from the sequence before the insert, and create returns the
			// id that the client row uses as its foreign key.
			Adresse adresseData = new Adresse( adresseCrud.getNewSequenceId(),
										  adresse,
										  ville_id,
										  codepostal ); // cree l'adresse
			int adresse_id = adresseCrud.create(adresseData); // l'ajoute a la BD
			
			Client clientData = new Client(clientCrud.getNewSequenceId(),
										   nom,
										   prenom,
										   adresse_id,
										   commentaire);
			client_id = clientCrud.create(clientData);
			
			// Commits the address and the client together, so a client is never stored without its
			// address row.
			connection.commit();
			} catch (Exception e) {
				// Any failure undoes both inserts, and rethrowing stops the handler before phones,
				// groups or the tab switch run.
				connection.rollback();
				throw e;
			} finally {
				// Restoring autocommit here matters because the connection is shared, and later
				// writes on it would otherwise stay uncommitted.
				connection.setAutoCommit(true);
			}
			
			// One row per phone field, each with the fixed value 1 as its second argument. Each
			// row draws a fresh sequence id.
			for(int i=0; i < vue.getCountTelephone(); i++){
				Telephone telephoneData = new Telephone(telephoneCrud.getNewSequenceId(),
						1,
						vue.getTelephoneAt(i),
						client_id );
				telephoneCrud.create(telephoneData);
			}
			
			for(int i=0; i < vue.getCountGroupe(); i++){
				Groupe groupeData = new Groupe(groupeCrud.getNewSequenceId(),
						client_id,
						vue.getGroupeAt(i) );
				groupeCrud.create(groupeData);
			}
			
			Language lang = Commander.getInstance().getLanguage();
			// setSelectedTab returns the view of the tab it selects, and that view is cast to the
			// edit form.
			ModifierClient vueDest = (ModifierClient) Commander.getInstance().getVuePrincipale()
					.setSelectedTab(lang.getPrincipaleReception(), lang.getReceptionClientModifier());
			
			//reconstruction du model et remplissage des infos
			Client clientLu = clientCrud.readById(client_id);
			Adresse adresseLu = adresseCrud.readById(clientLu.getAdresse_fk_id());
			Ville villeLu = villeCrud.readById(adresseLu.getVille_fk_id());
			List<Groupe> groupeLu = groupeCrud.readByFk_client(client_id);
			List<Telephone> telephoneLu = telephoneCrud.readByFk_client(client_id);
			
			// The phone and group arrays are built from rows read back from the database, while
			// the text fields below reuse the values taken from the form.
			String[] groupeArr = new String[groupeLu.size()];
			String[] telephoneArr = new String[telephoneLu.size()];
			
			for(int i=0; i < telephoneLu.size(); i++)
				telephoneArr[i] = telephoneLu.get(i).getTelephone_numero();
			for(int i=0; i < groupeLu.size(); i++)
				groupeArr[i] = groupeLu.get(i).getGroupe_nom();
			
			// Cleared first so nothing from a previously loaded client remains. Ids are set after,
			// so that enregistrer does not return early, since it skips a client id of 0.
			vueDest.clearInfo();
			vueDest.setClient_id(client_id);
			vueDest.setVille_id(ville_id);
			
			vueDest.addDataToFields(prenom, 
					nom, 
					adresse, 
					codepostal, 
					vue.getTxtVille(), 
					groupeArr, 
					telephoneArr, 
					commentaire);
			
			// Enabling the form makes it editable and savable, matching what reveil does in the
			// edit handlers when both ids are non-zero.
			vueDest.setEnabled(true);
		}
	};
	
	
	
	/**
	 * Only clears the form and writes nothing to the database.
	 */
	public static final Message annuler = new Message(){
		public void trigger(Object caster) throws Exception{
			if(! (caster instanceof AjoutClient) )
				return ;
			AjoutClient vue = (AjoutClient) caster;
			vue.clearInfo();
		}
	};
	
	
}
