/*
 * Tests the invoice view end to end. Invoices are opened the way a user opens them, through the
 * client search (Créer facture) or the invoice search (Modifier); buttons are pressed and the
 * database is then read through the CRUD classes. Clients, cities, articles and reservations are
 * inserted directly with random names, so each search finds only the current test's rows; rooms
 * 9601 and 9602 are created on first use and reused after that. ouvrirFenetre clears any earlier
 * Commander, builds one reception window for the whole class and sets the shared connection, so
 * every helper depends on it having run.
 */
package controler.facture;

import static outil.Dialogues.appuyer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import commander.Commander;

import database.crud.ArticleCrud;
import database.crud.ChambreCrud;
import database.crud.ClientCrud;
import database.crud.EncaissementCrud;
import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.crud.GroupeCrud;
import database.crud.ModePaiementCrud;
import database.crud.TaxeCrud;
import database.crud.TelephoneCrud;
import database.crud.VilleCrud;
import database.crud.AdresseCrud;
import database.crud.reservation.ReservationCrud;
import database.crud.reservation.ReservationGroupeCrud;
import database.crud.reservation.ReservationIndividuCrud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.crud.vente.VenteCrud;
import database.dataset.Article;
import database.dataset.Chambre;
import database.dataset.Client;
import database.dataset.Encaissement;
import database.dataset.Facture;
import database.dataset.Groupe;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.dataset.Telephone;
import database.dataset.Vente_article;
import database.dataset.Ville;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import language.Francais;
import language.Language;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import outil.Dialogues;

import tool.regEx.Adresse;

import view.OngletDeGauche;
import view.FactoryPrincipale.PrincipaleReceptionFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.tool.jEasyTable.JEasyScrollTableTest;
import view.tool.moneyField.JMoneyField;
import view.vueFacture.VueFacture;
import view.vuePlan.vueChambrePanel.ChambrePanel;
import view.vueRechercheClient.VueRechercheClient;
import view.vueRechercheFacture.VueRechercheFacture;
import view.vueSelectorDateChambre.SelecteurDateChambre;

/**
 * Réception › Facture, ouverte comme le programme l'ouvre (Recherche › Client › Créer facture,
 * Recherche › Facture › Modifier), ses boutons pressés, la base lue ensuite.
 */
public class ControlerFactureTest {

	private static Language lang = Francais.getInstance();
	private static Connection connection;
	private static Random hasard = new Random();
	/**
	 * Fixed when the class loads; every reservation, date and expected text below is computed from
	 * it, with 86400000 ms per day.
	 */
	private static Date aujourdhui = new Date(System.currentTimeMillis());

	@BeforeClass
	public static void ouvrirFenetre() throws Exception {
		Dialogues.surveiller();
		// Drops any Commander left by another test class, so this class builds its own window and
		// connection.
		Commander.clearInstance();
		Commander.getInstance().setLanguage(lang);
		Commander.getInstance().initFenetre();
		Commander.getInstance().setFactory(new PrincipaleReceptionFactory());
		connection = Commander.getInstance().getConnectionBD();
	}

	@Before
	public void surveiller() {
		// Repeated before each test, not only once for the class.
		Dialogues.surveiller();
	}

	@Test
	public void creerFactureLaLieAuClientALaDerniereFermetureEtALaDerniereTaxe() throws Exception {
		String nom = nomUnique();
		int client = creerClient(nom);
		VueFacture vue = creerFacture(nom);

		Facture facture = new FactureCrud(connection).readById(vue.getFacture_id());
		// The stored invoice must point to the client found by name and to the newest closing and
		// tax rows at the time of the check.
		assertEquals(client, facture.getClient_fk_id());
		assertEquals(new FermetureCrud(connection).getLastFermeture().getfermeture_p_id(), facture.getFermeture_fk_id());
		assertEquals(new TaxeCrud(connection).readLast().getTaxe_p_id(), facture.getTaxe_fk_id());
		assertEquals(nom, vue.getNom());
	}

	@Test
	public void enregistrerGardeLesVentesLesDatesEtLeGroupeEtRemetLOnglet() throws Exception {
		String nom = nomUnique();
		int client = creerClient(nom);
		Groupe groupe = new Groupe(new GroupeCrud(connection).getNewSequenceId(), client, "GR" + nom);
		new GroupeCrud(connection).create(groupe);
		String article = creerArticle();
		int facture = creerFacture(nom).getFacture_id();
		// The reservation is attached before the invoice is reopened, so the view loads it as row
		// 0 of the reservation table.
		int reservation = reserver(facture, chambre(9602)).getReservation_fk_id();
		VueFacture vue = ouvrirFacture(nom, facture);
		OngletDeGauche onglet = (OngletDeGauche) vue.getParent();
		// A freshly opened tab is not marked as modified; the edits below must set the flag, and
		// Enregistrer must clear it.
		assertFalse(onglet.getModifiedTab());

		appuyer(vue, lang.getFactureCreerVente());
		// Row 0 of the sales table created by Créer vente gets the article code, price 4.50 and
		// quantity 3, and row 0 of the reservation table gets price 80.00.
		vue.setArticleValueAtTableVente(0, article);
		vue.setPrixValueAtTableVente(0, new BigDecimal("4.50"));
		vue.setNombreValueAtTableVente(0, 3);
		vue.setPrixValueAtTableReservation(0, new BigDecimal("80.00"));
		// The end date moves to three days after today: today + 3 * 86400000 ms.
		vue.setDateFinValueAtTableReservation(0, new Date(aujourdhui.getTime() + 3 * 86400000L).toString());
		// The first combo box is used as the group selector, and the group created above is chosen
		// by its name.
		chercher(vue, JComboBox.class).get(0).setSelectedItem(groupe.getGroupe_nom());
		// Only enabled text areas are set, on the Swing thread, to fill in the invoice comment.
		for (JTextArea zone : chercher(vue, JTextArea.class))
			if (zone.isEnabled())
				SwingUtilities.invokeAndWait(() -> zone.setText("chambre calme"));
		assertTrue(onglet.getModifiedTab());

		appuyer(vue, lang.getFactureEnregistrer());

		assertFalse(onglet.getModifiedTab());
		Vente_article vente = new VenteArticleCrud(connection).readById(vue.get_VenteIdItem(0));
		assertEquals(article, new ArticleCrud(connection).readById(vente.getArticle_fk_id()).getArticle_code());
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, and
		// 80 against 80.00 would fail with equals.
		assertEquals(0, new BigDecimal("4.50").compareTo(vente.getVente_prix()));
		assertEquals(3, vente.getVente_article_quantite());
		assertEquals(0, new BigDecimal("80").compareTo(new VenteCrud(connection).readById(vue.get_ReservationVenteIdItem(0)).getVente_prix()));
		assertEquals(new Date(aujourdhui.getTime() + 3 * 86400000L).toString(), new ReservationCrud(connection).readById(reservation).getReservation_fin().toString());
		assertEquals(groupe.getgroupe_p_id(), new ReservationGroupeCrud(connection).readById(reservation).getGroupe_fk_id());
		assertEquals("chambre calme", new FactureCrud(connection).readById(facture).getFacture_commentaire());

		// Creating another invoice replaces the view's content and leaves the tab unmarked.
		creerFacture(nom);
		assertFalse(onglet.getModifiedTab());
	}

	@Test
	public void checkinPuisCheckoutChangentLeStatusMontreAuPlan() throws Exception {
		String nom = nomUnique();
		creerClient(nom);
		int facture = creerFacture(nom).getFacture_id();
		Chambre chambre = chambre(9601);
		Location_chambre location = reserver(facture, chambre);
		ReservationCrud reservationCrud = new ReservationCrud(connection);
		try {
			VueFacture vue = ouvrirFacture(nom, facture);
			// With the first checkbox ticked, Checkin moves the reservation from status 2 to 3,
			// which shows red on the plan; Checkout then moves it to 4, which shows yellow.
			chercher(vue, JCheckBox.class).get(0).setSelected(true);
			appuyer(vue, lang.getFactureCheckin());
			assertEquals(3, reservationCrud.readById(location.getReservation_fk_id()).getStatus_fk_id());
			assertEquals(Color.red, couleurAuPlan(chambre));

			appuyer(vueFacture(), lang.getFactureCheckout());
			assertEquals(4, reservationCrud.readById(location.getReservation_fk_id()).getStatus_fk_id());
			assertEquals(Color.yellow, couleurAuPlan(chambre));
		} finally {
			// Le plan montre la première réservation du jour de la chambre : celle-ci s'en va.
			new LocationChambreCrud(connection).destroy(location);
			// The reservation is removed after its location, which refers to it by key.
			reservationCrud.destroy(reservationCrud.readById(location.getReservation_fk_id()));
		}
	}

	@Test
	public void uneDeuxiemeFactureOuverteNeToucheQueSesLignes() throws Exception {
		String nomA = nomUnique();
		creerClient(nomA);
		int factureA = creerFacture(nomA).getFacture_id();
		// Both clients' reservations use the same room 9602.
		int reservationA = reserver(factureA, chambre(9602)).getReservation_fk_id();
		String nomB = nomUnique();
		int clientB = creerClient(nomB);
		int factureB = creerFacture(nomB).getFacture_id();
		int reservationB = reserver(factureB, chambre(9602)).getReservation_fk_id();

		ouvrirFacture(nomA, factureA);
		VueFacture vue = ouvrirFacture(nomB, factureB);
		// With A opened first and B opened second in the same view, the list must hold only B's
		// single entry.
		assertEquals(1, chercher(vue, JList.class).get(0).getModel().getSize());
		Dialogues.messages.clear();
		chercher(vue, JCheckBox.class).get(0).setSelected(true);
		appuyer(vue, lang.getFactureCheckin());
		appuyer(vue, lang.getFactureEnregistrer());

		// No dialog text may appear during checkin and save.
		assertEquals("", Dialogues.tout());
		// A's reservation keeps status 2 from reserver while B's moves to 3, A's sale still
		// belongs to invoice A, and B's reservation still belongs to client B.
		assertEquals(2, new ReservationCrud(connection).readById(reservationA).getStatus_fk_id());
		assertEquals(3, new ReservationCrud(connection).readById(reservationB).getStatus_fk_id());
		assertEquals(factureA, new VenteCrud(connection).readByfacture_fk(factureA).get(0).getFacture_fk_id());
		assertEquals(clientB, new ReservationIndividuCrud(connection).readById(reservationB).getClient_fk_id());
	}

	@Test
	public void paiementMontreLeSoldeEtGardeLEncaissementDansLeMode() throws Exception {
		String nom = nomUnique();
		creerClient(nom);
		VueFacture vue = factureAvecVente(nom);
		List<String> montants = new ArrayList<String>();

		Dialogues.repondreAvec(dialogue -> {
			// In the first payment dialog, field 0 is read as the total, field 3 receives 5.00 and
			// VISA is chosen as the mode.
			List<JMoneyField> champs = chercher(dialogue, JMoneyField.class);
			montants.add(champs.get(0).getText());
			champs.get(3).setText("5.00");
			chercher(dialogue, JComboBox.class).get(0).setSelectedItem("VISA");
			// Après l'événement « montré » du dialogue, qui remet sa valeur à zéro.
			SwingUtilities.invokeLater(() -> appuyer(dialogue, lang.getPopupFacturePaiementOk()));
		});
		appuyer(vue, lang.getFacturePaiement());
		Dialogues.repondreAvec(dialogue -> {
			// The second dialog only reads fields 1 and 2, taken as the amount paid and the
			// balance, and then cancels.
			List<JMoneyField> champs = chercher(dialogue, JMoneyField.class);
			montants.add(champs.get(1).getText());
			montants.add(champs.get(2).getText());
			SwingUtilities.invokeLater(() -> appuyer(dialogue, lang.getPopupFacturePaiementCancel()));
		});
		appuyer(vue, lang.getFacturePaiement());

		BigDecimal total = new BigDecimal(montants.get(0).replace("$", ""));
		assertTrue(total.signum() > 0);
		assertEquals("5.00$", montants.get(1));
		// The balance must equal the total minus 5.00; for example, a shown total of 40.00$
		// requires 35.00$.
		assertEquals(total.subtract(new BigDecimal("5.00")) + "$", montants.get(2));
		List<Encaissement> encaissements = new EncaissementCrud(connection).readByFk_facture(vue.getFacture_id());
		// Cancelling the second dialog adds nothing, so exactly one encaissement of 5.00 with the
		// VISA mode id must exist.
		assertEquals(1, encaissements.size());
		assertEquals(0, new BigDecimal("5.00").compareTo(encaissements.get(0).getEncaissement_montant()));
		assertEquals(new ModePaiementCrud(connection).readByNom("VISA").getmodedepaiement_p_id(), encaissements.get(0).getModedepaiement_fk_id());
	}

	@Test
	public void imprimerEcritLaFactureAvecLeClientLesLignesLesTotauxEtLeLogo() throws Exception {
		String nom = nomUnique();
		creerClient(nom);
		VueFacture vue = factureAvecVente(nom);
		File pdf = new File("facture_" + vue.getFacture_id() + ".pdf");
		// Any leftover file with this invoice's name is deleted first, so exists() proves that
		// this print wrote it.
		pdf.delete();
		// Room 203 gets a reservation on the invoice just for the print, and it is removed right
		// after so the room line can be checked in the PDF.
		Location_chambre location = reserver(vue.getFacture_id(), new ChambreCrud(connection).readByNumero(203));

		appuyer(vue, lang.getFactureImprimer());
		new LocationChambreCrud(connection).destroy(location);
		new ReservationCrud(connection).destroy(new ReservationCrud(connection).readById(location.getReservation_fk_id()));

		assertTrue(pdf.exists());
		PDDocument document = PDDocument.load(pdf);
		try {
			String texte = new PDFTextStripper().getText(document);
			// Expected text: the client name with its first name, the article label, 30.00$ from 3
			// * 10.00, today's room line, and at least one image on the first page.
			assertTrue(texte, texte.contains(nom + " PRENOM"));
			assertTrue(texte, texte.contains("Article " + nom));
			assertTrue(texte, texte.contains("30.00$"));
			assertTrue(texte, texte.contains(aujourdhui + " 203 Chambre"));
			assertFalse(((PDPage) document.getDocumentCatalog().getAllPages().get(0)).getResources().getImages().isEmpty());
		} finally {
			// The document is closed and the file deleted even when an assertion fails.
			document.close();
			pdf.delete();
		}
	}

	/**
	 * Une facture ouverte par Créer facture, avec une vente de 3 x 10.00$ enregistrée.
	 */
	private VueFacture factureAvecVente(String nom) throws Exception {
		// The article code is A followed by the name, so it is unique to this test.
		String article = creerArticle(nom);
		VueFacture vue = creerFacture(nom);
		appuyer(vue, lang.getFactureCreerVente());
		vue.setArticleValueAtTableVente(0, article);
		vue.setPrixValueAtTableVente(0, new BigDecimal("10.00"));
		vue.setNombreValueAtTableVente(0, 3);
		appuyer(vue, lang.getFactureEnregistrer());
		return vue;
	}

	private VueFacture creerFacture(String nom) throws Exception {
		VueRechercheClient recherche = (VueRechercheClient) Commander.getInstance().getVuePrincipale()
				.setSelectedTab(lang.getPrincipaleRecherche(), lang.getRechercheClient());
		recherche.setTextFieldNom(nom);
		appuyer(recherche, lang.getRechercheClient_Recherche());
		// Clicking cell (0, 0) selects the first result row; the unique name limits the results to
		// this client.
		JEasyScrollTableTest.cliquer(chercher(recherche, JEasyScrollTable.class).get(0).getComponentAt(0, 0));
		appuyer(recherche, lang.getRechercheclientCreerfacture());
		return vueFacture();
	}

	private VueFacture ouvrirFacture(String nom, int facture) throws Exception {
		VueRechercheFacture recherche = (VueRechercheFacture) Commander.getInstance().getVuePrincipale()
				.setSelectedTab(lang.getPrincipaleRecherche(), lang.getRechercheFacture());
		recherche.setTextFieldNomClient(nom);
		recherche.setTextFieldNumero("" + facture);
		appuyer(recherche, lang.getRechercheFacture_Recherche());
		JEasyScrollTableTest.cliquer(chercher(recherche, JEasyScrollTable.class).get(0).getComponentAt(0, 0));
		appuyer(recherche, lang.getRechercheFacture_Modifier());
		// Checks that Modifier opened the requested invoice before the view is returned.
		assertEquals(facture, vueFacture().getFacture_id());
		return vueFacture();
	}

	private VueFacture vueFacture() throws Exception {
		// Switching to Reception › Facture returns the view that currently holds the invoice.
		return (VueFacture) Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleReception(), lang.getReceptionFacture());
	}

	/**
	 * La couleur de la chambre au plan, pour le jour choisi au départ (aujourd'hui).
	 */
	private Color couleurAuPlan(Chambre chambre) throws Exception {
		SelecteurDateChambre plan = (SelecteurDateChambre) Commander.getInstance().getVuePrincipale()
				.setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		// Scans the plan panels for the room number, returns the background of the first opaque
		// label as the status colour, and returns null when the room is not on the plan.
		for (ChambrePanel panneau : chercher(plan, ChambrePanel.class))
			if (panneau.getID() == chambre.getChambre_numero())
				for (Component c : panneau.getComponents())
					if (((JLabel) c).isOpaque())
						return c.getBackground();
		return null;
	}

	/**
	 * Une réservation d'aujourd'hui à demain (status 2) et sa location sur la facture.
	 */
	private Location_chambre reserver(int facture, Chambre chambre) throws Exception {
		ReservationCrud reservationCrud = new ReservationCrud(connection);
		// Status 2 is the starting status here, and checkin later changes it to 3.
		Reservation reservation = new Reservation(reservationCrud.getNewSequenceId(), chambre.getChambre_p_id(), aujourdhui,
				new Date(aujourdhui.getTime() + 86400000L), "", 2);
		reservationCrud.create(reservation);
		Location_chambre location = new Location_chambre(new VenteCrud(connection).getNewSequenceId(), aujourdhui,
				new Time(System.currentTimeMillis()), BigDecimal.ZERO, facture, 1, reservation.getReservation_p_id());
		new LocationChambreCrud(connection).create(location);
		return location;
	}

	/**
	 * La chambre de ce numéro, créée au premier passage seulement : le plan n'en montre que 100.
	 */
	private Chambre chambre(int numero) throws Exception {
		ChambreCrud chambreCrud = new ChambreCrud(connection);
		try {
			// A SQLException from the lookup is treated as a missing room and leads to its
			// creation; later calls then find the row.
			return chambreCrud.readByNumero(numero);
		} catch (SQLException absente) {
			Chambre chambre = new Chambre(chambreCrud.getNewSequenceId(), 1, true, 1, "test facture", numero);
			chambreCrud.create(chambre);
			return chambre;
		}
	}

	private String creerArticle() throws Exception {
		return creerArticle(nomUnique());
	}

	private String creerArticle(String nom) throws Exception {
		ArticleCrud articleCrud = new ArticleCrud(connection);
		articleCrud.create(new Article(articleCrud.getNewSequenceId(), "A" + nom, "Article " + nom, true, 4, true));
		return "A" + nom;
	}

	/**
	 * Un client NOM PRENOM, avec adresse, ville et un téléphone (la recherche en montre un).
	 */
	private int creerClient(String nom) throws Exception {
		VilleCrud villeCrud = new VilleCrud(connection);
		AdresseCrud adresseCrud = new AdresseCrud(connection);
		ClientCrud clientCrud = new ClientCrud(connection);
		TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
		// Each client gets its own city, address and one phone.
		Ville ville = new Ville(villeCrud.getNewSequenceId(), "V" + nom, "QUEBEC", "CANADA");
		villeCrud.create(ville);
		Adresse adresse = new Adresse(adresseCrud.getNewSequenceId(), "12 RUE " + nom, ville.getville_p_id(), "H0H 0H0");
		adresseCrud.create(adresse);
		Client client = new Client(clientCrud.getNewSequenceId(), nom, nom + " PRENOM", adresse.getadresse_p_id(), "");
		clientCrud.create(client);
		telephoneCrud.create(new Telephone(telephoneCrud.getNewSequenceId(), 1, "5145550000", client.getClient_p_id()));
		return client.getClient_p_id();
	}

	private static String nomUnique() {
		// FACT followed by 10 random capitals, which gives 26^10 possible names.
		StringBuilder nom = new StringBuilder("FACT");
		for (int i = 0; i < 10; i++)
			nom.append((char) ('A' + hasard.nextInt(26)));
		return nom.toString();
	}

	/**
	 * Collects the components of the given type found under c through Dialogues.chercher, in the
	 * order it adds them.
	 */
	private static <T> List<T> chercher(Container c, Class<T> type) {
		List<T> trouves = new ArrayList<T>();
		Dialogues.chercher(c, type, trouves);
		return trouves;
	}
}
