package aldeNia.database.crud.alltest;

import database.crud.AdresseCrud;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

import tool.regEx.Adresse;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudAdresse extends testCrud<Adresse> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {

        // The two datasets below differ only in their id, 1000000 against 1000001. The ville key
        // 1000000 must refer to an existing row, since the update and read tests expect this
        // dataset to be stored and found.
        super.setCrud(new AdresseCrud(super.getConnection()));
        super.setDataset(new Adresse(1000000, "2020 du finfin", 1000000, "hohoho"));
        super.setDataset2(new Adresse(1000001, "2020 du finfin", 1000000, "hohoho"));
    }

    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKvilleNonValide() throws SQLException {
        // Only the ville key changes, to 1000001, which must match no row. The create must throw
        // SQLException, and the test fails if it returns normally.
        getCrud().create(new Adresse(999999, "2020 du finfin", 1000001, "hohoho"));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkVille() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "ByFkVille not work";

        //update
        getCrud().update(getDataset());

        // Stays false when the read returns no rows, and becomes true as soon as one row equals
        // the dataset; no later row can reset it.
        boolean ok2 = false;
        for (Adresse a : ((AdresseCrud) getCrud()).readByFk_ville(1000000)) {
            ok2 |= a.equals(getDataset());

            //Affichage de test
            System.out.println(a.toString());
            // Prints each returned row beside the dataset so a failed equality can be compared
            // field by field.
            System.out.println(getDataset().toString());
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
        // Only the first filter is set. "finfin" is part of the street text "2020 du finfin", so
        // the dataset row must come back.
        for (Adresse a : ((AdresseCrud) getCrud()).readAllLike("finfin", "", "", "", "")) {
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
        // "hohoh" is the first five letters of "hohoho", so a partial match on the second filter
        // is enough here.
        for (Adresse a : ((AdresseCrud) getCrud()).readAllLike("", "hohoh", "", "", "")) {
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
        // "simcity" is none of the dataset's own strings, so this passes only through data the
        // third filter reads beyond these fields.
        for (Adresse a : ((AdresseCrud) getCrud()).readAllLike("", "", "simcity", "", "")) {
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
        // "chien" occurs in no field of the dataset, so the dataset row must not be among the
        // results.
        for (Adresse a : ((AdresseCrud) getCrud()).readAllLike("chien", "", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }

}
