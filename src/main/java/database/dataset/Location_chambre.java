/*
 * Extends Vente with a reservation id for the location_chambre table. The sale fields go to the
 * Vente constructor, and this class keeps only reservation_fk_id itself. hashCode and equals first
 * defer to Vente, then add the table name and the reservation id. toString prints every getter
 * followed by the parent's own toString.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

public class Location_chambre extends Vente implements Serializable {

	private static final long serialVersionUID = -4545804876172795304L;

	private int reservation_fk_id;

	/**
	 * getNomTable in this class returns this literal.
	 */
	private final String NOM_TABLE = "location_chambre";

	public Location_chambre(int vente_id, Date vente_jour, Time vente_heure,
			BigDecimal vente_prix, int facture_fk_id, int article_fk_id,
			int reservation_fk_id) {
		super(vente_id, vente_heure, vente_jour, vente_prix, facture_fk_id,
				article_fk_id);
		this.reservation_fk_id = reservation_fk_id;
	}
	
	public int getReservation_fk_id(){return reservation_fk_id;}
	public String getNomTable(){return NOM_TABLE;}
	
	public void setReservation_fk_id(int reservation_fk_id) {this.reservation_fk_id = reservation_fk_id;}
	
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// NOM_TABLE holds the same literal in every instance the constructor builds, so this term
		// adds the same amount to each hash. Only the Vente hash and reservation_fk_id tell
		// instances apart.
		result = prime * result + ((NOM_TABLE == null) ? 0 : NOM_TABLE.hashCode());
		result = prime * result + reservation_fk_id;
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The Vente check runs first; once it passes, the getClass test keeps a plain Vente or
		// another subclass from reaching the cast.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Location_chambre other = (Location_chambre) obj;
		if (NOM_TABLE == null) {
			if (other.NOM_TABLE != null)
				return false;
		} else if (!NOM_TABLE.equals(other.NOM_TABLE))
			return false;
		if (reservation_fk_id != other.reservation_fk_id)
			return false;
		return true;
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The output embeds hashCode() and super.toString(), so the string changes whenever any
		// Vente field or the reservation id changes.
		builder.append("Location_chambre [getReservation_fk_id()=")
				.append(getReservation_fk_id())
				.append(", getNomTable()=")
				.append(getNomTable())
				.append(", hashCode()=")
				.append(hashCode())
				.append(", getVente_p_id()=")
				.append(getVente_p_id())
				.append(", getVente_heure()=")
				.append(getVente_heure())
				.append(", getVente_jour()=")
				.append(getVente_jour())
				.append(", getVente_prix()=")
				.append(getVente_prix())
				.append(", getFacture_fk_id()=")
				.append(getFacture_fk_id())
				.append(", getArticle_fk_id()=")
				.append(getArticle_fk_id())
				.append(", toString()=")
				.append(super.toString())
				.append(", getClass()=").append(getClass())
				.append("]");
		return builder.toString();
	}
	
	
}
