/*
 * Maps rows of the client table to Client objects and back over a caller-supplied JDBC Connection.
 * Name, first name and comment are bound as parameters, while ids are put into the SQL text. Plain
 * reads share one Statement. readByFk_adresse lists the clients of one address, and readAllLike
 * searches by substring across client, telephone, address and city columns.
 */
package database.crud;

import database.Crud;
import database.dataset.Client;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ClientCrud implements Crud<Client> {
	private Connection connection;
	/**
	 * Used by readById, readAll, readByFk_adresse, destroy and getNewSequenceId; a new query on it
	 * closes its previous ResultSet, so each of these reads its rows fully first.
	 */
	private Statement statement;
	
	public ClientCrud(Connection connection) throws SQLException{
		this.connection=connection;
		statement=this.connection.createStatement();
	}

	/**
	 * The id and adresse_fk_id are inserted as given, so the id must be assigned before the call,
	 * for instance from getNewSequenceId; that id is returned.
	 */
	@Override
	public int create(Client dataset) throws SQLException {
		String query="INSERT INTO client (client_p_id,client_nom,client_prenom,adresse_fk_id,client_commentaire) VALUES("+
		"'"+dataset.getClient_p_id()+"',"+
		"?,"+
		"?,"+
		"'"+dataset.getAdresse_fk_id()+"',"+
		"?"+")";
		try(PreparedStatement ps=this.connection.prepareStatement(query)){
			ps.setString(1,dataset.getClient_nom());
			ps.setString(2,dataset.getClient_prenom());
			ps.setString(3,dataset.getClient_commentaire());
			ps.execute();
		}
		return dataset.getClient_p_id();
	}

	/**
	 * The id must exist: with no matching row the cursor is past the end, and the column reads
	 * throw SQLException.
	 */
	@Override
	public Client readById(int id) throws SQLException {
	    String query="SELECT * FROM client WHERE client_p_id='"+id+"'";
	    ResultSet rs=statement.executeQuery(query);
	    rs.next();
	    return new Client(rs.getInt("client_p_id"),rs.getString("client_nom"),rs.getString("client_prenom"),rs.getInt("adresse_fk_id"),rs.getString("client_commentaire"));
	    
	}

	@Override
	public List<Client> readAll() throws SQLException{
		List<Client> lstClient=new ArrayList<Client>();
		// Returns at most the first 100 rows.
		String query="SELECT * FROM client LIMIT 0,100";
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Client tmp=new Client(rs.getInt("client_p_id"),rs.getString("client_nom"),rs.getString("client_prenom"),rs.getInt("adresse_fk_id"),rs.getString("client_commentaire"));
			lstClient.add(tmp);
		}
		return lstClient;
	}

	/**
	 * Returns true whenever no exception is thrown, even if no client had that id.
	 */
	@Override
	public boolean update(Client dataset) throws SQLException {
		String query="UPDATE client SET "+
		"client_nom=?, "+
		"client_prenom=?, "+
		"adresse_fk_id='"+dataset.getAdresse_fk_id()+"', "+
		"client_commentaire=? "+
		"WHERE client_p_id='"+dataset.getClient_p_id()+"'";
		try(PreparedStatement ps=this.connection.prepareStatement(query)){
			ps.setString(1,dataset.getClient_nom());
			ps.setString(2,dataset.getClient_prenom());
			ps.setString(3,dataset.getClient_commentaire());
			ps.execute();
		}
		return true;
	}

	@Override
	public boolean destroy(Client dataset) throws SQLException {
		String query="DELETE FROM client WHERE client_p_id='"+dataset.getClient_p_id()+"'";
		this.statement.execute(query);
		return true;
	}

	/**
	 * Returns the first column of the single row from the database function get_next_sequence_id
	 * for this table.
	 */
	@Override
	public int getNewSequenceId() throws SQLException {
		ResultSet rsid=this.statement.executeQuery("SELECT get_next_sequence_id('client')");
		rsid.next();
		return rsid.getInt(1);
	}
	
	/**
	 * Returns every client linked to the address, with no row limit, and an empty list when there
	 * are none.
	 */
	public List<Client> readByFk_adresse(int id) throws SQLException {
		String query="SELECT * FROM client WHERE adresse_fk_id='"+id+"'";
		List<Client> lst=new ArrayList<Client>();
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Client tmp=new Client(rs.getInt("client_p_id"),rs.getString("client_nom"),rs.getString("client_prenom"),rs.getInt("adresse_fk_id"),rs.getString("client_commentaire"));
			lst.add(tmp);
		}
			return lst;
	}	
	
	/**
	 * Each argument is wrapped as %value%, so an empty string matches any non-null column and a
	 * non-empty one matches anywhere in it. The inner joins leave out clients with no telephone
	 * row, address or city, and GROUP BY client_p_id keeps one row per client when several of its
	 * telephones match.
	 */
	public List<Client> readAllLike(String nom,String prenom,String adresse,String codepostal,String ville,String province,String pays,String commentaire, String telephone) throws SQLException {
		List<Client> lstClient=new ArrayList<Client>();
		String query="SELECT client_p_id, client_nom, client_prenom, adresse_fk_id, client_commentaire FROM client "+
		"INNER JOIN telephone ON client_fk_id = client_p_id "+
		"INNER JOIN adresse ON adresse_p_id = adresse_fk_id "+
		"INNER JOIN ville ON ville_p_id = ville_fk_id "+
		"WHERE client_nom LIKE ? AND "+
		"client_prenom LIKE ? AND "+
		"client_commentaire LIKE ? AND "+
		"adresse_no_rue_app LIKE ? AND "+
		"adresse_codepostal LIKE ? AND "+
		"ville_nom LIKE ? AND "+
		"ville_province LIKE ? AND "+
		"ville_pays LIKE ? AND "+
		"telephone_numero LIKE ?"+
		" GROUP BY client_p_id"+
		" LIMIT 0,100";
		try(PreparedStatement ps=this.connection.prepareStatement(query)){
		ps.setString(1,"%"+nom+"%");
		ps.setString(2,"%"+prenom+"%");
		// The comment is bound third because client_commentaire is the third condition, though it
		// is the eighth argument.
		ps.setString(3,"%"+commentaire+"%");
		ps.setString(4,"%"+adresse+"%");
		ps.setString(5,"%"+codepostal+"%");
		ps.setString(6,"%"+ville+"%");
		ps.setString(7,"%"+province+"%");
		ps.setString(8,"%"+pays+"%");
		ps.setString(9,"%"+telephone+"%");
		try(ResultSet rs=ps.executeQuery()){
		while(rs.next()){
			Client tmp=new Client(rs.getInt("client_p_id"),rs.getString("client_nom"),rs.getString("client_prenom"),rs.getInt("adresse_fk_id"),rs.getString("client_commentaire"));
			lstClient.add(tmp);
		}
		}
		}
		return lstClient;
	}

}
