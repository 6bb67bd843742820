/*
 * Tests phone records through TelephoneCrud; as the foreign-key tests show, the constructor takes
 * an id, a type reference, a number and a client reference. Two create tests each switch one
 * reference to 1000001 and expect SQLException. The read tests update the first dataset, query by
 * reference or by pattern, and OR each equals check into one flag.
 */
package aldeNia.database.crud.alltest;

import database.crud.TelephoneCrud;
import database.dataset.Telephone;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudTelephone extends testCrud<Telephone> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new TelephoneCrud(getConnection()));
        setDataset(new Telephone(1000000, 1000000, "819-555-0142", 1000000));
        setDataset2(new Telephone(1000001, 1000000, "819-555-0142", 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKtypeNonValide() throws SQLException {
        // Only the type reference, the second argument, is 1000001.
        this.getCrud().create(new Telephone(999999, 1000001, "819-555-0142", 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKclientNonValide() throws SQLException {
        // Only the client reference, the last argument, is 1000001.
        this.getCrud().create(new Telephone(999999, 1000000, "819-555-0142", 1000001));
    }

    @Test
    public void testDeReadByFkclient() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // The dataset's client reference is 1000000, so this lookup must include it.
        for (Telephone a : ((TelephoneCrud) this.getCrud()).readByFk_client(1000000)) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("By Fkclient not work", ok);
    }

    @Test
    public void testDeReadByFktelephone() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // Same check through the type reference, which is also 1000000.
        for (Telephone a : ((TelephoneCrud) this.getCrud()).readByFk_telephone_type(1000000)) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("By Fktelephone not work", ok);
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // Only the second pattern is set; "450" does not occur in the dataset's number, so the
        // results must exclude the dataset.
        for (Telephone a : ((TelephoneCrud) this.getCrud()).readAllLike("", "450", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // Here the second pattern is "819", which the stored number starts with, so the dataset
        // must appear.
        for (Telephone a : ((TelephoneCrud) this.getCrud()).readAllLike("", "819", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
}
