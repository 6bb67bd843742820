package aldeNia.database.crud.alltest;

import database.crud.EmployeCrud;
import database.dataset.Employe;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudEmploye extends testCrud<Employe> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. The last value, 1000000, is the key that the create test
        // below replaces and that readByFk_utilisateur looks up.
        super.setCrud(new EmployeCrud(super.getConnection()));
        super.setDataset(new Employe(1000000, "Gaston", "Lavoie", "vraiment payant", 1000000));
        super.setDataset2(new Employe(1000001, "Gaston", "Lavoie", "vraiment payant", 1000000));
    }


    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKstatusNonValide() throws SQLException {
        // Only the last value changes, to 1000001, which must match no row, so the expected
        // SQLException comes from that key.
        getCrud().create(new Employe(999999, "Gaston", "Lavoie", "vraiment payant", 1000001));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkutilisateur() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "By Fkutilisateur not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Employe a : ((EmployeCrud) getCrud()).readByFk_utilisateur(1000000)) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "GASTON" is upper case while the dataset holds "Gaston", so this passes only if matching
        // ignores case or names are stored in upper case.
        for (Employe a : ((EmployeCrud) getCrud()).readAllLike("GASTON", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike2() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // Same rule applies to "LAVOIE" against "Lavoie" in the second filter.
        for (Employe a : ((EmployeCrud) getCrud()).readAllLike("", "LAVOIE", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike4() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // All three filters are empty, so none applies and the dataset row must be among the rows
        // returned.
        for (Employe a : ((EmployeCrud) getCrud()).readAllLike("", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "should fail";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "MIKE" appears in no field of the dataset, so its row must not come back.
        for (Employe a : ((EmployeCrud) getCrud()).readAllLike("MIKE", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
}
