package view.aide;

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
		add(new JScrollPane(new HelpMenu(lang)));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pack();
		setVisible(true);
	}
}
