/*
 * Opens a JDBC connection from settings in db.properties, keeps it in a shared static field and
 * returns it with serializable isolation. createConnection reads the four settings, loads the
 * driver class by name, then connects; each successful call replaces the stored connection.
 */
package database.tools;

import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DbConnection
{
    protected static Connection connection;

    public static Connection createConnection() throws IOException, ClassNotFoundException, SQLException
    {
        final String url;
        final String driver;
        final String username;
        final String password;

        String url_t=null;
        String driver_t=null;
        String username_t=null;
        String password_t=null;
        try
        {
            // A missing or unreadable file is printed and rethrown as an IOException. A missing
            // key yields null.
            try (FileReader reader = new FileReader("db.properties"))
            {
                Properties properties = new Properties();
                properties.load(reader);
                url_t = properties.getProperty("db.url");
                driver_t = properties.getProperty("db.driver");
                username_t = properties.getProperty("db.username");
                password_t = properties.getProperty("db.password");
            }
        } catch (Exception eta)
        {
            eta.printStackTrace();
            throw new IOException("Cannot read db.properties", eta);
        }//throws exception: file not found.
        // The settings are copied into final locals only after the read succeeded.
        url=url_t;
        driver=driver_t;
        username=username_t;
        password=password_t;


        try
        {
            // A missing db.driver key or an unknown class fails here. ClassNotFoundException is
            // rethrown as is, and every other failure, from loading or connecting, is wrapped in
            // an SQLException.
            Class.forName(driver).newInstance();
            connection = DriverManager.getConnection(url, username, password);

        } catch (Exception e)
        {
            System.err.println("Error in createConnection() " + e.getMessage());
            // Only the url and username are printed; the password is not.
            System.err.println("url = " + url +
                  " username = " + username);
            if (e instanceof ClassNotFoundException)
                throw (ClassNotFoundException) e;
            throw new SQLException("Error in createConnection() " + e.getMessage(), e);
        }

        // Applied to every connection this method returns; a driver that rejects the level throws
        // SQLException here.
        connection.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
        return connection;
    }

}
