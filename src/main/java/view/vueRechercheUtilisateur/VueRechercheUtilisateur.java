package view.vueRechercheUtilisateur;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * Apparence de la fenêtre de recherche utilisateur. <br />
 * Recherche possible par: {@link VueRechercheUtilisateur#textFieldNomUtilisateur}, {@link VueRechercheUtilisateur#textFieldNom}, {@link VueRechercheUtilisateur#textFieldPrenom} et {@link VueRechercheUtilisateur#comboBoxGroupe}. <br />
 * Résultats dans {@link VueRechercheUtilisateur#table}.
 */
public class VueRechercheUtilisateur extends Formulaire {
	private static final long serialVersionUID = 5416684502946541257L;

	/** Barre de recherche */
	private JPanel	panelSearchFields;
	/** Constraint */
	private GridBagConstraints	constraint;
	/** Barre de recherche scrollable */
	private JScrollPane	panelScrollSearch;
	/** Tableau de résultats */
	private JEasyScrollTable	table;

	/** Label {@link VueRechercheUtilisateur#textFieldNomUtilisateur} */
	private JLabel			labelNomUtilisateur;
	/** Entrer username de l'utilisateur pour le recherche */
	private JValidTextField	textFieldNomUtilisateur;

	/** Label {@link VueRechercheUtilisateur#textFieldNom} */
	private JLabel			labelNom;
	/** Entrer le nom de l'utilisateur pour le recherche */
	private JValidTextField	textFieldNom;

	/** Label {@link VueRechercheUtilisateur#textFieldPrenom} */
	private JLabel			labelPrenom;
	/** Entrer le prénom de l'utilisateur pour le recherche */
	private JValidTextField	textFieldPrenom;

	/** Label {@link VueRechercheUtilisateur#comboBoxGroupe} */
	private JLabel			labelGroupe;
	/** Sélectionner le groupe de l'utilisateur pour le recherche */
	private JComboBox<String> comboBoxGroupe;

	/** Langue */
	private Language langue;

	/**
	 * Order matters: initVariable builds the labels, fields and table, initComponents places them,
	 * and setMnemonic needs both the labels and their fields to exist.
	 */
	public VueRechercheUtilisateur(Language langue, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		this.langue = langue;
		initVariable();
		initComponents();
		setMnemonic();
	}

	private void initVariable() throws Exception {
		constraint = new GridBagConstraints();
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();

		// A "%" in each language string marks the mnemonic letter; it is removed for display, e.g.
		// "%Nom" shows "Nom" and setMnemonic uses 'N'.
		labelNomUtilisateur = new JLabel(langue.getRechercheUtilisateur_NomUtilisateur().replaceAll("%", ""));
		labelNom = new JLabel(langue.getRechercheUtilisateur_Nom().replaceAll("%", ""));
		labelPrenom = new JLabel(langue.getRechercheUtilisateur_Prenom().replaceAll("%", ""));
		labelGroupe = new JLabel(langue.getRechercheUtilisateur_Groupe().replaceAll("%", ""));

		textFieldNomUtilisateur = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNom = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenom = JValidTextField.JValidTextFieldWithoutText(16);
		comboBoxGroupe = new JComboBox<String>();

		// Column titles come from the language, so their order must match the order of values
		// built in addLineToTableUtilisateur.
		table = new JEasyScrollTable(langue.getRechercheUtilisateurColonne());
		// Single selection means the selected-row array holds one row, which
		// getSelectedUtilisateur reads at index 0.
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
	}

	private void initComponents() {
		// Scroll panel for search field
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// The width of 1 lets the GridBag weightx and fill set the real width; the height stays at
		// 50 pixels, and fields that overflow scroll horizontally.
		panelScrollSearch.setPreferredSize(new Dimension(1,50));
		panelScrollSearch.setSize(new Dimension(1,50));
		panelScrollSearch.setMinimumSize(new Dimension(1,50));
		// The constraint object is reused for both rows, so every field the table row needs is set
		// again before its add. GridBagLayout copies the constraints on add.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		// weighty 0 here and 1 for the table gives all extra height to the results.
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelScrollSearch, constraint);

		// Search fields
		// Nom utilisateur
		panelSearchFields.add(labelNomUtilisateur);
		panelSearchFields.add(textFieldNomUtilisateur);
		// Nom
		panelSearchFields.add(labelNom);
		panelSearchFields.add(textFieldNom);
		// Prénom
		panelSearchFields.add(labelPrenom);
		panelSearchFields.add(textFieldPrenom);
		// Groupe d'utilisateur
		panelSearchFields.add(labelGroupe);
		panelSearchFields.add(comboBoxGroupe);

		// Tableau de résultats
		constraint.fill = GridBagConstraints.BOTH;
		// The anchor is set only for the table; the search bar row used the default CENTER.
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(table, constraint);
	}

	// Mnémonique: caractère qui suit le % dans le libellé
	private void setMnemonic() {
		// A string without "%" gives index -1 + 1 = 0, so its first character is used; a "%" as
		// the last character makes charAt throw.
		labelNomUtilisateur.setDisplayedMnemonic(langue.getRechercheUtilisateur_NomUtilisateur().charAt(langue.getRechercheUtilisateur_NomUtilisateur().indexOf("%") + 1));
		labelNomUtilisateur.setLabelFor(textFieldNomUtilisateur);
		labelNom.setDisplayedMnemonic(langue.getRechercheUtilisateur_Nom().charAt(langue.getRechercheUtilisateur_Nom().indexOf("%") + 1));
		labelNom.setLabelFor(textFieldNom);
		labelPrenom.setDisplayedMnemonic(langue.getRechercheUtilisateur_Prenom().charAt(langue.getRechercheUtilisateur_Prenom().indexOf("%") + 1));
		labelPrenom.setLabelFor(textFieldPrenom);
		labelGroupe.setDisplayedMnemonic(langue.getRechercheUtilisateur_Groupe().charAt(langue.getRechercheUtilisateur_Groupe().indexOf("%") + 1));
		labelGroupe.setLabelFor(comboBoxGroupe);
	}

	/**
	 * Ajouter ligne de résultat à {@link VueRechercheUtilisateur#table}.
	 * 
	 * @param utilisateur_p_id id d'utilisateur
	 * @param utilisateur nom d'utilisateur
	 * @param nom nom d'utilisateur
	 * @param prenom prénom d'utilisateur
	 * @param groupe groupe d'utilisateur
	 * @param actif statue d'utilisateur
	 * @param commentaire commentaire d'utilisateur
	 */
	public void addLineToTableUtilisateur(int utilisateur_p_id, String utilisateur, String nom, String prenom, String groupe, Boolean actif, String commentaire) {
		try {
			// Column 0 must stay the id, because getSelectedUtilisateur parses it back. actif must
			// not be null, because its unboxing would throw.
			table.addRow(new JLabel[] { new JLabel(Integer.toString(utilisateur_p_id)),
					new JLabel(utilisateur),
					new JLabel(nom),
					new JLabel(prenom),
					new JLabel(groupe),
					new JLabel(actif ? "oui" : "non"),
					new JLabel(commentaire) });
		}
		catch (Exception e) {
			// An addRow failure is only printed; the row is skipped and no error reaches the
			// caller.
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé");
		}
	}

	/** Nettoyer {@link VueRechercheUtilisateur#table}. */
	public void clear() {
		table.clear();
	}

	/**
	 * Obtenir identifiant de la ligne sélectionnée dans le tableau de recherche.
	 * 
	 * @return identifiant de la ligne sélectionnée dans le tableau de recherche
	 */
	public int getSelectedUtilisateur() {
		// Call this only after hasRowSelected returns true. Otherwise there is no selected row to
		// read.
		return Integer.valueOf(((JLabel) table.getSelectedRow()[0][0]).getText());
	}

	/** Nettoyer {@link VueRechercheUtilisateur#table} et {@link VueRechercheUtilisateur#comboBoxGroupe}. */
	public void clearUtilisateur() {
		table.clear();
		// The group list is emptied too; getSelectedGroupe gives "" until addGroupe refills it.
		comboBoxGroupe.removeAllItems();
	}

	/**
	 * Obtenir texte de {@link VueRechercheUtilisateur#textFieldNomUtilisateur} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheUtilisateur#textFieldNomUtilisateur}
	 */
	public String getTextFieldNomUtilisateure() {
		return DataNormalizer.normalize(textFieldNomUtilisateur.getText());
	}

	/**
	 * Obtenir texte de {@link VueRechercheUtilisateur#textFieldNom} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheUtilisateur#textFieldNom}
	 */
	public String getTextFieldNom() {
		return DataNormalizer.normalize(textFieldNom.getText());
	}

	/**
	 * Obtenir texte de {@link VueRechercheUtilisateur#textFieldPrenom} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheUtilisateur#textFieldPrenom}
	 */
	public String getTextFieldPrenom() {
		return DataNormalizer.normalize(textFieldPrenom.getText());
	}

	/**
	 * Obtenir élément sélectionné de {@link VueRechercheUtilisateur#comboBoxGroupe}.
	 * 
	 * @return élément sélectionné de {@link VueRechercheUtilisateur#comboBoxGroupe}
	 */
	public String getSelectedGroupe() {
		// An empty combo box has no selected item, so "" is returned instead.
		if (comboBoxGroupe.getItemCount() == 0) return "";
		return comboBoxGroupe.getSelectedItem().toString();
	}

	/**
	 * Sélectionner un groupe d'utilisateur dans {@link VueRechercheUtilisateur#comboBoxGroupe}.
	 * 
	 * @param selection groupe d'utilisateur à sélectionner
	 */
	public void setSelectedGroupe(String selection) {
		comboBoxGroupe.setSelectedItem(selection);
	}

	/**
	 * Modifier texte de {@link VueRechercheUtilisateur#textFieldNom}.
	 * 
	 * @param text texte à afficher
	 */
	public void setTextFieldNom(String text) {
		// The text is normalized before display, so it matches what the getters return.
		textFieldNom.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Ajouter groupe d'utilisateur dans {@link VueRechercheUtilisateur#comboBoxGroupe}.
	 * 
	 * @param selection groupe d'utilisateur ajouté
	 */
	public void addGroupe(String selection) {
		comboBoxGroupe.addItem(selection);
	}

	/**
	 * Vérifier s'il y a une ligne sélectionnée.
	 * 
	 * @return true s'il y a une ligne sélectionnée, false autrement
	 */
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}

	/**
	 * TEST
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("window");
		// The test passes a null message, so nothing is notified of data changes.
		VueRechercheUtilisateur fer = new VueRechercheUtilisateur(Francais.getInstance(), null);

		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(fer, contraint);

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

}
