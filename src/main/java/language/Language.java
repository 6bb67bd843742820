package language;

/**
 * Display text for the interface, one implementation per language. Every method takes no argument,
 * so each implementation fixes all its labels for one language. Adding a method here forces every
 * implementation to provide it.
 */
public interface Language
{
    /* Fenetre deconnexion */
    String getFenetreDeconnexion();

    /* Bouton Oui et Non */
    String getAnswerOui();

    String getAnswerNon();

    /* Nom du fichier d'aide a afficher */
    String getNomFichierAide();

    /* Fenetre Tableau */
    String getConnexionTab();

    String getConnexionUtilisateur();

    String getConnexionMotdepasse();

    String getConnexionOk();

    String getConnexionAnnuler();

    String getErreur_Connexion_Titre();

    String getErreur_Connexion();

    String getErreur_Confirmation();

    /* Popup Facture Paiement */
    String getPopupFacturePaiementMontantPresent();

    String getPopupFacturePaiementMontantTotal();

    String getPopupFacturePaiementMontantRestant();

    String getPopupFacturePaiementMontantPayer();

    String getPopupFacturePaiementValidMontant();

    String getPopupFacturePaiementMethodepaiement();

    String getPopupFacturePaiementOk();

    String getPopupFacturePaiementCancel();

    /* Popup Retour*/
    String getInformationRetour();

    /* La fenetre de gestion des articles */
    String getGestionArticle_Ajouter();

    String getGestionArticle_Modifier();

    String getGestionArticle_Annuler();

    String getGestionArticle_Categorie();

    String getGestionArticle_Code();

    String getGestionArticle_Description();

    String getGestionArticle_Taxable();

    String getGestionArticle_Actif();

    /* La fenetre de gestion des constantes */
    String getGestionConstante_NumeroTPS();

    String getGestionConstante_NumeroTVQ();

    String getGestionConstante_Neq();

    String getGestionConstante_MessageFacture();

    String getGestionConstante_Enregistrer();

    String getGestionConstante_Annuler();

    /* La fenetre de gestion des taxes */
    String getGestionTaxes_TPS();

    String getGestionTaxes_TVQ();

    String getGestionTaxes_Hebergement();

    String getGestionTaxes_Enregistrer();

    String getGestionTaxes_Annuler();

    /* La fenetre de gestion des Utilisateurs */
    String getGestionUtilisateur_ResetPassWord();

    String getGestionUtilisateur_NomUtilisateur();

    String getGestionUtilisateur_GroupeUtilisateur();

    String getGestionUtilisateur_EmployeRattache();

    String getGestionUtilisateur_Actif();

    String getGestionUtilisateur_Ajouter();

    String getGestionUtilisateur_Modifier();

    String getGestionUtilisateur_Annuler();

    String getGestionUtilisateur_nomEmploye();

    String getGestionUtilisateur_prenomEmploye();

    String getGestionUtilisateur_commentaireEmploye();

/****************************************************** Recherche *************************************************************/

    /* La fenetre de recherche des articles */
    String getRechercheArticle_Code();

    String getRechercheArticle_Description();

    String getRechercheArticle_Taxable();

    String getRechercheArticle_Actif();

    String getRechercheArticle_NomCategorie();

    String getRechercheArticle_Recherche();

    String getRechercheArticle_Modifier();

    /**
     * Array getters return several labels in one call. Because every language implements the same
     * method, the length and order of each array must agree across implementations for callers to
     * treat them alike.
     */
    String[] getRechercheArticleColonne();

    /* La fenetre de recherche des chambres */
    String getRechercheChambre_DateArrivee();

    String getRechercheChambre_DateDepart();

    String getRechercheChambre_Etage();

    String getRechercheChambre_Lits();

    String getRechercheChambre_AvantArriere();

    String getRechercheChambre_Recherche();

    String getRechercheChambre_Modifier();

    /**
     * Same rule as for the other array getters: entry count and order must match in every
     * language.
     */
    String[] getRechercheChambreColonne();

    /* La fenetre de recherche des clients */
    String getRechercheClient_Nom();

    String getRechercheClient_Prenom();

    String getRechercheClient_Telephone();

    String getRechercheClient_Adresse();

    String getRechercheClient_Ville();

    String getRechercheClient_Province();

    String getRechercheClient_Pays();

    String getRechercheClient_Recherche();

    String getRechercheClient_Modifier();

    String getRechercheclientCreerfacture();

    String[] getRechercheClientColonne();


    /* La fenetre de recherche des factures */
    String getRechercheFacture_Numero();

    String getRechercheFacture_NomClient();

    String getRechercheFacture_PrenomClient();

    String getRechercheFacture_NumeroFermeture();

    String getRechercheFacture_Date();

    String getRechercheFacture_Recherche();

    String getRechercheFacture_Modifier();

    String[] getRechercheFactureColonne();

    /* La fenetre de recherche des fermetures */
    String getRechercheFermeture_Numero();

    String getRechercheFermeture_Date();

    String getRechercheFermeture_NomEmploye();

    String getRechercheFermeture_PrenomEmploye();

    String getRechercheFermeture_NumeroDepot();

    String getRechercheFermeture_Recherche();

    String getRechercheFermeture_Modifier();

    String[] getRechercheFermetureColonne();

    /* La fenetre de recherche des groupes */
    String getRechercheGroupe_NomGroupe();

    String getRechercheGroupe_NomClient();

    String getRechercheGroupe_PrenomClient();

    String getRechercheGroupe_Recherche();

    String getRechercheGroupe_Modifier();

    String[] getRechercheGroupeColonne();

    /* La fenetre de recherche des reservations */
    String getRechercheReservation_DateArrivee();

    String getRechercheReservation_DateDepart();

    String getRechercheReservation_NomClient();

    String getRechercheReservation_PrenomClient();

    String getRechercheReservation_NomGroupe();

    String getRechercheReservation_Recherche();

    String getRechercheReservation_Modifier();

    String[] getRechercheReservationColonne();

    /* La fenetre de recherche des utilisateurs */
    String getRechercheUtilisateur_NomUtilisateur();

    String getRechercheUtilisateur_Nom();

    String getRechercheUtilisateur_Prenom();

    String getRechercheUtilisateur_Groupe();

    String getRechercheUtilisateur_Recherche();

    /**
     * Belongs to the user search group even though its name lacks the Recherche prefix.
     */
    String getUtilisateur_Modifier();

    String[] getRechercheUtilisateurColonne();

    /* La fenetre de recherche des villes */

    String getRecherche_Ville();

    String getRechercheVille_NomVille();

    String getRechercheVille_NomProvince();

    String getRechercheVille_NomPays();

    String getRechercheVille_Modifier();

    String getRechercheVille_Recherche();

    String[] getRechercheVilleColonne();




    /****************************************************** Principale *************************************************************/

    String getPrincipalePlan();

    String getPrincipaleReception();

    String getPrincipaleRecherche();

    String getPrincipaleRapport();

    String getPrincipaleGestion();

    /******************************************** plan ***************************************************/

    String getPlanAjouter();

    String getPlanEt();

    String getPlanAu();

    String getPlanChambrepour();

    String getPlanSelectionnerClient();

    String getPlanActualiser();

    /******************************************** Reception ***************************************************/
    /* la fenêtre des factures */
    String getReceptionFacture();

    /* bouton de la colonne 1 */
    String[] getFactureColumn1();

    /* bouton de la colonne 2 */
    String[] getFactureColumn2();

    /* champ client */

    String getFactureAdresse();

    String getFactureVille();

    String getFacturePays();

    String getFactureProvince();

    String getFactureCommentaire();

    String getFacturePrenom();

    String getFactureNom();

    String getFactureTelephone();

    String getFactureCodePostal();

    /* tableau reservation */

    String getFactureReservation();

    /* tableau vente */

    String getFactureVente();

    /* tableau total */

    String getFactureTotal();

    /* champ particularite */

    String getFactureParticularite();

    /* bouton de sélection de la réservation */

    String getFactureSelection();

    /* bouton annuler */

    String getFactureAnnuler();

    /* bouton checkin */

    String getFactureCheckin();

    /* bouton checkout */

    String getFactureCheckout();

    /* bouton paiement */

    String getFacturePaiement();

    /* bouton imprimer */

    String getFactureImprimer();

    /* champ client pour le titre de la bordure */

    String getFactureFieldClient();

    /* bouton enregistrer */

    String getFactureEnregistrer();


    /* bouton créer vente */

    String getFactureCreerVente();

    ///////// La fenetre client

    String getReceptionClientAjouter();

    String getReceptionClientModifier();

    String getReceptionClientAjouterChoisirUneVille();

    String getReceptionClientModifierChoisirUneVille();

    /* les champs de cette fenetre */

    String getClientAdresse();

    String getClientVille();

    String getClientCodePostal();

    String getClientNumeroTelephone();

    String getClientCommentaire();

    String getClientPrenom();

    String getClientNom();

    String getClientGroupe();

    /* les boutons de cette fenetre */

    String getClientAjouter();

    String getClientMettreAJour();

    String getClientAnnuler();

    ///////// La fenetre ville

    String getReceptionVilleAjouter();

    String getReceptionVilleModifier();

    /* les champs de cette fenetre */

    String getVilleVille();

    String getVilleProvince();

    String getVillePays();

    /* les boutons de cette fenetre */

    String getVilleAjouter();

    String getVilleModifier();

    String getVilleAnnuler();

    String getVilleUtiliserPourAjoutClient();

    String getVilleUtiliserPourModifierClient();

    /******************************************** Recherche ***************************************************/

    String getRechercheClient();

    String getRechercheChambre();

    String getRechercheReservation();

    String getRechercheFacture();

    String getRechercheFermeture();

    String getRechercheGroupe();

    String getRechercheUtilisateur();

    String getRechercheArticPromo();

    /******************************************** Rapport ***************************************************/

    String getRapportArrivDepart();

    /*colonne contre la table*/

    String[] getRapportArrivDepartColumn();

    /*le filechooser*/

    String getRapportArrivDepartDate();

    /*le bouton imprimer*/

    String getRapportArrivDepartImprimer();

    /*le bouton refresh*/

    String getRapportArrivDepartRefresh();

    /*le bouton checkin*/

    String getRapportArrivDepartCheckin();

    /*le bouton checkout*/

    String getRapportArrivDepartCheckout();

    //la fenetre fermeture

    String getRapportFermeture();

    /*les trois colonnes possibles*/

    String[] getRapportFermetureColumn1();

    /**
     * One of three alternative column sets; each implementation must supply all three.
     */
    String[] getRapportFermetureColumn2();

    String[] getRapportFermetureColumn3();

    /*le filechooser*/

    String getRapportFermetureFactureFermees();

    /*les différents types de sommaire*/

    String getRapportFermetureSommaire();

    String getRapportFermetureTotal();

    /*bouton imprimer*/

    String getRapportFermetureImprimer();

    /*bouton selection*/

    String getRapportFermetureSelection();

    /*bouton annuler*/

    String getRapportFermetureAnnuler();

    /*bouton fermer*/

    String getRapportFermetureFermer();

    /*la fenetre depot*/

    String getRapportDepot();

    /*les trois colonnes possibles*/

    String[] getRapportDepotColumn1();

    /**
     * One of three alternative column sets, as for the closing report; all three are required in
     * every language.
     */
    String[] getRapportDepotColumn2();

    String[] getRapportDepotColumn3();

    /*le filechooser*/

    String getRapportDepotFermetureFermees();

    /*les différents types de sommaire*/

    String getRapportDepotSommaire();

    String getRapportDepotTotal();

    /*bouton imprimer*/

    String getRapportDepotImprimer();

    /*bouton selection*/

    String getRapportDepotSelection();

    /*bouton annuler*/

    String getRapportDepotAnnuler();

    /*bouton fermer*/

    String getRapportDepotFermer();

    /*la fenetre facture*/

    String getRapportFacture();

    /*les colonnes de la table*/

    String[] getRapportFactureColumn();

    /*le filechooser*/

    String getRapportFactureDate();

    /*le bouton promotion*/

    String getRapportFacturePromotion();

    /*le bouton imprimer*/

    String getRapportFactureImprimer();

    /*le bouton rechercher*/

    String getRapportFactureRechercher();

    //fenetre statistique

    String getRapportStatistique();

    /*le label "De" pour le filechooser*/

    String getRapportStatistiqueDe();

    /*le label "à" pour le filechooser*/

    String getRapportStatistiqueA();

    /*bouton moyenne*/

    String getRapportStatistiqueMoyenne();

    /*bouton imprimer*/

    String getRapportStatistiqueImprimer();

    /******************************************** Gestion ***************************************************/

    /* La fenetre d'ajout d'article de promotion */
    String getGestionAjouterArticPromo();

    /**
     * Edit counterpart of the promotion article window title above; both titles are needed for the
     * one window.
     */
    String getGestionModifierArticPromo();

    String getGestionAjouterUtilisateur();

    String getGestionModifierUtilisateur();

    String getGestionConstantes();

    String getGestionTaxes();


}
