/*
 * Routes sale operations to one of three specialised CRUD classes by the runtime type of the Vente
 * passed in; all three are built on the same connection in the constructor. Writes for
 * Vente_article and Location_chambre go to their own handlers. Anything else, and every read and
 * id request, goes to VenteCrud. readAllLike is a separate joined search over sales, articles,
 * invoices and clients.
 */
package database.crud;

import database.Crud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.crud.vente.VenteCrud;
import database.dataset.Location_chambre;
import database.dataset.Vente;
import database.dataset.Vente_article;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class VenteCrudGeneral implements Crud<Vente> {
    private Connection connection;
    private Statement statement;
    private LocationChambreCrud locationChambreCrud;
    private VenteArticleCrud venteArticleCrud;
    private VenteCrud venteCrud;
    /**
     * The three handlers share this connection, so their statements run in the same database
     * session.
     */
    public VenteCrudGeneral(Connection connection) throws SQLException {
        this.connection = connection;
        statement = this.connection.createStatement();
        locationChambreCrud = new LocationChambreCrud(connection);
        venteArticleCrud = new VenteArticleCrud(connection);
        venteCrud = new VenteCrud(connection);
    }

    @Override
    public int create(Vente dataset) throws SQLException {
        // The subtypes are tested before the fallback because a Vente_article or Location_chambre
        // would also be accepted by VenteCrud as a plain Vente. The same order is kept in update
        // and destroy.
        if(dataset instanceof Vente_article){
            return venteArticleCrud.create((Vente_article) dataset);
        } else if(dataset instanceof Location_chambre){
            return locationChambreCrud.create((Location_chambre)dataset);
        } else {
            return venteCrud.create(dataset);
        }
    }

    @Override
    public Vente readById(int id) throws SQLException {
        // Reads always go through VenteCrud, whatever kind of sale the id belongs to.
        return venteCrud.readById(id);
    }

    @Override
    public List<Vente> readAll() throws SQLException {
        return venteCrud.readAll();
    }

    @Override
    public boolean update(Vente dataset) throws SQLException {
        if(dataset instanceof Vente_article){
            return venteArticleCrud.update((Vente_article) dataset);
        } else if(dataset instanceof Location_chambre){
            return locationChambreCrud.update((Location_chambre)dataset);
        } else {
            return venteCrud.update(dataset);
        }
    }

    @Override
    public boolean destroy(Vente dataset) throws SQLException {
        if(dataset instanceof Vente_article){
            return venteArticleCrud.destroy((Vente_article) dataset);
        } else if(dataset instanceof Location_chambre){
            return locationChambreCrud.destroy((Location_chambre)dataset);
        } else {
            return venteCrud.destroy(dataset);
        }
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // New ids for every kind of sale come from the sequence that VenteCrud uses.
        return venteCrud.getNewSequenceId();
    }
    public List<Vente> readAllLike(String vente_jour,String facture_numero,String article_numero,String article_code,String article_description,String facture_jour,String client_nom,String client_prenom) throws SQLException {
        List<Vente> lstVente = new ArrayList<>();
        // The inner joins drop any sale whose article, invoice or client row is missing. Results
        // stop at 100 rows.
        String query = "SELECT * FROM vente " +
                "INNER JOIN article on article_p_id=article_fk_id " +
                "INNER JOIN facture on facture_p_id=facture_fk_id " +
                "INNER JOIN client on client_p_id=client_fk_id " +
                "WHERE " +
                "vente_jour LIKE ? " +
                "AND facture_p_id LIKE ? " +
                "AND article_p_id LIKE ? " +
                "AND article_code LIKE ? " +
                "AND article_description LIKE ? " +
                "AND facture_jour LIKE ? " +
                "AND client_nom LIKE ? " +
                "AND client_prenom LIKE ?" +
                " LIMIT 0,100";
        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // vente_jour is a date column matched with LIKE, so any fragment of its text form
            // selects the sales whose day contains that text.
            ps.setString(1, "%"+vente_jour+"%");
            // An empty number matches every row; otherwise the exact number is matched
            ps.setString(2, facture_numero.equals("")?"%%":facture_numero);
            // The article number follows the same rule. A value of 12 matches only article 12, not
            // 112, because no % is added around a non-empty value.
            ps.setString(3, article_numero.equals("")?"%%":article_numero);
            ps.setString(4, "%"+article_code+"%");
            ps.setString(5, "%"+article_description+"%");
            ps.setString(6, "%"+facture_jour+"%");
            ps.setString(7, "%"+client_nom+"%");
            ps.setString(8, "%"+client_prenom+"%");
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                // Only the sale columns are copied. The joined article, invoice and client columns
                // serve the filters and are dropped here.
                Vente tmp = new Vente(
                        rs.getInt("vente_p_id"),
                        rs.getTime("vente_heure"),
                        rs.getDate("vente_jour"),
                        rs.getBigDecimal("vente_prix"),
                        rs.getInt("facture_fk_id"),
                        rs.getInt("article_fk_id")
                );
                lstVente.add(tmp);
            }
        }
        return lstVente;
    }
}
