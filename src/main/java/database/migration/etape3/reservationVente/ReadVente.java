/*
 * Rebuilds sales and, for room sales, their reservations from the ventes rows joined with their
 * facture rows. The static from method first loads reservations, articles and article categories
 * through the same connection and takes the highest existing reservation number as a counter base.
 * It then maps each joined row to a ReadVente that pairs a Vente subtype with an optional
 * Reservation. Article and category lookups are linear scans that return the first match or null.
 * The main method connects with a properties file and prints each pair.
 */
package database.migration.etape3.reservationVente;

import database.dataset.Article;
import database.dataset.Categorie_article;
import database.dataset.Facture;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.dataset.Reservation_groupe;
import database.dataset.Reservation_individu;
import database.dataset.Vente;
import database.dataset.Vente_article;
import database.migration.SqlFactory;
import database.migration.etape0.categorie_article.ReadCategorieStock;
import database.migration.etape1.article.ReadStock;
import database.migration.etape1.chambre_reserv_reparation.ReadChambre;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReadVente
{
    private final Vente _vente;
    private final Reservation _reservation;

    /**
     * Holds one converted row; the reservation stays null unless the row became a room sale.
     */
    public ReadVente(Vente _vente, Reservation _reservation)
    {
        this._vente = _vente;
        this._reservation = _reservation;
    }

    /**
     * Scans the whole set and returns the first article whose id matches; if several share an id,
     * the set's iteration order decides which one is returned.
     */
    private static Article trouverArticleParID(int id, Set<Article> articles)
    {
        for (Article article : articles)
        {
            if (article.getarticle_p_id() == id)
            {
                return article;
            }
        }
        // Si aucun article avec l'identifiant correspondant n'est trouvé, retourner null
        return null;
    }

    private static Categorie_article trouverCategorieParID(int id, Set<Categorie_article> cats)
    {
        for (Categorie_article cat : cats)
        {
            if (cat.getcategorie_article_p_id() == id) return cat;
        }
        // Si aucune catégorie avec l'identifiant correspondant n'est trouvée, retourner null
        return null;
    }

    private static Facture trouverFactureParID(int id, Set<Facture> set)
    {
        for (Facture facture : set)
        {
            if (facture.getFacture_p_id() == id)
            {
                return facture;
            }
        }
        // Si aucune facture avec l'identifiant correspondant n'est trouvée, retourner null
        return null;
    }

    public static List<ReadVente> from(Connection connection) throws SQLException
    {
        System.out.println("preimport chambre");
        Set<Reservation> _reservation = ReadChambre.normaliseReservation(ReadChambre.from(connection));
        System.out.println("import vente");
        Set<Article> articles = ReadStock.from(connection);

        Set<Categorie_article> categories = ReadCategorieStock.from(connection);

        // The counter starts at the largest existing reservation id plus one; with an empty set it
        // ends at 1.
        int reservationID = 0;
        for (Reservation r : _reservation)
        {
            if (r.getReservation_p_id() > reservationID) reservationID = r.getReservation_p_id();
        }
        reservationID++;
        List<ReadVente> venteLst = new ArrayList<>();

        try (Statement stm = connection.createStatement();
             ResultSet rs = stm.executeQuery(
                "SELECT * FROM ventes, facture WHERE facture.ID=ID_facture"))
        {
        while (rs.next())
        {
            int id = rs.getInt("ID");
            int id_facture = rs.getInt("ID_facture");
            int id_stock = rs.getInt("ID_stock");
            int id_chambre = rs.getInt("ID_chambre");
            int quantite = rs.getInt("quantite");
            int ID_status_facture = rs.getInt("ID_statut");
            int ID_client_facture = rs.getInt("ID_client");
            String dateStr = rs.getString("date");
            BigDecimal prix = rs.getBigDecimal("prix");

            // A date string not in yyyy-[m]m-[d]d form makes valueOf throw
            // IllegalArgumentException, which ends the import.
            java.sql.Date jour = java.sql.Date.valueOf(dateStr);
            // Every converted sale gets this same fixed time of day.
            Time heure = Time.valueOf("03:23:22");

            Vente vente = null;
            Reservation reservation = null;
            // The counter is bumped once per row before use and once more after a room
            // reservation. If the largest existing id is 10, the first row sees 12. A room row
            // uses 12 for both sale and reservation and leaves 13, so the next row sees 14.
            reservationID++;
            Article article = trouverArticleParID(id_stock, articles);
            Categorie_article cat=null;
            // An article id with no matching article yields a plain Vente with no reservation.
            if (article == null) vente = new Vente(id, heure, jour, prix, id_facture, id_stock);
            else
            {
                cat = trouverCategorieParID(article.getCategorie_fk_id(), categories);
                // Only rows with a non-zero room, a found category and the exact description
                // CHAMBRE or GROUPE become room sales. The sale and the reservation take the same
                // counter value, so they stay linked.
                if (id_chambre != 0 && cat != null && cat.getCategorie_article_description().equals("CHAMBRE"))
                {
                    vente = new Location_chambre(id, jour, heure, prix, id_facture, id_stock, reservationID);
                    reservation = new Reservation_individu(reservationID, id_chambre, jour, jour,
                            "IMPORTATION ANCIENNE BD", ID_status_facture, ID_client_facture);
                    reservationID++;
                }
                else if (id_chambre != 0 && cat != null && cat.getCategorie_article_description().equals("GROUPE"))
                {
                    vente = new Location_chambre(id, jour, heure, prix, id_facture, id_stock, reservationID);
                    reservation = new Reservation_groupe(reservationID, id_chambre, jour, jour,
                            "IMPORTATION ANCIENNE BD", ID_status_facture, ID_client_facture);
                    reservationID++;
                }
                else
                {
                    // Everything else, including a found article whose category is missing,
                    // becomes an article sale that keeps the quantity.
                    vente = new Vente_article(id, heure, jour, prix, id_facture, id_stock, quantite);
                }
            }
            venteLst.add(new ReadVente(vente, reservation));
        }
        }
        return venteLst;
    }

    public Vente get_vente()
    {
        return _vente;
    }

    public Reservation get_reservation()
    {
        return _reservation;
    }
    /**
     * Reads connection settings from hotel_orford_import.xml and prints each sale, then its
     * reservation when one exists.
     */
    public static void main(String... args) throws FileNotFoundException, SQLException, IOException
    {
        Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
        for(var a:from(connection)){
            System.out.println(a._vente.toString());
            if(a._reservation!=null)
                System.out.println(a._reservation.toString());
        }

        System.out.println("bonne journée");
    }
}
