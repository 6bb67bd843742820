/*
 * Represents one row of groupe_utilisateur with just an id and a name, and carries the table name
 * as a per-instance constant. hashCode and equals combine the name and the id, so two objects with
 * the same pair act as the same key in hash-based collections.
 */
package database.dataset;

import java.io.Serializable;

public class Groupe_utilisateur implements Serializable {

	private static final long serialVersionUID = 7130030040606891918L;
	
	private int groupe_utilisateur_p_id;
	private String groupe_utilisateur_nom;

	private final String NOM_TABLE = "groupe_utilisateur";

	public Groupe_utilisateur(int groupe_utilisateur_p_id, String groupe_utilisateur_nom) {
		this.groupe_utilisateur_p_id = groupe_utilisateur_p_id;
		this.groupe_utilisateur_nom = groupe_utilisateur_nom;
	}
	
	public int getgroupe_utilisateur_p_id() {return groupe_utilisateur_p_id;}
	public String getGroupe_utilisateur_nom() {return groupe_utilisateur_nom;}
	public String getNomTable() {return NOM_TABLE;}
	
	public void setgroupe_utilisateur_p_id(int groupe_utilisateur_p_id) {this.groupe_utilisateur_p_id = groupe_utilisateur_p_id;}
	public void setGroupe_utilisateur_nom(String groupe_utilisateur_nom) {this.groupe_utilisateur_nom = groupe_utilisateur_nom;}
	
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(NOM_TABLE)
				.append(" [groupe_utilisateur_p_id=").append(groupe_utilisateur_p_id)
				.append(", groupe_utilisateur_nom=").append(groupe_utilisateur_nom)
				.append("]");
		return builder.toString();
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The name is hashed before the id, and a null name counts as 0. For example, a null name
		// with id 7 gives 31 and then 968.
		result = prime * result + 	((groupe_utilisateur_nom == null) ? 0 : groupe_utilisateur_nom.hashCode());
		result = prime * result + groupe_utilisateur_p_id;
		return result;
	}
	
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Rejects other types before the cast; because it uses instanceof, it also accepts
		// subclasses.
		if (!(obj instanceof Groupe_utilisateur))
			return false;
		Groupe_utilisateur other = (Groupe_utilisateur) obj;
		if (groupe_utilisateur_nom == null) {
			if (other.groupe_utilisateur_nom != null)
				return false;
		} else if (!groupe_utilisateur_nom.equals(other.groupe_utilisateur_nom))
			return false;
		if (groupe_utilisateur_p_id != other.groupe_utilisateur_p_id)
			return false;
		return true;
	}
	
}
