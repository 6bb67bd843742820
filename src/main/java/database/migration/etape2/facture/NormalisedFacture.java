/*
 * Holds the outcome of tax normalisation: the invoices, and the distinct taxes that their tax
 * foreign keys refer to after duplicate rates have been merged.
 */
package database.migration.etape2.facture;

import database.dataset.Facture;
import database.dataset.Taxe;

import java.util.Set;

public class NormalisedFacture {
	
	private Set<Facture> factures;
	private Set<Taxe> taxes;
	
	public NormalisedFacture(Set<Facture> factures, Set<Taxe> taxes) {
		this.factures=factures;
		this.taxes=taxes;
	}

	public Set<Facture> getFactures() {
		return factures;
	}
	
	public Set<Taxe> getTaxes() {
		return taxes;
	}
	
	public static void main(String[] args) {
		
	}
}
