/*
 * JUnit tests run a ModePaiementCrud on the connection from testCrud, with two payment modes named
 * "credit". Each test updates the dataset, searches readAllLike with one text filter, and checks
 * whether the dataset is among the results.
 */
package aldeNia.database.crud.alltest;

import database.crud.ModePaiementCrud;
import database.dataset.Modedepaiement;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudModeDePaiement extends testCrud<Modedepaiement> {

    @Before
    @Override
    public void init() throws SQLException {
        setCrud(new ModePaiementCrud(getConnection()));
        setDataset(new Modedepaiement(1000000, "credit"));
        setDataset2(new Modedepaiement(1000001, "credit"));
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "rouble" is not contained in "credit", so nothing equal to the dataset may come back.
        for (Modedepaiement a : ((ModePaiementCrud) getCrud()).readAllLike("rouble")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "credi" is a prefix of "credit", so a partial name must match.
        for (Modedepaiement a : ((ModePaiementCrud) getCrud()).readAllLike("credi")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

}
