/*
 * Creates, reads, updates, deletes and searches rows of the groupe_utilisateur table, whose rows
 * carry only an id and a name mapped to Groupe_utilisateur. Plain reads, deletes and the id lookup
 * go through one Statement created from the supplied connection when the object is built. Writes
 * and searches that carry the name open their own PreparedStatement and close it after use.
 * Inserts never generate the id: it is taken from the dataset, and getNewSequenceId asks the
 * database for the next one.
 */
package database.crud;

import database.Crud;
import database.dataset.Groupe_utilisateur;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class GroupeUtilisateurCrud implements Crud<Groupe_utilisateur> {
    private Connection connection = null;
    private Statement statement = null;

    public GroupeUtilisateurCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(Groupe_utilisateur dataset) throws SQLException {
        // The name is bound as parameter 1 so characters in it cannot alter the statement; the id
        // is concatenated as a quoted literal.
        String query = "" +
                "INSERT INTO groupe_utilisateur " +
                "(groupe_utilisateur_p_id,groupe_utilisateur_nom)" +
                " "+"VALUES"+
                "('"+dataset.getgroupe_utilisateur_p_id()+"',"+
                "?)";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getGroupe_utilisateur_nom());
            ps.execute();
        }
        return dataset.getgroupe_utilisateur_p_id();
    }

    @Override
    public Groupe_utilisateur readById(int id) throws SQLException {
        String query = ""+
                "SELECT * FROM groupe_utilisateur"+
                " "+"WHERE groupe_utilisateur_p_id='"+id+"'";
        ResultSet rs = this.statement.executeQuery(query);
        // A missing id makes next() return false, and getInt then throws SQLException rather than
        // yielding an empty object.
        rs.next();
        return new Groupe_utilisateur(
                rs.getInt("groupe_utilisateur_p_id"),
                rs.getString("groupe_utilisateur_nom")
        );
    }

    @Override
    public List<Groupe_utilisateur> readAll() throws SQLException {
        List<Groupe_utilisateur> lstGroupeUtilisateur = new ArrayList<>();
        // Unlike readAllLike there is no LIMIT here, so every row of the table is loaded.
        String query = ""+
                "SELECT * FROM groupe_utilisateur";
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Groupe_utilisateur tmp = new Groupe_utilisateur(
                    rs.getInt("groupe_utilisateur_p_id"),
                    rs.getString("groupe_utilisateur_nom")
            );
            lstGroupeUtilisateur.add(tmp);
        }
        return lstGroupeUtilisateur;
    }

    @Override
    public boolean update(Groupe_utilisateur dataset) throws SQLException {
        // Only the name changes, and true is returned whether or not a row had this id.
        String query = ""+
                "UPDATE groupe_utilisateur"+
                " "+"SET groupe_utilisateur_nom=?"+
                " "+"WHERE groupe_utilisateur_p_id='"+dataset.getgroupe_utilisateur_p_id()+"'";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getGroupe_utilisateur_nom());
            ps.execute();
        }
        return true;
    }

    @Override
    public boolean destroy(Groupe_utilisateur dataset) throws SQLException {
        String query = ""+
                "DELETE FROM groupe_utilisateur"+
                " "+"WHERE groupe_utilisateur_p_id='"+dataset.getgroupe_utilisateur_p_id()+"'";
        // Deletes by id only; true is returned even when nothing matched.
        this.statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Reads column 1 of the one row the database function returns for 'groupe_utilisateur'.
        ResultSet rsid = this.statement.executeQuery("SELECT get_next_sequence_id('groupe_utilisateur')");
        rsid.next();
        return rsid.getInt(1);
    }

    public List<Groupe_utilisateur> readAllLike(String nom) throws SQLException {
        List<Groupe_utilisateur> lstGroupeUtilisateur = new ArrayList<>();
        String query = "" +
                "SELECT * FROM groupe_utilisateur" +
                " " + "WHERE groupe_utilisateur_nom LIKE ?"+ " LIMIT 0,100";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            // An empty nom becomes "%%", which lists up to 100 groups with a non-NULL name; "adm"
            // becomes "%adm%" and matches anywhere in the name.
            ps.setString(1, "%" + nom + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Groupe_utilisateur tmp = new Groupe_utilisateur(
                        rs.getInt("groupe_utilisateur_p_id"),
                        rs.getString("groupe_utilisateur_nom"));
                lstGroupeUtilisateur.add(tmp);
            }
        }
        return lstGroupeUtilisateur;
    }
}
