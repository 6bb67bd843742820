/*
 * Reads and writes rows of the fermeture table through JDBC, mapping each row to a Fermeture built
 * from its id, day, employee id, depot id and comment. One Statement is created in the constructor
 * from the supplied connection and reused by every query that binds nothing. Methods that bind
 * text open a PreparedStatement per call and close it with try-with-resources. Ids are written
 * into the SQL as quoted literals, while the comment and the search strings are bound as
 * parameters. Writes return the dataset's own id or true, and any database failure leaves the
 * method as an SQLException.
 */
package database.crud;

import database.Crud;
import database.dataset.Fermeture;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class FermetureCrud implements Crud<Fermeture> {
    /**
     * Kept so each call can open its own PreparedStatement; nothing here closes it, so its
     * lifetime belongs to the caller.
     */
    private Connection connection = null;
    /**
     * Shared by every query without parameters; under JDBC a new execute on it closes the previous
     * ResultSet, so each method reads all its rows before returning.
     */
    private Statement statement = null;

    public FermetureCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    @Override
    public int create(Fermeture dataset) throws SQLException {
        // Only fermeture_commentaire is a placeholder; binding it as parameter 1 keeps quotes
        // inside the comment from changing the SQL text.
        String query = "" +
                "INSERT INTO fermeture " +
                "(fermeture_p_id,fermeture_jour,employe_fk_id,depot_fk_id,fermeture_commentaire)" +
                " "+"VALUES" +
                "('"+dataset.getfermeture_p_id()+"',"+
                "'"+dataset.getFermeture_jour()+"',"+
                "'"+dataset.getemploye_fk_id()+"',"+
                "'"+dataset.getdepot_fk_id()+"',"+
                "?)";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getFermeture_commentaire());
            ps.execute();
        }
        // Nothing reads a generated key back: the returned id is the one the dataset already
        // carried, a value getNewSequenceId can supply before this call.
        return dataset.getfermeture_p_id();
    }

    @Override
    public Fermeture readById(int id) throws SQLException {
        String query = ""+
                "SELECT * FROM fermeture" +
                " "+"WHERE fermeture_p_id='"+id+"'";
        ResultSet rs = this.statement.executeQuery(query);
        // The boolean is ignored. When no row has this id, the cursor stays before the first row
        // and the getters below throw SQLException instead of returning null.
        rs.next();
        return new Fermeture(
                rs.getInt("fermeture_p_id"),
                rs.getDate("fermeture_jour"),
                rs.getInt("employe_fk_id"),
                rs.getInt("depot_fk_id"),
                rs.getString("fermeture_commentaire")
        );
    }

    @Override
    public List<Fermeture> readAll() throws SQLException {
        List<Fermeture> lstFermeture = new ArrayList<>();
        // LIMIT 0,100 skips no rows and keeps at most 100, taken from the latest fermeture_jour
        // downwards, so older closures never appear here.
        String query =""+
                "SELECT * FROM fermeture" +
                " "+"ORDER BY fermeture_jour DESC" +
                " "+"LIMIT 0,100";
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Fermeture tmp = new Fermeture(
                    rs.getInt("fermeture_p_id"),
                    rs.getDate("fermeture_jour"),
                    rs.getInt("employe_fk_id"),
                    rs.getInt("depot_fk_id"),
                    rs.getString("fermeture_commentaire")
            );
            lstFermeture.add(tmp);
        }
        return lstFermeture;
    }

    @Override
    public boolean update(Fermeture dataset) throws SQLException {
        // Every non-key column is rewritten, so stale fields in the dataset overwrite the stored
        // values; only the comment is bound as a parameter.
        String query = ""+
                "UPDATE fermeture" +
                " "+"SET fermeture_jour='"+dataset.getFermeture_jour()+"',"+
                " employe_fk_id='"+dataset.getemploye_fk_id()+"',"+
                " depot_fk_id='"+dataset.getdepot_fk_id()+"',"+
                " fermeture_commentaire=?"+
                " "+"WHERE fermeture_p_id='"+dataset.getfermeture_p_id()+"'";
        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            ps.setString(1, dataset.getFermeture_commentaire());
            ps.execute();
        }
        // True comes back even when no row has the given id; only a thrown SQLException signals
        // failure.
        return true;
    }

    @Override
    public boolean destroy(Fermeture dataset) throws SQLException {
        String query = ""+
                "DELETE FROM fermeture" +
                " "+"WHERE fermeture_p_id='"+dataset.getfermeture_p_id()+"'";
        // The row is matched on the dataset's id alone; its other fields are not consulted.
        this.statement.execute(query);
        return true;
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        // Asks the database function get_next_sequence_id for the value tied to 'fermeture' and
        // returns column 1 of its row; no row is inserted here.
        ResultSet rsid = this.statement.executeQuery("SELECT get_next_sequence_id('fermeture')");
        rsid.next();
        return rsid.getInt(1);
    }

    public List<Fermeture> readByFk_employe(int id) throws SQLException {
        // Unlike readAll there is no LIMIT: every closure of the employee comes back, newest day
        // first, and an id with no closures gives an empty list.
        String query = "" +
                "SELECT * FROM fermeture" +
                " WHERE employe_fk_id='"+id+"'" +
                " ORDER BY fermeture_jour DESC";

        List<Fermeture> lst = new ArrayList<>();
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Fermeture tmp = new Fermeture(
                    rs.getInt("fermeture_p_id"),
                    rs.getDate("fermeture_jour"),
                    rs.getInt("employe_fk_id"),
                    rs.getInt("depot_fk_id"),
                    rs.getString("fermeture_commentaire")
            );
            lst.add(tmp);
        }
        return lst;
    }

    public List<Fermeture> readByFk_depot(int id) throws SQLException {
        // Same shape as readByFk_employe, with depot_fk_id as the only filtered column.
        String query = "" +
                "SELECT * FROM fermeture" +
                " WHERE depot_fk_id='" + id + "'" +
                " ORDER BY fermeture_jour DESC";

        List<Fermeture> lst = new ArrayList<>();
        ResultSet rs = this.statement.executeQuery(query);
        while (rs.next()) {
            Fermeture tmp = new Fermeture(
                    rs.getInt("fermeture_p_id"),
                    rs.getDate("fermeture_jour"),
                    rs.getInt("employe_fk_id"),
                    rs.getInt("depot_fk_id"),
                    rs.getString("fermeture_commentaire")
            );
            lst.add(tmp);
        }
        return lst;
    }

    public List<Fermeture> readAllLike(String fermeture_numero, String jour, String employe_nom, String employe_prenom, String depotDate, String numeroDepot, String commentaire) throws SQLException {
        List<Fermeture> lstFermeture = new ArrayList<>();
        // The inner joins drop any closure whose employee or depot row is missing. LIKE never
        // matches NULL, so a closure with a NULL comment is left out even when every filter is
        // empty.
        String query = ""+
                "SELECT *" +
                " "+"FROM fermeture" +
                " "+"INNER JOIN employe ON employe_p_id=employe_fk_id" +
                " "+"INNER JOIN depot ON depot_p_id=depot_fk_id" +
                " "+"WHERE fermeture_jour LIKE ?" +
                " "+"AND fermeture_p_id LIKE ?" +
                " "+"AND employe_nom LIKE ?" +
                " "+"AND employe_prenom LIKE ?" +
                " "+"AND depot_date LIKE ?" +
                " "+"AND depot_p_id LIKE ?" +
                " "+"AND fermeture_commentaire LIKE ?" +
                " "+" ORDER BY fermeture_jour DESC"+" LIMIT 0,100";

        try (PreparedStatement ps = this.connection.prepareStatement(query)) {
            // Placeholders follow the WHERE order, not the argument order: jour fills 1 and
            // fermeture_numero fills 2. Each text filter becomes a substring match, so jour "05"
            // is sent as "%05%".
            ps.setString(1, "%" + jour + "%");
            // An empty number matches every closure
            ps.setString(2, (fermeture_numero.equals("")) ? "%%" : fermeture_numero);
            ps.setString(3, "%" + employe_nom + "%");
            ps.setString(4, "%" + employe_prenom + "%");
            ps.setString(5, "%" + depotDate + "%");
            ps.setString(6, "%" + numeroDepot + "%");
            ps.setString(7, "%" + commentaire + "%");
            // This ResultSet belongs to ps and is closed with it when the try block ends, after
            // every row has been copied into the list.
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Fermeture tmp = new Fermeture(
                        rs.getInt("fermeture_p_id"),
                        rs.getDate("fermeture_jour"),
                        rs.getInt("employe_fk_id"),
                        rs.getInt("depot_fk_id"),
                        rs.getString("fermeture_commentaire")
                );
                lstFermeture.add(tmp);
            }
        }
        return lstFermeture;
    }

    /**
     * An aggregate without GROUP BY still yields one row. On an empty table the id therefore reads
     * as 0 instead of throwing. The WHERE keeps the other columns on the row of that id.
     */
    public Fermeture getLastFermeture() throws SQLException {
        String query = "" +
                "SELECT MAX(fermeture_p_id) AS fermeture_p_id, fermeture_jour, employe_fk_id, depot_fk_id, fermeture_commentaire FROM fermeture" +
                " WHERE fermeture_p_id=(SELECT MAX(fermeture_p_id) FROM fermeture)";
        ResultSet rs = this.statement.executeQuery(query);
        rs.next();
        // Columns are read by label, so the MAX alias fermeture_p_id is what fills the id.
        Fermeture tmp = new Fermeture(
                rs.getInt("fermeture_p_id"),
                rs.getDate("fermeture_jour"),
                rs.getInt("employe_fk_id"),
                rs.getInt("depot_fk_id"),
                rs.getString("fermeture_commentaire")
        );
        return tmp;
    }
}
