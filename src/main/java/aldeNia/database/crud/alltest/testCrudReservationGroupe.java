/*
 * JUnit tests run a ReservationGroupeCrud on the connection from testCrud, with two
 * Reservation_groupe values spanning 2013-05-05 to 2013-05-07 that differ only in their first
 * field. Three tests each set one reference argument to 1000001 and expect create to throw. The
 * group lookup only prints what it finds.
 */
package aldeNia.database.crud.alltest;

import database.crud.reservation.ReservationGroupeCrud;
import database.dataset.Reservation;
import database.dataset.Reservation_groupe;

import java.sql.Date;
import java.sql.SQLException;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudReservationGroupe extends testCrud<Reservation_groupe> {

    @Before
    @Override
    public void init() throws SQLException {
        setCrud(new ReservationGroupeCrud(getConnection()));
        setDataset(new Reservation_groupe(1000000, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
        setDataset2(new Reservation_groupe(1000001, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKchambreNonValide() throws SQLException {
        // The second argument alone is 1000001.
        getCrud().create(new Reservation_groupe(999999, 1000001, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKstatusNonValide() throws SQLException {
        // The sixth argument alone is 1000001.
        getCrud().create(new Reservation_groupe(999999, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000001, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKgroupeNonValide() throws SQLException {
        // The seventh argument alone is 1000001.
        getCrud().create(new Reservation_groupe(999999, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000001));
    }

    @Test
    public void testDeReadByFkGroupe() throws SQLException {
        // The loop variable is a Reservation, so the elements readBygroupe_fk returns must be
        // assignable to Reservation. There is no assertion, so only an exception fails this test.
        for (Reservation r : ((ReservationGroupeCrud) getCrud()).readBygroupe_fk(1000000)) {
            System.out.println(r.toString());
        }
    }
}
