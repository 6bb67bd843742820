package database.migration.etape0.modeDePaiement;

import database.dataset.Modedepaiement;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReadModeDePaiement {

	/**
	 * Lit les méthodeds de paiements de l'ancien sql.
	 * 
	 * @param connection
	 * @return
	 * @throws SQLException
	 */
	public static List<Modedepaiement> from(Connection connection) throws SQLException {
		System.out.println("import mode de paiement");

		List<Modedepaiement> lst = new ArrayList<>();

		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT * FROM methode_encaissement")) {

			while (rs.next()) {
				int id = rs.getInt("ID");
				String methode = rs.getString("methode");

				Modedepaiement temp = new Modedepaiement(id, methode);
				lst.add(temp);
			}
		}
		return lst;
	}

	
	/**
	 * Extrait les modes de paiements de l'ancien sql.
	 * 
	 * @param strings
	 * @throws FileNotFoundException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static void main(String... strings) throws FileNotFoundException, SQLException, IOException {
		System.out.println("connection");
		// Opens the import connection from the properties file, then prints each payment mode
		// read.
		Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		for (Modedepaiement method : from(connection)) {
			System.out.println(method.toString());
		}

	}
}
