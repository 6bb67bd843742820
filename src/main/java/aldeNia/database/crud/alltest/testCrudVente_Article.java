/*
 * Tests article sales through VenteArticleCrud; besides the Vente fields, each record ends with an
 * integer, which is 3 in every row here. Each create test differs from the datasets only in its id
 * and in one reference set to 1000001. It passes only if create throws SQLException.
 */
package aldeNia.database.crud.alltest;

import database.crud.vente.VenteArticleCrud;
import database.dataset.Vente_article;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudVente_Article extends testCrud<Vente_article> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new VenteArticleCrud(getConnection()));
        setDataset(new Vente_article(1000000, Time.valueOf("10:15:32"), Date.valueOf("2013-05-07"), new BigDecimal("2.13"), 1000000, 1000000,3));
        setDataset2(new Vente_article(1000001, Time.valueOf("10:15:32"), Date.valueOf("2013-05-07"), new BigDecimal("2.13"), 1000000, 1000000,3));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKfactureNonValide() throws SQLException {
        // The fifth argument, the facture reference by the test name, is 1000001.
        this.getCrud().create(new Vente_article(999999, Time.valueOf("10:15:32"), Date.valueOf("2013-05-07"), new BigDecimal("2.13"), 1000001, 1000000,3));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKarticleNonValide() throws SQLException {
        // The sixth argument, the article reference, is 1000001.
        this.getCrud().create(new Vente_article(999999, Time.valueOf("10:15:32"), Date.valueOf("2013-05-07"), new BigDecimal("2.13"), 1000000, 1000001,3));
    }

}
