/*
 * Models a row of modedepaiement, an id with a name, as a serializable value whose hashCode and
 * equals depend on both fields.
 */
package database.dataset;

import java.io.Serializable;

public class Modedepaiement implements Serializable{
	private static final long serialVersionUID = 655742689692438912L;
	private int modedepaiement_p_id;
	private String modedepaiement_nom;
	
	/**
	 * Kept per instance; within this class, getNomTable and toString are its only readers.
	 */
	private final String NOM_TABLE = "modedepaiement";
	
	public Modedepaiement(int modedepaiement_p_id, String modedepaiement_nom){
		this.modedepaiement_p_id = modedepaiement_p_id;
		this.modedepaiement_nom = modedepaiement_nom;
	}
	
	public int getmodedepaiement_p_id(){return modedepaiement_p_id;}
	public String getModedepaiement_nom(){return modedepaiement_nom;}
	public String getNomTable(){return NOM_TABLE;}
	
	public void setmodedepaiement_p_id(int modedepaiement_p_id) {this.modedepaiement_p_id = modedepaiement_p_id;}
	public void setModedepaiement_nom(String modedepaiement_nom) {	this.modedepaiement_nom = modedepaiement_nom; }
	
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(NOM_TABLE).append(" [modedepaiement_p_id=").append(modedepaiement_p_id)
				.append(", modedepaiement_nom=").append(modedepaiement_nom)
				.append("]");		
		return builder.toString();
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The name comes first and the id second, with a null name counted as 0. For example, a
		// null name with id 3 gives 31 and then 964.
		result = prime * result + ((modedepaiement_nom == null) ? 0
				: modedepaiement_nom.hashCode());
		result = prime * result + modedepaiement_p_id;
		return result;
	}
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This instanceof test lets subclass instances through and stops other types before the
		// cast.
		if (!(obj instanceof Modedepaiement))
			return false;
		Modedepaiement other = (Modedepaiement) obj;
		if (modedepaiement_nom == null) {
			if (other.modedepaiement_nom != null)
				return false;
		} else if (!modedepaiement_nom.equals(other.modedepaiement_nom))
			return false;
		if (modedepaiement_p_id != other.modedepaiement_p_id)
			return false;
		return true;
	}
	
}
