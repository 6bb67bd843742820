/*
 * Holds one row of the groupe table, pairing a group id and a name with a client id. The
 * constructor sets all three fields, the setters replace them, and hashCode and equals are both
 * derived from all three.
 */
package database.dataset;

import java.io.Serializable;

public class Groupe implements Serializable{
	private static final long serialVersionUID = 6733284629015959396L;
	private int groupe_p_id;
	private int client_fk_id;
	private String groupe_nom;
	
	private final String NOM_TABLE = "groupe";
	
	public Groupe(int groupe_p_id, int client_fk_id, String groupe_nom){
		this.groupe_p_id = groupe_p_id;
		this.client_fk_id = client_fk_id;
		this.groupe_nom = groupe_nom;
	}
	
	public int getgroupe_p_id(){return groupe_p_id;}
	public int getClient_fk_id(){return client_fk_id;}
	public String getGroupe_nom(){return groupe_nom;}
	public String getNomTable(){return NOM_TABLE;}
	
	public void setgroupe_p_id(int groupe_p_id) {this.groupe_p_id = groupe_p_id;}
	public void setClient_fk_id(int client_fk_id) {this.client_fk_id = client_fk_id;}
	public void setGroupe_nom(String groupe_nom) {	this.groupe_nom = groupe_nom; }
	
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(NOM_TABLE).append(" [groupe_p_id=").append(groupe_p_id)
				.append(", client_fk_id=").append(client_fk_id)
				.append(", groupe_nom=").append(groupe_nom)
				.append("]");		
		return builder.toString();
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + client_fk_id;
		result = prime	* result	+ ((groupe_nom == null) ? 0	: groupe_nom.hashCode());
		result = prime * result + groupe_p_id;
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof admits subclasses, and an object of any other type is rejected here before
		// the cast below could throw.
		if (!(obj instanceof Groupe))
			return false;
		Groupe other = (Groupe) obj;
		if (client_fk_id != other.client_fk_id)
			return false;
		if (groupe_nom == null) {
			if (other.groupe_nom != null)
				return false;
		} else if (!groupe_nom.equals(other.groupe_nom))
			return false;
		if (groupe_p_id != other.groupe_p_id)
			return false;
		return true;
	}
	
}
