/*
 * Reads the legacy room table and pairs each Chambre with a Reservation when the room is flagged
 * unavailable, or with null when it is not. The normalise methods then split a set of pairs into a
 * set of rooms and a set of reservations. Reservation ids are generated here rather than read.
 * main prints each room and any reservation attached to it.
 */
package database.migration.etape1.chambre_reserv_reparation;

import database.dataset.Chambre;
import database.dataset.Reservation;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

public class ReadChambre {

	private Chambre _chambre;
	private Reservation _reservation;

	public ReadChambre(Chambre _chambre, Reservation _reservation) {
		super();
		this._chambre = _chambre;
		this._reservation = _reservation;
	}

	/**
	 * Lit toutes les données concernants les chambres ainsi que celles concernant
	 * les réservations de chambre indisponibles.
	 * 
	 * @param connection
	 * @return
	 * @throws SQLException
	 */
	public static Set<ReadChambre> from(Connection connection) throws SQLException {
		System.out.println("import chambre");
		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT * FROM chambre")) {
		// Only unavailable rooms consume an id, in result-set order; if rooms 4 and 9 are the
		// unavailable ones, they get reservations 1 and 2.
		int reservID = 1;
		Set<ReadChambre> chambre_lst = new HashSet<>();

		while (rs.next()) {
			int id = rs.getInt("ID");
			int etage = rs.getInt("etage");
			String lits = rs.getString("lits");
			boolean avant = rs.getBoolean("avant");
			String commentaire = rs.getString("commentaire");
			boolean indisponnibilite = rs.getBoolean("indisponible");
			Date date = rs.getDate("dateND");
			Chambre _chambre = new Chambre(id, 1, avant, etage, lits, id);
			if (indisponnibilite == true) {

				// The single unavailability date serves as both start and end. Status 10 is the id
				// that ReadStatusChambre appends as EN REPARATION.
				Reservation _reservation = new Reservation(reservID++, id, date, date, commentaire, 10);

				chambre_lst.add(new ReadChambre(_chambre, _reservation));
			} else {
				chambre_lst.add(new ReadChambre(_chambre, null));
			}
		}

		return chambre_lst;
		}
	}

	
	/**
	 * Discrimine les réservations entre elles.
	 * 
	 * @param lst
	 * @return
	 */
	public static Set<Reservation> normaliseReservation(Set<ReadChambre> lst) {
		Set<Reservation> yield = new HashSet<>();

		for (ReadChambre rc : lst) {
			// Rows for available rooms carry a null reservation and are skipped, so the result
			// holds only the reservations of unavailable rooms.
			if (rc._reservation != null && yield.contains(rc._reservation) == false) {
				yield.add(rc._reservation);
			}
		}

		return yield;
	}

	
	/**
	 * Discrimine les chambres entres elles.
	 * 
	 * @param lst
	 * @return
	 */
	public static Set<Chambre> normaliseChambre(Set<ReadChambre> lst) {
		Set<Chambre> yield = new HashSet<>();

		for (ReadChambre rc : lst) {
			// Membership depends on Chambre's equals and hashCode, so rooms that are equal under
			// them are kept once.
			if (yield.contains(rc._chambre) == false) {
				yield.add(rc._chambre);
			}
		}

		return yield;
	}

	
	/**
	 * Teste le chargement des chambres et des réservations.
	 * 
	 * @param args
	 * @throws SQLException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void main(String[] args) throws SQLException, FileNotFoundException, IOException {

		Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));

		for (ReadChambre a : from(connection)) {
			System.out.println(a._chambre.toString());
			if (a._reservation != null) {
				System.out.println(a._reservation);
			}
		}

		System.out.println("bonne journée");

	}

}
