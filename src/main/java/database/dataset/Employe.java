/*
 * Holds an int id, three strings (two name parts and a comment) and a second int as a mutable,
 * serializable value object, and getNomTable returns the fixed string "employe". Each value has
 * its own getter and setter; the id accessors begin with a lowercase "employe". equals and
 * hashCode compare all five fields, treating two null strings as equal, so matching instances are
 * interchangeable as hash keys.
 */
package database.dataset;

import java.io.Serializable;

public class Employe implements Serializable{

	/**
	 * Fixed so that earlier serialized Employe objects still deserialize; changing it causes
	 * InvalidClassException on those streams.
	 */
	private static final long serialVersionUID = 3290418108843806907L;
	private int employe_p_id;
	private String employe_prenom;
	private String employe_nom;
	private String employe_commentaire;
	private int utilisateur_fk_id;
	/**
	 * Instance-level constant, serialized with every Employe and left out of equals and hashCode.
	 */
	private final String NOM_TABLE = "employe";
	/**
	 * @param employe_p_id
	 * @param employe_prenom
	 * @param employe_nom
	 * @param employe_commentaire
	 * @param utilisateur_fk_id
	 */
	public Employe(int employe_p_id, String employe_prenom, String employe_nom, String employe_commentaire,
			int utilisateur_fk_id) {
		// The constructor takes employe_prenom before employe_nom, the reverse of Client's order.
		// All three strings are adjacent, so a swapped call compiles silently.
		super();
		this.employe_p_id = employe_p_id;
		this.employe_prenom = employe_prenom;
		this.employe_nom = employe_nom;
		this.employe_commentaire = employe_commentaire;
		this.utilisateur_fk_id = utilisateur_fk_id;
	}
	/**
	 * @return the employe_p_id
	 */
	public int getemploye_p_id() {
		return employe_p_id;
	}
	/**
	 * @return the employe_prenom
	 */
	public String getEmploye_prenom() {
		return employe_prenom;
	}
	/**
	 * @return the employe_nom
	 */
	public String getEmploye_nom() {
		return employe_nom;
	}
	/**
	 * @return the employe_commentaire
	 */
	public String getEmploye_commentaire() {
		return employe_commentaire;
	}
	/**
	 * @return the utilisateur_fk_id
	 */
	public int getUtilisateur_fk_id() {
		return utilisateur_fk_id;
	}
	public String getNomTable(){
		return NOM_TABLE;
	}
	/**
	 * @param employe_p_id the employe_p_id to set
	 */
	public void setemploye_p_id(int employe_p_id) {
		this.employe_p_id = employe_p_id;
	}
	/**
	 * @param employe_prenom the employe_prenom to set
	 */
	public void setEmploye_prenom(String employe_prenom) {
		this.employe_prenom = employe_prenom;
	}
	/**
	 * @param employe_nom the employe_nom to set
	 */
	public void setEmploye_nom(String employe_nom) {
		this.employe_nom = employe_nom;
	}
	/**
	 * @param employe_commentaire the employe_commentaire to set
	 */
	public void setEmploye_commentaire(String employe_commentaire) {
		this.employe_commentaire = employe_commentaire;
	}
	/**
	 * @param utilisateur_fk_id the utilisateur_fk_id to set
	 */
	public void setUtilisateur_fk_id(int utilisateur_fk_id) {
		// The setters mutate hashed fields, so an Employe must not be changed while it sits in a
		// HashSet or serves as a HashMap key.
		this.utilisateur_fk_id = utilisateur_fk_id;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "employe [employe_p_id=" + employe_p_id + ", employe_prenom=" + employe_prenom + ", employe_nom="
				+ employe_nom + ", employe_commentaire=" + employe_commentaire + ", utilisateur_fk_id="
				+ utilisateur_fk_id + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields enter in alphabetical order, each after a multiply by 31. With all strings null
		// and both ints 0, the result is 31^5 = 28629151, and utilisateur_fk_id 3 raises it to
		// 28629154.
		result = prime * result + ((employe_commentaire == null) ? 0 : employe_commentaire.hashCode());
		result = prime * result + ((employe_nom == null) ? 0 : employe_nom.hashCode());
		result = prime * result + employe_p_id;
		result = prime * result + ((employe_prenom == null) ? 0 : employe_prenom.hashCode());
		result = prime * result + utilisateur_fk_id;
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof allows an instance of a subclass of Employe to equal a plain Employe holding
		// the same values.
		if (!(obj instanceof Employe))
			return false;
		Employe other = (Employe) obj;
		// Null-safe check repeated for each string: null matches only null, and an empty string
		// differs from null even though both add 0 to the hash.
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
		if (utilisateur_fk_id != other.utilisateur_fk_id)
			return false;
		return true;
	}
}
