/*
 * Stores individual reservations as a base reservation row plus a reservation_individu row that
 * has the same id and holds the client key. Writes to the base row go through an internal
 * ReservationCrud on the shared Connection. create and update touch the base row first, while
 * destroy removes the link row first. Reads join both tables on the shared id, and readById
 * returns null for an unknown id.
 */
package database.crud.reservation;

import database.Crud;
import database.dataset.Reservation;
import database.dataset.Reservation_individu;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReservationIndividuCrud implements Crud<Reservation_individu> {
    private Connection connection;
    private Statement statement;
    private ReservationCrud reservationCrud;

    public ReservationIndividuCrud(Connection connection) throws SQLException{
        this.connection = connection;
        this.statement = this.connection.createStatement();
        // Sharing the Connection keeps the base-row and link-row statements in the same database
        // session.
        this.reservationCrud = new ReservationCrud(connection);
    }

    @Override
    public int create(Reservation_individu dataset) throws SQLException {
        // Both values go into the SQL text before anything is written, so the reservation id must
        // already be assigned.
        String query = "INSERT INTO reservation_individu " +
                "(reservation_individu_p_fk_id," +
                "client_fk_id ) VALUES(" +
                "'" + dataset.getReservation_p_id() + "'," +
                "'" + dataset.getClient_fk_id() + "')";

        // 1) Ajout de la reservation
        reservationCrud.create(dataset);
        // 2) ajout de la reservation_individu
        try{
            statement.execute(query);
        }catch (SQLException e){
            // If the link insert fails, the base reservation inserted just before is deleted, and
            // then the original error is rethrown to the caller.
            reservationCrud.destroy(dataset);
            throw e;
        }

        return dataset.getReservation_p_id();
    }

    @Override
    public Reservation_individu readById(int id) throws SQLException {
        // The join condition means a reservation without a reservation_individu row is not found.
        String query = "SELECT * FROM reservation, reservation_individu" +
                " WHERE reservation_individu_p_fk_id='" + id + "'" +
                " AND reservation_individu_p_fk_id=reservation_p_id";

        ResultSet rs = statement.executeQuery(query);

        rs.next();

        // When next() returns false, getRow stays at 0 and the method returns null instead of
        // reading columns.
        if (rs.getRow() != 0) {
            return new Reservation_individu(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id"),
                    rs.getInt("client_fk_id")
            );
        }
        return null;
    }

    /**
     * Returns plain Reservation objects without the client key; the list is empty when the client
     * has none.
     */
    public List<Reservation> readByclient_fk(int fk) throws SQLException {
        // On recupere les reservations associees a un client
        // specifique (ex: le client 1)
        String query = "SELECT * FROM reservation_individu, reservation" +
                " WHERE client_fk_id='" + fk + "'" +
                " AND reservation_individu_p_fk_id=reservation_p_id";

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
    public List<Reservation_individu> readAll() throws SQLException {
        List<Reservation_individu> lstReservation_individu = new ArrayList<>();
        // Returns joined rows, first 100 only (offset 0, count 100).
        String query = "SELECT * FROM reservation, reservation_individu" +
                " WHERE reservation_individu_p_fk_id=reservation_p_id LIMIT 0,100";

        ResultSet rs = statement.executeQuery(query);

        while (rs.next()) {
            Reservation_individu tmp = new Reservation_individu(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id"),
                    rs.getInt("client_fk_id")
            );
            lstReservation_individu.add(tmp);
        }

        return lstReservation_individu;
    }

    @Override
    public boolean update(Reservation_individu dataset) throws SQLException {
        // The key is rewritten to itself, so the only effective change is client_fk_id.
        String query = "UPDATE reservation_individu SET " +
                "reservation_individu_p_fk_id='" + dataset.getReservation_p_id() + "', " +
                "client_fk_id='" + dataset.getClient_fk_id() + "'" +
                " WHERE reservation_individu_p_fk_id='" + dataset.getReservation_p_id() + "'";

        // The base row is updated before the link row; a failure in the second statement leaves
        // the first already executed.
        reservationCrud.update(dataset);
        statement.execute(query);

        return true;
    }

    @Override
    public boolean destroy(Reservation_individu dataset) throws SQLException {
        String query = "DELETE FROM reservation_individu" +
                " WHERE reservation_individu_p_fk_id='" +
                dataset.getReservation_p_id() + "'";
        // The link row is removed before the base row, the reverse of the order in create.
        statement.execute(query);
        reservationCrud.destroy(dataset);

        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Uses the same reservation sequence as group reservations, so ids stay unique in the
        // shared reservation table.
        return reservationCrud.getNewSequenceId();
    }
}
