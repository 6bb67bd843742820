package tool.observable;

import java.sql.SQLException;

/**
 * update may throw any exception. EasyObservable handles SQLException apart from the others and
 * shows a dialog for each.
 */
public interface EasyObserver {

	/**
	 * 
	 * @param compositingObject
	 *            objet composite défini par l'observable
	 * @param objetgen
	 *            next operation definie par l'observable
	 * @throws SQLException
	 *             attention peude lever SQLexepction
	 */
	public void update(Object compositingObject, Object objetgen)
			throws SQLException, Exception;
}
