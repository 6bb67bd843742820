/*
 * Reads and writes rows of the ville table as Ville objects through one JDBC connection.
 * Single-row writes and lookups use fresh prepared statements, while readAll and getNewSequenceId
 * share the Statement made in the constructor. Callers get an id from getNewSequenceId and set it
 * on the Ville before calling create, which inserts that id as given.
 */
package database.crud;

import database.Crud;
import database.dataset.Ville;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class VilleCrud implements Crud<Ville> {
    private Connection connection;
    /**
     * Reused across calls. A new query on it closes the ResultSet of the previous one.
     */
    private Statement statement;
    public VilleCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    @Override
    public int create(Ville dataset) throws SQLException {
        String query = "INSERT INTO ville (ville_p_id,ville_nom,ville_province,ville_pays) VALUES(?,?,?,?)";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getville_p_id());
            ps.setString(2, dataset.getVille_nom());
            ps.setString(3, dataset.getVille_province());
            ps.setString(4, dataset.getVille_pays());
            ps.execute();
        }
        // Returns the caller-supplied id; nothing is read back from the insert.
        return dataset.getville_p_id();
    }

    @Override
    public Ville readById(int id) throws SQLException {
        String query = "SELECT * FROM ville WHERE ville_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            rs.next();
            // Only the first row is read, which fits a lookup on the primary key.
            return new Ville(
                    rs.getInt("ville_p_id"),
                    rs.getString("ville_nom"),
                    rs.getString("ville_province"),
                    rs.getString("ville_pays")
            );
        }
    }

    @Override
    public List<Ville> readAll() throws SQLException {
        List<Ville> lstVille = new ArrayList<>();
        // Returns at most the first 100 cities.
        String query = "SELECT * FROM ville LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        while(rs.next()){
            Ville tmp = new Ville(
                    rs.getInt("ville_p_id"),
                    rs.getString("ville_nom"),
                    rs.getString("ville_province"),
                    rs.getString("ville_pays")
            );
            lstVille.add(tmp);
        }
        return lstVille;
    }

    @Override
    public boolean update(Ville dataset) throws SQLException {
        String query = "UPDATE ville SET " +
                "ville_nom=?, "+
                "ville_province=?, "+
                "ville_pays=? "+
                "WHERE ville_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, dataset.getVille_nom());
            ps.setString(2, dataset.getVille_province());
            ps.setString(3, dataset.getVille_pays());
            // The id binds the fourth placeholder, the one in the WHERE clause, so it is set last.
            ps.setInt(4, dataset.getville_p_id());
            ps.execute();
        }
        // true only signals that no SQLException was thrown. It does not report how many rows
        // changed.
        return true;
    }

    @Override
    public boolean destroy(Ville dataset) throws SQLException {
        // Deletes by primary key only, so the other fields of the dataset are ignored.
        String query = "DELETE FROM ville WHERE ville_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getville_p_id());
            ps.execute();
        }
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // The table name is passed to get_next_sequence_id, which returns the next id for ville in
        // the first column.
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('ville')");
        rsid.next();
        return rsid.getInt(1);
    }

    public List<Ville> readAllLike(String nom,String province,String pays) throws SQLException {
        List<Ville> lstVille = new ArrayList<>();
        String query = "SELECT * FROM ville WHERE " +
                "ville_nom LIKE ? AND "+
                "ville_province LIKE ? AND "+
                "ville_pays LIKE ? " +
                " LIMIT 0,100";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // Each argument becomes %value% for a substring match, and an empty string becomes %%,
            // which lets any non-null value pass. So three empty strings list up to 100 cities
            // whose three columns are all non-null.
            ps.setString(1, "%"+nom+"%");
            ps.setString(2, "%"+province+"%");
            ps.setString(3, "%"+pays+"%");
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                Ville tmp = new Ville(
                        rs.getInt("ville_p_id"),
                        rs.getString("ville_nom"),
                        rs.getString("ville_province"),
                        rs.getString("ville_pays")
                );
                lstVille.add(tmp);
            }
        }
        return lstVille;
    }
}
