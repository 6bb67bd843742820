/*
 * Shows views as left-side tabs keyed by title without '%', notifies observers with the title's
 * message when a tab is selected, and counts tabs marked modified by a red title.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class OngletDeGauche extends VueTabbed implements ChangeListener {

	private int modifiedTabCount;
	private Map<String, Vue> tabs;

	public OngletDeGauche() {
		super(JTabbedPane.LEFT);
		init();
	}

	public OngletDeGauche(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		init();
	}

	public OngletDeGauche(int tabPlacement) {
		super(tabPlacement);
		init();
	}

	private void init() {
		tabs = new HashMap<>();
		modifiedTabCount = 0;
	}

	/**
	 * The mnemonic is the character after '%' (the first character if there is none); title, map
	 * key and message key all drop the '%', so refreshSelectedTab finds the message by title.
	 */
	public void addJPanelObservable(String tabName, Vue _vue, Object _message) {
		Component tmp = add(tabName.replace("%",""), _vue);
		connecterUneAction(tabName.replace("%",""), _message);
		tabs.put(tabName.replace("%",""), _vue);
		setMnemonicAt(this.indexOfComponent(tmp),
				tabName.charAt(tabName.indexOf('%') + 1));
	}

	public Vue setSelectedTab(String name) {
		// An unknown name makes tabs.get return null, and setSelectedComponent then throws
		// IllegalArgumentException.
		setSelectedComponent(tabs.get(name.replace("%","")));
		setSelectedIndex(indexOfTab(name.replace("%","")));
		return tabs.get(name.replace("%",""));
	}

	public void setModifiedTab(String name, boolean modified) {
		// The count moves only when the colour changes: marking a red tab modified, or an
		// uncoloured tab unmodified, leaves it, so it equals the number of red tabs.
		if (getForegroundAt(indexOfTab(name.replace("%",""))) != Color.RED) {
			if (modified) {
				modifiedTabCount++;
				setForegroundAt(indexOfTab(name.replace("%","")), Color.RED);
			}
		} else {
			if (!modified) {
				modifiedTabCount--;
				setForegroundAt(indexOfTab(name.replace("%","")), Color.DARK_GRAY);
			}
		}
		System.out.println(modifiedTabCount);
	}

	public boolean getModifiedTab() {
		return modifiedTabCount != 0;
	}

	@Override
	public void refreshSelectedTab() {
		String tabName = getTitleAt(getSelectedIndex());
		getObservable().setCompositingObject(getSelectedComponent());
		getObservable().notifyObservers(obtenirMessage(tabName));
	}
}
