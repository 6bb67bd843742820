package view.vueAjoutVille;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.inputField.JValidTextField;

/**
 * Classe qui cree un formulaire pour ajouter une ville
 */

public class AjoutVille extends Formulaire implements DocumentListener {

	private static final long serialVersionUID = 6904083399337310705L;

	private JPanel panelFields;

	private GridBagConstraints constraint;
	
	private JLabel labelVille;
	private JLabel labelProvince;
	private JLabel labelPays;
	
	private JValidTextField textVille;
	private JValidTextField textProvince;
	private JValidTextField textPays;

	private Language lang;
	/**
	 * While false, the document listeners skip the notification, so text filled by code is not
	 * reported as a user edit. addDataToFields and clearInfo turn it off and back on.
	 */
	private boolean allowDataChangeListener = true;

	/**
	 * Constructeur de la classe AjoutVille
	 * 
	 * @param lang
	 *        Langue cliente
	 * @param messageDataChanged
	 *        Message a recevoir lorsqu'il y a modification
	 * @throws Exception
	 *         Exception lancer
	 */
	public AjoutVille(Language lang, Message messageDataChanged) throws Exception {
		// The listeners below read messageDataChanged from this parent call. It may be null, as in
		// main, and then no notification is sent.
		super(messageDataChanged);
		// The order matters. initVariable creates the constraints, panel, fields and lang that the
		// later steps use.
		initVariable(lang);
		initComponents();
		initListener();
		setMnemonic();
	}

	/**
	 * Init les variables qui sont utiliser
	 * 
	 * @param lang
	 *        Langue cliente
	 */
	private void initVariable(Language lang) {
		this.lang = lang;
		constraint = new GridBagConstraints();

		// A '%' in the language text marks the mnemonic and is stripped for display. For example,
		// "%Ville" gives the label "Ville : ".
		labelVille = new JLabel(lang.getVilleVille().replaceAll("%", "") + " : ");
		labelProvince = new JLabel(lang.getVilleProvince().replaceAll("%", "") + " : ");
		labelPays = new JLabel(lang.getVillePays().replaceAll("%", "") + " : ");

		// The pattern matches one unaccented ASCII letter, a space or a hyphen, so accented
		// letters are outside it.
		textVille = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z -]", 16);
		textProvince = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z -]", 16);
		textPays = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z -]", 16);
		
		panelFields = new JPanel(new GridBagLayout());
	}

	/**
	 * Methode qui cree les composantes
	 */
	private void initComponents() {
		// Ville, province et pays
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		// GridBagLayout copies the constraints when a component is added, so one object can be
		// reused and changed for each cell.
		panelFields.add(labelVille, constraint);

		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textVille, constraint);
		
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelProvince, constraint);

		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textProvince, constraint);
		
		// Only the Pays row fills horizontally. The two rows above keep NONE.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelPays, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textPays, constraint);
		
		// Tout ensemble
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 0, 0, 0);
		// This panel sits in row 0 of the form. ModifierVille puts its separator in row 1 and its
		// own panel in row 2.
		add(panelFields, constraint);
	}

	/**
	 * Methode qui ajoute les listeners
	 */
	private void initListener() {
		// One listener serves all three documents, so an edit in any field sends the same
		// notification.
		textVille.getDocument().addDocumentListener(this);
		textProvince.getDocument().addDocumentListener(this);
		textPays.getDocument().addDocumentListener(this);
	}

	/**
	 * Methode qui met le mnemonic des composante
	 */
	private void setMnemonic() {
		// The mnemonic is the character after the first '%'. With no '%', indexOf returns -1 and
		// the first character is used. A '%' at the end of the text throws
		// StringIndexOutOfBoundsException.
		labelVille.setDisplayedMnemonic(lang.getVilleVille().charAt(lang.getVilleVille().indexOf('%') + 1));
		labelVille.setLabelFor(textVille);

		labelProvince.setDisplayedMnemonic(lang.getVilleProvince().charAt(lang.getVilleProvince().indexOf('%') + 1));
		labelProvince.setLabelFor(textProvince);

		labelPays.setDisplayedMnemonic(lang.getVillePays().charAt(lang.getVillePays().indexOf('%') + 1));
		labelPays.setLabelFor(textPays);
	}

	/**
	 * Methode ajoutant les informations dans les champs entrer en parametres
	 * 
	 * @param Ville
	 *        nom de la ville a ajouter
	 * @param Province
	 *        province de la ville a ajouter
	 * @param Pays
	 *        pays de la ville a ajouter
	 */
	public void addDataToFields(String Ville, String Province, String Pays) {
		// setText fires remove and insert events, so notifications are held off while the three
		// fields are filled.
		allowDataChangeListener = false;
		setTxtVille(Ville);
		setTxtProvince(Province);
		setTxtPays(Pays);
		allowDataChangeListener = true;
	}

	/**
	 * Methode qui efface les informations entrer dans les champs
	 */
	public void clearInfo() {
		// Clearing is also done by code, so it is not reported as a change.
		allowDataChangeListener = false;
		textVille.setText("");
		textProvince.setText("");
		textPays.setText("");
		allowDataChangeListener = true;
	}

	/**
	 * Methode qui active ou desactive le formulaire
	 * 
	 * @param b
	 *        valeur booleene que le formulaire prend
	 */
	@Override
	public void setEnabled(boolean b) {
		// The fields become non-editable rather than disabled, so their text stays readable.
		super.setEnabled(b);
		textVille.setEditable(b);
		textProvince.setEditable(b);
		textPays.setEditable(b);
	}

	/**
	 * Methode qui retourne le champ de texte du Ville
	 * 
	 * @return champ de texte du Ville
	 */
	public String getTxtVille() {
		return textVille.getText();
	}

	/**
	 * Methode qui modifie le champs de texte du Ville
	 * 
	 * @param txtVille
	 *        nouveau champs de texte du Ville a entrer
	 */
	public void setTxtVille(String txtVille) {
		textVille.setText(txtVille);
	}

	/**
	 * Methode qui retourne le champ de texte de la Province
	 * 
	 * @return champ de texte de la Province
	 */
	public String getTxtProvince() {
		return textProvince.getText();
	}

	/**
	 * Methode qui modifie le champs de texte de la Province
	 * 
	 * @param txtProvince
	 *        nouveau champs de texte du Province a entrer
	 */
	public void setTxtProvince(String txtProvince) {
		textProvince.setText(txtProvince);
	}

	/**
	 * Methode qui retourne le champ de texte du Pays
	 * 
	 * @return champ de texte du Pays
	 */
	public String getTxtPays() {
		return textPays.getText();
	}

	/**
	 * Methode qui modifie le champs de texte du Pays
	 * 
	 * @param txtPays
	 *        nouveau champs de texte du Pays a entrer
	 */
	public void setTxtPays(String txtPays) {
		textPays.setText(txtPays);
	}

	@Override
	public void changedUpdate(DocumentEvent arg0) {
		try {
			// The flag check and the null check apply to all three listener methods.
			if (allowDataChangeListener && messageDataChanged != null) {
				messageDataChanged.trigger(this);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void insertUpdate(DocumentEvent arg0) {
		try {
			System.out.println("insert");
			if (allowDataChangeListener && messageDataChanged != null) {
				messageDataChanged.trigger(this);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent arg0) {
		try {
			if (allowDataChangeListener && messageDataChanged != null) {
				messageDataChanged.trigger(this);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Methode main de la classe AjoutVille. Methode utiliser prinicalement pour
	 * le debuggage.
	 * 
	 * @param args
	 *        parametres provenant d'un appel par la console
	 * @throws Exception
	 *         l'exception lancer
	 */
	public static void main(String[] args) throws Exception {
		// Panneau principal
		JFrame frame = new JFrame("window");

		// Ajout de la vue
		AjoutVille norme = new AjoutVille(Francais.getInstance(), null);

		frame.add(norme);
		String[] ville = { "Sherbrooke" };
		String[] groupe = { "Bob" };
		String[] telephone = { "555-555-0100" };
		norme.addDataToFields("sher", "queb", "can");

		// Apprence du JFrame
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
