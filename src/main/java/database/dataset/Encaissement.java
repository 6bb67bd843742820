/*
 * Holds one row of the encaissement table as a serializable value object. The constructor fills
 * four fields, and plain getters and setters read and replace them. toString, hashCode and equals
 * all work over those same four fields, so equal objects share a hash. The amount is kept as a
 * BigDecimal, which makes equality sensitive to the number's scale.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;

public class Encaissement implements Serializable
{
	private static final long serialVersionUID = 1014347761912789918L;
	private int encaissement_p_id;
	private int facture_fk_id; 
	private int modedepaiement_fk_id;
	private BigDecimal encaissement_montant;
	
	/**
	 * This is an instance field, so it is written out with each serialized object; getNomTable
	 * returns it and toString puts it first.
	 */
	private final String NOM_TABLE = "encaissement";
	
	public Encaissement(int encaissement_p_id, int facture_fk_id,int modedepaiement_fk_id,
							BigDecimal encaissement_montant)
	{
		this.encaissement_p_id = encaissement_p_id;
		this.facture_fk_id = facture_fk_id;
		this.modedepaiement_fk_id = modedepaiement_fk_id;		
		this.encaissement_montant = encaissement_montant;
		
	}
	
	public int getencaissement_p_id(){return encaissement_p_id;}
	public int getFacture_fk_id(){return facture_fk_id;}	
	public int getModedepaiement_fk_id(){return modedepaiement_fk_id;}
	public BigDecimal getEncaissement_montant(){return encaissement_montant;}
	
	public String getNomTable(){return NOM_TABLE;}
	
	public void setencaissement_p_id(int encaissement_p_id) {this.encaissement_p_id = encaissement_p_id;}
	public void setFacture_fk_id(int facture_fk_id) {this.facture_fk_id = facture_fk_id;}		
	public void setModedepaiement_fk_id(int modedepaiement_fk_id) {this.modedepaiement_fk_id = modedepaiement_fk_id;}
	public void setEncaissement_montant(BigDecimal encaissement_montant) {	this.encaissement_montant = encaissement_montant; }
		
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(NOM_TABLE).append(" [encaissement_p_id=").append(encaissement_p_id)
				.append(", facture_fk_id=").append(facture_fk_id)	
				.append(", modedepaiement_fk_id=").append(modedepaiement_fk_id)
				.append(", encaissement_montant=").append(encaissement_montant)				
				.append("]");		
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null amount adds 0, so hashing does not throw. Each id is then folded in as result
		// times 31 plus the id.
		result = prime	* result + ((encaissement_montant == null) ? 0 : encaissement_montant.hashCode());
		result = prime * result + encaissement_p_id;
		result = prime * result + facture_fk_id;
		result = prime * result + modedepaiement_fk_id;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an instanceof test, so an instance of a subclass can compare equal to an
		// Encaissement when the four fields match.
		if (!(obj instanceof Encaissement))
			return false;
		Encaissement other = (Encaissement) obj;
		// BigDecimal.equals also compares scale, so amounts 10.0 and 10.00 leave two otherwise
		// identical objects unequal. This stays consistent with hashCode, since
		// BigDecimal.hashCode differs between those scales too.
		if (encaissement_montant == null) {
			if (other.encaissement_montant != null)
				return false;
		} else if (!encaissement_montant.equals(other.encaissement_montant))
			return false;
		if (encaissement_p_id != other.encaissement_p_id)
			return false;
		if (facture_fk_id != other.facture_fk_id)
			return false;
		if (modedepaiement_fk_id != other.modedepaiement_fk_id)
			return false;
		return true;
	}
	
}
