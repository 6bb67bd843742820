/*
 * Serves one shared validator whose postal code and phone patterns both compile the empty regex
 * and whose help messages are empty strings.
 */
package tool.regEx.pays;

import java.util.regex.Pattern;

import tool.regEx.RegExFactory;
import tool.regEx.RegExFactoryGeneral;

public class RegExFactoryAutre extends RegExFactoryGeneral implements RegExFactory {

	private RegExFactoryAutre() {
	}
	

	private static RegExFactory singleton = new RegExFactoryAutre();

	public static RegExFactory getInstance() {
		return singleton;
	}
	
	/**
	 * An empty pattern fully matches only empty input, though find() succeeds on any text.
	 */
	private static Pattern sansValidation = Pattern.compile("");
	@Override
	public Pattern codePostal() {
		return sansValidation;
	}
	@Override
	public Pattern telephone() {
		return sansValidation;
	}

	@Override
	public String chaineCodePostal() {
		return "";
	}

	@Override
	public String chaineTelephone() {
		return "";
	}

}
