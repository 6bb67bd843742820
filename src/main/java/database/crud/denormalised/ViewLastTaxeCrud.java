/*
 * Reads rows of the view_last_taxe view as view_last_taxe objects through a Statement made once in
 * the constructor. readAll is the only working lookup. readById and every write member throw
 * UnsupportedOperationException, so callers pick the row they need from the returned list. main
 * prints that list.
 */
package database.crud.denormalised;

import database.Crud;
import database.dataview.view_last_taxe;
import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ViewLastTaxeCrud implements Crud<view_last_taxe> {

    private Connection connection;
    private Statement statement;

    public ViewLastTaxeCrud(Connection connection) throws SQLException {
        this.connection = connection;
        this.statement = this.connection.createStatement();
    }

    public int create(view_last_taxe dataset) throws SQLException{
        throw new UnsupportedOperationException();
    }

    /**
     * There is no id lookup; use readAll and filter on taxe_p_id.
     */
    public view_last_taxe readById(int id) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public List<view_last_taxe> readAll() throws SQLException {
        List<view_last_taxe> lst = new ArrayList<>();
        // No ORDER BY is added, so the list comes back in whatever order the database returns,
        // capped at 100 rows.
        String query = "SELECT * FROM view_last_taxe LIMIT 0, 100";
        ResultSet rs = statement.executeQuery(query);

        while(rs.next())
        {
            // The three taxe columns are read with getBigDecimal and come back null for SQL NULL,
            // while a NULL taxe_p_id becomes 0 through getInt.
            view_last_taxe tmp = new view_last_taxe(
                    rs.getInt("taxe_p_id"), rs.getBigDecimal("taxe_tps"),
                    rs.getBigDecimal("taxe_tvq"), rs.getBigDecimal("taxe_hebergement"),
                    rs.getDate("taxe_changement"));
            lst.add(tmp);
        }
        return lst;
    }

    public boolean update(view_last_taxe dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public boolean destroy(view_last_taxe dataset) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNewSequenceId() throws SQLException {
        throw new UnsupportedOperationException();
    }

    public static void main(String... arg) throws ClassNotFoundException, IOException, SQLException{
        Connection connection = DbConnection.createConnection();
        ViewLastTaxeCrud crud = new ViewLastTaxeCrud(connection);

        for(view_last_taxe v : crud.readAll())
            System.out.println(v.toString());

    }

}
