package aldeNia.database.crud.alltest;

import database.crud.ClientCrud;
import database.dataset.Client;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudClient extends testCrud<Client> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. The adresse key 1000000 must exist for the update and
        // reads to find the dataset.
        super.setCrud(new ClientCrud(super.getConnection()));
        super.setDataset(new Client(1000000, "Bob", "Pitov", 1000000, "il est riche"));
        super.setDataset2(new Client(1000001, "Bob", "Pitov", 1000000, "il est riche"));
    }


    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKadresseNonValide() throws SQLException {
        // Only the adresse key, 1000001, is invalid here. The upper-case text plays no part in the
        // expected SQLException.
        getCrud().create(new Client(999999, "BOB", "PITOV", 1000001, "IL EST RICHE"));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkAdresse() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "By adresse_fk_id not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Client a : ((ClientCrud) getCrud()).readByFk_adresse(1000000)) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "BOB" is upper case while the dataset holds "Bob", so this passes only if matching
        // ignores case or names are stored in upper case.
        for (Client a : ((ClientCrud) getCrud()).readAllLike("BOB", "", "", "", "", "", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike2() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // Same rule applies to "PITOV" against "Pitov" in the second filter.
        for (Client a : ((ClientCrud) getCrud()).readAllLike("", "PITOV", "", "", "", "", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }
    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike3() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "RICHE" in the eighth filter is part of "il est riche", again differing only in case.
        for (Client a : ((ClientCrud) getCrud()).readAllLike("", "", "", "", "", "", "", "RICHE", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }
    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike4() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // The ninth filter value is none of the dataset's own fields, so it can only match through
        // data that filter reads beyond them.
        for (Client a : ((ClientCrud) getCrud()).readAllLike("", "", "", "", "", "", "", "", "819-819-8199")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }
    
    

    /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all not like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "MAURICE" appears in no field of the dataset, so its row must not be returned.
        for (Client a : ((ClientCrud) getCrud()).readAllLike("MAURICE", "", "", "", "", "", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
}
