package database.migration;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class CSV_to_SQL_insertTest {

	/**
	 * Le petit CSV de chambres au format de l'ancienne base (ISO-8859-1, ';', valeurs entre
	 * guillemets, NULL) devient les INSERT de inserts_chambre.txt dans le dossier de travail.
	 */
	@Test
	public void convertitLeCsvDesChambres() throws Exception {
		File sortie = new File("inserts_chambre.txt");
		try {
			CSV_to_SQL_insert.main(new String[] { "stubs/ancienne_base/chambres.csv", "chambre" });
			Assert.assertEquals(Arrays.asList(
					"INSERT INTO chambre VALUES(\"301\", \"3\", \"2 LITS DOUBLES\", \"1\", \"VUE SUR LE LAC\", \"0\", \"\");",
					"INSERT INTO chambre VALUES(\"302\", \"3\", \"1 LIT QUEEN\", \"0\", \"PRES DE L'ASCENSEUR\", \"1\", \"2012-11-05\");"),
					Files.readAllLines(sortie.toPath()));
		} finally {
			sortie.delete();
		}
	}

	/**
	 * Un point-virgule dans une valeur entre guillemets reste dans la valeur ; des guillemets
	 * doublés en valent un, échappé dans l'INSERT, et "" est une valeur vide.
	 */
	@Test
	public void garderLesValeursEntreGuillemets() throws Exception {
		File csv = File.createTempFile("chambres", ".csv");
		File sortie = new File("inserts_chambre.txt");
		try {
			Files.write(csv.toPath(), ("303;\"303\";\"Chambre 303\";\"2 lits; 1 divan\";\"AVANT\";\"Vue\";0;NULL\n"
					+ "304;\"304\";\"Chambre 304\";\"2 lits \"\"king\"\"\";\"AVANT\";\"Vue\";0;\"\"\n").getBytes("ISO-8859-1"));
			CSV_to_SQL_insert.main(new String[] { csv.getPath(), "chambre" });
			Assert.assertEquals(Arrays.asList(
					"INSERT INTO chambre VALUES(\"303\", \"3\", \"2 LITS; 1 DIVAN\", \"1\", \"VUE\", \"0\", \"\");",
					"INSERT INTO chambre VALUES(\"304\", \"3\", \"2 LITS \\\"KING\\\"\", \"1\", \"VUE\", \"0\", \"\");"),
					Files.readAllLines(sortie.toPath()));
		} finally {
			csv.delete();
			sortie.delete();
		}
	}
}
