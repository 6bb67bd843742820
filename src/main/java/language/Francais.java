/*
 * Holds the French wording of the user interface as string constants and arrays, and hands each
 * one out through a getter. One object is created while the class initializes, and its private
 * constructor sets the virtual machine's default locale to French Canada, so the first use of this
 * class changes locale-dependent formatting for the whole process. Labels for tabs and buttons may
 * carry a single % sign in front of one letter, while captions that go before a value end in a
 * colon and a space. The arrays hold lists of column titles and are handed to every caller as the
 * same objects, never as copies.
 */
package language;

import java.util.Locale;

/**
 * The class keeps no state of its own beyond these constants and the shared arrays, and every
 * getter returns either a field or a literal with no computation. The values are therefore the
 * whole behavior: editing one text changes every screen that asks for it, and a getter's name does
 * not always match the field it returns.
 */
public class Francais implements Language {

	/**
	 * Built while the class initializes, before the array fields further down are assigned,
	 * because static initializers run in the order they are written. The plain String constants
	 * are compile-time constants and are already set, but the arrays are still null while the
	 * constructor runs, so the constructor must not read them. The field is public and not final,
	 * so any code that assigns it changes what getInstance returns from then on.
	 */
	public static Francais instance		= new Francais();
	
	static final String fenetre_Deconnexion 							= "Deconnexion";
	/**
	 * Kept apart from RechercheChambre_Oui and RechercheChambre_Non, which hold the same words, so
	 * editing one pair leaves the other unchanged.
	 */
	static final String answer_oui										= "Oui";
	static final String answer_non										= "Non";
	/**
	 * The % sign marks one letter inside a label. In this login group the marked letters are C, U,
	 * M, O and A, all different, and the payment popup's Ok and Annuler labels below reuse the
	 * exact strings "%Ok" and "%Annuler" in their own fields.
	 */
	static final String Connexion_Tab									= "%Connexion";
	static final String Connexion_Utilisateur							= "%Utilisateur";
	static final String Connexion_Motdepasse							= "%Mot de passe";
	static final String Connexion_Ok									= "%Ok";
	static final String Connexion_Annuler								= "%Annuler";
	static final String Erreur_Connexion_Titre							= "Erreur Connection";
	/**
	 * Message texts with no colon or placeholder, shown as they are. Nothing here inserts the user
	 * name or any other value into them.
	 */
	static final String Erreur_Connexion								= "Le nom ou le mot de passe est invalid.";
	static final String Erreur_Confirmation								= "Le mot de passe et la confirmation du mot de passe, ne correspondent pas!";
	/**
	 * These payment popup captions end with a colon and a space so the caller can append the value
	 * directly. For example, "Montant total a payer : " followed by "105.25$" reads as one line
	 * with a single space before the amount.
	 */
	static final String Popup_facture_paiement_montant_present			= "Montant presentement payer : ";
	static final String Popup_facture_paiement_montant_total			= "Montant total a payer : ";
	static final String Popup_facture_paiement_montant_restant			= "Balance a payer : ";
	static final String Popup_facture_paiement_montant_payer			= "Montant payer : ";
	/**
	 * The sample amount exists only inside the message text. Nothing in this class checks amounts,
	 * so if the accepted amount format changes elsewhere, this text has to be edited to match it.
	 */
	static final String Popup_facture_paiement_valid_montant			= "Montant saisie invalid, montant ressemblant a 105.25$ attendu";
	static final String Popup_facture_paiement_methodepaiement			= "Methode de paiement : ";
	static final String Popup_facture_paiement_ok						= "%Ok";
	static final String Popup_facture_paiement_cancel					= "%Annuler";
	/**
	 * A single word with no % mark and no trailing colon, returned by getInformationRetour.
	 */
	static final String Information_retour								= "Retour";

	/**
	 * Top-level tab labels. The letters after % are P, R, e, a and G, all different from one
	 * another, so a new tab in this group has to pick a letter not already marked here if the
	 * marks are to stay distinct.
	 */
	static final String Principale_Plan								= "%Plan";
	static final String Principale_Reception						= "%Reception";
	static final String Principale_Recherche						= "R%echerche";
	static final String Principale_Rapport							= "R%apport";
	static final String Principale_Gestion							= "%Gestion";
	
	// Plan
	static final String Plan_chambrePour							= "Chambre pour : ";
	/**
	 * The leading and trailing spaces let this word sit between two values with no extra padding,
	 * as in "Chambre pour : " + one name + " et " + another. Trimming the spaces would run the
	 * words together; Plan_au follows the same rule.
	 */
	static final String Plan_et										= " et ";
	static final String Plan_au										= " au ";
	static final String Plan_Ajouter								= "Ajouter a la facture existante";
	static final String Plan_selectionner_client					= "Selectionner un client";

	// Reception
	static final String Reception_Facture							= "%Facture";
	/**
	 * Nine titles; the check-in/out title is the last one, at index 8. Code that refers to a
	 * column by its position depends on both the order and the length of this array.
	 */
	static final String[] Facture_Column1							= {"De", "A", "Chambre", "Promotion", "Prix", "TPS", "TVQ", "Total", "Check In/Out"};
	/**
	 * Eight titles. Sous-Total comes before the two tax titles and the final Total, which matches
	 * the order of an amount, its taxes and then its sum.
	 */
	static final String[] Facture_Column2							= {"Date", "Article", "Prix", "Nombre", "Sous-Total", "TPS", "TVQ", "Total"};
	/**
	 * Invoice captions that go before a value end in a colon and a space. Facture_Total is the
	 * exception: it ends in a colon with no space, so "Total :" followed by "12.00" reads "Total
	 * :12.00" unless the caller adds a space.
	 */
	static final String Facture_Adresse								= "Adresse : ";
	static final String Facture_Ville								= "Ville : ";
	static final String Facture_Pays								= "Pays : ";
	static final String Facture_Province							= "Province : ";
	static final String Facture_Commentaire							= "Commentaire : ";
	static final String Facture_Prenom								= "Prenom : ";
	static final String Facture_Nom									= "Nom : ";
	static final String Facture_Telephone							= "Telephone : ";
	static final String Facture_Code_Postal							= "Code postal : ";
	static final String Facture_Reservation							= "Reservation";
	static final String Facture_Vente								= "Vente";
	static final String Facture_Total								= "Total :";
	static final String Facture_Particularite						= "Particularite de la facture : ";
	/**
	 * Same text as Plan_selectionner_client but a separate field, so the two can diverge.
	 */
	static final String Facture_Selection							= "Selectionner un client";
	static final String Facture_Annuler								= "Annuler";
	/**
	 * Mixed case, unlike the all-caps CHECKIN and CHECKOUT of the arrival/departure report. The
	 * two pairs are separate values and cannot stand in for each other in comparisons.
	 */
	static final String Facture_CheckIn								= "CheckIn";
	static final String Facture_CheckOut							= "CheckOut";
	static final String Facture_Paiement							= "Paiement";
	static final String Facture_Imprimer							= "Imprimer";
	static final String Facture_Field_Client							= "Client";
	static final String Facture_Enregistrer							= "Enregistrer";
	static final String Facture_CreerVente							= "Creer Vente";
	
	/**
	 * Reception labels mark j, o, u and d after the % sign. The invoice tab above marks F.
	 */
	static final String Reception_ClientAjouter						= "A%jouter Client";
	static final String Reception_ClientModifier					= "M%odifier Client";
	static final String Client_Adresse								= "Adresse";
	static final String Client_Ville								= "Ville";
	static final String Client_Code_Postal							= "Code Postal";
	static final String Client_Numero_Telephone						= "Numero de telephone";
	static final String Client_Commentaire							= "Commentaire";
	static final String Client_Prenom								= "Prenom";
	static final String Client_Nom									= "Nom";
	static final String Client_Groupe								= "Groupe";
	static final String Client_Ajouter								= "Ajouter";
	static final String Client_Modifier								= "Mettre \u00C0 Jour";
	static final String Client_Annuler								= "Annuler";
	
	static final String Reception_VilleAjouter						= "Ajo%uter Ville";
	static final String Reception_VilleModifier						= "Mo%difier Ville";
	static final String Ville_Ville									= "Ville";
	static final String Ville_Province								= "Province";
	static final String Ville_Pays									= "Pays";
	static final String Ville_Ajouter								= "Ajouter";
	static final String Ville_Modifier								= "Modifier";
	static final String Ville_Annuler								= "Annuler";
	
	static final String Reception_UtilisateurModifier				= "Mo%difier Utilisateur";
	
	// Recherche
	static final String Recherche_Artic_Promo						= "Arti%c/Promo";
	
	/**
	 * Captions for the article search fields carry no colon, unlike the invoice captions. The
	 * column array further down repeats these same words.
	 */
	static final String RechercheArticle_Code						= "Code";
	static final String RechercheArticle_Description					= "Description";
	static final String RechercheArticle_Taxable					= "Taxable";
	static final String RechercheArticle_Actif						= "Actif";
	static final String RechercheArticle_NomCategorie				= "Nom categorie";
	static final String RechercheArticle_Recherche					= "Rechercher";
	static final String RechercheArticle_Modifier					= "Modifier";
	/**
	 * Six titles: Numero first, then the same five captions as the search fields above, in the
	 * same order.
	 */
	static final String[] RechercheArticle_Colonne					= {"Numero", "Code", "Description", "Taxable", "Actif", "Nom categorie"};
	
	/**
	 * Search tab labels mark C, h, s, t, m, p, U, l and, for the article/promotion tab, c. Only
	 * letter case separates the c of that tab from the C of this one.
	 */
	static final String Recherche_Client							= "%Client";
	static final String RechercheClient_Nom							= "Nom";
	static final String RechercheClient_Prenom						= "Prenom";
	static final String RechercheClient_Telephone					= "Telephone";
	static final String RechercheClient_Adresse						= "Adresse";
	static final String RechercheClient_Ville						= "Ville";
	static final String RechercheClient_Province					= "Province";
	static final String RechercheClient_Pays						= "Pays";
	static final String RechercheClient_Recherche					= "Rechercher";
	static final String RechercheClient_Modifier					= "Modifier";
	static final String RechercheClient_CreerFacture				= "Cr\u00E9er une facture";
	/**
	 * Eight titles. Code Postal appears here even though no search caption for it is declared
	 * above.
	 */
	static final String[] RechercheClient_Colonne					= {"Numero", "Nom", "Prenom", "Adresse", "Code Postal", "Ville", "Province", "Telephone"};
	
	static final String Recherche_Chambre							= "C%hambre libre";
	static final String RechercheChambre_Oui						= "Oui";
	static final String RechercheChambre_Non						= "Non";
	static final String RechercheChambre_DateArrivee				= "Date arrivee";
	static final String RechercheChambre_DateDepart					= "Date depart";
	static final String RechercheChambre_Etage						= "Etage";
	static final String RechercheChambre_Lits						= "Lits";
	/**
	 * This search caption reads "Avant / Arriere", while the matching column title in
	 * RechercheChambre_Colonne reads "Devant".
	 */
	static final String RechercheChambre_AvantArriere				= "Avant / Arriere";
	static final String RechercheChambre_Recherche					= "Recherche";
	static final String RechercheChambre_Modifier					= "Modifier";
	/**
	 * Five titles, ending with Description, which has no search caption of its own.
	 */
	static final String[] RechercheChambre_Colonne					= {"Numero", "Etage", "Devant", "Nombre des lits", "Description"};
	
	static final String Recherche_Reservation						= "Re%servation";
	static final String RechercheReservation_DateArrivee			= "Date arrivee";
	static final String RechercheReservation_DateDepart				= "Date depart";
	static final String RechercheReservation_NomClient				= "Nom client";
	static final String RechercheReservation_PrenomClient			= "Prenom client";
	static final String RechercheReservation_NomGroupe				= "Nom groupe";
	static final String RechercheReservation_Recherche				= "Recherche";
	static final String RechercheReservation_Modifier				= "Modifier";
	/**
	 * Nine titles; the invoice number comes first, before the two dates.
	 */
	static final String[] RechercheReservation_Colonne				= {"Facture", "Date arrivee", "Date depart", "Nom", "Prenom", "Groupe", "Chambre", "Status", "Commentaire"};

	static final String Recherche_Facture							= "Fac%ture";
	static final String RechercheFacture_Numero						= "Numero";
	static final String RechercheFacture_NomClient					= "Nom client";
	static final String RechercheFacture_PrenomClient				= "Prenom client";
	static final String RechercheFacture_NumeroFermeture			= "Numero de fermeture";
	static final String RechercheFacture_Date						= "Date";
	static final String RechercheFacture_Recherche					= "Recherche";
	static final String RechercheFacture_Modifier					= "Modifier";
	/**
	 * Seven titles; Montant total and Commentaire have no search captions above.
	 */
	static final String[] RechercheFacture_Colonne					= {"Numero facture", "Numero fermeture", "Nom client", "Prenom client", "Date", "Montant total", "Commentaire"};

	static final String Recherche_Fermeture							= "Fer%meture";
	static final String RechercheFermeture_Numero					= "Numero";
	static final String RechercheFermeture_Date						= "Date";
	static final String RechercheFermeture_NomEmploye				= "Nom employe";
	static final String RechercheFermeture_PrenomEmploye			= "Prenom employe";
	static final String RechercheFermeture_NumeroDepot				= "Numero de depot";
	static final String RechercheFermeture_Recherche				= "Recherche";
	static final String RechercheFermeture_Modifier					= "Modifier";
	/**
	 * Six titles. The first column is Employe, while the search captions split the employee's name
	 * into Nom and Prenom.
	 */
	static final String[] RechercheFermeture_Colonne				= {"Employe", "Numero depot", "Montant depot", "Numero employe", "Date", "Commentaire"};

	static final String Recherche_Groupe							= "Grou%pe";
	static final String RechercheGroupe_NomGroupe					= "Nom du groupe";
	static final String RechercheGroupe_NomClient					= "Nom client";
	static final String RechercheGroupe_PrenomClient				= "Prenom client";
	static final String RechercheGroupe_Recherche					= "Recherche";
	static final String RechercheGroupe_Modifier					= "Modifier";
	/**
	 * Four titles: number, group, then the client's last and first name.
	 */
	static final String[] RechercheGroupe_Colonne					= {"Numero", "Groupe", "Nom", "Prenom"};
	
	static final String Recherche_Utilisateur						= "%Utilisateur";
	static final String RechercheUtilisateur_NomUtilisateur			= "Utilisateur";
	static final String RechercheUtilisateur_Nom					= "Nom";
	static final String RechercheUtilisateur_Prenom					= "Prenom";
	static final String RechercheUtilisateur_Groupe					= "Groupe";
	static final String RechercheUtilisateur_Recherche				= "Recherche";
	static final String Utilisateur_Modifier						= "Modifier";
	/**
	 * Seven titles; Actif and Commentaire appear only as columns, not as search captions.
	 */
	static final String[] RechercheUtilisateur_Colonne				= {"Numero", "Utilisateur", "Nom", "Prenom", "Groupe", "Actif", "Commentaire"};

	static final String Recherche_Ville								= "Vi%lle";
	static final String RechercheVille_NomVille						= "Nom ville";
	static final String RechercheVille_Province						= "Nom province";
	static final String RechercheVille_Pays							= "Nom pays";
	static final String RechercheVille_Modifier						= "Modifier";
	static final String RechercheVille_Recherche					= "Recherche";
	/**
	 * Returned by getVilleUtiliserPourModifierClient, and the next field by
	 * getVilleUtiliserPourAjoutClient. The getter names do not repeat the field names.
	 */
	static final String RechercheVille_UtiliserPourModifClient		= "Utiliser pour modifier un client";
	static final String RechercheVille_UtiliserPourAjoutClient		= "Utiliser pour creer un client";
	/**
	 * Four titles: number, city, province, country.
	 */
	static final String[] RechercheVille_Colonne					= {"Numero", "Ville", "Province", "Pays"};

	// Rapport
	static final String Rapport_Arriv_Depart						= "Arriv/Depart";
	/**
	 * Two titles only: room number and date.
	 */
	static final String[] Rapport_Arriv_Depart_Column				= {"Numero chambre", "Date"};
	static final String Rapport_Arriv_Depart_Date					= "Date";
	static final String Rapport_Arriv_Depart_Imprimer				= "Imprimer";
	/**
	 * All capitals, unlike Facture_CheckIn and Facture_CheckOut. These are distinct strings, so a
	 * caller matching one spelling will not match the other.
	 */
	static final String Rapport_Arriv_Depart_CheckIn				= "CHECKIN";
	static final String Rapport_Arriv_Depart_CheckOut				= "CHECKOUT";
	
	static final String Rapport_Fermeture							= "Fermeture";
	/**
	 * The closing report uses three arrays of four, three and two titles. The last pairs each
	 * payment method with an amount.
	 */
	static final String[] Rapport_Fermeture_Column1					= {"Facture", "Date", "Solde", "Paiement"};
	static final String[] Rapport_Fermeture_Column2					= {"Fermeture", "Montant", "Date"};
	static final String[] Rapport_Fermeture_Column3					= {"Methode de paiement", "Montant"};
	/**
	 * Same text as Rapport_Fermeture, kept in its own field with its own getter.
	 */
	static final String Rapport_Fermeture_Facture_Fermees			= "Fermeture";
	static final String Rapport_Fermeture_Sommaire					= "Sommaire de fermeture";
	/**
	 * Ends in a colon and a space, unlike Facture_Total, so an appended amount comes out already
	 * separated.
	 */
	static final String Rapport_Fermeture_Total						= "Total : ";
	static final String Rapport_Fermeture_Imprimer					= "Imprimer";
	static final String Rapport_Fermeture_Selection					= "Selectionner";
	static final String Rapport_Fermeture_Annuler					= "Annuler la selection";
	static final String Rapport_Fermeture_Fermer					= "Fermer";

	/**
	 * The deposit report mirrors the closing report field for field: three arrays, the same kinds
	 * of caption, and the same Imprimer, Selectionner, Annuler and Fermer buttons.
	 */
	static final String Rapport_Depot							= "Depot";
	static final String[] Rapport_Depot_Column1					= {"Numero Fermeture", "Date"};
	static final String[] Rapport_Depot_Column2					= {"Numero Depot", "Date"};
	/**
	 * Same titles as Rapport_Fermeture_Column3 but a separate array object, so writing into one
	 * does not affect the other.
	 */
	static final String[] Rapport_Depot_Column3					= {"Methode de paiement", "Montant"};
	static final String Rapport_Depot_Fermeture_Fermees			= "Depot";
	static final String Rapport_Depot_Sommaire					= "Sommaire de depot";
	static final String Rapport_Depot_Total						= "Total : ";
	static final String Rapport_Depot_Imprimer					= "Imprimer";
	static final String Rapport_Depot_Selection					= "Selectionner";
	static final String Rapport_Depot_Annuler					= "Annuler la selection";
	static final String Rapport_Depot_Fermer					= "Fermer";

	static final String Rapport_Facture								= "Facture";
	/**
	 * Four titles: invoice number, the client's last and first name, and room number.
	 */
	static final String[] Rapport_Facture_Column					= {"Numero facture", "Nom client", "Prenom client", "Numero chambre"};
	static final String Rapport_Facture_Date						= "Date";
	static final String Rapport_Facture_Promotion					= "Promotion/Article";
	static final String Rapport_Facture_Imprimer					= "Imprimer";
	static final String Rapport_Facture_Rechercher					= "Rechercher";
	static final String Rapport_Statistique							= "Statistique";
	static final String Rapport_Statistique_De						= "De";
	static final String Rapport_Statistique_A						= "A";
	/**
	 * Ends with a colon and a space so the computed average can be appended, as in "... par jour :
	 * " + "12.5".
	 */
	static final String Rapport_Statistique_Moyenne					= "Moyenne de chambre occupee par jour : ";
	static final String Rapport_Statistique_Imprimer				= "Imprimer";

	// Gestion
	static final String Gestion_Ajouter_Artic_Promo							= "Ajouter Articl./Promo.";
	/**
	 * Management labels carry no % mark, unlike the tab labels above.
	 */
	static final String Gestion_Modifier_Artic_Promo						= "Modifier Articl./Promo.";
	static final String GestionArticle_Ajouter								= "Ajouter";
	static final String GestionArticle_Modifier								= "Modifier";
	static final String GestionArticle_Annuler								= "Annuler";
	static final String GestionArticle_Categorie							= "Categorie";
	static final String GestionArticle_Code									= "Code";
	static final String GestionArticle_Description							= "Description";
	static final String GestionArticle_Taxable								= "Taxable";
	static final String GestionArticle_Actif								= "Actif";
	
	static final String Gestion_Ajouter_Utilisateur							= "Ajouter Utilisateur";
	static final String Gestion_Modifier_Utilisateur						= "Modifier Utilisateur";
	static final String GestionUtilisateur_NomUtilisateur					= "Nom utilisateur";
	static final String GestionUtilisateur_PrenomEmploye					= "Prenom";
	static final String GestionUtilisateur_NomEmploye						= "Nom";
	static final String GestionUtilisateur_CommentaireEmploye				= "Commentaire";
	static final String GestionUtilisateur_GroupeUtilisateur				= "Groupe utilisateur";
	/**
	 * Has a trailing space but no colon, unlike the colon-terminated invoice captions.
	 */
	static final String GestionUtilisateur_EmployeRattache					= "Employe rattache ";
	static final String GestionUtilisateur_Actif							= "Actif";
	static final String GestionUtilisateur_Ajouter							= "Ajouter";
	static final String GestionUtilisateur_Modifier							= "Mofidier";
	static final String GestionUtilisateur_Annuler							= "Annuler";
	/**
	 * Written with a literal accented letter rather than an escape, so it compiles correctly only
	 * when the compiler reads the source with the file's actual encoding.
	 */
	static final String GestionUtilisateur_ResetPassWord					= "Réinitialiser le mot de passe";
	
	/**
	 * The four Gestion_* labels above and below are returned by getGestionAjouterArticPromo,
	 * getGestionModifierArticPromo, getGestionConstantes and the other Gestion getters.
	 */
	static final String Gestion_Constantes							= "Modifier Constantes";
	static final String GestionConstante_NumeroTPS					= "Numero TPS";
	static final String GestionConstante_NumeroTVQ					= "Numero TVQ";
	static final String GestionConstante_Neq						= "Neq";
	static final String GestionConstante_MessageFacture				= "Message facture";
	static final String GestionConstante_Enregistrer				= "Enregistrer";
	static final String GestionConstante_Annuler					= "Annuler";

	static final String Gestion_Taxes								= "Modifier Taxes";
	/**
	 * Short tax names, with no colon and no amount.
	 */
	static final String GestionTaxes_TPS							= "TPS";
	static final String GestionTaxes_TVQ							= "TVQ";
	static final String GestionTaxes_Hebergement					= "Hebergement";
	static final String GestionTaxes_Enregistrer					= "Enregistrer";
	static final String GestionTaxes_Annuler						= "Annuler";

	
	/**
	 * Returns the object built during class initialization. Calling this is one way the class gets
	 * initialized, and initialization is when the constructor resets the default locale.
	 */
	public static Francais getInstance()	{
	
		return (instance);
	}

	/**
	 * Returns "Oui" from answer_oui, not from RechercheChambre_Oui, even though both hold the same
	 * word.
	 */
	public String getAnswerOui()	{
		
		return (answer_oui);
	}

	public String getAnswerNon()	{
		
		return (answer_non);
	}

	public String getFenetreDeconnexion()	{
		
		return (fenetre_Deconnexion);
	}

	public String getConnexionTab()	{
		
		return (Connexion_Tab);
	}

	public String getConnexionUtilisateur()	{
		
		return (Connexion_Utilisateur);
	}

	public String getConnexionMotdepasse()	{
		
		return (Connexion_Motdepasse);
	}

	public String getConnexionOk()	{
		
		return (Connexion_Ok);
	}

	public String getConnexionAnnuler()	{
		
		return (Connexion_Annuler);
	}

	public String getErreur_Connexion_Titre()	{
		
		return (Erreur_Connexion_Titre);
	}

	public String getErreur_Connexion()	{
		
		return (Erreur_Connexion);
	}

	public String getErreur_Confirmation()	{
		
		return (Erreur_Confirmation);
	}

	/**
	 * The payment popup getters return the colon-terminated captions unchanged; the caller appends
	 * the amount or the payment method.
	 */
	public String getPopupFacturePaiementMontantPresent()	{
		
		return (Popup_facture_paiement_montant_present);
	}

	public String getPopupFacturePaiementMontantTotal()	{
		
		return (Popup_facture_paiement_montant_total);
	}

	public String getPopupFacturePaiementMontantRestant()	{
		
		return (Popup_facture_paiement_montant_restant);
	}

	public String getPopupFacturePaiementMontantPayer()	{
		
		return (Popup_facture_paiement_montant_payer);
	}

	public String getPopupFacturePaiementValidMontant()	{
		
		return (Popup_facture_paiement_valid_montant);
	}

	public String getPopupFacturePaiementMethodepaiement()	{
		
		return (Popup_facture_paiement_methodepaiement);
	}

	/**
	 * Returns the same text as getConnexionOk, but from a separate field.
	 */
	public String getPopupFacturePaiementOk()	{
		
		return (Popup_facture_paiement_ok);
	}

	public String getPopupFacturePaiementCancel()	{
		
		return (Popup_facture_paiement_cancel);
	}

	public String getInformationRetour()	{
		
		return (Information_retour);
	}

	public String getPrincipalePlan()	{
		
		return (Principale_Plan);
	}

	public String getPlanChambrepour()	{
		
		return (Plan_chambrePour);
	}

	/**
	 * Returns the text with its surrounding spaces intact, so callers concatenate it directly
	 * without adding spaces; getPlanAu below follows the same rule.
	 */
	public String getPlanEt()	{
		
		return (Plan_et);
	}

	public String getPlanAu()	{
		
		return (Plan_au);
	}

	public String getPlanAjouter()	{
		
		return (Plan_Ajouter);
	}

	public String getPlanSelectionnerClient()	{
		
		return (Plan_selectionner_client);
	}

	public String getPrincipaleReception()	{
		
		return (Principale_Reception);
	}

	public String getReceptionFacture()	{
		
		return (Reception_Facture);
	}

	/**
	 * Returns the shared array itself, not a copy. A caller that writes into it changes the titles
	 * for every later caller, so callers treat it as read-only. The other array getters work the
	 * same way.
	 */
	public String[] getFactureColumn1()	{
		
		return (Facture_Column1);
	}

	public String[] getFactureColumn2()	{
		
		return (Facture_Column2);
	}

	public String getFactureAdresse()	{
		
		return (Facture_Adresse);
	}

	public String getFactureVille()	{
		
		return (Facture_Ville);
	}

	public String getFacturePays()	{
		
		return (Facture_Pays);
	}

	public String getFactureProvince()	{
		
		return (Facture_Province);
	}

	public String getFactureCommentaire()	{
		
		return (Facture_Commentaire);
	}

	public String getFacturePrenom()	{
		
		return (Facture_Prenom);
	}

	public String getFactureNom()	{
		
		return (Facture_Nom);
	}

	public String getFactureTelephone()	{
		
		return (Facture_Telephone);
	}

	public String getFactureCodePostal()	{
		
		return (Facture_Code_Postal);
	}

	public String getFactureReservation()	{
		
		return (Facture_Reservation);
	}

	public String getFactureVente()	{
		
		return (Facture_Vente);
	}

	/**
	 * Returns "Total :" with no trailing space, unlike getRapportFermetureTotal and
	 * getRapportDepotTotal.
	 */
	public String getFactureTotal()	{
		
		return (Facture_Total);
	}

	public String getFactureParticularite()	{
		
		return (Facture_Particularite);
	}

	public String getFactureSelection()	{
		
		return (Facture_Selection);
	}

	public String getFactureAnnuler()	{
		
		return (Facture_Annuler);
	}

	/**
	 * Returns the mixed-case form, which differs from the all-caps text returned by
	 * getRapportArrivDepartCheckin.
	 */
	public String getFactureCheckin()	{
		
		return (Facture_CheckIn);
	}

	public String getFactureCheckout()	{
		
		return (Facture_CheckOut);
	}

	public String getFacturePaiement()	{
		
		return (Facture_Paiement);
	}

	public String getFactureImprimer()	{
		
		return (Facture_Imprimer);
	}

	public String getFactureFieldClient()	{
		
		return (Facture_Field_Client);
	}

	public String getFactureCreerVente()	{
		
		return (Facture_CreerVente);
	}

	public String getFactureEnregistrer()	{
		
		return (Facture_Enregistrer);
	}

	public String getReceptionVilleAjouter()	{
		
		return (Reception_VilleAjouter);
	}

	public String getReceptionVilleModifier()	{
		
		return (Reception_VilleModifier);
	}

	public String getVilleVille()	{
		
		return (Ville_Ville);
	}

	public String getVilleProvince()	{
		
		return (Ville_Province);
	}

	public String getVillePays()	{
		
		return (Ville_Pays);
	}

	public String getVilleAjouter()	{
		
		return (Ville_Ajouter);
	}

	public String getVilleModifier()	{
		
		return (Ville_Modifier);
	}

	public String getVilleAnnuler()	{
		
		return (Ville_Annuler);
	}

	public String getReceptionClientAjouter()	{
		
		return (Reception_ClientAjouter);
	}

	public String getReceptionClientModifier()	{
		
		return (Reception_ClientModifier);
	}

	public String getClientAdresse()	{
		
		return (Client_Adresse);
	}

	public String getClientVille()	{
		
		return (Client_Ville);
	}

	public String getClientCodePostal()	{
		
		return (Client_Code_Postal);
	}

	public String getClientNumeroTelephone()	{
		
		return (Client_Numero_Telephone);
	}

	public String getClientCommentaire()	{
		
		return (Client_Commentaire);
	}

	public String getClientPrenom()	{
		
		return (Client_Prenom);
	}

	public String getClientNom()	{
		
		return (Client_Nom);
	}

	public String getClientGroupe()	{
		
		return (Client_Groupe);
	}

	public String getClientAjouter()	{
		
		return (Client_Ajouter);
	}

	/**
	 * Returns Client_Modifier, whose text is "Mettre À Jour", not the word Modifier its field name
	 * suggests.
	 */
	public String getClientMettreAJour()	{
		
		return (Client_Modifier);
	}

	public String getClientAnnuler()	{
		
		return (Client_Annuler);
	}

	public String getPrincipaleRecherche()	{
		
		return (Principale_Recherche);
	}

	public String getPrincipaleRapport()	{
		
		return (Principale_Rapport);
	}

	public String getPrincipaleGestion()	{
		
		return (Principale_Gestion);
	}

	public String getRechercheClient()	{
		
		return (Recherche_Client);
	}

	public String getRechercheChambre()	{
		
		return (Recherche_Chambre);
	}

	public String getRechercheReservation()	{
		
		return (Recherche_Reservation);
	}

	public String getRechercheFacture()	{
		
		return (Recherche_Facture);
	}

	public String getRechercheFermeture()	{
		
		return (Recherche_Fermeture);
	}

	public String getRechercheGroupe()	{
		
		return (Recherche_Groupe);
	}

	public String getRechercheUtilisateur()	{
		
		return (Recherche_Utilisateur);
	}

	public String getRechercheArticPromo()	{
		
		return (Recherche_Artic_Promo);
	}

	/**
	 * Returns the six article titles, in the same order as the article search captions with Numero
	 * prepended.
	 */
	public String[] getRechercheArticleColonne()	{
		
		return (RechercheArticle_Colonne);
	}

	public String[] getRechercheClientColonne()	{
		
		return (RechercheClient_Colonne);
	}

	public String[] getRechercheChambreColonne()	{
		
		return (RechercheChambre_Colonne);
	}

	public String[] getRechercheReservationColonne()	{
		
		return (RechercheReservation_Colonne);
	}

	public String[] getRechercheFactureColonne()	{
		
		return (RechercheFacture_Colonne);
	}

	public String[] getRechercheFermetureColonne()	{
		
		return (RechercheFermeture_Colonne);
	}

	public String[] getRechercheGroupeColonne()	{
		
		return (RechercheGroupe_Colonne);
	}

	public String[] getRechercheUtilisateurColonne()	{
		
		return (RechercheUtilisateur_Colonne);
	}

	public String[] getRechercheVilleColonne()	{
		
		return (RechercheVille_Colonne);
	}

	public String getRapportArrivDepart()	{
		
		return (Rapport_Arriv_Depart);
	}

	/**
	 * Returns the two-title array, shared like every other array here.
	 */
	public String[] getRapportArrivDepartColumn()	{
		
		return (Rapport_Arriv_Depart_Column);
	}

	public String getRapportArrivDepartDate()	{
		
		return (Rapport_Arriv_Depart_Date);
	}

	public String getRapportArrivDepartImprimer()	{
		
		return (Rapport_Arriv_Depart_Imprimer);
	}

	public String getRapportArrivDepartCheckin()	{
		
		return (Rapport_Arriv_Depart_CheckIn);
	}

	public String getRapportArrivDepartCheckout()	{
		
		return (Rapport_Arriv_Depart_CheckOut);
	}

	public String getRapportFermeture()	{
		
		return (Rapport_Fermeture);
	}

	public String[] getRapportFermetureColumn1()	{
		
		return (Rapport_Fermeture_Column1);
	}

	public String[] getRapportFermetureColumn2()	{
		
		return (Rapport_Fermeture_Column2);
	}

	/**
	 * Returns the same kind of shared array as the other two closing report column getters.
	 */
	public String[] getRapportFermetureColumn3()	{
		return Rapport_Fermeture_Column3;
	}

	/**
	 * Returns "Fermeture", the same text as getRapportFermeture, but from a different field.
	 */
	public String getRapportFermetureFactureFermees()	{
		
		return (Rapport_Fermeture_Facture_Fermees);
	}

	public String getRapportFermetureSommaire()	{
		
		return (Rapport_Fermeture_Sommaire);
	}

	public String getRapportFermetureTotal()	{
		
		return (Rapport_Fermeture_Total);
	}

	public String getRapportFermetureImprimer()	{
		
		return (Rapport_Fermeture_Imprimer);
	}

	public String getRapportFermetureSelection()	{
		
		return (Rapport_Fermeture_Selection);
	}

	public String getRapportFermetureAnnuler()	{
		
		return (Rapport_Fermeture_Annuler);
	}

	public String getRapportFermetureFermer()	{
		
		return (Rapport_Fermeture_Fermer);
	}

	public String getRapportDepot()	{
		
		return (Rapport_Depot);
	}

	public String[] getRapportDepotColumn1()	{
		
		return (Rapport_Depot_Column1);
	}

	public String[] getRapportDepotColumn2()	{
		
		return (Rapport_Depot_Column2);
	}

	public String[] getRapportDepotColumn3()	{
		return Rapport_Depot_Column3;
	}

	/**
	 * Returns "Depot", the same text as getRapportDepot, but from a different field.
	 */
	public String getRapportDepotFermetureFermees()	{
		
		return (Rapport_Depot_Fermeture_Fermees);
	}

	public String getRapportDepotSommaire()	{
		
		return (Rapport_Depot_Sommaire);
	}

	public String getRapportDepotTotal()	{
		
		return (Rapport_Depot_Total);
	}

	public String getRapportDepotImprimer()	{
		
		return (Rapport_Depot_Imprimer);
	}

	public String getRapportDepotSelection()	{
		
		return (Rapport_Depot_Selection);
	}

	public String getRapportDepotAnnuler()	{
		
		return (Rapport_Depot_Annuler);
	}

	public String getRapportDepotFermer()	{
		
		return (Rapport_Depot_Fermer);
	}

	public String getRapportFacture()	{
		
		return (Rapport_Facture);
	}

	public String[] getRapportFactureColumn()	{
		
		return (Rapport_Facture_Column);
	}

	public String getRapportFactureDate()	{
		
		return (Rapport_Facture_Date);
	}

	public String getRapportFacturePromotion()	{
		
		return (Rapport_Facture_Promotion);
	}

	public String getRapportFactureImprimer()	{
		
		return (Rapport_Facture_Imprimer);
	}

	public String getRapportFactureRechercher()	{
		
		return (Rapport_Facture_Rechercher);
	}

	public String getRapportStatistique()	{
		
		return (Rapport_Statistique);
	}

	public String getRapportStatistiqueDe()	{
		
		return (Rapport_Statistique_De);
	}

	public String getRapportStatistiqueA()	{
		
		return (Rapport_Statistique_A);
	}

	/**
	 * Returns the caption with its trailing colon and space, ready to have the average appended.
	 */
	public String getRapportStatistiqueMoyenne()	{
		
		return (Rapport_Statistique_Moyenne);
	}

	public String getRapportStatistiqueImprimer()	{
		
		return (Rapport_Statistique_Imprimer);
	}

	public String getGestionAjouterArticPromo()	{
		
		return (Gestion_Ajouter_Artic_Promo);
	}

	public String getGestionModifierArticPromo()	{
		
		return (Gestion_Modifier_Artic_Promo);
	}

	public String getGestionAjouterUtilisateur()	{
		
		return (Gestion_Ajouter_Utilisateur);
	}

	public String getGestionModifierUtilisateur()	{
		
		return (Gestion_Modifier_Utilisateur);
	}

	public String getGestionConstantes()	{
		
		return (Gestion_Constantes);
	}

	public String getGestionTaxes()	{
		
		return (Gestion_Taxes);
	}

	public String getGestionArticle_Ajouter()	{
		
		return (GestionArticle_Ajouter);
	}

	public String getGestionArticle_Modifier()	{
		
		return (GestionArticle_Modifier);
	}

	public String getGestionArticle_Annuler()	{
		
		return (GestionArticle_Annuler);
	}

	public String getGestionArticle_Categorie()	{
		
		return (GestionArticle_Categorie);
	}

	public String getGestionArticle_Code()	{
		
		return (GestionArticle_Code);
	}

	public String getGestionArticle_Description()	{
		
		return (GestionArticle_Description);
	}

	public String getGestionArticle_Taxable()	{
		
		return (GestionArticle_Taxable);
	}

	public String getGestionArticle_Actif()	{
		
		return (GestionArticle_Actif);
	}

	public String getGestionConstante_NumeroTPS()	{
		
		return (GestionConstante_NumeroTPS);
	}

	public String getGestionConstante_NumeroTVQ()	{
		
		return (GestionConstante_NumeroTVQ);
	}

	public String getGestionConstante_Neq()	{
		
		return (GestionConstante_Neq);
	}

	public String getGestionConstante_MessageFacture()	{
		
		return (GestionConstante_MessageFacture);
	}

	public String getGestionConstante_Enregistrer()	{
		
		return (GestionConstante_Enregistrer);
	}

	public String getGestionConstante_Annuler()	{
		
		return (GestionConstante_Annuler);
	}

	public String getGestionTaxes_TPS()	{
		
		return (GestionTaxes_TPS);
	}

	public String getGestionTaxes_TVQ()	{
		
		return (GestionTaxes_TVQ);
	}

	public String getGestionTaxes_Hebergement()	{
		
		return (GestionTaxes_Hebergement);
	}

	public String getGestionTaxes_Enregistrer()	{
		
		return (GestionTaxes_Enregistrer);
	}

	public String getGestionTaxes_Annuler()	{
		
		return (GestionTaxes_Annuler);
	}

	public String getGestionUtilisateur_NomUtilisateur()	{
		
		return (GestionUtilisateur_NomUtilisateur);
	}

	public String getGestionUtilisateur_GroupeUtilisateur()	{
		
		return (GestionUtilisateur_GroupeUtilisateur);
	}

	public String getGestionUtilisateur_EmployeRattache()	{
		
		return (GestionUtilisateur_EmployeRattache);
	}

	public String getGestionUtilisateur_Actif()	{
		
		return (GestionUtilisateur_Actif);
	}

	public String getGestionUtilisateur_Ajouter()	{
		
		return (GestionUtilisateur_Ajouter);
	}

	/**
	 * Returns the field's text exactly as it is spelled.
	 */
	public String getGestionUtilisateur_Modifier()	{
		
		return (GestionUtilisateur_Modifier);
	}

	public String getGestionUtilisateur_Annuler()	{
		
		return (GestionUtilisateur_Annuler);
	}

	public String getGestionUtilisateur_nomEmploye()	{
		
		return (GestionUtilisateur_NomEmploye);
	}

	public String getGestionUtilisateur_prenomEmploye()	{
		
		return (GestionUtilisateur_PrenomEmploye);
	}

	public String getGestionUtilisateur_commentaireEmploye()	{
		
		return (GestionUtilisateur_CommentaireEmploye);
	}

	/**
	 * Returns the only text in this class whose accented letter is written literally rather than
	 * as an escape.
	 */
	public String getGestionUtilisateur_ResetPassWord()	{
		
		return (GestionUtilisateur_ResetPassWord);
	}

	public String getRechercheArticle_Code()	{
		
		return (RechercheArticle_Code);
	}

	public String getRechercheArticle_Description()	{
		
		return (RechercheArticle_Description);
	}

	public String getRechercheArticle_Taxable()	{
		
		return (RechercheArticle_Taxable);
	}

	public String getRechercheArticle_Actif()	{
		
		return (RechercheArticle_Actif);
	}

	public String getRechercheArticle_NomCategorie()	{
		
		return (RechercheArticle_NomCategorie);
	}

	public String getRechercheArticle_Recherche()	{
		
		return (RechercheArticle_Recherche);
	}

	public String getRechercheArticle_Modifier()	{
		
		return (RechercheArticle_Modifier);
	}

	public String getRechercheChambre_DateArrivee()	{
		
		return (RechercheChambre_DateArrivee);
	}

	public String getRechercheChambre_DateDepart()	{
		
		return (RechercheChambre_DateDepart);
	}

	public String getRechercheChambre_Etage()	{
		
		return (RechercheChambre_Etage);
	}

	public String getRechercheChambre_Lits()	{
		
		return (RechercheChambre_Lits);
	}

	/**
	 * Returns "Avant / Arriere", which differs from the "Devant" column title of the room search.
	 */
	public String getRechercheChambre_AvantArriere()	{
		
		return (RechercheChambre_AvantArriere);
	}

	public String getRechercheChambre_Recherche()	{
		
		return (RechercheChambre_Recherche);
	}

	public String getRechercheChambre_Modifier()	{
		
		return (RechercheChambre_Modifier);
	}

	public String getRechercheClient_Nom()	{
		
		return (RechercheClient_Nom);
	}

	public String getRechercheClient_Prenom()	{
		
		return (RechercheClient_Prenom);
	}

	public String getRechercheClient_Telephone()	{
		
		return (RechercheClient_Telephone);
	}

	public String getRechercheClient_Adresse()	{
		
		return (RechercheClient_Adresse);
	}

	public String getRechercheClient_Ville()	{
		
		return (RechercheClient_Ville);
	}

	public String getRechercheClient_Province()	{
		
		return (RechercheClient_Province);
	}

	public String getRechercheClient_Pays()	{
		
		return (RechercheClient_Pays);
	}

	public String getRechercheClient_Recherche()	{
		
		return (RechercheClient_Recherche);
	}

	public String getRechercheClient_Modifier()	{
		
		return (RechercheClient_Modifier);
	}

	/**
	 * Returns the escaped é text; note the lower-case c and f in this getter's name.
	 */
	public String getRechercheclientCreerfacture()	{
		
		return (RechercheClient_CreerFacture);
	}

	public String getRechercheFacture_Numero()	{
		
		return (RechercheFacture_Numero);
	}

	public String getRechercheFacture_NomClient()	{
		
		return (RechercheFacture_NomClient);
	}

	public String getRechercheFacture_PrenomClient()	{
		
		return (RechercheFacture_PrenomClient);
	}

	public String getRechercheFacture_NumeroFermeture()	{
		
		return (RechercheFacture_NumeroFermeture);
	}

	public String getRechercheFacture_Date()	{
		
		return (RechercheFacture_Date);
	}

	public String getRechercheFacture_Recherche()	{
		
		return (RechercheFacture_Recherche);
	}

	public String getRechercheFacture_Modifier()	{
		
		return (RechercheFacture_Modifier);
	}

	public String getRechercheFermeture_Numero()	{
		
		return (RechercheFermeture_Numero);
	}

	public String getRechercheFermeture_Date()	{
		
		return (RechercheFermeture_Date);
	}

	public String getRechercheFermeture_NomEmploye()	{
		
		return (RechercheFermeture_NomEmploye);
	}

	public String getRechercheFermeture_PrenomEmploye()	{
		
		return (RechercheFermeture_PrenomEmploye);
	}

	public String getRechercheFermeture_NumeroDepot()	{
		
		return (RechercheFermeture_NumeroDepot);
	}

	public String getRechercheFermeture_Recherche()	{
		
		return (RechercheFermeture_Recherche);
	}

	public String getRechercheFermeture_Modifier()	{
		
		return (RechercheFermeture_Modifier);
	}

	public String getRechercheGroupe_NomGroupe()	{
		
		return (RechercheGroupe_NomGroupe);
	}

	public String getRechercheGroupe_NomClient()	{
		
		return (RechercheGroupe_NomClient);
	}

	public String getRechercheGroupe_PrenomClient()	{
		
		return (RechercheGroupe_PrenomClient);
	}

	public String getRechercheGroupe_Recherche()	{
		
		return (RechercheGroupe_Recherche);
	}

	public String getRechercheGroupe_Modifier()	{
		
		return (RechercheGroupe_Modifier);
	}

	public String getRechercheReservation_DateArrivee()	{
		
		return (RechercheReservation_DateArrivee);
	}

	public String getRechercheReservation_DateDepart()	{
		
		return (RechercheReservation_DateDepart);
	}

	public String getRechercheReservation_NomClient()	{
		
		return (RechercheReservation_NomClient);
	}

	public String getRechercheReservation_PrenomClient()	{
		
		return (RechercheReservation_PrenomClient);
	}

	public String getRechercheReservation_NomGroupe()	{
		
		return (RechercheReservation_NomGroupe);
	}

	public String getRechercheReservation_Recherche()	{
		
		return (RechercheReservation_Recherche);
	}

	public String getRechercheReservation_Modifier()	{
		
		return (RechercheReservation_Modifier);
	}

	public String getRechercheUtilisateur_NomUtilisateur()	{
		
		return (RechercheUtilisateur_NomUtilisateur);
	}

	public String getRechercheUtilisateur_Nom()	{
		
		return (RechercheUtilisateur_Nom);
	}

	public String getRechercheUtilisateur_Prenom()	{
		
		return (RechercheUtilisateur_Prenom);
	}

	public String getRechercheUtilisateur_Groupe()	{
		
		return (RechercheUtilisateur_Groupe);
	}

	public String getRechercheUtilisateur_Recherche()	{
		
		return (RechercheUtilisateur_Recherche);
	}

	/**
	 * Returns Utilisateur_Modifier, declared among the user search fields even though its name has
	 * no Recherche prefix.
	 */
	public String getUtilisateur_Modifier()	{
		
		return (Utilisateur_Modifier);
	}

	/**
	 * The only Recherche tab getter with an underscore in its name; it returns the label that
	 * marks l.
	 */
	public String getRecherche_Ville()	{
		
		return (Recherche_Ville);
	}

	public String getRechercheVille_NomVille()	{
		
		return (RechercheVille_NomVille);
	}

	public String getRechercheVille_Recherche()	{
		
		return (RechercheVille_Recherche);
	}

	/**
	 * Returns RechercheVille_Province, whose text is "Nom province"; getRechercheVille_NomPays
	 * likewise returns "Nom pays".
	 */
	public String getRechercheVille_NomProvince()	{
		
		return (RechercheVille_Province);
	}

	public String getRechercheVille_NomPays()	{
		
		return (RechercheVille_Pays);
	}

	public String getRechercheVille_Modifier()	{
		
		return (RechercheVille_Modifier);
	}

	/**
	 * Returns RechercheVille_UtiliserPourAjoutClient; the getter drops the Recherche prefix.
	 */
	public String getVilleUtiliserPourAjoutClient() {
		
		return (RechercheVille_UtiliserPourAjoutClient);
	}

	public String getVilleUtiliserPourModifierClient() {
		
		return (RechercheVille_UtiliserPourModifClient);
	}

	/**
	 * Returns a literal rather than a field, all lower case, unlike the other labels; it differs
	 * from "Rafraichir" returned by getRapportArrivDepartRefresh.
	 */
	public String getPlanActualiser() {
		
		return ("reactualiser");
	}

	/**
	 * Returns the same literal as getReceptionClientModifierChoisirUneVille. Being separate
	 * methods, either can change alone.
	 */
	public String getReceptionClientAjouterChoisirUneVille() {

		return ("Choisir une ville");
	}

	public String getReceptionClientModifierChoisirUneVille() {
		
		return ("Choisir une ville");
	}

	/**
	 * A relative path with a forward slash. The caller decides what it is resolved against, so
	 * moving the help file means changing this string and keeping it relative to that base.
	 */
	public String getNomFichierAide() {
		
		return ("aide/aide-fr.xml");
	}
	
	/**
	 * Private, so the instance field's initializer is the only place that calls it, once per class
	 * initialization. Locale.setDefault changes the default for the whole virtual machine, which
	 * affects date and number formatting everywhere. If a security manager refuses the change, the
	 * exception aborts class initialization, and later uses of the class then fail with
	 * NoClassDefFoundError.
	 */
	private Francais()	{
		
		Locale.setDefault(new Locale("fr", "CA"));
	}
	
	/**
	 * Returns a literal, not a field. It is a different word from the "reactualiser" returned by
	 * getPlanActualiser.
	 */
	public String getRapportArrivDepartRefresh() {
		
		return ("Rafraichir");
	}
}
