/*
 * Holds one row of the ville table: an id, a name, a province and a country, set together by the
 * constructor and replaceable through setters. equals and hashCode use the same four fields, and
 * each string may be null on either side; the table name is left out of both. Changing a field
 * after the object is placed in a hash-based collection changes its hash.
 */
package database.dataset;

import java.io.Serializable;

public class Ville implements Serializable {

	private static final long serialVersionUID = 198992883158049395L;

	// Variable propre à la table Ville
	private int ville_p_id;
	private String ville_nom;
	private String ville_province;
	private String ville_pays;
	/**
	 * Read through getNomTable; it plays no part in equals, hashCode or toString.
	 */
	private String NOM_TABLE = "ville"; //$NON-NLS-1$

	public Ville(final int ville_p_id, final String ville_nom, final String ville_province, final String ville_pays) {
		this.ville_p_id = ville_p_id;
		this.ville_nom = ville_nom;
		this.ville_province = ville_province;
		this.ville_pays = ville_pays;
	}

	public int getville_p_id() {
		return ville_p_id;
	}

	public String getVille_nom() {
		return ville_nom;
	}

	public String getVille_province() {
		return ville_province;
	}

	public String getVille_pays() {
		return ville_pays;
	}

	public String getNomTable() {
		return NOM_TABLE;
	}

	public void setville_p_id(final int ville_p_id) {
		this.ville_p_id = ville_p_id;
	}

	public void setVille_nom(final String ville_nom) {
		this.ville_nom = ville_nom;
	}

	public void setVille_province(final String ville_province) {
		this.ville_province = ville_province;
	}

	public void setVille_pays(final String ville_pays) {
		this.ville_pays = ville_pays;
	}



	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ville [ville_p_id="); //$NON-NLS-1$
		builder.append(ville_p_id);
		builder.append(", ville_nom="); //$NON-NLS-1$
		builder.append(ville_nom);
		builder.append(", ville_province="); //$NON-NLS-1$
		builder.append(ville_province);
		builder.append(", ville_pays="); //$NON-NLS-1$
		builder.append(ville_pays);
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in the order name, id, country, province; reordering them changes
		// every hash value but not equality.
		result = prime * result + (ville_nom == null ? 0 : ville_nom.hashCode());
		result = prime * result + ville_p_id;
		result = prime * result + (ville_pays == null ? 0 : ville_pays.hashCode());
		result = prime * result + (ville_province == null ? 0 : ville_province.hashCode());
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
		// Uses instanceof rather than a class match, so an object of any subclass with the same
		// four values counts as equal; a null obj has already been rejected above.
		if (!(obj instanceof Ville)) {
			return false;
		}
		final Ville other = (Ville) obj;
		if (ville_nom == null) {
			if (other.ville_nom != null) {
				return false;
			}
		} else if (!ville_nom.equals(other.ville_nom)) {
			return false;
		}
		if (ville_p_id != other.ville_p_id) {
			return false;
		}
		if (ville_pays == null) {
			if (other.ville_pays != null) {
				return false;
			}
		} else if (!ville_pays.equals(other.ville_pays)) {
			return false;
		}
		if (ville_province == null) {
			if (other.ville_province != null) {
				return false;
			}
		} else if (!ville_province.equals(other.ville_province)) {
			return false;
		}
		return true;
	}



}
