/*
 * Represents one row of the fermeture table: its id, a day as java.sql.Date, ids pointing to an
 * employe and a depot, and a comment. Values enter through the constructor or the setters and are
 * read back through the getters. hashCode and equals use all five fields, so two closures with the
 * same data but different ids are distinct. Equality demands the identical runtime class.
 */
package database.dataset;

import java.io.Serializable;
import java.sql.Date;

public class Fermeture implements Serializable 
{
	private static final long serialVersionUID = 5649180725012831075L;

	private int fermeture_p_id;
	private Date fermeture_jour;
	private int employe_fk_id;
	private int depot_fk_id;
	private String fermeture_commentaire;
	
	private final String NOM_TABLE = "fermeture";
	
	public Fermeture(int fermeture_p_id, Date fermeture_jour,int employe_fk_id, 
							int depot_fk_id, String fermeture_commentaire)
	{
		// The assignment order differs from the parameter order, but each parameter reaches the
		// field of the same name, so nothing depends on this order.
		this.fermeture_p_id = fermeture_p_id;
		this.fermeture_jour = fermeture_jour;
		this.fermeture_commentaire = fermeture_commentaire;
		this.employe_fk_id = employe_fk_id;
		this.depot_fk_id = depot_fk_id;	
	}
	
	public int getfermeture_p_id(){return fermeture_p_id;}
	public Date getFermeture_jour(){return fermeture_jour;}	
	public String getFermeture_commentaire(){return fermeture_commentaire;}
	public int getemploye_fk_id(){return employe_fk_id;}
	public int getdepot_fk_id(){return depot_fk_id;}
	public String getNomTable(){return NOM_TABLE;}
	
	public void setfermeture_p_id(int fermeture_p_id) {this.fermeture_p_id = fermeture_p_id;}
	public void setFermeture_jour(Date fermeture_jour) {this.fermeture_jour = fermeture_jour;}		
	public void setFermeture_commentaire(String fermeture_commentaire) {this.fermeture_commentaire = fermeture_commentaire;}
	public void setemploye_fk_id(int employe_fk_id) {this.employe_fk_id = employe_fk_id;}
	public void setdepot_fk_id(int depot_fk_id) {this.depot_fk_id = depot_fk_id;}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The order is depot, employe, comment, day, then id, and equals checks the same five
		// fields. Example: with zero ids and a null comment and day, the steps give 31, 961,
		// 29791, 923521 and finally 28629151.
		result = prime * result + depot_fk_id;
		result = prime * result + employe_fk_id;
		result = prime	* result	+ ((fermeture_commentaire == null) ? 0	: fermeture_commentaire.hashCode());
		result = prime	* result+ ((fermeture_jour == null) ? 0 : fermeture_jour.hashCode());
		result = prime * result + fermeture_p_id;
		return result;
	}
	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		// Prints the comment before the employe and depot ids, which is a different order from the
		// constructor's parameters.
		builder.append(NOM_TABLE).append(" [fermeture_p_id=").append(fermeture_p_id)
				.append(", fermeture_jour=").append(fermeture_jour)	
				.append(", fermeture_commentaire=").append(fermeture_commentaire)
                .append(", employe_fk_id=").append(employe_fk_id)
                .append(", depot_fk_id=").append(depot_fk_id)
                .append("]");		
		return builder.toString();
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fermeture other = (Fermeture) obj;
		if (depot_fk_id != other.depot_fk_id)
			return false;
		if (employe_fk_id != other.employe_fk_id)
			return false;
		if (fermeture_commentaire == null) {
			if (other.fermeture_commentaire != null)
				return false;
		} else if (!fermeture_commentaire.equals(other.fermeture_commentaire))
			return false;
		if (fermeture_jour == null) {
			if (other.fermeture_jour != null)
				return false;
		} else if (!fermeture_jour.equals(other.fermeture_jour))
			return false;
		if (fermeture_p_id != other.fermeture_p_id)
			return false;
		return true;
	}
	
}
