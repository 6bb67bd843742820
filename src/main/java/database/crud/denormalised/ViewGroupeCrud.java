/*
 * Reads rows of the view_groupe view into view_groupe objects, each carrying the client and
 * address columns plus groupe_p_id and groupe_nom. readById and readAll run literal SQL on one
 * Statement made in the constructor and share the same thirteen-column mapping. create, update,
 * destroy and getNewSequenceId throw UnsupportedOperationException. main prints the first page.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_groupe;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewGroupeCrud implements Crud<view_groupe> {

    private Connection connection;
    /**
     * Shared by both readers; running a new query on it closes the ResultSet from the previous
     * one.
     */
    private Statement statement;

    public ViewGroupeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_groupe dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_groupe readById(int id) throws SQLException {
        // Filters on groupe_p_id, so the argument is a groupe id even though the row also holds
        // client columns. E.g. 5 gives WHERE groupe_p_id='5'.
        String query = new StringBuilder("SELECT * FROM view_groupe WHERE groupe_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        // The first eleven columns match the view_client mapping; groupe_p_id and groupe_nom
        // follow them.
        return new view_groupe(rs.getInt("client_p_id"), rs.getString("client_nom"),
                rs.getString("client_prenom"), rs.getString("client_commentaire"),
                rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                rs.getString("ville_nom"), rs.getString("province"),
                rs.getString("pays"), rs.getInt("groupe_p_id"),
                rs.getString("groupe_nom"));
    }

    public List<view_groupe> readAll() throws SQLException {
        List<view_groupe> lst = new ArrayList<>();
        // Only the first 100 rows of the view are returned, with offset 0.
        String query = "SELECT * FROM view_groupe LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_groupe tmp = new view_groupe(rs.getInt("client_p_id"), rs.getString("client_nom"),
                    rs.getString("client_prenom"), rs.getString("client_commentaire"),
                    rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                    rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                    rs.getString("ville_nom"), rs.getString("province"),
                    rs.getString("pays"), rs.getInt("groupe_p_id"),
                    rs.getString("groupe_nom"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_groupe dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_groupe dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens a connection through DbConnection and prints each groupe row via toString.
     */
    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewGroupeCrud crud = new ViewGroupeCrud(connection);

        for(view_groupe v : crud.readAll())
            System.out.println(v.toString());

    }

}
