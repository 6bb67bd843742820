/*
 * Holds an int id, a java.sql.Date, a second int and a BigDecimal amount as a mutable,
 * serializable value object, and getNomTable returns the fixed string "depot". Each value has a
 * getter and a setter. equals and hashCode use all four fields. equals requires the exact runtime
 * class and compares the amount with BigDecimal.equals.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

public class Depot implements Serializable{
	/**
	 * Must stay unchanged for existing serialized Depot streams to deserialize.
	 */
	private static final long serialVersionUID = 2236312122618669590L;
	private int depot_p_id;
	private Date depot_date;
	private int employe_fk_id;
	/**
	 * BigDecimal.equals and hashCode take scale into account, so amounts of 10.0 and 10.00 make
	 * two Depots unequal; compareTo would treat them as the same.
	 */
	private BigDecimal depot_montant;
	private final String NOM_TABLE = "depot";
	/**
	 * @param depot_p_id
	 * @param depot_date
	 * @param employe_fk_id
	 * @param depot_montant
	 */
	public Depot(int depot_p_id, Date depot_date, int employe_fk_id, BigDecimal depot_montant) {
		super();
		this.depot_p_id = depot_p_id;
		this.depot_date = depot_date;
		this.employe_fk_id = employe_fk_id;
		this.depot_montant = depot_montant;
	}
	/**
	 * @return the depot_p_id
	 */
	public int getDepot_p_id() {
		return depot_p_id;
	}
	/**
	 * @return the depot_date
	 */
	public Date getDepot_date() {
		// Returns the stored Date object itself, not a copy, so a caller calling setTime on it
		// changes this Depot and its hash.
		return depot_date;
	}
	/**
	 * @return the employe_fk_id
	 */
	public int getEmploye_fk_id() {
		return employe_fk_id;
	}
	/**
	 * @return the depot_montant
	 */
	public BigDecimal getDepot_montant() {
		return depot_montant;
	}
	public String getNomTable(){
		return NOM_TABLE;
	}
	/**
	 * @param depot_p_id the depot_p_id to set
	 */
	public void setDepot_p_id(int depot_p_id) {
		this.depot_p_id = depot_p_id;
	}
	/**
	 * @param depot_date the depot_date to set
	 */
	public void setDepot_date(Date depot_date) {
		this.depot_date = depot_date;
	}
	/**
	 * @param employe_fk_id the employe_fk_id to set
	 */
	public void setEmploye_fk_id(int employe_fk_id) {
		this.employe_fk_id = employe_fk_id;
	}
	/**
	 * @param depot_montant the depot_montant to set
	 */
	public void setDepot_montant(BigDecimal depot_montant) {
		this.depot_montant = depot_montant;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "depot [depot_p_id=" + depot_p_id + ", depot_date=" + depot_date + ", employe_fk_id=" + employe_fk_id
				+ ", depot_montant=" + depot_montant + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((depot_date == null) ? 0 : depot_date.hashCode());
		result = prime * result + ((depot_montant == null) ? 0 : depot_montant.hashCode());
		result = prime * result + depot_p_id;
		result = prime * result + employe_fk_id;
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means a Depot subclass instance never equals a plain Depot,
		// whatever its values.
		if (getClass() != obj.getClass())
			return false;
		Depot other = (Depot) obj;
		if (depot_date == null) {
			if (other.depot_date != null)
				return false;
		} else if (!depot_date.equals(other.depot_date))
			return false;
		// Null-safe: two null amounts match. Non-null amounts must match in both value and scale,
		// for example 5.00 against 5.00 but not against 5.0.
		if (depot_montant == null) {
			if (other.depot_montant != null)
				return false;
		} else if (!depot_montant.equals(other.depot_montant))
			return false;
		if (depot_p_id != other.depot_p_id)
			return false;
		if (employe_fk_id != other.employe_fk_id)
			return false;
		return true;
	}
	
}
