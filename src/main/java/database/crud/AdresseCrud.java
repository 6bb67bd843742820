/*
 * JDBC data access for the adresse table, mapped to Adresse objects. One Statement, created in the
 * constructor from the given Connection, runs the concatenated queries, while create, update and
 * readAllLike each use their own PreparedStatement. Inserts do not generate ids: a caller gets one
 * from getNewSequenceId and puts it in the Adresse before create. readAllLike queries adresse
 * together with ville, so a search can filter on city, province and country names.
 */
package database.crud;

import database.Crud;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import tool.regEx.Adresse;

// new ids are provided by the database function get_next_sequence_id
public class AdresseCrud implements Crud<Adresse> {
	
	private Connection connection;
	/**
	 * A new query on this shared Statement closes the ResultSet it returned before, so each method
	 * reads all its rows before returning.
	 */
	private Statement statement;
	
	public AdresseCrud(Connection connection) throws SQLException {
		this.connection = connection;
		this.statement = this.connection.createStatement();
	}
	
	/**
	 * Inserts with the id already in the Adresse and returns that same id, not one produced by the
	 * database.
	 */
	public int create(Adresse adresse) throws SQLException {
		String query = new StringBuilder().append("INSERT INTO adresse ( `adresse_p_id` , `adresse_no_rue_app` , `adresse_codepostal` , `ville_fk_id`) VALUES(")
										  .append("?, ?, ?, ?")
										  .append(")")
										  .toString();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setInt(1, adresse.getadresse_p_id());
			ps.setString(2, adresse.getadresse_no_rue_app());
			ps.setString(3, adresse.getAdresse_codepostal());
			ps.setInt(4, adresse.getVille_fk_id());
			ps.execute();
		}
		
		return adresse.getadresse_p_id();
	}
	
	/**
	 * Expects a row with this id; with none, rs.next() returns false and the first column read
	 * throws SQLException. The Adresse constructor takes the ville id before the postal code,
	 * unlike the insert's column order.
	 */
	public Adresse readById(int id) throws SQLException {
		String query = new StringBuilder().append("SELECT * FROM adresse WHERE adresse_p_id='")
										   .append(id)
										   .append("'")
										   .toString();
		
		ResultSet rs = statement.executeQuery(query);
		rs.next();
		
		return new Adresse(rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"), rs.getInt("ville_fk_id"), rs.getString("adresse_codepostal"));
	}
	
	public List<Adresse> readAll() throws SQLException {
		List<Adresse> lstAdresse = new ArrayList<>();
		// LIMIT 0, 100 returns at most 100 rows; with no ORDER BY, which rows those are is left to
		// the database.
		String query = "SELECT * FROM adresse LIMIT 0, 100";
		Adresse tmp;
		ResultSet rs = statement.executeQuery(query);
		
		while (rs.next()) {
			tmp = new Adresse(rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"), rs.getInt("ville_fk_id"), rs.getString("adresse_codepostal"));
			lstAdresse.add(tmp);
		}
		
		return lstAdresse;
	}
	
	public boolean update(Adresse adresse) throws SQLException {
		String query = new StringBuilder().append("UPDATE adresse SET ")
										   .append("adresse_no_rue_app=?, ")
										   .append("ville_fk_id=?, ")
										   .append("adresse_codepostal=? ")
										   .append("WHERE adresse_p_id=?")
										   .toString();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setString(1, adresse.getadresse_no_rue_app());
			ps.setInt(2, adresse.getVille_fk_id());
			ps.setString(3, adresse.getAdresse_codepostal());
			ps.setInt(4, adresse.getadresse_p_id());
			ps.execute();
		}
		
		// Returns true whenever execute does not throw, even if no row has the given id.
		return true;
	}
	
	public boolean destroy(Adresse adresse) throws SQLException {
		String query = new StringBuilder().append("DELETE FROM adresse WHERE adresse_p_id='")
										   .append(adresse.getadresse_p_id())
										   .append("'")
										   .toString();
		
		statement.execute(query);
				
		return true;
	}
	
	public int getNewSequenceId() throws SQLException {
		// Asks the database function for the next id of the adresse sequence and returns the
		// single value in column 1.
		ResultSet rsid = statement.executeQuery("SELECT get_next_sequence_id('adresse')");
		
		rsid.next();
		
		return rsid.getInt(1);
	}
	
	/**
	 * No LIMIT here, so every address of the given ville is returned; an id with no addresses
	 * gives an empty list.
	 */
	public List<Adresse> readByFk_ville(int id) throws SQLException {
		String query = new StringBuilder().append("SELECT * FROM adresse WHERE ville_fk_id='")
								   .append(id)
								   .append("'")
								   .toString();
		Adresse tmp;
		List<Adresse> lst = new ArrayList<>();
		ResultSet rs = statement.executeQuery(query);
		
		while (rs.next()) {
			tmp = new Adresse(rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"), rs.getInt("ville_fk_id"), rs.getString("adresse_codepostal"));
			lst.add(tmp);
		}
		
		return lst;
	}
	
	public List<Adresse> readAllLike(String adresse, String codePostal, String ville, String province, String pays) throws SQLException {
		String query = new StringBuilder().append("SELECT * FROM adresse, ville WHERE adresse_no_rue_app LIKE ? AND ")
										   .append("adresse_codepostal LIKE ? AND ")
										   .append("ville_nom LIKE ? AND ")
										   .append("ville_province LIKE ? AND ")
										   .append("ville_pays LIKE ? AND ")
										   .append("ville_fk_id LIKE ville_p_id")
										   .append(" LIMIT 0, 100")
										   .toString();
		Adresse tmp;
		List<Adresse> lst = new ArrayList<>();
		
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			// Each filter is wrapped in %, so it matches as a substring: an empty string becomes
			// %% and matches any value, while Mont matches Montreal.
			ps.setString(1, "%" + adresse + "%");
			ps.setString(2, "%" + codePostal + "%");
			ps.setString(3, "%" + ville + "%");
			ps.setString(4, "%" + province + "%");
			ps.setString(5, "%" + pays + "%");
			ResultSet rs = ps.executeQuery();
			
			while (rs.next()) {
				tmp = new Adresse(rs.getInt("adresse_p_id"), rs.getString("adresse_no_rue_app"), rs.getInt("ville_fk_id"), rs.getString("adresse_codepostal"));
				lst.add(tmp);
			}
		}
		
		return lst;
	}
	
}
