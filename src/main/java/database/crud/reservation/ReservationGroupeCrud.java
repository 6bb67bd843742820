/*
 * Stores group reservations as two rows: a base row in reservation, written through an internal
 * ReservationCrud, and a reservation_groupe row that shares its id and holds the group key. create
 * and update write the base row first, while destroy removes the link row first. Reads join the
 * two tables on the shared id. When the link insert fails, create deletes the base row it just
 * added. New ids come from the reservation sequence.
 */
package database.crud.reservation;

import database.Crud;
import database.dataset.Reservation;
import database.dataset.Reservation_groupe;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReservationGroupeCrud implements Crud<Reservation_groupe> {
    private Connection connection;
    private Statement statement;
    /**
     * Built on the same Connection, so writes to the base row and to the link row go through one
     * database session.
     */
    private ReservationCrud reservationCrud;

    public ReservationGroupeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
        this.reservationCrud = new ReservationCrud(connection);
    }

    @Override
    public int create(Reservation_groupe dataset) throws SQLException {
        // The SQL is built from the id and group key before any write, so the id must already be
        // set, normally from getNewSequenceId.
        String query = "INSERT INTO reservation_groupe " +
                "(reservation_groupe_p_fk_id," +
                "groupe_fk_id ) VALUES(" +
                "'" + dataset.getReservation_p_id() + "'," +
                "'" + dataset.getGroupe_fk_id() + "')";

        // 1) Ajout dans reservation
        reservationCrud.create(dataset);
        // 2) ajout de la reservation_groupe
        try{
            statement.execute(query);
        }catch (SQLException e){
            // Removes the base row that was just inserted, so the reservation is not left without
            // its group link, then rethrows the original error.
            reservationCrud.destroy(dataset);
            throw e;
        }


        return dataset.getReservation_p_id();
    }

    @Override
    public Reservation_groupe readById(int id) throws SQLException{
        // The WHERE clause acts as an inner join, so a reservation with no reservation_groupe row
        // is not found.
        String query = "SELECT r.reservation_p_id, r.chambre_fk_id, " +
                "r.reservation_debut, r.reservation_fin, " +
                "r.reservation_commentaire, " +
                "r.status_fk_id, rg.groupe_fk_id " +
                "FROM reservation_groupe AS rg, reservation AS r " +
                "WHERE rg.reservation_groupe_p_fk_id='" + id + "'" +
                " AND rg.reservation_groupe_p_fk_id=r.reservation_p_id";


        ResultSet rs = statement.executeQuery(query);

        rs.next();
        // getRow returns 0 when next() found no row, so an unknown id returns null here rather
        // than throwing as ReservationCrud.readById does.
        if (rs.getRow() != 0) {
            return new Reservation_groupe(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id"),
                    rs.getInt("groupe_fk_id")
            );
        }

        return null;
    }

    @Override
    public List<Reservation_groupe> readAll() throws SQLException {
        List<Reservation_groupe> lstReservation_groupe = new ArrayList<>();

        // No row limit here, unlike the readAll of the other cruds.
        String query = "SELECT * FROM reservation_groupe, reservation " +
                "WHERE reservation_groupe_p_fk_id=reservation_p_id";

        ResultSet rs = statement.executeQuery(query);

        while (rs.next()) {
            Reservation_groupe tmp = new Reservation_groupe(
                    rs.getInt("reservation_p_id"),
                    rs.getInt("chambre_fk_id"),
                    rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"),
                    rs.getString("reservation_commentaire"),
                    rs.getInt("status_fk_id"),
                    rs.getInt("groupe_fk_id")
            );
            lstReservation_groupe.add(tmp);
        }
        return lstReservation_groupe;
    }

    /**
     * Returns plain Reservation objects, so the group key is not carried in the results; the list
     * is empty when the group has none.
     */
    public List<Reservation> readBygroupe_fk(int fk) throws SQLException {
        // On recupere les reservations associees a un groupe
        // specifique (ex: le groupe 1)
        String query = "SELECT * FROM reservation_groupe, reservation" +
                " WHERE groupe_fk_id='" + fk + "'" +
                " AND reservation_groupe_p_fk_id=reservation_p_id";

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
    public boolean update(Reservation_groupe dataset) throws SQLException {
        // The key is set to its own value, so only groupe_fk_id actually changes.
        String query = "UPDATE reservation_groupe SET " +
                "reservation_groupe_p_fk_id='" + dataset.getReservation_p_id() + "', " +
                "groupe_fk_id='" + dataset.getGroupe_fk_id() + "'" +
                " WHERE reservation_groupe_p_fk_id='" + dataset.getReservation_p_id() + "'";

        // The base row is updated first, then the link row. If the second statement fails, the
        // base row's changes have already been executed.
        reservationCrud.update(dataset);
        statement.execute(query);

        return true;
    }

    @Override
    public boolean destroy(Reservation_groupe dataset) throws SQLException {
        String query = "DELETE FROM reservation_groupe" +
                " WHERE reservation_groupe_p_fk_id='" +
                dataset.getReservation_p_id() + "'";
        // The link row is deleted before the base row, the reverse of the order in create.
        statement.execute(query);
        reservationCrud.destroy(dataset);

        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Group reservations draw ids from the same sequence as every reservation, so a group id
        // is also a valid reservation_p_id.
        return reservationCrud.getNewSequenceId();
    }
}
