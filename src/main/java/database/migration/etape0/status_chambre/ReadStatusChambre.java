package database.migration.etape0.status_chambre;

import database.dataset.Status_chambre;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ReadStatusChambre {

	
	/**
	 * Lit les statuts de chambres disponnibles dans l'ancien sql et rajoute deux status
	 * en réparation et caché.
	 * 
	 * @param connection
	 * @return
	 * @throws SQLException
	 */
	public static List<Status_chambre> from(Connection connection) throws SQLException {
		System.out.println("import status chambre");
		List<Status_chambre> lst = new ArrayList<>();
		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT * FROM statut")) {
		while (rs.next()) {
			int id = rs.getInt("ID");
			String status = rs.getString("statut");
			Status_chambre stch = new Status_chambre(id, status);
			lst.add(stch);
		}
		}
		// The two extra statuses take the fixed ids 10 and 11, so the statut table must not
		// already use those ids. ReadChambre relies on id 10 for unavailable rooms.
		lst.add(new Status_chambre(10, "EN REPARATION"));
		lst.add(new Status_chambre(11, "CACHE"));
		return lst;

	}

	public static void main(String[] args) {

	}

}
