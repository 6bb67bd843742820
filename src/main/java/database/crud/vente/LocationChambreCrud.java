/*
 * Stores and reads room-rental sales as two rows: a vente row, handled through a VenteCrud, and a
 * location_chambre row whose key equals that vente id and which adds the reservation link. Writes
 * touch both tables in a fixed order: create inserts vente first, and destroy deletes
 * location_chambre first. Reads join the two tables back into one Location_chambre. create never
 * assigns an id, so the dataset must already carry one; getNewSequenceId supplies the next value
 * of the vente sequence. Every query is built as a string and run on one Statement kept for the
 * object's life.
 */
package database.crud.vente;

import database.Crud;
import database.dataset.Location_chambre;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class LocationChambreCrud implements Crud<Location_chambre> 
{
    private Connection connection;
    /**
     * Single Statement reused by every method. Under JDBC, running a new query on it closes the
     * ResultSet of the previous one, so one method's result must be fully read before another
     * method on this object runs.
     */
    private Statement statement;
    /**
     * Handles the vente half of each record, using its own Statement on the same connection.
     */
    private VenteCrud venteCrud;

    public LocationChambreCrud(Connection connection) throws SQLException 
    {
        this.connection = connection;
        this.statement = this.connection.createStatement();
        this.venteCrud = new VenteCrud(connection);
    }
    
    @Override
    public int create(Location_chambre dataset) throws SQLException 
    {
        String query = "INSERT INTO location_chambre (location_chambre_p_fk_id,reservation_fk_id)"
                + " VALUES("
                + "'"+dataset.getVente_p_id()+"',"
                + "'"+dataset.getReservation_fk_id()+"')";
        // The vente row is inserted first because the location_chambre row is keyed by its id. If
        // this call throws, nothing has been written here and the exception propagates.
        this.venteCrud.create(dataset);
        try
        {
            this.statement.execute(query);
        }
        catch(SQLException e)
        {
            // Undoes the failed pair by deleting the vente row just created, then rethrows the
            // original error so the caller sees the location_chambre failure.
            this.venteCrud.destroy(dataset);
            throw e;
        }
        // Returns the id the caller supplied, not one generated by the database.
        return dataset.getVente_p_id();
    }
    
    /**
     * True when a location_chambre row with this key has a matching vente row. Because of the
     * inner join, a location_chambre row without its vente row counts as absent.
     */
    public boolean HasId(int id) throws SQLException
    {
        String query = "SELECT vente_p_id,  vente_heure, vente_jour, vente_prix, facture_fk_id, article_fk_id, location_chambre_p_fk_id, reservation_fk_id FROM location_chambre"
                        + " INNER JOIN vente on vente_p_id = location_chambre_p_fk_id"
                        + " WHERE location_chambre_p_fk_id="+id;
        
        ResultSet rs = this.statement.executeQuery(query);
        
        if(rs.next())
            return true;
        
        return false;
    }

    @Override
    public Location_chambre readById(int id) throws SQLException 
    {
        String query = "SELECT vente_p_id,  vente_heure, vente_jour, vente_prix, facture_fk_id, article_fk_id, location_chambre_p_fk_id, reservation_fk_id FROM location_chambre"
                        + " INNER JOIN vente on vente_p_id = location_chambre_p_fk_id"
                        + " WHERE location_chambre_p_fk_id="+id;
                
        ResultSet rs = this.statement.executeQuery(query);
        // When no joined row matches, the result is null rather than an exception.
        if(!rs.next())
            return null;
        
        // Location_chambre takes the day before the hour in its argument list. reservation_fk_id
        // is the only value that comes from location_chambre.
        return new Location_chambre(rs.getInt("vente_p_id"),
               rs.getDate("vente_jour"),
               rs.getTime("vente_heure"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"),
               rs.getInt("reservation_fk_id"));
    }
    
    /**
     * Lists every rental linked to one reservation, joining the two tables in the WHERE clause. An
     * unknown reservation gives an empty list, never null; for fk 7 the filter reads
     * reservation_fk_id='7'.
     */
    public List<Location_chambre> readByreservation_fk(int fk) throws SQLException
    {
        String query = "SELECT * FROM location_chambre, vente WHERE location_chambre_p_fk_id=vente_p_id AND reservation_fk_id='"+fk+"'";
        
        ResultSet rs = this.statement.executeQuery(query);
        List<Location_chambre> lst = new ArrayList<>();
        
        while(rs.next())
        {
            Location_chambre tmp;
            tmp = new Location_chambre(rs.getInt("vente_p_id"),
               rs.getDate("vente_jour"),
               rs.getTime("vente_heure"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"),
               rs.getInt("reservation_fk_id"));
            lst.add(tmp);
        }
        
        return lst;
    }

    @Override
    public List<Location_chambre> readAll() throws SQLException 
    {
        List<Location_chambre> lstLocation_chambre = new ArrayList<Location_chambre>();
        
        // LIMIT 0,100 returns at most 100 rows starting at offset 0. With no ORDER BY, the
        // database decides which rows come back.
        String query = "SELECT v.vente_p_id,  v.vente_heure, v.vente_jour, v.vente_prix, v.facture_fk_id, v.article_fk_id, lc.location_chambre_p_fk_id, lc.reservation_fk_id"
                                        + " FROM location_chambre AS lc, vente AS v"
                                        + " WHERE lc.location_chambre_p_fk_id=v.vente_p_id"
                                        + " LIMIT 0,100";
        
        ResultSet rs = this.statement.executeQuery(query);
        
        while(rs.next())
        {
            Location_chambre tmp;
            tmp = new Location_chambre(rs.getInt("vente_p_id"),
               rs.getDate("vente_jour"),
               rs.getTime("vente_heure"),
               rs.getBigDecimal("vente_prix"),
               rs.getInt("facture_fk_id"), 
               rs.getInt("article_fk_id"),
               rs.getInt("reservation_fk_id"));
            lstLocation_chambre.add(tmp);
        }
        
        return lstLocation_chambre;
    }

    @Override
    public boolean update(Location_chambre dataset) throws SQLException 
    {
        String query = "UPDATE location_chambre SET "
                + "reservation_fk_id='"+dataset.getReservation_fk_id()+"' "
                + "WHERE location_chambre_p_fk_id='"+dataset.getVente_p_id()+"'";
        // Both rows are written, vente first. Only reservation_fk_id lives in location_chambre, so
        // every other field changes through VenteCrud. The result is always true, and failures
        // surface only as SQLException.
        this.venteCrud.update(dataset);
        this.statement.execute(query);
        return true;
    }

    @Override
    public boolean destroy(Location_chambre dataset) throws SQLException 
    {
        String query = "DELETE FROM location_chambre WHERE location_chambre_p_fk_id='"+dataset.getVente_p_id()+"'";
        // The location_chambre row is deleted before the vente row it is keyed on. If this delete
        // throws, the vente row is left untouched.
        this.statement.execute(query);
        this.venteCrud.destroy(dataset);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException 
    {
        // Rental ids come from the vente sequence, since each rental id is also its vente id.
        return venteCrud.getNewSequenceId();
    }
}
