/*
 * Carries a read-only client record joined with its address and its city, province and country, as
 * eleven values passed once to the constructor. Every field is final and there are no setters, so
 * an instance and its hash never change after construction. view_facture and view_groupe extend
 * it: they pass the same eleven values through super, then add their own. Their equals and
 * hashCode start from the versions here, which compare and fold all eleven fields. Unlike the
 * dataset classes, it does not implement Serializable.
 */
package database.dataview;

/**
 * Décrit une vue de la table client avec les informations classique d'un client
 * (nom, prenom, adresse,...) ainsi que les informations liées à son adresse (la
 * province par exemple)
 */
public class view_client {

	// Variables de la table "Client"
	private final int client_p_id;
	private final String client_nom;
	private final String client_prenom;
	private final String client_commentaire;

	// Variables de la table "Adresse"
	private final int adresse_p_id;
	private final String adresse_no_rue_app;
	private final String adresse_codepostal;

	// Infos en plus
	// Variables de la table "Ville"
	private final int ville_p_id;
	private final String ville_nom;
	private final String province;
	private final String pays;

	/**
	 * Arguments are positional in three groups (client, address, city) in that order; same-typed
	 * strings sit side by side, so swapping the last-name and first-name arguments still compiles.
	 */
	public view_client(final int client_p_id, final String client_nom, final String client_prenom, final String client_commentaire,
			final int adresse_p_id, final String adresse_no_rue_app, final String adresse_codepostal,
			final int ville_p_id, final String ville_nom, final String province, final String pays) {
		this.client_p_id = client_p_id;
		this.client_nom = client_nom;
		this.client_prenom = client_prenom;
		this.client_commentaire = client_commentaire;

		this.adresse_p_id = adresse_p_id;
		this.adresse_no_rue_app = adresse_no_rue_app;
		this.adresse_codepostal = adresse_codepostal;

		this.ville_p_id = ville_p_id;
		this.ville_nom = ville_nom;
		this.province = province;
		this.pays = pays;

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

	public String getClient_commentaire() {
		return client_commentaire;
	}

	public int getAdresse_p_id() {
		return adresse_p_id;
	}

	public String getAdresse_no_rue_app() {
		return adresse_no_rue_app;
	}

	public String getAdresse_codepostal() {
		return adresse_codepostal;
	}

	public int getVille_p_id() {
		return ville_p_id;
	}

	public String getVille_nom() {
		return ville_nom;
	}

	public String getProvince() {
		return province;
	}

	public String getPays() {
		return pays;
	}

	/**
	 * Folds all eleven fields with multiplier 31, starting from 1, in wrapping int arithmetic; a
	 * null string contributes 0, so null and a string whose hash is 0 add the same amount.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (adresse_codepostal == null ? 0 : adresse_codepostal.hashCode());
		result = prime * result + (adresse_no_rue_app == null ? 0 : adresse_no_rue_app.hashCode());
		result = prime * result + adresse_p_id;
		result = prime * result + (client_commentaire == null ? 0 : client_commentaire.hashCode());
		result = prime * result + (client_nom == null ? 0 : client_nom.hashCode());
		result = prime * result + client_p_id;
		result = prime * result + (client_prenom == null ? 0 : client_prenom.hashCode());
		result = prime * result + (pays == null ? 0 : pays.hashCode());
		result = prime * result + (province == null ? 0 : province.hashCode());
		result = prime * result + (ville_nom == null ? 0 : ville_nom.hashCode());
		result = prime * result + ville_p_id;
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
		// Exact class match, so a view_client never equals a view_facture or view_groupe built
		// from the same client values; the subclasses rely on this check to reject other classes
		// before they cast.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final view_client other = (view_client) obj;
		// Each string field is compared the same way: two nulls match, null against non-null does
		// not, and otherwise String.equals decides, so differences in case or spacing count.
		if (adresse_codepostal == null) {
			if (other.adresse_codepostal != null) {
				return false;
			}
		} else if (!adresse_codepostal.equals(other.adresse_codepostal)) {
			return false;
		}
		if (adresse_no_rue_app == null) {
			if (other.adresse_no_rue_app != null) {
				return false;
			}
		} else if (!adresse_no_rue_app.equals(other.adresse_no_rue_app)) {
			return false;
		}
		if (adresse_p_id != other.adresse_p_id) {
			return false;
		}
		if (client_commentaire == null) {
			if (other.client_commentaire != null) {
				return false;
			}
		} else if (!client_commentaire.equals(other.client_commentaire)) {
			return false;
		}
		if (client_nom == null) {
			if (other.client_nom != null) {
				return false;
			}
		} else if (!client_nom.equals(other.client_nom)) {
			return false;
		}
		if (client_p_id != other.client_p_id) {
			return false;
		}
		if (client_prenom == null) {
			if (other.client_prenom != null) {
				return false;
			}
		} else if (!client_prenom.equals(other.client_prenom)) {
			return false;
		}
		if (pays == null) {
			if (other.pays != null) {
				return false;
			}
		} else if (!pays.equals(other.pays)) {
			return false;
		}
		if (province == null) {
			if (other.province != null) {
				return false;
			}
		} else if (!province.equals(other.province)) {
			return false;
		}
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
		return true;
	}

	/**
	 * Lists the eleven fields in constructor order; null strings appear as the text null.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("view_client [client_p_id="); //$NON-NLS-1$
		builder.append(client_p_id);
		builder.append(", client_nom="); //$NON-NLS-1$
		builder.append(client_nom);
		builder.append(", client_prenom="); //$NON-NLS-1$
		builder.append(client_prenom);
		builder.append(", client_commentaire="); //$NON-NLS-1$
		builder.append(client_commentaire);
		builder.append(", adresse_p_id="); //$NON-NLS-1$
		builder.append(adresse_p_id);
		builder.append(", adresse_no_rue_app="); //$NON-NLS-1$
		builder.append(adresse_no_rue_app);
		builder.append(", adresse_codepostal="); //$NON-NLS-1$
		builder.append(adresse_codepostal);
		builder.append(", ville_p_id="); //$NON-NLS-1$
		builder.append(ville_p_id);
		builder.append(", ville_nom="); //$NON-NLS-1$
		builder.append(ville_nom);
		builder.append(", province="); //$NON-NLS-1$
		builder.append(province);
		builder.append(", pays="); //$NON-NLS-1$
		builder.append(pays);
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

}
