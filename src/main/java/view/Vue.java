/*
 * Base panel that maps actors such as buttons to messages and, on an action event, notifies its
 * observers with the message mapped to the event's source, or null when none is registered.
 */
package view;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JPanel;

import tool.observable.EasyObservable;

public abstract class Vue extends JPanel implements ActionListener {
	private static final long serialVersionUID = -7079213720381976935L;
	
	private EasyObservable obs = new EasyObservable(this);
	private HashMap<Object, Object> messagePourControleur = new HashMap<>();

	protected Vue() {

	}

	protected Vue(LayoutManager layout) {
		super(layout);
	}

	public EasyObservable getObservable() {
		return obs;
	}

	public void connecterUneAction(Object acteur, Object message) {
		// A second registration for the same actor replaces the first message.
		messagePourControleur.put(acteur, message);
	}

	public Object obtenirMessage(Object object) {
		if (!messagePourControleur.containsKey(object))
			return null;
		return messagePourControleur.get(object);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		getObservable().notifyObservers(obtenirMessage(e.getSource()));
		
	}
}
