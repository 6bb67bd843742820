/*
 * Reads rows of the view_telephone view into view_telephone objects. Each row holds one telephone
 * number with its type, alongside the eleven client and address columns. readById and readAll run
 * literal SQL on one Statement made in the constructor and use the same fifteen-column mapping.
 * create, update, destroy and getNewSequenceId throw UnsupportedOperationException. main prints
 * the first page.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_telephone;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewTelephoneCrud implements Crud<view_telephone> {

    private Connection connection;
    /**
     * Shared by both readers; running a new query on it closes the ResultSet from the previous
     * one.
     */
    private Statement statement;

    public ViewTelephoneCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_telephone dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_telephone readById(int id) throws SQLException {
        // Keyed by telephone_p_id, not client_p_id, so the argument names a number. E.g. 21 gives
        // WHERE telephone_p_id='21'.
        String query = new StringBuilder("SELECT * FROM view_telephone WHERE telephone_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        // The eleven client and address columns come first, followed by telephone_p_id,
        // telephone_numero, telephone_type_p_id and telephone_type_nom.
        return new view_telephone(rs.getInt("client_p_id"), rs.getString("client_nom"),
                rs.getString("client_prenom"), rs.getString("client_commentaire"),
                rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                rs.getString("ville_nom"), rs.getString("province"),
                rs.getString("pays"), rs.getInt("telephone_p_id"),
                rs.getString("telephone_numero"), rs.getInt("telephone_type_p_id"),
                rs.getString("telephone_type_nom"));
    }

    public List<view_telephone> readAll() throws SQLException {
        List<view_telephone> lst = new ArrayList<>();
        // Only the first 100 rows are returned, with offset 0 and no ORDER BY.
        String query = "SELECT * FROM view_telephone LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_telephone tmp = new view_telephone(rs.getInt("client_p_id"), rs.getString("client_nom"),
                    rs.getString("client_prenom"), rs.getString("client_commentaire"),
                    rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                    rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                    rs.getString("ville_nom"), rs.getString("province"),
                    rs.getString("pays"), rs.getInt("telephone_p_id"),
                    rs.getString("telephone_numero"), rs.getInt("telephone_type_p_id"),
                    rs.getString("telephone_type_nom"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_telephone dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_telephone dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens a connection through DbConnection and prints each telephone row via toString.
     */
    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewTelephoneCrud crud = new ViewTelephoneCrud(connection);

        for(view_telephone v : crud.readAll())
            System.out.println(v.toString());

    }

}
