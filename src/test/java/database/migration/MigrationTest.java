/*
 * Runs the whole migration once before all tests, then checks both databases with plain SQL. The
 * old database shows the cleanup PreMigration does; the new one is checked for row counts,
 * sequences, a migrated login and one invoice read through the view CRUDs. migrer starts three
 * child processes in order, and each must exit with 0. It then opens one connection to each
 * database, which all tests share and fermer closes. valeur is the only read helper.
 */
package database.migration;

import database.crud.denormalised.ViewEncaissementCrud;
import database.crud.denormalised.ViewFactureCrud;
import database.crud.denormalised.ViewVenteCrud;
import database.dataview.view_facture;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PreMigration puis Migration, lances comme le README les lance : chacun dans une JVM dont le
 * dossier de travail est migration/, ou sont leurs reglages, apres stubs/ancienne_base/charger.sh
 * qui recharge la base ancienne de remplacement (hotel_ancienne) et refait hotel_migration avec la
 * seule structure.
 */
public class MigrationTest {

	/**
	 * The old database, reached with the settings file that the migration itself reads in
	 * migration/.
	 */
	private static Connection ancienne;
	/**
	 * The new hotel_migration database on the local MariaDB server.
	 */
	private static Connection nouvelle;

	@BeforeClass
	public static void migrer() throws Exception {
		// charger.sh runs first, so PreMigration cleans freshly reloaded old data and Migration
		// copies what was cleaned.
		lancer(new File("."), "bash", "stubs/ancienne_base/charger.sh");
		// The child JVMs use this JVM's java binary and the test classpath, so they run the same
		// compiled migration classes.
		String java = System.getProperty("java.home") + "/bin/java";
		String classpath = System.getProperty("java.class.path");
		// The working directory is migration/, so the settings files named there resolve.
		lancer(new File("migration"), java, "-cp", classpath, "database.migration.PreMigration");
		lancer(new File("migration"), java, "-cp", classpath, "database.migration.Migration");
		ancienne = SqlFactory.connect(SqlFactory.loadProperties("migration/auberge_import.xml"));
		nouvelle = DriverManager.getConnection("jdbc:mariadb://localhost:3306/hotel_migration", "hotel", "hotel");
	}

	@AfterClass
	public static void fermer() throws Exception {
		ancienne.close();
		nouvelle.close();
	}

	private static void lancer(File dossier, String... commande) throws Exception {
		// Errors are merged into the output and appended rather than overwritten, so the log keeps
		// all three steps.
		Process process = new ProcessBuilder(commande).directory(dossier).redirectErrorStream(true)
				.redirectOutput(Redirect.appendTo(new File("target/migration.log"))).start();
		// waitFor blocks until the process ends, and the failure message names the last argument,
		// e.g. database.migration.Migration.
		Assert.assertEquals(commande[commande.length - 1] + " (voir target/migration.log)", 0, process.waitFor());
	}

	/**
	 * Binds parametres in order from JDBC index 1 and returns column 1 of the first row as text,
	 * or null when there is no row, as the dateND check expects.
	 */
	private static String valeur(Connection connection, String sql, Object... parametres) throws Exception {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < parametres.length; i++)
				ps.setObject(i + 1, parametres[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Les ID 0 et le client inexistant pointent sur les lignes BIDON creees par PreMigration. */
	@Test
	public void preMigrationPointeLesReferencesVidesSurLesLignesBidon() throws Exception {
		// Each BIDON row is found by its marker value, so the checks don't depend on the id
		// PreMigration gave it.
		String depot = valeur(ancienne, "SELECT ID FROM depots WHERE employe='BIDON'");
		String fermeture = valeur(ancienne, "SELECT ID FROM fermeture WHERE employe='BIDON'");
		String client = valeur(ancienne, "SELECT ID FROM client WHERE prenom='BIDON'");
		String facture = valeur(ancienne, "SELECT ID FROM facture WHERE commentaire='BIDON'");
		String stock = valeur(ancienne, "SELECT ID FROM stock WHERE code='BIDON'");
		// Both fermeture 4 and the BIDON fermeture itself must point at the BIDON depot.
		Assert.assertEquals(depot, valeur(ancienne, "SELECT ID_depots FROM fermeture WHERE ID=4"));
		Assert.assertEquals(depot, valeur(ancienne, "SELECT ID_depots FROM fermeture WHERE ID=?", fermeture));
		Assert.assertEquals(fermeture, valeur(ancienne, "SELECT ID_fermeture FROM facture WHERE ID=3"));
		Assert.assertEquals(client, valeur(ancienne, "SELECT ID_client FROM facture WHERE ID=4"));
		Assert.assertEquals(facture, valeur(ancienne, "SELECT ID_facture FROM encaissement WHERE ID=4"));
		Assert.assertEquals(stock, valeur(ancienne, "SELECT ID_stock FROM ventes WHERE ID=6"));
		Assert.assertEquals(facture, valeur(ancienne, "SELECT ID_facture FROM ventes WHERE ID=7"));
	}

	/** Villes, statuts, chambres et taux de taxe nettoyes par PreMigration. */
	@Test
	public void preMigrationNettoieVillesStatutsChambresEtTaux() throws Exception {
		// Names come in client id order with the BIDON client left out; GROUP_CONCAT joins them
		// with commas.
		Assert.assertEquals("MONTREAL,ORFORD,LAVAL,NOTRE DAME DES BOIS,STE CATHERINE DE HATLEY,MAGOG,DRUMMONDVILLE",
				valeur(ancienne, "SELECT GROUP_CONCAT(ville ORDER BY ID) FROM client WHERE prenom<>'BIDON'"));
		Assert.assertEquals("CHECKIN", valeur(ancienne, "SELECT statut FROM statut WHERE ID=3"));
		// facture 2 : statut 3 avec une vente passee ; facture 4 : statut 3 avec une vente future
		Assert.assertEquals("4,4,2,3", valeur(ancienne, "SELECT GROUP_CONCAT(ID_statut ORDER BY ID) FROM facture WHERE ID<=4"));
		Assert.assertEquals("101,102,201,202", valeur(ancienne, "SELECT GROUP_CONCAT(ID ORDER BY ID) FROM chambre"));
		Assert.assertNull(valeur(ancienne, "SELECT dateND FROM chambre WHERE ID=201"));
		Assert.assertEquals("2012-11-05", valeur(ancienne, "SELECT dateND FROM chambre WHERE ID=202"));
		// Each item is taux_TPS/taux_TVQ for invoices 1 to 4, e.g. invoice 3 keeps a TPS of 0.05
		// with a TVQ of 0.
		Assert.assertEquals("0.05/0.09975,0.05/0.09975,0.05/0,0/0.075",
				valeur(ancienne, "SELECT GROUP_CONCAT(taux_TPS,'/',taux_TVQ ORDER BY ID) FROM facture WHERE ID<=4"));
	}

	/**
	 * Chaque table recoit ses lignes ; l'employe renomme rejoint celui du meme nom et se connecte
	 * comme un utilisateur migre (groupe SPECTATEUR, sans mot de passe) ; les nouveaux ids de
	 * get_next_sequence_id depassent les ids migres.
	 */
	@Test
	public void chaqueTableArriveDansLaNouvelleBase() throws Exception {
		// Every table must have rows, and its next sequence id must exceed its largest migrated
		// _p_id, so later inserts don't reuse a migrated id.
		for (String table : new String[] { "categorie_article", "groupe_utilisateur", "modedepaiement", "constante",
				"status_chambre", "article", "chambre", "ville", "adresse", "client", "groupe", "telephone_type",
				"telephone", "reservation", "utilisateur", "employe", "depot", "fermeture", "taxe", "facture",
				"encaissement", "vente" }) {
			Assert.assertNotEquals(table, "0", valeur(nouvelle, "SELECT COUNT(*) FROM " + table));
			Assert.assertTrue(table, Integer.parseInt(valeur(nouvelle, "SELECT get_next_sequence_id(?)", table))
					> Integer.parseInt(valeur(nouvelle, "SELECT MAX(" + table + "_p_id) FROM " + table)));
		}
		// Subtype tables are checked for rows only, with no sequence check.
		for (String sousType : new String[] { "reservation_individu", "reservation_groupe", "vente_article", "location_chambre" })
			Assert.assertNotEquals(sousType, "0", valeur(nouvelle, "SELECT COUNT(*) FROM " + sousType));
		// Exactly one employee named MARIE must remain after the renamed employee joins the one
		// with the same name.
		Assert.assertEquals("1", valeur(nouvelle, "SELECT COUNT(*) FROM employe WHERE employe_nom LIKE 'MARIE%'"));
		// The login lookup by name MARIE and an empty password must find the SPECTATEUR group.
		Assert.assertEquals("SPECTATEUR", valeur(nouvelle,
				"SELECT groupe_utilisateur_nom FROM view_utilisateur WHERE utilisateur_nom = ? AND utilisateur_motdepasse = ?", "MARIE", ""));
		Assert.assertEquals("2", valeur(nouvelle, "SELECT chambre_nombredelits FROM chambre WHERE chambre_p_id=102"));
		Assert.assertEquals("DONNE EFFACE", valeur(nouvelle, "SELECT fermeture_commentaire FROM fermeture WHERE fermeture_p_id=1"));
	}

	/** La facture 1 (une location de chambre, deux croustilles, deux paiements) se lit par les vues. */
	@Test
	public void uneFactureMigreeSeLitParLesVues() throws Exception {
		// Invoice 1 is read through the view CRUDs, not the base tables.
		view_facture facture = new ViewFactureCrud(nouvelle).readById(1);
		Assert.assertEquals("TREMBLAY", facture.getClient_nom());
		Assert.assertEquals("2012-10-01", facture.getFacture_jour().toString());
		Map<String, BigDecimal> ventes = new ViewVenteCrud(nouvelle).getSumVenteFromFacture(1);
		// compareTo ignores scale, so 100 and 100.00 count as equal.
		Assert.assertEquals(0, new BigDecimal("100.00").compareTo(ventes.get("soustotal")));
		Assert.assertEquals(0, new BigDecimal("5.00").compareTo(ventes.get("tps")));
		ViewEncaissementCrud encaissements = new ViewEncaissementCrud(nouvelle);
		// equals is used here, so the scale must match too; the empty mode expects 135.50 and VISA
		// expects 120.00.
		Assert.assertEquals(new BigDecimal("135.50"), encaissements.getSumEncaissementFromFacture(1, ""));
		Assert.assertEquals(new BigDecimal("120.00"), encaissements.getSumEncaissementFromFacture(1, "VISA"));
	}
}
