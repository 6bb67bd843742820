/*
 * Builds the tab set for a spectator user: a top tab with plan, search and report sub-tabs, each
 * an OngletDeGauche of views tied to controller action constants. Each builder creates its views
 * with the Language, registers each under a label with its controller's reveil action, subscribes
 * the single Controler instance to the tab list and to every view, and then adds buttons that pair
 * a label with an action. Compared with the reception factory, the plan and search views carry
 * only lookup buttons and no editing ones. The static builders are called from build here and
 * reused by the reception factory, which inherits buildRapport.
 */
package view.FactoryPrincipale;

import controler.Controler;
import controler.plan.ControlerPlan;
import controler.rapport.ControlerRapportArriveDepart;
import controler.rapport.ControlerRapportDepot;
import controler.rapport.ControlerRapportFacture;
import controler.rapport.ControlerRapportFermeture;
import controler.rapport.ControlerRapportStatistique;
import controler.recherche.ControlerRechercheChambreLibre;
import controler.recherche.ControlerRechercheClient;
import controler.recherche.ControlerRechercheFacture;
import controler.recherche.ControlerRechercheFermeture;
import controler.recherche.ControlerRechercheGroupe;
import controler.recherche.ControlerRecherchePromotionArticle;
import controler.recherche.ControlerRechercheReservation;
import controler.recherche.ControlerRechercheUtilisateur;
import controler.recherche.ControlerRechercheVille;

import language.Francais;
import language.Language;

import view.Fenetre;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.vueRapportArriveeDepart.VueRapportArriveeDepart;
import view.vueRapportDepot.VueRapportDepot;
import view.vueRapportFacture.VueRapportFacture;
import view.vueRapportFermeture.VueRapportFermeture;
import view.vueRapportStatistique.VueRapportStatistique;
import view.vueRechercheArticle.VueRechercheArticle;
import view.vueRechercheChambre.VueRechercheChambre;
import view.vueRechercheClient.VueRechercheClient;
import view.vueRechercheFacture.VueRechercheFacture;
import view.vueRechercheFermeture.VueRechercheFermeture;
import view.vueRechercheGroupe.VueRechercheGroupe;
import view.vueRechercheReservation.VueRechercheReservation;
import view.vueRechercheUtilisateur.VueRechercheUtilisateur;
import view.vueRechercheVille.VueRechercheVille;
import view.vueSelectorDateChambre.SelecteurDateChambre;

/**
 * Static calls are bound by the class they are written in, so build in this class always uses this
 * class's buildPlan and buildRecherche, even when it runs on a subclass instance through super.
 */
public class PrincipaleSpectateurFactory implements PrincipaleFactory
{
	/**
	 * Plan panel without buttons: the only action wired on the view is the date selection, mapped
	 * to ControlerPlan.reveil like the panel's own wake-up action.
	 */
	public static OngletDeGauche buildPlan(Language lang)
	{
		SelecteurDateChambre vuePlan = new SelecteurDateChambre(lang, null);
		OngletDeGauche principePlan = new OngletDeGauche();
		principePlan.addJPanelObservable(lang.getPrincipalePlan(), vuePlan, ControlerPlan.reveil);
		// The controller is added to the tab list's observable and to the view's own observable
		// separately.
		principePlan.getObservable().addObserver(Controler.getInstance());
		vuePlan.getObservable().addObserver(Controler.getInstance());

		vuePlan.connecterUneAction("SelectionDate", ControlerPlan.reveil);
		return principePlan;
	}
	
	/**
	 * Nine search views, each created with null as second argument and registered below in the
	 * same order as they are created here.
	 */
	public static OngletDeGauche buildRecherche(Language lang) throws Exception
	{

		VueRechercheClient vueRechercheClient = new VueRechercheClient(lang, null);
		VueRechercheChambre vueRechercheChambre = new VueRechercheChambre(lang, null);
		VueRechercheReservation vueRechercheReservation = new VueRechercheReservation(lang, null);
		VueRechercheFacture vueRechercheFacture = new VueRechercheFacture(lang, null);
		VueRechercheFermeture vueRechercheFermeture = new VueRechercheFermeture(lang, null);
		VueRechercheGroupe vueRechercheGroupe = new VueRechercheGroupe(lang, null);
		VueRechercheUtilisateur vueRechercheUtilisateur = new VueRechercheUtilisateur(lang, null);
		VueRechercheArticle vueRechercheArticle = new VueRechercheArticle(lang, null);
		VueRechercheVille vueRechercheVille = new VueRechercheVille(lang, null);

		OngletDeGauche principeRecherche = new OngletDeGauche();
		principeRecherche.addJPanelObservable(lang.getRechercheClient(), vueRechercheClient, ControlerRechercheClient.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheChambre(), vueRechercheChambre, ControlerRechercheChambreLibre.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheReservation(), vueRechercheReservation, ControlerRechercheReservation.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheFacture(), vueRechercheFacture, ControlerRechercheFacture.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheFermeture(), vueRechercheFermeture, ControlerRechercheFermeture.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheGroupe(), vueRechercheGroupe, ControlerRechercheGroupe.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheUtilisateur(), vueRechercheUtilisateur, ControlerRechercheUtilisateur.reveil);
		principeRecherche.addJPanelObservable(lang.getRechercheArticPromo(), vueRechercheArticle, ControlerRecherchePromotionArticle.reveil);
		principeRecherche.addJPanelObservable(lang.getRecherche_Ville(), vueRechercheVille, ControlerRechercheVille.reveil);

		// Registration follows panel insertion and precedes the buttons: the tab list plus the
		// nine views, one registration each.
		principeRecherche.getObservable().addObserver(Controler.getInstance());
		vueRechercheClient.getObservable().addObserver(Controler.getInstance());
		vueRechercheChambre.getObservable().addObserver(Controler.getInstance());
		vueRechercheReservation.getObservable().addObserver(Controler.getInstance());
		vueRechercheFacture.getObservable().addObserver(Controler.getInstance());
		vueRechercheFermeture.getObservable().addObserver(Controler.getInstance());
		vueRechercheGroupe.getObservable().addObserver(Controler.getInstance());
		vueRechercheUtilisateur.getObservable().addObserver(Controler.getInstance());
		vueRechercheArticle.getObservable().addObserver(Controler.getInstance());
		vueRechercheVille.getObservable().addObserver(Controler.getInstance());

		// One recherche button per view, with no modifier or creation actions, which is what
		// separates this set from the reception search tab.
		vueRechercheClient.addButton(lang.getRechercheClient_Recherche(), ControlerRechercheClient.recherche);
		vueRechercheChambre.addButton(lang.getRechercheChambre_Recherche(), ControlerRechercheChambreLibre.recherche);
		vueRechercheReservation.addButton(lang.getRechercheReservation_Recherche(), ControlerRechercheReservation.recherche);
		vueRechercheFacture.addButton(lang.getRechercheFacture_Recherche(), ControlerRechercheFacture.recherche);
		vueRechercheFermeture.addButton(lang.getRechercheFermeture_Recherche(), ControlerRechercheFermeture.recherche);
		vueRechercheGroupe.addButton(lang.getRechercheGroupe_Recherche(), ControlerRechercheGroupe.recherche);
		vueRechercheUtilisateur.addButton(lang.getRechercheUtilisateur_Recherche(), ControlerRechercheUtilisateur.recherche);
		vueRechercheArticle.addButton(lang.getRechercheArticle_Recherche(), ControlerRecherchePromotionArticle.recherche);
		vueRechercheVille.addButton(lang.getRechercheVille_Recherche(), ControlerRechercheVille.recherche);

		return principeRecherche;

	}

	/**
	 * Report tab shared with the reception factory by inheritance: five report views, each with
	 * its reveil action, an observer registration and one or two buttons.
	 */
	public static OngletDeGauche buildRapport(Language lang) throws Exception
	{
		VueRapportArriveeDepart vueRapportArriveeDepart= new VueRapportArriveeDepart(lang,null);
		VueRapportFermeture vueRapportFermeture = new VueRapportFermeture(lang,null);
		VueRapportDepot vueRapportDepot= new VueRapportDepot(lang,null);
		VueRapportFacture vueRapportFacture = new VueRapportFacture(lang,null);
		VueRapportStatistique vueRapportStatistique = new VueRapportStatistique(lang,null);
		
		OngletDeGauche principeRapport = new OngletDeGauche();
		
		// Each report panel's wake-up action comes from its own controller class, the same pairing
		// used for the search panels.
		principeRapport.addJPanelObservable(lang.getRapportArrivDepart(), vueRapportArriveeDepart, ControlerRapportArriveDepart.reveil);
		principeRapport.addJPanelObservable(lang.getRapportFermeture(), vueRapportFermeture, ControlerRapportFermeture.reveil);
		principeRapport.addJPanelObservable(lang.getRapportDepot(), vueRapportDepot, ControlerRapportDepot.reveil);
		principeRapport.addJPanelObservable(lang.getRapportFacture(), vueRapportFacture, ControlerRapportFacture.reveil);
		principeRapport.addJPanelObservable(lang.getRapportStatistique(), vueRapportStatistique, ControlerRapportStatistique.reveil);
		
		principeRapport.getObservable().addObserver(Controler.getInstance());
		vueRapportArriveeDepart.getObservable().addObserver(Controler.getInstance());
		vueRapportFermeture.getObservable().addObserver(Controler.getInstance());
		vueRapportDepot.getObservable().addObserver(Controler.getInstance());
		vueRapportFacture.getObservable().addObserver(Controler.getInstance());
		vueRapportStatistique.getObservable().addObserver(Controler.getInstance());
		
		// The refresh button sends ControlerRapportArriveDepart.reveil, the same action as opening
		// the panel, rather than a separate refresh constant.
		vueRapportArriveeDepart.addButton(lang.getRapportArrivDepartRefresh(), ControlerRapportArriveDepart.reveil);
		vueRapportArriveeDepart.addButton(lang.getRapportArrivDepartImprimer(), ControlerRapportArriveDepart.imprimer);
		// Button sets differ per view: print then select for closures and deposits, print then
		// search for invoices, print alone for statistics.
		vueRapportFermeture.addButton(lang.getRapportFermetureImprimer(), ControlerRapportFermeture.imprimer);
		vueRapportFermeture.addButton(lang.getRapportFermetureSelection(), ControlerRapportFermeture.selectionner);
		vueRapportFacture.addButton(lang.getRapportFactureImprimer(), ControlerRapportFacture.imprimer);
		vueRapportFacture.addButton(lang.getRapportFactureRechercher(), ControlerRapportFacture.rechercher);
		vueRapportDepot.addButton(lang.getRapportDepotImprimer(), ControlerRapportDepot.imprimer);
		vueRapportDepot.addButton(lang.getRapportDepotSelection(), ControlerRapportDepot.selectionner);
		vueRapportStatistique.addButton(lang.getRapportStatistiqueImprimer(), ControlerRapportStatistique.imprimer);
		
		return principeRapport;
	}

	/**
	 * Three sub-tabs in plan, search, report order. An exception from any view constructor
	 * propagates, and no tab set is returned.
	 */
	@Override
	public OngletSuperieur build(Language lang) throws Exception
	{
		OngletSuperieur principe = new OngletSuperieur();
		principe.addSubTab(lang.getPrincipalePlan(), buildPlan(lang));
		principe.addSubTab(lang.getPrincipaleRecherche(), buildRecherche(lang));
		principe.addSubTab(lang.getPrincipaleRapport(), buildRapport(lang));
		// The plan label is passed for both tab and panel, selecting the plan view that buildPlan
		// registered under that label.
		principe.setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		return principe;
	}

	/**
	 * Opens a French window with this factory's tabs and the header shown, to run the spectator
	 * layout by itself.
	 */
	public static void main(String[] args) throws Exception
	{
		Fenetre fenetre = new Fenetre(Francais.getInstance(), "Marie Exemple");
		fenetre.setPrincipale(new PrincipaleSpectateurFactory().build(Francais.getInstance()));
		fenetre.setNom("Testeur");
		fenetre.setEnteteVisible(true);
	}
}
