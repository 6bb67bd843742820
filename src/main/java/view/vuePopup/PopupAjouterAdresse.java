/*
 * Popup body with three ten-column text fields, ville, province and pays, each built with the
 * character pattern [a-zA-Z ]. getData returns their texts in that order, and toString gives a
 * short one-line summary of them.
 */
package view.vuePopup;

import javax.swing.JPanel;

import view.tool.inputField.JValidTextField;

public class PopupAjouterAdresse extends JObservablePopup {

	private static final long serialVersionUID = 2809411745071421673L;

	private JPanel pane;

	private JValidTextField ville;
	private JValidTextField province;
	private JValidTextField pays;
	/**
	 * Constructeur
	 * 
	 */
	public PopupAjouterAdresse() {
		initVariables();
		initComponents();
	}

	/**
	 * Initialise les variables
	 */
	private void initVariables() {
		pane = new JPanel();
		ville = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z ]", ' ');
		ville.setColumns(10);
		province = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z ]", ' ');
		province.setColumns(10);
		pays = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z ]", ' ');
		pays.setColumns(10);
	}

	/**
	 * Initialise les composants
	 */
	private void initComponents() {
		pane.add(ville);
		pane.add(province);
		pane.add(pays);

		add(pane);
	}

	@Override
	public String toString() {
		// Produces "ville (province) pays"; any part longer than 10 characters is cut to its first
		// 7 plus "...", e.g. an 11-letter value "Abcdefghijk" becomes "Abcdefg...", while exactly
		// 10 characters stay whole.
		String displayText = "";
		if (ville.getText().length() > 10) {
			displayText += ville.getText().substring(0, 7) + "...";
		} else {
			displayText += ville.getText();
		}
		displayText += " (";
		if (province.getText().length() > 10) {
			displayText += province.getText().substring(0, 7) + "...";
		} else {
			displayText += province.getText();
		}
		displayText += ") ";
		if (pays.getText().length() > 10) {
			displayText += pays.getText().substring(0, 7) + "...";
		} else {
			displayText += pays.getText();
		}
		return displayText;
	}

	@Override
	public String[] getData() {
		return new String[] { ville.getText(), province.getText(), pays.getText() };
	}

}
