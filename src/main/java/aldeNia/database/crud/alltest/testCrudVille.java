/*
 * Tests city records through VilleCrud; the datasets hold a name, a county and a land value that
 * all contain "crud". Each search test updates the first dataset and ORs equals checks over the
 * readAllLike results. Only one of the three patterns is filled in each test.
 */
package aldeNia.database.crud.alltest;

import database.crud.VilleCrud;
import database.dataset.Ville;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudVille extends testCrud<Ville> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new VilleCrud(getConnection()));
        setDataset(new Ville(1000000, "crudVille", "crudCounty", "crudLand"));
        setDataset2(new Ville(1000001, "crudVille", "crudCounty", "crudLand"));
        // Prints the first dataset before each test; no assertion uses the output.
        System.out.println(getDataset().toString());
    }


    @Test
    public void testDeReadAllNotLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // "ObjectVille" does not occur in "crudVille", so a search on the first pattern must not
        // return the dataset.
        for (Ville a : ((VilleCrud) this.getCrud()).readAllLike("ObjectVille", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // "crudVille" starts with "crud", so the first pattern alone must find the dataset.
        for (Ville a : ((VilleCrud) this.getCrud()).readAllLike("crud", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
    
    @Test
    public void testDeReadAllLike2() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // Only the second pattern is set; since every field contains "crud", the dataset must be
        // found whichever field that slot filters.
        for (Ville a : ((VilleCrud) this.getCrud()).readAllLike("","crud", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
    
    @Test
    public void testDeReadAllLike3() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // Same check with only the third pattern set.
        for (Ville a : ((VilleCrud) this.getCrud()).readAllLike("","", "crud")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

}
