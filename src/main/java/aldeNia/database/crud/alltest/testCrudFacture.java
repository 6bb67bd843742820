/*
 * JUnit tests drive a FactureCrud over the connection supplied by the inherited testCrud helpers,
 * using two Facture values that differ only in their first field (1000000 and 1000001). The tests
 * expecting SQLException each build a Facture keyed 999999 in which one reference argument is
 * changed to 1000001, so the create has to be refused because of that value. Each read test first
 * updates the store from the dataset and then scans the list a finder returns. OR-ing into ok
 * means a single equal element anywhere in the list passes the test, whatever the order or the
 * number of other rows.
 */
package aldeNia.database.crud.alltest;

import database.crud.FactureCrud;
import database.dataset.Facture;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudFacture extends testCrud<Facture> {

    @Before
    @Override
    public void init() throws SQLException {
        // Runs before every test (@Before), so each test gets a new FactureCrud and new dataset
        // objects instead of state left by an earlier test.
        setCrud(new FactureCrud(getConnection()));
        // Date, time and amount are built from strings, so the amount is a BigDecimal of exactly
        // 1.12 with scale 2.
        setDataset(new Facture(1000000, 1000000, 1000000, "commentaire de qualiter", 1000000, Date.valueOf("2012-05-05"), Time.valueOf("00:10:00"), new BigDecimal("1.12")));
        setDataset2(new Facture(1000001, 1000000, 1000000, "commentaire de qualiter", 1000000, Date.valueOf("2012-05-05"), Time.valueOf("00:10:00"), new BigDecimal("1.12")));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKclientNonValide() throws SQLException {
        // Compared with the dataset's references, only the second argument differs (1000001
        // instead of 1000000), so the expected exception can only come from that column.
        getCrud().create(new Facture(999999, 1000001, 1000000, "commentaire de qualiter", 1000000, Date.valueOf("2012-05-05"), Time.valueOf("00:10:00"), new BigDecimal(1.12)));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKfermetureNonValide() throws SQLException {
        // Here the third argument alone is 1000001.
        getCrud().create(new Facture(999999, 1000000, 1000001, "commentaire de qualiter", 1000000, Date.valueOf("2012-05-05"), Time.valueOf("00:10:00"), new BigDecimal(1.12)));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKtaxeNonValide() throws SQLException {
        // Here the fifth argument alone is 1000001.
        getCrud().create(new Facture(999999, 1000000, 1000000, "commentaire de qualiter", 1000001, Date.valueOf("2012-05-05"), Time.valueOf("00:10:00"), new BigDecimal(1.12)));
    }

    @Test
    public void testDeReadByFkclient() throws SQLException {
        // Writes the dataset's values first, so the rows read back are compared against what was
        // just stored.
        getCrud().update(getDataset());
        boolean ok = false;
        // The argument 1000000 equals the dataset's second field, so the dataset must be among the
        // results.
        for (Facture a : ((FactureCrud) getCrud()).readByFk_client(1000000)) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("By Fk client not work", ok);
    }

    @Test
    public void testDeReadByFkfermeture() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Facture a : ((FactureCrud) getCrud()).readByFk_fermeture(1000000)) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("By Fkfermeture not work", ok);
    }

    @Test
    public void testDeReadByFktaxe() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Facture a : ((FactureCrud) getCrud()).readByFk_taxe(1000000)) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("By Fkemploye not work", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // readAllLike takes eight filter strings. Only the first is filled, with "1000000", and
        // the dataset must still come back.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("1000000", "", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike2() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // With every filter empty the dataset must still be returned, so an empty filter must not
        // exclude a row.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike3() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike4() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "qualiter" is only part of the comment "commentaire de qualiter", so this passes only if
        // text filters match substrings.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "qualiter", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike5() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The full date string of the dataset, 2012-05-05, in the seventh position.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "", "2012-05-05", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike6() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The dataset's time, 00:10:00, in the last position.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "", "", "00:10:00")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "2014" does not occur in 2012-05-05, while "00:10:00" matches. assertFalse therefore
        // needs the one failing filter to exclude the row even though another filter matches.
        for (Facture a : ((FactureCrud) getCrud()).readAllLike("", "", "", "", "", "", "2014", "00:10:00")) {
            ok |= a.equals(getDataset());
        }

        Assert.assertFalse("should fail", ok);
    }
}
