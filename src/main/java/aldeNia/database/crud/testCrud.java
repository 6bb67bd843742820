/*
 * Runs JUnit 4 CRUD tests against a live database that are shared by every concrete subclass.
 * Before a subclass's tests run, connect opens one static connection and inserts a fixture row
 * into each table, using magicID as every primary and foreign key. After the class, disconnect
 * deletes those rows and closes the connection. Before each test, the subclass's init must supply
 * a Crud and two datasets through the setters. The five tests then read all rows, read row
 * magicID, update dataset, create and destroy dataset2, and expect creating dataset again to fail.
 * main runs all listed subclasses and prints their failures and counts.
 */
package aldeNia.database.crud;

import database.Crud;
import database.tools.DbConnection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import aldeNia.database.crud.alltest.testCrudAdresse;
import aldeNia.database.crud.alltest.testCrudArticle;
import aldeNia.database.crud.alltest.testCrudCategorieArticle;
import aldeNia.database.crud.alltest.testCrudChambre;
import aldeNia.database.crud.alltest.testCrudClient;
import aldeNia.database.crud.alltest.testCrudConstante;
import aldeNia.database.crud.alltest.testCrudDepot;
import aldeNia.database.crud.alltest.testCrudEmploye;
import aldeNia.database.crud.alltest.testCrudEncaissement;
import aldeNia.database.crud.alltest.testCrudFacture;
import aldeNia.database.crud.alltest.testCrudGroupe;
import aldeNia.database.crud.alltest.testCrudGroupe_utilisateur;
import aldeNia.database.crud.alltest.testCrudLocation_Chambre;
import aldeNia.database.crud.alltest.testCrudModeDePaiement;
import aldeNia.database.crud.alltest.testCrudReservation;
import aldeNia.database.crud.alltest.testCrudReservationGeneral;
import aldeNia.database.crud.alltest.testCrudReservationGroupe;
import aldeNia.database.crud.alltest.testCrudReservationIndividu;
import aldeNia.database.crud.alltest.testCrudStatus;
import aldeNia.database.crud.alltest.testCrudTaxe;
import aldeNia.database.crud.alltest.testCrudTelephone;
import aldeNia.database.crud.alltest.testCrudTelephoneType;
import aldeNia.database.crud.alltest.testCrudUtilisateur;
import aldeNia.database.crud.alltest.testCrudVente;
import aldeNia.database.crud.alltest.testCrudVenteGeneral;
import aldeNia.database.crud.alltest.testCrudVente_Article;
import aldeNia.database.crud.alltest.testCrudVille;

/**
 * DATASET is the row type the Crud under test reads and writes; the class is abstract because each
 * subclass binds it to one table through init.
 */
public abstract class testCrud<DATASET> {

    // primary key used for every fixture row inserted before the tests
    public final static int magicID = 1000000;


    /**
     * Static, so every test instance of a running class uses one connection; because connect and
     * disconnect run once per subclass, it is reopened and reassigned for each class that main
     * runs.
     */
    private static Connection connection;

    /**
     * Must describe a row whose key already exists, since testUpdate modifies it and
     * insertionDunePrimaryKeyDejaExistante expects creating it to fail.
     */
    private DATASET dataset;
    /**
     * Must describe a row not yet in the table, because testCreateThenDelete inserts it and then
     * removes it.
     */
    private DATASET dataset2;
    private Crud<DATASET> crud;

    /**
     * Returns null before connect has run and a closed connection after disconnect.
     */
    public static Connection getConnection() {
        return connection;
    }

    @BeforeClass
    public static void connect() throws FileNotFoundException, IOException, SQLException, ClassNotFoundException {
        // Runs once per test class, before any @Before or @Test method of that class.
        connection = DbConnection.createConnection();
        Statement stm = connection.createStatement();
        // Statements run in array order on one Statement; if one throws, the rest are skipped and
        // the exception ends class setup.
        for (String query : allInit) {
            stm.execute(query);
        }
    }

    @AfterClass
    public static void disconnect() throws SQLException {
        // The finally block closes the connection even when a DELETE throws, but statements after
        // the failing one are not executed, so their rows stay in the database.
        try {
            Statement stm = connection.createStatement();
            for (String query : allOutit) {
                stm.execute(query);
            }
        } finally {
            connection.close();
        }
    }

    @Test
    public void testReadAll() throws SQLException {
        System.out.println("read all");
        // The loop only walks the results; this test passes as long as neither readAll nor the
        // iteration throws.
        Iterable<DATASET> iterable = getCrud().readAll();
        for (DATASET d : iterable) {
        }
    }

    @Test
    public void testReadById() throws SQLException {
        // Reads the fixture row inserted by connect. String concatenation prints "null" for a null
        // result, so only an exception fails this test.
        System.out.println("read by id " + getCrud().readById(magicID));
    }

    @Test
    public void testUpdate() throws SQLException {
        // Passes as long as update throws nothing; the updated values are not read back.
        getCrud().update(getDataset());
    }

    @Test
    public void testCreateThenDelete() throws SQLException {
        // Creating and destroying within one test leaves the table as it was, unless create
        // succeeds and destroy then throws, which leaves the row behind.
        System.out.println("create " + getDataset2().toString());
        getCrud().create(getDataset2());
        System.out.println("delete " + getDataset2().toString());
        getCrud().destroy(getDataset2());
    }

    /**
     * Passes only when create throws SQLException. Because dataset's key is already present, the
     * database is expected to reject the insert.
     */
    @Test(expected = SQLException.class)
    public void insertionDunePrimaryKeyDejaExistante() throws SQLException {
        getCrud().create(getDataset());
    }

    public DATASET getDataset() {
        return dataset;
    }

    public DATASET getDataset2() {
        return dataset2;
    }

    public Crud<DATASET> getCrud() {
        return crud;
    }

    public void setDataset(DATASET dataset) {
        this.dataset = dataset;
    }

    public void setDataset2(DATASET dataset2) {
        this.dataset2 = dataset2;
    }

    public void setCrud(Crud<DATASET> crud) {
        this.crud = crud;
    }


    /**
     * JUnit calls this before every test method, and the call reaches the subclass override. The
     * override must call setCrud, setDataset and setDataset2, otherwise getCrud() returns null and
     * each test fails with a NullPointerException.
     */
    @Before
    public abstract void init() throws SQLException;




    /**
     * Each row is inserted after the rows its foreign keys name. For example, categorie_article
     * comes before article, ville before adresse, adresse before client, client before groupe, and
     * utilisateur before employe before depot before fermeture before facture. Moving a row above
     * its parent makes connect fail wherever the schema enforces those keys.
     */
    public static String[] allInit = new String[]{"INSERT INTO `taxe` (`taxe_p_id`, `taxe_tps`, `taxe_tvq`, `taxe_hebergement`, `taxe_changement`) VALUES(" + magicID + ", NULL, NULL, NULL, '1900-01-01');",
            "INSERT INTO `chambre` (`chambre_p_id`, `chambre_nombredelits`, `chambre_devantlhotel`, `chambre_nombreEtage`, `chambre_numero`, `chambre_description`) VALUES(" + magicID + ", NULL, '', NULL, NULL, NULL);",

            "INSERT INTO `categorie_article` (`categorie_article_p_id`, `categorie_article_description`) VALUES("+magicID+", NULL);",
            "INSERT INTO `article` (`article_p_id`, `article_code`, `article_description`, `article_taxable`, `article_actif`, `categorie_fk_id`) VALUES("+magicID+", 'EDFR4', 'art', 'V', 'V', " + magicID + ");",

            "INSERT INTO `ville` (`ville_p_id`, `ville_nom`, `ville_province`, `ville_pays`) VALUES(" + magicID + ", 'simcity', NULL, NULL);",
            "INSERT INTO `adresse` (`adresse_p_id`, `adresse_no_rue_app`, `adresse_codepostal`, `ville_fk_id`) VALUES(" + magicID + ", NULL, NULL, " + magicID + ");",
            "INSERT INTO `client` (`client_p_id`, `client_nom`, `client_prenom`, `adresse_fk_id`, `client_commentaire`) VALUES(" + magicID + ", NULL, NULL, " + magicID + ", NULL);",
            "INSERT INTO `groupe` (`groupe_p_id`, `groupe_nom`, `client_fk_id`) VALUES(" + magicID + ", NULL, " + magicID + ");",

            "INSERT INTO `groupe_utilisateur` (`groupe_utilisateur_p_id`, `groupe_utilisateur_nom`) VALUES(" + magicID + ", NULL);",
            "INSERT INTO `utilisateur` (`utilisateur_p_id`, `utilisateur_nom`, `utilisateur_motdepasse`, `utilisateur_actif`, `groupe_utilisateur_fk_id`) VALUES(" + magicID + ", NULL, NULL, '', " + magicID + ");",
            "INSERT INTO `employe` (`employe_p_id`, `employe_prenom`, `employe_nom`, `utilisateur_fk_id`, `employe_commentaire`) VALUES(" + magicID + ", NULL, NULL, " + magicID + ", NULL);",
            "INSERT INTO `depot` (`depot_p_id`, `depot_date`, `depot_montant`, `employe_fk_id`) VALUES(" + magicID + ", NULL, NULL, " + magicID + ");",
            "INSERT INTO `fermeture` (`fermeture_p_id`, `fermeture_jour`, `employe_fk_id`, `depot_fk_id`, `fermeture_commentaire`) VALUES(" + magicID + ", NULL, " + magicID + ", " + magicID + ", NULL);",
            "INSERT INTO `facture` (`facture_p_id`, `facture_jour`, `facture_heure`, `facture_depense`, `facture_commentaire`, `client_fk_id`, `fermeture_fk_id`, `taxe_fk_id`) VALUES(" + magicID + ", NULL, NULL, NULL, NULL, " + magicID + ", " + magicID + ", " + magicID + ");",
            "INSERT INTO `vente` (`vente_p_id`, `vente_jour`, `vente_heure`, `vente_prix`, `facture_fk_id`, `article_fk_id`) VALUES(" + magicID + ", NULL, NULL, NULL, " + magicID + ", " + magicID + ");",
            "INSERT INTO `vente_article` (`vente_article_p_fk_id`, `vente_article_quantite`) VALUES("+magicID+", NULL);",

            "INSERT INTO `telephone_type` (`telephone_type_p_id`, `telephone_type_nom`) VALUES(" + magicID + ", NULL);",
            "INSERT INTO `telephone` (`telephone_p_id`, `telephone_numero`, `telephone_type_fk_id`, `client_fk_id`) VALUES(" + magicID + ", NULL, " + magicID + ", " + magicID + ");",
            "INSERT INTO `status_chambre` (`status_chambre_p_id`, `status_chambre_description`) VALUES(" + magicID + ", NULL);",
            "INSERT INTO `reservation` (`reservation_p_id`, `reservation_debut`, `reservation_fin`, `status_fk_id`, `chambre_fk_id`, `reservation_commentaire`) VALUES(" + magicID + ", '2012-05-05', '2012-05-07', " + magicID + ", " + magicID + ", NULL);",
            "INSERT INTO `reservation_individu` (`reservation_individu_p_fk_id`, `client_fk_id`) VALUES(" + magicID + ", " + magicID + ");",
            "INSERT INTO `reservation_groupe` (`reservation_groupe_p_fk_id`, `groupe_fk_id`) VALUES(" + magicID + ", " + magicID + ");",
            "INSERT INTO `modedepaiement` (`modedepaiement_p_id`, `modedepaiement_nom`) VALUES(" + magicID + ", NULL);",
            "INSERT INTO `location_chambre` (`location_chambre_p_fk_id`, `reservation_fk_id`) VALUES(" + magicID + ", " + magicID + ");",
            "INSERT INTO `encaissement` (`encaissement_p_id`, `encaissement_montant`, `facture_fk_id`, `modedepaiement_fk_id`) VALUES(" + magicID + ", NULL, " + magicID + ", " + magicID + ");",


            "INSERT INTO `constante` (`constante_p_id`, `constante_noTps`, `constante_noTvq`, `constante_neq`, `constante_messagefacture`) VALUES(" + magicID + ", NULL, NULL, NULL, NULL);",
    };

    // dependent rows are deleted before the rows they reference
    public static String[] allOutit = new String[]{
            "DELETE FROM `location_chambre` WHERE `location_chambre_p_fk_id`=" + magicID,
            "DELETE FROM `vente_article` WHERE `vente_article_p_fk_id`="+magicID,
            "DELETE FROM `vente` WHERE `vente_p_id`=" + magicID,
            "DELETE FROM `encaissement` WHERE `encaissement_p_id`=" + magicID,
            "DELETE FROM `facture` WHERE `facture_p_id`=" + magicID,
            "DELETE FROM `fermeture` WHERE `fermeture_p_id`=" + magicID,
            "DELETE FROM `depot` WHERE `depot_p_id`=" + magicID,
            "DELETE FROM `reservation_individu` WHERE `reservation_individu_p_fk_id`=" + magicID,
            "DELETE FROM `reservation_groupe` WHERE `reservation_groupe_p_fk_id`=" + magicID,
            "DELETE FROM `reservation` WHERE `reservation_p_id`=" + magicID,
            "DELETE FROM `telephone` WHERE `telephone_p_id`=" + magicID,
            "DELETE FROM `telephone_type` WHERE `telephone_type_p_id`=" + magicID,
            "DELETE FROM `groupe` WHERE `groupe_p_id`=" + magicID,
            "DELETE FROM `client` WHERE `client_p_id`=" + magicID,
            "DELETE FROM `adresse` WHERE `adresse_p_id`=" + magicID,
            "DELETE FROM `ville` WHERE `ville_p_id`=" + magicID,
            "DELETE FROM `article` WHERE `article_p_id`=" + magicID,
            "DELETE FROM `categorie_article` WHERE `categorie_article_p_id`=" + magicID,
            "DELETE FROM `employe` WHERE `employe_p_id`=" + magicID,
            "DELETE FROM `utilisateur` WHERE `utilisateur_p_id`=" + magicID,
            "DELETE FROM `groupe_utilisateur` WHERE `groupe_utilisateur_p_id`=" + magicID,
            "DELETE FROM `taxe` WHERE `taxe_p_id`=" + magicID,
            "DELETE FROM `status_chambre` WHERE `status_chambre_p_id`=" + magicID,
            "DELETE FROM `modedepaiement` WHERE `modedepaiement_p_id`=" + magicID,
            "DELETE FROM `constante` WHERE `constante_p_id`=" + magicID,
            "DELETE FROM `chambre` WHERE `chambre_p_id`=" + magicID};

    /**
     * Each listed class gets its own connect and disconnect cycle, so fixture rows are inserted
     * and removed once per class. A class whose disconnect stops early leaves rows that make the
     * next class's inserts collide on magicID.
     */
    public static void main(String... strings) {
        JUnitCore junitCore = new JUnitCore();
        // runClasses runs every class and collects all results before returning, so one failing
        // class does not stop the others.
        Result result = junitCore.runClasses(new Class[]{
                testCrudAdresse.class,
                        testCrudArticle.class,
                        testCrudCategorieArticle.class,
                        testCrudChambre.class,
                        testCrudClient.class,
                        testCrudConstante.class,
                        testCrudDepot.class,
                        testCrudEmploye.class,
                        testCrudEncaissement.class,
                        testCrudFacture.class,
                        testCrudGroupe.class,
                        testCrudGroupe_utilisateur.class,
                        testCrudLocation_Chambre.class,
                        testCrudModeDePaiement.class,
                        testCrudReservation.class,
                        testCrudReservationGeneral.class,
                        testCrudReservationGroupe.class,
                        testCrudReservationIndividu.class,
                        testCrudStatus.class,
                        testCrudTaxe.class,
                        testCrudTelephone.class,
                        testCrudTelephoneType.class,
                        testCrudUtilisateur.class,
                        testCrudVente.class,
                        testCrudVenteGeneral.class,
                        testCrudVente_Article.class,
                        testCrudVille.class});

        List<Failure> fails = result.getFailures();
        // With an empty failure list, only the success line is printed; otherwise each failure's
        // message and test header are printed, separated by a rule line.
        if (fails.size() != 0) {
            System.out.println("list of failure");
            for (Failure f : fails) {
                System.out.println(f.getMessage());
                System.out.println(f.getTestHeader());
                System.out.println("_______________________");
            }
        } else {
            System.out.println("success, YOURE AWESOME !!!!");
        }
        // Both counts are printed in either case; getRunCount counts tests that ran, including
        // those that failed.
        System.out.println(result.getRunCount() + " tests dones");
        System.out.println(result.getFailureCount() + " failures");
    }

}
