/*
 * Stores and reads taxe rows, each holding an id, three decimal values read with getBigDecimal,
 * and a date. All access goes through the generic Crud interface plus readLast. Every method runs
 * on the single Statement created in the constructor, with values placed directly into the SQL
 * text. readLast returns the row with the highest id.
 */
package database.crud;

import database.Crud;
import database.dataset.Taxe;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class TaxeCrud implements Crud<Taxe> {

    private Connection connection;
    private Statement statement;

    public TaxeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
    }

    /**
     * Each value is inserted as its string form inside quotes, leaving the database to convert it
     * to the column type. The returned id is the one the caller set on the object.
     */
    public int create(Taxe dataset) throws SQLException {
        String query = "INSERT INTO taxe (taxe_p_id,taxe_tps,taxe_tvq,taxe_hebergement,taxe_changement) VALUES("
                + "'" + dataset.getTaxe_p_id() + "',"
                + "'" + dataset.getTaxe_tps() + "',"
                + "'" + dataset.getTaxe_tvq() + "',"
                + "'" + dataset.getTaxe_hebergement() + "',"
                + "'" + dataset.getTaxe_changement() + "')";
        statement.execute(query);
        return dataset.getTaxe_p_id();
    }

    /**
     * Reads only the first row returned for the quoted id.
     */
    public Taxe readById(int id) throws SQLException {
        String query = "SELECT * FROM taxe WHERE taxe_p_id='" + id + "'";

        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new Taxe(
                rs.getInt("taxe_p_id"),
                rs.getBigDecimal("taxe_tps"),
                rs.getBigDecimal("taxe_tvq"),
                rs.getBigDecimal("taxe_hebergement"),
                rs.getDate("taxe_changement")
        );
    }

    public List<Taxe> readAll() throws SQLException {
        List<Taxe> lstTaxe = new ArrayList<>();
        // Returns at most 100 rows, in no stated order.
        String query = "SELECT * FROM taxe LIMIT 0,100";
        ResultSet rs = statement.executeQuery(query);
        Taxe tmp = null;

        while (rs.next()) {
            tmp = new Taxe(
                    rs.getInt("taxe_p_id"),
                    rs.getBigDecimal("taxe_tps"),
                    rs.getBigDecimal("taxe_tvq"),
                    rs.getBigDecimal("taxe_hebergement"),
                    rs.getDate("taxe_changement")
            );
            lstTaxe.add(tmp);
        }

        return lstTaxe;
    }

    /**
     * Rewrites all four value columns of the row matched by id; the id itself is never changed.
     */
    public boolean update(Taxe dataset) throws SQLException {
        String query = "UPDATE taxe SET "
                + "taxe_tps='" + dataset.getTaxe_tps() + "', "
                + "taxe_tvq='" + dataset.getTaxe_tvq() + "', "
                + "taxe_hebergement='" + dataset.getTaxe_hebergement() + "', "
                + "taxe_changement='" + dataset.getTaxe_changement() + "' "
                + "WHERE taxe_p_id='" + dataset.getTaxe_p_id() + "'";
        statement.execute(query);
        return true;
    }

    public boolean destroy(Taxe dataset) throws SQLException {
        String query = "DELETE FROM taxe "
                + "WHERE taxe_p_id='" + dataset.getTaxe_p_id() + "'";
        statement.execute(query);
        return true;
    }

    /**
     * Returns the first column of the row produced by the database function get_next_sequence_id
     * for this table.
     */
    public int getNewSequenceId() throws SQLException {
        ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('taxe')");
        rsid.next();
        int id = rsid.getInt(1);
        return id;
    }

    /**
     * "Last" here means the highest id, not the latest taxe_changement. For example, with ids 1, 2
     * and 3, row 3 is returned even if its date is earlier than row 2's.
     */
    public Taxe readLast() throws SQLException {
        String query
                = "SELECT * FROM taxe ORDER BY taxe_p_id DESC LIMIT 1 ";

        ResultSet rs = statement.executeQuery(query);
        rs.next();
        Taxe tmp = new Taxe(
                rs.getInt("taxe_p_id"),
                rs.getBigDecimal("taxe_tps"),
                rs.getBigDecimal("taxe_tvq"),
                rs.getBigDecimal("taxe_hebergement"),
                rs.getDate("taxe_changement")
        );
        return tmp;
    }
}
