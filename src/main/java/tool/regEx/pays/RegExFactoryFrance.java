/*
 * Overrides the Canadian factory with French postal code and phone patterns behind its own shared
 * instance; both help messages end at the colon.
 */
package tool.regEx.pays;

import java.util.regex.Pattern;

import tool.regEx.RegExFactory;

public class RegExFactoryFrance extends RegExFactoryCanada implements RegExFactory {

	private RegExFactoryFrance() {
	}
	

	private static RegExFactory singleton = new RegExFactoryFrance();

	public static RegExFactory getInstance() {
		return singleton;
	}
	
	/**
	 * Optional F- prefix, then 2A, 2B or two digits, then three digits: "75001" and "F-2A004"
	 * match.
	 */
	private static Pattern codePostal = Pattern.compile("^(F-)?((2[A|B])|[0-9]{2})[0-9]{3}$", Pattern.CASE_INSENSITIVE);

	@Override
	public Pattern codePostal() {
		return codePostal;
	}
	
	/**
	 * 0 or +33/0033 with an optional separator, a digit 1-9, then four digit pairs, each
	 * optionally after a space, hyphen or dot: "01 23 45 67 89" matches.
	 */
	private static Pattern telephone = Pattern.compile("^((\\+|00)33(\\s|\\-|\\.)?|0)[1-9]((\\s|\\-|\\.)?\\d{2}){4}$");

	@Override
	public Pattern telephone() {
		return telephone;
	}

	@Override
	public String chaineCodePostal() {
		return "Le code postal doit \u00eatre sous les forme: ";
	}

	@Override
	public String chaineTelephone() {
		return "Le numero de t\u00e9l\u00e9phone doit \u00eatre sous les forme: ";
	}

}
