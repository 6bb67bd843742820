/*
 * Action that Controler runs, passing the notifying object as caster.
 */
package controler;

import java.sql.SQLException;

public interface Message {
	public void trigger(Object caster) throws SQLException, Exception;
}
