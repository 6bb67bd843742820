/*
 * Carries a read-only payment record: its id and amount, the invoice it settles, and the payment
 * method's id together with its name. All five fields are final and set once by the constructor.
 * equals, hashCode and toString each use all five, so two instances match only when every value
 * matches, the method name included.
 */
package database.dataview;

import java.math.BigDecimal;

/**
 * Décrit un encaissement d'une facture avec le nom du mode de paiement
 */
public class view_encaissement {

	private final int encaissement_p_id;
	private final BigDecimal encaissement_montant;

	// Contraintes
	private final int facture_fk_id;
	private final int modedepaiement_p_id;

	// Infos en plus
	private final String modedepaiement_nom;

	public view_encaissement(final int encaissement_p_id, final BigDecimal encaissement_montant, final int facture_fk_id,
			final int modedepaiement_p_id, final String modedepaiement_nom) {
		// Explicit call to Object's no-argument constructor; it does nothing beyond what the
		// implicit call would do.
		super();
		this.encaissement_p_id = encaissement_p_id;
		this.encaissement_montant = encaissement_montant;
		this.facture_fk_id = facture_fk_id;
		this.modedepaiement_p_id = modedepaiement_p_id;
		this.modedepaiement_nom = modedepaiement_nom;
	}

	public int getEncaissement_p_id() {
		return encaissement_p_id;
	}

	public BigDecimal getEncaissement_montant() {
		return encaissement_montant;
	}

	public int getFacture_fk_id() {
		return facture_fk_id;
	}

	public int getModedepaiement_p_id() {
		return modedepaiement_p_id;
	}

	public String getModedepaiement_nom() {
		return modedepaiement_nom;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// BigDecimal hashes value and scale together, so amounts of 10.5 and 10.50 give different
		// codes, consistent with equals below.
		result = prime * result + (encaissement_montant == null ? 0 : encaissement_montant.hashCode());
		result = prime * result + encaissement_p_id;
		result = prime * result + facture_fk_id;
		result = prime * result + (modedepaiement_nom == null ? 0 : modedepaiement_nom.hashCode());
		result = prime * result + modedepaiement_p_id;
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
		// Exact class match rather than instanceof, so an instance of any subclass is never equal
		// to an instance of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final view_encaissement other = (view_encaissement) obj;
		// Amounts are compared with BigDecimal.equals, not compareTo, so 10.5 and 10.50 count as
		// different payments; two null amounts count as equal.
		if (encaissement_montant == null) {
			if (other.encaissement_montant != null) {
				return false;
			}
		} else if (!encaissement_montant.equals(other.encaissement_montant)) {
			return false;
		}
		if (encaissement_p_id != other.encaissement_p_id) {
			return false;
		}
		if (facture_fk_id != other.facture_fk_id) {
			return false;
		}
		// The method name is compared as well as its id, so two rows with the same method id but
		// different names are unequal.
		if (modedepaiement_nom == null) {
			if (other.modedepaiement_nom != null) {
				return false;
			}
		} else if (!modedepaiement_nom.equals(other.modedepaiement_nom)) {
			return false;
		}
		if (modedepaiement_p_id != other.modedepaiement_p_id) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("view_encaissement [encaissement_p_id="); //$NON-NLS-1$
		builder.append(encaissement_p_id);
		builder.append(", encaissement_montant="); //$NON-NLS-1$
		builder.append(encaissement_montant);
		builder.append(", facture_fk_id="); //$NON-NLS-1$
		builder.append(facture_fk_id);
		builder.append(", modedepaiement_p_id="); //$NON-NLS-1$
		builder.append(modedepaiement_p_id);
		builder.append(", modedepaiement_nom="); //$NON-NLS-1$
		builder.append(modedepaiement_nom);
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

}
