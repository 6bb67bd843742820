/*
 * Carries one set of tax values: an id, three BigDecimal amounts and the Date of the change. The
 * constructor sets each into a final field, and the getters return them as stored. equals and
 * hashCode work on the same five fields, so two instances built from the same values match and can
 * act as keys in hash-based collections. toString prints all five.
 */
package database.dataview;

import java.math.BigDecimal;
import java.sql.Date;

/** Valeur des taxes & hebergement en fonction d'une periode */

public class view_last_taxe {

	private final int taxe_p_id;
	/**
	 * The BigDecimal amounts are compared below with BigDecimal.equals, which also compares scale,
	 * so 0.05 and 0.050 count as different values.
	 */
	private final BigDecimal taxe_tps;
	private final BigDecimal taxe_tvq;
	private final BigDecimal taxe_hebergement;
	/**
	 * java.sql.Date equality compares millisecond instants, so two values showing the same day but
	 * holding different times of day are not equal.
	 */
	private final Date taxe_changement;
	
	public view_last_taxe(
			int taxe_p_id,
			BigDecimal taxe_tps,
			BigDecimal taxe_tvq,
			BigDecimal taxe_hebergement,
			Date taxe_changement
			) {
		super();
		this.taxe_p_id = taxe_p_id;
		this.taxe_tps = taxe_tps;
		this.taxe_tvq = taxe_tvq;
		this.taxe_hebergement = taxe_hebergement;
		this.taxe_changement = taxe_changement;
	}

	public int getTaxe_p_id() {
		return taxe_p_id;
	}

	public BigDecimal getTaxe_tps() {
		return taxe_tps;
	}

	public BigDecimal getTaxe_tvq() {
		return taxe_tvq;
	}

	public BigDecimal getTaxe_hebergement() {
		return taxe_hebergement;
	}

	public Date getTaxe_changement() {
		return taxe_changement;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each field is folded into a running total with multiplier 31, and int overflow wraps
		// silently. With every object field null and taxe_p_id 5, the total runs 31, 961, 29796,
		// 923676, 28633956.
		result = prime * result + ((taxe_changement == null) ? 0 : taxe_changement.hashCode());
		result = prime * result + ((taxe_hebergement == null) ? 0 : taxe_hebergement.hashCode());
		result = prime * result + taxe_p_id;
		result = prime * result + ((taxe_tps == null) ? 0 : taxe_tps.hashCode());
		result = prime * result + ((taxe_tvq == null) ? 0 : taxe_tvq.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match rather than instanceof, so an instance of any subclass
		// never equals a plain view_last_taxe, and equals stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		view_last_taxe other = (view_last_taxe) obj;
		if (taxe_changement == null) {
			if (other.taxe_changement != null)
				return false;
		} else if (!taxe_changement.equals(other.taxe_changement))
			return false;
		if (taxe_hebergement == null) {
			if (other.taxe_hebergement != null)
				return false;
		} else if (!taxe_hebergement.equals(other.taxe_hebergement))
			return false;
		if (taxe_p_id != other.taxe_p_id)
			return false;
		if (taxe_tps == null) {
			if (other.taxe_tps != null)
				return false;
		} else if (!taxe_tps.equals(other.taxe_tps))
			return false;
		if (taxe_tvq == null) {
			if (other.taxe_tvq != null)
				return false;
		} else if (!taxe_tvq.equals(other.taxe_tvq))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "view_last_taxe [taxe_p_id=" + taxe_p_id + ", taxe_tps=" + taxe_tps + ", taxe_tvq=" + taxe_tvq
				+ ", taxe_hebergement=" + taxe_hebergement + ", taxe_changement=" + taxe_changement + "]";
	}
}
