/*
 * Maps rows of the chambre table to Chambre objects and back over a JDBC Connection supplied by
 * the caller. Inserts and updates put the numeric fields into the SQL text and bind only the
 * description as a parameter. Plain reads reuse one shared Statement and build each Chambre from
 * the same six columns. The front-facing flag is stored as the character V or F. readAllLike
 * filters rooms and leaves out any room with a reservation overlapping a given period.
 */
package database.crud;

import database.Crud;
import database.dataset.Chambre;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ChambreCrud implements Crud<Chambre> {
	private Connection connection;
	/**
	 * Every plain query in this class runs on this one Statement, and running a new query closes
	 * its previous ResultSet, so each method reads all its rows before it returns.
	 */
	private Statement statement;
	
	public ChambreCrud(Connection connection) throws SQLException{
		this.connection=connection;
		statement=this.connection.createStatement();
	}

	/**
	 * The id is inserted as given, not generated, so it must be set on the dataset first, for
	 * instance from getNewSequenceId; that same value is returned.
	 */
	@Override
	public int create(Chambre dataset) throws SQLException {
		// Only the description goes through the placeholder, and the flag is written as 'V' for
		// true and 'F' for false, the form the readers test with equals("V").
		String query="INSERT INTO chambre (chambre_p_id,chambre_nombredelits,chambre_devantlhotel,chambre_nombreEtage,chambre_numero,chambre_description) VALUES("+
		"'"+dataset.getChambre_p_id()+"',"+
		"'"+dataset.getChambre_nombredelits()+"',"+
		"'"+(dataset.isChambre_devantlhotel()?'V':'F')+"',"+
		"'"+dataset.getChambre_nombreEtage()+"',"+
		"'"+dataset.getChambre_numero()+"',"+
		"?"+")";
		PreparedStatement ps=this.connection.prepareStatement(query);
		try {
			ps.setString(1,dataset.getChambre_description());
			ps.execute();
		} finally {
			ps.close();
		}
		return dataset.getChambre_p_id();
	}

	/**
	 * Needs an id that exists: with no matching row the cursor is past the end, and the column
	 * reads throw SQLException instead of returning null.
	 */
	@Override
	public Chambre readById(int id) throws SQLException {
	    String query="SELECT * FROM chambre WHERE chambre_p_id='"+id+"'";
	    ResultSet rs=statement.executeQuery(query);
	    rs.next();
	    return new Chambre(rs.getInt("chambre_p_id"),rs.getInt("chambre_nombredelits"),rs.getString("chambre_devantlhotel").equals("V"),rs.getInt("chambre_nombreEtage"),rs.getString("chambre_description"),rs.getInt("chambre_numero"));
	    
	}

	@Override
	public List<Chambre> readAll() throws SQLException{
		List<Chambre> lstChambre=new ArrayList<Chambre>();
		// Returns at most the first 100 rows (offset 0, count 100).
		String query="SELECT * FROM chambre LIMIT 0,100";
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Chambre tmp=new Chambre(rs.getInt("chambre_p_id"),rs.getInt("chambre_nombredelits"),rs.getString("chambre_devantlhotel").equals("V"),rs.getInt("chambre_nombreEtage"),rs.getString("chambre_description"),rs.getInt("chambre_numero"));
			lstChambre.add(tmp);
		}
		return lstChambre;
	}

	/**
	 * Rewrites every column except the id; returns true whenever no exception is thrown, even if
	 * no row had that id.
	 */
	@Override
	public boolean update(Chambre dataset) throws SQLException {
		String query="UPDATE chambre SET "+
		"chambre_nombredelits='"+dataset.getChambre_nombredelits()+"', "+
		"chambre_devantlhotel='"+(dataset.isChambre_devantlhotel()?'V':'F')+"', "+
		"chambre_nombreEtage='"+dataset.getChambre_nombreEtage()+"', "+
		"chambre_description=?, "+
		"chambre_numero='"+dataset.getChambre_numero()+"' "+
		"WHERE chambre_p_id='"+dataset.getChambre_p_id()+"'";
		PreparedStatement ps=this.connection.prepareStatement(query);
		try {
			ps.setString(1,dataset.getChambre_description());
			ps.execute();
		} finally {
			ps.close();
		}
		return true;
	}

	/**
	 * Only the dataset's id is used, and true is returned even when no row was deleted.
	 */
	@Override
	public boolean destroy(Chambre dataset) throws SQLException {
		String query="DELETE FROM chambre WHERE chambre_p_id='"+dataset.getChambre_p_id()+"'";
		this.statement.execute(query);
		return true;
	}

	/**
	 * Calls the database function get_next_sequence_id with the table name and returns the first
	 * column of its single row.
	 */
	@Override
	public int getNewSequenceId() throws SQLException {
		ResultSet rsid=this.statement.executeQuery("SELECT get_next_sequence_id('chambre')");
		rsid.next();
		return rsid.getInt(1);
	}
	
	/**
	 * Looks a room up by its number rather than its id; an unknown number makes the column reads
	 * throw, and if several rows match, only the first is used.
	 */
	public Chambre readByNumero(int numero) throws SQLException {
		String query="SELECT * FROM chambre WHERE chambre_numero='"+numero+"'";
		ResultSet rs=statement.executeQuery(query);
		    rs.next();
		    return new Chambre(rs.getInt("chambre_p_id"),rs.getInt("chambre_nombredelits"),rs.getString("chambre_devantlhotel").equals("V"),rs.getInt("chambre_nombreEtage"),rs.getString("chambre_description"),rs.getInt("chambre_numero"));
	}
	
	/**
	 * Filters go to LIKE as given, so a non-empty value matches partially only if it holds its own
	 * wildcards, while an empty value becomes "%%", which matches any non-null column.
	 */
	public List<Chambre> readAllLike(String nombredelits,String devant,String nombreEtage,String debut, String fin) throws SQLException {
		List<Chambre> lstChambre=new ArrayList<Chambre>();
		String query="SELECT * FROM chambre WHERE "+
		"chambre_nombredelits LIKE ? AND "+
		"chambre_devantlhotel LIKE ? AND "+
		"chambre_nombreEtage LIKE ? AND "+
		"NOT EXISTS(SELECT 1 FROM reservation WHERE ("+
		 "(reservation_debut BETWEEN ? AND ?) OR "+
		 "(reservation_fin BETWEEN ? AND ?) OR "+
		 "(? BETWEEN reservation_debut AND reservation_fin)) AND "+
		 "reservation.chambre_fk_id = chambre.chambre_p_id)"+
		" LIMIT 0,100";
		PreparedStatement ps=this.connection.prepareStatement(query);
		try {
		// For example, nombredelits "2" keeps only rooms whose bed count is 2, and "" keeps rooms
		// with any bed count.
		ps.setString(1,!nombredelits.equals("")?nombredelits:"%%");
		ps.setString(2,!devant.equals("")?devant:"%%");
		ps.setString(3,!nombreEtage.equals("")?nombreEtage:"%%");
		// Parameters 4 to 7 are the two BETWEEN pairs, in the same debut, fin order, and 8 is
		// debut again. A room is left out when any of its reservations starts or ends within
		// debut..fin, both bounds inclusive, or covers debut.
		ps.setString(4,debut);
		ps.setString(5,fin);
		ps.setString(6,debut);
		ps.setString(7,fin);
		ps.setString(8,debut);
		ResultSet rs=ps.executeQuery();
		while(rs.next()){
			Chambre tmp=new Chambre(rs.getInt("chambre_p_id"),rs.getInt("chambre_nombredelits"),rs.getString("chambre_devantlhotel").equals("V"),rs.getInt("chambre_nombreEtage"),rs.getString("chambre_description"),rs.getInt("chambre_numero"));
			lstChambre.add(tmp);
		}
		rs.close();
		} finally {
			ps.close();
		}
		return lstChambre;
	}

}
