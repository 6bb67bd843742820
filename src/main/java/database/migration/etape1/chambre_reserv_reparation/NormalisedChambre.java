/*
 * Holds the rooms and reservations split out of the rows read by ReadChambre. make hands the same
 * row set to both of ReadChambre's normalise methods and wraps the two results.
 */
package database.migration.etape1.chambre_reserv_reparation;

import database.dataset.Chambre;
import database.dataset.Reservation;

import java.util.Set;

public class NormalisedChambre {
	/**
	 * The sets are stored as given and returned by the getters as the same objects.
	 */
	private Set<Chambre> _chambres;
	private Set<Reservation> _reservations;

	public NormalisedChambre(Set<Chambre> _chambres, Set<Reservation> _reservations) {
		this._chambres = _chambres;
		this._reservations = _reservations;
	}

	public Set<Chambre> get_chambres() {
		return _chambres;
	}

	public Set<Reservation> get_reservations() {
		return _reservations;
	}

	/**
	 * Reçoit la liste de rangée du sql pour séparer les chambres des réservations.
	 * 
	 * @param lst
	 * @return
	 */
	public static NormalisedChambre make(Set<ReadChambre> lst) {
		System.out.println("normalise chambre");
		return new NormalisedChambre(ReadChambre.normaliseChambre(lst), ReadChambre.normaliseReservation(lst));
	}
}
