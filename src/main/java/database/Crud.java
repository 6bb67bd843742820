/*
 * Generic persistence contract for one dataset type: create, read one by id or read all, update,
 * destroy, and get a new id to use for create.
 */
package database;

import java.sql.SQLException;
import java.util.List;

public interface Crud<DATASET> {

	public int create(DATASET dataset) throws SQLException;
	public DATASET readById(int id) throws SQLException;
	public List<DATASET> readAll() throws SQLException;
	public boolean update(DATASET dataset) throws SQLException;
	public boolean destroy(DATASET dataset) throws SQLException;
	public int getNewSequenceId() throws SQLException;

}
