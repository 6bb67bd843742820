/*
 * Form panel with one labelled text field and an Ok button, laid out with GridBagLayout in two
 * stacked sub-panels. The constructor creates the components, places them, registers this instance
 * as the button's listener and sets mnemonics, in that order, because every later step uses fields
 * that initVariable creates. Pressing the button passes this panel to notifyObservers on the
 * observable returned by getObservable, so an observer such as Controleur can call getText. Text
 * going through getText and setText is passed through DataNormalizer.normalize.
 */
package fennoVex.vue.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tool.regEx.DataNormalizer;

import view.Vue;

/**
 * Utilise le modèle normé MVC.
 */
public class GridBagNorme extends Vue implements ActionListener {
	
    /** generated: Serial UID */
	private static final long serialVersionUID = -229283031693878697L;
	
	/**
	 * A single constraints object is reused for every add. GridBagLayout copies the constraints
	 * when a component is added, so each block resets every field it relies on before its add.
	 */
	private GridBagConstraints contraint;
	private JPanel panelTop;
	private JPanel panelBottom;
	private JLabel labelDuField;
	private JTextField field;
	private JButton button;
	
	/**
	 * Construit la vue.
	 */
	public GridBagNorme() {
		super(new GridBagLayout());
		initVariable();
		initComponents();
		initListener();
		setMnemonic();
	}
	
	private void initVariable() {
		contraint = new GridBagConstraints();
		labelDuField = new JLabel("Label:");
		field = new JTextField();
		button = new JButton("Ok");
		panelTop = new JPanel(new GridBagLayout());
		panelBottom = new JPanel(new GridBagLayout());
	}
	
	private void initComponents() {
		contraint.fill = GridBagConstraints.HORIZONTAL;
		contraint.weightx = 1.0f;
		contraint.weighty = 0.0f;
		contraint.gridx = 0;
		contraint.gridy = 0;
		panelTop.add(labelDuField, contraint);
		contraint.fill = GridBagConstraints.HORIZONTAL;
		// A weight of 2 against the label's 1 gives the field two thirds of any extra width in
		// panelTop.
		contraint.weightx = 2.0f;
		contraint.weighty = 0.0f;
		contraint.gridx = 1;
		contraint.gridy = 0;
		panelTop.add(field, contraint);
		
		contraint.fill = GridBagConstraints.HORIZONTAL;
		contraint.weightx = 1.0f;
		contraint.weighty = 0.0f;
		contraint.gridx = 0;
		contraint.gridy = 0;
		panelBottom.add(button, contraint);
		
		contraint.fill = GridBagConstraints.HORIZONTAL;
		contraint.weightx = 1.0f;
		// weighty 1 on both sub-panels splits extra height evenly between them. They stack in rows
		// 0 and 1 of this panel.
		contraint.weighty = 1.0f;
		contraint.gridx = 0;
		contraint.gridy = 0;
		add(panelTop, contraint);
		contraint.fill = GridBagConstraints.HORIZONTAL;
		contraint.weightx = 1.0f;
		contraint.weighty = 1.0f;
		contraint.gridx = 0;
		contraint.gridy = 1;
		add(panelBottom, contraint);
	}
	
	private void initListener() {
		button.addActionListener(this);
	}
	
	private void setMnemonic() {
		labelDuField.setDisplayedMnemonic('L');
		labelDuField.setLabelFor(field);
		
		button.setMnemonic('O');
	}
	
	/**
	 * Renvoye le texte du champ. Le texte est normalisée.
	 * @return le texte à l'intérieur du champ.
	 */
	public String getText() {
		return DataNormalizer.normalize(field.getText());
	}

	
	/**
	 * Modifie le texte du champ. Le texte est normalisé.
	 * @param text le nouveau texte du champ.
	 */
	public void setText(String text) {
		field.setText(DataNormalizer.normalize(text));
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		getObservable().notifyObservers(this);
	}
	
	/**
	 * Shows the panel alone in a packed window that is disposed when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("window");
		GridBagNorme norme = new GridBagNorme();
		frame.add(norme);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
