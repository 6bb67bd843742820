/*
 * Runs the user search screen and opens the chosen user in the management tab. recherche refills
 * the group combo from all user groups and keeps the previous choice. It then lists users matching
 * the user name, group, last name and first name filters, each shown with the first employee
 * linked to it. modifier reads the selected user, its first employee and all groups, finds the
 * name of the user's group and fills the modify-user view. Both messages return at once for a
 * caster that is not a VueRechercheUtilisateur.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;

import database.crud.EmployeCrud;
import database.crud.GroupeUtilisateurCrud;
import database.crud.UtilisateurCrud;
import database.dataset.Employe;
import database.dataset.Groupe_utilisateur;
import database.dataset.Utilisateur;

import java.sql.Connection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import language.Language;

import view.vueGestionEmploye.VueGestionModifierUtilisateur;
import view.vueRechercheUtilisateur.VueRechercheUtilisateur;

public class ControlerRechercheUtilisateur {
	
	private ControlerRechercheUtilisateur() { }
	
	public static final  Message reveil = new  Message() {


	public void trigger(final Object caster) throws Exception {
		
			// reveil only delegates to recherche with the same caster.
			ControlerRechercheUtilisateur.recherche.trigger(caster);
		
		}
	};
	
	public static final  Message recherche = new  Message() {


	public void trigger(final Object caster) throws Exception {
		
		if(!(caster instanceof VueRechercheUtilisateur))
				return;
					
		VueRechercheUtilisateur vue = (VueRechercheUtilisateur) caster;
		Connection connection = Commander.getInstance().getConnectionBD();
			
		UtilisateurCrud utilisateurCrud = new UtilisateurCrud(connection);
		GroupeUtilisateurCrud groupeUtilisateurCrud = new GroupeUtilisateurCrud(connection);
		EmployeCrud employeCrud = new EmployeCrud(connection);
		
		// Every user group is read on each search to rebuild the combo box.
		List<Groupe_utilisateur> combogroupesUtilisateur = groupeUtilisateurCrud.readAll();
		
		// Holds "groupe" plus each name already added, so a group name that appears twice in
		// readAll shows up once in the combo.
		Set<Object> dejaAjouter = new HashSet<Object>();
		
		// The group is read before clearUtilisateur empties the combo, and selected again once it
		// is refilled.
		String groupe = vue.getSelectedGroupe();
		vue.clearUtilisateur();
		int compteur=0;
		for(Groupe_utilisateur groupe_utilisateur:combogroupesUtilisateur){
			if( dejaAjouter.contains("groupe" + groupe_utilisateur.getGroupe_utilisateur_nom() )!=true){
				dejaAjouter.add("groupe" + groupe_utilisateur.getGroupe_utilisateur_nom());
				// compteur is 0 only before the first name is added, so one blank entry goes at
				// the top. It is added only when at least one group exists.
				if(compteur==0)
					vue.addGroupe("");
				vue.addGroupe(""+groupe_utilisateur.getGroupe_utilisateur_nom());
				compteur++;
			}
		}	
		// The group read before clearing is selected again, so the user's choice survives the
		// refill.
		vue.setSelectedGroupe(groupe);
		
		String NomUtilisateur = vue.getTextFieldNomUtilisateure();
		String nom = vue.getTextFieldNom();
		String prenom = vue.getTextFieldPrenom();
		
		// The second filter is an empty string; the group filter is the name that was selected in
		// the combo.
		List<Utilisateur> utilisateurs = utilisateurCrud.readAllLike(NomUtilisateur, "", groupe, nom, prenom);
		
		for(Utilisateur utilisateur:utilisateurs){
			Groupe_utilisateur groupesUtilisateur = groupeUtilisateurCrud.readById(utilisateur.getGroupe_utilisateur_fk_id());
			// Only the first employee linked to the user is shown. A user with no employee row
			// makes get(0) throw IndexOutOfBoundsException.
			List<Employe> employe = employeCrud.readByFk_utilisateur(utilisateur.getutilisateur_p_id());
			vue.addLineToTableUtilisateur(
					utilisateur.getutilisateur_p_id(),
					utilisateur.getUtilisateur_nom(),
					employe.get(0).getEmploye_nom(),
					employe.get(0).getEmploye_prenom(),
					groupesUtilisateur.getGroupe_utilisateur_nom(),
					utilisateur.getUtilisateur_actif(),
					employe.get(0).getEmploye_commentaire()
					);
		}
			
			
		}
	};
	
	public static final Message modifier = new Message(){
		public void trigger(final Object caster) throws Exception {
			if(!(caster instanceof VueRechercheUtilisateur))
				return;
					
			VueRechercheUtilisateur vue = (VueRechercheUtilisateur) caster;
			
			if ( ! vue.hasRowSelected() )
				return;
			
			/* Chargement des données et affichage Employe */
			
			Language lang = Commander.getInstance().getLanguage();
			VueGestionModifierUtilisateur vueDest = (VueGestionModifierUtilisateur)Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleGestion(),lang.getGestionModifierUtilisateur());	
			
			Connection connection = Commander.getInstance().getConnectionBD();
			
			UtilisateurCrud utilisateurCrud = new UtilisateurCrud(connection);
			EmployeCrud employeCrud = new EmployeCrud(connection);
			GroupeUtilisateurCrud groupeUtilisateurCrud = new GroupeUtilisateurCrud(connection);
			
			int utilisateur_p_id = vue.getSelectedUtilisateur();
			
			Utilisateur utilisateur = utilisateurCrud.readById(utilisateur_p_id);
			// As in recherche, the first linked employee is used and must exist.
			Employe employe = employeCrud.readByFk_utilisateur(utilisateur_p_id).get(0);
			
			List<Groupe_utilisateur> groupesUtilisateurs = groupeUtilisateurCrud.readAll();
			// Holds every group name in readAll order; this list fills the destination's group
			// choice.
			String[] tableGroupeUtil = new String[groupesUtilisateurs.size()];
			// Stays empty when no group's id equals the user's group id.
			String selectedGroupeUtil = "";
			
			// The search view is cleared before the destination view is filled with the loaded
			// data.
			vue.clear();
			
			for(int i = 0;i<groupesUtilisateurs.size();i++){
				tableGroupeUtil[i] = groupesUtilisateurs.get(i).getGroupe_utilisateur_nom();
				if ( groupesUtilisateurs.get(i).getgroupe_utilisateur_p_id() ==  utilisateur.getGroupe_utilisateur_fk_id() )
					selectedGroupeUtil = groupesUtilisateurs.get(i).getGroupe_utilisateur_nom();
			}

			// The user and employee ids are stored on the destination before its fields are
			// filled, and the view is enabled last.
			vueDest.setUtilisateurId(utilisateur.getutilisateur_p_id());
			vueDest.setEmployeId(employe.getemploye_p_id());
			vueDest.AddDataToFields( utilisateur.getUtilisateur_nom(), employe.getEmploye_nom(), employe.getEmploye_prenom(), employe.getEmploye_commentaire(), tableGroupeUtil,selectedGroupeUtil,  Boolean.valueOf( utilisateur.getUtilisateur_actif()) );
				
			vueDest.setEnabled(true);	
			
		}
	};
	
}
