/*
 * Maps rows of the constante table to Constante objects and back over a caller-supplied JDBC
 * Connection. The four text fields go through placeholders on insert and update, while the id is
 * put into the SQL text. Reads, deletes and id requests share one Statement.
 */
package database.crud;

import database.Crud;
import database.dataset.Constante;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class ConstanteCrud implements Crud<Constante> {
	private Connection connection;
	/**
	 * Any new query on this Statement closes its previous ResultSet, so each method reads its
	 * result before it returns.
	 */
	private Statement statement;
	
	public ConstanteCrud(Connection connection) throws SQLException{
		this.connection=connection;
		statement=this.connection.createStatement();
	}

	/**
	 * The id is inserted as given, so it must be set first, for instance from getNewSequenceId,
	 * and it is returned unchanged.
	 */
	@Override
	public int create(Constante dataset) throws SQLException {
		String query="INSERT INTO constante (constante_p_id,constante_noTps,constante_noTvq,constante_neq,constante_messagefacture) VALUES("+
		"'"+dataset.getconstante_p_id()+"',"+
		"?,"+
		"?,"+
		"?,"+
		"?"+")";
		PreparedStatement ps=this.connection.prepareStatement(query);
		try {
			ps.setString(1,dataset.getConstante_noTps());
			ps.setString(2,dataset.getConstante_noTvq());
			ps.setString(3,dataset.getConstante_neq());
			ps.setString(4,dataset.getconstante_messagefacture());
			ps.execute();
		} finally {
			ps.close();
		}
		return dataset.getconstante_p_id();
	}

	/**
	 * The id must exist, or the column reads throw SQLException on a cursor that has no row.
	 */
	@Override
	public Constante readById(int id) throws SQLException {
	    String query="SELECT * FROM constante WHERE constante_p_id='"+id+"'";
	    ResultSet rs=statement.executeQuery(query);
	    rs.next();
	    return new Constante(rs.getInt("constante_p_id"),rs.getString("constante_noTps"),rs.getString("constante_noTvq"),rs.getString("constante_neq"),rs.getString("constante_messagefacture"));
	    
	}

	@Override
	public List<Constante> readAll() throws SQLException{
		List<Constante> lstConstante=new ArrayList<Constante>();
		String query="SELECT * FROM constante LIMIT 0,100";
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Constante tmp=new Constante(rs.getInt("constante_p_id"),rs.getString("constante_noTps"),rs.getString("constante_noTvq"),rs.getString("constante_neq"),rs.getString("constante_messagefacture"));
			lstConstante.add(tmp);
		}
		return lstConstante;
	}

	/**
	 * Returns true whenever no exception is thrown, even if no row matched.
	 */
	@Override
	public boolean update(Constante dataset) throws SQLException {
		String query="UPDATE constante SET "+
		"constante_noTps=?, "+
		"constante_noTvq=?, "+
		"constante_neq=?, "+
		"constante_messagefacture=? "+
		"WHERE constante_p_id='"+dataset.getconstante_p_id()+"'";
		PreparedStatement ps=this.connection.prepareStatement(query);
		try {
			ps.setString(1,dataset.getConstante_noTps());
			ps.setString(2,dataset.getConstante_noTvq());
			ps.setString(3,dataset.getConstante_neq());
			ps.setString(4,dataset.getconstante_messagefacture());
			ps.execute();
		} finally {
			ps.close();
		}
		return true;
	}

	@Override
	public boolean destroy(Constante dataset) throws SQLException {
		String query="DELETE FROM constante WHERE constante_p_id='"+dataset.getconstante_p_id()+"'";
		this.statement.execute(query);
		return true;
	}

	/**
	 * Returns the first column of the single row from get_next_sequence_id for this table.
	 */
	@Override
	public int getNewSequenceId() throws SQLException {
		ResultSet rsid=this.statement.executeQuery("SELECT get_next_sequence_id('constante')");
		rsid.next();
		return rsid.getInt(1);
	}

}
