package aldeNia.database.crud.alltest;

import database.crud.DepotCrud;
import database.dataset.Depot;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudDepot extends testCrud<Depot> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. The employe key 1000000 must exist for the update and
        // reads to find the dataset.
        super.setCrud(new DepotCrud(super.getConnection()));
        super.setDataset(new Depot(1000000, Date.valueOf("2013-02-02"), 1000000, new BigDecimal("1000.51")));
        super.setDataset2(new Depot(1000001, Date.valueOf("2013-02-02"), 1000000, new BigDecimal("1000.51")));
    }


    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKemployeNonValide() throws SQLException {
        // Only the employe key changes, to 1000001, which must match no row, so the expected
        // SQLException comes from that key.
        getCrud().create(new Depot(999999, Date.valueOf("2013-02-02"), 1000001, new BigDecimal("1000.51")));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkemploye() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "By Fkemploye not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Depot a : ((DepotCrud) getCrud()).readByFk_employe(1000000)) {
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
        // "2014" is part of neither the date 2013-02-02 nor the other values, so the dataset must
        // not be returned.
        for (Depot a : ((DepotCrud) getCrud()).readAllLike("2014", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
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
        // "2013-02" is the year and month of 2013-02-02, so the first filter must match the date
        // by its text prefix.
        for (Depot a : ((DepotCrud) getCrud()).readAllLike("2013-02", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }
}
