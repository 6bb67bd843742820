package view.aide;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import language.Language;

/**
 * Window of the help menu. Closing it disposes it, which lets HelpButton open a new one.
 */
public class HelpPopup extends JFrame {

	private static final long serialVersionUID = -2201532788462401147L;

	public HelpPopup(Language lang) {
		HelpMenu menu = new HelpMenu(lang);
		add(new JScrollPane(menu));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Every panel of the menu is shown while packing, so the window fits the largest subject;
		// the second pack counts each text once wrapped to the width the first one gave. The menu
		// then goes back to its index.
		for (Component panneau : menu.getComponents())
			panneau.setVisible(true);
		pack();
		pack();
		menu.actionPerformed(null);
		setVisible(true);
	}
}
