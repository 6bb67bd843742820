/*
 * Maps telephone rows, each with its own id, a number, a telephone type key and a client key, to
 * Telephone objects. Besides the Crud methods, it offers lookups by either key and a four-field
 * search joined with the type and client tables. create, update and readAllLike bind values
 * through prepared statements opened per call; the other methods build SQL on the shared Statement
 * made in the constructor. The Telephone constructor takes the id, type key, number and client key
 * in that order, which differs from the column order of the insert.
 */
package database.crud;

import database.Crud;
import database.dataset.Telephone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class TelephoneCrud implements Crud<Telephone> {

    private Connection connection;
    private Statement statement;

    public TelephoneCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    /**
     * The id comes from the object and is written explicitly, so that same id is what the method
     * returns.
     */
    public int create(Telephone dataset) throws SQLException {
        String query = "INSERT INTO telephone (telephone_p_id,telephone_numero,telephone_type_fk_id,client_fk_id) VALUES(?,?,?,?)";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getTelephone_p_id());
            ps.setString(2, dataset.getTelephone_numero());
            ps.setInt(3, dataset.getTelephone_type_fk_id());
            ps.setInt(4, dataset.getClient_fk_id());
            ps.execute();
        }
        return dataset.getTelephone_p_id();
    }

    /**
     * The constructor's argument order (id, type key, number, client key) must be kept in every
     * read method here. Only the first row is read.
     */
    public Telephone readById(int id) throws SQLException {
        String query
                = "SELECT * FROM telephone "
                + "WHERE telephone_p_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new Telephone(
                rs.getInt("telephone_p_id"),
                rs.getInt("telephone_type_fk_id"),
                rs.getString("telephone_numero"),
                rs.getInt("client_fk_id")
        );
    }

    public List<Telephone> readAll() throws SQLException {
        List<Telephone> lstTelephone = new ArrayList<>();
        // Returns at most 100 rows, in no stated order.
        String query = "SELECT * FROM telephone LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        Telephone tmp = null;
        while (rs.next()) {
            tmp = new Telephone(
                    rs.getInt("telephone_p_id"),
                    rs.getInt("telephone_type_fk_id"),
                    rs.getString("telephone_numero"),
                    rs.getInt("client_fk_id")
            );
            lstTelephone.add(tmp);
        }
        return lstTelephone;
    }

    /**
     * The parameter indexes follow the SQL text: type at 1, number at 2, client at 3, and the id
     * in the WHERE clause at 4. Reordering the SET list means renumbering these bindings.
     */
    public boolean update(Telephone dataset) throws SQLException {
        String query = "UPDATE telephone SET "
                + "telephone_type_fk_id=?, "
                + "telephone_numero=?, "
                + "client_fk_id=? "
                + "WHERE telephone_p_id=?";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setInt(1, dataset.getTelephone_type_fk_id());
            ps.setString(2, dataset.getTelephone_numero());
            ps.setInt(3, dataset.getClient_fk_id());
            ps.setInt(4, dataset.getTelephone_p_id());
            ps.execute();
        }
        return true;
    }

    /**
     * The id is spliced into the DELETE as quoted text; the method returns true once execute
     * completes without an exception.
     */
    public boolean destroy(Telephone dataset) throws SQLException {
        String query = "DELETE FROM telephone "
                + "WHERE telephone_p_id='" + dataset.getTelephone_p_id() + "'";
        statement.execute(query);
        return true;
    }

    public int getNewSequenceId() throws SQLException {
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('telephone')");
        rsid.next();
        int id = rsid.getInt(1);
        return id;
    }

    /**
     * Returns every telephone of the given type, with no row cap and no ordering.
     */
    public List<Telephone> readByFk_telephone_type(int id) throws SQLException {
        String query
                = "SELECT * FROM telephone "
                + "WHERE telephone_type_fk_id='" + id + "'";
        List<Telephone> lst = new ArrayList<>();
        ResultSet rs = statement.executeQuery(query);
        Telephone tmp = null;
        while (rs.next()) {
            tmp = new Telephone(
                    rs.getInt("telephone_p_id"),
                    rs.getInt("telephone_type_fk_id"),
                    rs.getString("telephone_numero"),
                    rs.getInt("client_fk_id")
            );
            lst.add(tmp);
        }
        return lst;
    }

    /**
     * Returns every telephone of the given client, with no row cap and no ordering.
     */
    public List<Telephone> readByFk_client(int id) throws SQLException {
        String query
                = "SELECT * FROM telephone "
                + "WHERE client_fk_id='" + id + "'";
        ResultSet rs = statement.executeQuery(query);
        Telephone tmp = null;
        List<Telephone> lst = new ArrayList<>();
        while (rs.next()) {
            tmp = new Telephone(
                    rs.getInt("telephone_p_id"),
                    rs.getInt("telephone_type_fk_id"),
                    rs.getString("telephone_numero"),
                    rs.getInt("client_fk_id")
            );
            lst.add(tmp);
        }

        return lst;
    }

    /**
     * Each search term is wrapped in %, so it can match anywhere. For example, numero "12" matches
     * any number containing "12". The inner joins drop telephones whose type or client row is
     * missing.
     */
    public List<Telephone> readAllLike(
            String telephone_type, String numero, String client_prenom, String client_nom
    ) throws SQLException {
        List<Telephone> lstTelephone = new ArrayList<>();
        String query
                = "SELECT * "
                + "FROM telephone "
                + "INNER JOIN telephone_type ON telephone_type_p_id = telephone_type_fk_id "
                + "INNER JOIN client ON client_p_id = client_fk_id "
                + "WHERE telephone_type_nom LIKE ? "
                + "AND telephone_numero LIKE ? "
                + "AND client_nom LIKE ? "
                + "AND client_prenom LIKE ? "
                + " LIMIT 0,100";

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // The signature lists client_prenom before client_nom, but the WHERE clause tests
            // client_nom first. That is why client_nom is bound at index 3 and client_prenom at
            // index 4.
            ps.setString(1, "%" + telephone_type + "%");
            ps.setString(2, "%" + numero + "%");
            ps.setString(3, "%" + client_nom + "%");
            ps.setString(4, "%" + client_prenom + "%");
            ResultSet rs = ps.executeQuery();
            Telephone tmp = null;
            while (rs.next()) {
                tmp = new Telephone(
                        rs.getInt("telephone_p_id"),
                        rs.getInt("telephone_type_fk_id"),
                        rs.getString("telephone_numero"),
                        rs.getInt("client_fk_id")
                );
                lstTelephone.add(tmp);
            }
        }
        return lstTelephone;
    }
}
