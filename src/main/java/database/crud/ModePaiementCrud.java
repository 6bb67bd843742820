/*
 * Stores and reads payment modes, each an id and a name, in the modedepaiement table and maps rows
 * to Modedepaiement. A Statement made once from the caller's connection serves the plain queries.
 * Each method that binds a name opens and closes its own PreparedStatement. Lookup by name and
 * lookup by id handle a miss differently: readByNom answers a missing name with a placeholder mode
 * of id 0 and an empty name, while readById throws SQLException when no row matches.
 */
package database.crud;

import database.Crud;
import database.dataset.Modedepaiement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ModePaiementCrud implements Crud<Modedepaiement> {
    private Connection connection = null;
    private Statement statement = null;

    public ModePaiementCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(Modedepaiement dataset) throws SQLException {
        // The name is bound as parameter 1, and the id is written into the VALUES list as a quoted
        // literal.
        String query = ""+
                "INSERT INTO modedepaiement " +
                "(modedepaiement_p_id,modedepaiement_nom)" +
                " "+"VALUES" +
                "('"+dataset.getmodedepaiement_p_id()+"',"+
                "?)";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getModedepaiement_nom());
            ps.execute();
        }
        // Returns the id the caller supplied, not a key read back from the insert.
        return dataset.getmodedepaiement_p_id();
    }

    @Override
    public Modedepaiement readById(int id) throws SQLException {
        String query = ""+
                "SELECT * FROM modedepaiement" +
                " "+"WHERE modedepaiement_p_id='"+id+"'";
        ResultSet rs = this.statement.executeQuery(query);
        // When the id is absent, next() is false and the following getInt throws SQLException.
        rs.next();
        return new Modedepaiement(
                rs.getInt("modedepaiement_p_id"),
                rs.getString("modedepaiement_nom")
        );
    }

    @Override
    public List<Modedepaiement> readAll() throws SQLException {
        List<Modedepaiement> lstModePaiement = new ArrayList<>();
        String query = ""+
                "SELECT * FROM modedepaiement"+" LIMIT 0,100";
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Modedepaiement tmp = new Modedepaiement(
                    rs.getInt("modedepaiement_p_id"),
                    rs.getString("modedepaiement_nom")
            );
            lstModePaiement.add(tmp);
        }
        return lstModePaiement;
    }

    @Override
    public boolean update(Modedepaiement dataset) throws SQLException {
        String query = "UPDATE modedepaiement"+
                " SET modedepaiement_nom=?"+
                " WHERE modedepaiement_p_id='"+dataset.getmodedepaiement_p_id()+"'";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getModedepaiement_nom());
            ps.execute();
        }
        // True even when no row had this id; errors arrive only as SQLException.
        return true;
    }

    @Override
    public boolean destroy(Modedepaiement dataset) throws SQLException {
        String query = "DELETE FROM modedepaiement"+
                " WHERE modedepaiement_p_id='"+dataset.getmodedepaiement_p_id()+"'";
        this.statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Returns column 1 of the single row the database function gives for 'modedepaiement'.
        ResultSet rsid = this.statement.executeQuery("SELECT get_next_sequence_id('modedepaiement')");
        rsid.next();
        return rsid.getInt(1);
    }

    public Modedepaiement readByNom(String nom) throws SQLException {
        // Exact comparison with no wildcards; if several modes share the name, only the first row
        // returned is read.
        String query = "SELECT * FROM modedepaiement" +
                " WHERE modedepaiement_nom = ?";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, nom);
            ResultSet rs = ps.executeQuery();
            // No match yields Modedepaiement(0, "") rather than null or an exception, so callers
            // can test for id 0.
            if(!rs.next()) {
                return new Modedepaiement(0, "");
            }
            Modedepaiement tmp = new Modedepaiement(
                    rs.getInt("modedepaiement_p_id"),
                    rs.getString("modedepaiement_nom")
            );
            return tmp;
        }
    }

    public List<Modedepaiement> readAllLike(String nom) throws SQLException {
        List<Modedepaiement> lstModePaiement = new ArrayList<>();
        String query = "" +
                "SELECT * FROM modedepaiement" +
                " " + "WHERE modedepaiement_nom LIKE ?"+ " LIMIT 0,100";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            // "%" on both sides makes this a substring search: "ca" becomes "%ca%", and an empty
            // nom lists up to 100 modes with a non-NULL name.
            ps.setString(1, "%" + nom + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Modedepaiement tmp = new Modedepaiement(
                        rs.getInt("modedepaiement_p_id"),
                        rs.getString("modedepaiement_nom"));
                lstModePaiement.add(tmp);
            }
        }
        return lstModePaiement;
    }
}
