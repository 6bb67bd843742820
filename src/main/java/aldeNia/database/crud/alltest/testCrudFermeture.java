/*
 * JUnit tests run a FermetureCrud on the connection from testCrud, with two Fermeture values that
 * differ only in their first field. One test expects create to throw for an invalid employe
 * reference. The other tests update the store from the dataset and then pass or fail depending on
 * whether an element equal to the dataset appears in the list a finder returns.
 */
package aldeNia.database.crud.alltest;

import database.crud.FermetureCrud;
import database.dataset.Fermeture;

import java.sql.Date;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudFermeture extends testCrud<Fermeture> {

    @Before
    @Override
    public void init() throws SQLException {
        // @Before recreates the crud and both datasets for each test.
        setCrud(new FermetureCrud(getConnection()));
        setDataset(new Fermeture(1000000, Date.valueOf("2013-02-02"), 1000000, 1000000, "cest un bon commentaire"));
        setDataset2(new Fermeture(1000001, Date.valueOf("2013-02-02"), 1000000, 1000000, "cest un bon commentaire"));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKemployeNonValide() throws SQLException {
        // Only the third argument, the employe key, is 1000001, so only its rejection satisfies
        // the expected exception.
        getCrud().create(new Fermeture(999999, Date.valueOf("2013-02-02"), 1000001, 1000000, "c'est une mauvais commentaire"));
    }

    @Test
    public void testDeReadByFkemploye() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // 1000000 is the dataset's third argument, which the creation test treats as the employe
        // key, so the dataset should be among the results.
        for (Fermeture a : ((FermetureCrud) getCrud()).readByFk_employe(1000000)) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("By Fkemploye not work", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // readAllLike takes seven filters. Only the first is filled, with "1000000".
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("1000000", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike2() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "2013-02" is a prefix of the date 2013-02-02, so a partial date must match.
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("", "2013-02", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike3() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike4() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("", "", "", "", "", "", "")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllLike5() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "commentaire" occurs inside "cest un bon commentaire".
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("", "", "", "", "", "", "commentaire")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "Bob" appears in none of the dataset's fields, so no returned element may equal the
        // dataset.
        for (Fermeture a : ((FermetureCrud) getCrud()).readAllLike("", "", "", "", "", "", "Bob")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

}
