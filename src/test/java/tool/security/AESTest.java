/*
 * Checks that AES.encrypt gives the same non-empty output for the same key and text, that this
 * output differs from the plain text, and that texts one character apart give different outputs.
 */
package tool.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AESTest {

	@Test
	public void memeTexteMemeResultat() throws Exception {
		String chiffre = AES.encrypt("CHANGE_ME_AES_KEY", "secret");
		// Two separate calls can only match if encrypt uses no random IV or salt.
		assertEquals(chiffre, AES.encrypt("CHANGE_ME_AES_KEY", "secret"));
		assertNotEquals("secret", chiffre);
		assertFalse(chiffre.isEmpty());
	}

	@Test
	public void deuxTextesDifferent() throws Exception {
		assertNotEquals(AES.encrypt("CHANGE_ME_AES_KEY", "secret"), AES.encrypt("CHANGE_ME_AES_KEY", "secrets"));
	}
}
