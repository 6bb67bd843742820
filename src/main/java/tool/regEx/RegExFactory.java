/*
 * Each input kind has a compiled Pattern for checking values and a chaine method returning a
 * matching text.
 */
package tool.regEx;

import java.util.regex.Pattern;

public interface RegExFactory {

	Pattern codePostal();

	Pattern argent();

	Pattern villeProvince();

	Pattern telephone();

	Pattern dateCarteCredit();
	

	String chaineCodePostal();

	String chaineArgent();

	String chaineVilleProvince();

	String chaineTelephone();

	String chaineDateCarteCredit();

}
