/*
 * Builds a popup form holding a password field and a confirmation field, each beside its label in
 * a two-by-two grid. The password is read back through toString and getData. They return the typed
 * password only when both fields hold the same text, and an empty string otherwise.
 */
package view.vuePopup;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class PopupNouveauMotdepasse extends JObservablePopup{

	private static final long serialVersionUID = 2809411745071421673L;
	private JPanel pane;

	private JPasswordField field;
	private JPasswordField fieldConfirm;
	public PopupNouveauMotdepasse(){
		this.initVariables();
		this.initComponents();
	}
	private void initVariables(){
		this.pane = new JPanel();
		this.field = new JPasswordField();
		this.field.setColumns(10);
		this.fieldConfirm = new JPasswordField();
		this.fieldConfirm.setColumns(10);
	}
	private void initComponents(){
		this.pane.setLayout(new GridLayout(2, 2));
		this.pane.add(new JLabel("Mot de passe:"));
		this.pane.add(field);
		this.pane.add(new JLabel("Confirmation du mot de passe:"));
		this.pane.add(fieldConfirm);
		this.add(pane);
	}
	
	@Override
	public String toString(){
		// Both fields being empty also gives an empty string, the same result as a mismatch.
		if(new String(this.field.getPassword()).equals(new String(this.fieldConfirm.getPassword()))){
			return new String(this.field.getPassword());
		}else{
			return "";
		}
	}
	@Override
	public String[] getData(){
		// Wraps the toString result in a one-element array, e.g. "abc"/"abc" gives {"abc"} while
		// "abc"/"abd" gives {""}.
		return new String[]{this.toString()};
	}
}
