/*
 * Tests the reception client forms end to end, driving the main window as a user would: helpers
 * open the reception window once, switch tabs, pick table rows and fill fields, and each test then
 * reads the database through the CRUD classes. Every test makes a new city with a unique name, so
 * searches return only that test's rows. The flows covered are adding a client with a city picked
 * in the city search, modifying a client found by search and then cancelling, and adding two
 * clients in a row. ouvrirReception must run before any helper that reads the main view.
 */
package controler.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static view.vueAjoutClient.AjoutClientTest.ajouterALaListe;
import static outil.Dialogues.appuyer;

import commander.Commander;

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
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import tool.regEx.Adresse;
import view.OngletDeGauche;
import view.Vue;
import view.FactoryPrincipale.PrincipaleReceptionFactory;
import view.tool.jEasyTable.JEasyScrollTableTest;
import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueRechercheClient.VueRechercheClient;
import view.vueRechercheVille.VueRechercheVille;

public class ControlerAjoutClientTest {

	private static final Language lang = Francais.getInstance();

	/**
	 * Ouvre la fenêtre de la réception comme après la connexion d'un utilisateur RECEPTION.
	 */
	public static void ouvrirReception() throws Exception {
		// This call comes before the early return, so it runs for every test, while the window
		// setup below runs only once per Commander instance.
		Dialogues.surveiller();
		Commander commander = Commander.getInstance();
		// An existing main view means an earlier test already built the window, so it is not built
		// again.
		if (commander.getVuePrincipale() != null)
			return;
		// Setup runs in this order: language, then window, then the reception factory.
		commander.setLanguage(lang);
		commander.initFenetre();
		commander.setFactory(new PrincipaleReceptionFactory());
	}

	public static Connection connexion() throws Exception {
		return Commander.getInstance().getConnectionBD();
	}

	/**
	 * Selects the top tab, then the side tab, by their labels and returns the view shown there.
	 */
	public static Vue afficher(String onglet, String sousOnglet) throws Exception {
		return Commander.getInstance().getVuePrincipale().setSelectedTab(onglet, sousOnglet);
	}

	public static Vue ongletChoisi() throws Exception {
		// The selected top tab is cast to OngletDeGauche, and its selected side component is
		// returned as the view.
		OngletDeGauche gauche = (OngletDeGauche) Commander.getInstance().getVuePrincipale().getSelectedComponent();
		return (Vue) gauche.getSelectedComponent();
	}

	/**
	 * Des lettres qui changent à chaque appel, pour des noms que seul ce test a faits.
	 */
	public static String unique() {
		// Writes nanoTime in base 26, least significant digit first, as letters A to Z; for
		// example, n = 27 gives 27 % 26 = 1 for 'B', then n = 1 gives 'B' again, then n = 0 stops,
		// which yields "BB".
		String lettres = "";
		for (long n = System.nanoTime(); n > 0; n /= 26)
			lettres += (char) ('A' + n % 26);
		return lettres;
	}

	public static Ville nouvelleVille() throws Exception {
		VilleCrud villeCrud = new VilleCrud(connexion());
		// The id is taken from the sequence and put into the Ville before create, so callers can
		// use getville_p_id to find the row afterwards.
		Ville ville = new Ville(villeCrud.getNewSequenceId(), "VILLE " + unique(), "QUEBEC", "CANADA");
		villeCrud.create(ville);
		return ville;
	}

	/**
	 * Choisit la ligne de la table qui montre ce numéro.
	 */
	public static void choisirLigne(Vue vue, int numero) {
		List<JLabel> cellules = new ArrayList<JLabel>();
		Dialogues.chercher(vue, JLabel.class, cellules);
		// Every label whose text equals the number is clicked, not only the first one.
		for (JLabel cellule : cellules)
			if (cellule.getText().equals(String.valueOf(numero)))
				JEasyScrollTableTest.cliquer(cellule);
	}

	/**
	 * Recherche › Ville : cherche la ville, la choisit et la passe au formulaire client par ce
	 * bouton.
	 */
	public static void utiliserVille(Ville ville, String bouton) throws Exception {
		// Runs Recherche › Ville: fill in the name, search, select the city's row by its id, then
		// press the button that sends the city back to the calling form.
		VueRechercheVille recherche = (VueRechercheVille) afficher(lang.getPrincipaleRecherche(), lang.getRecherche_Ville());
		recherche.setTextFieldVille(ville.getVille_nom());
		appuyer(recherche, lang.getRechercheVille_Recherche());
		choisirLigne(recherche, ville.getville_p_id());
		appuyer(recherche, bouton);
	}

	/**
	 * Ajouter client depuis un formulaire vidé par Annuler ; rend Modifier client.
	 */
	private static ModifierClient ajouterClient(String nom, Ville ville, String telephone, String groupe) throws Exception {
		AjoutClient ajout = (AjoutClient) afficher(lang.getPrincipaleReception(), lang.getReceptionClientAjouter());
		// Annuler empties the form first, so fields left over from an earlier test do not carry
		// into this client.
		appuyer(ajout, lang.getClientAnnuler());
		utiliserVille(ville, lang.getVilleUtiliserPourAjoutClient());
		ajout.setTxtNom(nom);
		ajout.setTxtPrenom("JEAN");
		ajout.setTxtAdresse("1 RUE DU LAC");
		ajout.setCodePostal("J1H 5N4");
		// The list index follows the values given here: 1 takes a phone number and 0 takes a group
		// name.
		ajouterALaListe(ajout, 1, telephone);
		ajouterALaListe(ajout, 0, groupe);
		appuyer(ajout, lang.getClientAjouter());
		// After Ajouter the selected view is Modifier client, which holds the new client's id.
		return (ModifierClient) ongletChoisi();
	}

	/**
	 * Reads the client's phone numbers back from the database, in the order the CRUD returns them.
	 */
	public static List<String> telephones(int client_id) throws Exception {
		List<String> numeros = new ArrayList<String>();
		for (Telephone telephone : new TelephoneCrud(connexion()).readByFk_client(client_id))
			numeros.add(telephone.getTelephone_numero());
		return numeros;
	}

	private static List<String> groupes(int client_id) throws Exception {
		List<String> noms = new ArrayList<String>();
		for (Groupe groupe : new GroupeCrud(connexion()).readByFk_client(client_id))
			noms.add(groupe.getGroupe_nom());
		return noms;
	}

	@Before
	public void ouvrir() throws Exception {
		ouvrirReception();
	}

	@Test
	public void ajouterUnClientAvecLaVilleChoisieEnRecherche() throws Exception {
		Ville ville = nouvelleVille();
		String nom = "TREMBLAY " + unique();

		AjoutClient ajout = (AjoutClient) afficher(lang.getPrincipaleReception(), lang.getReceptionClientAjouter());
		// Choisir une ville must open the city search tab, and using the city must bring back the
		// same AjoutClient instance with the city name filled in.
		appuyer(ajout, lang.getReceptionClientAjouterChoisirUneVille());
		assertTrue(ongletChoisi() instanceof VueRechercheVille);
		utiliserVille(ville, lang.getVilleUtiliserPourAjoutClient());
		assertSame(ajout, ongletChoisi());
		assertEquals(ville.getVille_nom(), ajout.getTxtVille());

		ajout.setTxtNom(nom);
		ajout.setTxtPrenom("MARIE EVE");
		ajout.setTxtAdresse("12 RUE PRINCIPALE");
		ajout.setCodePostal("J1H 5N4");
		ajouterALaListe(ajout, 1, "555-0100");
		ajouterALaListe(ajout, 0, "NOCES");
		appuyer(ajout, lang.getClientAjouter());

		ModifierClient modif = (ModifierClient) ongletChoisi();
		// The checks follow the stored rows: the client, its address, the address's city key, and
		// the phone and group rows.
		Client client = new ClientCrud(connexion()).readById(modif.getClient_id());
		assertEquals(nom, client.getClient_nom());
		assertEquals("MARIE EVE", client.getClient_prenom());
		Adresse adresse = new AdresseCrud(connexion()).readById(client.getAdresse_fk_id());
		assertEquals("12 RUE PRINCIPALE", adresse.getadresse_no_rue_app());
		assertEquals("J1H 5N4", adresse.getAdresse_codepostal());
		assertEquals(ville.getville_p_id(), adresse.getVille_fk_id());
		assertTrue(telephones(client.getClient_p_id()).contains("555-0100"));
		assertTrue(groupes(client.getClient_p_id()).contains("NOCES"));
		assertEquals(nom, modif.getTxtNom());
		assertEquals(ville.getVille_nom(), modif.getTxtVille());
	}

	@Test
	public void modifierUnClientTrouveEnRechercheEtAnnuler() throws Exception {
		Ville ville = nouvelleVille();
		Ville autreVille = nouvelleVille();
		String nom = "GAGNON " + unique();
		// The client is created through the form, so its id comes from the Modifier client view.
		int client_id = ajouterClient(nom, ville, "555-0101", "AMIS").getClient_id();

		VueRechercheClient recherche = (VueRechercheClient) afficher(lang.getPrincipaleRecherche(), lang.getRechercheClient());
		recherche.setTextFieldNom(nom);
		appuyer(recherche, lang.getRechercheClient_Recherche());
		// The result row is picked by the client id shown in the table.
		choisirLigne(recherche, client_id);
		appuyer(recherche, lang.getRechercheClient_Modifier());
		ModifierClient modif = (ModifierClient) ongletChoisi();
		assertEquals(client_id, modif.getClient_id());

		modif.setTxtNom(nom + " ROY");
		modif.setTxtPrenom("LUC");
		modif.setTxtAdresse("99 RUE NEUVE");
		modif.setCodePostal("J1H 1A1");
		// The city is changed through the search with the Modifier client button label, which must
		// return to the same modif form.
		appuyer(modif, lang.getReceptionClientModifierChoisirUneVille());
		assertTrue(ongletChoisi() instanceof VueRechercheVille);
		utiliserVille(autreVille, lang.getVilleUtiliserPourModifierClient());
		assertSame(modif, ongletChoisi());
		ajouterALaListe(modif, 1, "555-0102");
		ajouterALaListe(modif, 0, "GOLF");
		appuyer(modif, lang.getClientMettreAJour());

		Client client = new ClientCrud(connexion()).readById(client_id);
		assertEquals(nom + " ROY", client.getClient_nom());
		assertEquals("LUC", client.getClient_prenom());
		Adresse adresse = new AdresseCrud(connexion()).readById(client.getAdresse_fk_id());
		assertEquals("99 RUE NEUVE", adresse.getadresse_no_rue_app());
		assertEquals("J1H 1A1", adresse.getAdresse_codepostal());
		assertEquals(autreVille.getville_p_id(), adresse.getVille_fk_id());
		// containsAll is used because the update keeps the first phone and group and adds the new
		// ones.
		assertTrue(telephones(client_id).containsAll(List.of("555-0101", "555-0102")));
		assertTrue(groupes(client_id).containsAll(List.of("AMIS", "GOLF")));
		assertEquals(autreVille.getVille_nom(), modif.getTxtVille());

		// Annuler : rien n'est écrit, le formulaire est vidé
		modif.setTxtPrenom("PAUL");
		// Annuler writes nothing: the stored first name stays LUC although PAUL was typed, and the
		// form resets to client id 0 with an empty first name.
		appuyer(modif, lang.getClientAnnuler());
		assertEquals("LUC", new ClientCrud(connexion()).readById(client_id).getClient_prenom());
		assertEquals(0, modif.getClient_id());
		assertEquals("", modif.getTxtPrenom());
	}

	@Test
	public void ajouterApresUnClientMontreDansModifierClient() throws Exception {
		// Two clients are added back to back, and Modifier client must then hold only the second
		// client's single phone.
		Ville ville = nouvelleVille();
		ajouterClient("PREMIER " + unique(), ville, "555-0103", "CHORALE");
		ModifierClient modif = ajouterClient("SECOND " + unique(), ville, "555-0104", "HOCKEY");
		int second = modif.getClient_id();

		assertEquals(1, modif.getCountTelephone());
		// Mettre à jour must store only the second client's own phone and group, not the first
		// client's.
		appuyer(modif, lang.getClientMettreAJour());
		assertEquals(List.of("555-0104"), telephones(second));
		assertEquals(List.of("HOCKEY"), groupes(second));
	}
}
