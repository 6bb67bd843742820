/*
 * Reads rows of the view_reservation view into view_reservation objects. Each row combines
 * reservation dates, the chambre and its status, and the groupe and client names. readById and
 * readAll run literal SQL on one Statement made in the constructor and repeat the same
 * seventeen-column mapping, so a view change must be made in both. create, update, destroy and
 * getNewSequenceId throw UnsupportedOperationException, and main prints readAll's result.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_reservation;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewReservationCrud implements Crud<view_reservation> {

    private Connection connection;
    /**
     * Shared by both readers; a new query on it closes the ResultSet left by the previous one.
     */
    private Statement statement;

    public ViewReservationCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_reservation dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_reservation readById(int id) throws SQLException {
        // The id is quoted as a literal, e.g. 9 gives WHERE reservation_p_id='9'.
        String query = new StringBuilder("SELECT * FROM view_reservation WHERE reservation_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        // The seventeen columns are read in order. chambre_devantlhotel is read with getBoolean,
        // which maps a stored 0 or NULL to false and 1 to true. getInt turns a NULL groupe_p_id or
        // client_p_id into 0, and getDate gives null for a missing reservation_fin.
        return new view_reservation(rs.getInt("reservation_p_id"), rs.getDate("reservation_debut"),
                rs.getDate("reservation_fin"), rs.getInt("status_chambre_p_id"),
                rs.getString("status_chambre_description"), rs.getInt("chambre_p_id"),
                rs.getInt("chambre_nombredelits"), rs.getBoolean("chambre_devantlhotel"),
                rs.getInt("chambre_nombreEtage"), rs.getString("chambre_numero"),
                rs.getString("chambre_description"), rs.getString("reservation_commentaire"),
                rs.getInt("groupe_p_id"), rs.getString("groupe_nom"),
                rs.getInt("client_p_id"), rs.getString("client_nom"),
                rs.getString("client_prenom"));
    }

    public List<view_reservation> readAll() throws SQLException {
        List<view_reservation> lst = new ArrayList<>();
        // Only the first 100 reservations are returned, with offset 0.
        String query = "SELECT * FROM view_reservation LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_reservation tmp = new view_reservation(rs.getInt("reservation_p_id"), rs.getDate("reservation_debut"),
                    rs.getDate("reservation_fin"), rs.getInt("status_chambre_p_id"),
                    rs.getString("status_chambre_description"), rs.getInt("chambre_p_id"),
                    rs.getInt("chambre_nombredelits"), rs.getBoolean("chambre_devantlhotel"),
                    rs.getInt("chambre_nombreEtage"), rs.getString("chambre_numero"),
                    rs.getString("chambre_description"), rs.getString("reservation_commentaire"),
                    rs.getInt("groupe_p_id"), rs.getString("groupe_nom"),
                    rs.getInt("client_p_id"), rs.getString("client_nom"),
                    rs.getString("client_prenom"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_reservation dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_reservation dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens a connection through DbConnection and prints each reservation via toString.
     */
    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewReservationCrud crud = new ViewReservationCrud(connection);

        for(view_reservation v : crud.readAll())
            System.out.println(v.toString());

    }

}
