/*
 * Holds one row of the vente table as a mutable, serializable value: an id, the time and day of
 * the sale, the sale price, and two integer foreign keys (an invoice and an article). The
 * constructor fills every field at once, setters replace fields one at a time, and getNomTable
 * returns the fixed table name. equals and hashCode read the same six fields, so instances that
 * compare equal always hash alike; changing a field on an instance already used as a hash key
 * changes its hash.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

public class Vente implements Serializable {

	/**
	 * Fixed stream version id; changing it makes previously serialized Vente data fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6680737954085365040L;

	/* Variable propres à la table Vente */
	private int vente_p_id;
	private Time vente_heure;
	private Date vente_jour;
	private BigDecimal vente_prix;
	private int facture_fk_id;
	private int article_fk_id;
	private final String NOM_TABLE = "vente";

	/**
	 * Stores every argument as given, with no checks; a null time, day or price is accepted and
	 * handled by equals and hashCode below.
	 */
	public Vente(final int vente_p_id, final Time vente_heure, final Date vente_jour, final BigDecimal vente_prix,
			final int facture_fk_id, final int article_fk_id) {
		this.vente_p_id = vente_p_id;
		this.vente_heure = vente_heure;
		this.vente_jour = vente_jour;
		this.vente_prix = vente_prix;				// Le prix auquel cet article a été vendu
		this.facture_fk_id = facture_fk_id;
		this.article_fk_id = article_fk_id;
	}

	public int getVente_p_id() {
		return vente_p_id;
	}

	public Time getVente_heure() {
		return vente_heure;
	}

	public Date getVente_jour() {
		return vente_jour;
	}

	public BigDecimal getVente_prix() {
		return vente_prix;
	}

	public int getFacture_fk_id() {
		return facture_fk_id;
	}

	public int getArticle_fk_id() {
		return article_fk_id;
	}

	public String getNomTable() {
		return NOM_TABLE;
	}

	public void setVente_p_id(final int vente_p_id) {
		this.vente_p_id = vente_p_id;
	}

	public void setVente_heure(final Time vente_heure) {
		this.vente_heure = vente_heure;
	}

	public void setVente_jour(final Date vente_jour) {
		this.vente_jour = vente_jour;
	}

	public void setVente_prix(final BigDecimal prix) {
		this.vente_prix = prix;
	}

	public void setFacture_fk_id(final int facture_fk_id) {
		this.facture_fk_id = facture_fk_id;
	}

	public void setArticle_fk_id(final int article_fk_id) {
		this.article_fk_id = article_fk_id;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("vente [vente_p_id=");
		builder.append(vente_p_id);
		builder.append(", vente_heure=");
		builder.append(vente_heure);
		builder.append(", vente_jour=");
		builder.append(vente_jour);
		builder.append(", prix=");
		builder.append(vente_prix);
		builder.append(", facture_fk_id=");
		builder.append(facture_fk_id);
		builder.append(", article_fk_id=");
		builder.append(article_fk_id);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Folds the six fields with multiplier 31, starting from 1, in int arithmetic that wraps on
	 * overflow; with every int 0 and every object null the result is 31^6 = 887503681.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + article_fk_id;
		result = prime * result + facture_fk_id;
		// BigDecimal hashes value and scale together, so a price of 2.0 and one of 2.00 get
		// different codes, matching equals below.
		result = prime * result + (vente_prix == null ? 0 : vente_prix.hashCode());
		result = prime * result + (vente_heure == null ? 0 : vente_heure.hashCode());
		result = prime * result + (vente_jour == null ? 0 : vente_jour.hashCode());
		result = prime * result + vente_p_id;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a Vente_article never equals a plain Vente even when the six
		// shared values are the same.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Vente other = (Vente) obj;
		if (article_fk_id != other.article_fk_id) {
			return false;
		}
		if (facture_fk_id != other.facture_fk_id) {
			return false;
		}
		// Two null prices count as equal; otherwise BigDecimal.equals decides, which also requires
		// the same scale.
		if (vente_prix == null) {
			if (other.vente_prix != null) {
				return false;
			}
		} else if (!vente_prix.equals(other.vente_prix)) {
			return false;
		}
		if (vente_heure == null) {
			if (other.vente_heure != null) {
				return false;
			}
		} else if (!vente_heure.equals(other.vente_heure)) {
			return false;
		}
		if (vente_jour == null) {
			if (other.vente_jour != null) {
				return false;
			}
		} else if (!vente_jour.equals(other.vente_jour)) {
			return false;
		}
		if (vente_p_id != other.vente_p_id) {
			return false;
		}
		return true;
	}


}
