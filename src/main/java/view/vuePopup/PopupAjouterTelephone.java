/*
 * Popup body with one ten-column field built with the pattern [0-9-]; getData reads it back as a
 * one-element array, and toString shows it in shortened form.
 */
package view.vuePopup;

import javax.swing.JPanel;

import view.tool.inputField.JValidTextField;

public class PopupAjouterTelephone extends JObservablePopup {

	private static final long serialVersionUID = 2809411745071421673L;

	private JPanel pane;

	private JValidTextField field;

	/**
	 * Constructeur
	 * 
	 */
	public PopupAjouterTelephone() {
		initVariables();
		initComponents();
	}

	/**
	 * Initialise les variables
	 */
	private void initVariables() {
		pane = new JPanel();
		field = JValidTextField.JValidTextFieldAllowCertainCharacter("[0-9-]", ' ');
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
		// A value such as "555-123-4567" (12 characters) displays as "555-123..."; values of 10
		// characters or fewer are shown whole.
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
