/*
 * Reads rows of the view_utilisateur database view as view_utilisateur objects, and checks a user
 * name and password pair against that view. The connection comes from the Commander singleton when
 * an instance is built. One Statement made from that connection serves readById and readAll, while
 * the credential lookup uses its own PreparedStatement. Create, update, destroy and sequence ids
 * throw UnsupportedOperationException.
 */
package database.crud.denormalised;

import commander.Commander;

import database.Crud;
import database.dataview.view_utilisateur;
import database.tools.DbConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewUtilisateurCrud implements Crud<view_utilisateur> {
    /**
     * Field initializers run during construction, so Commander must already hold an open
     * connection when this class is instantiated; main calls DbConnection.createConnection before
     * constructing.
     */
    private Connection connection = Commander.getInstance().getConnectionBD();
    /**
     * This one Statement is reused by every plain query. Each method reads all its rows into
     * objects before returning, so a later query closing the previous ResultSet does no harm.
     */
    private Statement statement = connection.createStatement();

    /**
     * createStatement in the field initializer throws SQLException, which is why the constructor
     * has to declare a checked exception.
     */
    public ViewUtilisateurCrud() throws Exception{
    }

    @Override
    public int create(view_utilisateur dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public view_utilisateur readById(int id) throws SQLException {
        String query = "SELECT * FROM view_utilisateur"
                        + " WHERE utilisateur_p_id='"+id+"'";

        // The id goes into the SQL text as a quoted literal. The result of rs.next() is not
        // tested, so when no row matches, the getters below throw SQLException rather than
        // returning null.
        ResultSet rs = statement.executeQuery(query);
        rs.next();

        return new view_utilisateur(
                rs.getInt("utilisateur_p_id"),
                rs.getString("utilisateur_nom"),
                rs.getString("utilisateur_motdepasse"),
                rs.getBoolean("utilisateur_actif"),
                rs.getInt("groupe_utilisateur_p_id"),
                rs.getString("groupe_utilisateur_nom"),
                rs.getInt("employe_p_id"),
                rs.getString("employe_prenom"),
                rs.getString("employe_nom"),
                rs.getString("employe_commentaire")
        );
    }

    @Override
    public List<view_utilisateur> readAll() throws SQLException {
        List<view_utilisateur> lst = new ArrayList<>();

        // Returns at most the first 100 rows of the view (offset 0, count 100), so later rows are
        // not reachable through this method.
        String query = "SELECT * FROM view_utilisateur"
                + " LIMIT 0, 100";

        ResultSet rs = statement.executeQuery(query);

        while (rs.next()) {
            view_utilisateur tmp = new view_utilisateur(
                    rs.getInt("utilisateur_p_id"),
                    rs.getString("utilisateur_nom"),
                    rs.getString("utilisateur_motdepasse"),
                    rs.getBoolean("utilisateur_actif"),
                    rs.getInt("groupe_utilisateur_p_id"),
                    rs.getString("groupe_utilisateur_nom"),
                    rs.getInt("employe_p_id"),
                    rs.getString("employe_prenom"),
                    rs.getString("employe_nom"),
                    rs.getString("employe_commentaire")
            );

            lst.add(tmp);
        }

        return lst;
    }
    /**
     * Returns the groupe_utilisateur_nom of the row whose user name and password both equal the
     * arguments. With several matches, only the first row's group is used. With none, the result
     * is an empty string, so callers must test for "" rather than null.
     */
    public String readAllLike(String username, String motpasse) throws SQLException{
        String query = "SELECT * FROM view_utilisateur "+
                        "WHERE utilisateur_nom = ?"+
                        " AND utilisateur_motdepasse = ?";
        // try-with-resources closes both the statement and the result set, including on the early
        // return inside the if.
        try (PreparedStatement preparedStatement = connection.prepareStatement(query)) {
            preparedStatement.setString(1, username);
            preparedStatement.setString(2, motpasse);
            try (ResultSet rs = preparedStatement.executeQuery()) {

                // On recupere le groupe privilege de ce user
                if(rs.next())
                    return rs.getString("groupe_utilisateur_nom");
                return "";
            }
        }
    }

    @Override
    public boolean update(view_utilisateur dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean destroy(view_utilisateur dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Manual check: opens a connection, then prints each of the first 100 users through their
     * toString.
     */
    public static void main(String ... args) throws Exception{
        DbConnection.createConnection();
        ViewUtilisateurCrud crud = new ViewUtilisateurCrud();

        for(view_utilisateur v : crud.readAll()){
            System.out.println(v.toString());
        }
    }

}
