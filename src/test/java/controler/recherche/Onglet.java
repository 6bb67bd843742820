package controler.recherche;

import static outil.Dialogues.appuyer;

import commander.Commander;

import database.crud.AdresseCrud;
import database.crud.ClientCrud;
import database.crud.EmployeCrud;
import database.crud.FactureCrud;
import database.crud.TelephoneCrud;
import database.crud.UtilisateurCrud;
import database.crud.VilleCrud;
import database.crud.reservation.ReservationIndividuCrud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.dataset.Client;
import database.dataset.Employe;
import database.dataset.Facture;
import database.dataset.Location_chambre;
import database.dataset.Reservation_individu;
import database.dataset.Telephone;
import database.dataset.Utilisateur;
import database.dataset.Vente_article;
import database.dataset.Ville;

import java.awt.Container;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import language.Francais;
import language.Language;

import outil.Dialogues;

import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.tool.jEasyTable.JEasyScrollTableTest;

/**
 * La fenêtre de l'administrateur, ouverte comme après sa connexion, et les gestes d'une personne
 * dans l'onglet Recherche ; plus les données qu'un test y cherche.
 */
public final class Onglet {

	public static final Language lang = Francais.getInstance();

	/** Un suffixe neuf à chaque appel, qui rend uniques les noms qu'un test crée. */
	public static String unique() {
		return Long.toString(System.nanoTime(), 36).toUpperCase();
	}

	public static Connection connexion;

	public static void ouvrir() throws Exception {
		Dialogues.surveiller();
		Commander.getInstance().setLanguage(lang);
		Commander.getInstance().initFenetre();
		Commander.getInstance().setFactory(new PrincipaleGestionFactory());
		connexion = Commander.getInstance().getConnectionBD();
		Dialogues.messages.clear();
	}

	/** Montre un onglet, ce qui lance son reveil, et rend sa vue. */
	@SuppressWarnings("unchecked")
	public static <T> T montrer(String onglet, String sousOnglet) throws Exception {
		return (T) Commander.getInstance().getVuePrincipale().setSelectedTab(onglet, sousOnglet);
	}

	/** La vue du sous-onglet montré. */
	@SuppressWarnings("unchecked")
	public static <T> T affichee() throws Exception {
		return (T) ((JTabbedPane) Commander.getInstance().getVuePrincipale().getSelectedComponent()).getSelectedComponent();
	}

	public static <T> T recherche(String sousOnglet) throws Exception {
		return montrer(lang.getPrincipaleRecherche(), sousOnglet);
	}

	public static JEasyScrollTable table(Container vue) {
		List<JEasyScrollTable> tables = new ArrayList<JEasyScrollTable>();
		Dialogues.chercher(vue, JEasyScrollTable.class, tables);
		return tables.get(0);
	}

	/** Les textes d'une colonne de la table de la vue. */
	public static List<String> colonne(Container vue, int c) {
		List<String> textes = new ArrayList<String>();
		for (int i = 0; i < table(vue).getRowCount(); i++)
			textes.add(((JLabel) table(vue).getComponentAt(c, i)).getText());
		return textes;
	}

	/** Clique la ligne dont la colonne c porte ce texte. */
	public static void choisir(Container vue, int c, String texte) {
		int ligne = colonne(vue, c).indexOf(texte);
		JEasyScrollTableTest.cliquer(table(vue).getComponentAt(c, ligne));
	}

	/** Choisit une ligne, clique le bouton qui la remet à un autre onglet, et rend la vue montrée. */
	public static <T> T remettre(Container vue, int c, String texte, String bouton) throws Exception {
		choisir(vue, c, texte);
		appuyer(vue, bouton);
		return affichee();
	}

	public static int ville(String nom) throws Exception {
		VilleCrud crud = new VilleCrud(connexion);
		return crud.create(new Ville(crud.getNewSequenceId(), nom, "QUEBEC", "CANADA"));
	}

	/** Un client avec son adresse et un téléphone, comme la recherche des clients les veut. */
	public static int client(String nom, int ville) throws Exception {
		AdresseCrud adresseCrud = new AdresseCrud(connexion);
		ClientCrud clientCrud = new ClientCrud(connexion);
		TelephoneCrud telephoneCrud = new TelephoneCrud(connexion);
		int adresse = adresseCrud.create(new tool.regEx.Adresse(adresseCrud.getNewSequenceId(), "1 RUE PRINCIPALE", ville, "J0B 1A0"));
		int client = clientCrud.create(new Client(clientCrud.getNewSequenceId(), nom, "PAUL", adresse, ""));
		telephoneCrud.create(new Telephone(telephoneCrud.getNewSequenceId(), 1, "819-555-0101", client));
		return client;
	}

	/** Une facture du jour, sur la fermeture 1 et la taxe 1. */
	public static int facture(int client) throws Exception {
		return facture(client, 1);
	}

	public static int facture(int client, int fermeture) throws Exception {
		FactureCrud crud = new FactureCrud(connexion);
		return crud.create(new Facture(crud.getNewSequenceId(), client, fermeture, "", 1, new Date(System.currentTimeMillis()),
				new Time(System.currentTimeMillis()), new BigDecimal("0.00")));
	}

	/** Une réservation du client, louée sur la facture au prix donné. */
	public static int reservation(int client, int facture, int chambre, Date debut, Date fin, String prix) throws Exception {
		ReservationIndividuCrud reservationCrud = new ReservationIndividuCrud(connexion);
		LocationChambreCrud locationCrud = new LocationChambreCrud(connexion);
		int reservation = reservationCrud.getNewSequenceId();
		reservationCrud.create(new Reservation_individu(reservation, chambre, debut, fin, "", 2, client));
		locationCrud.create(new Location_chambre(locationCrud.getNewSequenceId(), debut, new Time(0), new BigDecimal(prix), facture, 1, reservation));
		return reservation;
	}

	/** Une vente de l'article 20 (catégorie 5) sur la facture. */
	public static void vente(int facture, String prix, int quantite) throws Exception {
		VenteArticleCrud crud = new VenteArticleCrud(connexion);
		crud.create(new Vente_article(crud.getNewSequenceId(), new Time(0), jours(0), new BigDecimal(prix), facture, 20, quantite));
	}

	/** Un utilisateur actif du groupe donné, et son employé de ce nom ; rend l'id de l'utilisateur. */
	public static int utilisateur(String nom, int groupe) throws Exception {
		UtilisateurCrud utilisateurCrud = new UtilisateurCrud(connexion);
		EmployeCrud employeCrud = new EmployeCrud(connexion);
		int utilisateur = utilisateurCrud.create(new Utilisateur(utilisateurCrud.getNewSequenceId(), "U" + unique(), "", true, groupe));
		employeCrud.create(new Employe(employeCrud.getNewSequenceId(), "JEAN", nom, "", utilisateur));
		return utilisateur;
	}

	public static Date jours(int n) {
		return new Date(System.currentTimeMillis() + n * 86400000L);
	}
}
