/*
 * Reads every row of the source categorie table and turns each into a Categorie_article built from
 * its ID and its categorie text passed through DataNormalizer.normalize. The objects are gathered
 * in a HashSet, so rows that yield equal objects keep a single entry. Try-with-resources closes
 * the statement and result set before returning, while the connection stays open for the caller.
 */
package database.migration.etape0.categorie_article;

import database.dataset.Categorie_article;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import tool.regEx.DataNormalizer;

public class ReadCategorieStock {

	public static Set<Categorie_article> from(Connection connection)
			throws SQLException {

		System.out.println("import categorie article");

		Set<Categorie_article> categorie_articleLst = new HashSet<Categorie_article>();

		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT * FROM categorie")) {

		while (rs.next()) {
			// normalization
			int id = rs.getInt("ID");
			String description = DataNormalizer.normalize(rs
					.getString("categorie"));

			Categorie_article _categorie_article = new Categorie_article(id,
					description);

			categorie_articleLst.add(_categorie_article);
		}
		}
		return categorie_articleLst;

	}

	/**
	 * Connection settings come from auberge_import.xml in the working directory.
	 */
	public static void main(String... strings) throws FileNotFoundException,
			SQLException, IOException {

		// connection
		Connection connection = SqlFactory.connect(SqlFactory
				.loadProperties("auberge_import.xml"));

		for (Categorie_article a : ReadCategorieStock.from(connection))
			System.out.println(a.toString());

		System.out.println("bonne journée");
	}
}
