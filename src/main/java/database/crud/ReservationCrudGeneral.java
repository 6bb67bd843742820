/*
 * Routes reservation persistence to three per-kind CRUD helpers and adds date-range searches that
 * rebuild the matching Reservation subtype from joined rows. create, update and destroy choose a
 * helper from the runtime type of their argument: Reservation_individu is tested first, then
 * Reservation_groupe, and anything else goes to the base helper. readById, readAll and
 * getNewSequenceId use the base helper only. The search methods run their own SQL on the shared
 * connection, either through the statement made in the constructor or through prepared statements
 * opened and closed within each call.
 */
package database.crud;

import database.Crud;
import database.crud.reservation.ReservationCrud;
import database.crud.reservation.ReservationGroupeCrud;
import database.crud.reservation.ReservationIndividuCrud;
import database.dataset.Reservation;
import database.dataset.Reservation_groupe;
import database.dataset.Reservation_individu;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReservationCrudGeneral implements Crud<Reservation> {

    /**
     * The same Connection object is handed to all three helpers, so their statements and this
     * class's queries run on one connection.
     */
    private Connection connection;
    /**
     * Created once and reused by readAllLike. Under JDBC, running a new query on a Statement
     * closes the ResultSet it returned before, so each result must be fully read before this
     * statement runs again.
     */
    private Statement statement;
    private ReservationCrud resevationGeneralCrud;
    private ReservationGroupeCrud reservationGroupeCrud;
    private ReservationIndividuCrud reservationIndividuCrud;

    /**
     * The statement and the three helpers are built eagerly. If createStatement or any helper
     * constructor throws SQLException, it propagates and no instance is produced.
     */
    public ReservationCrudGeneral(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
        reservationGroupeCrud = new ReservationGroupeCrud(connection);
        reservationIndividuCrud = new ReservationIndividuCrud(connection);
        resevationGeneralCrud = new ReservationCrud(connection);
    }

    /**
     * Returns whatever id the chosen helper returns. For example, a Reservation_individu goes to
     * reservationIndividuCrud.create, and a plain Reservation falls through to the base helper.
     */
    public int create(Reservation dataset) throws SQLException {
        if (dataset instanceof Reservation_individu) {
            return reservationIndividuCrud.create((Reservation_individu) dataset);
        } else if (dataset instanceof Reservation_groupe) {
            return reservationGroupeCrud.create((Reservation_groupe) dataset);
        } else {
            return resevationGeneralCrud.create(dataset);
        }
    }

    /**
     * Only the base helper is asked, so the subtype of the returned object depends entirely on
     * that helper.
     */
    public Reservation readById(int id) throws SQLException {
        return resevationGeneralCrud.readById(id);
    }

    public List<Reservation> readAll() throws SQLException {
        return resevationGeneralCrud.readAll();
    }

    /**
     * Uses the same type dispatch as create, so a subtype instance is updated by the helper for
     * its kind.
     */
    public boolean update(Reservation dataset) throws SQLException {
        if (dataset instanceof Reservation_individu) {
            return reservationIndividuCrud.update((Reservation_individu) dataset);
        } else if (dataset instanceof Reservation_groupe) {
            return reservationGroupeCrud.update((Reservation_groupe) dataset);
        } else {
            return resevationGeneralCrud.update(dataset);
        }
    }

    /**
     * Uses the same type dispatch as create and update; the boolean comes straight from the chosen
     * helper.
     */
    public boolean destroy(Reservation dataset) throws SQLException {
        if (dataset instanceof Reservation_individu) {
            return reservationIndividuCrud.destroy((Reservation_individu) dataset);
        } else if (dataset instanceof Reservation_groupe) {
            return reservationGroupeCrud.destroy((Reservation_groupe) dataset);
        } else {
            return resevationGeneralCrud.destroy(dataset);
        }
    }

    /**
     * All reservation kinds draw their ids from the base helper's sequence.
     */
    public int getNewSequenceId() throws SQLException {
        return resevationGeneralCrud.getNewSequenceId();
    }

    /**
     * Returns at most 100 reservations for one room whose stay overlaps debut to fin, both ends
     * inclusive, ordered by start date. The room number is compared with LIKE against its decimal
     * text, so it matches only that exact number.
     */
    public List<Reservation> readAllLike(int numero_chambre, Date debut, Date fin) throws SQLException {
        List<Reservation> lst = new ArrayList<Reservation>();
        // A stay matches when it starts on or before fin and ends on or after debut. For example,
        // a stay from day 5 to day 8 matches a search from day 8 to day 10, because 5 <= 10 and 8
        // >= 8. The LEFT JOINs keep reservations that have no individual or group row, and the
        // dates go into the SQL as their toString text.
        String query
                = "SELECT * FROM reservation "
                + "INNER JOIN chambre ON chambre_p_id=chambre_fk_id "
                + "LEFT JOIN reservation_individu ON reservation_individu_p_fk_id=reservation_p_id "
                + "LEFT JOIN reservation_groupe ON reservation_groupe_p_fk_id=reservation_p_id "
                + "WHERE chambre_numero LIKE '"
                + numero_chambre + "' "
                + "AND ((reservation_debut <= '"
                + fin + "') "
                + "AND (reservation_fin >= '"
                + debut + "')) "
                + "ORDER BY reservation_debut "
                + "LIMIT 0,100";

        ResultSet rs = statement.executeQuery(query);
        Reservation tmp = null;
        while (rs.next()) {
            tmp = null;
            // The subtype is chosen from whichever key is present, and client_fk_id is checked
            // before groupe_fk_id. getObject is used because getInt returns 0 for SQL NULL, which
            // would hide a missing key.
            if (rs.getObject("client_fk_id") != null) {
                tmp
                        = new Reservation_individu(rs.getInt("reservation_p_id"),
                                rs.getInt("chambre_fk_id"),
                                rs.getDate("reservation_debut"),
                                rs.getDate("reservation_fin"),
                                rs.getString("reservation_commentaire"),
                                rs.getInt("status_fk_id"),
                                rs.getInt("client_fk_id"));
            } else if (rs.getObject("groupe_fk_id") != null) {
                tmp
                        = new Reservation_groupe(rs.getInt("reservation_p_id"),
                                rs.getInt("chambre_fk_id"),
                                rs.getDate("reservation_debut"),
                                rs.getDate("reservation_fin"),
                                rs.getString("reservation_commentaire"),
                                rs.getInt("status_fk_id"),
                                rs.getInt("groupe_fk_id"));
            } else {
                // When neither key is present, only the base reservation columns are read.
                tmp = new Reservation(rs.getInt("reservation_p_id"),
                        rs.getInt("chambre_fk_id"), rs.getDate("reservation_debut"),
                        rs.getDate("reservation_fin"), rs.getString("reservation_commentaire"),
                        rs.getInt("status_fk_id"));
            }
            lst.add(tmp);
        }

        return lst;
    }

    /**
     * Group reservations whose start or whose end lies within debut..fin, both ends inclusive, and
     * whose group name matches groupe, capped at 100 rows. groupe is used as the LIKE pattern
     * exactly as given, with no % added. Unlike readAllLike, a stay that begins before debut and
     * ends after fin is not matched.
     */
    public List<Reservation> readAllLikeRechercheGroupe(Date debut, Date fin, String groupe) throws SQLException {
        List<Reservation> lst = new ArrayList<Reservation>();
        String query
                = "SELECT * FROM reservation_groupe "
                + "LEFT JOIN reservation ON reservation_p_id=reservation_groupe_p_fk_id "
                + "LEFT JOIN groupe ON groupe_p_id = groupe_fk_id "
                + "WHERE ((reservation_debut BETWEEN ? AND ?) "
                + "OR (reservation_fin BETWEEN ? AND ?)) "
                + "AND groupe_nom LIKE ? "
                + "LIMIT 0, 100";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // The same two dates are bound twice: parameters 1 and 2 bound the start-date range,
            // and 3 and 4 bound the end-date range.
            ps.setDate(1, debut);
            ps.setDate(2, fin);
            ps.setDate(3, debut);
            ps.setDate(4, fin);
            ps.setString(5, groupe);
            ResultSet rs = ps.executeQuery();
            Reservation tmp = null;
            while (rs.next()) {
                tmp = null;
                if (rs.getObject("groupe_fk_id") != null) {
                    tmp
                            = new Reservation_groupe(rs.getInt("reservation_p_id"),
                                    rs.getInt("chambre_fk_id"),
                                    rs.getDate("reservation_debut"),
                                    rs.getDate("reservation_fin"),
                                    rs.getString("reservation_commentaire"),
                                    rs.getInt("status_fk_id"),
                                    rs.getInt("groupe_fk_id"));
                }
                lst.add(tmp);
            }
        }
        return lst;
    }

    /**
     * The dates are bound as strings, so the database converts the text for the comparison. Only
     * base Reservation objects are built, with no subtype and no row cap. A stay is kept when its
     * start or its end falls within the range.
     */
    public List<Reservation> readAllBetween(String debut, String fin) throws SQLException {
        List<Reservation> lst = new ArrayList<>();
        String query = "SELECT * FROM reservation "
                + "WHERE (reservation_debut BETWEEN ? AND ?) "
                + "OR (reservation_fin BETWEEN ? AND ?)";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, debut);
            ps.setString(2, fin);
            ps.setString(3, debut);
            ps.setString(4, fin);
            ResultSet rs = ps.executeQuery();
            Reservation tmp = null;
            while (rs.next()) {
                tmp = new Reservation(
                        rs.getInt("reservation_p_id"),
                        rs.getInt("chambre_fk_id"),
                        rs.getDate("reservation_debut"),
                        rs.getDate("reservation_fin"),
                        rs.getString("reservation_commentaire"),
                        rs.getInt("status_fk_id")
                );
                lst.add(tmp);
            }
        }
        return lst;
    }

    /**
     * Reservations whose end date equals fin exactly, ordered by room key. The inner join with
     * status_chambre drops any reservation whose status_fk_id has no matching status row.
     */
    public List<Reservation> readAllEnding(String fin) throws SQLException {
        List<Reservation> lst = new ArrayList<>();
        String query
                = "SELECT * FROM reservation "
                + "INNER JOIN status_chambre ON status_chambre_p_id = status_fk_id "
                + "WHERE reservation_fin = ? "
                + "ORDER BY chambre_fk_id";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, fin);
            ResultSet rs = ps.executeQuery();
            Reservation tmp = null;

            while (rs.next()) {
                tmp = new Reservation(
                        rs.getInt("reservation_p_id"),
                        rs.getInt("chambre_fk_id"),
                        rs.getDate("reservation_debut"),
                        rs.getDate("reservation_fin"),
                        rs.getString("reservation_commentaire"),
                        rs.getInt("status_fk_id")
                );
                lst.add(tmp);
            }
        }
        return lst;
    }

    /**
     * Mirrors readAllEnding but matches on the start date: same join, same ordering, and base
     * objects only.
     */
    public List<Reservation> readAllBeginning(String debut) throws SQLException {
        List<Reservation> lst = new ArrayList<>();
        String query
                = "SELECT * FROM reservation "
                + "INNER JOIN status_chambre ON status_chambre_p_id = status_fk_id "
                + "WHERE reservation_debut = ? "
                + "ORDER BY chambre_fk_id";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, debut);
            ResultSet rs = ps.executeQuery();
            Reservation tmp = null;

            while (rs.next()) {
                tmp = new Reservation(
                        rs.getInt("reservation_p_id"),
                        rs.getInt("chambre_fk_id"),
                        rs.getDate("reservation_debut"),
                        rs.getDate("reservation_fin"),
                        rs.getString("reservation_commentaire"),
                        rs.getInt("status_fk_id")
                );
                lst.add(tmp);
            }
        }
        return lst;
    }
}
