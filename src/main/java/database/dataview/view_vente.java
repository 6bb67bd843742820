/*
 * Holds one immutable record of sixteen values: the vente columns, the article and
 * categorie_article columns, reservation_fk_id, quantite and the amounts taxe_tps, taxe_tvq and
 * herbergement. The constructor is the only place values are set, every field is final, and the
 * getters hand back the stored values unchanged. equals and hashCode both walk all sixteen fields,
 * so two records are equal only when every field matches, and equal records always hash alike.
 * toString lists the same fields in declaration order.
 */
package database.dataview;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

/**
 * Instances can be kept in hash sets or used as map keys, because no field reference changes after
 * construction and the hash therefore stays the same.
 */
public class view_vente {

	private final int vente_p_id;
	private final Date vente_jour;
	private final Time vente_heure;
	/**
	 * BigDecimal equality counts the scale, so 5.0 and 5.00 make two records unequal even though
	 * the amounts are the same number; this holds for vente_prix, taxe_tps, taxe_tvq and
	 * herbergement alike.
	 */
	private final BigDecimal vente_prix;
	private final int facture_fk_id;
	private final int article_p_id;
	private final String article_code;
	private final String article_description;
	/**
	 * Boxed Boolean, so unlike the int fields it may hold null as a third state; equals and
	 * hashCode treat null as a value of its own.
	 */
	private final Boolean article_taxable;
	private final Boolean article_actif;
	private final String categorie_article_description;
	/**
	 * Plain int, so an absent value cannot be stored as null here; whatever the caller passes,
	 * including 0, is kept as is.
	 */
	private final int reservation_fk_id;
	private final int quantite;
	private final BigDecimal taxe_tps;
	private final BigDecimal taxe_tvq;
	private final BigDecimal herbergement;


	/**
	 * Create new view_vente<br>
	 *  
	 * @param vente_p_id
	 * @param vente_jour
	 * @param vente_heure
	 * @param vente_prix
	 * @param facture_fk_id
	 * @param article_p_id
	 * @param article_code
	 * @param article_description
	 * @param article_taxable
	 * @param article_actif
	 * @param categorie_article_description
	 * @param reservation_fk_id
	 * @param quantite
	 * @param taxe_tps
	 * @param taxe_tvq
	 * @param herbergement
	 */
	public view_vente(
		int vente_p_id,
		Date vente_jour,
		Time vente_heure,
		BigDecimal vente_prix,
		int facture_fk_id,
		int article_p_id,
		String article_code,
		String article_description,
		Boolean article_taxable,
		Boolean article_actif,
		String categorie_article_description,
		int reservation_fk_id,
		int quantite,
		BigDecimal taxe_tps,
		BigDecimal taxe_tvq,
		BigDecimal herbergement
	)
	{
		// Calls Object's constructor. The assignments below then copy each argument into its field
		// without any check, so null is accepted for every object-typed parameter.
		super();
		this.vente_p_id =vente_p_id;
		this.vente_jour =vente_jour;
		this.vente_heure =vente_heure;
		this.vente_prix =vente_prix;
		this.facture_fk_id =facture_fk_id;
		this.article_p_id =article_p_id;
		this.article_code =article_code;
		this.article_description =article_description;
		this.article_taxable =article_taxable;
		this.article_actif =article_actif;
		this.categorie_article_description =categorie_article_description;
		this.reservation_fk_id =reservation_fk_id;
		this.quantite =quantite;
		this.taxe_tps =taxe_tps;
		this.taxe_tvq =taxe_tvq;
		this.herbergement =herbergement;

	}


	/**
	 * Getter of vente_p_id<br>
	 *  
	 * @return int
	 */
	public int getVente_p_id() {
		return this.vente_p_id;
	}

	/**
	 * Getter of vente_jour<br>
	 *  
	 * @return Date
	 */
	public Date getVente_jour() {
		return this.vente_jour;
	}

	/**
	 * Getter of vente_heure<br>
	 *  
	 * @return Time
	 */
	public Time getVente_heure() {
		return this.vente_heure;
	}

	/**
	 * Getter of vente_prix<br>
	 *  
	 * @return BigDecimal
	 */
	public BigDecimal getVente_prix() {
		return this.vente_prix;
	}

	/**
	 * Getter of facture_fk_id<br>
	 *  
	 * @return int
	 */
	public int getFacture_fk_id() {
		return this.facture_fk_id;
	}

	/**
	 * Getter of article_p_id<br>
	 *  
	 * @return int
	 */
	public int getArticle_p_id() {
		return this.article_p_id;
	}

	/**
	 * Getter of article_code<br>
	 *  
	 * @return String
	 */
	public String getArticle_code() {
		return this.article_code;
	}

	/**
	 * Getter of article_description<br>
	 *  
	 * @return String
	 */
	public String getArticle_description() {
		return this.article_description;
	}

	/**
	 * Getter of article_taxable<br>
	 *  
	 * @return Boolean
	 */
	public Boolean getArticle_taxable() {
		return this.article_taxable;
	}

	/**
	 * Getter of article_actif<br>
	 *  
	 * @return Boolean
	 */
	public Boolean getArticle_actif() {
		return this.article_actif;
	}

	/**
	 * Getter of categorie_article_description<br>
	 *  
	 * @return String
	 */
	public String getCategorie_article_description() {
		return this.categorie_article_description;
	}

	/**
	 * Getter of reservation_fk_id<br>
	 *  
	 * @return int
	 */
	public int getReservation_fk_id() {
		return this.reservation_fk_id;
	}

	/**
	 * Getter of quantite<br>
	 *  
	 * @return int
	 */
	public int getQuantite() {
		return this.quantite;
	}

	/**
	 * Getter of taxe_tps<br>
	 *  
	 * @return BigDecimal
	 */
	public BigDecimal getTaxe_tps() {
		return this.taxe_tps;
	}

	/**
	 * Getter of taxe_tvq<br>
	 *  
	 * @return BigDecimal
	 */
	public BigDecimal getTaxe_tvq() {
		return this.taxe_tvq;
	}

	/**
	 * Getter of herbergement<br>
	 *  
	 * @return BigDecimal
	 */
	public BigDecimal getHerbergement() {
		return this.herbergement;
	}



	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Builds the hash by folding the fields in a fixed order as result = 31 * result +
		// fieldHash, with 0 for a null field. Starting from 1, a null article_actif gives 31, then
		// an article_code of "a" (hash 97) gives 31*31+97 = 1058. Int overflow simply wraps, which
		// changes the number but not its agreement with equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((article_actif == null) ? 0 : article_actif.hashCode());
		result = prime * result + ((article_code == null) ? 0 : article_code.hashCode());
		result = prime * result + ((article_description == null) ? 0 : article_description.hashCode());
		result = prime * result + article_p_id;
		result = prime * result + ((article_taxable == null) ? 0 : article_taxable.hashCode());
		result = prime * result + ((categorie_article_description == null) ? 0 : categorie_article_description.hashCode());
		result = prime * result + facture_fk_id;
		// BigDecimal.hashCode also depends on scale, which matches how equals treats these
		// amounts.
		result = prime * result + ((herbergement == null) ? 0 : herbergement.hashCode());
		result = prime * result + quantite;
		result = prime * result + reservation_fk_id;
		result = prime * result + ((taxe_tps == null) ? 0 : taxe_tps.hashCode());
		result = prime * result + ((taxe_tvq == null) ? 0 : taxe_tvq.hashCode());
		result = prime * result + ((vente_heure == null) ? 0 : vente_heure.hashCode());
		result = prime * result + ((vente_jour == null) ? 0 : vente_jour.hashCode());
		result = prime * result + vente_p_id;
		result = prime * result + ((vente_prix == null) ? 0 : vente_prix.hashCode());
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// The same reference is equal without comparing any field.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so an instance of any subclass is never equal to a plain
		// view_vente, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		view_vente other = (view_vente) obj;
		// Each object field follows the same pattern: both null counts as a match, one null and
		// one not is a mismatch, otherwise the field's own equals decides. The first mismatch
		// returns false at once.
		if (article_actif == null) {
			if (other.article_actif != null)
				return false;
		} else if (!article_actif.equals(other.article_actif))
			return false;
		if (article_code == null) {
			if (other.article_code != null)
				return false;
		} else if (!article_code.equals(other.article_code))
			return false;
		if (article_description == null) {
			if (other.article_description != null)
				return false;
		} else if (!article_description.equals(other.article_description))
			return false;
		// int fields compare by value directly.
		if (article_p_id != other.article_p_id)
			return false;
		if (article_taxable == null) {
			if (other.article_taxable != null)
				return false;
		} else if (!article_taxable.equals(other.article_taxable))
			return false;
		if (categorie_article_description == null) {
			if (other.categorie_article_description != null)
				return false;
		} else if (!categorie_article_description.equals(other.categorie_article_description))
			return false;
		if (facture_fk_id != other.facture_fk_id)
			return false;
		if (herbergement == null) {
			if (other.herbergement != null)
				return false;
		} else if (!herbergement.equals(other.herbergement))
			return false;
		if (quantite != other.quantite)
			return false;
		if (reservation_fk_id != other.reservation_fk_id)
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
		// Time and Date compare by their millisecond value through java.util.Date.equals.
		if (vente_heure == null) {
			if (other.vente_heure != null)
				return false;
		} else if (!vente_heure.equals(other.vente_heure))
			return false;
		if (vente_jour == null) {
			if (other.vente_jour != null)
				return false;
		} else if (!vente_jour.equals(other.vente_jour))
			return false;
		if (vente_p_id != other.vente_p_id)
			return false;
		if (vente_prix == null) {
			if (other.vente_prix != null)
				return false;
		} else if (!vente_prix.equals(other.vente_prix))
			return false;
		// Reached only when all sixteen fields matched.
		return true;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// StringBuilder.append prints a null field as the text null, so this never throws on
		// absent values.
		return new StringBuilder().append("view_vente [vente_p_id=").append(vente_p_id).append(", vente_jour=")
				.append(vente_jour).append(", vente_heure=").append(vente_heure).append(", vente_prix=")
				.append(vente_prix).append(", facture_fk_id=").append(facture_fk_id).append(", article_p_id=")
				.append(article_p_id).append(", article_code=").append(article_code).append(", article_description=")
				.append(article_description).append(", article_taxable=").append(article_taxable)
				.append(", article_actif=").append(article_actif).append(", categorie_article_description=")
				.append(categorie_article_description).append(", reservation_fk_id=").append(reservation_fk_id)
				.append(", quantite=").append(quantite).append(", taxe_tps=").append(taxe_tps)
				.append(", taxe_tvq=").append(taxe_tvq).append(", herbergement=").append(herbergement)
				.append("]").toString();
	}

}
