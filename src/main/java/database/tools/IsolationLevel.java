/*
 * Changes a connection's transaction isolation by sending a SET statement for the tx_isolation
 * variable, in SESSION scope unless setGlobalIsolationScope was called first. Each set method
 * passes its level text to executeIsolationLevel.
 */
package database.tools;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class IsolationLevel
{
	private Connection connection;
	private Statement statement;
	private String query;
	private String isolationScope;

	private final String REPEATABLE_READ = "REPEATABLE-READ";
	private final String READ_COMMITTED = "READ-COMMITTED";
	private final String READ_UNCOMMITTED = "READ-UNCOMMITTED";
	private final String SERIALIZABLE = "SERIALIZABLE";

	public IsolationLevel (Connection connection)
	{
		this.connection = connection;
		this.setSessionIsolationScope();		// isolation scope default
	}

	public void setREPEATABLE_READ () throws SQLException
	{
		this.executeIsolationLevel(REPEATABLE_READ);
	}

	public void setREAD_COMMITTED () throws SQLException
	{
		this.executeIsolationLevel(READ_COMMITTED);
	}

	public void setREAD_UNCOMMITTED () throws SQLException
	{
		this.executeIsolationLevel(READ_UNCOMMITTED);
	}

	public void setSERIALIZABLE () throws SQLException
	{
		this.executeIsolationLevel(SERIALIZABLE);
	}

	public void setGlobalIsolationScope()
	{
		this.isolationScope = "GLOBAL";
	}

	public void setSessionIsolationScope()
	{
		this.isolationScope = "SESSION";
	}

	private void executeIsolationLevel (String isolationLevel) throws SQLException
	{
		this.statement = connection.createStatement();
		// With global scope chosen, setSERIALIZABLE sends SET GLOBAL tx_isolation =
		// 'SERIALIZABLE'. The scope is read at call time, so change it before calling a setter.
		this.query = new StringBuilder("SET ").append(this.isolationScope).append(" tx_isolation = '").append(isolationLevel).append("'").toString();
		try
		{
			this.statement.execute(query);
		}
		finally
		{
			// Closes the statement even when execute throws, and the exception then propagates.
			this.statement.close();
		}
	}
}
