/*
 * Popup body with one ten-column text field built with the pattern [a-zA-Z0-9 -]; getData returns
 * its text as a one-element array, and toString gives a shortened label of it.
 */
package view.vuePopup;

import javax.swing.JPanel;

import view.tool.inputField.JValidTextField;

public class PopupAjouterGroupe extends JObservablePopup {

	private static final long serialVersionUID = 2809411745071421673L;

	private JPanel pane;

	private JValidTextField field;

	/**
	 * Constructeur
	 * 
	 */
	public PopupAjouterGroupe() {
		initVariables();
		initComponents();
	}

	/**
	 * Initialise les variables
	 */
	private void initVariables() {
		pane = new JPanel();
		field = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z0-9 -]", ' ');
		field.setColumns(10);
	}

	/**
	 * Initialise les composants
	 */
	private void initComponents() {
		pane.add(field);
		add(pane);
	}

	@Override
	public String toString() {
		// Text over 10 characters keeps its first 7 plus "...", so 12 characters show as 10.
		String displayText = "";
		if (field.getText().length() > 10) {
			displayText += field.getText().substring(0, 7) + "...";
		} else {
			displayText += field.getText();
		}
		return displayText;
	}

	@Override
	public String[] getData() {
		return new String[] { field.getText() };
	}

}
