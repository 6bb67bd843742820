/*
 * Tests tax records through TaxeCrud; the two datasets share every rate and the date and differ
 * only in id.
 */
package aldeNia.database.crud.alltest;

import database.crud.TaxeCrud;
import database.dataset.Taxe;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudTaxe extends testCrud<Taxe> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new TaxeCrud(getConnection()));
        setDataset(new Taxe(1000000, new BigDecimal("0.075"), new BigDecimal("0.05"), new BigDecimal("3.00"), Date.valueOf("2013-04-04")));
        setDataset2(new Taxe(1000001, new BigDecimal("0.075"), new BigDecimal("0.05"), new BigDecimal("3.00"), Date.valueOf("2013-04-04")));

    }

    @Test
    public void testReadLast() throws SQLException{
        // After update writes the first dataset's values, the test passes only when readLast
        // returns a record equal to that dataset.
        getCrud().update(getDataset());
        Assert.assertTrue("probleme avec la derniere taxe",((TaxeCrud)getCrud()).readLast().equals(getDataset()));
    }

}
