/*
 * Reads and writes the vente table, which holds the base row of every sale; LocationChambreCrud
 * and VenteArticleCrud call create, update and destroy here for the vente half of their records.
 * Each method builds its SQL by string concatenation, quoting every value, and runs it on one
 * Statement kept for the object's life. Lookups return one Vente, or lists filtered by invoice or
 * by article. getNewSequenceId asks the database for the next vente id, which callers must set on
 * the dataset before create, because create inserts the id it is given.
 */
package database.crud.vente;

import database.Crud;
import database.dataset.Vente;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class VenteCrud implements Crud<Vente>
{
    private Connection connection;
    /**
     * Reused for every query, so a ResultSet returned by one call is closed by the next query run
     * on this object.
     */
    private Statement statement;

    public VenteCrud(Connection connection) throws SQLException 
    {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }
    
    @Override
    public int create(Vente dataset) throws SQLException 
    {
        // Every value, numeric or not, is wrapped in quotes and inserted as the text form of what
        // its getter returns.
        String query = "INSERT INTO vente (vente_p_id,vente_jour,vente_heure,vente_prix,facture_fk_id,article_fk_id)"
                + " VALUES("
                + "'"+dataset.getVente_p_id()+"',"
                + "'"+dataset.getVente_jour()+"',"
                + "'"+dataset.getVente_heure()+"',"
                + "'"+dataset.getVente_prix()+"',"
                + "'"+dataset.getFacture_fk_id()+"',"
                + "'"+dataset.getArticle_fk_id()+"')";
        this.statement.execute(query);
        // Returns the caller's id unchanged; the insert does not generate one.
        return dataset.getVente_p_id();
    }

    @Override
    public Vente readById(int id) throws SQLException 
    {
        String query = "SELECT * FROM vente WHERE vente_p_id='"+id+"'";
        
        ResultSet rs = this.statement.executeQuery(query);
        // Moves to the first row matching the id before the columns are read.
        rs.next();
        
        // Vente takes the hour before the day, the same order as Vente_article.
        return new Vente(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"));
    }
    
    /**
     * Lists all sales on one invoice; an invoice with no sales gives an empty list. For fk 3 the
     * filter reads facture_fk_id='3'.
     */
    public List<Vente> readByfacture_fk(int fk) throws SQLException
    {
        String query = "SELECT * FROM vente WHERE facture_fk_id='"+fk+"'";
        
        ResultSet rs = this.statement.executeQuery(query);
        List<Vente> lst = new ArrayList<>();
        
        while(rs.next())
        {
            Vente tmp;
            tmp = new Vente(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"));
            lst.add(tmp);
        }
        
        return lst;
    }
    
    /**
     * Lists all sales of one article, built the same way as readByfacture_fk.
     */
    public List<Vente> readByarticle_fk(int fk) throws SQLException
    {
        String query = "SELECT * FROM vente WHERE article_fk_id='"+fk+"'";
        
        ResultSet rs = this.statement.executeQuery(query);
        List<Vente> lst = new ArrayList<>();
        
        while(rs.next())
        {
            Vente tmp;
            tmp = new Vente(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"));
            lst.add(tmp);
        }
        
        return lst;
    }

    @Override
    public List<Vente> readAll() throws SQLException 
    {
        List<Vente> lstVente = new ArrayList<Vente>();
        
        // Returns at most 100 rows from offset 0, in no guaranteed order.
        String query = "SELECT * FROM vente LIMIT 0,100";
        
        ResultSet rs = this.statement.executeQuery(query);
        
        while(rs.next())
        {
            Vente tmp;
            tmp = new Vente(rs.getInt("vente_p_id"),
               rs.getTime("vente_heure"),
               rs.getDate("vente_jour"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"));
            lstVente.add(tmp);
        }
        
        return lstVente;
    }

    @Override
    public boolean update(Vente dataset) throws SQLException 
    {
        // Rewrites every column except the key. vente_p_id only selects the row and cannot be
        // changed here.
        String query = "UPDATE vente SET "
                + "vente_heure='"+dataset.getVente_heure()+"', "
                + "vente_jour='"+dataset.getVente_jour()+"', "
                + "vente_prix='"+dataset.getVente_prix()+"', "
                + "facture_fk_id='"+dataset.getFacture_fk_id()+"', "
                + "article_fk_id='"+dataset.getArticle_fk_id()+"' "
                + "WHERE vente_p_id='"+dataset.getVente_p_id()+"'";
        this.statement.execute(query);
        // The result is true whenever no exception is thrown, even if no row had this id.
        return true;
    }

    @Override
    public boolean destroy(Vente dataset) throws SQLException 
    {
        // Like update, this returns true even when no row matched.
        String query = "DELETE FROM vente WHERE vente_p_id='"+dataset.getVente_p_id()+"'";
        this.statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException 
    {
        // Calls the database function get_next_sequence_id with the name 'vente'; the first column
        // of its first row is the id returned. Both sub-sale cruds obtain their ids through this
        // call.
        ResultSet rsid = this.statement.executeQuery("SELECT get_next_sequence_id('vente')");
        rsid.next();
        return rsid.getInt(1);
    }
}
