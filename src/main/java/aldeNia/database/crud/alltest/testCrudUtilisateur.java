/*
 * Tests user records through UtilisateurCrud; each dataset holds an id, a name, a password string,
 * a boolean flag and a user-group reference, and the two differ only in id. One create test
 * expects SQLException when the group reference is 1000001. The read tests update the first
 * dataset and look it up either by group reference or through readAllLike with five patterns. Only
 * the first of those patterns is ever filled.
 */
package aldeNia.database.crud.alltest;

import database.crud.UtilisateurCrud;
import database.dataset.Utilisateur;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudUtilisateur extends testCrud<Utilisateur> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new UtilisateurCrud(getConnection()));
        setDataset(new Utilisateur(1000000, "Gaston", "motDePasseComplexe", true, 1000000));
        setDataset2(new Utilisateur(1000001, "Gaston", "motDePasseComplexe", true, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKgroupeUtilisateurNonValide() throws SQLException {
        // Everything matches the datasets except the last argument, the group reference.
        this.getCrud().create(new Utilisateur(999999, "Gaston", "motDePasseComplexe", true, 1000001));
    }

    @Test
    public void testDeReadByFkutilisateur() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // The dataset's group reference is 1000000, so the lookup by that value must include it.
        for (Utilisateur a : ((UtilisateurCrud) this.getCrud()).readByFk_groupe_utilisateur(1000000)) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("By Fkutilisateur not work", ok);
    }

    @Test
    public void testDeReadAllNotLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // The first pattern differs from the dataset's name and the other four are empty, so the
        // dataset must be excluded.
        for (Utilisateur a : ((UtilisateurCrud) this.getCrud()).readAllLike("MORIN", "", "", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertFalse("should fail", ok);
    }

    @Test
    public void testDeReadAllLike() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // The first pattern equals the dataset's name, so the dataset must be returned.
        for (Utilisateur a : ((UtilisateurCrud) this.getCrud()).readAllLike("Gaston","", "", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
    
    @Test
    public void testDeReadAllLike1() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        // All five patterns are empty, and the dataset must still appear, so empty patterns must
        // not filter rows out.
        for (Utilisateur a : ((UtilisateurCrud) this.getCrud()).readAllLike("", "","", "", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }
    
    @Test
    public void testDeReadAllLike2() throws SQLException {
        this.getCrud().update(this.getDataset());
        boolean ok = false;
        for (Utilisateur a : ((UtilisateurCrud) this.getCrud()).readAllLike("", "", "","", "")) {
            ok |= a.equals(this.getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

}
