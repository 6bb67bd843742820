package aldeNia.database.crud.alltest;

import database.crud.ChambreCrud;
import database.dataset.Chambre;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudChambre extends testCrud<Chambre> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. 237 is the numero that readByNumero looks up below.
        super.setCrud(new ChambreCrud(super.getConnection()));
        super.setDataset(new Chambre(1000000, 2, false, 1, "suite populaire", 237));
        super.setDataset2(new Chambre(1000001, 2, false, 1, "suite populaire", 237));
    }


    /**
     * verifie que le read ByNumero fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByNumero() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "ByNumero not work";

        //update
        getCrud().update(getDataset());

        // The single result is compared directly, so a null result would end the test with a
        // NullPointerException rather than this message.
        Assert.assertTrue(ok[0], ((ChambreCrud) getCrud()).readByNumero(237).equals(getDataset()));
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
        // Filters are passed as text even where the dataset holds numbers; "2" must still select
        // the dataset row.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("2", "", "", "", "")) {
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
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "F", "", "", "")) {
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
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "1", "", "")) {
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
        // The last two filters form a range, 2012-05-02 to 2012-05-04, which must include the
        // dataset row. The four tests below move this range, and each must exclude it.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "", "2012-05-02", "2012-05-04")) {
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
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // 2012-05-06 to 2012-05-08 starts two days after the matching range ends.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "", "2012-05-06", "2012-05-08")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
    
        /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike2() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // 2012-05-05 to 2012-05-07 starts the day after the matching range ends, so the day right
        // after 2012-05-04 must already give no match.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "", "2012-05-05", "2012-05-07")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
    
        /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike3() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // This range begins on 2012-05-04, the last day of the matching range, yet must return no
        // match. A range that only touches that day at its start does not select the row.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "", "2012-05-04", "2012-05-08")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
    
            /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike4() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // Same start as above over a shorter span, 2012-05-04 to 2012-05-06. The result must not
        // change when only the end date moves.
        for (Chambre a : ((ChambreCrud) getCrud()).readAllLike("", "", "", "2012-05-04", "2012-05-06")) {
            // Prints the numero of every returned room, so any row that comes back here can be
            // identified.
            System.out.println(a.getChambre_numero());
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
    
}
