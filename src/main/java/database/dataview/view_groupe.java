/*
 * Extends the client view with the id and name of the client's group. It passes the eleven client
 * values to view_client and keeps the two group values itself. Its equals and hashCode add the
 * group fields to the parent's, so one client in two groups gives two unequal instances.
 */
package database.dataview;

/**
 * Décrit un client avec le groupe auquel il appartient (identifiant et nom du
 * groupe)
 */
public class view_groupe extends view_client {

	// Variables de la table "Groupe"
	private final int groupe_p_id;
	private final String groupe_nom;

	public view_groupe(final int client_p_id, final String client_nom, final String client_prenom,
			final String client_commentaire, final int adresse_p_id, final String adresse_no_rue_app,
			final String adresse_codepostal, final int ville_p_id, final String ville_nom, final String province,
			final String pays,

			// Groupe
			final int groupe_p_id, final String groupe_nom) {
		super(client_p_id, client_nom, client_prenom, client_commentaire, adresse_p_id, adresse_no_rue_app,
				adresse_codepostal, ville_p_id, ville_nom, province, pays);

		this.groupe_p_id = groupe_p_id;
		this.groupe_nom = groupe_nom;
	}

	public int getGroupe_p_id() {
		return groupe_p_id;
	}

	public String getGroupe_nom() {
		return groupe_nom;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the parent's hash over eleven fields, then folds in the group name and id
		// with multiplier 31.
		int result = super.hashCode();
		result = prime * result + (groupe_nom == null ? 0 : groupe_nom.hashCode());
		result = prime * result + groupe_p_id;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent check rejects null and any other class, so the cast below cannot fail.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final view_groupe other = (view_groupe) obj;
		if (groupe_nom == null) {
			if (other.groupe_nom != null) {
				return false;
			}
		} else if (!groupe_nom.equals(other.groupe_nom)) {
			return false;
		}
		if (groupe_p_id != other.groupe_p_id) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Shows only the two group values; client values come from the inherited getters.
		builder.append("view_groupe [groupe_p_id="); //$NON-NLS-1$
		builder.append(groupe_p_id);
		builder.append(", groupe_nom="); //$NON-NLS-1$
		builder.append(groupe_nom);
		builder.append("]"); //$NON-NLS-1$
		return builder.toString();
	}

}
