/*
 * Carries one row of the facture table: ids linking to a client, a fermeture and a taxe, a
 * free-text comment, the day and time as java.sql.Date and java.sql.Time, and a BigDecimal amount.
 * The constructor sets all eight fields and the accessors expose them. toString, hashCode and
 * equals each cover all eight fields, so a field added to one of these lists has to be added to
 * the others for equal objects to keep equal hashes. Equality also requires the exact same runtime
 * class.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;

public class Facture implements Serializable
{
	private static final long serialVersionUID = 304095885467853523L;

	private int facture_p_id; 
	private int client_fk_id; 
	private int fermeture_fk_id;
	private String facture_commentaire;
	private int taxe_fk_id;
	private Date facture_jour;
	private Time facture_heure;
	private BigDecimal facture_depense;
	
	/**
	 * A per-instance copy of the table name, returned by getNomTable and printed first by
	 * toString.
	 */
	private final String NOM_TABLE = "facture";
	
	public Facture(int facture_p_id, int client_fk_id,int fermeture_fk_id,
					String facture_commentaire,int taxe_fk_id, Date facture_jour,
							Time facture_heure,BigDecimal facture_depense)
	{
		this.facture_p_id = facture_p_id; 
		this.client_fk_id = client_fk_id; 
		this.fermeture_fk_id =  fermeture_fk_id;
		this.facture_commentaire = facture_commentaire;
		this.taxe_fk_id = taxe_fk_id;
		this.facture_jour = facture_jour;
		this.facture_heure = facture_heure;
		this.facture_depense = facture_depense;		
	}
	
	public int getFacture_p_id(){return facture_p_id;}
	public int getClient_fk_id(){return client_fk_id;}	
	public int getFermeture_fk_id(){return fermeture_fk_id;}
	public String getFacture_commentaire(){return facture_commentaire;}
	public int getTaxe_fk_id(){return taxe_fk_id;}
	public Date getFacture_jour(){return facture_jour;}
	public Time getFacture_heure(){return facture_heure;}	
	/**
	 * Reads facture_depense. This getter and its setter drop the facture_ prefix that the other
	 * accessors keep, so callers must use getDepense and setDepense.
	 */
	public BigDecimal getDepense(){return facture_depense;}
	public String getNomTable(){return NOM_TABLE;}
	
	public void setFacture_p_id(int facture_p_id) {this.facture_p_id = facture_p_id;}
	public void setClient_fk_id(int client_fk_id) {this.client_fk_id = client_fk_id;}		
	public void setFermeture_fk_id(int fermeture_fk_id) {this.fermeture_fk_id = fermeture_fk_id;}
	public void setFacture_commentaire(String facture_commentaire) {this.facture_commentaire = facture_commentaire;}
	public void setTaxe_fk_id(int taxe_fk_id) {this.taxe_fk_id = taxe_fk_id;}
	public void setFacture_jour(Date facture_jour) {this.facture_jour = facture_jour;}
	public void setFacture_heure(Time facture_heure) {this.facture_heure = facture_heure;}
	public void setDepense(BigDecimal facture_depense) {this.facture_depense = facture_depense;}
	
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append(NOM_TABLE).append(" [facture_p_id=").append(facture_p_id)
				.append(", client_fk_id=").append(client_fk_id)	
				.append(", fermeture_fk_id=").append(fermeture_fk_id)
				.append(", facture_commentaire=").append(facture_commentaire)
                .append(", taxe_fk_id=").append(taxe_fk_id)
                .append(", facture_jour=").append(facture_jour)
                .append(", facture_heure=").append(facture_heure)
                .append(", facture_depense=").append(facture_depense)
                .append("]");		
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// The fold runs in a fixed order: the client id, then the four object fields with null
		// counted as 0, then the three remaining ids. int arithmetic wraps on overflow, which is
		// expected for a hash and does not throw.
		final int prime = 31;
		int result = 1;
		result = prime	* result + client_fk_id;
		result = prime	* result	+ ((facture_depense == null) ? 0	: facture_depense.hashCode());
		result = prime	* result	+ ((facture_commentaire == null) ? 0: facture_commentaire.hashCode());
		result = prime	* result	+ ((facture_heure == null) ? 0 : facture_heure.hashCode());
		result = prime	* result+ ((facture_jour == null) ? 0 : facture_jour.hashCode());
		result = prime * result + facture_p_id;
		result = prime * result + fermeture_fk_id;
		result = prime * result + taxe_fk_id;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass, rather than using instanceof, means a Facture is never equal to an
		// instance of a subclass, even when all eight fields match.
		if (getClass() != obj.getClass())
			return false;
		Facture other = (Facture) obj;
		if (client_fk_id != other.client_fk_id)
			return false;
		// Each object field matches either null-to-null or through its own equals. java.sql.Date
		// and java.sql.Time compare their underlying millisecond values, so two days built from
		// different times of day differ.
		if (facture_depense == null) {
			if (other.facture_depense != null)
				return false;
		} else if (!facture_depense.equals(other.facture_depense))
			return false;
		if (facture_commentaire == null) {
			if (other.facture_commentaire != null)
				return false;
		} else if (!facture_commentaire.equals(other.facture_commentaire))
			return false;
		if (facture_heure == null) {
			if (other.facture_heure != null)
				return false;
		} else if (!facture_heure.equals(other.facture_heure))
			return false;
		if (facture_jour == null) {
			if (other.facture_jour != null)
				return false;
		} else if (!facture_jour.equals(other.facture_jour))
			return false;
		if (facture_p_id != other.facture_p_id)
			return false;
		if (fermeture_fk_id != other.fermeture_fk_id)
			return false;
		if (taxe_fk_id != other.taxe_fk_id)
			return false;
		return true;
	}
	
}
