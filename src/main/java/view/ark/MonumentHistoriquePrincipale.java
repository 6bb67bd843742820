package view.ark;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import view.Vue;

/**
 * Two-level tabs: each top tab holds a left-side JTabbedPane of subtabs. In a name, '%' marks the
 * mnemonic letter and is removed from the displayed title.
 */
public class MonumentHistoriquePrincipale extends JTabbedPane implements
		ChangeListener {

	/**
	 * ID for serialization purpose.
	 */
	private static final long serialVersionUID = 8285606308728277611L;

	/**
	 * Represent the subtabs.
	 */
	private HashMap<String, HashMap<String, SubTab>> tab;

	/**
	 * Represent the main tabs.
	 */
	private HashMap<String, Tab> mainTab;

	/**
	 * Representation of the mnemonics used on the subtabs. <br />
	 * -> Indexed by main tab.
	 */
	private List<HashSet<Character>> usedMnemoForSubTab;

	/**
	 * Represent the subtab.
	 * 
	 */
	static private class SubTab {
		/**
		 * The panel contained in the tab.
		 */
		public Vue vue;

		/**
		 * The message send by the button.
		 */
		public Object message;

		/**
		 * The index (place) of this tab.
		 */
		public int index;

		/**
		 * Create a new subtab.
		 * 
		 * @param _vue
		 *            The panel contained in the tab.
		 * @param _message
		 *            The message send by the button.
		 * @param _index
		 *            The index (place) of this tab.
		 */
		public SubTab(Vue _vue, Object _message, int _index) {
			this.vue = _vue;
			this.message = _message;
			this.index = _index;
		}
	}

	/**
	 * Represent a tab.
	 * 
	 */
	static private class Tab {
		/**
		 * The tabbed pane holding the subtabs of this tab.
		 */
		public JTabbedPane vue;

		/**
		 * The index (place) of this tab.
		 */
		public int index;

		/**
		 * Create a new tab.
		 * 
		 * @param _vue
		 *            The tabbed pane holding the subtabs of this tab.
		 * @param _index
		 *            The index (place) of this tab.
		 */
		public Tab(JTabbedPane _vue, int _index) {
			this.vue = _vue;
			this.index = _index;
		}
	}

	/**
	 * Create the main tabbed pane, with its tabs on top.
	 */
	public MonumentHistoriquePrincipale() throws NoSuchFieldException,
			SecurityException, IllegalArgumentException, IllegalAccessException {
		super(JTabbedPane.TOP);

		this.initVariable();
		this.initListener();
	}

	/**
	 * Initialize the variables managed by this object.
	 */
	private void initVariable() {
		this.tab = new HashMap<String, HashMap<String, SubTab>>();
		this.mainTab = new HashMap<String, MonumentHistoriquePrincipale.Tab>();
		this.usedMnemoForSubTab = new ArrayList<HashSet<Character>>();
	}

	/**
	 * Initialize the listeners implemented by this object.
	 */
	private void initListener() {
		super.addChangeListener(this);
	}

	/**
	 * Call once, after every tab is added; another call appends further sets. Among main tabs a
	 * mnemonic goes to the first one reached in hash order, and later duplicates get none. Subtab
	 * mnemonics are set even when they repeat.
	 */
	public void setMnemonic() throws Exception {
		List<Character> usedMnemonic = new ArrayList<Character>();

		for (Map.Entry<String, Tab> entry : mainTab.entrySet()) {

			// Sets are appended in map order but read back by tab index, so main tab indexes must
			// run from 0 to n-1.
			usedMnemoForSubTab.add(new HashSet<Character>());

			// The mnemonic is the character following '%' in the tab name
			Character mnemo = Character.toUpperCase(entry
					.getKey().charAt(
							entry.getKey().indexOf('%') + 1));


			// Without '%', indexOf gives -1, so the first character is used. "%Fichier" and
			// "Fichier" both give 'F'. A name ending in '%' throws.
			if (!usedMnemonic.contains(mnemo)) {
				usedMnemonic.add(mnemo);
				setMnemonicAt(entry.getValue().index,
						getKeyEvent(mnemo));
			}
		}

		for (Map.Entry<String, HashMap<String, SubTab>> entry : tab
				.entrySet()) {
			HashSet<Character> usedMnemonicForThisTab = usedMnemoForSubTab
					.get(mainTab.get(entry.getKey()).index);
			for (Map.Entry<String, SubTab> subEntry : entry
					.getValue().entrySet()) {
				// Empty subtab names are skipped, since charAt(0) would throw.
				if (subEntry.getKey().length() > 0) {
					Character tab_mnemo = Character.toUpperCase(subEntry
							.getKey().charAt(
									subEntry.getKey().indexOf('%') + 1));
					usedMnemonicForThisTab.add(tab_mnemo);
					// The Character is unboxed to its code. For A-Z and 0-9 that equals the VK_
					// code: 'A' is 65, the same as VK_A.
					mainTab.get(entry.getKey()).vue
							.setMnemonicAt(subEntry.getValue().index,
									tab_mnemo);
				}
			}
		}
	}

	/**
	 * Throws until setMnemonic has created a set for this index.
	 */
	public Character[] getMnemonicOnTab(int index) {
		return usedMnemoForSubTab.get(index).toArray(
				new Character[usedMnemoForSubTab.get(index).size()]);
	}

	/**
	 * Look up the KeyEvent VK_ code matching the given character.
	 */
	private static int getKeyEvent(Character c) throws NoSuchFieldException,
			SecurityException, IllegalArgumentException, IllegalAccessException {
		// 'F' looks up VK_F. A character with no VK_ field, such as an accented letter, throws
		// NoSuchFieldException.
		Field f = KeyEvent.class.getField("VK_"
				+ Character.toUpperCase(c));
		f.setAccessible(true);
		return (int) f.get(null);
	}

	/**
	 * Add a tab to the view.
	 * 
	 * @param mainTabName
	 *            The name of the main tab.
	 * 
	 * @param tabName
	 *            The tab name.
	 * @param _vue
	 *            The panel to set on this tab.
	 * @param _message
	 *            The message to send when the button is selected.
	 * @param _mainTab
	 *            The index of the main tab.
	 * @param _subTab
	 *            The index of the subtab.
	 */
	public void addTab(String mainTabName, String tabName, Vue _vue,
			Object _message, int _mainTab, int _subTab) {

		// The first subtab of a main tab creates its pane. Later calls reuse it and ignore their
		// _mainTab.
		if (!mainTab.containsKey(mainTabName)) {

			JTabbedPane newTab = new JTabbedPane(JTabbedPane.LEFT);
			mainTab.put(mainTabName, new Tab(newTab, _mainTab));
			mainTab.get(mainTabName).vue.addChangeListener(this);

			tab.put(mainTabName, new HashMap<String, SubTab>());

			// Main tabs appear in first-added order. The stored index must match that position for
			// selection and mnemonics to hit the right tab.
			super.add(mainTabName.replace("%", ""), mainTab.get(mainTabName).vue);
		}
		tab.get(mainTabName).put(tabName,
				new SubTab(_vue, _message, _subTab));

		// Subtabs likewise appear in add order, which _subTab must match.
		mainTab.get(mainTabName).vue.add(tabName.replace("%", ""), tab
				.get(mainTabName).get(tabName).vue);
	}

	/**
	 * Both names must already have been added, or a lookup returns null. The main tab is selected
	 * first so its subtab pane is showing.
	 */
	public void setSelectedTab(String _mainTab, String _secondaryTab) {
		Integer indexTabMain = mainTab.get(_mainTab).index;
		Integer indexTabSub = tab.get(_mainTab).get(_secondaryTab).index;

		super.setSelectedIndex(indexTabMain);

		mainTab.get(_mainTab).vue.setSelectedIndex(indexTabSub);
	}

	/**
	 * Listens to the main pane and every subtab pane, and prints the title of the tab just
	 * selected.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		JTabbedPane caller = (JTabbedPane) e.getSource();
		System.out.println(caller.getTitleAt(caller.getSelectedIndex()));
	}

	public static void main(String[] args) throws Exception {

	}
}
