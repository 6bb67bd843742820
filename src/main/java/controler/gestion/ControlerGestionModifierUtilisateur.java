/*
 * Drives the modify-user tab, which edits one user and its employee record, identified by two ids
 * the view keeps. reveil enables the form only when a user id is set. modifier validates, rebuilds
 * both records from the form, writes employe then user, rereads them and reloads the form from the
 * stored values. resetPassWord blanks the stored password of the loaded user with a direct SQL
 * update, and annuler clears and disables the form; modifier and annuler clear the tab's modified
 * mark while dataChanged sets it.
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
import database.migration.SqlFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import language.Language;

import view.vueGestionEmploye.VueGestionAjouterUtilisateur;
import view.vueGestionEmploye.VueGestionModifierUtilisateur;

public class ControlerGestionModifierUtilisateur {
	public final static Message resetPassWord = new Message() {
		public void trigger(Object caster) throws SQLException, Exception {
			if ((caster instanceof VueGestionAjouterUtilisateur) == false)
				return;
			VueGestionModifierUtilisateur vue = ((VueGestionModifierUtilisateur) caster);
			Connection connection = Commander.getInstance().getConnectionBD();

			// The id comes from the view, so the reset applies to whichever user is loaded; the
			// password becomes an empty string, the same value a new user gets when created.
			int userid = vue.getUtilisateurId();
			SqlFactory.exec(connection, "UPDATE utilisateur SET utilisateur_motdepasse='' WHERE utilisateur_p_id = '" + userid + "'");
		}
	};
	public final static Message reveil =new Message(){

		@Override
		public void trigger(Object caster) throws Exception {
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionModifierUtilisateur vue = ((VueGestionModifierUtilisateur) caster);
			Commander.getInstance().getConnectionBD();
			// Id 0 means no user is loaded, so the form stays disabled.
			if(vue.getUtilisateurId()==0)
				vue.setEnabled(false);
			else
				vue.setEnabled(true);
		}

	};
	
	public final static Message modifier=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionModifierUtilisateur vue = ((VueGestionModifierUtilisateur) caster);
			if(vue.isInputDataValid()==false)return;
			
			Connection connection=Commander.getInstance().getConnectionBD();
			Language lang= Commander.getInstance().getLanguage();
			
			String nom=vue.getTextFieldNom();
			String prenom =vue.getTextFieldPrenom();
			String commentaire=vue.getTextAreaCommentaire();
			
			GroupeUtilisateurCrud groupeUtilisateurCrud = new GroupeUtilisateurCrud(connection);
            List<Groupe_utilisateur> groupeUtilisateur =groupeUtilisateurCrud.readAll();
            String groupeUtilisateurItem[]=new String [groupeUtilisateur.size()];
            // Stays -1 when no group has exactly the selected name; the loop does not break, so
            // the last exact match in readAll order wins.
            int selectItem=-1;
			for(int i =0;i<groupeUtilisateur.size();i++){
				groupeUtilisateurItem[i] = groupeUtilisateur.get(i).getGroupe_utilisateur_nom();
				if(groupeUtilisateur.get(i).getGroupe_utilisateur_nom().equals(vue.getSelectedGroupeUtilisateur()))
					selectItem = groupeUtilisateur.get(i).getgroupe_utilisateur_p_id();
			}
            
            EmployeCrud employeCrud = new EmployeCrud(connection);
            UtilisateurCrud utilisateurCrud= new UtilisateurCrud(connection);
            
            // The stored password is read back and passed through unchanged, so saving the form
            // does not alter it.
            Utilisateur utilisateur= new Utilisateur(vue.getUtilisateurId(),
            		                                 vue.getTextfieldNomUtilisateur(),
            		                                 utilisateurCrud.readById(vue.getUtilisateurId()).getUtilisateur_motdepasse(),
            		                                 vue.getChkBoxActif(),
            		                                 selectItem);
            		
            // The employe keeps pointing at the user id from the view, so this update does not
            // move it to another user.
            Employe employe = new Employe(vue.getEmployeId(),
            							  prenom,
            							  nom,			
            							  commentaire,
            							  utilisateur.getutilisateur_p_id());
            
            employeCrud.update(employe);
            utilisateurCrud.update(utilisateur);
            
            // Both records are reread after the updates so the form shows what was stored; the
            // user is found through the employe's foreign key.
            employe=employeCrud.readById(vue.getEmployeId());
            
            Utilisateur utilisateurSelectionne= utilisateurCrud.readById(employe.getUtilisateur_fk_id());
                             
            
            vue.AddDataToFields(utilisateurSelectionne.getUtilisateur_nom(),
			                    employe.getEmploye_nom(),
			                    employe.getEmploye_prenom(),
			                    employe.getEmploye_commentaire(),
			                    groupeUtilisateurItem,
			                    groupeUtilisateurCrud.readById(utilisateurSelectionne.getGroupe_utilisateur_fk_id()).getGroupe_utilisateur_nom(),
			                    utilisateurSelectionne.getUtilisateur_actif());

            // Saved, so the tab's modified mark is cleared.
            Commander.getInstance().getVuePrincipale().
                                    setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierUtilisateur(),false);			
		}
	};
	
	public final static Message annuler=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterUtilisateur)==false)return;
			VueGestionAjouterUtilisateur vue= ((VueGestionAjouterUtilisateur) caster);
			
			// Cancel empties and disables the form without reloading either record.
			vue.ClearInfo();
			vue.setEnabled(false);
				
   		   Language lang= Commander.getInstance().getLanguage();
           Commander.getInstance().getVuePrincipale().
                                   setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierUtilisateur(),false);

			
		}
	};
	
	public final static Message dataChanged=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionModifierUtilisateur)==false)return;
		
			Language lang= Commander.getInstance().getLanguage();
            // Raised on each edit; it only sets the tab's modified mark, and nothing is written
            // until modifier runs.
            Commander.getInstance().getVuePrincipale().
                                    setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierUtilisateur(),true);			

			
		}
	};
	
	

}
