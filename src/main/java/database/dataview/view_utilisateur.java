/*
 * Holds one user account joined to its user group and its employee: account id, name, password
 * string and active flag, the group's id and name, and the employee's id, names and comment. A
 * ten-argument constructor stores each value in a final field, and the getters return them as
 * stored. equals and hashCode compare all ten fields, so two records for the same account still
 * differ if any joined group or employee column differs. toString prints all ten.
 */
package database.dataview;

/** utilisateurs */

public class view_utilisateur {

	private final int utilisateur_p_id;
	private final String utilisateur_nom;
	/**
	 * The password is kept as the exact String received. It takes part in the
	 * character-by-character comparison in equals, and it is also folded into hashCode and printed
	 * by toString.
	 */
	private final String utilisateur_motdepasse;
	/**
	 * This is a boxed Boolean, so an unknown state stays null. Callers unboxing it into a boolean
	 * get a NullPointerException on null.
	 */
	private final Boolean utilisateur_actif;
	
	private final int groupe_utilisateur_p_id;
	private final String groupe_utilisateur_nom;
	
	private final int employe_p_id;
	private final String employe_prenom;
	private final String employe_nom;
	private final String employe_commentaire;

	/**
	 * Parameter order matters because many neighbours share a type. utilisateur_nom and
	 * utilisateur_motdepasse are adjacent Strings, as are employe_prenom, employe_nom and
	 * employe_commentaire. Note that prenom comes before nom here, the reverse of the client_nom,
	 * client_prenom order used in view_reservation.
	 */
	public view_utilisateur(int utilisateur_p_id, String utilisateur_nom, String utilisateur_motdepasse,
			Boolean utilisateur_actif, int groupe_utilisateur_p_id, String groupe_utilisateur_nom, int employe_p_id,
			String employe_prenom, String employe_nom, String employe_commentaire) {
		super();
		this.utilisateur_p_id = utilisateur_p_id;
		this.utilisateur_nom = utilisateur_nom;
		this.utilisateur_motdepasse = utilisateur_motdepasse;
		this.utilisateur_actif = utilisateur_actif;
		this.groupe_utilisateur_p_id = groupe_utilisateur_p_id;
		this.groupe_utilisateur_nom = groupe_utilisateur_nom;
		this.employe_p_id = employe_p_id;
		this.employe_prenom = employe_prenom;
		this.employe_nom = employe_nom;
		this.employe_commentaire = employe_commentaire;
	}

	public int getUtilisateur_p_id() {
		return utilisateur_p_id;
	}

	public String getUtilisateur_nom() {
		return utilisateur_nom;
	}

	public String getUtilisateur_motdepasse() {
		return utilisateur_motdepasse;
	}

	public Boolean getUtilisateur_actif() {
		return utilisateur_actif;
	}

	public int getGroupe_utilisateur_p_id() {
		return groupe_utilisateur_p_id;
	}

	public String getGroupe_utilisateur_nom() {
		return groupe_utilisateur_nom;
	}

	public int getEmploye_p_id() {
		return employe_p_id;
	}

	public String getEmploye_prenom() {
		return employe_prenom;
	}

	public String getEmploye_nom() {
		return employe_nom;
	}

	public String getEmploye_commentaire() {
		return employe_commentaire;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in name order, starting with employe_commentaire, using multiplier 31
		// and wrapping overflow. If the set of fields compared in equals changes, it must change
		// here too, or equal records could hash differently.
		result = prime * result + ((employe_commentaire == null) ? 0 : employe_commentaire.hashCode());
		result = prime * result + ((employe_nom == null) ? 0 : employe_nom.hashCode());
		result = prime * result + employe_p_id;
		result = prime * result + ((employe_prenom == null) ? 0 : employe_prenom.hashCode());
		result = prime * result + ((groupe_utilisateur_nom == null) ? 0 : groupe_utilisateur_nom.hashCode());
		result = prime * result + groupe_utilisateur_p_id;
		result = prime * result + ((utilisateur_actif == null) ? 0 : utilisateur_actif.hashCode());
		result = prime * result + ((utilisateur_motdepasse == null) ? 0 : utilisateur_motdepasse.hashCode());
		result = prime * result + ((utilisateur_nom == null) ? 0 : utilisateur_nom.hashCode());
		result = prime * result + utilisateur_p_id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class comparison means a subclass instance never equals a plain
		// view_utilisateur, and it makes the cast on the next line valid.
		if (getClass() != obj.getClass())
			return false;
		view_utilisateur other = (view_utilisateur) obj;
		if (employe_commentaire == null) {
			if (other.employe_commentaire != null)
				return false;
		} else if (!employe_commentaire.equals(other.employe_commentaire))
			return false;
		if (employe_nom == null) {
			if (other.employe_nom != null)
				return false;
		} else if (!employe_nom.equals(other.employe_nom))
			return false;
		if (employe_p_id != other.employe_p_id)
			return false;
		if (employe_prenom == null) {
			if (other.employe_prenom != null)
				return false;
		} else if (!employe_prenom.equals(other.employe_prenom))
			return false;
		if (groupe_utilisateur_nom == null) {
			if (other.groupe_utilisateur_nom != null)
				return false;
		} else if (!groupe_utilisateur_nom.equals(other.groupe_utilisateur_nom))
			return false;
		if (groupe_utilisateur_p_id != other.groupe_utilisateur_p_id)
			return false;
		// Boolean.equals compares values, so two true flags match whether or not they are the same
		// object. A null flag matches only another null flag.
		if (utilisateur_actif == null) {
			if (other.utilisateur_actif != null)
				return false;
		} else if (!utilisateur_actif.equals(other.utilisateur_actif))
			return false;
		if (utilisateur_motdepasse == null) {
			if (other.utilisateur_motdepasse != null)
				return false;
		} else if (!utilisateur_motdepasse.equals(other.utilisateur_motdepasse))
			return false;
		if (utilisateur_nom == null) {
			if (other.utilisateur_nom != null)
				return false;
		} else if (!utilisateur_nom.equals(other.utilisateur_nom))
			return false;
		// The account id is compared last, so records that differ only in id still pass through
		// every String comparison before being rejected.
		if (utilisateur_p_id != other.utilisateur_p_id)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// The text follows constructor order, with employe_prenom before employe_nom. Every field
		// appears, including utilisateur_motdepasse, and null values show as the text null.
		return "view_utilisateur [utilisateur_p_id=" + utilisateur_p_id + ", utilisateur_nom=" + utilisateur_nom
				+ ", utilisateur_motdepasse=" + utilisateur_motdepasse + ", utilisateur_actif=" + utilisateur_actif
				+ ", groupe_utilisateur_p_id=" + groupe_utilisateur_p_id + ", groupe_utilisateur_nom="
				+ groupe_utilisateur_nom + ", employe_p_id=" + employe_p_id + ", employe_prenom=" + employe_prenom
				+ ", employe_nom=" + employe_nom + ", employe_commentaire=" + employe_commentaire + "]";
	}
	
	
}
