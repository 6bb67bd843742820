/*
 * Tests sales through VenteCrudGeneral using two subtypes: the first dataset is a Vente_article
 * and the second a Location_chambre, so one CRUD object handles both. The create tests use a plain
 * Vente whose fifth or sixth argument is 1000001, and they pass only on SQLException.
 */
package aldeNia.database.crud.alltest;

import database.crud.VenteCrudGeneral;
import database.dataset.Location_chambre;
import database.dataset.Vente;
import database.dataset.Vente_article;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudVente extends testCrud<Vente> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new VenteCrudGeneral(getConnection()));
        setDataset(new Vente_article(1000000, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000000, 1000000,12));
        // Location_chambre takes the date before the time, the reverse of the order in
        // Vente_article and Vente.
        setDataset2(new Location_chambre(1000001, Date.valueOf("2013-05-07"), Time.valueOf("10:10:00"), new BigDecimal("2.30"), 1000000, 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKfactureNonValide() throws SQLException {
        // Only the fifth argument, which the test name ties to the facture reference, is 1000001.
        this.getCrud().create(new Vente(999999, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000001, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKarticleNonValide() throws SQLException {
        // Only the sixth argument, the article reference by the test name, is 1000001.
        this.getCrud().create(new Vente(999999, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000000, 1000001));
    }

}
