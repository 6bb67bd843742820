/*
 * JDBC data access for the article table, mapped to Article objects. One shared Statement runs the
 * concatenated queries, and create, update and readAllLike each use their own PreparedStatement.
 * The taxable and actif flags are stored as the strings V and F: writes map true to V and false to
 * F, and reads treat only V as true, so any other stored value reads as false. Ids come from
 * getNewSequenceId and must be set in the Article before create.
 */
package database.crud;

import database.Crud;
import database.dataset.Article;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

// new ids are provided by the database function get_next_sequence_id
public class ArticleCrud implements Crud<Article> {
	
	private Connection connection;
	/**
	 * Shared by readById, readAll, destroy, getNewSequenceId and readByFk_categorie. A new query
	 * on it closes the previous ResultSet, so each method reads its rows before returning.
	 */
	private Statement statement;

	public ArticleCrud(Connection connection) throws SQLException {
		this.connection = connection;
		this.statement = this.connection.createStatement();
	}

	/**
	 * Returns the id already carried by the Article; the database does not produce it.
	 */
	public int create(Article article) throws SQLException {
		String query = new StringBuilder().append("INSERT INTO article (article_p_id,article_code,article_description,article_taxable,article_actif,categorie_fk_id)")
										  .append("VALUES(?, ?, ?, ?, ?, ?)")
										  .toString();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setInt(1, article.getarticle_p_id());
			ps.setString(2, article.getArticle_code());
			ps.setString(3, article.getArticle_description());
			ps.setString(4, article.isArticle_taxable() ? "V" : "F");
			ps.setString(5, article.isArticle_actif() ? "V" : "F");
			ps.setInt(6, article.getCategorie_fk_id());
			ps.execute();
		}
		
		return article.getarticle_p_id();
	}

	public Article readById(int id) throws SQLException {
		String query = new StringBuilder().append("SELECT * FROM article WHERE article_p_id='")
										   .append(id)
										   .append("'")
										   .toString();
		
		ResultSet rs = statement.executeQuery(query);
		
		rs.next();
		// Expects a row for this id; with none, rs.next() is false and the column reads throw
		// SQLException. The constructor takes categorie_fk_id before actif.
		Article article = new Article(rs.getInt("article_p_id"), rs.getString("article_code"), rs.getString("article_description"), rs.getString("article_taxable").equals("V"), rs.getInt("categorie_fk_id"), rs.getString("article_actif").equals("V"));
		
		return article;
	}

	public List<Article> readAll() throws SQLException {
		List<Article> lstArticle = new ArrayList<>();
		// Returns at most 100 rows; without ORDER BY, their choice and order are left to the
		// database.
		String query = "SELECT * FROM article LIMIT 0, 100";
		Article tmp;
		ResultSet rs = statement.executeQuery(query);
		
		while (rs.next()) {
			tmp = new Article(rs.getInt("article_p_id"), rs.getString("article_code"), rs.getString("article_description"), rs.getString("article_taxable").equals("V"), rs.getInt("categorie_fk_id"), rs.getString("article_actif").equals("V"));
			lstArticle.add(tmp);
		}
		
		return lstArticle;
	}

	/**
	 * Writes every column except the id, which selects the row. Returns true whenever no exception
	 * is thrown, whatever the number of rows changed.
	 */
	public boolean update(Article article) throws SQLException {
		String query = new StringBuilder().append("UPDATE article SET article_code=?, ")
										   .append("article_description=?, ")
										   .append("article_taxable=?, ")
										   .append("categorie_fk_id=?, ")
										   .append("article_actif=? ")
										   .append("WHERE article_p_id=?")
										   .toString();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setString(1, article.getArticle_code());
			ps.setString(2, article.getArticle_description());
			ps.setString(3, article.isArticle_taxable() ? "V" : "F");
			ps.setInt(4, article.getCategorie_fk_id());
			ps.setString(5, article.isArticle_actif() ? "V" : "F");
			ps.setInt(6, article.getarticle_p_id());
			ps.execute();
		}
		
		return true;
	}

	public boolean destroy(Article article) throws SQLException {
		String query = new StringBuilder().append("DELETE FROM article WHERE article_p_id='")
										   .append(article.getarticle_p_id())
										   .append("'")
										   .toString();
		
		statement.execute(query);
				
		return true;
	}

	/**
	 * Returns the next article id given by the database function, read from column 1 of the single
	 * result row.
	 */
	public int getNewSequenceId() throws SQLException {
		ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('article')");
		
		rsid.next();
		
		return rsid.getInt(1);
	}

	/**
	 * Returns every article of the category, with no row cap; an unknown category id gives an
	 * empty list.
	 */
	public List<Article> readByFk_categorie(int id) throws SQLException {
		String query = new StringBuilder().append("SELECT * FROM article WHERE categorie_fk_id='")
								   .append(id)
								   .append("'")
								   .toString();
		Article tmp;
		List<Article> lst = new ArrayList<>();
		ResultSet rs = statement.executeQuery(query);
		
		while (rs.next()) {
			tmp = new Article(rs.getInt("article_p_id"), rs.getString("article_code"), rs.getString("article_description"), rs.getString("article_taxable").equals("V"), rs.getInt("categorie_fk_id"), rs.getString("article_actif").equals("V"));
			lst.add(tmp);
		}
		
		return lst;
	}
	
	// an empty taxable or actif value matches any value
	public List<Article> readAllLike(String code, String description, String taxable, String actif, String categorie) throws SQLException {
		// The join keeps only articles whose category row exists, so the categorie filter matches
		// on the category description rather than its id.
		String query = new StringBuilder().append("SELECT * FROM article, categorie_article WHERE article_code LIKE ? AND ")
										   .append("article_description LIKE ? AND ")
										   .append("article_taxable LIKE ? AND ")
										   .append("article_actif LIKE ? AND ")
										   .append("categorie_article_description LIKE ? AND ")
										   .append("categorie_fk_id=categorie_article_p_id")
										   .append(" LIMIT 0, 100")
										   .toString();
		Article tmp;
		List<Article> lst = new ArrayList<>();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setString(1, "%" + code + "%");
			ps.setString(2, "%" + description + "%");
			// Unlike the text filters, taxable and actif get no % around them, so V matches only V
			// rows. Both must be non-null, because equals is called on them.
			ps.setString(3, !taxable.equals("") ? taxable : "%%");
			ps.setString(4, !actif.equals("") ? actif : "%%");
			ps.setString(5, "%" + categorie + "%");
			ResultSet rs = ps.executeQuery();
			
			while (rs.next()) {
				tmp = new Article(rs.getInt("article_p_id"), rs.getString("article_code"), rs.getString("article_description"), rs.getString("article_taxable").equals("V"), rs.getInt("categorie_fk_id"), rs.getString("article_actif").equals("V"));
				lst.add(tmp);
			}
		}
		
		return lst;
	}

}
