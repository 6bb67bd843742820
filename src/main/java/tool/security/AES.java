package tool.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Chiffrement AES des mots de passe. Sans vecteur aléatoire, le même texte et la même clé donnent
 * toujours le même résultat, ce que la connexion compare avec la valeur gardée.
 */
public final class AES {

	/**
	 * @param cle la clé, de toute longueur : les 16 premiers octets de son SHA-256 servent de clé
	 *            AES
	 * @param texte le texte à chiffrer
	 * @return le texte chiffré en Base64
	 */
	public static String encrypt(String cle, String texte) throws Exception {
		byte[] octetsCle = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(cle.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(octetsCle, "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(texte.getBytes(StandardCharsets.UTF_8)));
	}
}
