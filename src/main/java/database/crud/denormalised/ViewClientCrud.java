/*
 * Reads rows of the view_client database view and copies each one into a view_client object.
 * create, update, destroy and getNewSequenceId all throw UnsupportedOperationException. readById
 * and readAll run literal SQL through one Statement made in the constructor. readAllLike prepares
 * a parameterised query on the shared Connection and joins the telephone table. The same
 * eleven-column mapping is written out in all three readers, so a column change in the view must
 * be repeated in each one. main prints the first page of clients as a manual check.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_client;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewClientCrud implements Crud<view_client> {

    /**
     * Supplied by the caller and never closed here; readAllLike prepares its own statements on it.
     */
    private Connection connection;
    /**
     * One Statement is shared by readById and readAll. Running a new query on it closes the
     * ResultSet from the previous one, so each method reads its rows fully before returning.
     */
    private Statement statement;

    public ViewClientCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_client dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    public view_client readById(int id) throws SQLException {
        // The integer id is written as a quoted literal, e.g. id 7 gives WHERE client_p_id='7'.
        String query = new StringBuilder("SELECT * FROM view_client WHERE client_p_id='")
                .append(id).append("'").toString();
        ResultSet rs = statement.executeQuery(query);
        rs.next();
        return new view_client(rs.getInt("client_p_id"), rs.getString("client_nom"),
                rs.getString("client_prenom"), rs.getString("client_commentaire"),
                rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                rs.getString("ville_nom"), rs.getString("province"),
                rs.getString("pays"));
    }

    public List<view_client> readAll() throws SQLException {
        List<view_client> lst = new ArrayList<>();
        // In LIMIT 0, 100 the first number is the offset and the second the count, so only the
        // first 100 rows of the view are returned and no further page is fetched.
        String query = "SELECT * FROM view_client LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            view_client tmp = new view_client(rs.getInt("client_p_id"), rs.getString("client_nom"),
                    rs.getString("client_prenom"), rs.getString("client_commentaire"),
                    rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                    rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                    rs.getString("ville_nom"), rs.getString("province"),
                    rs.getString("pays"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_client dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_client dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * The arguments are not in placeholder order: commentaire is bound third, right after prenom,
     * although it is the eighth parameter. Keep the signature and the setString indices in step
     * when editing either one.
     */
    public List<view_client> readAllLike(String nom, String prenom, String adresse,
                                         String codepostal, String ville, String province, String pays,
                                         String commentaire, String telephone) throws SQLException{
        List<view_client> lstClient = new ArrayList<view_client>();
        // The inner join keeps only clients with at least one telephone row. GROUP BY client_p_id
        // folds a client with several matching numbers into one result row, e.g. two numbers both
        // containing 514 yield a single client.
        String query = new StringBuilder("SELECT * FROM view_client INNER JOIN telephone ON client_fk_id = client_p_id")
                .append(" WHERE client_nom LIKE ? AND ")
                .append("client_prenom LIKE ? AND ")
                .append("client_commentaire LIKE ? AND ")
                .append("adresse_no_rue_app LIKE ? AND ")
                .append("adresse_codepostal LIKE ? AND ")
                .append("ville_nom LIKE ? AND ")
                .append("province LIKE ? AND ")
                .append("pays LIKE ? AND ")
                .append("telephone_numero LIKE ?")
                .append(" GROUP BY client_p_id LIMIT 0,100").toString();

        try (PreparedStatement ps = connection.prepareStatement(query)) {
            // Each value is wrapped as %value%. An empty string becomes %%, which matches any
            // non-null column, and a null argument becomes the text %null%. A NULL column never
            // satisfies LIKE, so a client whose comment is NULL is left out of every search.
            ps.setString(1, "%" + nom + "%");
            ps.setString(2, "%" + prenom + "%");
            ps.setString(3, "%" + commentaire + "%");
            ps.setString(4, "%" + adresse + "%");
            ps.setString(5, "%" + codepostal + "%");
            ps.setString(6, "%" + ville + "%");
            ps.setString(7, "%" + province + "%");
            ps.setString(8, "%" + pays + "%");
            ps.setString(9, "%" + telephone + "%");

            ResultSet rs = ps.executeQuery();

            while (rs.next()) {

                view_client tmp = new view_client(rs.getInt("client_p_id"), rs.getString("client_nom"),
                        rs.getString("client_prenom"), rs.getString("client_commentaire"),
                        rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"),
                        rs.getString("adresse_codepostal"), rs.getInt("ville_p_id"),
                        rs.getString("ville_nom"), rs.getString("province"),
                        rs.getString("pays"));
                lstClient.add(tmp);
            }
        }
        return lstClient;
    }

    /**
     * Opens a connection through DbConnection and prints each view_client from readAll using its
     * toString.
     */
    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewClientCrud crud = new ViewClientCrud(connection);

        for(view_client v : crud.readAll())
            System.out.println(v.toString());

    }

}
