/*
 * Maps rows of the encaissement table to Encaissement objects and back over one JDBC connection.
 * Most methods build SQL text by concatenating values into quoted literals and run it on the
 * single Statement created in the constructor. Running a new query on that Statement closes the
 * previous ResultSet, so each result is read fully before the method returns. create does not
 * generate a key: it inserts the id the dataset already carries, such as one from
 * getNewSequenceId. readAllLike instead uses a PreparedStatement to filter through joins on
 * facture, modedepaiement and client.
 */
package database.crud;

import database.Crud;
import database.dataset.Encaissement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class EncaissementCrud implements Crud<Encaissement> {

    private Connection connection;
    /**
     * Shared by every method except readAllLike.
     */
    private Statement statement;

    public EncaissementCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    @Override
    public int create(Encaissement dataset) throws SQLException {
        String query = "INSERT INTO encaissement (encaissement_p_id,"
                + "encaissement_montant,"
                + "facture_fk_id,"
                + "modedepaiement_fk_id) VALUES("
                // Primary :
                + "'" + dataset.getencaissement_p_id() + "',"
                // Encaissement :
                + "'" + dataset.getEncaissement_montant() + "',"
                // Foreign keys :
                + "'" + dataset.getFacture_fk_id() + "',"
                + "'" + dataset.getModedepaiement_fk_id() + "')";
        statement.execute(query);
        // Returns the id supplied by the caller, not a key produced by the database.
        return dataset.getencaissement_p_id();
    }

    @Override
    public Encaissement readById(int id) throws SQLException {
        String query = "SELECT * FROM encaissement WHERE encaissement_p_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        // The result of next() is ignored, so when no row matches, the column reads below throw
        // SQLException instead of returning null.
        rs.next();
        // The constructor takes the id, then facture, then modedepaiement, then the amount, which
        // is not the column order used in the INSERT.
        return new Encaissement(
                rs.getInt("encaissement_p_id"),
                rs.getInt("facture_fk_id"),
                rs.getInt("modedepaiement_fk_id"),
                rs.getBigDecimal("encaissement_montant")
        );
    }

    @Override
    public List<Encaissement> readAll() throws SQLException {
        List<Encaissement> lstEncaissement = new ArrayList<>();
        // LIMIT 0,100 means offset 0 and count 100, so at most the first 100 rows come back.
        String query = "SELECT * FROM encaissement LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        while (rs.next()) {
            Encaissement tmp = new Encaissement(
                    rs.getInt("encaissement_p_id"),
                    rs.getInt("facture_fk_id"),
                    rs.getInt("modedepaiement_fk_id"),
                    rs.getBigDecimal("encaissement_montant")
            );
            lstEncaissement.add(tmp);
        }
        return lstEncaissement;
    }

    @Override
    public boolean update(Encaissement dataset) throws SQLException {
        String query = "UPDATE encaissement SET "
                + "facture_fk_id='" + dataset.getFacture_fk_id() + "', "
                + "modedepaiement_fk_id='" + dataset.getModedepaiement_fk_id() + "', "
                + "encaissement_montant='" + dataset.getEncaissement_montant() + "' "
                + "WHERE encaissement_p_id='" + dataset.getencaissement_p_id() + "'";
        statement.execute(query);
        // Returns true even if no row matched the id; only a database error surfaces, as
        // SQLException.
        return true;
    }

    @Override
    public boolean destroy(Encaissement dataset) throws SQLException {
        String query = "DELETE FROM encaissement WHERE encaissement_p_id='" + dataset.getencaissement_p_id() + "'";
        // Returns true whether or not a row was deleted.
        statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // The database function yields the next id for the named table in the first column of a
        // single row.
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('encaissement')");
        rsid.next();
        return rsid.getInt(1);
    }

    /**
     * Returns an empty list when no row references the given facture id.
     */
    public List<Encaissement> readByFk_facture(int id) throws SQLException {
        String query = "SELECT * FROM encaissement WHERE facture_fk_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        List<Encaissement> lst = new ArrayList<>();
        while (rs.next()) {
            Encaissement tmp = new Encaissement(
                    rs.getInt("encaissement_p_id"),
                    rs.getInt("facture_fk_id"),
                    rs.getInt("modedepaiement_fk_id"),
                    rs.getBigDecimal("encaissement_montant")
            );
            lst.add(tmp);
        }
        return lst;
    }

    /**
     * Returns an empty list when no row references the given modedepaiement id.
     */
    public List<Encaissement> readByFk_modedepaiement(int id) throws SQLException {
        String query = "SELECT * FROM encaissement WHERE modedepaiement_fk_id='" + id + "'";
        List<Encaissement> lst = new ArrayList<>();
        ResultSet rs = statement.executeQuery(query);
        while (rs.next()) {
            Encaissement tmp = new Encaissement(
                    rs.getInt("encaissement_p_id"),
                    rs.getInt("facture_fk_id"),
                    rs.getInt("modedepaiement_fk_id"),
                    rs.getBigDecimal("encaissement_montant")
            );
            lst.add(tmp);
        }
        return lst;
    }

    /**
     * Each argument is matched as a substring of its column, and results are capped at 100 rows.
     */
    public List<Encaissement> readAllLike(String factureDate, String clientNom, String clientPrenom, String modedepaiement) throws SQLException {
        List<Encaissement> lstEncaissement = new ArrayList<>();
        String query = "SELECT * FROM encaissement "
                + "INNER JOIN facture ON facture_p_id=facture_fk_id "
                + "INNER JOIN modedepaiement ON modedepaiement_p_id=modedepaiement_fk_id "
                + "INNER JOIN client ON client_p_id=client_fk_id "
                + "WHERE facture_jour LIKE ? "
                + "AND client_nom LIKE ? "
                + "AND client_prenom LIKE ? "
                + "AND modedepaiement_nom LIKE ? "
                + " LIMIT 0,100";
        // Try-with-resources closes the PreparedStatement, and with it its ResultSet, once the
        // rows are copied into the list.
        try (PreparedStatement preparedStatement = connection.prepareStatement(query)) {
            // Wrapping in % makes each filter a substring match: "ab" matches "xaby", an empty
            // argument becomes "%%" and matches any non-null value, and a null argument becomes
            // "%null%" through string concatenation. Rows whose filtered column is NULL never
            // match.
            preparedStatement.setString(1, "%" + factureDate + "%");
            preparedStatement.setString(2, "%" + clientNom + "%");
            preparedStatement.setString(3, "%" + clientPrenom + "%");
            preparedStatement.setString(4, "%" + modedepaiement + "%");
            ResultSet rs = preparedStatement.executeQuery();
            while (rs.next()) {
                Encaissement tmp = new Encaissement(
                        rs.getInt("encaissement_p_id"),
                        rs.getInt("facture_fk_id"),
                        rs.getInt("modedepaiement_fk_id"),
                        rs.getBigDecimal("encaissement_montant")
                );
                lstEncaissement.add(tmp);
            }
        }
        return lstEncaissement;
    }
}
