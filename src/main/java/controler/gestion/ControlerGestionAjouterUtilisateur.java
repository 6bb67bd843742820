/*
 * Handles the add-user form: filling the user-group list, creating a user together with its
 * employee record, and cancelling. Creation runs two inserts, user then employee, in one manual
 * transaction on Commander's shared connection, since the employee points at the user's id. After
 * commit the main window is switched to the modify-user tab, which receives both ids and the saved
 * values so the new account can be edited straight away. Cancel clears the form and then reruns
 * reveil to reload the group list.
 */
package controler.gestion;

import commander.Commander;

import controler.Message;

import database.crud.EmployeCrud;
import database.crud.GroupeUtilisateurCrud;
import database.crud.UtilisateurCrud;
import database.dataset.Employe;
import database.dataset.Groupe_utilisateur;
import database.dataset.Utilisateur;

import java.sql.Connection;
import java.util.List;

import language.Language;

import view.vueGestionEmploye.VueGestionAjouterUtilisateur;
import view.vueGestionEmploye.VueGestionModifierUtilisateur;

public class ControlerGestionAjouterUtilisateur {

	public final static Message reveil=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionAjouterUtilisateur vue= ((VueGestionAjouterUtilisateur) caster);
			Connection connection=Commander.getInstance().getConnectionBD();
			GroupeUtilisateurCrud groupeUtilisateurCrud = new GroupeUtilisateurCrud(connection);
            List<Groupe_utilisateur> groupeUtilisateur =groupeUtilisateurCrud.readAll();
            
            // The selection is read before clearing so it can be put back once the list is
            // rebuilt.
            String temporaire= vue.getSelectedGroupeUtilisateur();
    		vue.clearGroupeUtilisateur();
    		// Groups are added in reverse of the order readAll returns them, so the last row read
    		// appears first in the list.
    		for(int i = groupeUtilisateur.size()-1;i>=0;i--)
    			vue.AddElementGroupeUtilisateur(groupeUtilisateur.get(i).getGroupe_utilisateur_nom());
    		if(temporaire!="")vue.setSelectedGroupeUtilisateur(temporaire);
		}
	};
	public final static Message ajouter=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionAjouterUtilisateur vue = ((VueGestionAjouterUtilisateur) caster);
	
			Connection connection=Commander.getInstance().getConnectionBD();
			if(vue.isInputDataValid()==false)return;
			String prenom =vue.getTextFieldPrenom();
			String nom=vue.getTextFieldNom();
			String commentaire=vue.getTextAreaCommentaire();
			
			
//			RECOIS LES GROUPES D'UTILISATEUR ET LES PLACE DANS UN TABLEAU
			GroupeUtilisateurCrud groupeUtilisateurCrud = new GroupeUtilisateurCrud(connection);
            List<Groupe_utilisateur> groupeUtilisateur =groupeUtilisateurCrud.readAll();
            // Group names are copied in readAll order; the modify view receives this array as its
            // list of choices.
            String groupeUtilisateurItem[]=new String [groupeUtilisateur.size()];
			for(int i =0;i<groupeUtilisateur.size();i++)
				groupeUtilisateurItem[i] = groupeUtilisateur.get(i).getGroupe_utilisateur_nom();
			// Stays -1 unless a group returned by readAllLike has exactly the selected name;
			// readAllLike can return wider matches, hence the equality check, and the first exact
			// match wins.
			int idSelectedGroupeUtil=-1;
	        List<Groupe_utilisateur> groupeUtil=groupeUtilisateurCrud.readAllLike(vue.getSelectedGroupeUtilisateur());
            for(int i =0;i<groupeUtil.size();i++){
            	if(groupeUtil.get(i).getGroupe_utilisateur_nom().equals(vue.getSelectedGroupeUtilisateur())){
            		idSelectedGroupeUtil=groupeUtil.get(i).getgroupe_utilisateur_p_id();
            		break;
            	}
            }
            
            UtilisateurCrud utilisateurCrud = new UtilisateurCrud(connection);
            // Autocommit is off so both inserts commit together or are both rolled back; finally
            // turns it back on because the connection is shared.
            connection.setAutoCommit(false);
            int idUtilisateur;
            Employe employe;
            try{
            // A new user starts with an empty password string and an id taken from the sequence
            // before the insert.
            Utilisateur util = new Utilisateur(utilisateurCrud.getNewSequenceId(),
            								   vue.getTextfieldNomUtilisateur(),
            								   "",
            								   vue.getChkBoxActif(),
            								   idSelectedGroupeUtil);
            
            // The user insert is done before the employe is built, since the employe
            // references util's id.
            idUtilisateur=utilisateurCrud.create(util);
            
            EmployeCrud employeCrud= new EmployeCrud(connection);
            employe = new Employe(employeCrud.getNewSequenceId(),
            		                      prenom,
            		                      nom,
            		                      commentaire,
            		                      util.getutilisateur_p_id());
            
            // Committed together with the user.
            employeCrud.create(employe);
            connection.commit();
            }catch(Exception e){
            	// Rolls back both inserts and rethrows, so no tab switch happens after a failure.
            	connection.rollback();
            	throw e;
            }finally{
            	connection.setAutoCommit(true);
            }
//            FAIT APPEL A L'ONGLET MODIFICATION UTILISATEUR POUR MONTRER LA VALEUR AJOUTÉ
            Language lang= Commander.getInstance().getLanguage();
            // The id returned by create is used both to reread the user and as the modify view's
            // user id.
            Utilisateur newUtilisateur=utilisateurCrud.readById(idUtilisateur);
            VueGestionModifierUtilisateur vueDest=
       		((VueGestionModifierUtilisateur)Commander.getInstance().getVuePrincipale().
       		setSelectedTab(lang.getPrincipaleGestion(), lang.getGestionModifierUtilisateur()));            
            // Both ids must be set: the modify handler updates the employe by employe id and the
            // user by user id.
            vueDest.setUtilisateurId(idUtilisateur);
            vueDest.setEmployeId(employe.getemploye_p_id());
            vueDest.AddDataToFields(newUtilisateur.getUtilisateur_nom(),
                                    nom,
                                    prenom,
                                    commentaire,
                                    groupeUtilisateurItem,
                                    groupeUtilisateurCrud.readById(idSelectedGroupeUtil).getGroupe_utilisateur_nom(),
                                    vue.getChkBoxActif());
            // Enabled only after all fields are filled, so the form is never editable while
            // half-loaded.
            vueDest.setEnabled(true);
			
		}
	};
	public final static Message annuler=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionAjouterUtilisateur vue= ((VueGestionAjouterUtilisateur) caster);
		    vue.ClearInfo();
		    // reveil runs after the clear so the group list is rebuilt from the database.
		    ControlerGestionAjouterUtilisateur.reveil.trigger(caster);
			
		}
	};
}
