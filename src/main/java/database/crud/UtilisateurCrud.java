/*
 * Maps rows of the utilisateur table to Utilisateur objects and back over one shared JDBC
 * connection. Each method builds its own prepared statement, except readAll and getNewSequenceId,
 * which reuse the single Statement made in the constructor. The active flag is kept in the
 * database as the text V or F and is turned back into a boolean on every read. create writes the
 * id the caller has already set, so the usual order is getNewSequenceId, then set the id on the
 * dataset, then create.
 */
package database.crud;

import database.Crud;
import database.dataset.Utilisateur;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class UtilisateurCrud implements Crud<Utilisateur> {
    private Connection connection;
    /**
     * Reused by readAll and getNewSequenceId. Running a new query on it closes the previous
     * ResultSet, so each caller reads its rows fully before returning.
     */
    private Statement statement;
    public UtilisateurCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    @Override
    public int create(Utilisateur dataset) throws SQLException {
        String query;
        // The primary key is inserted explicitly rather than generated, so the dataset must
        // already carry an id that no other row uses.
        query = "INSERT INTO utilisateur (utilisateur_p_id,utilisateur_nom,utilisateur_motdepasse,utilisateur_actif,groupe_utilisateur_fk_id) VALUES(?,?,?,?,?)";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getutilisateur_p_id());
            ps.setString(2, dataset.getUtilisateur_nom());
            ps.setString(3, dataset.getUtilisateur_motdepasse());
            // true is stored as V and false as F. The readers treat only an exact V as true.
            ps.setString(4, dataset.getUtilisateur_actif()?"V":"F");
            ps.setInt(5, dataset.getGroupe_utilisateur_fk_id());
            ps.execute();
        }

        // Returns the id taken from the dataset, not a value read back from the database.
        return dataset.getutilisateur_p_id();
    }

    @Override
    public Utilisateur readById(int id) throws SQLException {
        String query = "SELECT * FROM utilisateur WHERE utilisateur_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            rs.next();
            // Builds the result from the first row only. utilisateur_p_id is the key, so at most
            // one row is expected.
            return new Utilisateur(
                    rs.getInt("utilisateur_p_id"),
                    rs.getString("utilisateur_nom"),
                    rs.getString("utilisateur_motdepasse"),
                    rs.getString("utilisateur_actif").equals("V"),
                    rs.getInt("groupe_utilisateur_fk_id")
            );
        }
    }

    @Override
    public List<Utilisateur> readAll() throws SQLException {
        List<Utilisateur> lstUtilisateur = new ArrayList<>();
        // LIMIT 0,100 skips no rows and returns at most the first 100, so a larger table is cut
        // off.
        String query = "SELECT * FROM utilisateur LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        while(rs.next()){
            Utilisateur tmp = new Utilisateur(
                    rs.getInt("utilisateur_p_id"),
                    rs.getString("utilisateur_nom"),
                    rs.getString("utilisateur_motdepasse"),
                    rs.getString("utilisateur_actif").equals("V"),
                    rs.getInt("groupe_utilisateur_fk_id")
            );
            lstUtilisateur.add(tmp);
        }
        return lstUtilisateur;
    }

    @Override
    public boolean update(Utilisateur dataset) throws SQLException {
        String query = "UPDATE utilisateur SET " +
                " utilisateur_nom=?, "+
                "utilisateur_motdepasse=?, "+
                "utilisateur_actif=?, "+
                "groupe_utilisateur_fk_id=? "+
                "WHERE utilisateur_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, dataset.getUtilisateur_nom());
            ps.setString(2, dataset.getUtilisateur_motdepasse());
            ps.setString(3, dataset.getUtilisateur_actif()?"V":"F");
            ps.setInt(4, dataset.getGroupe_utilisateur_fk_id());
            // The id goes last because it binds the WHERE placeholder, which is the fifth ? in the
            // query.
            ps.setInt(5, dataset.getutilisateur_p_id());
            ps.execute();
        }
        // Returns true whenever no SQLException was thrown, even if no row had that id.
        return true;
    }

    @Override
    public boolean destroy(Utilisateur dataset) throws SQLException {
        String query = "DELETE FROM utilisateur WHERE utilisateur_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getutilisateur_p_id());
            ps.execute();
        }
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Asks the database function get_next_sequence_id for the next id of the utilisateur
        // table. The id is read from the first column of the single result row.
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('utilisateur')");
        rsid.next();
        return rsid.getInt(1);
    }

    /**
     * Lists every user whose group foreign key equals id, with no row limit. An empty list means
     * no user is in that group.
     */
    public List<Utilisateur> readByFk_groupe_utilisateur(int id) throws SQLException {
        String query = "SELECT * FROM utilisateur WHERE groupe_utilisateur_fk_id=?";
        List<Utilisateur> lst = new ArrayList<>();
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, id);
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                Utilisateur tmp = new Utilisateur(
                        rs.getInt("utilisateur_p_id"),
                        rs.getString("utilisateur_nom"),
                        rs.getString("utilisateur_motdepasse"),
                        rs.getString("utilisateur_actif").equals("V"),
                        rs.getInt("groupe_utilisateur_fk_id")
                );
                lst.add(tmp);
            }
        }
        return lst;
    }

    public List<Utilisateur> readAllLike(String nom,String actif,String groupe_utilisateur,String employe_nom,String employe_prenom) throws SQLException {
        List<Utilisateur> lstUtilisateur = new ArrayList<>();
        // The inner joins keep only users that have an employe row and a matching group, so a user
        // with no linked employee never appears.
        String query = "SELECT * FROM utilisateur " +
                "INNER JOIN employe ON utilisateur_p_id=utilisateur_fk_id " +
                "INNER JOIN groupe_utilisateur ON groupe_utilisateur_p_id=groupe_utilisateur_fk_id " +
                "WHERE "+
                "utilisateur_nom LIKE ? " +
                "AND utilisateur_actif LIKE ? " +
                "AND groupe_utilisateur_nom LIKE ? " +
                "AND employe_nom LIKE ? " +
                "AND employe_prenom LIKE ?"
                +" LIMIT 0,100";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // Each filter is wrapped in % for a substring match. An empty string becomes %% and
            // matches any non-null value. For example, passing actif as V keeps only active users,
            // and an empty actif keeps all of them.
            ps.setString(1, "%"+nom+"%");
            ps.setString(2, "%"+actif+"%");
            ps.setString(3, "%"+groupe_utilisateur+"%");
            ps.setString(4, "%"+employe_nom+"%");
            ps.setString(5, "%"+employe_prenom+"%");
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                Utilisateur tmp = new Utilisateur(
                        rs.getInt("utilisateur_p_id"),
                        rs.getString("utilisateur_nom"),
                        rs.getString("utilisateur_motdepasse"),
                        rs.getString("utilisateur_actif").equals("V"),
                        rs.getInt("groupe_utilisateur_fk_id")
                );
                lstUtilisateur.add(tmp);
            }
        }
        return lstUtilisateur;
    }
}
