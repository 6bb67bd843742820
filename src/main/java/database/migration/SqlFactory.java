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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Static helpers to build, save and load connection properties and to run raw SQL strings.
 */
public final class SqlFactory {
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
		prop.loadFromXML(new FileInputStream(filename));
		return prop;
	}

	public static void storeProperties(String filename, Properties prop)
			throws IOException {
		// The file name is also written as the XML comment.
		prop.storeToXML(new FileOutputStream(filename), filename);
	}

	public static Connection connect(Properties props) throws SQLException {
		// The whole Properties object is passed, so user and password reach the driver along with
		// the url entry.
		return DriverManager.getConnection(props.getProperty("url"), props);
	}

	private static Map<String, Object> makeMapFromRow(ResultSet rs,
			ResultSetMetaData md) throws SQLException {
		// Keys are column names in sorted order. Two columns with the same name overwrite each
		// other, and the last one wins.
		Map<String, Object> tmp = new TreeMap<String, Object>();
		for (int i = 1; i <= md.getColumnCount(); i++)
			tmp.put(md.getColumnName(i), rs.getObject(i));
		return tmp;
	}

	public static List<Map<String, Object>> query(Connection connection,
			String req) throws SQLException {
		ResultSet rs = connection.createStatement().executeQuery(req);
		ResultSetMetaData md = rs.getMetaData();
		List<Map<String, Object>> tmp = new ArrayList<Map<String, Object>>();
		while (rs.next()) {
			tmp.add(makeMapFromRow(rs, md));
		}
		return tmp;
	}
	
	public static boolean exec(Connection connection,
			String req) throws SQLException {
		// Returns true only when the statement produced a ResultSet, as defined for JDBC execute.
		return connection.createStatement().execute(req);
		
	}

	public static Object queryOne(Connection connection, String req)
			throws SQLException {
		ResultSet rs = connection.createStatement().executeQuery(req);
		// Only column 1 of the first row is returned. Any other rows are ignored.
		rs.next();
		return rs.getObject(1);
	}

	public static void main(String[] args) throws IOException,
			ClassNotFoundException, SQLException {
		Properties prop = buildProperties("root", "root", "localhost",
				"baseball", mysqlDriver);
		prop.storeToXML(new FileOutputStream("baseballDB.xml"),
				"mysql baseball database");

		prop.loadFromXML(new FileInputStream("baseballDB.xml"));
		Connection con = connect(prop);
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM equipe;");
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next())
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String name = md.getColumnName(i);
				String value = rs.getString(name);
				System.out.println(name + ":" + value);
			}
		con.close();
	}

}
