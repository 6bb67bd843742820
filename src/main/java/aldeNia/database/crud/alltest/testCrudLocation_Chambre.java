/*
 * JUnit tests run a LocationChambreCrud on the connection from testCrud, with two Location_chambre
 * values that differ only in their first field. Three tests each create a row keyed 999999 with
 * one of the last three reference arguments changed to 1000001 and expect SQLException. The
 * reservation lookup only prints what it finds.
 */
package aldeNia.database.crud.alltest;

import database.crud.vente.LocationChambreCrud;
import database.dataset.Location_chambre;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudLocation_Chambre extends testCrud<Location_chambre> {

    @Before
    @Override
    public void init() throws SQLException {
        setCrud(new LocationChambreCrud(getConnection()));
        setDataset(new Location_chambre(1000000, Date.valueOf("2013-05-05"), Time.valueOf("10:10:10"), new BigDecimal("1.00"), 1000000, 1000000, 1000000));
        setDataset2(new Location_chambre(1000001, Date.valueOf("2013-05-05"), Time.valueOf("10:10:10"), new BigDecimal("1.00"), 1000000, 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKfactureNonValide() throws SQLException {
        // Only the fifth argument is 1000001. The sixth and seventh keep the dataset's 1000000.
        getCrud().create(new Location_chambre(999999, Date.valueOf("2013-05-05"), Time.valueOf("10:10:10"), new BigDecimal("1.00"), 1000001, 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKarticleNonValide() throws SQLException {
        // Only the sixth argument is 1000001.
        getCrud().create(new Location_chambre(999999, Date.valueOf("2013-05-05"), Time.valueOf("10:10:10"), new BigDecimal("1.00"), 1000000, 1000001, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKreservationNonValide() throws SQLException {
        // Only the seventh argument is 1000001.
        getCrud().create(new Location_chambre(999999, Date.valueOf("2013-05-05"), Time.valueOf("10:10:10"), new BigDecimal("1.00"), 1000000, 1000000, 1000001));
    }

    @Test
    public void testDeReadByFkReservation() throws SQLException {
        // There is no assertion, so this test fails only if the read throws. Each row found is
        // printed through toString.
        for (Location_chambre r : ((LocationChambreCrud) getCrud()).readByreservation_fk(1000000)) {
            System.out.println(r.toString());
        }
    }

}
