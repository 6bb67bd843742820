package view.vuePopup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import language.Francais;
import language.Language;

import view.tool.moneyField.JMoneyField;

/**
 * Modal payment-entry dialog. getMoneyAmmount fills a scrollable form with three read-only
 * amounts, a payment mode list and one editable money field, then shows it through
 * JOptionPane.showOptionDialog with this class's own OK and Cancel buttons. Those buttons report
 * to actionPerformed, which checks the entered amount, sets the enclosing option pane's value so
 * the modal call returns, and hides the dialog window. The frame itself serves as the buttons'
 * listener and as the parent of the validation message. Labels come from the Language passed in,
 * where a '%' marks each button's mnemonic letter.
 */
public class PopupFacturePaiement extends JFrame implements ActionListener {

	private static final long serialVersionUID = 8649204841458366492L;

	/**
	 * scroll wraps content and is the component handed to the dialog, so everything shown must be
	 * added to content.
	 */
	private JScrollPane scroll;
	private JPanel content;
	private GridBagConstraints constraint;

	/**
	 * The only editable amount; the three fields below are disabled and only display the values
	 * given to getMoneyAmmount.
	 */
	private JMoneyField moneyfield;

	private JMoneyField montantPresentChiffre;
	private JMoneyField montantTotalChiffre;
	private JMoneyField montantRestantChiffre;

	private JLabel montantPresentLabel;
	private JLabel montantTotalLabel;
	private JLabel montantRestantLabel;

	private JLabel montantAjouterLabel;

	private JLabel methodepaiementLabel;

	private JComboBox<String> comboModePaiement;

	private JButton ok;
	private JButton cancel;

	private Language lang;

	/**
	 * 
	 * Classe statique qui sert a representer un paiement 
	 *
	 */
	public static class paiement {
		public String montant;
		public String methodePaiement;

		public paiement(String montant, String methodePaiement) {
			this.montant = montant;
			this.methodePaiement = methodePaiement;
		}
	}

	/**
	 * 
	 * Construit le popup
	 * 
	 * @param lang
	 *            la langue
	 */
	public PopupFacturePaiement(Language lang) {
		initVariable(lang);
		initComponent();
		setMnemonic();
	}

	/**
	 * Initialise les variables composants
	 * 
	 * @param lang
	 */
	private void initVariable(Language lang) {
		this.lang = lang;

		scroll = new JScrollPane();
		content = new JPanel(new GridBagLayout());

		constraint = new GridBagConstraints();

		moneyfield = new JMoneyField(16);

		montantPresentLabel = new JLabel(lang.getPopupFacturePaiementMontantPresent());
		montantAjouterLabel = new JLabel(lang.getPopupFacturePaiementMontantPayer());
		montantTotalLabel = new JLabel(lang.getPopupFacturePaiementMontantTotal());
		montantRestantLabel = new JLabel(lang.getPopupFacturePaiementMontantRestant());
		methodepaiementLabel = new JLabel(lang.getPopupFacturePaiementMethodepaiement());

		montantPresentChiffre = new JMoneyField(16);
		montantPresentChiffre.setEnabled(false);

		montantTotalChiffre = new JMoneyField(16);
		montantTotalChiffre.setEnabled(false);

		montantRestantChiffre = new JMoneyField(16);
		montantRestantChiffre.setEnabled(false);

		comboModePaiement = new JComboBox<>();

		// The '%' marker is stripped for the visible text, and setMnemonic later uses the
		// character after it, so a label "%Ok" shows "Ok" with mnemonic 'O'.
		ok = new JButton(lang.getPopupFacturePaiementOk().replaceAll("%", ""));
		cancel = new JButton(lang.getPopupFacturePaiementCancel().replaceAll("%", ""));
		ok.addActionListener(this);
		cancel.addActionListener(this);

		scroll.setViewportView(content);

	}

	/**
	 * Initialise les components
	 */
	private void initComponent() {

		// Labels go in column 0 and values in column 1, rows 0 to 4: total, present, remaining,
		// amount to pay, payment mode. Each block resets every constraint field because one shared
		// object is reused, and GridBagLayout copies it on add.
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantTotalLabel, constraint);

		// The read-only amounts keep their preferred 16-column width (NONE), while the editable
		// field and the combo box fill their cell horizontally.
		constraint.anchor = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantTotalChiffre, constraint);

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantPresentLabel, constraint);

		constraint.anchor = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 1;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantPresentChiffre, constraint);

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 0;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantRestantLabel, constraint);

		constraint.anchor = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 1;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantRestantChiffre, constraint);

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 0;
		constraint.gridy = 3;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(montantAjouterLabel, constraint);

		constraint.anchor = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 1;
		constraint.gridy = 3;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(moneyfield, constraint);

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 0;
		constraint.gridy = 4;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(methodepaiementLabel, constraint);

		constraint.anchor = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0f;
		constraint.weighty = 1.0f;
		constraint.gridx = 1;
		constraint.gridy = 4;
		constraint.insets = new Insets(0, 5, 5, 5);
		content.add(comboModePaiement, constraint);

	}

	/**
	 * Set les Mnemonic des elements
	 */
	private void setMnemonic() {
		// With no '%' in the label, indexOf returns -1, so the first character becomes the
		// mnemonic.
		ok.setMnemonic(lang.getPopupFacturePaiementOk().charAt(lang.getPopupFacturePaiementOk().indexOf("%") + 1));
		cancel.setMnemonic(
				lang.getPopupFacturePaiementCancel().charAt(lang.getPopupFacturePaiementCancel().indexOf("%") + 1));
	}

	/**
	 * 
	 * Retourne le paiement inscrit par l'utilisateur
	 * 
	 * @param montantPresent
	 *            montant deja present
	 * @param montantRestant
	 *            montant restant a payer
	 * @param montantTotal
	 *            montant total a payer
	 * @param modesPaiement
	 *            les mode de paiement possible
	 * @return un object paiement du montant et du mode de paiement choisis
	 */
	public paiement getMoneyAmmount(BigDecimal montantPresent, BigDecimal montantRestant, BigDecimal montantTotal,
			String[] modesPaiement) {

		// Clearing first keeps modes from piling up when the same popup is reused; an empty array
		// leaves the list empty, so the selected mode returned is null.
		comboModePaiement.removeAllItems();
		for (int i = 0; i < modesPaiement.length; i++) {
			comboModePaiement.addItem(modesPaiement[i]);
		}

		montantPresentChiffre.setValue(montantPresent);
		montantTotalChiffre.setValue(montantTotal);
		montantRestantChiffre.setValue(montantRestant);

		// Reset on every call so a previous entry is not carried into a new payment.
		moneyfield.setText("0.00$");

		// The dialog shows these buttons, and actionPerformed sets its value. It returns 0 for the
		// first option, which equals OK_OPTION, 1 for the second, and -1 when the dialog is closed.
		int message = JOptionPane.showOptionDialog(null, scroll, "Ajout", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, new Object[] { ok, cancel }, ok);

		// Only the OK result together with a passing isValid check yields the entered data; Cancel
		// (1) and closing the window (-1) fall through.
		if (message == JOptionPane.OK_OPTION && moneyfield.isValid()) {
			return new paiement(moneyfield.getText(), (String) comboModePaiement.getSelectedItem());
		}

		// Any other outcome returns amount "0.00$" and mode "0" rather than null.
		return new paiement("0.00$", "0");
	}

	/**
	 * Cache la fenetre du popup
	 */
	private void setVisibleFalse() {
		// The window holding ok is the dialog built by showOptionDialog; it is null when the
		// buttons are not inside a window.
		Window window = SwingUtilities.getWindowAncestor(ok);
		if (window != null) {
			window.setVisible(false);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Setting the option pane's value to one of the option buttons is what ends
		// showOptionDialog, which maps ok to index 0 and cancel to 1.
		JOptionPane pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, ok);
		if (e.getSource() == ok) {
			if (moneyfield.isValid()) {
				if (pane != null) {
					pane.setValue(ok);
				}
				setVisibleFalse();
			} else {
				// On an invalid amount the dialog stays open and a message is shown, so the user
				// can correct the field and press OK again.
				JOptionPane.showMessageDialog(this, lang.getPopupFacturePaiementValidMontant());
			}
		} else {
			// Any source other than ok is treated as cancel.
			if (pane != null) {
				pane.setValue(cancel);
			}
			setVisibleFalse();
		}
	}

	/**
	 * Test du popup
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		JFrame frame = new JFrame();

		JButton button = new JButton("click");

		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				PopupFacturePaiement popup = new PopupFacturePaiement(Francais.getInstance());
				// paiement has no toString, so this prints the object's default identity string,
				// not the amount.
				System.out.println(popup.getMoneyAmmount(new BigDecimal(0), new BigDecimal(10), new BigDecimal(12.03),
						new String[] { "1", "2" }));
			}
		});

		frame.add(button);

		frame.pack();
		frame.setVisible(true);

	}

}
