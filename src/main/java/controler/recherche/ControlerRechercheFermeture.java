/*
 * Runs the closing search screen. reveil only runs recherche. recherche reads the view's filter
 * fields, queries matching closings and refills the result table, joining each closing to its
 * employee's name and its deposit amount. modifier opens the closing report tab for the selected
 * row and hands that closing to the report controller. Each message returns at once when the
 * caster is not a VueRechercheFermeture.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;
import controler.rapport.ControlerRapportFermeture;

import database.crud.DepotCrud;
import database.crud.EmployeCrud;
import database.crud.FermetureCrud;
import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Fermeture;

import java.util.List;

import language.Language;

import view.vueRapportFermeture.VueRapportFermeture;
import view.vueRechercheFermeture.VueRechercheFermeture;

public class ControlerRechercheFermeture {
	
	/**
	 * Delegating to recherche means waking the screen fills the table with the filters already in
	 * the view.
	 */
	public static final  Message reveil = new  Message() {


	public void trigger(final Object caster) throws Exception {
		recherche.trigger(caster);
		
		}
	};
	
	public static final  Message recherche = new  Message() {


	public void trigger(final Object caster) throws Exception {
		
		if(!(caster instanceof VueRechercheFermeture))
				return;
		
		VueRechercheFermeture vue = (VueRechercheFermeture) caster;
		// All three CRUD objects work on the single connection held by Commander.
		FermetureCrud fermetureCrud = new FermetureCrud(Commander.getInstance().getConnectionBD());
		EmployeCrud employeCrud = new EmployeCrud(Commander.getInstance().getConnectionBD());
		DepotCrud depotCrud = new DepotCrud(Commander.getInstance().getConnectionBD());

		String numero = vue.getTextFieldNumero();
		String date = vue.getDateFieldDate();
		String nomEmploye = vue.getTextFieldNomEmploye();
		String prenomEmploye = vue.getTextFieldPrenomEmploye();
		String numeroDepot = vue.getTextFieldNumeroDepot();
		
		// The fifth and seventh filter arguments are empty strings. The other five come from the
		// view fields in the order they are read above.
		List<Fermeture> fermetures = fermetureCrud.readAllLike(numero, date, nomEmploye, prenomEmploye,"", numeroDepot,"");

		// The table is cleared only after readAllLike returns, so an exception from the query
		// leaves the previous results on screen.
		vue.clearFermeture();
		
		for(Fermeture fermeture:fermetures){
			// Remplir la table avec les données liées des autres tables
			Employe employe = employeCrud.readById(fermeture.getemploye_fk_id());
			Depot depot = depotCrud.readById(fermeture.getdepot_fk_id());
			vue.addLineToTableFermeture(
					fermeture.getfermeture_p_id(),
					employe.getEmploye_prenom()+" "+employe.getEmploye_nom(),
					fermeture.getdepot_fk_id(),
					depot.getDepot_montant(),
					fermeture.getemploye_fk_id(),
					fermeture.getFermeture_jour().toString(),
					fermeture.getFermeture_commentaire());
		}
		
		
		
		}
	};	
	
	public static final Message modifier = new Message(){
		public void trigger(final Object caster) throws Exception {
			if(!(caster instanceof VueRechercheFermeture))
				return;
					
			VueRechercheFermeture vue = (VueRechercheFermeture) caster;
			
			if ( ! vue.hasRowSelected() )
				return;
			
			// A closing is shown in the closing report: its invoices and its totals per payment
			// mode, as its Selection button shows them.
			Language lang = Commander.getInstance().getLanguage();
			// setSelectedTab returns the tab's component, which is cast here. A component of
			// another type would make the cast throw ClassCastException.
			VueRapportFermeture vueDest = (VueRapportFermeture) Commander.getInstance().getVuePrincipale().setSelectedTab(
							lang.getPrincipaleRapport(),
							lang.getRapportFermeture());
			
			int fermeture_id = vue.getSelectedFermeture();
			
			// The id is stored on the report view before afficherFermeture fills that view for the
			// same id.
			vueDest.setCurrentFermetureId(fermeture_id);
			ControlerRapportFermeture.afficherFermeture(vueDest, fermeture_id);
		}
	};
	
}
