/*
 * Checks the regular expressions handed out by the per-country factory singletons against sample
 * strings, with one JUnit case per row. JUnit's Parameterized runner calls instancesToTest once,
 * then builds one TestRegexFactory per returned Object[] through the constructor and runs test on
 * it. Each row holds a compiled Pattern, a label used only in the failure message, the expected
 * outcome and the input string. Adding a case means adding a row with its values in that exact
 * order; no other code changes.
 */
package aldeNia.regEx;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import tool.regEx.pays.RegExFactoryAutre;
import tool.regEx.pays.RegExFactoryCanada;
import tool.regEx.pays.RegExFactoryFrance;
import tool.regEx.pays.RegExFactoryUS;

/**
 * The Parameterized runner is what feeds arguments to the constructor; the default runner needs a
 * public no-argument constructor and would reject this class.
 */
@RunWith(value = Parameterized.class)
public class TestRegexFactory {
	/**
	 * Label put in front of the input when an assertion fails, such as "canada CP" for the postal
	 * code rows.
	 */
	private String name;
	private Pattern pattern;
	/**
	 * Input string searched by the pattern.
	 */
	private String test;
	/**
	 * Expected result of the search: true for rows that must be found, false for rows that must be
	 * rejected.
	 */
	private boolean shouldpass;

	/**
	 * Parameter order is pattern, name, shouldpass, test, which differs from the field order; the
	 * runner passes each row's elements by position, so a row written in another order gives
	 * mismatched argument types and the runner cannot construct the test.
	 */
	public TestRegexFactory(Pattern pattern, String name, boolean shouldpass,
			String test) {
		this.name = name;
		this.test = test;
		this.pattern = pattern;
		this.shouldpass = shouldpass;
	}

	@Test
	public final void test() {
		// Uses find, not matches, so a row passes if the pattern hits anywhere in the input;
		// rejecting a longer string such as "2.0032" relies on anchors inside the pattern itself.
		// The message joins label and input, for example "argent:2.0032", so a failure names the
		// exact row.
		Assert.assertEquals(name + ":" + test, shouldpass, pattern.matcher(test)
				.find());
	}

	/**
	 * Called once by the runner before any test runs; every getInstance call here happens during
	 * that collection, so a factory that throws fails the whole class rather than one row.
	 */
	@Parameterized.Parameters
	public static Collection<Object[]> instancesToTest() {
		// Rows are grouped by factory and method: money amounts with and without a dollar sign on
		// either side, including the space-separated "180 000.00"; city or province names;
		// Canadian phone numbers with spaces, dashes, dots, brackets, a leading 1 and x or ext
		// extensions, while slashes and letters are rejected; Canadian postal codes with or
		// without the middle space, where "K8NSW6" fails because S sits where a digit belongs; US
		// ZIP codes, where nine digits need the hyphen; French phone numbers in five pairs; and
		// five-digit French postal codes including 97xxx ones. Every group except the city rows
		// ends with the plain word "bonjours", which must not match.
		return Arrays
				.asList(new Object[][] {

						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "2.00" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								false, "2.0032" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "2.0" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "32352.00" },

						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "2.00$" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								false, "2.0032$" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "2.0$" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "32352.00$" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "$2.00" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								false, "$2.0032" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "$2.0" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								true, "$32352.00" },
				
						{ RegExFactoryAutre.getInstance().argent(), "argent",
							true, "180 000.00" },
						{ RegExFactoryAutre.getInstance().argent(), "argent",
								false, "bonjours" },


						{ RegExFactoryAutre.getInstance().villeProvince(),
								"villeProvince", true, "Québec" },
						{ RegExFactoryAutre.getInstance().villeProvince(),
								"villeProvince", true, "Canada" },
						{ RegExFactoryAutre.getInstance().villeProvince(),
								"villeProvince", true, "USA" },
						{ RegExFactoryAutre.getInstance().villeProvince(),
								"villeProvince", true, "abitibi" },

						// canada phone
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "819 555 0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819)555 0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819) 555 0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "8195550153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "819-555-0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819)555-0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819) 555-0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819)-555-0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "(819)-555 0153" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "819 555 0153x2425" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "819 555 0153ext2425" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "819-555-0153ext2425" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", false, "213afa324aff" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "1-234-567-8901" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "1-234-567-8901 x1234" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "1-234-567-8901 ext1234" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "1 (234) 567-8901" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "1.234.567.8901" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", false, "1/234/567/8901" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", true, "12345678901" },
						{ RegExFactoryCanada.getInstance().telephone(),
								"canada phone", false, "bonjours" },

						// canada code postal
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", true, "H0H 0H0" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", true, "B3K 5X5" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", true, "K8N 5W6" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", true, "K8N5W6" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", false, "K8NSW6" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", false, "K8NW6" },
						{ RegExFactoryCanada.getInstance().codePostal(),
								"canada CP", false, "bonjours" },

						// US code postal
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								true, "55416" },
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								true, "12144-7050" },
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								true, "99577-0727" },
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								true, "99750-0077" },
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								false, "995770727" },
						{ RegExFactoryUS.getInstance().codePostal(), "us CP",
								false, "bonjours" },

						// France phone
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", true, "04 65 71 12 32" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", true, "04 94 77 88 99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", true, "04 94 77 88 99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", true, "04.94.77.88.99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", true, "04-94-77-88-99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", false, "3004-94-77-88-99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", false, "494 77 88 99" },
						{ RegExFactoryFrance.getInstance().telephone(),
								"france phone", false, "bonjours" },

						// France code postal
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "69008" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "75008" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "18000" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "23170" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "61400" },

						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "97100" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "97320" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", false, "973205" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", false, "497320" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", false, "973d20" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", true, "97439" },
						{ RegExFactoryFrance.getInstance().codePostal(),
								"france CP", false, "bonjours" }, });
	}

}
