/*
 * Holds one flattened reservation record: the reservation's id, start and end dates and comment,
 * plus the room status, the room, the group and the client tied to it. A seventeen-argument
 * constructor passes each value into a final field, and the getters hand them back unchanged.
 * equals and hashCode walk all seventeen fields, so two records are equal only when every column
 * matches. toString prints the fields in constructor order.
 */
package database.dataview;

import java.sql.Date;

/** Réservations */

public class view_reservation {

	/**
	 * Ids are primitive int, so none of them can be null. The caller must supply an int for each,
	 * and 0 is indistinguishable from a real id of 0.
	 */
	private final int reservation_p_id;
	/**
	 * Both dates are kept exactly as given. Nothing here checks that reservation_debut comes
	 * before reservation_fin, or that either one is non-null.
	 */
	private final Date reservation_debut;
	private final Date reservation_fin;
	
	private final int status_chambre_p_id;
	private final String status_chambre_description;
	
	private final int chambre_p_id;
	private final int chambre_nombredelits;
	/**
	 * This is a boxed Boolean, so it can hold null besides true and false. equals and hashCode
	 * below treat null as a third distinct value.
	 */
	private final Boolean chambre_devantlhotel;
	private final int chambre_nombreEtage;
	private final String chambre_numero;
	private final String chambre_description;
	
	private final String reservation_commentaire;
	private final int groupe_p_id;
	private final String groupe_nom;
	
	private final int client_p_id;
	private final String client_nom;
	private final String client_prenom;

	/**
	 * The argument order must match the field order exactly. There are seven int and seven String
	 * parameters, many of them adjacent (for example client_nom and client_prenom), so a swapped
	 * pair still compiles and quietly lands in the wrong field.
	 */
	public view_reservation(int reservation_p_id, Date reservation_debut, Date reservation_fin,
			int status_chambre_p_id, String status_chambre_description, int chambre_p_id, int chambre_nombredelits,
			Boolean chambre_devantlhotel, int chambre_nombreEtage, String chambre_numero, String chambre_description,
			String reservation_commentaire, int groupe_p_id, String groupe_nom, int client_p_id, String client_nom,
			String client_prenom) {
		super();
		this.reservation_p_id = reservation_p_id;
		this.reservation_debut = reservation_debut;
		this.reservation_fin = reservation_fin;
		this.status_chambre_p_id = status_chambre_p_id;
		this.status_chambre_description = status_chambre_description;
		this.chambre_p_id = chambre_p_id;
		this.chambre_nombredelits = chambre_nombredelits;
		this.chambre_devantlhotel = chambre_devantlhotel;
		this.chambre_nombreEtage = chambre_nombreEtage;
		// The room number is kept as text. Leading zeros and letters are preserved, and equality
		// is character by character, so "07" and "7" are different rooms here.
		this.chambre_numero = chambre_numero;
		this.chambre_description = chambre_description;
		this.reservation_commentaire = reservation_commentaire;
		this.groupe_p_id = groupe_p_id;
		this.groupe_nom = groupe_nom;
		this.client_p_id = client_p_id;
		this.client_nom = client_nom;
		this.client_prenom = client_prenom;
	}

	public int getReservation_p_id() {
		return reservation_p_id;
	}

	public Date getReservation_debut() {
		return reservation_debut;
	}

	public Date getReservation_fin() {
		return reservation_fin;
	}

	public int getStatus_chambre_p_id() {
		return status_chambre_p_id;
	}

	public String getStatus_chambre_description() {
		return status_chambre_description;
	}

	public int getChambre_p_id() {
		return chambre_p_id;
	}

	public int getChambre_nombredelits() {
		return chambre_nombredelits;
	}

	public Boolean getChambre_devantlhotel() {
		return chambre_devantlhotel;
	}

	public int getChambre_nombreEtage() {
		return chambre_nombreEtage;
	}

	public String getChambre_numero() {
		return chambre_numero;
	}

	public String getChambre_description() {
		return chambre_description;
	}

	public String getReservation_commentaire() {
		return reservation_commentaire;
	}

	public int getGroupe_p_id() {
		return groupe_p_id;
	}

	public String getGroupe_nom() {
		return groupe_nom;
	}

	public int getClient_p_id() {
		return client_p_id;
	}

	public String getClient_nom() {
		return client_nom;
	}

	public String getClient_prenom() {
		return client_prenom;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in name order rather than declaration order, using multiplier 31 with
		// wrapping overflow. The order only changes the number produced. What matters is that
		// exactly the fields compared in equals are used, so equal records always hash alike.
		result = prime * result + ((chambre_description == null) ? 0 : chambre_description.hashCode());
		result = prime * result + ((chambre_devantlhotel == null) ? 0 : chambre_devantlhotel.hashCode());
		result = prime * result + chambre_nombreEtage;
		result = prime * result + chambre_nombredelits;
		result = prime * result + ((chambre_numero == null) ? 0 : chambre_numero.hashCode());
		result = prime * result + chambre_p_id;
		result = prime * result + ((client_nom == null) ? 0 : client_nom.hashCode());
		result = prime * result + client_p_id;
		result = prime * result + ((client_prenom == null) ? 0 : client_prenom.hashCode());
		result = prime * result + ((groupe_nom == null) ? 0 : groupe_nom.hashCode());
		result = prime * result + groupe_p_id;
		result = prime * result + ((reservation_commentaire == null) ? 0 : reservation_commentaire.hashCode());
		result = prime * result + ((reservation_debut == null) ? 0 : reservation_debut.hashCode());
		result = prime * result + ((reservation_fin == null) ? 0 : reservation_fin.hashCode());
		result = prime * result + reservation_p_id;
		result = prime * result + ((status_chambre_description == null) ? 0 : status_chambre_description.hashCode());
		result = prime * result + status_chambre_p_id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity and null are settled before the class check, so obj.getClass() never runs on
		// null. After that, the first field that differs ends the comparison.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requiring the exact same class means a subclass instance never equals a plain
		// view_reservation. Without it, the cast on the next line could fail or equality could
		// become one-sided.
		if (getClass() != obj.getClass())
			return false;
		view_reservation other = (view_reservation) obj;
		if (chambre_description == null) {
			if (other.chambre_description != null)
				return false;
		} else if (!chambre_description.equals(other.chambre_description))
			return false;
		// Boolean.equals compares values, not references, so two separately boxed true values
		// match, while null matches only null.
		if (chambre_devantlhotel == null) {
			if (other.chambre_devantlhotel != null)
				return false;
		} else if (!chambre_devantlhotel.equals(other.chambre_devantlhotel))
			return false;
		if (chambre_nombreEtage != other.chambre_nombreEtage)
			return false;
		if (chambre_nombredelits != other.chambre_nombredelits)
			return false;
		if (chambre_numero == null) {
			if (other.chambre_numero != null)
				return false;
		} else if (!chambre_numero.equals(other.chambre_numero))
			return false;
		if (chambre_p_id != other.chambre_p_id)
			return false;
		if (client_nom == null) {
			if (other.client_nom != null)
				return false;
		} else if (!client_nom.equals(other.client_nom))
			return false;
		if (client_p_id != other.client_p_id)
			return false;
		if (client_prenom == null) {
			if (other.client_prenom != null)
				return false;
		} else if (!client_prenom.equals(other.client_prenom))
			return false;
		if (groupe_nom == null) {
			if (other.groupe_nom != null)
				return false;
		} else if (!groupe_nom.equals(other.groupe_nom))
			return false;
		if (groupe_p_id != other.groupe_p_id)
			return false;
		if (reservation_commentaire == null) {
			if (other.reservation_commentaire != null)
				return false;
		} else if (!reservation_commentaire.equals(other.reservation_commentaire))
			return false;
		// Like the other date fields, these compare underlying millisecond values through
		// Date.equals, not calendar days.
		if (reservation_debut == null) {
			if (other.reservation_debut != null)
				return false;
		} else if (!reservation_debut.equals(other.reservation_debut))
			return false;
		if (reservation_fin == null) {
			if (other.reservation_fin != null)
				return false;
		} else if (!reservation_fin.equals(other.reservation_fin))
			return false;
		if (reservation_p_id != other.reservation_p_id)
			return false;
		if (status_chambre_description == null) {
			if (other.status_chambre_description != null)
				return false;
		} else if (!status_chambre_description.equals(other.status_chambre_description))
			return false;
		if (status_chambre_p_id != other.status_chambre_p_id)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Fields are listed in declaration order, unlike equals and hashCode, and null fields
		// appear as the text null.
		return "view_reservation [reservation_p_id=" + reservation_p_id + ", reservation_debut="
				+ reservation_debut + ", reservation_fin=" + reservation_fin + ", status_chambre_p_id="
				+ status_chambre_p_id + ", status_chambre_description=" + status_chambre_description + ", chambre_p_id="
				+ chambre_p_id + ", chambre_nombredelits=" + chambre_nombredelits + ", chambre_devantlhotel="
				+ chambre_devantlhotel + ", chambre_nombreEtage=" + chambre_nombreEtage + ", chambre_numero="
				+ chambre_numero + ", chambre_description=" + chambre_description + ", reservation_commentaire="
				+ reservation_commentaire + ", groupe_p_id=" + groupe_p_id + ", groupe_nom=" + groupe_nom
				+ ", client_p_id=" + client_p_id + ", client_nom=" + client_nom + ", client_prenom=" + client_prenom
				+ "]";
	}
}
