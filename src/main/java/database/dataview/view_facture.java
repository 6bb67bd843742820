/*
 * Extends the client view with one invoice: its day and time, an amount, a comment, an integer
 * fermeture key, and the id and three rates of the tax row applied to it. The constructor passes
 * the first eleven values to view_client and stores the remaining ten itself, so the client,
 * address and city values must come first. equals and hashCode run the parent versions first and
 * then add the invoice and tax fields, so two invoices match only when their client values also
 * match. All fields are final, so an instance does not change after construction.
 */
package database.dataview;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

/**
 * Décrit une facture liée à un client et contenant des informations pas
 * forcement connu dans la table facture (les taxes)
 */
public class view_facture extends view_client {

	// Variables de la table "Facture"
	private final int facture_p_id;
	private final Date facture_jour;
	private final Time facture_heure;
	private final BigDecimal facture_depense;
	private final String facture_commentaire;

	// Contraintes
	private final int fermeture_fk_id;
	private final int taxe_p_id;

	// Infos en plus
	// Valeur de la table "Taxe"
	private final BigDecimal taxe_tps;
	private final BigDecimal taxe_tvq;
	/**
	 * The three rates are stored as given; later changes to the tax row do not reach an instance
	 * that already exists.
	 */
	private final BigDecimal taxe_hebergement;

	/**
	 * Twenty-one positional arguments; the first eleven must follow view_client's constructor
	 * order exactly.
	 */
	public view_facture(final int client_p_id, final String client_nom, final String client_prenom,
			final String client_commentaire, final int adresse_p_id, final String adresse_no_rue_app,
			final String adresse_codepostal, final int ville_p_id, final String ville_nom, final String province,
			final String pays, final int facture_p_id, final Date facture_jour, final Time facture_heure,
			final BigDecimal facture_depense, final String facture_commentaire, final int fermeture_fk_id,
			final int taxe_p_id,

			// Valeur de la table "Taxe"
			final BigDecimal taxe_tps, final BigDecimal taxe_tvq, final BigDecimal taxe_hebergement) {
		// Must be the first statement in the constructor; it fills the parent's private client,
		// address and city fields, which this class can only read back through the inherited
		// getters.
		super(client_p_id, client_nom, client_prenom, client_commentaire, adresse_p_id, adresse_no_rue_app,
				adresse_codepostal, ville_p_id, ville_nom, province, pays);

		this.facture_p_id = facture_p_id;
		this.facture_jour = facture_jour;
		this.facture_heure = facture_heure;
		this.facture_depense = facture_depense;
		this.facture_commentaire = facture_commentaire;
		this.fermeture_fk_id = fermeture_fk_id;
		this.taxe_p_id = taxe_p_id;
		this.taxe_tps = taxe_tps;
		this.taxe_tvq = taxe_tvq;
		this.taxe_hebergement = taxe_hebergement;
	}

	public int getFacture_p_id() {
		return facture_p_id;
	}

	public Date getFacture_jour() {
		return facture_jour;
	}

	public Time getFacture_heure() {
		return facture_heure;
	}

	public BigDecimal getFacture_depense() {
		return facture_depense;
	}

	public String getFacture_commentaire() {
		return facture_commentaire;
	}

	public int getFermeture_fk_id() {
		return fermeture_fk_id;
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

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the eleven-field parent hash and folds in ten more fields with multiplier
		// 31, wrapping on int overflow.
		int result = super.hashCode();
		result = prime * result + (facture_commentaire == null ? 0 : facture_commentaire.hashCode());
		// The BigDecimal hash includes scale, so amounts of 12.0 and 12.00 hash and compare
		// differently.
		result = prime * result + (facture_depense == null ? 0 : facture_depense.hashCode());
		result = prime * result + (facture_heure == null ? 0 : facture_heure.hashCode());
		result = prime * result + (facture_jour == null ? 0 : facture_jour.hashCode());
		result = prime * result + facture_p_id;
		result = prime * result + fermeture_fk_id;
		result = prime * result + (taxe_hebergement == null ? 0 : taxe_hebergement.hashCode());
		result = prime * result + taxe_p_id;
		result = prime * result + (taxe_tps == null ? 0 : taxe_tps.hashCode());
		result = prime * result + (taxe_tvq == null ? 0 : taxe_tvq.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// view_client.equals already rejects null and other classes, so once it passes, obj is a
		// view_facture and the cast below cannot fail.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final view_facture other = (view_facture) obj;
		if (facture_commentaire == null) {
			if (other.facture_commentaire != null) {
				return false;
			}
		} else if (!facture_commentaire.equals(other.facture_commentaire)) {
			return false;
		}
		if (facture_depense == null) {
			if (other.facture_depense != null) {
				return false;
			}
		} else if (!facture_depense.equals(other.facture_depense)) {
			return false;
		}
		if (facture_heure == null) {
			if (other.facture_heure != null) {
				return false;
			}
		} else if (!facture_heure.equals(other.facture_heure)) {
			return false;
		}
		// java.sql.Date equality compares the underlying millisecond value, so two dates for the
		// same day but with different stored times of day are unequal.
		if (facture_jour == null) {
			if (other.facture_jour != null) {
				return false;
			}
		} else if (!facture_jour.equals(other.facture_jour)) {
			return false;
		}
		if (facture_p_id != other.facture_p_id) {
			return false;
		}
		if (fermeture_fk_id != other.fermeture_fk_id) {
			return false;
		}
		if (taxe_hebergement == null) {
			if (other.taxe_hebergement != null) {
				return false;
			}
		} else if (!taxe_hebergement.equals(other.taxe_hebergement)) {
			return false;
		}
		if (taxe_p_id != other.taxe_p_id) {
			return false;
		}
		// Rates are compared with BigDecimal.equals, so 0.05 and 0.050 differ; a null rate matches
		// only another null.
		if (taxe_tps == null) {
			if (other.taxe_tps != null) {
				return false;
			}
		} else if (!taxe_tps.equals(other.taxe_tps)) {
			return false;
		}
		if (taxe_tvq == null) {
			if (other.taxe_tvq != null) {
				return false;
			}
		} else if (!taxe_tvq.equals(other.taxe_tvq)) {
			return false;
		}
		return true;
	}

	/**
	 * Prints only the ten invoice and tax fields; client, address and city values must be read
	 * through the inherited getters.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("view_facture [facture_p_id="); //$NON-NLS-1$
		builder.append(facture_p_id);
		builder.append(", facture_jour="); //$NON-NLS-1$
		builder.append(facture_jour);
		builder.append(", facture_heure="); //$NON-NLS-1$
		builder.append(facture_heure);
		builder.append(", facture_depense="); //$NON-NLS-1$
		builder.append(facture_depense);
		builder.append(", facture_commentaire="); //$NON-NLS-1$
		builder.append(facture_commentaire);
		builder.append(", fermeture_fk_id="); //$NON-NLS-1$
		builder.append(fermeture_fk_id);
		builder.append(", taxe_p_id="); //$NON-NLS-1$
		builder.append(taxe_p_id);
		builder.append(", taxe_tps="); //$NON-NLS-1$
		builder.append(taxe_tps);
		builder.append(", taxe_tvq="); //$NON-NLS-1$
		builder.append(taxe_tvq);
		builder.append(", taxe_hebergement="); //$NON-NLS-1$
		builder.append(taxe_hebergement);
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

}
