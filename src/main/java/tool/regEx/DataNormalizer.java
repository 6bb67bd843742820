package tool.regEx;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Met le texte sous la forme que la base de données garde : en majuscules, sans accents
 * (composants) ni caractères de direction ou de format. Les espaces, chiffres, ponctuation et
 * sauts de ligne restent.
 */
public final class DataNormalizer {

	private static Pattern composantsEtFormats = Pattern.compile("[\\p{M}\\p{Cf}]");

	/**
	 * @param texte le texte à normaliser, null accepté
	 * @return le texte normalisé, "" pour null, jamais null
	 */
	public static String normalize(String texte) {
		if (texte == null)
			return "";
		String decompose = Normalizer.normalize(texte, Normalizer.Form.NFD);
		return composantsEtFormats.matcher(decompose).replaceAll("").toUpperCase();
	}
}
