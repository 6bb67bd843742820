package view.vueRechercheVille;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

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
 * Apparence de la fenêtre de recherche ville. <br />
 * Recherche possible par: {@link VueRechercheVille#textFieldVille}, {@link VueRechercheVille#textFieldProvince} et {@link VueRechercheVille#textFieldPays}. <br />
 * Résultats dans {@link VueRechercheVille#table}.
 */
public class VueRechercheVille extends Formulaire {
	private static final long serialVersionUID = -6743495743655698068L;

	/** Barre de recherche */
	private JPanel				panelSearchFields;
	/** Barre de recherche scrollable */
	private JScrollPane			panelScrollSearch;
	/** Langue */
	private Language			langue;
	/** Tableau de résultats */
	private JEasyScrollTable	table;
	/** Constraint */
	private GridBagConstraints	constraint;

	/** Label {@link VueRechercheVille#textFieldVille} */
	private JLabel labelVille;
	/** Entrer le nom de la ville pour le recherche */
	private JValidTextField	textFieldVille;
	
	/** Label {@link VueRechercheVille#textFieldProvince} */
	private JLabel labelProvince;
	/** Entrer la province de la ville pour le recherche */
	private JValidTextField	textFieldProvince;
	
	/** Label {@link VueRechercheVille#textFieldPays} */
	private JLabel labelPays;
	/** Entrer le pays de la ville pour le recherche */
	private JValidTextField	textFieldPays;
	
	/** Charactere Possible */
	private static final String AlphaNumericRegex = "[a-zA-Z 0-9]";

	/**
	 * Constructeur de la vue rech ville.
	 */
	public VueRechercheVille(Language langue, Message messageDataChanged) throws Exception {
		// Components are created first, then laid out; setMnemonic runs last because it binds each
		// label to an existing field.
		super(messageDataChanged);
		this.langue = langue;
		initVariable();
		initComponents();
		initListener();
		setMnemonic();
	}

	private void initVariable() throws Exception {
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();
		constraint = new GridBagConstraints();

		table = new JEasyScrollTable(langue.getRechercheVilleColonne());
		// GridBagLayout falls back to this 400x800 minimum size when the window is too small for
		// the preferred sizes.
		table.setMaximumSize(new Dimension(400, 800));
		table.setMinimumSize(new Dimension(400, 800));
		table.setSize(new Dimension(400,800));
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);

		// The "%" marking the mnemonic letter is removed for display, e.g. "%Ville" shows "Ville"
		// and setMnemonic uses 'V'.
		labelVille = new JLabel(langue.getRechercheVille_NomVille().replaceAll("%", ""));
		labelProvince = new JLabel(langue.getRechercheVille_NomProvince().replaceAll("%",""));
		labelPays= new JLabel(langue.getRechercheVille_NomPays().replaceAll("%",""));
		
		// AlphaNumericRegex matches a single character: an ASCII letter, a digit or a space.
		// Accented letters such as é fall outside it.
		textFieldVille = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textFieldProvince = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textFieldPays = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
	}

	private void initComponents() {
		// Scroll panel for search field
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Vertical scrolling is off so the search bar keeps its 50-pixel height; only wide content
		// scrolls.
		panelScrollSearch.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		panelScrollSearch.setPreferredSize(new Dimension(1,50));
		panelScrollSearch.setSize(new Dimension(1,50));
		panelScrollSearch.setMinimumSize(new Dimension(1,50));
		// The same constraint object is reused below, so the table row sets every field again.
		// GridBagLayout copies the constraints on add.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelScrollSearch, constraint);

		// Recherche de champs de saisie
		panelSearchFields.add(labelVille);
		panelSearchFields.add(textFieldVille);
		panelSearchFields.add(labelProvince);
		panelSearchFields.add(textFieldProvince);
		panelSearchFields.add(labelPays);
		panelSearchFields.add(textFieldPays);

		// Add the table to the window
		constraint.fill = GridBagConstraints.BOTH;
		constraint.anchor = GridBagConstraints.CENTER;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		// weighty 1 for the table and 0 for the search bar gives all extra height to the results.
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(table, constraint);
		
	}

	private void initListener() {
				
	}

	// Mnémonique: caractère qui suit le % dans le libellé
	private void setMnemonic() {
		// A string without "%" yields index 0, so its first character is used; a trailing "%"
		// makes charAt throw.
		labelVille.setDisplayedMnemonic(langue.getRechercheVille_NomVille().charAt(langue.getRechercheVille_NomVille().indexOf("%") + 1));
		labelVille.setLabelFor(textFieldVille);
		labelProvince.setDisplayedMnemonic(langue.getRechercheVille_NomProvince().charAt(langue.getRechercheVille_NomProvince().indexOf("%") + 1));
		labelProvince.setLabelFor(textFieldProvince);
		labelPays.setDisplayedMnemonic(langue.getRechercheVille_NomPays().charAt(langue.getRechercheVille_NomPays().indexOf("%") + 1));
		labelPays.setLabelFor(textFieldPays);
	}

	/***************** TABLE METHODS ***********************/

	/**
	 * Ajouter ligne de résultat à {@link VueRechercheVille#table}.
	 * 
	 * @param numero numero de la ville
	 * @param ville ville
	 * @param province province de la ville
	 * @param pays pays de la ville
	 */
	public void addLineToTableVille(int numero, String ville, String province, String pays) {
		try {
			// Values follow the column order of getRechercheVilleColonne. Column 0 holds numero,
			// which getSelectedVille parses back.
			table.addRow(new JLabel[] {
					new JLabel(numero + ""),
					new JLabel(ville), 
					new JLabel(province),
					new JLabel(pays)
					});
		}
		catch (Exception e) {
			// Failures are printed, not rethrown, so the caller never learns a row was skipped.
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilis\ufffd");
		}
	}

	/** Nettoyer {@link VueRechercheVille#table}. */
	public void clear(){
		table.clear();
	}

	/**
	 * Obtenir identifiant de la ligne sélectionnée dans le tableau de recherche.
	 * 
	 * @return identifiant de la ligne sélectionnée dans le tableau de recherche
	 */
	public int getSelectedVille(){
		// Requires a selected row; check hasRowSelected first.
		return Integer.valueOf(((JLabel) table.getSelectedRow()[0][0]).getText());
	}

	/** Nettoyer {@link VueRechercheVille#table}. */
	public void clearTableArticle(){
		table.clear();
	}

	/**
	 * Obtenir texte de {@link VueRechercheVille#textFieldVille} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheVille#textFieldVille}
	 */
	public String getTextFieldVille() {
		return DataNormalizer.normalize(textFieldVille.getText());
	}
	
	/**
	 * Obtenir texte de {@link VueRechercheVille#textFieldProvince} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheVille#textFieldProvince}
	 */
	public String getTextFieldProvince() {
		return DataNormalizer.normalize(textFieldProvince.getText());
	}

	/**
	 * Obtenir texte de {@link VueRechercheVille#textFieldPays} après normalisation (trim, tolower, toutes composants, directions et formats de style sont supprimés).
	 * 
	 * @return texte normalisé de {@link VueRechercheVille#textFieldPays}
	 */
	public String getTextFieldPays() {
		return DataNormalizer.normalize(textFieldPays.getText());
	}

	/**
	 * Modifier texte de {@link VueRechercheVille#textFieldVille}.
	 * 
	 * @param text texte à afficher
	 */
	public void setTextFieldVille(String text) {
		// The setters normalize too, so displayed text matches what the getters return.
		textFieldVille.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Modifier texte de {@link VueRechercheVille#textFieldProvince}.
	 * 
	 * @param text texte à afficher
	 */
	public void setTextFieldProvince(String text) {
		textFieldProvince.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Modifier texte de {@link VueRechercheVille#textFieldPays}.
	 * 
	 * @param text texte à afficher
	 */
	public void setTextFieldPays(String text) {
		textFieldPays.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Vérifier s'il y a une ligne sélectionnée dans {@link VueRechercheVille#table}.
	 * 
	 * @return true s'il y a une ligne sélectionnée, false autrement
	 */
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}

	
	/***************** TEST ***********************/

	public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame("window");
        VueRechercheVille fer = new VueRechercheVille(Francais.getInstance(), null);

        frame.setLayout(new GridBagLayout());
        GridBagConstraints contraint = new GridBagConstraints();
        contraint.fill = GridBagConstraints.BOTH;
        contraint.weightx = 1;
        contraint.weighty = 1;
        contraint.gridx = 0;
        contraint.gridy = 0;
        frame.add(fer, contraint);
        
        frame.setSize(frame.getToolkit().getScreenSize());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
        // pack replaces the screen size set above with the preferred size.
        frame.pack();
        frame.setVisible(true);
    }
}
