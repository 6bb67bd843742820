package controler.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import commander.Commander;
import controler.rapport.ControlerRapportArriveDepart;
import controler.recherche.ControlerRechercheClient;
import controler.recherche.Onglet;
import database.crud.EmployeCrud;
import database.crud.UtilisateurCrud;
import database.dataset.Employe;
import database.dataset.Utilisateur;
import language.Francais;
import language.Language;
import outil.Dialogues;
import view.Fenetre;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.vueConnectionPanel.VueConnection;

/**
 * Connexion par la fenêtre de connexion, comme une personne : les utilisateurs sont créés par les
 * CRUD du programme, sans mot de passe.
 */
public class ControleurConnectionTest {

	private static final Language lang = Francais.getInstance();

	@Before
	public void avant() {
		Dialogues.surveiller();
	}

	/**
	 * Un utilisateur neuf du groupe donné (1 administrateur, 2 réception, 3 spectateur), sans mot
	 * de passe.
	 */
	public static String creerUtilisateur(int groupe, String motdepasse) throws Exception {
		Connection connection = Commander.getInstance().getConnectionBD();
		String nom = "T" + System.nanoTime() % 1000000000L;
		UtilisateurCrud utilisateurCrud = new UtilisateurCrud(connection);
		int id = utilisateurCrud.create(new Utilisateur(utilisateurCrud.getNewSequenceId(), nom, motdepasse, true, groupe));
		EmployeCrud employeCrud = new EmployeCrud(connection);
		employeCrud.create(new Employe(employeCrud.getNewSequenceId(), "PRENOM", "NOM", "", id));
		return nom;
	}

	/**
	 * Ouvre la fenêtre de connexion, la remplit et presse Ok.
	 */
	public static JFrame connecter(String nom, String motdepasse) throws Exception {
		JFrame popup = VueConnection.getPopupConnexion(lang);
		popup.setVisible(true);
		List<JTextField> champs = new ArrayList<JTextField>();
		Dialogues.chercher(popup, JTextField.class, champs);
		champs.get(0).setText(nom);
		champs.get(1).setText(motdepasse);
		appuyer(popup, lang.getConnexionOk());
		return popup;
	}

	/**
	 * Répond au prochain dialogue (le nouveau mot de passe) en tapant deux fois ce mot de passe.
	 */
	public static void nouveauMotdepasse(String motdepasse) {
		Dialogues.repondreAvec(dialogue -> {
			List<JTextField> champs = new ArrayList<JTextField>();
			Dialogues.chercher(dialogue, JTextField.class, champs);
			for (JTextField champ : champs)
				champ.setText(motdepasse);
			Dialogues.cliquer(dialogue, 0);
		});
	}

	/**
	 * Presse, dans le fil de Swing, le bouton de ce texte ('%' retiré), la fenêtre disposée comme
	 * Swing l'aurait fait avant le clic d'une personne.
	 */
	public static void appuyer(Container conteneur, String texte) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SwingUtilities.getRoot(conteneur).validate();
			Dialogues.appuyer(conteneur, texte);
		});
	}

	private static String motdepasse(String nom) throws Exception {
		try (PreparedStatement ps = Commander.getInstance().getConnectionBD()
				.prepareStatement("SELECT utilisateur_motdepasse FROM utilisateur WHERE utilisateur_nom = ?")) {
			ps.setString(1, nom);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static String onglets() throws Exception {
		OngletSuperieur principale = Commander.getInstance().getVuePrincipale();
		String titres = "";
		for (int i = 0; i < principale.getTabCount(); i++)
			titres += principale.getTitleAt(i) + " ";
		return titres.trim();
	}

	@Test
	public void chaqueGroupeASesOnglets() throws Exception {
		String[] attendus = { "Plan Reception Recherche Rapport Gestion", "Plan Reception Recherche Rapport",
				"Plan Recherche Rapport" };
		for (int groupe = 1; groupe <= 3; groupe++) {
			nouveauMotdepasse("SECRET");
			JFrame popup = connecter(creerUtilisateur(groupe, ""), "");
			assertFalse(popup.isDisplayable());
			assertEquals(attendus[groupe - 1], onglets());
			OngletSuperieur principale = Commander.getInstance().getVuePrincipale();
			assertEquals("Plan", principale.getTitleAt(principale.getSelectedIndex()));
			Fenetre fenetre = Commander.getInstance().getFenetre();
			assertSame(principale, fenetre.getPrincipale());
			assertTrue(fenetre.getContentPane().getComponent(0).isVisible());
		}
	}

	/**
	 * Un changement d'onglet envoie une fois le message de l'onglet montré, et un onglet du haut
	 * le fait suivre à son sous-onglet montré.
	 */
	@Test
	public void unChangementDOngletNotifieUneFois() throws Exception {
		Onglet.ouvrir();
		OngletSuperieur principale = Commander.getInstance().getVuePrincipale();
		OngletDeGauche recherche = (OngletDeGauche) Onglet.<Container>recherche(lang.getRechercheReservation()).getParent();
		OngletDeGauche rapport = (OngletDeGauche) principale.getComponentAt(principale.indexOfTab(lang.getPrincipaleRapport().replace("%", "")));
		List<Object> haut = new ArrayList<>(), gauche = new ArrayList<>();
		principale.getObservable().addObserver((source, message) -> haut.add(message));
		recherche.getObservable().addObserver((source, message) -> gauche.add(message));
		rapport.getObservable().addObserver((source, message) -> gauche.add(message));
		recherche.setSelectedTab(lang.getRechercheClient());
		assertEquals(List.of(ControlerRechercheClient.reveil), gauche);
		gauche.clear();
		principale.setSelectedTab(lang.getPrincipaleRapport(), lang.getRapportArrivDepart());
		assertEquals(1, haut.size());
		assertEquals(List.of(ControlerRapportArriveDepart.reveil), gauche);
	}

	@Test
	public void premierMotDePassePuisDeconnexion() throws Exception {
		String nom = creerUtilisateur(2, "");
		nouveauMotdepasse("SECRET1");
		connecter(nom, "");
		assertTrue(Dialogues.tout().contains("Confirmation du mot de passe"));
		String garde = motdepasse(nom);
		assertFalse(garde.isEmpty());
		assertNotEquals("SECRET1", garde);

		// Déconnexion : la session est vidée et la connexion revient.
		Fenetre fenetre = Commander.getInstance().getFenetre();
		appuyer(fenetre, lang.getFenetreDeconnexion());
		assertFalse(fenetre.isDisplayable());
		assertNull(Commander.getInstance().getSessionProperty("employe_p_id"));
		assertTrue(VueConnection.getInstance().isShowing());

		// Le mot de passe vide et un mauvais mot de passe ne passent plus.
		Dialogues.messages.clear();
		JFrame popup = connecter(nom, "");
		popup = connecter(nom, "AUTRE");
		assertEquals(2, Dialogues.messages.size());
		assertTrue(Dialogues.tout().contains(lang.getErreur_Connexion()));
		assertTrue(popup.isDisplayable());
		assertSame(fenetre, Commander.getInstance().getFenetre());

		// Le bon mot de passe ouvre une nouvelle fenêtre, sans rien demander.
		popup = connecter(nom, "SECRET1");
		assertEquals(2, Dialogues.messages.size());
		assertNotEquals(fenetre, Commander.getInstance().getFenetre());
		assertEquals(garde, motdepasse(nom));
	}
}
