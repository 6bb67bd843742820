/*
 * Reads every row of the legacy stock table into Article objects, passing the code and description
 * text through DataNormalizer and turning the integer tax and active columns into booleans. main
 * opens a connection from the import properties file, prints each article and lets
 * try-with-resources close the connection.
 */
package database.migration.etape1.article;

import database.dataset.Article;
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

public class ReadStock {

	/**
	 * Lit la liste de stock dans l'ancien sql.
	 * 
	 * @param connection
	 * @return
	 * @throws SQLException
	 */
	public static Set<Article> from(Connection connection) throws SQLException {
		System.out.println("import read stock");
		// A HashSet keeps articles that are equal under Article's equals and hashCode only once,
		// and it returns them in no set order.
		Set<Article> articleLst = new HashSet<>();

		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT * FROM stock")) {
		while (rs.next()) {
			int id = rs.getInt("ID");
			int categorie_id = rs.getInt("ID_categorie");
			String code = DataNormalizer.normalize(rs.getString("code"));
			String description = DataNormalizer.normalize(rs.getString("description"));
			// Any nonzero value counts as true, so 2 gives true; a SQL NULL is read by getInt as 0
			// and gives false.
			boolean taxable = rs.getInt("taxe") == 0 ? false : true;
			boolean actif = rs.getInt("actif") == 0 ? false : true;

			Article _article = new Article(id, code, description, taxable, categorie_id, actif);

			articleLst.add(_article);
		}
		}
		return articleLst;
	}

	
	/**
	 * Extrait le stock de l'ancien sql.
	 * 
	 * @param strings
	 * @throws FileNotFoundException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static void main(String... strings) throws FileNotFoundException, SQLException, IOException {
		try (Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"))) {

		for (Article a : from(connection)) {
			System.out.println(a.toString());
		}

		System.out.println("bonne journée");
		}

	}

}
