package view.vueAjoutVille;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import language.Francais;
import language.Language;

import view.tool.inputField.JValidTextField;

/**
 * Classe qui cree un formulaire pour modifier une ville
 */
public class ModifierVille extends AjoutVille {

	/**
	 * This panel adds a read-only copy of the three values below the fields inherited from
	 * AjoutVille.
	 */
	private static final long serialVersionUID = 1702326643253409026L;

	private JPanel panelModification;

	/**
	 * This field is separate from the private constraint of AjoutVille. Each class lays out its
	 * own panel with its own constraints.
	 */
	private GridBagConstraints constraint;

	private JLabel labelModificationVille;
	private JLabel labelModificationProvince;
	private JLabel labelModificationPays;

	private JValidTextField textModificationVille;
	private JValidTextField textModificationProvince;
	private JValidTextField textModificationPays;

	private Language lang;

	/**
	 * The value is 0 after construction and after clearInfo. Any other value comes only from
	 * setVille_id.
	 */
	private int ville_id;

	/**
	 * Constructeur de la classe ModifierVille
	 * 
	 * @param lang
	 *        Langue cliente
	 * @param messageDataChanged
	 *        Message a recevoir lorsqu'il y a modification
	 * @throws Exception
	 *         Exception lancer
	 */
	public ModifierVille(Language lang, Message messageDataChanged) throws Exception {
		// The parent constructor builds and lays out its own fields first. The private
		// initVariable and initComponents of each class do not override each other, so each runs
		// only its own.
		super(lang, messageDataChanged);
		initVariable(lang);
		initComponents();
	}

	/**
	 * Init les variables qui sont utiliser
	 * 
	 * @param lang
	 *        Langue cliente
	 */
	private void initVariable(Language lang) {
		this.lang = lang;
		ville_id = 0;
		constraint = new GridBagConstraints();

		labelModificationVille = new JLabel(lang.getVilleVille().replaceAll("%", ""));
		labelModificationProvince = new JLabel(lang.getVilleProvince().replaceAll("%", ""));
		labelModificationPays = new JLabel(lang.getVillePays().replaceAll("%", ""));

		textModificationVille = JValidTextField.JValidTextFieldWithoutText(20);
		textModificationProvince = JValidTextField.JValidTextFieldWithoutText(20);
		textModificationPays = JValidTextField.JValidTextFieldWithoutText(20);

		panelModification = new JPanel(new GridBagLayout());

		// These copies are never enabled by this class, so they only show the values passed to
		// addDataToFields.
		textModificationVille.setEnabled(false);
		textModificationProvince.setEnabled(false);
		textModificationPays.setEnabled(false);

		// This dispatches to AjoutVille.setEnabled, so the inherited fields start non-editable
		// until setEnabled(true) is called.
		setEnabled(false);
	}

	/**
	 * Methode qui init les composantes
	 */
	private void initComponents() {

		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.gridheight = 1;
		constraint.gridwidth = 5;
		constraint.weightx = 1;
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		// The separator spans five columns in row 1 between the parent panel (row 0) and the
		// modification panel (row 2). Its weighty of 0 keeps it from taking extra height.
		add(new JSeparator(SwingConstants.HORIZONTAL), constraint);

		// Section modification
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(labelModificationVille, constraint);

		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(textModificationVille, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(labelModificationProvince, constraint);

		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(textModificationProvince, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(labelModificationPays, constraint);

		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelModification.add(textModificationPays, constraint);

		// Tout ensemble
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 0, 0, 0);
		add(panelModification, constraint);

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
	@Override
	public void addDataToFields(String Ville, String Province, String Pays) {
		// The parent fills its fields with notifications suppressed. No listener is attached to
		// the copies, so setting them sends no notification either.
		super.addDataToFields(Ville, Province, Pays);
		textModificationVille.setText(Ville);
		textModificationProvince.setText(Province);
		textModificationPays.setText(Pays);
	}

	/**
	 * Methode qui efface les informations entrer dans les champs
	 */
	@Override
	public void clearInfo() {
		super.clearInfo();
		textModificationVille.setText("");
		textModificationProvince.setText("");
		textModificationPays.setText("");

		// The id returns to 0 together with the fields, so a cleared form keeps no earlier id.
		ville_id = 0;
	}

	public int getVille_id() {
		return ville_id;
	}

	public void setVille_id(int ville_id) {
		this.ville_id = ville_id;
	}

	/**
	 * Methode main de la classe ModifierVille. Methode utiliser prinicalement
	 * pour le debuggage.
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
		ModifierVille norme = new ModifierVille(Francais.getInstance(), null);

		frame.add(norme);
		String[] ville = { "Sherbrooke" };
		String[] groupe = { "Bob" };
		String[] telephone = { "555-555-0100" };
		norme.addDataToFields("sher2", "queb2", "can2");

		// Apprence du JFrame
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
