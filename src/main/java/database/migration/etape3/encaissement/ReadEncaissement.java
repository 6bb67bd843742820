/*
 * Loads every row of the encaissement table into a list of Encaissement values, one per row, in
 * the order the result set returns them; the main method is empty.
 */
package database.migration.etape3.encaissement;

import database.dataset.Encaissement;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReadEncaissement {

    public static List<Encaissement> from(Connection connection) throws SQLException {
        System.out.println("import encaissement");
        List<Encaissement> lst = new ArrayList<>();

        // Statement and result set close when the loop ends or a read throws; a SQLException then
        // propagates and the partly filled list is not returned.
        try (Statement stm = connection.createStatement();
             ResultSet rs = stm.executeQuery(
                     "SELECT * FROM encaissement")) {

            while (rs.next()) {
                int id = rs.getInt("ID");
                int id_facture = rs.getInt("ID_facture");
                int id_methode = rs.getInt("methode");
                BigDecimal montant = rs.getBigDecimal("montant");
                lst.add(new Encaissement(id, id_facture,id_methode, montant));
            }
        }
        return lst;
    }

    public static void main(String[] args) {

    }
}
