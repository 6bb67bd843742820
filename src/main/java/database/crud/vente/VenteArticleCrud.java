/*
 * Stores and reads article sales as a vente row, handled through a VenteCrud, plus a vente_article
 * row keyed by the same id that adds the quantity. create inserts the vente row before the
 * vente_article row and deletes the vente row again if the second insert fails. destroy removes
 * the rows in the reverse order. Reads join the two tables into one Vente_article, and new ids
 * come from the vente sequence.
 */
package database.crud.vente;

import database.Crud;
import database.dataset.Vente_article;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class VenteArticleCrud implements Crud<Vente_article>
{
    private Connection connection;
    /**
     * Shared by all methods; under JDBC, each new query on it closes the previous ResultSet.
     */
    private Statement statement;
    private VenteCrud venteCrud;

    public VenteArticleCrud(Connection connection) throws SQLException 
    {
        this.connection = connection;
        this.statement = this.connection.createStatement();
        this.venteCrud = new VenteCrud(connection);
    }
    
    @Override
    public int create(Vente_article dataset) throws SQLException 
    {
        String query = "INSERT INTO vente_article (vente_article_p_fk_id,vente_article_quantite)"
                + " VALUES("
                + "'"+dataset.getVente_p_id()+"',"
                + "'"+dataset.getVente_article_quantite()+"')";
        // The vente row goes in first because vente_article_p_fk_id takes its value.
        this.venteCrud.create(dataset);
        try
        {
            this.statement.execute(query);
        }
        catch(SQLException e)
        {
            // Deletes the vente row just inserted so this call leaves no vente row without its
            // vente_article row, then rethrows the original error.
            this.venteCrud.destroy(dataset);
            throw e;
        }
        return dataset.getVente_p_id();
    }

    @Override
    public Vente_article readById(int id) throws SQLException 
    {
        // The id is placed inside quotes in the SQL, so id 12 gives va.vente_article_p_fk_id='12'.
        String query = "SELECT v.vente_p_id, v.vente_jour, v.vente_heure, v.vente_prix, v.facture_fk_id, v.article_fk_id, va.vente_article_quantite"
                        + " FROM vente_article AS va, vente AS v"
                        + " WHERE va.vente_article_p_fk_id=v.vente_p_id"
                        + " AND va.vente_article_p_fk_id='"+id+"'";
                
        ResultSet rs = this.statement.executeQuery(query);
        // Moves to the first joined row; the values below are read from it.
        rs.next();
        
        // Vente_article takes the hour before the day, the reverse of the argument order used for
        // Location_chambre.
        return new Vente_article(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"),
               rs.getInt("vente_article_quantite"));
    }

    @Override
    public List<Vente_article> readAll() throws SQLException 
    {
        List<Vente_article> lstVente_article = new ArrayList<Vente_article>();
        
        // Returns at most 100 joined rows from offset 0, in no guaranteed order.
        String query = "SELECT v.vente_p_id, v.vente_jour, v.vente_heure, v.vente_prix, v.facture_fk_id, v.article_fk_id, va.vente_article_quantite"
                                        + " FROM vente_article AS va, vente AS v"
                                        + " WHERE va.vente_article_p_fk_id=v.vente_p_id"
                                        + " LIMIT 0,100";
        
        ResultSet rs = this.statement.executeQuery(query);
        
        while(rs.next())
        {
            Vente_article tmp;
            tmp = new Vente_article(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"),
               rs.getInt("vente_article_quantite"));
            lstVente_article.add(tmp);
        }
        
        return lstVente_article;
    }

    @Override
    public boolean update(Vente_article dataset) throws SQLException 
    {
        String query = "UPDATE vente_article SET "
                + "vente_article_quantite='"+dataset.getVente_article_quantite()+"' "
                + "WHERE vente_article_p_fk_id='"+dataset.getVente_p_id()+"'";
        // The vente fields are written through VenteCrud; only the quantity is stored in
        // vente_article.
        this.venteCrud.update(dataset);
        this.statement.execute(query);
        return true;
    }

    @Override
    public boolean destroy(Vente_article dataset) throws SQLException 
    {
        String query = "DELETE FROM vente_article WHERE vente_article_p_fk_id='"+dataset.getVente_p_id()+"'";
        // The vente_article row is deleted first, then the vente row with the same id.
        this.statement.execute(query);
        this.venteCrud.destroy(dataset);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException 
    {
        // Delegates so that article-sale ids share the vente sequence with room rentals.
        return venteCrud.getNewSequenceId();
    }
}
