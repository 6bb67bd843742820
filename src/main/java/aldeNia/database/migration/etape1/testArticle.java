/*
 * Checks that the article and category sets read by ReadStock and ReadCategorieStock cover every
 * ID in the source stock and categorie tables. It also checks that each article's category key is
 * nonzero and points at a loaded category. One connection and both sets are built once before any
 * test and are shared by all of them, so the tests only read them. The connection is closed after
 * the last test.
 */
package aldeNia.database.migration.etape1;

import database.dataset.Article;
import database.dataset.Categorie_article;
import database.migration.SqlFactory;
import database.migration.etape0.categorie_article.ReadCategorieStock;
import database.migration.etape1.article.ReadStock;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;

import junit.framework.Assert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class testArticle {
	private static Connection connection;
	private static Set<Article> articles;
	private static Set<Categorie_article> categories;
	
	@BeforeClass
	public static void connect() throws FileNotFoundException, SQLException, IOException
	{
		// Both sets below are read through this connection, so it must be opened first.
		connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		articles = ReadStock.from(connection);
		categories = ReadCategorieStock.from(connection);
	}
	@AfterClass
	public static void disconnect() throws SQLException
	{
		connection.close();
	}
	@Test
	public void testQueToutesLesCategorieSontLa() throws SQLException
	{
		Statement stm = connection.createStatement();
		try {
		// Each source ID must match some loaded category. The inner loop scans the whole set
		// without stopping early, so each row costs one full pass over the categories.
		ResultSet rs = stm.executeQuery("SELECT ID FROM categorie");
		while(rs.next())
		{
			boolean ok = false;
			for(Categorie_article c : categories)
				if(c.getcategorie_article_p_id()==rs.getInt("ID"))
					ok = true;
			Assert.assertTrue("missing categorie n " + rs.getInt("ID"), ok);
		}		
		} finally {
			stm.close();
		}
	}
	
	@Test
	public void testQueTousLesArticlesSontLa() throws SQLException
	{
		Statement stm = connection.createStatement();
		try {
		// Same check as for categories, run against the stock table and the article set.
		ResultSet rs = stm.executeQuery("SELECT ID FROM stock");
		while(rs.next())
		{
			boolean ok = false;
			for(Article c : articles)
				if(c.getarticle_p_id()==rs.getInt("ID"))
					ok = true;
			Assert.assertTrue("missing article n " + rs.getInt("ID"), ok);
		}
		} finally {
			stm.close();
		}
	}
	
	@Test
	public void testIntegriterReferentielEntreStockEtCategorie()
	{
		// Each article's category key must equal the primary key of some loaded category. A key of
		// 0 passes here if any category has ID 0, which is why the not-zero test below checks that
		// case separately.
		for(Article a : articles)
		{

			boolean ok = false;
			for(Categorie_article c : categories)
				if(a.getCategorie_fk_id()==c.getcategorie_article_p_id())
					ok=true;
			org.junit.Assert.assertTrue("echec integriter categorie n " + a.getCategorie_fk_id(), ok);
		}
	}
	@Test
	public void testNotZero_article_categorie_fk_id()
	{
		for(Article a : articles)
		{
			org.junit.Assert.assertFalse("echec not zero categorie n " + a.getCategorie_fk_id(), a.getCategorie_fk_id()==0);
		}
	}

}
