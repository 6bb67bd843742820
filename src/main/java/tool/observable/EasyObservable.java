/*
 * Keeps a set of EasyObserver listeners and calls each one's update with a shared composite object
 * plus a per-call argument. The composite defaults to the observable itself unless it is given to
 * the constructor or set later with setCompositingObject.
 */
package tool.observable;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class EasyObservable {

	private Set<EasyObserver> observers = new HashSet<EasyObserver>();
	private Object compositingObject;

	/**
	 * 
	 * @param compositingObject
	 *            objet composite destiné à l'abonné
	 */
	public EasyObservable(Object compositingObject) {
		this.compositingObject = compositingObject;
	}

	/**
	 * compositing Object=this
	 */
	public EasyObservable() {
		compositingObject = this;

	}

	public void addObserver(EasyObserver o) {

		observers.add(o);

	}

	public void deleteObserver(EasyObserver o) {

		observers.remove(o);

	}

	public void setCompositingObject(Object o) {
		compositingObject = o;

	}

	public void notifyObservers(Object obj) {

		// Observers sit in a HashSet, so the call order is unspecified and an observer added twice
		// is notified once; a failing update shows a blocking dialog, then the loop continues with
		// the next observer.
		for (EasyObserver o : observers) {
			try {
				o.update(compositingObject, obj);
			} catch (SQLException e) {
				JOptionPane
						.showMessageDialog(new JFrame(),
								"erreur de connection à la base de donnée, l'operation n'a pu être éxécutée");
				e.printStackTrace();
			} catch (Exception e){

				e.printStackTrace();
				JOptionPane
				.showMessageDialog(new JFrame(),
						"erreur non géré, l'operation n'a pu être éxécutée");
			}
		}

	}
}
