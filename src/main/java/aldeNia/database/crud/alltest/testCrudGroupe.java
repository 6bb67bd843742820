/*
 * JUnit tests run a GroupeCrud on the connection from testCrud, with two Groupe values that differ
 * only in their first field. Creating a Groupe whose second argument is 1000001 must throw
 * SQLException. The read tests update the dataset, query a finder and OR the equality of each
 * returned element with the dataset.
 */
package aldeNia.database.crud.alltest;

import database.crud.GroupeCrud;
import database.dataset.Groupe;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudGroupe extends testCrud<Groupe> {

    @Before
    @Override
    public void init() throws SQLException {
        // @Before gives each test a new GroupeCrud and new datasets.
        setCrud(new GroupeCrud(getConnection()));
        setDataset(new Groupe(1000000, 1000000, "banana split"));
        setDataset2(new Groupe(1000001, 1000000, "banana split"));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKclientNonValide() throws SQLException {
        // Only the second argument differs from the dataset here (1000001 instead of 1000000).
        getCrud().create(new Groupe(999999, 1000001, "banana split"));
    }

    @Test
    public void testDeReadByFkclient() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // 1000000 is the dataset's second argument, so the dataset must be listed.
        for (Groupe a : ((GroupeCrud) getCrud()).readByFk_client(1000000)) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("By Fkutilisateur not work", ok);
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Groupe a : ((GroupeCrud) getCrud()).readAllLike("","","")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }
    
    @Test
    public void testDeReadAllLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        for (Groupe a : ((GroupeCrud) getCrud()).readAllLike("","","")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
    @Test
    public void testDeReadAllLike2() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "banana" is only part of the name "banana split", so the third filter must match
        // substrings.
        for (Groupe a : ((GroupeCrud) getCrud()).readAllLike("","","banana")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    

}
