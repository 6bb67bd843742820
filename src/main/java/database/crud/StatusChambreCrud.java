/*
 * Reads and writes status_chambre rows, each made of an id and a description, through the generic
 * Crud interface, and adds a substring search on the description. create, update and readAllLike
 * bind values through prepared statements opened per call. readById, readAll, destroy and
 * getNewSequenceId run on the one Statement made in the constructor. create inserts the id the
 * object already carries, such as one obtained from getNewSequenceId.
 */
package database.crud;

import database.Crud;
import database.dataset.Status_chambre;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class StatusChambreCrud implements Crud<Status_chambre> {

    private Connection connection;
    private Statement statement;

    public StatusChambreCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    /**
     * The insert writes the id explicitly, so the method returns that id from the object rather
     * than reading back a generated key.
     */
    public int create(Status_chambre dataset) throws SQLException {
        String query = "INSERT INTO status_chambre (status_chambre_p_id,status_chambre_description) VALUES(?,?)";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getStatus_p_id());
            ps.setString(2, dataset.getStatus_description());
            ps.execute();
        }
        return dataset.getStatus_p_id();
    }

    /**
     * The id is spliced into the SQL as quoted text and compared with the id column; only the
     * first row of the result is read.
     */
    public Status_chambre readById(int id) throws SQLException {
        String query
                = "SELECT * FROM status_chambre "
                + "WHERE status_chambre_p_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new Status_chambre(
                rs.getInt("status_chambre_p_id"),
                rs.getString("status_chambre_description")
        );
    }

    public List<Status_chambre> readAll() throws SQLException {
        List<Status_chambre> lstStatus = new ArrayList<>();
        // LIMIT 0,100 returns at most the first 100 rows. With no ORDER BY, which rows those are
        // is left to the database.
        String query = "SELECT * FROM status_chambre LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        Status_chambre tmp = null;
        while (rs.next()) {
            tmp = new Status_chambre(rs.getInt("status_chambre_p_id"),
                    rs.getString("status_chambre_description")
            );
            lstStatus.add(tmp);
        }

        return lstStatus;
    }

    /**
     * Only the description changes; the row is located by its id. The method returns true once
     * execute finishes without throwing, and a failure surfaces as SQLException.
     */
    public boolean update(Status_chambre dataset) throws SQLException {
        String query = "UPDATE status_chambre SET "
                + "status_chambre_description=? "
                + "WHERE status_chambre_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, dataset.getStatus_description());
            ps.setInt(2, dataset.getStatus_p_id());
            ps.execute();
        }
        return true;
    }

    public boolean destroy(Status_chambre dataset) throws SQLException {
        String query = "DELETE FROM status_chambre "
                + "WHERE status_chambre_p_id='" + dataset.getStatus_p_id() + "'";
        statement.execute(query);
        return true;
    }

    /**
     * Calls the database function get_next_sequence_id with this table's name and returns the
     * first column of its first row.
     */
    public int getNewSequenceId() throws SQLException {
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('status_chambre')");
        rsid.next();
        int id = rsid.getInt(1);
        return id;
    }

    public List<Status_chambre> readAllLike(String description) throws SQLException {
        List<Status_chambre> lstStatus = new ArrayList<>();
        String query
                = "SELECT * "
                + "FROM status_chambre "
                + "WHERE status_chambre_description LIKE ?"
                + " LIMIT 0,100";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // The description is wrapped in % so it can match anywhere in the text. For example,
            // "ib" matches any description that contains "ib".
            ps.setString(1, "%" + description + "%");
            ResultSet rs = ps.executeQuery();
            Status_chambre tmp = null;
            while (rs.next()) {
                tmp = new Status_chambre(rs.getInt("status_chambre_p_id"),
                        rs.getString("status_chambre_description")
                );
                lstStatus.add(tmp);
            }
        }

        return lstStatus;
    }
}
