/*
 * JUnit tests of the Plan tab seen by a receptionist. Before each test, a new Commander is built
 * with the reception layout, and a city, address and client are created. Tests seed reservations
 * through the CRUD classes or click calendar days and room blocks, press buttons by their label,
 * then check the database rows and the invoice view. The fields facture_id and reservations
 * collect what a test created, so fermer can delete it child rows first: rentals, sales, invoice,
 * individual reservations, reservations, client, address, city.
 */
package controler.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import commander.Commander;

import database.crud.AdresseCrud;
import database.crud.ClientCrud;
import database.crud.FactureCrud;
import database.crud.ReservationCrudGeneral;
import database.crud.VilleCrud;
import database.dataset.Client;
import database.dataset.Facture;
import database.dataset.Reservation;
import database.dataset.Reservation_individu;
import database.dataset.Ville;
import database.migration.SqlFactory;

import datechooser.beans.DateChooserPanel;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;

import language.Francais;
import language.Language;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;

import tool.regEx.Adresse;

import view.FactoryPrincipale.PrincipaleReceptionFactory;
import view.FactoryPrincipale.PrincipaleSpectateurFactory;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.tool.jEasyTable.JEasyScrollTableTest;
import view.vueFacture.VueFacture;
import view.vuePlan.vueChambrePanel.ChambrePanel;
import view.vueSelectorDateChambre.SelecteurDateChambre;

/**
 * L'onglet Plan d'un réceptionniste : les chambres redessinées pour la période choisie, les
 * chambres ajoutées à la facture ouverte, le passage à la recherche de client.
 */
public class ControlerPlanTest {

	private Language lang = Francais.getInstance();
	/**
	 * Taken from the Commander built in ouvrir. Every helper and cleanup query uses it.
	 */
	private Connection connection;
	/**
	 * Re-fetched whenever the layout factory changes, because the helpers search only inside this
	 * view.
	 */
	private SelecteurDateChambre plan;
	/** Un jour loin dans l'avenir (le calendrier des factures s'arrête en 2100), tiré au hasard, pour ne pas croiser les réservations des autres. */
	private LocalDate jour = LocalDate.of(2060, 1, 1).plusDays(new Random().nextInt(14000));
	/**
	 * The name carries the random day, so plan blocks can be matched to this client.
	 */
	private Client client;
	private int ville;
	/**
	 * Stays 0 unless ouvrirFacture ran. The cleanup queries then use key 0.
	 */
	private int facture_id = 0;
	/**
	 * Ids of reservations to delete: those seeded by reserver, plus those fermer finds through the
	 * invoice's rentals.
	 */
	private List<Integer> reservations = new ArrayList<Integer>();

	@Before
	public void ouvrir() throws Exception {
		Dialogues.surveiller();
		// Clearing the singleton gives each test a new window and state. The language is set
		// before initFenetre so the window is built with these labels.
		Commander.clearInstance();
		Commander.getInstance().setLanguage(lang);
		Commander.getInstance().initFenetre();
		Commander.getInstance().setFactory(new PrincipaleReceptionFactory());
		plan = (SelecteurDateChambre) Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		connection = Commander.getInstance().getConnectionBD();

		VilleCrud villeCrud = new VilleCrud(connection);
		AdresseCrud adresseCrud = new AdresseCrud(connection);
		ClientCrud clientCrud = new ClientCrud(connection);
		// Each create returns the key it stored, which links address, client and cleanup together.
		ville = villeCrud.create(new Ville(villeCrud.getNewSequenceId(), "PLANVILLE", "QC", "CA"));
		int adresse = adresseCrud.create(new Adresse(adresseCrud.getNewSequenceId(), "1 RUE DU PLAN", ville, "J0B 1A0"));
		client = new Client(clientCrud.getNewSequenceId(), "PLAN" + jour, "CLIENT", adresse, "");
		clientCrud.create(client);
	}

	@After
	public void fermer() throws Exception {
		// Reservation ids made through the invoice are read before the rental rows that reference
		// them are deleted.
		for (Map<String, Object> r : SqlFactory.query(connection, "SELECT reservation_fk_id FROM location_chambre INNER JOIN vente ON vente_p_id=location_chambre_p_fk_id WHERE facture_fk_id=" + facture_id))
			reservations.add((Integer) r.get("reservation_fk_id"));
		SqlFactory.exec(connection, "DELETE FROM location_chambre WHERE location_chambre_p_fk_id IN (SELECT vente_p_id FROM vente WHERE facture_fk_id=" + facture_id + ")");
		SqlFactory.exec(connection, "DELETE FROM vente WHERE facture_fk_id=" + facture_id);
		SqlFactory.exec(connection, "DELETE FROM facture WHERE facture_p_id=" + facture_id);
		SqlFactory.exec(connection, "DELETE FROM reservation_individu WHERE client_fk_id=" + client.getClient_p_id());
		for (int id : reservations)
			SqlFactory.exec(connection, "DELETE FROM reservation WHERE reservation_p_id=" + id);
		SqlFactory.exec(connection, "DELETE FROM client WHERE client_p_id=" + client.getClient_p_id());
		SqlFactory.exec(connection, "DELETE FROM adresse WHERE adresse_p_id=" + client.getAdresse_fk_id());
		SqlFactory.exec(connection, "DELETE FROM ville WHERE ville_p_id=" + ville);
		// Disposing the window keeps one test's frame from staying open in the next.
		Commander.getInstance().getFenetre().dispose();
	}

	@Test
	public void uneReservationSAfficheLeJourDuMilieuDeSonSejour() throws Exception {
		// The stay runs from day 0 to day 4, and day 2 is chosen so the plan is drawn from a day
		// strictly inside it.
		reserver(new Reservation_individu(0, 102, jour(0), jour(4), "", 2, client.getClient_p_id()));

		choisir(2, false);

		ChambrePanel chambre = chambre(102);
		// A reserved room shows an orange block whose first two labels hold the client's last and
		// first name.
		assertEquals(Color.orange, bloc(chambre).getBackground());
		assertEquals(client.getClient_nom(), ((JLabel) bloc(chambre).getComponent(0)).getText());
		assertEquals("CLIENT", ((JLabel) bloc(chambre).getComponent(1)).getText());
	}

	/**
	 * Deux jours qui se suivent puis un jour à part, choisis l'un après l'autre sur la même
	 * chambre : deux réservations, deux locations et deux lignes sur la facture. La chambre 101,
	 * cliquée puis décliquée sur la période, n'est pas réservée ; un second ajout ne réserve que
	 * son propre jour.
	 */
	@Test
	public void ajouterReserveChaqueSuiteDeJoursSurLaFactureOuverte() throws Exception {
		VueFacture facture = ouvrirFacture();
		// Days 0 and 1 form one period. Room 101 is clicked twice, which deselects it. Room 103 is
		// taken for that period, then again for day 3 alone.
		choisir(0, false);
		choisir(1, true);
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(101)).getComponent(0));
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(101)).getComponent(0));
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(103)).getComponent(0));
		choisir(3, false);
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(103)).getComponent(0));
		appuyer(lang.getPlanAjouter());

		List<Map<String, Object>> lignes = SqlFactory.query(connection, "SELECT reservation_debut, reservation_fin, status_fk_id, chambre_fk_id, article_fk_id FROM vente "
				+ "INNER JOIN location_chambre ON location_chambre_p_fk_id=vente_p_id INNER JOIN reservation ON reservation_p_id=reservation_fk_id "
				+ "WHERE facture_fk_id=" + facture_id + " ORDER BY reservation_debut");
		assertEquals(2, lignes.size());
		// article, chambre, début, fin, status (colonnes dans l'ordre alphabétique)
		assertEquals("[1, 103, " + jour(0) + ", " + jour(1) + ", 2]", lignes.get(0).values().toString());
		assertEquals("[1, 103, " + jour(3) + ", " + jour(3) + ", 2]", lignes.get(1).values().toString());
		// The open invoice shows both lines, the second for room 103 starting on day 3.
		assertEquals(2, facture.getSize_ReservationVenteId());
		assertEquals(103, facture.getChambreValueAtTableReservation(1));
		assertEquals(jour(3), facture.getDateDebutValueAtTableReservation(1));

		// The Plan tab is selected again, then room 103 is added for day 5 alone. Only one more
		// sale is created, for three in all.
		Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		choisir(5, false);
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(103)).getComponent(0));
		appuyer(lang.getPlanAjouter());
		assertEquals("", Dialogues.tout());
		assertEquals(3L, SqlFactory.queryOne(connection, "SELECT COUNT(*) FROM vente WHERE facture_fk_id=" + facture_id));
	}

	@Test
	public void uneChambrePriseSurToutLeSejourDemandeNEstPasReserveeDeNouveau() throws Exception {
		// Room 201 is taken from day 0 to day 6, which covers the whole requested period of days 2
		// to 4.
		reserver(new Reservation(0, 201, jour(0), jour(6), "", 2));
		ouvrirFacture();
		choisir(2, false);
		choisir(4, true);
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(201)).getComponent(0));
		appuyer(lang.getPlanAjouter());

		assertTrue(Dialogues.tout(), Dialogues.tout().contains("déjà réservé"));
		// The refusal leaves the invoice without any sale.
		assertEquals(0L, SqlFactory.queryOne(connection, "SELECT COUNT(*) FROM vente WHERE facture_fk_id=" + facture_id));
	}

	@Test
	public void uneChambrePriseNeLaissePasSurLaFactureLaChambreLibreChoisieAvec() throws Exception {
		reserver(new Reservation(0, 201, jour(0), jour(6), "", 2));
		VueFacture facture = ouvrirFacture();
		choisir(2, false);
		// A free room chosen together with the taken one is not added either, so the invoice table
		// stays empty.
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(103)).getComponent(0));
		JEasyScrollTableTest.cliquer((JLabel) bloc(chambre(201)).getComponent(0));
		appuyer(lang.getPlanAjouter());

		assertTrue(Dialogues.tout(), Dialogues.tout().contains("déjà réservé"));
		assertEquals(0, facture.getSize_ReservationVenteId());
	}

	@Test
	public void selectionnerClientOuvreLaRechercheDeClient() throws Exception {
		appuyer(lang.getPlanSelectionnerClient());

		OngletSuperieur principale = Commander.getInstance().getVuePrincipale();
		// Labels are compared with their "%" signs removed, as tab titles and button texts are.
		assertEquals(lang.getPrincipaleRecherche().replace("%", ""), principale.getTitleAt(principale.getSelectedIndex()));
		OngletDeGauche recherche = (OngletDeGauche) principale.getSelectedComponent();
		assertEquals(lang.getRechercheClient().replace("%", ""), recherche.getTitleAt(recherche.getSelectedIndex()));
	}

	@Test
	public void unSpectateurVoitLePlanSansLesBoutons() throws Exception {
		// The block is shown for a one-day stay. The plan is re-fetched after switching to the
		// spectator layout, because the old view belongs to the reception layout.
		reserver(new Reservation_individu(0, 202, jour(0), jour(0), "", 2, client.getClient_p_id()));
		Commander.getInstance().setFactory(new PrincipaleSpectateurFactory());
		plan = (SelecteurDateChambre) Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());

		choisir(0, false);

		assertEquals(client.getClient_nom(), ((JLabel) bloc(chambre(202)).getComponent(0)).getText());
		List<JButton> boutons = new ArrayList<JButton>();
		Dialogues.chercher(plan, JButton.class, boutons);
		// No button in the spectator's plan may carry the Add or Select client label.
		for (JButton bouton : boutons)
			assertFalse(bouton.getText(), bouton.getText().equals(lang.getPlanAjouter()) || bouton.getText().equals(lang.getPlanSelectionnerClient()));
	}

	/**
	 * Date at an offset from the random base day. For example, from 2060-01-01, plus 3 gives
	 * 2060-01-04.
	 */
	private Date jour(int plus) {
		return Date.valueOf(jour.plusDays(plus));
	}

	/**
	 * Accepts a plain or individual reservation, gives it the next sequence id, and records the
	 * stored key for cleanup.
	 */
	private void reserver(Reservation reservation) throws Exception {
		ReservationCrudGeneral reservationCrud = new ReservationCrudGeneral(connection);
		reservation.setReservation_p_id(reservationCrud.getNewSequenceId());
		reservations.add(reservationCrud.create(reservation));
	}

	/**
	 * Une facture du client, ouverte dans Réception › Facture, puis retour au plan.
	 */
	private VueFacture ouvrirFacture() throws Exception {
		FactureCrud factureCrud = new FactureCrud(connection);
		// The key is kept in facture_id so that fermer deletes this invoice and its sales.
		facture_id = factureCrud.create(new Facture(factureCrud.getNewSequenceId(), client.getClient_p_id(), 1, "", 1,
				new Date(System.currentTimeMillis()), new Time(System.currentTimeMillis()), new BigDecimal(0)));
		VueFacture vue = (VueFacture) Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleReception(), lang.getReceptionFacture());
		// Setting the client and invoice on the invoice view is what lets Add in the plan attach
		// rentals to this invoice.
		vue.setClientId(client.getClient_p_id());
		vue.setFacture_id(facture_id);
		Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipalePlan(), lang.getPrincipalePlan());
		return vue;
	}

	/**
	 * Clique un jour du calendrier du plan ; avec etendre, la période depuis le jour cliqué avant.
	 */
	private void choisir(int plus, boolean etendre) {
		// Uses the first date chooser found in the plan, set to the offset day. With etendre, the
		// selection is extended from the previous click.
		List<DateChooserPanel> calendrier = new ArrayList<DateChooserPanel>();
		Dialogues.chercher(plan, DateChooserPanel.class, calendrier);
		Calendar cal = Calendar.getInstance();
		cal.setTime(jour(plus));
		calendrier.get(0).selectionner(cal, etendre);
	}

	/**
	 * Looks up the room panel by its number among all the panels now in the plan. An
	 * AssertionError is thrown if the room is not drawn.
	 */
	private ChambrePanel chambre(int numero) {
		List<ChambrePanel> chambres = new ArrayList<ChambrePanel>();
		Dialogues.chercher(plan, ChambrePanel.class, chambres);
		for (ChambrePanel chambre : chambres)
			if (chambre.getID() == numero)
				return chambre;
		throw new AssertionError("chambre " + numero + " absente du plan");
	}

	/**
	 * Le bloc coloré de la chambre, qui porte le nom, le prénom et la date.
	 */
	private JLabel bloc(ChambrePanel chambre) {
		// The block is taken to be the first label in the room panel that has exactly three child
		// components.
		List<JLabel> labels = new ArrayList<JLabel>();
		Dialogues.chercher(chambre, JLabel.class, labels);
		for (JLabel label : labels)
			if (label.getComponentCount() == 3)
				return label;
		throw new AssertionError("bloc absent");
	}

	/**
	 * Clicks every button of the plan whose text equals the label without "%". If none matches,
	 * nothing happens and no error is raised.
	 */
	private void appuyer(String texte) {
		List<JButton> boutons = new ArrayList<JButton>();
		Dialogues.chercher(plan, JButton.class, boutons);
		for (JButton bouton : boutons)
			if (bouton.getText().equals(texte.replace("%", "")))
				bouton.doClick();
	}
}
