/*
 * Shows top tabs that each hold a left-tab pane, forwarding selection and modified state to that
 * pane and colouring a top tab red while its pane has any modified tab.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeListener;

public class OngletSuperieur extends VueTabbed implements ChangeListener {
	private static final long serialVersionUID = -4232680281954960718L;
	private Map<String, OngletDeGauche> tabs;

	public OngletSuperieur() {
		super();
		init();
	}

	public OngletSuperieur(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		init();
	}

	public OngletSuperieur(int tabPlacement) {
		super(tabPlacement);
		init();
	}

	private void init() {
		tabs = new HashMap<>();
	}

	/**
	 * Same mnemonic rule as the left tabs: the character after '%', or the first character if
	 * there is none.
	 */
	public void addSubTab(String tabName, OngletDeGauche subTab) {
		tabs.put(tabName.replace("%",""), subTab);
		Component tmp = add(tabName.replace("%",""), subTab);

		this.setMnemonicAt(this.indexOfComponent(tmp),
				tabName.charAt(tabName.indexOf('%') + 1));
	}

	public Vue setSelectedTab(String name, String subName) throws SQLException {
		// A name that is no tab gives index -1, which clears the selection before null is
		// returned.
		setSelectedIndex(indexOfTab(name.replace("%","")));

		if (tabs.containsKey(name.replace("%","")))
			return tabs.get(name.replace("%","")).setSelectedTab(subName.replace("%",""));
		else
			return null;
	}

	public void setModifiedTab(String name, String subName, boolean modified)
			throws SQLException {

		if (tabs.containsKey(name.replace("%",""))) {
			tabs.get(name.replace("%","")).setModifiedTab(subName.replace("%",""), modified);
			// Red while the pane still counts a modified tab, grey once its count is back to zero.
			setForegroundAt(indexOfTab(name.replace("%","")), tabs.get(name.replace("%","")).getModifiedTab() ? Color.red: Color.DARK_GRAY);
		}
	}

	@Override
	public void refreshSelectedTab() {
		String tabName = getTitleAt(getSelectedIndex());
		getObservable().setCompositingObject(getSelectedComponent());
		getObservable().notifyObservers(obtenirMessage(tabName));
		// Cascades to the pane under the selected title; a top tab not added through addSubTab
		// would make this lookup null.
		tabs.get(tabName).refreshSelectedTab();
	}
}
