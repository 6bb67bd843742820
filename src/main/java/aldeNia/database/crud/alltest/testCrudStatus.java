/*
 * Tests room-status records through StatusChambreCrud, using two datasets whose description
 * contains "complexe". Both search tests first call update with the first dataset so its stored
 * description matches. They then scan the readAllLike results with equals and OR every outcome
 * into one flag.
 */
package aldeNia.database.crud.alltest;

import database.crud.StatusChambreCrud;
import database.dataset.Status_chambre;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudStatus extends testCrud<Status_chambre> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new StatusChambreCrud(getConnection()));
        setDataset(new Status_chambre(1000000, "description tres complexe"));
        setDataset2(new Status_chambre(1000001, "description tres complexe"));
    }


    @Test
    public void testDeReadAllNotLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // "facile" does not occur in the description, so no returned row may equal the dataset.
        for (Status_chambre a : ((StatusChambreCrud) this.getCrud()).readAllLike("facile")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // "complexe" is a substring of the description, so the loop must find the dataset at least
        // once.
        for (Status_chambre a : ((StatusChambreCrud) this.getCrud()).readAllLike("complexe")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
}
