package aldeNia.database.crud.alltest;

import database.crud.EncaissementCrud;
import database.dataset.Encaissement;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudEncaissement extends testCrud<Encaissement> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. Both keys are 1000000, and the create tests below each
        // replace one of them with 1000001.
        super.setCrud(new EncaissementCrud(super.getConnection()));
        super.setDataset(new Encaissement(1000000, 1000000, 1000000, new BigDecimal("12345515.02")));
        super.setDataset2(new Encaissement(1000001, 1000000, 1000000, new BigDecimal("12345515.02")));
    }


    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKfactureNonValide() throws SQLException {
        // The facture key becomes 1000001 while the mode de paiement key stays 1000000, so the
        // expected SQLException can come only from the facture key.
        getCrud().create(new Encaissement(999999, 1000001, 1000000, new BigDecimal("12345515.02")));
    }

    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKmodedepaiementNonValide() throws SQLException {
        // Here the facture key stays valid and only the mode de paiement key, 1000001, must match
        // no row.
        getCrud().create(new Encaissement(999999, 1000000, 1000001, new BigDecimal("12345515.02")));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkfacture() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "By Fkfacturee not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Encaissement a : ((EncaissementCrud) getCrud()).readByFk_facture(1000000)) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

        /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkmodedepaiement() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "By Fkfacturee not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Encaissement a : ((EncaissementCrud) getCrud()).readByFk_modedepaiement(1000000)) {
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
        ok[0] = "should fail";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // With all four filters empty, the assertion still requires that no returned row equals
        // the dataset.
        for (Encaissement a : ((EncaissementCrud) getCrud()).readAllLike("", "", "","")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
}
