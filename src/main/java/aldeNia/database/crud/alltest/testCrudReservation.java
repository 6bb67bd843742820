/*
 * JUnit tests run a ReservationCrudGeneral on the connection from testCrud, with a dataset
 * reservation spanning 2012-05-05 to 2012-05-07. One test expects create to throw for an invalid
 * last reference. The readAllBetween tests update the dataset and then query date windows. Taken
 * together they require a reservation to be returned whenever the window overlaps its stay, and
 * not when the window ends before it begins.
 */
package aldeNia.database.crud.alltest;

import database.crud.ReservationCrudGeneral;
import database.dataset.Reservation;

import java.sql.Date;
import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

public class testCrudReservation extends testCrud<Reservation> {

    @Before
    @Override
    public void init() throws SQLException {
        // @Before recreates the crud and both datasets, keyed 1000000 and 1000002, before every
        // test.
        setCrud(new ReservationCrudGeneral(getConnection()));
        setDataset(new Reservation(1000000, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-07"), "un commentaire de qualiter", 1000000));
        setDataset2(new Reservation(1000002, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-07"), "un commentaire de qualiter", 1000000));
    }

    @Test(expected = SQLException.class)
    public void insertionDuneFKstatusNonValide() throws SQLException {
        // Only the last argument is 1000001, and start and end are both 2012-05-05.
        getCrud().create(new Reservation(999999, 1000000, Date.valueOf("2012-05-05"), Date.valueOf("2012-05-05"), "un commentaire de qualiter", 1000001));
    }

    @Test
    public void readAllBetween() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The window from 05-04 to 05-08 contains the whole stay from 05-05 to 05-07.
        for (Reservation a : ((ReservationCrudGeneral) getCrud()).readAllBetween("2012-05-04", "2012-05-08")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void readAllBetween2() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The window from 05-04 to 05-06 covers only the start of the stay on 05-05, yet the
        // reservation must be found.
        for (Reservation a : ((ReservationCrudGeneral) getCrud()).readAllBetween("2012-05-04", "2012-05-06")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void readAllBetween3() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The window from 05-06 to 05-08 covers only the end on 05-07, yet the reservation must be
        // found.
        for (Reservation a : ((ReservationCrudGeneral) getCrud()).readAllBetween("2012-05-06", "2012-05-08")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertTrue("read all like not work", ok);
    }

    @Test
    public void readAllNotBetween() throws SQLException {
        getCrud().update(getDataset());
        boolean ok = false;
        // The window from 05-02 to 05-04 ends one day before the arrival on 05-05, so the
        // reservation must not be returned.
        for (Reservation a : ((ReservationCrudGeneral) getCrud()).readAllBetween("2012-05-02", "2012-05-04")) {
            ok |= a.equals(getDataset());
        }
        Assert.assertFalse("read all like not work", ok);
    }

}
