/*
 * Builds a payment form panel with a title, three amount fields (total, remaining, received) and
 * Confirm/Cancel buttons, laid out with GridBagLayout in an inner panel that is itself placed in
 * the outer one. The constructor runs four setup steps in a fixed order: components are created
 * first, then laid out, then wired to listeners and mnemonics, because each later step uses the
 * fields the first step creates. A press on either button notifies the view's observers with the
 * view itself. Observers then read or write the amounts through the getters and setters, all of
 * which pass text through DataNormalizer.normalize.
 */
package view.vuePaiement;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tool.regEx.DataNormalizer;

import view.Vue;

public class VuePaiement extends Vue implements ActionListener {

	private static final long serialVersionUID = -2501042459651857825L;

	/**
	 * One constraint object is reused for every add; GridBagLayout copies the constraints at add
	 * time, so changing the object afterwards does not move components already placed.
	 */
	private GridBagConstraints constraint;
	private JPanel panelPaiement;
	private JLabel labelTitre, labelTotal, labelRestant, labelRecu;
	private JTextField textfieldTotal, textfieldRestant, textfieldRecu;
	private JButton buttonConfirmer, buttonAnnuler;

	/**
	 * Constructeur
	 * 
	 * @param flag
	 *            non utilise
	 */
	public VuePaiement(boolean flag) {
		// The outer panel gets its own GridBagLayout, and at the end of initComponents the inner
		// panel is added to it at cell (0, 0).
		super(new GridBagLayout());
		initVariable();
		initComponents();
		initListener();
		setMnemonic();
	}

	private void initVariable() {
		this.constraint = new GridBagConstraints();
		labelTitre = new JLabel("Paiement");
		labelTitre.setFont(labelTitre.getFont().deriveFont(25f));

		labelTotal = new JLabel("Montant total:");
		labelRestant = new JLabel("Montant restant:");
		labelRecu = new JLabel("Montant re\ufffdu:");

		textfieldTotal = new JTextField(15);
		textfieldRestant = new JTextField(15);
		textfieldRecu = new JTextField(15);

		buttonConfirmer = new JButton("Confirmer");
		buttonAnnuler = new JButton("Annuler");
		panelPaiement = new JPanel(new GridBagLayout());
	}

	private void initComponents() {


		// Each block below resets fill, insets, weights and cell, because the shared constraint
		// keeps whatever the previous block left in it.
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 4;
		this.constraint.gridy = 0;
		panelPaiement.add(labelTitre);



		// Row 1 holds total at columns 0-1 and remaining at columns 2-3, row 2 holds received at
		// columns 0-1, and row 3 the two buttons at columns 1 and 2; labels fill horizontally
		// while fields and buttons keep their preferred width (NONE).
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 1;
		panelPaiement.add(labelTotal, constraint);
		
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 1;
		this.constraint.gridy = 1;
		panelPaiement.add(textfieldTotal, constraint);
		
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 2;
		this.constraint.gridy = 1;
		panelPaiement.add(labelRestant, constraint);
		
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 3;
		this.constraint.gridy = 1;
		panelPaiement.add(textfieldRestant, constraint);
		
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 2;
		panelPaiement.add(labelRecu, constraint);
		
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 1;
		this.constraint.gridy = 2;
		panelPaiement.add(textfieldRecu, constraint);
		
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 1;
		this.constraint.gridy = 3;
		panelPaiement.add(buttonConfirmer, constraint);
		
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 2;
		this.constraint.gridy = 3;
		panelPaiement.add(buttonAnnuler, constraint);
		
		// Zero insets and cell (0, 0) place the inner panel alone in the outer layout, with a
		// 600x300 minimum and preferred size.
		this.constraint.fill = GridBagConstraints.NONE;
		this.constraint.insets = new Insets(0, 0, 0, 0);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 0;
		panelPaiement.setMinimumSize(new Dimension(600, 300));
		panelPaiement.setPreferredSize(new Dimension(600, 300));
		add(panelPaiement, constraint);

	}

	private void initListener() {
		buttonConfirmer.addActionListener(this);
		buttonAnnuler.addActionListener(this);
	}

	/**
	 * setLabelFor makes each label's mnemonic move focus to its field, so the T, E and R mnemonics
	 * reach the total, remaining and received fields.
	 */
	private void setMnemonic() {
		labelTotal.setDisplayedMnemonic('T');
		labelTotal.setLabelFor(textfieldTotal);

		labelRestant.setDisplayedMnemonic('E');
		labelRestant.setLabelFor(textfieldRestant);

		labelRecu.setDisplayedMnemonic('R');
		labelRecu.setLabelFor(textfieldRecu);

		buttonConfirmer.setMnemonic('C');
		buttonAnnuler.setMnemonic('A');
	}

	// Observable

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The event is not inspected: both buttons send the same notification, carrying only this
		// view, which observers use to reach the field getters.
		getObservable().notifyObservers(this);
	}

	/**
	 * @return textfieldTotal
	 */
	public String getTextFieldTotal() {
		// Returns the normalized form of the typed text, not the raw field content; the other two
		// getters do the same.
		return DataNormalizer.normalize(textfieldTotal.getText());
	}

	/**
	 * @return textfieldRestant
	 */
	public String getTextFieldRestant() {
		return DataNormalizer.normalize(textfieldRestant.getText());
	}

	/**
	 * @return textfieldRecu
	 */
	public String getTextFieldRecu() {
		return DataNormalizer.normalize(textfieldRecu.getText());
	}

	/**
	 * 
	 * Set le montant restant
	 * 
	 * @param text
	 *            la valeur du texte restant
	 */
	public void setTextFieldRestant(String text) {
		// Text is normalized before display, matching what the getters return.
		textfieldRestant.setText(DataNormalizer.normalize(text));
	}

	/**
	 * 
	 * Set le montant recu
	 * 
	 * @param text
	 *            la valeur du texte recu
	 */
	public void setTextFieldRecu(String text) {
		textfieldRecu.setText(DataNormalizer.normalize(text));
	}

	/**
	 * 
	 * Set le total du paiement
	 * 
	 * @param text
	 *            la valeur du texte total
	 */
	public void setTextFieldTotal(String text) {
		textfieldTotal.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Main de VuePaiement
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		JFrame frame = new JFrame("window");
		// Standalone preview of the form; the constructor flag is ignored, so passing true has no
		// effect.
		VuePaiement vue = new VuePaiement(true);
		frame.add(vue);

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);

	}

}
