/*
 * Builds the tab set for a reception user: a top tab holding four sub-tabs (plan, reception,
 * search, report), each a left-hand tab list of views whose buttons are bound to controller action
 * constants. Every builder follows the same order: create the views, add each to an OngletDeGauche
 * with its wake-up action, register the single Controler instance as observer of the tab list and
 * of each view, then attach the labelled buttons. The plan and search builders here hide the
 * static ones of the spectator factory and add editing buttons to them, while the report tab is
 * taken unchanged from the parent. All labels come from the Language passed in, so one call to
 * build yields the whole interface in that language.
 */
package view.FactoryPrincipale;

import controler.Controler;
import controler.client.ControlerAjoutClient;
import controler.client.ControlerModifierClient;
import controler.facture.ControlerFacture;
import controler.plan.ControlerPlan;
import controler.recherche.ControlerRechercheChambreLibre;
import controler.recherche.ControlerRechercheClient;
import controler.recherche.ControlerRechercheFacture;
import controler.recherche.ControlerRechercheFermeture;
import controler.recherche.ControlerRechercheGroupe;
import controler.recherche.ControlerRecherchePromotionArticle;
import controler.recherche.ControlerRechercheReservation;
import controler.recherche.ControlerRechercheUtilisateur;
import controler.recherche.ControlerRechercheVille;
import controler.ville.ControlerAjoutVille;
import controler.ville.ControlerModifierVille;

import language.Francais;
import language.Language;

import view.Fenetre;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueAjoutVille.AjoutVille;
import view.vueAjoutVille.ModifierVille;
import view.vueFacture.VueFacture;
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
 * Extends the spectator factory so that its static buildRapport can be reused. buildPlan and
 * buildRecherche are static, so the versions declared here hide the parent's rather than override
 * them, and which one runs depends on the class the call is written in.
 */
public class PrincipaleReceptionFactory extends PrincipaleSpectateurFactory
		implements PrincipaleFactory
{
	/**
	 * Same plan panel as the spectator version, plus two buttons for adding and for selecting a
	 * client. The view gets null as its second constructor argument, while the views that edit
	 * data (invoice, modify client, modify city) get their controller's dataChanged constant.
	 */
	public static OngletDeGauche buildPlan(Language lang)
	{
		SelecteurDateChambre vuePlan = new SelecteurDateChambre(lang, null);
		OngletDeGauche principePlan = new OngletDeGauche();
		// The plan view is registered under the plan label with ControlerPlan.reveil, the action
		// tied to showing that panel.
		principePlan.addJPanelObservable(lang.getPrincipalePlan(), vuePlan, ControlerPlan.reveil);
		// The controller is registered on the tab list and on the view separately, because each
		// exposes its own observable.
		principePlan.getObservable().addObserver(Controler.getInstance());
		vuePlan.getObservable().addObserver(Controler.getInstance());

		vuePlan.addButton(lang.getPlanAjouter(), ControlerPlan.ajouter);
		vuePlan.addButton(lang.getPlanSelectionnerClient(), ControlerPlan.selectionnerClient);
		// A date selection is mapped to the same ControlerPlan.reveil action used when the panel
		// is shown, so both events reach the controller as one action.
		vuePlan.connecterUneAction("SelectionDate", ControlerPlan.reveil);
		return principePlan;
	}
	
	/**
	 * Collects five editing views (invoice, add client, modify client, add city, modify city) in
	 * one left tab list. The observer on that list is registered once, right after the first
	 * panel, and the later panels are added to the same list.
	 */
	public static OngletDeGauche buildReception(Language lang) throws Exception
	{

		// Facture
		VueFacture vueFacture = new VueFacture(lang, ControlerFacture.dataChanged);
		OngletDeGauche principeReception = new OngletDeGauche();
		// Registered first, under the invoice label with ControlerFacture.reveil; the client and
		// city panels are appended after it.
		principeReception.addJPanelObservable(lang.getReceptionFacture(), vueFacture, ControlerFacture.reveil);
		principeReception.getObservable().addObserver(Controler.getInstance());
		vueFacture.addButton(lang.getFactureSelection(), ControlerFacture.selectioner);
		vueFacture.addButton(lang.getFactureCreerVente(), ControlerFacture.creerVente);
		vueFacture.addButton(lang.getFactureAnnuler(), ControlerFacture.annuler);
		vueFacture.addButton(lang.getFactureCheckin(), ControlerFacture.checkin);
		vueFacture.addButton(lang.getFactureCheckout(), ControlerFacture.checkout);
		vueFacture.addButton(lang.getFactureImprimer(), ControlerFacture.imprimer);
		vueFacture.addButton(lang.getFacturePaiement(), ControlerFacture.paiement);
		vueFacture.addButton(lang.getFactureEnregistrer(), ControlerFacture.enregistrer);
		vueFacture.getObservable().addObserver(Controler.getInstance());

		// Ajout client
		AjoutClient vueAjoutClient  = new AjoutClient(lang, null);
		principeReception.addJPanelObservable(lang.getReceptionClientAjouter(), vueAjoutClient, ControlerAjoutClient.reveil);
		vueAjoutClient.getObservable().addObserver(Controler.getInstance());
		vueAjoutClient.addButton(lang.getReceptionClientAjouterChoisirUneVille(), ControlerAjoutClient.choisirVille);
		vueAjoutClient.addButton(lang.getClientAjouter(), ControlerAjoutClient.ajouter);
		vueAjoutClient.addButton(lang.getClientAnnuler(), ControlerAjoutClient.annuler);

		// Modifier client
		ModifierClient vueModifierClient = new ModifierClient(lang, ControlerModifierClient.dataChanged);
		principeReception.addJPanelObservable(lang.getReceptionClientModifier(), vueModifierClient, ControlerModifierClient.reveil);
		vueModifierClient.getObservable().addObserver(Controler.getInstance());
		// Both client views have a choose-city button, and the modify city panel below exposes the
		// utiliserPourNouveauClient and utiliserPourModifierClient actions, the same pair the city
		// search view offers.
		vueModifierClient.addButton(lang.getReceptionClientModifierChoisirUneVille(), ControlerModifierClient.choisirVille);
		vueModifierClient.addButton(lang.getClientMettreAJour(), ControlerModifierClient.enregistrer);
		vueModifierClient.addButton(lang.getClientAnnuler(), ControlerModifierClient.annuler);

		// Ajout ville
		AjoutVille vueAjoutVille = new AjoutVille(lang,null);
		principeReception.addJPanelObservable(lang.getReceptionVilleAjouter(), vueAjoutVille, ControlerAjoutVille.reveil);
		vueAjoutVille.getObservable().addObserver(Controler.getInstance());
		vueAjoutVille.addButton(lang.getVilleAjouter(), ControlerAjoutVille.ajouter);
		vueAjoutVille.addButton(lang.getVilleAnnuler(), ControlerAjoutVille.annuler);

		//Modifier ville
		ModifierVille vueModifierVille = new ModifierVille(lang,ControlerModifierVille.dataChanged);
		principeReception.addJPanelObservable(lang.getReceptionVilleModifier(), vueModifierVille, ControlerModifierVille.reveil);
		vueModifierVille.getObservable().addObserver(Controler.getInstance());
		vueModifierVille.addButton(lang.getVilleModifier(), ControlerModifierVille.modifier);
		vueModifierVille.addButton(lang.getVilleAnnuler(), ControlerModifierVille.annuler);
		vueModifierVille.addButton(lang.getVilleUtiliserPourAjoutClient(), ControlerModifierVille.utiliserPourNouveauClient);
		vueModifierVille.addButton(lang.getVilleUtiliserPourModifierClient(), ControlerModifierVille.utiliserPourModifierClient);
		return principeReception;
	}
	
	/**
	 * Search tab for reception: the same nine search views, wake-up actions and observer
	 * registrations as the spectator version, but with extra buttons for modifying results and, on
	 * the client search, for creating an invoice.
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

		// Observer registration comes after all nine panels are added and before any button is
		// attached; the tab list and each view get the controller once.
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

		// Room and group searches keep only their recherche button, as in the spectator set. The
		// others gain a modifier button, the client search also gets creerFacture, and the city
		// search adds the two use-for-client actions.
		vueRechercheClient.addButton(lang.getRechercheclientCreerfacture(), ControlerRechercheClient.creerFacture);
		vueRechercheClient.addButton(lang.getRechercheClient_Recherche(), ControlerRechercheClient.recherche);
		vueRechercheClient.addButton(lang.getRechercheClient_Modifier(), ControlerRechercheClient.modifier);
		vueRechercheChambre.addButton(lang.getRechercheChambre_Recherche(), ControlerRechercheChambreLibre.recherche);
		vueRechercheReservation.addButton(lang.getRechercheReservation_Recherche(), ControlerRechercheReservation.recherche);
		vueRechercheReservation.addButton(lang.getRechercheReservation_Modifier(), ControlerRechercheReservation.modifier);
		vueRechercheFacture.addButton(lang.getRechercheFacture_Recherche(), ControlerRechercheFacture.recherche);
		vueRechercheFacture.addButton(lang.getRechercheFacture_Modifier(), ControlerRechercheFacture.modifier);
		vueRechercheFermeture.addButton(lang.getRechercheFermeture_Recherche(), ControlerRechercheFermeture.recherche);
		vueRechercheFermeture.addButton(lang.getRechercheFermeture_Modifier(), ControlerRechercheFermeture.modifier);
		vueRechercheGroupe.addButton(lang.getRechercheGroupe_Recherche(), ControlerRechercheGroupe.recherche);
		vueRechercheUtilisateur.addButton(lang.getRechercheUtilisateur_Recherche(), ControlerRechercheUtilisateur.recherche);
		vueRechercheUtilisateur.addButton(lang.getUtilisateur_Modifier(), ControlerRechercheUtilisateur.modifier);
		vueRechercheArticle.addButton(lang.getRechercheArticle_Recherche(), ControlerRecherchePromotionArticle.recherche);
		vueRechercheArticle.addButton(lang.getRechercheArticle_Modifier(), ControlerRecherchePromotionArticle.modifier);
		vueRechercheVille.addButton(lang.getRechercheVille_Recherche(), ControlerRechercheVille.recherche);
		vueRechercheVille.addButton(lang.getRechercheVille_Modifier(), ControlerRechercheVille.modifier);
		vueRechercheVille.addButton(lang.getVilleUtiliserPourAjoutClient(), ControlerRechercheVille.utiliserPourNouveauClient);
		vueRechercheVille.addButton(lang.getVilleUtiliserPourModifierClient(), ControlerRechercheVille.utiliserPourModifierClient);
		return principeRecherche;

	}
	
	/**
	 * Assembles the four sub-tabs in plan, reception, search, report order, where buildRapport is
	 * the inherited static method of the spectator factory. Any exception thrown while building a
	 * view leaves build without returning a tab set.
	 */
	@Override
	public OngletSuperieur build(Language lang) throws Exception
	{
		OngletSuperieur principe = new OngletSuperieur();
		principe.addSubTab(lang.getPrincipalePlan(), buildPlan(lang));
		principe.addSubTab(lang.getPrincipaleReception(), buildReception(lang));
		principe.addSubTab(lang.getPrincipaleRecherche(), buildRecherche(lang));
		principe.addSubTab(lang.getPrincipaleRapport(), buildRapport(lang));
		// Both arguments are the plan label, which names the sub-tab added above and also the only
		// panel buildPlan registers, so the window opens on the plan view.
		principe.setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		return principe;
	}

	/**
	 * Opens a window in French, installs the reception tab set built with the same language and
	 * shows the header, so this factory can be run on its own.
	 */
	public static void main(String[] args) throws Exception
	{
		Fenetre fenetre = new Fenetre(Francais.getInstance(), "Marie Exemple");
		fenetre.setPrincipale(new PrincipaleReceptionFactory().build(Francais.getInstance()));
		fenetre.setNom("Testeur");
		fenetre.setEnteteVisible(true);
	}

}
