/*
 * Tests phone-type records through TelephoneTypeCrud; both datasets use the description
 * "cellulaire". Each search test updates the first dataset, then ORs equals checks over the
 * readAllLike results into one flag.
 */
package aldeNia.database.crud.alltest;

import database.crud.TelephoneTypeCrud;
import database.dataset.TelephoneType;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudTelephoneType extends testCrud<TelephoneType> {
    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new TelephoneTypeCrud(getConnection()));
        setDataset(new TelephoneType(1000000, "cellulaire"));
        setDataset2(new TelephoneType(1000001, "cellulaire"));
    }


    @Test
    public void testDeReadAllNotLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // The pattern is not contained in "cellulaire", so the dataset must not be returned.
        for (TelephoneType a : ((TelephoneTypeCrud) this.getCrud()).readAllLike("signaux de fum\u00e9")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // "cell" is the start of "cellulaire", so the dataset must be among the results.
        for (TelephoneType a : ((TelephoneTypeCrud) this.getCrud()).readAllLike("cell")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

}
