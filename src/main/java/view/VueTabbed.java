/*
 * Tabbed counterpart of Vue with the same actor-to-message map and observable; every constructor
 * registers the pane as its own change listener, so each selection change calls
 * refreshSelectedTab.
 */
package view;

import java.util.HashMap;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tool.observable.EasyObservable;

public abstract class VueTabbed extends JTabbedPane implements ChangeListener {
	private static final long serialVersionUID = -7079213720381976935L;

	private EasyObservable obs = new EasyObservable(this);
	private HashMap<Object, Object> messagePourControleur = new HashMap<>();

	protected VueTabbed(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		this.addChangeListener(this);
	}

	protected VueTabbed(int tabPlacement) {
		super(tabPlacement);
		this.addChangeListener(this);
	}

	protected VueTabbed() {
		this.addChangeListener(this);
	}

	public EasyObservable getObservable() {
		return obs;
	}

	public void connecterUneAction(Object acteur, Object message) {
		messagePourControleur.put(acteur, message);
	}

	public Object obtenirMessage(Object object) {
		if (!messagePourControleur.containsKey(object))
			return null;
		return messagePourControleur.get(object);
	}

	/**
	 * Default only logs; OngletDeGauche and OngletSuperieur override it to notify observers.
	 */
	public void refreshSelectedTab() {
		System.out.println("refresh called before overide (-_-)");
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		JTabbedPane caller = (JTabbedPane) e.getSource();
		// -1 means no tab is selected, as after the last tab is removed; returning early keeps
		// getTitleAt from receiving -1.
		if (caller.getSelectedIndex() == -1) {
			return;
		}
		// Subclasses override this to send the tab's message, once, and cascade further.
		refreshSelectedTab();
	}
}
