/*
 * JUnit tests run the ReservationCrud from the reservation package on the connection from
 * testCrud, with two reservations spanning 2012-05-05 to 2012-05-07. One test expects create to
 * throw when the last reference argument is 1000001. The two finder tests only print their
 * results.
 */
package aldeNia.database.crud.alltest;

import database.crud.reservation.ReservationCrud;
import database.dataset.Reservation;

import java.sql.Date;
import java.sql.SQLException;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudReservationGeneral extends testCrud<Reservation> {

    @Before
    @Override
    public void init() throws SQLException {
        setCrud(new ReservationCrud(getConnection()));
        setDataset(new Reservation(1000000, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-07"), "un commentaire de qualiter", 1000000));
        setDataset2(new Reservation(1000001, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-07"), "un commentaire de qualiter", 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKstatusNonValide() throws SQLException {
        // Every field except the key 999999 and the last argument 1000001 holds an ordinary value.
        getCrud().create(new Reservation(999999, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-05"), "un commentaire de qualiter", 1000001));
    }

    @Test
    public void testDeReadByFkChambre() throws SQLException {
        // There is no assertion, so this passes unless readBychambre_fk throws.
        for (Reservation r : ((ReservationCrud) getCrud()).readBychambre_fk(1000000)) {
            System.out.println(r.toString());
        }
    }

    @Test
    public void testDeReadByFkStatus() throws SQLException {
        // The same print-only check for readBystatus_fk(1000000).
        for (Reservation r : ((ReservationCrud) getCrud()).readBystatus_fk(1000000)) {
            System.out.println(r.toString());
        }
    }
}
