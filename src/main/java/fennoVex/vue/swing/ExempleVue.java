/*
 * Swing panel holding a labelled combo box and a labelled text field. Each label carries a
 * keyboard mnemonic that moves focus to its component. The public methods replace the combo
 * choices, select or read the chosen item, and set or read the field's text.
 */
package fennoVex.vue.swing;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * L'utilisateur peut accéder à des données par l'intermédiaire de formulaires.
 */
public class ExempleVue extends JPanel {
	
	/** generated: Serial UID */
	private static final long serialVersionUID = -5094934602673962055L;

	private JComboBox<String> combobox = new JComboBox<String>();
	private JTextField textfield;
	
	/**
	 * Construit un formulaire simple. 
	 */
	public ExempleVue() {
		JLabel lblcombobox;
		JLabel lbltextfield;		
		
		//combobox

		// Création de la comboBox (indice 0)
		lblcombobox = new JLabel("combobox");
		// setLabelFor links the label's mnemonic to the combo box, so Alt+C focuses it.
		lblcombobox.setLabelFor(combobox);		
		lblcombobox.setDisplayedMnemonic('c');
		add(lblcombobox);
		add(combobox);
		
		//textfield
        textfield = new JTextField();
        lbltextfield = new JLabel("textfield");
        lbltextfield.setLabelFor(textfield);
        lbltextfield.setDisplayedMnemonic('t');
        add(lbltextfield);
        add(textfield);
	}
	
	public void setComboboxChoix(String... choix) {
		combobox.removeAllItems();
	
		// Inserting at increasing indexes keeps the argument order. With no arguments the combo
		// box stays empty.
		int index = 0;
		for(String choi: choix)
			combobox.insertItemAt(choi,index++);
	}

	public void setCombobox(String selection) {
		combobox.setSelectedItem(selection);
	}
	
	public String getCombobox() {
		// Returns null when nothing is selected, for example after an empty setComboboxChoix.
		return (String)combobox.getSelectedItem();
	}
	
	public void setTextfield(String texte) {
		textfield.setText(texte);
	}
	
	public String getTextfield() {
		return textfield.getText();
	}
}
