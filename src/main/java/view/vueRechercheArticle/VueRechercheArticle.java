package view.vueRechercheArticle;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * Cette classe définie la vue principale permettant la manipulation
 * de la table des Articles.
 * Elle contient une barre de recherche permettant de filtrer les Articles
 * affichés ainsi qu'un tableau affichant sous forme de tableau les Articles
 * correspondant aux critères de la barre de recherche.
 * Par convention, l'appellation table des Articles est différente du tableau
 * des Articles.
 */
public class VueRechercheArticle extends Formulaire {
	private static final long serialVersionUID = -5456709662163680348L;
	
	// Composantes principales
	private JPanel									panelSearchFields;
	private JScrollPane								panelScrollSearch;
	private JEasyScrollTable						table;
	private GridBagConstraints						constraint;
	
	private Language								lang;
	
	// Composantes barre de recherche
	private JLabel									labelCode;
	private JLabel									labelDescription;
	private JLabel									labelTaxable;
	private JLabel									labelActif;
	private JLabel									labelNomCategorie;
	private JValidTextField							textFieldCode;
	private JValidTextField							textFieldDescription;
	private JValidTextField							textFieldNomCategorie;
	private JComboBox<String>						comboBoxTaxable;
	private JComboBox<String>						comboBoxActif;
	
	/**
	 * Constructeur
	 * @throws Exception
	 */
	public VueRechercheArticle(Language lang, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
	
		this.lang = lang;

		// lang must be set before initVariable, which reads it for the column titles, labels and
		// answers.
		initVariable();
		initComponents();
		setMnemonic();
	}

	/** Initialise les variables membres.
	 * 
	 * @throws Exception
	 */
	private void initVariable() throws Exception {
		panelSearchFields			= new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch			= new JScrollPane();
		constraint					= new GridBagConstraints();
		table 						= new JEasyScrollTable(lang.getRechercheArticleColonne());
		
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION); // évite la sélection multiple dans la table

		 // Initialisation des labels
		labelCode			= new JLabel(lang.getRechercheArticle_Code()		.replaceAll("%", ""));
		// Each language text carries a '%' before its mnemonic letter; it is removed for display
		// and read back in setMnemonic.
		labelDescription	= new JLabel(lang.getRechercheArticle_Description()	.replaceAll("%", ""));
		labelTaxable		= new JLabel(lang.getRechercheArticle_Taxable()		.replaceAll("%", ""));
		labelActif			= new JLabel(lang.getRechercheArticle_Actif()		.replaceAll("%", ""));
		labelNomCategorie	= new JLabel(lang.getRechercheArticle_NomCategorie().replaceAll("%", ""));
		
		// Initialisation des champs de recherches
		textFieldCode					= JValidTextField.JValidTextFieldWithoutText(6);
		textFieldDescription			= JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNomCategorie			= JValidTextField.JValidTextFieldWithoutText(16);
		
		comboBoxTaxable = new JComboBox<String>();
		// The empty first item means no filter; getSelectedTaxable and getSelectedActif return ""
		// for it.
		comboBoxTaxable.addItem("");
		comboBoxTaxable.addItem(lang.getAnswerOui());
		comboBoxTaxable.addItem(lang.getAnswerNon());
		
		comboBoxActif = new JComboBox<String>();
		comboBoxActif.addItem("");
		comboBoxActif.addItem(lang.getAnswerOui());
		comboBoxActif.addItem(lang.getAnswerNon());
		
		// Initialisation du scrollPane contenant la barre de recherche
		panelScrollSearch.setViewportView(panelSearchFields);
		// The bar keeps a fixed 50-pixel height and scrolls only horizontally when the fields are
		// wider than the view.
		panelScrollSearch.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// A width of 1 keeps the flow panel's own width from widening the view; the HORIZONTAL
		// fill in initComponents sets the real width.
		panelScrollSearch.setPreferredSize(new Dimension(1, 50)); 
		panelScrollSearch.setSize(new Dimension(1, 50)); 
		panelScrollSearch.setMinimumSize(new Dimension(1, 50)); 		
	}
	
	/**
	 * Ajoute les sous-composantes à la vue.
	 */
	private void initComponents() {
		// Ajout des labels et champs de recherches à la barre de recherche
		panelSearchFields.add(labelCode);
		panelSearchFields.add(textFieldCode);
		panelSearchFields.add(labelDescription);
		panelSearchFields.add(textFieldDescription);
		panelSearchFields.add(labelTaxable);
		panelSearchFields.add(comboBoxTaxable);
		panelSearchFields.add(labelActif);
		panelSearchFields.add(comboBoxActif);
		panelSearchFields.add(labelNomCategorie);
		panelSearchFields.add(textFieldNomCategorie);
		
		// Ajout des composantes à la vue principale.
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty   	= 0;
		constraint.gridx    	= 0;
		constraint.gridy    	= 0;
		// weighty 0 here and 3 on the table give all extra vertical space to the table, since it
		// is the only row with a vertical weight.
		add(panelScrollSearch, constraint);
		
		constraint.fill 		= GridBagConstraints.BOTH;
		constraint.insets   	= new Insets(0, 5, 0, 5);
		constraint.weightx  	= 1;
		constraint.weighty   	= 3;
		constraint.gridx    	= 0;
		constraint.gridy    	= 1;
		add(table, constraint);
	}

	/**
	 * Assigne les mnémoniques aux composantes de la vue.
	 */
	private void setMnemonic() {
		// Label et champs Code.
		labelCode.setDisplayedMnemonic(lang.getRechercheArticle_Code().charAt(lang.getRechercheArticle_Code().indexOf("%") + 1));
		// The mnemonic is the character right after '%' in the language text; with no '%', indexOf
		// gives -1 and the first character is used. setLabelFor moves focus to the field when the
		// mnemonic is pressed.
		labelCode.setLabelFor(textFieldCode);
		
		labelDescription.setDisplayedMnemonic(lang.getRechercheArticle_Description().charAt(lang.getRechercheArticle_Description().indexOf("%") + 1));
		labelDescription.setLabelFor(textFieldDescription);
		
		// Label et champs Taxable.
		labelTaxable.setDisplayedMnemonic(lang.getRechercheArticle_Taxable().charAt(lang.getRechercheArticle_Taxable().indexOf("%") + 1));
		labelTaxable.setLabelFor(comboBoxTaxable);
		
		// Label et champs Actif.
		labelActif.setDisplayedMnemonic(lang.getRechercheArticle_Actif().charAt(lang.getRechercheArticle_Actif().indexOf("%") + 1));
		labelActif.setLabelFor(comboBoxActif);
		
		// Label et champs Nom catégorie.
		labelNomCategorie.setDisplayedMnemonic(lang.getRechercheArticle_NomCategorie().charAt(lang.getRechercheArticle_NomCategorie().indexOf("%") + 1));
		labelNomCategorie.setLabelFor(textFieldNomCategorie);
	}
	
	/**
	 * Ajoute une ligne contenant une Article dans le tableau de la vue.
	 * Les valeurs de la Article sont mises bout à bout dans la nouvelle ligne.
	 * 
	 * @param numero
	 * 		Numero de l'Article.
	 * @param code
	 * 		Code de l'Article.
	 * @param description
	 * 		Description de l'Article.
	 * @param taxable
	 * 		Indique si l'Article est taxable.
	 * @param actif
	 * 		Indique si l'Article est actif.
	 * @param nomCategorie
	 * 		Nom de la catégorie de l'Article.
	 */
	public void addLineToTableArticle(int numero, String code, String description, boolean taxable, boolean actif, String nomCategorie) {
		try {
			// The numero must stay in the first column because getSelectedArticle parses it back
			// from column 0; booleans are shown as the localized yes or no answers.
			table.addRow(new JLabel[]{new JLabel(new Integer(numero).toString()),new JLabel(code),
					new JLabel(description), new JLabel((taxable) ? lang.getAnswerOui() : lang.getAnswerNon()),
					new JLabel((actif) ? lang.getAnswerOui() : lang.getAnswerNon()), new JLabel(nomCategorie)});
		}
		catch (Exception e) {
			// A failing addRow is only logged; the row is not added and the view keeps running.
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé"); // ne doit jamais arriver...
		}
	}
	
	/**
	 * Récuperer le numero de l'Article sélectionné par l'utilisateur dans le tableau
	 * des Articles, lu dans la première colonne de la ligne sélectionnée.
	 * 
	 * @return Le numero de l'Article sélectionné.
	 */
	public int getSelectedArticle() {
		// Call only when hasRowSelected is true; the first cell of the selected row must hold an
		// integer text, which addLineToTableArticle always puts there.
		return Integer.valueOf(((JLabel)table.getSelectedRow()[0][0]).getText());
	}
	
	/**
	 * Effacer tout les Articles du tableau des Articles.
	 */
	public void clearTableArticle() {
		table.clear();
	}
	
	/**
	 * Récuperer l'entrée de l'utilisateur dans le champ code de la barre de recherche.
	 * 
	 * @return Entrée de l'utilisateur.
	 */
	public String getTextFieldCode() {
		return DataNormalizer.normalize(textFieldCode.getText());
	}
	
	/**
	 * Récuperer l'entrée de l'utilisateur dans le champ description de la barre de recherche.
	 * 
	 * @return Entrée de l'utilisateur.
	 */
	public String getTextFieldDescription() {
		return DataNormalizer.normalize(textFieldDescription.getText());
	}
	
	/**
	 * Récuperer l'entrée de l'utilisateur dans le champ Nom catégorie de la barre de recherche.
	 * 
	 * @return Entrée de l'utilisateur.
	 */
	public String getTextFieldNomCategorie() {
		return DataNormalizer.normalize(textFieldNomCategorie.getText());
	}
	
	/**
	 * Récuperer l'option sélectionné dans le champ Taxable de la barre de recherche.
	 * 
	 * @return Option sélectionné.
	 */
	public String getSelectedTaxable() {
		// Maps the localized answers to the codes "V" and "F"; the empty item or any other text
		// gives "".
		if(comboBoxTaxable.getSelectedItem().toString().equals(lang.getAnswerOui())) {
			return "V";
		}
		else if(comboBoxTaxable.getSelectedItem().toString().equals(lang.getAnswerNon())) {
			return "F";
		}
		return "";
	}
	
	/**
	 * Récuperer l'option sélectionné dans le champ Actif de la barre de recherche.
	 * 
	 * @return Option sélectionné.
	 */
	public String getSelectedActif() {
		if(comboBoxActif.getSelectedItem().toString().equals(lang.getAnswerOui())) {
			return "V";
		}
		else if(comboBoxActif.getSelectedItem().toString().equals(lang.getAnswerNon())) {
			return "F";
		}
		
		return "";
	}
	
	/**
	 * Assigne la valeur du champ TextField code de la barre de recherche.
	 * 
	 * @param text
	 * 		Texte à ajouter au champ TextField.
	 */
	public void setTextFieldCode(String text) {
		this.textFieldCode.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Assigne la valeur du champ TextField description de la barre de recherche.
	 * 
	 * @param text
	 * 		Texte à ajouter au champ TextField.
	 */
	public void setTextFieldDescription(String text) {
		this.textFieldDescription.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Assigne la valeur du champ TextField Nom catégorie de la barre de recherche.
	 * 
	 * @param text
	 * 		Texte à ajouter au champ TextField.
	 */
	public void setTextFieldNomCategorie(String text) {
		this.textFieldNomCategorie.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Assigne la valeur pour le champ Taxable de la barre de recherche.
	 * 
	 * @param selection
	 * 		Option à sélectionner.
	 */
	public void setSelectedTaxable(String selection) {
		// The argument must be one of the displayed items ("", or the localized yes or no), not
		// "V" or "F"; on this non-editable combo box any other value leaves the selection
		// unchanged.
		this.comboBoxTaxable.setSelectedItem(selection);
	}
	
	/**
	 * Assigne la valeur pour le champ Actif de la barre de recherche.
	 * 
	 * @param selection
	 * 		Option à sélectionner.
	 */
	public void setSelectedActif(String selection) {
		this.comboBoxActif.setSelectedItem(selection);
	}
	
	/**
	 * Indique si une ligne est sélectionnée dans la table.
	 * @return vrai si une ligne est sélectionnée, faux sinon
	 */
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}
	
	/**
	 * Méthode main pour tester la vue de façon autonome.
	 * 
	 * @param args
	 * 		Paramètres par défaut.
	 */
	public static void main(String[] args) throws Exception {
		javax.swing.JFrame frame = new javax.swing.JFrame("window");
		VueRechercheArticle fer = new VueRechercheArticle(Francais.getInstance(), null);

		frame.setLayout(new java.awt.GridBagLayout());		
		
		java.awt.GridBagConstraints contraint = new java.awt.GridBagConstraints();
		
		contraint.fill 		= java.awt.GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(fer, contraint);
		
		frame.setSize(frame.getToolkit().getScreenSize());		
		frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		frame.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
		// pack resizes the frame to its preferred size after setSize; the maximized extended state
		// then sets the window size.
		frame.pack();
		frame.setVisible(true);
	}
}
