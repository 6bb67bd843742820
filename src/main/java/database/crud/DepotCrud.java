/*
 * Maps rows of the depot table, each a dated amount tied to an employee, to Depot objects and
 * back. Insert, update, delete and the reads by id put every value into the SQL text and run on
 * one shared Statement; only readAllLike binds parameters. The class also lists one employee's
 * deposits, searches by date text and employee names, and fetches the deposit with the highest id.
 */
package database.crud;

import database.Crud;
import database.dataset.Depot;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DepotCrud implements Crud<Depot> {
	private Connection connection;
	private Statement statement;
	
	public DepotCrud(Connection connection) throws SQLException{
		this.connection=connection;
		statement=this.connection.createStatement();
	}

	/**
	 * The id is inserted as given and returned unchanged, so it must be set first, for instance
	 * from getNewSequenceId.
	 */
	@Override
	public int create(Depot dataset) throws SQLException {
		// The date and the BigDecimal amount are written as their string forms inside quotes, and
		// the database converts them back.
		String query="INSERT INTO depot (depot_p_id,depot_date,depot_montant,employe_fk_id) VALUES("+
		"'"+dataset.getDepot_p_id()+"',"+
		"'"+dataset.getDepot_date()+"',"+
		"'"+dataset.getDepot_montant()+"',"+
		"'"+dataset.getEmploye_fk_id()+"'"+")";
		this.statement.execute(query);
		return dataset.getDepot_p_id();
	}

	/**
	 * The id must exist, or the column reads throw SQLException on a cursor that has no row.
	 */
	@Override
	public Depot readById(int id) throws SQLException {
	    String query="SELECT * FROM depot WHERE depot_p_id='"+id+"'";
	    ResultSet rs=statement.executeQuery(query);
	    rs.next();
	    // The constructor takes the id, date, employee id and amount in that order, which differs
	    // from the column order in create.
	    return new Depot(rs.getInt("depot_p_id"),rs.getDate("depot_date"),rs.getInt("employe_fk_id"),rs.getBigDecimal("depot_montant"));
	    
	}

	@Override
	public List<Depot> readAll() throws SQLException{
		List<Depot> lstDepot=new ArrayList<Depot>();
		String query="SELECT * FROM depot LIMIT 0,100";
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Depot tmp=new Depot(rs.getInt("depot_p_id"),rs.getDate("depot_date"),rs.getInt("employe_fk_id"),rs.getBigDecimal("depot_montant"));
			lstDepot.add(tmp);
		}
		return lstDepot;
	}

	/**
	 * Returns true whenever no exception is thrown, even if no row had that id.
	 */
	@Override
	public boolean update(Depot dataset) throws SQLException {
		String query="UPDATE depot SET "+
		"depot_date='"+dataset.getDepot_date()+"', "+
		"employe_fk_id='"+dataset.getEmploye_fk_id()+"', "+
		"depot_montant='"+dataset.getDepot_montant()+"' "+
		"WHERE depot_p_id='"+dataset.getDepot_p_id()+"'";
		this.statement.execute(query);
		return true;
	}

	@Override
	public boolean destroy(Depot dataset) throws SQLException {
		String query="DELETE FROM depot WHERE depot_p_id='"+dataset.getDepot_p_id()+"'";
		this.statement.execute(query);
		return true;
	}

	@Override
	public int getNewSequenceId() throws SQLException {
		ResultSet rsid=this.statement.executeQuery("SELECT get_next_sequence_id('depot')");
		rsid.next();
		return rsid.getInt(1);
	}
	
	/**
	 * Returns every deposit of the employee, with no row limit.
	 */
	public List<Depot> readByFk_employe(int id) throws SQLException {
		String query="SELECT * FROM depot WHERE employe_fk_id='"+id+"'";
		List<Depot> lst=new ArrayList<Depot>();
		ResultSet rs=statement.executeQuery(query);
		while(rs.next()){
			Depot tmp=new Depot(rs.getInt("depot_p_id"),rs.getDate("depot_date"),rs.getInt("employe_fk_id"),rs.getBigDecimal("depot_montant"));
			lst.add(tmp);
		}
			return lst;
	}	
	
	/**
	 * Each argument is wrapped as %value%, so depot_date is matched as text by substring and an
	 * empty argument matches any non-null value. The inner join leaves out deposits whose employee
	 * row does not exist.
	 */
	public List<Depot> readAllLike(String date,String employe_nom,String employe_prenom) throws SQLException {
		List<Depot> lstDepot=new ArrayList<Depot>();
		String query="SELECT * FROM depot "+
		"INNER JOIN employe ON employe_p_id=employe_fk_id "+
		"WHERE depot_date LIKE ? AND "+
		"employe_nom LIKE ? AND "+
		"employe_prenom LIKE ?"+
		" LIMIT 0,100";
		try(PreparedStatement ps=this.connection.prepareStatement(query)){
			ps.setString(1,"%"+date+"%");
			ps.setString(2,"%"+employe_nom+"%");
			ps.setString(3,"%"+employe_prenom+"%");
			try(ResultSet rs=ps.executeQuery()){
				while(rs.next()){
					Depot tmp=new Depot(rs.getInt("depot_p_id"),rs.getDate("depot_date"),rs.getInt("employe_fk_id"),rs.getBigDecimal("depot_montant"));
					lstDepot.add(tmp);
				}
			}
		}
		return lstDepot;
	}

	/**
	 * Picks the row with the highest depot_p_id, whatever its date. On an empty table MAX gives
	 * one NULL row and the LEFT JOIN keeps it, so the Depot is built from id 0 (getInt of NULL), a
	 * null date and a null amount instead of throwing.
	 */
	public Depot getLastDepot() throws SQLException{
			String query="SELECT m.depot_p_id,d.depot_date,d.depot_montant,d.employe_fk_id "+
			"FROM (SELECT MAX(depot_p_id) AS depot_p_id FROM depot) m "+
			"LEFT JOIN depot d ON d.depot_p_id=m.depot_p_id";
			ResultSet rs=statement.executeQuery(query);
			rs.next();
			Depot tmp=new Depot(rs.getInt("depot_p_id"),rs.getDate("depot_date"),rs.getInt("employe_fk_id"),rs.getBigDecimal("depot_montant"));
			return tmp;
		}


}
