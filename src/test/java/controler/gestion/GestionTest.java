/*
 * JUnit tests that drive the Gestion tab of the Swing window as a freshly connected administrator,
 * then check the effects directly in the database. Each test opens a sub-tab with onglet and fills
 * its fields through the view's setters. It presses a button through the shared appuyer helper,
 * then reads the stored row back with ligne and compares the columns joined by single spaces.
 * After an add, ongletChoisi picks up the modify view that is then selected. Dialogues.tout() must
 * stay empty wherever a test expects no message to have been recorded.
 */
package controler.gestion;

import static controler.connection.ControleurConnectionTest.appuyer;
import static controler.connection.ControleurConnectionTest.connecter;
import static controler.connection.ControleurConnectionTest.creerUtilisateur;
import static controler.connection.ControleurConnectionTest.nouveauMotdepasse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import commander.Commander;
import database.crud.CategorieArticleCrud;
import database.crud.ConstanteCrud;
import database.crud.TaxeCrud;
import database.dataset.Categorie_article;
import database.dataset.Constante;
import database.dataset.Taxe;
import language.Francais;
import language.Language;
import outil.Dialogues;
import view.Vue;
import view.vueGestionArticle.VueGestionAjouterArticle;
import view.vueGestionArticle.VueGestionModifierArticle;
import view.vueGestionConstante.VueGestionConstante;
import view.vueGestionEmploye.VueGestionAjouterUtilisateur;
import view.vueGestionEmploye.VueGestionModifierUtilisateur;
import view.vueGestionTaxe.VueGestionTaxe;

/**
 * L'onglet Gestion d'un administrateur neuf, connecté par la fenêtre de connexion.
 */
public class GestionTest {

	/**
	 * One language instance supplies the labels used to find tabs and buttons, so they match what
	 * the window shows.
	 */
	private static final Language lang = Francais.getInstance();

	/**
	 * The last eight digits of nanoTime make article codes, user names and constant values differ
	 * between runs. For example, 123456789012345 gives "89012345". Leading zeros are lost because
	 * the value is a long.
	 */
	private final String suffixe = "" + System.nanoTime() % 100000000L;

	@Before
	public void avant() throws Exception {
		// Message capture is started before logging in, so every dialogue the window opens is
		// recorded.
		Dialogues.surveiller();
		nouveauMotdepasse("ADMIN1");
		connecter(creerUtilisateur(1, ""), "");
		// Messages produced by the login itself are dropped, so the later checks that
		// Dialogues.tout() is empty only see what the test caused.
		Dialogues.messages.clear();
	}

	/**
	 * Selects the named sub-tab of Gestion on the Swing event thread and waits for it. The
	 * one-slot array carries the view out of the lambda. Checked exceptions are wrapped because
	 * Runnable cannot throw them, and invokeAndWait then reports them as an
	 * InvocationTargetException. validate lays out the window before the test reads any fields.
	 */
	private static Vue onglet(String nom) throws Exception {
		Vue[] vue = new Vue[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				vue[0] = Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleGestion(), nom);
				Commander.getInstance().getFenetre().validate();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return vue[0];
	}

	/**
	 * Reads the sub-tab that the application has selected, without switching to it. The cast
	 * assumes the selected top-level tab is a JTabbedPane whose selected page is a Vue.
	 */
	private static Vue ongletChoisi() throws Exception {
		return (Vue) ((JTabbedPane) Commander.getInstance().getVuePrincipale().getSelectedComponent()).getSelectedComponent();
	}

	/**
	 * Runs a query with exactly one string parameter and returns the named columns of the first
	 * row as strings. The test fails if no row matches. A null column gives a null entry. The
	 * ResultSet is closed together with the statement.
	 */
	private static String[] ligne(String sql, String cle, String... colonnes) throws Exception {
		Connection connection = Commander.getInstance().getConnectionBD();
		try (PreparedStatement requete = connection.prepareStatement(sql)) {
			requete.setString(1, cle);
			ResultSet resultat = requete.executeQuery();
			assertTrue(resultat.next());
			String[] valeurs = new String[colonnes.length];
			for (int i = 0; i < colonnes.length; i++)
				valeurs[i] = resultat.getString(colonnes[i]);
			return valeurs;
		}
	}

	@Test
	public void ajouterPuisModifierUnArticle() throws Exception {
		VueGestionAjouterArticle ajout = (VueGestionAjouterArticle) onglet(lang.getGestionAjouterArticPromo());
		String code = "A" + suffixe;
		ajout.setSelectedCategorie("DEPANNEUR");
		ajout.setTextFieldCode(code);
		ajout.setTextFieldDescription("BARRE TEST");
		ajout.setChkBoxTaxable(true);
		ajout.setChkBoxActif(true);
		appuyer(ajout, lang.getGestionArticle_Ajouter());
		String sql = "SELECT * FROM article WHERE article_code = ?";
		String[] colonnes = { "article_p_id", "article_description", "article_taxable", "article_actif", "categorie_fk_id" };
		String[] article = ligne(sql, code, colonnes);
		// The joined text starts with the generated id, so it is cut after the id's length plus
		// one space. For an id of "57", the text "57 BARRE TEST V V 3" keeps "BARRE TEST V V 3".
		// That covers description, taxable flag, active flag and category key.
		assertEquals("BARRE TEST V V 3", String.join(" ", article).substring(article[0].length() + 1));

		// Adding an article leaves the modify view selected, already loaded with the new row's id
		// and fields.
		VueGestionModifierArticle modif = (VueGestionModifierArticle) ongletChoisi();
		assertEquals(Integer.parseInt(article[0]), modif.getArticle_Modification_ID());
		assertEquals(code + " BARRE TEST DEPANNEUR", modif.getTextFieldCode() + " " + modif.getTextFieldDescription() + " " + modif.getComboBoxCategorie());
		modif.setTextFieldDescription("BARRE CHANGEE");
		modif.setSelectedCategorie("RESTAURANT");
		modif.setChkBoxTaxable(false);
		appuyer(modif, lang.getGestionArticle_Modifier());
		article = ligne(sql, code, colonnes);
		assertEquals("BARRE CHANGEE F V 4", String.join(" ", article).substring(article[0].length() + 1));
		List<JComboBox> categories = new ArrayList<JComboBox>();
		Dialogues.chercher(modif, JComboBox.class, categories);
		// The first combo box found in the modify view must list as many items as the category
		// table holds.
		assertEquals(new CategorieArticleCrud(Commander.getInstance().getConnectionBD()).readAll().size(), categories.get(0).getItemCount());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void ajouterUnArticleGardeLaCategorieChoisieMemeContenueDansUneAutre() throws Exception {
		CategorieArticleCrud categorieCrud = new CategorieArticleCrud(Commander.getInstance().getConnectionBD());
		// The new category's key is returned by create. The article must end up with exactly this
		// key when "ADMIN" is chosen by name.
		int admin = categorieCrud.create(new Categorie_article(categorieCrud.getNewSequenceId(), "ADMIN"));
		VueGestionAjouterArticle ajout = (VueGestionAjouterArticle) onglet(lang.getGestionAjouterArticPromo());
		ajout.setSelectedCategorie("ADMIN");
		ajout.setTextFieldCode("C" + suffixe);
		appuyer(ajout, lang.getGestionArticle_Ajouter());
		assertEquals("" + admin, ligne("SELECT * FROM article WHERE article_code = ?", "C" + suffixe, "categorie_fk_id")[0]);
	}

	@Test
	public void ajouterPuisModifierUnUtilisateurQuiSeConnecte() throws Exception {
		VueGestionAjouterUtilisateur ajout = (VueGestionAjouterUtilisateur) onglet(lang.getGestionAjouterUtilisateur());
		String nom = "U" + suffixe;
		ajout.setTextFieldNom("TREMBLAY");
		ajout.setTextFieldPrenom("LUC");
		ajout.setTextfieldNomUtilisateur(nom);
		ajout.setSelectedGroupeUtilisateur("RECEPTION");
		appuyer(ajout, lang.getGestionUtilisateur_Ajouter());
		String sql = "SELECT * FROM view_utilisateur WHERE utilisateur_nom = ?";
		String[] colonnes = { "groupe_utilisateur_nom", "employe_nom", "employe_prenom", "utilisateur_motdepasse" };
		// The trailing space comes from the password column joined as an empty string, so a new
		// user is stored with an empty password.
		assertEquals("RECEPTION TREMBLAY LUC ", String.join(" ", ligne(sql, nom, colonnes)));

		VueGestionModifierUtilisateur modif = (VueGestionModifierUtilisateur) ongletChoisi();
		assertEquals(nom + " TREMBLAY LUC RECEPTION", modif.getTextfieldNomUtilisateur() + " " + modif.getTextFieldNom() + " "
				+ modif.getTextFieldPrenom() + " " + modif.getSelectedGroupeUtilisateur());
		modif.setTextFieldPrenom("MARC");
		modif.setSelectedGroupeUtilisateur("SPECTATEUR");
		appuyer(modif, lang.getGestionUtilisateur_Modifier());
		assertEquals("SPECTATEUR TREMBLAY MARC ", String.join(" ", ligne(sql, nom, colonnes)));
		assertEquals("", Dialogues.tout());

		// Le nouvel utilisateur se connecte avec un mot de passe vide et en choisit un.
		nouveauMotdepasse("SECRET2");
		connecter(nom, "");
		// Logging in as the modified user shows three top-level tabs.
		assertEquals(3, Commander.getInstance().getVuePrincipale().getTabCount());
		// The password chosen at login must be stored as non-empty.
		assertFalse(ligne(sql, nom, colonnes)[3].isEmpty());
	}

	@Test
	public void reinitialiserLeMotDePasse() throws Exception {
		// The user is created with a known password so that the reset visibly empties it.
		String nom = creerUtilisateur(2, "ANCIEN");
		String[] ids = ligne("SELECT * FROM view_utilisateur WHERE utilisateur_nom = ?", nom, "utilisateur_p_id", "employe_p_id");
		VueGestionModifierUtilisateur modif = (VueGestionModifierUtilisateur) onglet(lang.getGestionModifierUtilisateur());
		// The modify view is opened without choosing a user, so the ids are set by hand and the
		// view is enabled before pressing reset.
		modif.setUtilisateurId(Integer.parseInt(ids[0]));
		modif.setEmployeId(Integer.parseInt(ids[1]));
		modif.setEnabled(true);
		appuyer(modif, lang.getGestionUtilisateur_ResetPassWord());
		assertEquals("", ligne("SELECT * FROM utilisateur WHERE utilisateur_nom = ?", nom, "utilisateur_motdepasse")[0]);

		nouveauMotdepasse("NOUVEAU");
		connecter(nom, "");
		// With an empty password, logging in goes through the confirmation of a new password.
		assertTrue(Dialogues.tout().contains("Confirmation du mot de passe"));
		assertEquals(4, Commander.getInstance().getVuePrincipale().getTabCount());
	}

	@Test
	public void constantesEnregistreesPuisAnnulees() throws Exception {
		ConstanteCrud constanteCrud = new ConstanteCrud(Commander.getInstance().getConnectionBD());
		Constante avant = constanteCrud.readById(1);
		VueGestionConstante vue = (VueGestionConstante) onglet(lang.getGestionConstantes());
		// The text area shows the stored invoice message in upper case.
		assertEquals(avant.getconstante_messagefacture().toUpperCase(), vue.getTextAreaMessageFacture());
		// Row 1 is put back in the finally block even if an assertion fails, so later tests and
		// the application keep the original constants.
		try {
			vue.setTextFieldNumeroTPS("TPS" + suffixe);
			vue.setTextFieldNumeroTVQ("TVQ" + suffixe);
			vue.setTextFieldNeq("NEQ" + suffixe);
			appuyer(vue, lang.getGestionConstante_Enregistrer());
			Constante apres = constanteCrud.readById(1);
			assertEquals("TPS" + suffixe + " TVQ" + suffixe + " NEQ" + suffixe,
					apres.getConstante_noTps() + " " + apres.getConstante_noTvq() + " " + apres.getConstante_neq());

			vue.setTextFieldNeq("AUTRE");
			// Cancel discards the unsaved NEQ edit and restores the value saved just before.
			appuyer(vue, lang.getGestionConstante_Annuler());
			assertEquals("NEQ" + suffixe, vue.getTextFieldNeq());
			assertEquals("", Dialogues.tout());
		} finally {
			constanteCrud.update(avant);
		}
	}

	@Test
	public void lesTauxEnregistresFontUneNouvelleTaxe() throws Exception {
		TaxeCrud taxeCrud = new TaxeCrud(Commander.getInstance().getConnectionBD());
		Taxe avant = taxeCrud.readLast();
		VueGestionTaxe vue = (VueGestionTaxe) onglet(lang.getGestionTaxes());
		// Les taux de la base sont montrés et acceptés.
		assertTrue(vue.getTextFieldTPSIsValid() && vue.getTextFieldTVQIsValid());
		// compareTo ignores scale, so 0.09975 and 0.099750 count as equal.
		assertEquals(0, avant.getTaxe_tvq().compareTo(new BigDecimal(vue.getTextFieldTVQ())));

		// Les mêmes taux, tapés autrement, pour ne pas changer ceux des autres.
		vue.setTextFieldTPS(avant.getTaxe_tps().movePointRight(2).stripTrailingZeros().toPlainString());
		vue.setTextFieldTVQ(avant.getTaxe_tvq().movePointRight(2).stripTrailingZeros().toPlainString() + "%");
		vue.setTextFieldHebergement(avant.getTaxe_hebergement().setScale(2).toPlainString());
		appuyer(vue, lang.getGestionTaxes_Enregistrer());
		Taxe apres = taxeCrud.readLast();
		// Saving inserts a new tax row with a larger id rather than updating the previous one.
		assertTrue(apres.getTaxe_p_id() > avant.getTaxe_p_id());
		assertEquals(0, avant.getTaxe_tps().compareTo(apres.getTaxe_tps()));
		assertEquals(0, avant.getTaxe_tvq().compareTo(apres.getTaxe_tvq()));
		assertEquals(0, avant.getTaxe_hebergement().compareTo(apres.getTaxe_hebergement()));
		// The change date of the new row must be today's date, compared in the yyyy-mm-dd form of
		// java.sql.Date.
		assertEquals(new java.sql.Date(System.currentTimeMillis()).toString(), apres.getTaxe_changement().toString());
		assertEquals("", Dialogues.tout());
	}
}
