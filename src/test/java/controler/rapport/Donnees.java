/*
 * Shared helpers for the report tests. Each data helper builds its CRUD on the program's
 * connection, asks it for the next sequence id and returns the id that create gives back, so tests
 * can chain client, invoice, sale and payment. The view helpers use Dialogues.chercher to read a
 * table's JLabel cells as rows and to click a row by the text of a cell. pdf loads a written PDF's
 * text with PDFBox and then deletes the file. Random names and days drawn from HASARD keep one
 * test's rows apart from those of other tests and runs.
 */
package controler.rapport;

import commander.Commander;

import database.crud.AdresseCrud;
import database.crud.ClientCrud;
import database.crud.DepotCrud;
import database.crud.EmployeCrud;
import database.crud.EncaissementCrud;
import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.crud.ReservationCrudGeneral;
import database.crud.UtilisateurCrud;
import database.crud.VilleCrud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.dataset.Client;
import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Encaissement;
import database.dataset.Facture;
import database.dataset.Fermeture;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.dataset.Utilisateur;
import database.dataset.Vente_article;
import database.dataset.Ville;

import java.awt.Container;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JLabel;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;

import outil.Dialogues;
import tool.regEx.Adresse;
import view.tool.jEasyTable.JEasyScrollTable;
import view.tool.jEasyTable.JEasyScrollTableTest;

/**
 * Donnees des tests des rapports, creees par les CRUD du programme, et lecture des vues et des PDF.
 */
public final class Donnees {

	/**
	 * One generator serves every name and day; it is built without a seed, so values change from
	 * run to run.
	 */
	public static final Random HASARD = new Random();

	public static Connection cx() throws Exception {
		// Each call asks the program's Commander for its database connection.
		return Commander.getInstance().getConnectionBD();
	}

	/** Un jour au hasard loin des donnees des autres tests, plus n jours. */
	public static Date jour(long base, int n) {
		// Adds n to an epoch-day count and turns the result into a SQL date through LocalDate; for
		// example, base 100 and n -2 give epoch day 98. Negative n is allowed, and the statistic
		// tests use it.
		return Date.valueOf(java.time.LocalDate.ofEpochDay(base + n));
	}

	public static long jourAuHasard() {
		// Adds up to 199999 days to a fixed day far in the future, so random days seldom meet real
		// data or each other.
		return java.time.LocalDate.of(2200, 1, 1).toEpochDay() + HASARD.nextInt(200000);
	}

	public static int client(String nom) throws Exception {
		VilleCrud villes = new VilleCrud(cx());
		// A client needs an address and an address needs a city, so each call creates a fresh city
		// and address.
		int ville = villes.create(new Ville(villes.getNewSequenceId(), "Ville", "QC", "Canada"));
		AdresseCrud adresses = new AdresseCrud(cx());
		int adresse = adresses.create(new Adresse(adresses.getNewSequenceId(), "1 rue", ville, "G1G1G1"));
		ClientCrud clients = new ClientCrud(cx());
		// The first name is always "Prenom", which the invoice report test expects in its rows.
		return clients.create(new Client(clients.getNewSequenceId(), nom, "Prenom", adresse, ""));
	}

	/** Un employe (et son utilisateur) de ce nom, mis dans la session comme apres sa connexion. */
	public static int employe(String nom) throws Exception {
		UtilisateurCrud utilisateurs = new UtilisateurCrud(cx());
		int utilisateur = utilisateurs.create(new Utilisateur(utilisateurs.getNewSequenceId(), nom, "", true, 1));
		EmployeCrud employes = new EmployeCrud(cx());
		int employe = employes.create(new Employe(employes.getNewSequenceId(), "Prenom", nom, "", utilisateur));
		// The employee id is stored in the session under employe_p_id; the Fermer tests compare
		// the new row's employee with this id.
		Commander.getInstance().setSessionProperty("employe_p_id", "" + employe);
		return employe;
	}

	public static int depot() throws Exception {
		DepotCrud depots = new DepotCrud(cx());
		// The deposit is dated today and starts with a zero amount.
		return depots.create(new Depot(depots.getNewSequenceId(), new Date(System.currentTimeMillis()), 1, new BigDecimal("0")));
	}

	public static int fermeture(Date jour, int depot) throws Exception {
		FermetureCrud fermetures = new FermetureCrud(cx());
		return fermetures.create(new Fermeture(fermetures.getNewSequenceId(), jour, 1, depot, ""));
	}

	public static int facture(int client, int fermeture, Date jour) throws Exception {
		FactureCrud factures = new FactureCrud(cx());
		// The invoice gets a zero amount; tests pass either closing 1 or a closing they created.
		return factures.create(new Facture(factures.getNewSequenceId(), client, fermeture, "",
				1, jour, new Time(0), new BigDecimal("0")));
	}

	/** Une vente de l'article 20 (DIVERS). */
	public static void vente(int facture, String prix, int quantite) throws Exception {
		VenteArticleCrud ventes = new VenteArticleCrud(cx());
		// Unit price and quantity are stored separately; price 10.00 with quantity 2 gives the
		// 20.00 counted in the invoice report's subtotal.
		ventes.create(new Vente_article(ventes.getNewSequenceId(), new Time(0), new Date(0), new BigDecimal(prix), facture, 20, quantite));
	}

	/** La location d'une chambre (article 1) pour la reservation donnee. */
	public static void location(int facture, int reservation, String prix) throws Exception {
		LocationChambreCrud locations = new LocationChambreCrud(cx());
		locations.create(new Location_chambre(locations.getNewSequenceId(), new Date(0), new Time(0), new BigDecimal(prix), facture, 1, reservation));
	}

	/** Modes : 1 ARGENT, 5 VISA. */
	public static void encaissement(int facture, int mode, String montant) throws Exception {
		EncaissementCrud encaissements = new EncaissementCrud(cx());
		encaissements.create(new Encaissement(encaissements.getNewSequenceId(), facture, mode, new BigDecimal(montant)));
	}

	public static int reservation(int chambre, Date debut, Date fin) throws Exception {
		ReservationCrudGeneral reservations = new ReservationCrudGeneral(cx());
		return reservations.create(new Reservation(reservations.getNewSequenceId(), chambre, debut, fin, "", 2));
	}

	/** Le texte d'un PDF ecrit dans le dossier de travail. */
	public static String pdf(String nom) throws Exception {
		File fichier = new File(nom);
		if (!fichier.exists())
			throw new AssertionError("PDF absent : " + nom + " ; dialogues : " + Dialogues.tout());
		// try-with-resources closes the document before finally deletes the file, so no PDF of the
		// same name is left for a later test.
		try (PDDocument document = PDDocument.load(fichier)) {
			return new PDFTextStripper().getText(document);
		} finally {
			fichier.delete();
		}
	}
	/** Les lignes d'une table, chaque cellule lue comme texte. */
	public static List<List<String>> lignes(JEasyScrollTable table, int colonnes) {
		List<JLabel> cellules = new ArrayList<JLabel>();
		Dialogues.chercher(table.getViewport(), JLabel.class, cellules);
		List<List<String>> lignes = new ArrayList<List<String>>();
		// Cells come in tree order and every colonnes-th cell starts a new row; for example, 5
		// labels with colonnes 2 give rows of 2, 2 and 1 cells, so colonnes must equal the number
		// of labels per row.
		for (int i = 0; i < cellules.size(); i++) {
			if (i % colonnes == 0)
				lignes.add(new ArrayList<String>());
			lignes.get(lignes.size() - 1).add(cellules.get(i).getText());
		}
		return lignes;
	}

	/** La ligne dont la premiere cellule est premier, ou null. */
	public static List<String> ligne(JEasyScrollTable table, int colonnes, Object premier) {
		// Compares with String.valueOf, so an int id matches its text; the first matching row is
		// returned.
		for (List<String> ligne : lignes(table, colonnes))
			if (ligne.get(0).equals(String.valueOf(premier)))
				return ligne;
		return null;
	}

	/** Clique la ligne dont la premiere cellule est premier. */
	public static void choisir(JEasyScrollTable table, Object premier) {
		List<JLabel> cellules = new ArrayList<JLabel>();
		Dialogues.chercher(table.getViewport(), JLabel.class, cellules);
		for (JLabel cellule : cellules) {
			// Any cell's text is compared, not just the first column's, and the first match in
			// tree order is clicked.
			if (cellule.getText().equals(String.valueOf(premier))) {
				JEasyScrollTableTest.cliquer(cellule);
				return;
			}
		}
		// A missing row fails the test at once instead of being ignored.
		throw new AssertionError("pas de ligne " + premier);
	}

	/** Les tables d'une vue, dans l'ordre de l'arbre. */
	public static List<JEasyScrollTable> tables(Container vue) {
		List<JEasyScrollTable> tables = new ArrayList<JEasyScrollTable>();
		Dialogues.chercher(vue, JEasyScrollTable.class, tables);
		return tables;
	}
}
