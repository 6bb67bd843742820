/*
 * Turns rows of the view_vente view into view_vente objects; the view's columns combine sale,
 * article, category, reservation, tax and lodging fields. The class also totals the sales of one
 * invoice. Callers pass in a Connection, and the constructor makes one Statement from it that
 * every query here reuses. getSumVenteFromFacture computes each line's subtotal before summing,
 * and returns zeros for an invoice with no sales. Writes and sequence ids throw
 * UnsupportedOperationException.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_vente;
import database.tools.DbConnection;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewVenteCrud implements Crud<view_vente> {
    private Connection connection;
    private Statement statement;

    public ViewVenteCrud(Connection connection) throws SQLException {
        this.connection = connection;
        // The shared Statement closes the previous ResultSet on each new executeQuery. That is
        // harmless here because every method consumes its rows before returning.
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(view_vente dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public view_vente readById(int id) throws SQLException {
        String query = "SELECT * FROM view_vente"
                + " WHERE vente_p_id='"+id+"'";

        // If no sale has this id, rs.next() returns false and the getters below throw
        // SQLException.
        ResultSet rs = statement.executeQuery(query);
        rs.next();

        // Arguments must follow the view_vente constructor's parameter order; the lodging column
        // is read under the name herbergement, as the view spells it.
        return new view_vente(
                rs.getInt("vente_p_id"),
                rs.getDate("vente_jour"),
                rs.getTime("vente_heure"),
                rs.getBigDecimal("vente_prix"),
                rs.getInt("facture_fk_id"),
                rs.getInt("article_p_id"),
                rs.getString("article_code"),
                rs.getString("article_description"),
                rs.getBoolean("article_taxable"),
                rs.getBoolean("article_actif"),
                rs.getString("categorie_article_description"),
                rs.getInt("reservation_fk_id"),
                rs.getInt("quantite"),
                rs.getBigDecimal("taxe_tps"),
                rs.getBigDecimal("taxe_tvq"),
                rs.getBigDecimal("herbergement")
        );
    }

    @Override
    public List<view_vente> readAll() throws SQLException {
        List<view_vente> lst = new ArrayList<>();

        // Only the first 100 rows (offset 0, count 100) are returned.
        String query = "SELECT * FROM view_vente"
                + " LIMIT 0, 100";

        ResultSet rs = statement.executeQuery(query);

        while (rs.next()) {
            view_vente tmp = new view_vente(
                    rs.getInt("vente_p_id"),
                    rs.getDate("vente_jour"),
                    rs.getTime("vente_heure"),
                    rs.getBigDecimal("vente_prix"),
                    rs.getInt("facture_fk_id"),
                    rs.getInt("article_p_id"),
                    rs.getString("article_code"),
                    rs.getString("article_description"),
                    rs.getBoolean("article_taxable"),
                    rs.getBoolean("article_actif"),
                    rs.getString("categorie_article_description"),
                    rs.getInt("reservation_fk_id"),
                    rs.getInt("quantite"),
                    rs.getBigDecimal("taxe_tps"),
                    rs.getBigDecimal("taxe_tvq"),
                    rs.getBigDecimal("herbergement")
            );

            lst.add(tmp);
        }

        return lst;
    }

    @Override
    public boolean update(view_vente dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean destroy(view_vente dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a map with the keys soustotal, tps, tvq and hebergement. The inner query gives each
     * sale line a subtotal of vente_prix*quantite. The outer query sums those subtotals, sums each
     * line's tax rate times its own subtotal, and sums the lodging amounts. Example: lines of
     * 10.00 x 2 and 5.00 x 1, both with taxe_tps 0.05, give soustotal 25.00 and tps 1.00 + 0.25 =
     * 1.25.
     */
    public Map<String, BigDecimal> getSumVenteFromFacture(int facture_p_id) throws SQLException {
        //Select la somme de tout les ventes ligne par ligne ainsi que les taxes associees
        String query = "SELECT SUM(soustotal) AS soustotal, SUM(taxe_tps*soustotal) AS tps, SUM(taxe_tvq*soustotal) AS tvq, SUM(herbergement) AS hebergement "+
                        "FROM( "+
                        "SELECT facture_fk_id, vente_prix*quantite AS soustotal, taxe_tps, taxe_tvq, herbergement "+
                            "FROM view_vente WHERE facture_fk_id='"+ facture_p_id+"' "+
                        ") AS ventes GROUP BY facture_fk_id";

        // Writes the full generated SQL to standard output on every call.
        System.out.println(query);

        Map<String, BigDecimal> dataset = new HashMap<>();
        ResultSet rs = statement.executeQuery(query);
        // The WHERE clause keeps a single invoice, so GROUP BY yields at most one row; no row
        // means the invoice has no sales.
        if(rs.next()) {
            dataset.put("soustotal", rs.getBigDecimal("soustotal"));
            dataset.put("tps", rs.getBigDecimal("tps"));
            dataset.put("tvq", rs.getBigDecimal("tvq"));
            dataset.put("hebergement",rs.getBigDecimal("hebergement"));

        }else{
            // With no sales, every key is still present and holds zero, so callers find all four
            // entries either way.
            dataset.put("soustotal", new BigDecimal("0"));
            dataset.put("tps", new BigDecimal("0"));
            dataset.put("tvq", new BigDecimal("0"));
            dataset.put("hebergement",new BigDecimal("0"));
        }

        return dataset;
    }

    /**
     * Manual check that prints the first 100 sales.
     */
    public static void main(String ... args) throws ClassNotFoundException, IOException, SQLException {
        Connection connection = DbConnection.createConnection();
        ViewVenteCrud crud = new ViewVenteCrud(connection);

        for(view_vente v : crud.readAll()){
            System.out.println(v.toString());
        }
    }
}
