/*
 * Reads and writes the reservation table, the base row that group and individual reservation
 * records build on. Inserts and full updates bind every value as a string through a
 * PreparedStatement and let the database convert it. Reads, status changes and deletes build SQL
 * text and run it on one Statement made in the constructor. Ids are not generated on insert: a
 * caller gets one from getNewSequenceId and puts it on the Reservation before create, which
 * returns that same id. ReservationGroupeCrud and ReservationIndividuCrud reuse this class for the
 * shared columns.
 */
package database.crud.reservation;

import database.Crud;
import database.dataset.Reservation;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReservationCrud implements Crud<Reservation> {
    private Connection connection;
    private Statement statement;

    public ReservationCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(Reservation dataset) throws SQLException {
        // A null reservation writes nothing and returns 0.
        if (dataset == null)
            return 0;
        // A missing start date becomes the epoch (new Date(0)). The caller's object is changed in
        // place, so it matches what gets stored.
        if (dataset.getReservation_debut() == null)
            dataset.setReservation_debut(new Date(0));
        // A missing end date copies the start date. Because this runs after the start default, two
        // missing dates both end up at the epoch.
        if (dataset.getReservation_fin() == null)
            dataset.setReservation_fin(dataset.getReservation_debut());
        // This is a positional insert, so the six bound values assume the table's columns run id,
        // start, end, status, room, comment. That order differs from the Reservation constructor's
        // order.
        String query = "INSERT INTO reservation VALUES(?,?,?,?,?,?)";
        try (PreparedStatement preparedStatement = connection.prepareStatement(query)) {
            preparedStatement.setString(1, String.valueOf(dataset.getReservation_p_id()));
            // String.valueOf on a java.sql.Date yields yyyy-mm-dd text, which the database must
            // parse as a date.
            preparedStatement.setString(2, String.valueOf(dataset.getReservation_debut()));
            preparedStatement.setString(3, String.valueOf(dataset.getReservation_fin()));
            preparedStatement.setString(4, String.valueOf(dataset.getStatus_fk_id()));
            preparedStatement.setString(5, String.valueOf(dataset.getChambre_fk_id()));
            preparedStatement.setString(6, dataset.getReservation_commentaire());
            preparedStatement.execute();
        }

        // Returns the id the caller set, not one produced by the database.
        return dataset.getReservation_p_id();
    }

    @Override
    public Reservation readById(int id) throws SQLException {
        String query = "SELECT * FROM reservation"
                + " WHERE reservation_p_id='" + id + "'";

        // rs.next() is not tested, so an unknown id makes the getters below throw SQLException.
        ResultSet rs = statement.executeQuery(query);
        rs.next();

        return (new Reservation(
                rs.getInt("reservation_p_id"),
                rs.getInt("chambre_fk_id"),
                rs.getDate("reservation_debut"),
                rs.getDate("reservation_fin"),
                rs.getString("reservation_commentaire"),
                rs.getInt("status_fk_id")
        ));
    }

    /**
     * Returns every reservation for one room, with no row limit, or an empty list when the room
     * has none.
     */
    public List<Reservation> readBychambre_fk(int fk) throws SQLException {
        String query = "SELECT * FROM reservation"
                + " WHERE chambre_fk_id='" + fk + "'";

        ResultSet rs = statement.executeQuery(query);
        List<Reservation> lst = new ArrayList<>();
        while (rs.next()) {
            lst.add(new Reservation(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id")
            ));
        }
        return lst;
    }

    /**
     * Same as readBychambre_fk, but filters on the status key instead of the room.
     */
    public List<Reservation> readBystatus_fk(int fk) throws SQLException {
        String query = "SELECT * FROM reservation"
                + " WHERE status_fk_id='" + fk + "'";

        ResultSet rs = statement.executeQuery(query);
        List<Reservation> lst = new ArrayList<>();
        while (rs.next()) {
            lst.add(new Reservation(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id")
            ));
        }
        return lst;
    }

    @Override
    public List<Reservation> readAll() throws SQLException {
        List<Reservation> lstReservation = new ArrayList<>();

        // Only the first 100 rows (offset 0, count 100) are returned.
        String query = "SELECT * FROM reservation"
                + " LIMIT 0,100";

        ResultSet rs = statement.executeQuery(query);

        while (rs.next()) {
            Reservation tmp = new Reservation(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id")
            );

            lstReservation.add(tmp);
        }
        return lstReservation;
    }

    @Override
    public boolean update(Reservation dataset) throws SQLException {
        // Rewrites every column except the key, matching the row on reservation_p_id. The
        // parameter order here differs from the one in create.
        String query = "UPDATE reservation SET " +
                "chambre_fk_id=?, " +
                "reservation_debut=?, " +
                "reservation_fin=?, " +
                "reservation_commentaire=?, " +
                "status_fk_id=? " +
                "WHERE reservation_p_id=?";
        try (PreparedStatement preparedStatement = connection.prepareStatement(query)) {
            preparedStatement.setString(1, String.valueOf(dataset.getChambre_fk_id()));
            preparedStatement.setString(2, String.valueOf(dataset.getReservation_debut()));
            preparedStatement.setString(3, String.valueOf(dataset.getReservation_fin()));
            preparedStatement.setString(4, dataset.getReservation_commentaire());
            preparedStatement.setString(5, String.valueOf(dataset.getStatus_fk_id()));
            preparedStatement.setString(6, String.valueOf(dataset.getReservation_p_id()));
            preparedStatement.execute();
        }

        // Returns true whenever no exception is thrown, even when no row had this id.
        return true;
    }

    /**
     * Changes only status_fk_id and leaves dates, room and comment untouched; it returns true even
     * when the id matched no row.
     */
    public boolean updateCheckInCheckOut(int reservation_p_id, int status) throws SQLException{
        String query = "UPDATE reservation SET " +
                "status_fk_id='" + status + "' " +
                "WHERE reservation_p_id='" + reservation_p_id + "'";
        statement.execute(query);
        return true;
    }


    @Override
    public boolean destroy(Reservation dataset) throws SQLException {
        // Deletes by id alone and ignores the argument's other fields. The group and individual
        // cruds delete their own linked row before calling this.
        String query = "DELETE FROM reservation" +
                " WHERE reservation_p_id='" + dataset.getReservation_p_id() + "'";
        statement.execute(query);

        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Asks the database function get_next_sequence_id for the next reservation id, read from
        // the first column of the single result row.
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('reservation')");
        rsid.next();
        return rsid.getInt(1);
    }
}
