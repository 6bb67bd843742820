/*
 * Wraps JDBC setup and simple statement execution for the migration code. Connection settings live
 * in a Properties object that can be built from parts, or saved to and read from an XML file, and
 * is then handed to connect, which reads its url entry. Once connected, query, exec and queryOne
 * each open their own Statement and close it before returning, so callers never handle statements.
 * query copies every row into a column-name map, so its results stay usable after the statement is
 * closed.
 */
package database.migration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class SqlFactory {
	/**
	 * URL scheme prefixes meant for the driver argument of buildProperties.
	 */
	public static String mysqlDriver = "jdbc:mysql";
	public static String javadbDriver = "jdbc:derby";

	public static Properties buildProperties(String user, String pass,
			String host, String database, String driver) {
		Properties props = new Properties();
		props.setProperty("user", user);
		props.setProperty("password", pass);
		props.setProperty("url", driver + "://" + host + "/" + database);
		return props;
	}

	public static Properties loadProperties(String filename)
			throws FileNotFoundException, IOException {
		Properties prop = new Properties();
		// Expects the XML layout that storeToXML writes, as storeProperties does.
		prop.loadFromXML(new FileInputStream(filename));
		return prop;
	}

	public static void storeProperties(String filename, Properties prop)
			throws IOException {
		FileOutputStream out = new FileOutputStream(filename);
		try {
			prop.storeToXML(out, filename);
		} finally {
			out.close();
		}
	}

	public static Connection connect(Properties props) throws SQLException {
		// The whole Properties object goes to the driver, so user and password travel with it
		// beside the url entry.
		return DriverManager.getConnection(props.getProperty("url"), props);
	}

	private static Map<String, Object> makeMapFromRow(ResultSet rs,
			ResultSetMetaData md) throws SQLException {
		// TreeMap orders the columns by name, not by their order in the query; two columns with
		// the same name leave only the last one's value.
		Map<String, Object> tmp = new TreeMap<String, Object>();
		for (int i = 1; i <= md.getColumnCount(); i++)
			tmp.put(md.getColumnName(i), rs.getObject(i));
		return tmp;
	}

	public static List<Map<String, Object>> query(Connection connection,
			String req) throws SQLException {
		Statement st = connection.createStatement();
		try {
			ResultSet rs = st.executeQuery(req);
			ResultSetMetaData md = rs.getMetaData();
			List<Map<String, Object>> tmp = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				tmp.add(makeMapFromRow(rs, md));
			}
			return tmp;
		} finally {
			// Closing the statement also closes its ResultSet, which is why each row is copied
			// into a map first.
			st.close();
		}
	}
	
	public static boolean exec(Connection connection,
			String req) throws SQLException {
		Statement st = connection.createStatement();
		try {
			// Returns true when the first result is a ResultSet, and false for an update count or
			// no result.
			return st.execute(req);
		} finally {
			st.close();
		}
		
	}

	public static Object queryOne(Connection connection, String req)
			throws SQLException {
		Statement st = connection.createStatement();
		try {
			ResultSet rs = st.executeQuery(req);
			rs.next();
			// Only the first column of the first row is read; any other rows are ignored.
			return rs.getObject(1);
		} finally {
			st.close();
		}
	}

	public static void main(String[] args) throws IOException,
			ClassNotFoundException, SQLException {
		Properties prop = buildProperties("root", "root", "localhost",
				"baseball", mysqlDriver);
		FileOutputStream out = new FileOutputStream("baseballDB.xml");
		try {
			prop.storeToXML(out, "mysql baseball database");
		} finally {
			out.close();
		}

		// Reads the file just written back into the same object, so the connection below uses the
		// stored settings.
		prop.loadFromXML(new FileInputStream("baseballDB.xml"));
		Connection con = connect(prop);
		Statement st = con.createStatement();
		try {
			ResultSet rs = st.executeQuery("SELECT * FROM equipe;");
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next())
				for (int i = 1; i <= md.getColumnCount(); i++) {
					String name = md.getColumnName(i);
					String value = rs.getString(name);
					System.out.println(name + ":" + value);
				}
		} finally {
			st.close();
		}
		con.close();
	}

}
