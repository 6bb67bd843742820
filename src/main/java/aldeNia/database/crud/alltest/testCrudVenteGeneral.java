/*
 * Tests plain Vente records through VenteCrud, with datasets that differ only in id. The create
 * tests switch the fifth or the sixth argument to 1000001 and expect SQLException. The read tests
 * list sales by facture or by article reference without any assertion.
 */
package aldeNia.database.crud.alltest;

import database.crud.vente.VenteCrud;
import database.dataset.Vente;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudVenteGeneral extends testCrud<Vente> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new VenteCrud(getConnection()));
        setDataset(new Vente(1000000, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000000, 1000000));
        setDataset2(new Vente(1000001, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000000, 1000000));

    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKfactureNonValide() throws SQLException {
        // The fifth argument is 1000001 and the sixth stays at 1000000.
        this.getCrud().create(new Vente(999999, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000001, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKarticleNonValide() throws SQLException {
        // The sixth argument is 1000001 and the fifth stays at 1000000.
        this.getCrud().create(new Vente(999999, Time.valueOf("10:10:00"), Date.valueOf("2013-05-07"), new BigDecimal("2.30"), 1000000, 1000001));
    }

    @Test
    public void testDeReadByFkfacture() throws SQLException {
        // The results are only printed, so the test fails only if readByfacture_fk throws.
        for (Vente r : ((VenteCrud)this.getCrud()).readByfacture_fk(1000000)) {
            System.out.println(r.toString());
        }
    }
    
    @Test
    public void testDeReadByFkarticle() throws SQLException {
        // Likewise for readByarticle_fk with reference 1000000.
        for (Vente r : ((VenteCrud)this.getCrud()).readByarticle_fk(1000000)) {
            System.out.println(r.toString());
        }
    }

}
