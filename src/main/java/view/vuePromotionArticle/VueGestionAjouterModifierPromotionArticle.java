/*
 * Builds an input form for a promotion article with a category choice, a code, a description, tax
 * and active checkboxes, and an add/modify button. The constructor creates the widgets, places
 * them on a four-column GridBagLayout, then wires the button to this object. Placement and wiring
 * both use the widgets created first, so that order must hold. Callers fill and read the form
 * through the getter and setter pairs, which go straight to the widgets.
 */
package view.vuePromotionArticle;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import view.Vue;

public class VueGestionAjouterModifierPromotionArticle extends Vue implements ActionListener {

	private static final long serialVersionUID = 3225078672569286216L;

	/**
	 * One constraints object is reused for every add; GridBagLayout keeps its own copy at each
	 * add, so later changes here do not move components already placed.
	 */
	private GridBagConstraints constraint;

	private JLabel lblCategorie;
	private JLabel lblCode;
	private JLabel lblDescription;
	private JLabel lblTaxe;
	private JLabel lblActif;

	private JTextField txtCode;
	private JTextField txtDescription;

	private JComboBox<String> comboCategorie;

	private JCheckBox checkTaxe;
	private JCheckBox checkActif;

	private JButton btnAjouter;

	public VueGestionAjouterModifierPromotionArticle() {
		super(new GridBagLayout());

		this.initVariable();
		this.initComponents();
		this.initListener();
		this.setMnemonic();
	}

	private void initVariable() {

		this.constraint = new GridBagConstraints();

		this.lblCategorie = new JLabel("Categorie");
		this.lblCode = new JLabel("Code");
		this.lblDescription = new JLabel("Description");
		this.lblTaxe = new JLabel("Taxe");
		this.lblActif = new JLabel("Actif");

		// The argument 30 sets the preferred width to about thirty columns of text; it does not
		// limit how many characters can be typed.
		this.txtCode = new JTextField(30);
		this.txtDescription = new JTextField(30);

		this.comboCategorie = new JComboBox<String>();

		this.checkTaxe = new JCheckBox();
		this.checkActif = new JCheckBox();

		this.btnAjouter = new JButton("Ajouter/Modifier");

	}

	/**
	 * Lays out four rows: row 0 holds category and tax, row 1 code and active, row 2 the
	 * description in columns 0 and 1, and row 3 only the button in column 3, leaving the other
	 * cells of rows 2 and 3 empty.
	 */
	private void initComponents() {
		// Every cell gets weightx 1 and weighty 0, so extra width is shared evenly by the four
		// columns while rows keep their preferred height; the insets give 5 pixels left, right and
		// below and none above.
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 0;
		this.constraint.gridy = 0;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.lblCategorie, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 1;
		this.constraint.gridy = 0;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.comboCategorie, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 2;
		this.constraint.gridy = 0;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.lblTaxe, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 3;
		this.constraint.gridy = 0;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.checkTaxe, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 0;
		this.constraint.gridy = 1;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.lblCode, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 1;
		this.constraint.gridy = 1;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.txtCode, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 2;
		this.constraint.gridy = 1;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.lblActif, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 3;
		this.constraint.gridy = 1;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.checkActif, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 0;
		this.constraint.gridy = 2;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.lblDescription, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 1;
		this.constraint.gridy = 2;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.txtDescription, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 3;
		this.constraint.gridy = 3;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.add(this.btnAjouter, this.constraint);
	}

	public String getTxtCode() {
		return this.txtCode.getText();
	}

	public void setTxtCode(String txtCode) {
		this.txtCode.setText(txtCode);
	}

	public String getTxtDescription() {
		return this.txtDescription.getText();
	}

	public void setTxtDescription(String txtDescription) {
		this.txtDescription.setText(txtDescription);
	}

	/**
	 * getSelectedItem returns null on an empty combo box, so at least one category must be added
	 * through setComboCategorie before this is called.
	 */
	public String getComboCategorie() {
		return this.comboCategorie.getSelectedItem().toString();
	}

	/**
	 * Appends an entry instead of selecting one: each call adds a new item, duplicates included,
	 * and the first item added becomes the selection by default.
	 */
	public void setComboCategorie(String comboCategorie) {
		this.comboCategorie.addItem(comboCategorie);
	}

	public boolean getCheckTaxe() {
		return this.checkTaxe.isSelected();
	}

	public void setCheckTaxe(boolean checkTaxe) {
		this.checkTaxe.setSelected(checkTaxe);
	}

	public boolean getCheckActif() {
		return this.checkActif.isSelected();
	}

	public void setCheckActif(boolean checkActif) {
		this.checkActif.setSelected(checkActif);
	}

	/**
	 * This method initializes the listener of this object.
	 */
	private void initListener() {
		// Routes clicks on the button to this object's actionPerformed.
		this.btnAjouter.addActionListener(this);
	}

	/**
	 * This method initializes the mnemonic of this object.
	 */
	private void setMnemonic() {

	}

	@Override
	public void actionPerformed(ActionEvent e) {

	}

	/**
	 * Main.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Launcher for viewing the form on its own: pack sizes the frame to the components'
		// preferred sizes and DISPOSE_ON_CLOSE releases the window when it is closed.
		final JFrame frame = new JFrame("window");
		final VueGestionAjouterModifierPromotionArticle norme = new VueGestionAjouterModifierPromotionArticle();
		frame.add(norme);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
