/*
 * Maps rows of the groupe table to Groupe objects holding an id, a client id and a name. It uses
 * one Statement made from the caller's connection at construction, plus a PreparedStatement per
 * call for bound text. The name and the search filters are bound as parameters, while ids are
 * concatenated into the SQL as quoted literals. Creates return the id already set on the dataset,
 * and updates and deletes return true unless an SQLException is thrown. Searches join groupe to
 * client.
 */
package database.crud;

import database.Crud;
import database.dataset.Groupe;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class GroupeCrud implements Crud<Groupe> {
    private Connection connection = null;
    private Statement statement = null;

    public GroupeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(Groupe dataset) throws SQLException {
        // The name sits in the middle of the VALUES list, so it is parameter 1 even though it
        // fills the second column.
        String query = "" +
                "INSERT INTO groupe " +
                "(groupe_p_id,groupe_nom,client_fk_id)" +
                " "+"VALUES" +
                "('"+dataset.getgroupe_p_id()+"',"+
                " "+"?,"+
                " "+"'"+dataset.getClient_fk_id()+"')";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getGroupe_nom());
            ps.execute();
        }
        // The id comes from the dataset, not from the database, so it must be set before this
        // call.
        return dataset.getgroupe_p_id();
    }

    @Override
    public Groupe readById(int id) throws SQLException {
        String query = ""+
                "SELECT * FROM groupe" +
                " "+"WHERE groupe_p_id='"+id+"'";
        ResultSet rs = this.statement.executeQuery(query);
        // If no row matches, next() returns false, which is ignored; the cursor is then on no row
        // and getInt throws SQLException.
        rs.next();
        // The Groupe constructor takes the client id before the name, the reverse of the insert
        // column order.
        return new Groupe(
                rs.getInt("groupe_p_id"),
                rs.getInt("client_fk_id"),
                rs.getString("groupe_nom")
        );
    }

    @Override
    public List<Groupe> readAll() throws SQLException {
        List<Groupe> lstGroupe = new ArrayList<>();
        // No ORDER BY goes with the LIMIT, so which 100 groups come back is left to the database.
        String query =""+
                "SELECT * FROM groupe" +
                " "+"LIMIT 0,100";
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Groupe tmp = new Groupe(
                    rs.getInt("groupe_p_id"),
                    rs.getInt("client_fk_id"),
                    rs.getString("groupe_nom")
            );
            lstGroupe.add(tmp);
        }
        return lstGroupe;
    }

    @Override
    public boolean update(Groupe dataset) throws SQLException {
        // Both client_fk_id and groupe_nom are overwritten, and true comes back even if no row has
        // this id.
        String query = ""+
                "UPDATE groupe" +
                " "+"SET client_fk_id='"+dataset.getClient_fk_id()+"',"+
                " "+"groupe_nom=?"+
                " "+"WHERE groupe_p_id='"+dataset.getgroupe_p_id()+"'";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getGroupe_nom());
            ps.execute();
        }
        return true;
    }

    @Override
    public boolean destroy(Groupe dataset) throws SQLException {
        String query = ""+
                "DELETE FROM groupe" +
                " "+"WHERE groupe_p_id='"+dataset.getgroupe_p_id()+"'";
        this.statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        ResultSet rsid = this.statement.executeQuery("SELECT get_next_sequence_id('groupe')");
        rsid.next();
        return rsid.getInt(1);
    }

    public List<Groupe> readByFk_client(int id) throws SQLException {
        // No limit or ordering: every group of the client is returned, or an empty list if it has
        // none.
        String query = "" +
                "SELECT * FROM groupe" +
                " WHERE client_fk_id='"+id+"'";

        List<Groupe> lst = new ArrayList<>();
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Groupe tmp = new Groupe(
                    rs.getInt("groupe_p_id"),
                    rs.getInt("client_fk_id"),
                    rs.getString("groupe_nom")
            );
            lst.add(tmp);
        }
        return lst;
    }

    public List<Groupe> readAllLike(String clientNom, String clientPrenom, String groupeNom) throws SQLException {
        List<Groupe> lstGroupe = new ArrayList<>();
        // The inner join drops groups whose client row is missing, and a NULL in any compared
        // column never matches LIKE.
        String query = ""+
                "SELECT *" +
                " "+"FROM groupe" +
                " "+"INNER JOIN client ON client_p_id=client_fk_id" +
                " "+"WHERE client_nom LIKE ?" +
                " "+"AND client_prenom LIKE ?" +
                " "+"AND groupe_nom LIKE ?"+" LIMIT 0,100";

        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            // Each filter is wrapped in % for a substring match. An empty string becomes "%%" and
            // accepts any non-NULL value, and clientNom "on" matches both "Dupont" and "Simon".
            ps.setString(1, "%" + clientNom + "%");
            ps.setString(2, "%" + clientPrenom + "%");
            ps.setString(3, "%" + groupeNom + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Groupe tmp = new Groupe(
                        rs.getInt("groupe_p_id"),
                        rs.getInt("client_fk_id"),
                        rs.getString("groupe_nom")
                );
                lstGroupe.add(tmp);
            }
        }
        return lstGroupe;
    }
}
