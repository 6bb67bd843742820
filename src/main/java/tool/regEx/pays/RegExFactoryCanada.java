/*
 * Holds the Canadian postal code and phone patterns, compiled once as statics and served through
 * one shared instance, with French help messages.
 */
package tool.regEx.pays;

import java.util.regex.Pattern;

import tool.regEx.RegExFactory;
import tool.regEx.RegExFactoryGeneral;

public class RegExFactoryCanada extends RegExFactoryGeneral implements RegExFactory {

	/**
	 * Protected, unlike its siblings, so the France and US factories can extend it.
	 */
	protected RegExFactoryCanada() {
	}
	

	private static RegExFactory singleton = new RegExFactoryCanada();

	public static RegExFactory getInstance() {
		return singleton;
	}
	
	/**
	 * Letter, digit, letter, optional space, digit, letter, digit, in any case: "K1A 0B1" and
	 * "k1a0b1" match, and the first letter is never D, F, I, O, Q, U, W or Z.
	 */
	private static Pattern codePostal = Pattern.compile("^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ]( )?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$", Pattern.CASE_INSENSITIVE);

	@Override
	public Pattern codePostal() {
		return codePostal;
	}
	
	/**
	 * Optional leading 1, then 3, 3 and 4 digits with any run of parentheses, dots, hyphens or
	 * spaces between, and an optional x, ex, xt or ext suffix with four digits: "1(888) 999-7777"
	 * matches.
	 */
	private static Pattern telephone = Pattern.compile("^1?[\\(\\)\\.\\- ]{0,}[0-9]{3}[\\(\\)\\.\\- ]{0,}[0-9]{3}[\\(\\)\\.\\- ]{0,}[0-9]{4}[\\(\\)\\.\\- ]{0,}(e?xt?[0-9]{4})?$");

	@Override
	public Pattern telephone() {
		return telephone;
	}

	@Override
	public String chaineCodePostal() {
		return "Le code postal doit \u00eatre sous les forme: A1A 1A1 | A1A1A1 | 11111 | 11111-2222";
	}

	@Override
	public String chaineTelephone() {
		return "Le numero de t\u00e9l\u00e9phone doit \u00eatre sous les forme: " + "1888-999-7777 | 1888.999.7777 | 1888 999 7777 | " + "1(888) 999-7777 | 1(888)999-7777 | 1(888)999.7777 | 1(888) 999.7777 | "
				+ "18889997777 | 8889997777";
	}

}
