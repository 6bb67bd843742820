package database.migration.etape0.permanente;

import database.dataset.Constante;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ReadConstant {

	/**
	 * Lit les données de l'ancien sql sur l'hotel et retourne une constante.
	 * 
	 * @param connection
	 * @return
	 * @throws SQLException
	 */
	public static Constante from(Connection connection) throws SQLException {
		System.out.println("import constante");
		Statement stm = connection.createStatement();

		ResultSet rs = stm.executeQuery("SELECT * FROM permanente");

		// If the table is empty, next() returns false, and the getters below throw SQLException
		// because the cursor is not on a row.
		rs.next();
		int id = rs.getInt("ID");
		// The logo column is read but never passed to the Constante.
		@SuppressWarnings("unused")
		String logo = rs.getString("logo");
		String noTps = rs.getString("noDeTps");
		String noTvq = rs.getString("noDeTvq");
		String messageFacture = rs.getString("messageFacture");

		// The fourth argument is always the fixed text "non disponnible", whatever the source
		// holds.
		return new Constante(id, noTps, noTvq, "non disponnible", messageFacture);

	}

	
	/**
	 * 
	 * Extrait les données d'hotel depuis l'ancienne base de donnée.
	 * 
	 * @param args
	 * @throws FileNotFoundException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static void main(String[] args) throws FileNotFoundException, SQLException, IOException {
		System.out.println("connection");
		Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		Constante constante = from(connection);
		System.out.println(constante.toString());

	}

}
