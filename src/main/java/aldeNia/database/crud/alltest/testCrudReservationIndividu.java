/*
 * Checks reservation-individual persistence through ReservationIndividuCrud against the connection
 * obtained from the shared testCrud base. init runs before each test under JUnit's @Before. It
 * registers the CRUD object and two records that differ only in their first field, 1000000 versus
 * 1000001. Three tests each build a row with one reference field switched to 1000001, and they
 * pass only if create throws SQLException; the last test lists rows by client reference.
 */
package aldeNia.database.crud.alltest;

import database.crud.reservation.ReservationIndividuCrud;
import database.dataset.Reservation;
import database.dataset.Reservation_individu;

import java.sql.Date;
import java.sql.SQLException;

import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudReservationIndividu extends testCrud<Reservation_individu> {

    @Override
    @Before
    public void init() throws SQLException {
        setCrud(new ReservationIndividuCrud(getConnection()));
        setDataset(new Reservation_individu(1000000, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
        setDataset2(new Reservation_individu(1000001, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKchambreNonValide() throws SQLException {
        // Only the second constructor argument is 1000001 here, while the other references stay at
        // 1000000, so the expected SQLException ties to that one column.
        this.getCrud().create(new Reservation_individu(999999, 1000001, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKstatusNonValide() throws SQLException {
        // Same pattern, but the sixth argument is the one that carries 1000001.
        this.getCrud().create(new Reservation_individu(999999, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000001, 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKclientIndividuNonValide() throws SQLException {
        // This row holds 1000001 only in the client reference, so only its rejection satisfies the
        // test.
        this.getCrud().create(new Reservation_individu(999999, 1000000, Date.valueOf("2013-05-05"), Date.valueOf("2013-05-07"), "un commentaire de qualiter", 1000000, 1000001));
    }
    
    @Test
    public void testDeReadByFkClient() throws SQLException {
        // Prints each reservation whose client reference is 1000000; it asserts nothing, so the
        // test fails only if readByclient_fk throws.
        for (Reservation r : ((ReservationIndividuCrud) this.getCrud()).readByclient_fk(1000000)) {
            System.out.println(r.toString());
        }
    }

}
