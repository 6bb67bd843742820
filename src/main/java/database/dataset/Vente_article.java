/*
 * Extends the sale row with an integer quantity, reusing the parent's fields through its
 * constructor and getters. hashCode and equals defer to Vente first and then add the quantity, so
 * instances of the two classes never compare equal.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

public class Vente_article extends Vente implements Serializable {

	private static final long serialVersionUID = -2328928130801370792L;

	private int vente_article_quantite;

	public Vente_article(final int vente_id, final Time vente_heure, final Date vente_jour, final BigDecimal vente_prix,
			final int facture_fk_id, final int article_fk_id, final int vente_article_quantite) {
		// The parent's fields are private, so they can only be set through this call and read back
		// through the inherited getters.
		super(vente_id, vente_heure, vente_jour, vente_prix, facture_fk_id, article_fk_id);
		this.vente_article_quantite = vente_article_quantite;
	}

	public int getVente_article_quantite() {
		return vente_article_quantite;
	}

	public void setVente_article_quantite(final int vente_article_quantite) {
		this.vente_article_quantite = vente_article_quantite;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("vente_article [, vente_article_quantite=");
		builder.append(vente_article_quantite);
		builder.append(", getvente_p_id()=");
		builder.append(getVente_p_id());
		builder.append(", getVente_heure()=");
		builder.append(getVente_heure());
		builder.append(", getVente_jour()=");
		builder.append(getVente_jour());
		builder.append(", getFacture_fk_id()=");
		builder.append(getFacture_fk_id());
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the parent's hash; for example, a parent hash of 887503681 times 31 wraps to
		// 1742810335, and a quantity of 2 then gives 1742810337.
		int result = super.hashCode();
		result = prime * result + vente_article_quantite;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// Vente.equals already rejects null and any other class, so when it passes the cast below
		// cannot fail.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Vente_article other = (Vente_article) obj;
		if (vente_article_quantite != other.vente_article_quantite) {
			return false;
		}
		return true;
	}

}
