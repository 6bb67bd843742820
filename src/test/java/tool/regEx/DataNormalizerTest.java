/*
 * Pins DataNormalizer.normalize: null gives an empty string, letters lose their accents and become
 * upper case, and an invisible format character is removed.
 */
package tool.regEx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataNormalizerTest {

	@Test
	public void nullDonneVide() {
		assertEquals("", DataNormalizer.normalize(null));
	}

	@Test
	public void accentsFormatsEtCasse() {
		// The left-to-right mark is dropped while the hyphen is kept.
		assertEquals("ECOLE NOTRE-DAME", DataNormalizer.normalize("\u00c9cole\u200e notre-dame"));
		assertEquals("MONTREAL", DataNormalizer.normalize("Montr\u00e9al"));
	}

	@Test
	public void espacesPonctuationEtLignesGardes() {
		assertEquals(" ", DataNormalizer.normalize(" "));
		// Digits, signs, spaces and newlines stay as they are; only the letters change case.
		assertEquals("12.50$ (A);\nB%", DataNormalizer.normalize("12.50$ (a);\nb%"));
	}
}
