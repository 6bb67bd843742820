/*
 * Supplies money, place-name and card-date patterns plus their French messages, compiled once in
 * static fields shared by all instances; subclasses supply postal code and telephone.
 */
package tool.regEx;

import java.util.regex.Pattern;

public abstract class RegExFactoryGeneral implements RegExFactory{

	/**
	 * Optional $ at either end, digits and spaces, then optionally a comma or dot with one or two
	 * digits: "$32 352,5" matches, and "2.0032" does not.
	 */
	private static Pattern argent = Pattern
			.compile("^\\$?[\\d ]+([,\\.]\\d{1,2})?\\$?$");

	public Pattern argent() {
		return argent;
	}

	private static Pattern villeProvince = Pattern
			.compile("^[a-zA-Z]([a-zA-Z \\-]+)?");

	public Pattern villeProvince() {
		return villeProvince;
	}

	private static Pattern dateCarteCredit = Pattern
			.compile("^(1[0-1-2]|0?[1-9])\\/\\d{4}$");

	public Pattern dateCarteCredit() {
		return dateCarteCredit;
	}

	public String chaineArgent() {
		return "Le montant doit être sous les forme: 10 | 10.0 | 10.00";
	}

	public String chaineVilleProvince() {
		return "La ville ou la province doit commencer par une lettre et doit être suivi par des lettres, tirets ou apostrophes";
	}

	public String chaineDateCarteCredit() {
		return "La date de carte de credit doit être sous les forme: 1/2013 | 12/2013";
	}
	
	
	
}
