/*
 * Reads and writes telephone_type rows, each made of an id and a name, through the generic Crud
 * interface, and adds a substring search on the name. create, update and readAllLike bind values
 * through prepared statements opened per call. readById, readAll, destroy and getNewSequenceId use
 * the one Statement made in the constructor. create writes the id the object carries, such as one
 * from getNewSequenceId.
 */
package database.crud;

import database.Crud;
import database.dataset.TelephoneType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class TelephoneTypeCrud implements Crud<TelephoneType> {

    private Connection connection;
    private Statement statement;

    public TelephoneTypeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    /**
     * The name is taken from getTelephone_type_type_nom, and the id the object carries is both
     * inserted and returned.
     */
    public int create(TelephoneType dataset) throws SQLException {
        String query = "INSERT INTO telephone_type (telephone_type_p_id,telephone_type_nom) VALUES(?,?)";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getTelephone_type_p_id());
            ps.setString(2, dataset.getTelephone_type_type_nom());
            ps.execute();
        }
        return dataset.getTelephone_type_p_id();
    }

    /**
     * The id is quoted into the SQL; only the first result row is turned into a TelephoneType.
     */
    public TelephoneType readById(int id) throws SQLException {
        String query = "SELECT * FROM telephone_type WHERE telephone_type_p_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new TelephoneType(
                rs.getInt("telephone_type_p_id"),
                rs.getString("telephone_type_nom")
        );
    }

    public List<TelephoneType> readAll() throws SQLException {
        List<TelephoneType> lstTelephone = new ArrayList<>();
        // Returns at most the first 100 rows, in no stated order.
        String query = "SELECT * FROM telephone_type LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        TelephoneType tmp = null;

        while (rs.next()) {
            tmp = new TelephoneType(
                    rs.getInt("telephone_type_p_id"),
                    rs.getString("telephone_type_nom")
            );
            lstTelephone.add(tmp);
        }

        return lstTelephone;
    }

    /**
     * Only the name changes, matched by id. The method returns true when execute completes, and
     * failures propagate as SQLException.
     */
    public boolean update(TelephoneType dataset) throws SQLException {
        String query = "UPDATE telephone_type SET "
                + "telephone_type_nom=? "
                + "WHERE telephone_type_p_id=?";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, dataset.getTelephone_type_type_nom());
            ps.setInt(2, dataset.getTelephone_type_p_id());
            ps.execute();
        }
        return true;
    }

    public boolean destroy(TelephoneType dataset) throws SQLException {
        String query = "DELETE FROM telephone_type "
                + "WHERE telephone_type_p_id='" + dataset.getTelephone_type_p_id() + "'";
        statement.execute(query);
        return true;
    }

    /**
     * Returns the first column of the row that get_next_sequence_id yields for this table's name.
     */
    public int getNewSequenceId() throws SQLException {
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('telephone_type')");
        rsid.next();
        int id = rsid.getInt(1);
        return id;
    }

    public List<TelephoneType> readAllLike(String nom) throws SQLException {
        List<TelephoneType> lstTelephone = new ArrayList<>();
        String query
                = "SELECT * "
                + "FROM telephone_type "
                + "WHERE telephone_type_nom LIKE ?"
                + " LIMIT 0,100";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // The name is wrapped in % so it can match anywhere, and results are capped at 100
            // rows. For example, "ob" matches any type name that contains "ob".
            ps.setString(1, "%" + nom + "%");
            ResultSet rs = ps.executeQuery();
            TelephoneType tmp = null;

            while (rs.next()) {
                tmp = new TelephoneType(
                        rs.getInt("telephone_type_p_id"),
                        rs.getString("telephone_type_nom")
                );
                lstTelephone.add(tmp);
            }
        }

        return lstTelephone;
    }
}
