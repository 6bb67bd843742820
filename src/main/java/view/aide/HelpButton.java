/*
 * Shows a borderless 20x20 icon button that opens one help popup in the current language. A click
 * creates the popup and listens to its window events. Later clicks only raise and focus that
 * popup. When the window reports it closed, the reference is cleared, so the next click builds a
 * fresh popup.
 */
package view.aide;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import language.Language;

public class HelpButton extends JButton implements ActionListener,
		WindowListener {

	private static final long serialVersionUID = -6135228276640075874L;

	private Language lang;
	private HelpPopup popup;

	public HelpButton(Language lang) throws IOException {
		this.lang = lang;
		this.initComponent();
	}

	private void initComponent() {
		// The icon path is resolved relative to this class's package on the classpath.
		ImageIcon icon = new ImageIcon(getClass().getResource("help_icon.png"));
		setIcon(icon);

		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setPreferredSize(new Dimension(20, 20));

		addActionListener(this);
	}

	public void setLanguage(Language lang) {
		// Only popups created after this call use the new language, since the language is read
		// only when a popup is built.
		this.lang = lang;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (popup == null) {
			// Built only while no popup is open, so repeated clicks never stack several help
			// windows.
			popup = new HelpPopup(lang);
			popup.addWindowListener(this);
		} else {
			popup.toFront();
			popup.requestFocus();
		}
	}

	@Override
	public void windowActivated(WindowEvent arg0) {
	}

	@Override
	public void windowClosed(WindowEvent arg0) {
		popup = null;
	}

	@Override
	public void windowClosing(WindowEvent arg0) {
	}

	@Override
	public void windowDeactivated(WindowEvent arg0) {
	}

	@Override
	public void windowDeiconified(WindowEvent arg0) {
	}

	@Override
	public void windowIconified(WindowEvent arg0) {
	}

	@Override
	public void windowOpened(WindowEvent arg0) {
	}
}
