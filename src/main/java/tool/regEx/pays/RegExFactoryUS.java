/*
 * Overrides the Canadian factory with US ZIP code and phone patterns, served through its own
 * shared instance.
 */
package tool.regEx.pays;

import java.util.regex.Pattern;

import tool.regEx.RegExFactory;

public class RegExFactoryUS extends RegExFactoryCanada implements RegExFactory {

	private RegExFactoryUS() {
	}
	

	private static RegExFactory singleton = new RegExFactoryUS();

	public static RegExFactory getInstance() {
		return singleton;
	}
	
	/**
	 * Accepts "12345" or "12345-6789" only.
	 */
	private static Pattern codePostal = Pattern.compile("^\\d{5}(-\\d{4})?$", Pattern.CASE_INSENSITIVE);

	@Override
	public Pattern codePostal() {
		return codePostal;
	}
	
	/**
	 * Area code bare or in parentheses, it and the exchange both starting with 2-9, at most one
	 * separator between groups: "(212) 555-1234" and "2125551234" match, but a leading 1 does not.
	 */
	private static Pattern telephone = Pattern.compile("^(?:\\([2-9]\\d{2}\\)\\ ?|[2-9]\\d{2}(?:\\-?|\\ ?))[2-9]\\d{2}[- ]?\\d{4}$");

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
		return "Le numero de t\u00e9l\u00e9phone doit \u00eatre sous les forme: " + "1888-999-7777 | 1888.999.7777 | 1888 999 7777 | " + "1(888) 999-7777 | 1(888)999-7777 | 1(888)999.7777 | 1(888) 999.7777 | "
				+ "18889997777 | 8889997777";
	}

}
