/*
 * Assembles the full main screen by extending the reception factory with report and management
 * panes. build() stacks five top-level tabs: the plan, reception and search panes come from
 * inherited builders, and the report and management panes are built by the two static methods
 * here. Both builders follow the same order. They create the views, register each as a left-hand
 * entry with its controller's reveil value, attach the single Controler instance as observer to
 * the left tab and every view, and then add action buttons carrying controller values. The
 * Controler singleton is the one object shared by every pane built here.
 */
package view.FactoryPrincipale;

import controler.Controler;
import controler.gestion.ControlerGestionAjouterArticle;
import controler.gestion.ControlerGestionAjouterUtilisateur;
import controler.gestion.ControlerGestionConstante;
import controler.gestion.ControlerGestionModifierArticle;
import controler.gestion.ControlerGestionModifierUtilisateur;
import controler.gestion.ControlerGestionTaxe;
import controler.rapport.ControlerRapportArriveDepart;
import controler.rapport.ControlerRapportDepot;
import controler.rapport.ControlerRapportFacture;
import controler.rapport.ControlerRapportFermeture;
import controler.rapport.ControlerRapportStatistique;

import language.Francais;
import language.Language;

import view.Fenetre;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.vueGestionArticle.VueGestionAjouterArticle;
import view.vueGestionArticle.VueGestionModifierArticle;
import view.vueGestionConstante.VueGestionConstante;
import view.vueGestionEmploye.VueGestionAjouterUtilisateur;
import view.vueGestionEmploye.VueGestionModifierUtilisateur;
import view.vueGestionTaxe.VueGestionTaxe;
import view.vueRapportArriveeDepart.VueRapportArriveeDepart;
import view.vueRapportDepot.VueRapportDepot;
import view.vueRapportFacture.VueRapportFacture;
import view.vueRapportFermeture.VueRapportFermeture;
import view.vueRapportStatistique.VueRapportStatistique;

/**
 * Factory qui produit une instance d'un OngletSuperieur avec les onglets
 * plan, reception, recherche, rapports et gestion
 * 
 * 
 */
public class PrincipaleGestionFactory extends PrincipaleReceptionFactory implements PrincipaleFactory {
	
	/**
	 * Static, so build() and other callers can use it without an instance. It declares throws
	 * Exception, which buildGestion does not. Every report view gets null as its second
	 * constructor argument, whereas buildGestion passes a dataChanged value to its editing views.
	 */
	public static OngletDeGauche buildRapport(Language lang) throws Exception {
		
		VueRapportArriveeDepart 	vueRapportArriveeDepart		= new VueRapportArriveeDepart(lang,null);
		VueRapportFermeture 		vueRapportFermeture			= new VueRapportFermeture(lang,null);
		VueRapportDepot 			vueRapportDepot				= new VueRapportDepot(lang,null);
		VueRapportFacture 			vueRapportFacture			= new VueRapportFacture(lang,null);
		VueRapportStatistique 		vueRapportStatistique		= new VueRapportStatistique(lang,null);
		
		// The five entries appear in the order they are added, each labelled from lang and paired
		// with the reveil value of its matching report controller.
		OngletDeGauche principeRapport = new OngletDeGauche();
		principeRapport.addJPanelObservable(lang.getRapportArrivDepart(), vueRapportArriveeDepart, ControlerRapportArriveDepart.reveil);
		principeRapport.addJPanelObservable(lang.getRapportFermeture(), vueRapportFermeture, ControlerRapportFermeture.reveil);
		principeRapport.addJPanelObservable(lang.getRapportDepot(), vueRapportDepot, ControlerRapportDepot.reveil);
		principeRapport.addJPanelObservable(lang.getRapportFacture(), vueRapportFacture, ControlerRapportFacture.reveil);
		principeRapport.addJPanelObservable(lang.getRapportStatistique(), vueRapportStatistique, ControlerRapportStatistique.reveil);
		
		// The same Controler instance observes the left tab and each of the five report views, so
		// notifications from any of them reach one object.
		principeRapport.getObservable().addObserver( Controler.getInstance() );
		vueRapportArriveeDepart.getObservable().addObserver( Controler.getInstance() );
		vueRapportFermeture.getObservable().addObserver( Controler.getInstance() );
		vueRapportDepot.getObservable().addObserver( Controler.getInstance() );
		vueRapportFacture.getObservable().addObserver( Controler.getInstance() );
		vueRapportStatistique.getObservable().addObserver( Controler.getInstance() );

		
		// Each button pairs a label from lang with a controller value. The refresh button reuses
		// the same reveil value passed when the pane was registered as an entry, so refreshing
		// sends what opening the pane sends.
		vueRapportArriveeDepart.addButton(lang.getRapportArrivDepartRefresh(), ControlerRapportArriveDepart.reveil);
		vueRapportArriveeDepart.addButton(lang.getRapportArrivDepartImprimer(), ControlerRapportArriveDepart.imprimer);

		// The closing report gets five buttons. Its refresh button takes its label from the
		// arrival/departure refresh text but sends ControlerRapportFermeture.reveil.
		vueRapportFermeture.addButton(lang.getRapportArrivDepartRefresh(), ControlerRapportFermeture.reveil);
		vueRapportFermeture.addButton(lang.getRapportFermetureImprimer(), ControlerRapportFermeture.imprimer);
		vueRapportFermeture.addButton(lang.getRapportFermetureSelection(), ControlerRapportFermeture.selectionner);
		vueRapportFermeture.addButton(lang.getRapportFermetureAnnuler(), ControlerRapportFermeture.annuler);
		vueRapportFermeture.addButton(lang.getRapportFermetureFermer(), ControlerRapportFermeture.fermer);
		
		// The invoice, deposit and statistics panes get only the buttons listed here and no
		// refresh button; the statistics pane has print alone.
		vueRapportFacture.addButton(lang.getRapportFactureImprimer(), ControlerRapportFacture.imprimer);
		vueRapportFacture.addButton(lang.getRapportFactureRechercher(), ControlerRapportFacture.rechercher);

		vueRapportDepot.addButton(lang.getRapportDepotImprimer(), ControlerRapportDepot.imprimer);
		vueRapportDepot.addButton(lang.getRapportDepotSelection(), ControlerRapportDepot.selectionner);
		vueRapportDepot.addButton(lang.getRapportDepotAnnuler(), ControlerRapportDepot.annuler);
		vueRapportDepot.addButton(lang.getRapportDepotFermer(), ControlerRapportDepot.fermer);

		vueRapportStatistique.addButton(lang.getRapportStatistiqueImprimer(), ControlerRapportStatistique.imprimer);

		return principeRapport;
	}
		
	/**
	 * Six editing views are built. The two "add" views get null as the second constructor
	 * argument, and the modify, constants and tax views get their controller's dataChanged value.
	 */
	public static OngletDeGauche buildGestion(Language lang) {
		
		VueGestionAjouterArticle vueGestionAjouterArticle = new VueGestionAjouterArticle(lang,null);
		VueGestionModifierArticle vueGestionModifierArticle = new VueGestionModifierArticle(lang,ControlerGestionModifierArticle.dataChanged);
		VueGestionAjouterUtilisateur vueGestionAjouterUtilisateur = new VueGestionAjouterUtilisateur(lang,null);
		VueGestionModifierUtilisateur vueGestionModifierUtilisateur = new VueGestionModifierUtilisateur(lang,ControlerGestionModifierUtilisateur.dataChanged);
		VueGestionConstante vueGestionConstante = new VueGestionConstante(lang,ControlerGestionConstante.dataChanged);
		VueGestionTaxe vueGestionTaxe = new VueGestionTaxe(lang,ControlerGestionTaxe.dataChanged);
		
		
		// The constants view is registered twice under the same label, first with the plain string
		// "message constantes" and then with ControlerGestionConstante.reveil; the other views are
		// each registered once.
		OngletDeGauche principeGestion = new OngletDeGauche();
		principeGestion.addJPanelObservable(lang.getGestionAjouterArticPromo(), vueGestionAjouterArticle, ControlerGestionAjouterArticle.reveil);
		principeGestion.addJPanelObservable(lang.getGestionModifierArticPromo(), vueGestionModifierArticle, ControlerGestionModifierArticle.reveil);
		principeGestion.addJPanelObservable(lang.getGestionAjouterUtilisateur(), vueGestionAjouterUtilisateur, ControlerGestionAjouterUtilisateur.reveil);
		principeGestion.addJPanelObservable(lang.getGestionModifierUtilisateur(), vueGestionModifierUtilisateur, ControlerGestionModifierUtilisateur.reveil);
		principeGestion.addJPanelObservable(lang.getGestionConstantes(),vueGestionConstante,"message constantes");
		principeGestion.addJPanelObservable(lang.getGestionConstantes(),vueGestionConstante,ControlerGestionConstante.reveil);
		principeGestion.addJPanelObservable(lang.getGestionTaxes(),vueGestionTaxe,ControlerGestionTaxe.reveil);
		
		// As in buildRapport, the single Controler instance is attached to the left tab and to
		// every management view.
		principeGestion.getObservable().addObserver(Controler.getInstance());
		vueGestionAjouterArticle.getObservable().addObserver( Controler.getInstance() );
		vueGestionModifierArticle.getObservable().addObserver( Controler.getInstance() );
		vueGestionAjouterUtilisateur.getObservable().addObserver( Controler.getInstance() );
		vueGestionModifierUtilisateur.getObservable().addObserver( Controler.getInstance() );
		vueGestionConstante.getObservable().addObserver( Controler.getInstance() );
		vueGestionTaxe.getObservable().addObserver( Controler.getInstance() );
		
		// Each editing view gets an action button followed by a cancel button, both sending values
		// from its own controller.
		vueGestionAjouterArticle.addButton(lang.getGestionArticle_Ajouter(), ControlerGestionAjouterArticle.ajouter);
		vueGestionAjouterArticle.addButton(lang.getGestionArticle_Annuler(), ControlerGestionAjouterArticle.annuler);
		
		vueGestionModifierArticle.addButton(lang.getGestionArticle_Modifier(), ControlerGestionModifierArticle.modifier);
		vueGestionModifierArticle.addButton(lang.getGestionArticle_Annuler(), ControlerGestionModifierArticle.annuler);
		
		vueGestionAjouterUtilisateur.addButton(lang.getGestionUtilisateur_Ajouter(), ControlerGestionAjouterUtilisateur.ajouter);
		vueGestionAjouterUtilisateur.addButton(lang.getGestionUtilisateur_Annuler(), ControlerGestionAjouterUtilisateur.annuler);
		
		vueGestionModifierUtilisateur.addButton(lang.getGestionUtilisateur_Modifier(), ControlerGestionModifierUtilisateur.modifier);
		vueGestionModifierUtilisateur.addButton(lang.getGestionUtilisateur_Annuler(), ControlerGestionModifierUtilisateur.annuler);
		// The modify-user view is the only one with a third button, which sends
		// ControlerGestionModifierUtilisateur.resetPassWord.
		vueGestionModifierUtilisateur.addButton(lang.getGestionUtilisateur_ResetPassWord(), ControlerGestionModifierUtilisateur.resetPassWord);
		
		vueGestionConstante.addButton(lang.getGestionConstante_Enregistrer(), ControlerGestionConstante.enregistrer);
		vueGestionConstante.addButton(lang.getGestionConstante_Annuler(), ControlerGestionConstante.annuler);
		
		vueGestionTaxe.addButton(lang.getGestionTaxes_Enregistrer(), ControlerGestionTaxe.enregistrer);
		vueGestionTaxe.addButton(lang.getGestionTaxes_Annuler(), ControlerGestionTaxe.annuler);
		
		return principeGestion;
	}
	
	/**
	 * Tab order follows the call order: plan, reception, search, reports, then management.
	 * buildPlan, buildReception and buildRecherche are not defined in this class, so they come
	 * from PrincipaleReceptionFactory or its superclasses. Any exception thrown while building a
	 * pane stops the whole build.
	 */
	public OngletSuperieur build(Language lang) throws Exception {
		OngletSuperieur principe = new OngletSuperieur();
		principe.addSubTab(lang.getPrincipalePlan(), buildPlan(lang));
		principe.addSubTab(lang.getPrincipaleReception(), buildReception(lang));
		principe.addSubTab(lang.getPrincipaleRecherche(), buildRecherche(lang));
		principe.addSubTab(lang.getPrincipaleRapport(), buildRapport(lang));
		principe.addSubTab(lang.getPrincipaleGestion(), buildGestion(lang));
		// Passes the plan label as both arguments, so the plan tab is the one shown when the
		// screen first appears.
		principe.setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		
		return principe;
	}
	
	/**
	 * Pour test
	 */
	public static void main(String args[]) throws Exception {
		// Test entry point: opens a window in French with the full management screen and the
		// header shown, whereas the connection factory's test hides the header.
		Fenetre fenetre = new Fenetre(Francais.getInstance(), "Marc Tessier");
		fenetre.setPrincipale(new PrincipaleGestionFactory().build(Francais.getInstance()));
		fenetre.setNom("Leo");
		fenetre.setEnteteVisible(true);
		
	}
}
