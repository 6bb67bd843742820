/*
 * Reads rows of the view_facture view, each joining client, address, facture and taxe columns,
 * into view_facture objects. Lookups are by facture id, by fermeture_fk_id, or a plain first page.
 * All of them run literal SQL on one Statement made in the constructor and capped at 100 rows
 * where a list is returned. The same 21-column mapping is written out in each reader, so a change
 * to the view must be repeated in all three. create, update, destroy and getNewSequenceId throw
 * UnsupportedOperationException, and main prints readAll's result.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_facture;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewFactureCrud implements Crud<view_facture> {

    private Connection connection;
    /**
     * Shared by every reader. A new query on it closes the previous ResultSet, which is why each
     * method consumes its rows before returning.
     */
    private Statement statement;

    public ViewFactureCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_facture dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_facture readById(int id) throws SQLException {
        // The id is quoted as a literal, e.g. 40 gives WHERE facture_p_id='40'.
        String query = new StringBuilder("SELECT * FROM view_facture WHERE facture_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        // The 21 columns are read in order: the eleven client and address fields, then six facture
        // fields ending with fermeture_fk_id, then four taxe columns. getInt returns 0 for a NULL
        // fermeture_fk_id, and getBigDecimal returns null for a NULL amount.
        return new view_facture(rs.getInt("client_p_id"), rs.getString("client_nom"), rs.getString("client_prenom"),
                rs.getString("client_commentaire"), rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"), rs.getString("ville_nom"),
                rs.getString("province"), rs.getString("pays"), rs.getInt("facture_p_id"),
                rs.getDate("facture_jour"), rs.getTime("facture_heure"), rs.getBigDecimal("facture_depense"),
                rs.getString("facture_commentaire"), rs.getInt("fermeture_fk_id"), rs.getInt("taxe_p_id"),
                rs.getBigDecimal("taxe_tps"), rs.getBigDecimal("taxe_tvq"), rs.getBigDecimal("taxe_hebergement"));
    }

    public List<view_facture> readAll() throws SQLException {
        List<view_facture> lst = new ArrayList<>();
        // Returns at most the first 100 rows, starting at offset 0.
        String query = "SELECT * FROM view_facture LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_facture tmp = new view_facture(rs.getInt("client_p_id"), rs.getString("client_nom"), rs.getString("client_prenom"),
                    rs.getString("client_commentaire"), rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                    rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"), rs.getString("ville_nom"),
                    rs.getString("province"), rs.getString("pays"), rs.getInt("facture_p_id"),
                    rs.getDate("facture_jour"), rs.getTime("facture_heure"), rs.getBigDecimal("facture_depense"),
                    rs.getString("facture_commentaire"), rs.getInt("fermeture_fk_id"), rs.getInt("taxe_p_id"),
                    rs.getBigDecimal("taxe_tps"), rs.getBigDecimal("taxe_tvq"), rs.getBigDecimal("taxe_hebergement"));
            lst.add(tmp);
        }
        return lst;
    }

    /**
     * Lists factures whose fermeture_fk_id equals the argument, which is left unquoted here,
     * unlike in readById. E.g. 3 gives WHERE fermeture_fk_id=3 LIMIT 0, 100. At most 100 rows come
     * back, and no match gives an empty list.
     */
    public List<view_facture> readByFk_fermeture(int fermeture_fk_id) throws SQLException {
        List<view_facture> lst = new ArrayList<>();
        String query = new StringBuilder("SELECT * FROM view_facture WHERE fermeture_fk_id=")
                .append(fermeture_fk_id).append(" LIMIT 0, 100").toString();

        ResultSet rs = statement.executeQuery(query);
        while(rs.next())
        {
            view_facture tmp = new view_facture(rs.getInt("client_p_id"), rs.getString("client_nom"), rs.getString("client_prenom"),
                    rs.getString("client_commentaire"), rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                    rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"), rs.getString("ville_nom"),
                    rs.getString("province"), rs.getString("pays"), rs.getInt("facture_p_id"),
                    rs.getDate("facture_jour"), rs.getTime("facture_heure"), rs.getBigDecimal("facture_depense"),
                    rs.getString("facture_commentaire"), rs.getInt("fermeture_fk_id"), rs.getInt("taxe_p_id"),
                    rs.getBigDecimal("taxe_tps"), rs.getBigDecimal("taxe_tvq"), rs.getBigDecimal("taxe_hebergement"));
            lst.add(tmp);
        }

        return lst;

    }

    public boolean update(view_facture dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_facture dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewFactureCrud crud = new ViewFactureCrud(connection);

        for(view_facture v : crud.readAll())
            System.out.println(v.toString());

    }

}
