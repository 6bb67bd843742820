/*
 * JUnit tests run a GroupeUtilisateurCrud on the connection from testCrud, with two values named
 * "banana split" under keys 1000000 and 1000001. Each test updates the dataset, searches
 * readAllLike with one filter, and checks whether an element equal to the dataset is returned.
 */
package aldeNia.database.crud.alltest;

import database.crud.GroupeUtilisateurCrud;
import database.dataset.Groupe_utilisateur;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudGroupe_utilisateur extends testCrud<Groupe_utilisateur> {

    @Before
    @Override
    public void init() throws SQLException {
        setCrud(new GroupeUtilisateurCrud(getConnection()));
        setDataset(new Groupe_utilisateur(1000000, "banana split"));
        setDataset2(new Groupe_utilisateur(1000001, "banana split"));
    }
    
    @Test
    public void testDeReadAllNotLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // "apple" does not occur in "banana split", so the dataset must not be returned.
        for (Groupe_utilisateur a : ((GroupeUtilisateurCrud) getCrud()).readAllLike("apple")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }
    
    @Test
    public void testDeReadAllLike() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The partial name "banana" must find the row named "banana split".
        for (Groupe_utilisateur a : ((GroupeUtilisateurCrud) getCrud()).readAllLike("banana")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }


}
