/*
 * Reads rows of the view_encaissement view into view_encaissement objects and totals
 * encaissement_montant for one facture_fk_id, optionally narrowed by payment mode name. The
 * lookups run on a Statement made once in the constructor, and the total runs on a prepared
 * statement over the same Connection. Of the write-side members only getNewSequenceId works, by
 * delegating to an EncaissementCrud built on that connection; create, update and destroy throw
 * UnsupportedOperationException.
 */
package database.crud.denormalised;

import database.Crud;
import database.crud.EncaissementCrud;
import database.dataview.view_encaissement;
import database.tools.DbConnection;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewEncaissementCrud implements Crud<view_encaissement> {

    private Connection connection;
    private Statement statement;
    /**
     * Built on the same connection and used only to hand out new ids through getNewSequenceId.
     */
    private EncaissementCrud encaissementCrud;

    public ViewEncaissementCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
        this.encaissementCrud = new EncaissementCrud(connection);
    }

    public int create(view_encaissement dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_encaissement readById(int id) throws SQLException {
        // The id is quoted as a literal, e.g. 12 gives WHERE encaissement_p_id='12'.
        String query = new StringBuilder("SELECT * FROM view_encaissement WHERE encaissement_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new view_encaissement(rs.getInt("encaissement_p_id"), rs.getBigDecimal("encaissement_montant"),
                rs.getInt("facture_fk_id"), rs.getInt("modedepaiement_p_id"), rs.getString("modedepaiement_nom"));
    }

    public List<view_encaissement> readAll() throws SQLException {
        List<view_encaissement> lst = new ArrayList<>();
        // Only the first 100 rows of the view are returned, with offset 0.
        String query = "SELECT * FROM view_encaissement LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_encaissement tmp = new view_encaissement(rs.getInt("encaissement_p_id"), rs.getBigDecimal("encaissement_montant"),
                    rs.getInt("facture_fk_id"), rs.getInt("modedepaiement_p_id"), rs.getString("modedepaiement_nom"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_encaissement dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_encaissement dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        return encaissementCrud.getNewSequenceId();
    }

    /**
     * Sums encaissement_montant over rows whose facture_fk_id equals the given id and whose
     * modedepaiement_nom contains modedepaiement. An empty string matches every non-null mode,
     * which gives the total across all modes.
     */
    public BigDecimal getSumEncaissementFromFacture(int facture_p_id, String modedepaiement) throws SQLException {
        String query = new StringBuilder("SELECT SUM(encaissement_montant) AS total FROM view_encaissement")
                .append(" WHERE facture_fk_id='")
                .append(facture_p_id).append("' ")
                .append("AND modedepaiement_nom LIKE ? ")
                .toString();

        // Prints the SQL text before it runs; the bound LIKE value appears as a ? in the output.
        System.out.println(query);
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            ps.setString(1, "%" + modedepaiement + "%");
            ResultSet rs = ps.executeQuery();
            // SUM returns one row holding NULL when no row matches, and that case, like a missing
            // row, returns zero rather than null. E.g. two rows of 10.00 and 5.50 return 15.50.
            if(rs.next() && rs.getObject("total") != null)
                return rs.getBigDecimal("total");
            else
                return new BigDecimal("0");
        }
    }

    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewEncaissementCrud crud = new ViewEncaissementCrud(connection);

        for(view_encaissement v : crud.readAll())
            System.out.println(v.toString());

    }
}
