/*
 * Builds a client-search form: a scrollable strip of seven labelled text fields sits above a
 * single-selection results table. The constructor stores the language, then runs initVariable,
 * initComponents and setMnemonic in order, each using what the previous step created. Callers read
 * the search fields through the getters, fill or clear the table, and read the client number of
 * the selected row. A separate client id is held apart from the table selection. Name, first-name,
 * phone and address text passes through DataNormalizer on both read and write, while city,
 * province and country text is returned as typed.
 */
package view.vueRechercheClient;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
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

public class VueRechercheClient extends Formulaire {
	private static final long serialVersionUID = 8080433453868575774L;
	
	private GridBagConstraints constraint;
	
	private Language langue;	
	private JPanel panelSearchFields;	
	private JScrollPane panelScrollSearch;
	private JLabel labelNom;
	private JLabel labelPrenom;	
	private JLabel labelTelephone;
	private JLabel labelAdresse;
	private JLabel labelVille;
	private JLabel labelProvince;	
	private JLabel labelPays;
	private JValidTextField textFieldNom;
	private JValidTextField textFieldPrenom;
	private JValidTextField textFieldTelephone;
	private JValidTextField textFieldAdresse;
	private JValidTextField textFieldVille;
	private JValidTextField textFieldProvince;
	private JValidTextField textFieldPays;
	private JEasyScrollTable table;
	/**
	 * Character class for the phone field: digits, space, parentheses and hyphen.
	 */
	private static final String NumericRegex = "[0-9 \\(\\)-]";
	/**
	 * Only setClientId and getClientId touch this value, which starts at 0. Nothing in this class
	 * ties it to the table selection.
	 */
	private int client_id;
	
	public VueRechercheClient(Language langue, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		this.langue = langue;
		initVariable();
		initComponents();
		setMnemonic();
	}
	
	private void initVariable() throws Exception {		
		client_id = 0;
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();
		constraint = new GridBagConstraints();
		
		table = new JEasyScrollTable(langue.getRechercheClientColonne());
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		
		// The '%' marking the mnemonic letter is removed for display. replaceAll here and replace
		// below give the same result, since '%' has no regex meaning.
		labelNom = new JLabel(langue.getRechercheClient_Nom().replaceAll("%",""));
		labelPrenom = new JLabel(langue.getRechercheClient_Prenom().replaceAll("%",""));
		labelTelephone = new JLabel(langue.getRechercheClient_Telephone().replaceAll("%",""));
		labelAdresse = new JLabel(langue.getRechercheClient_Adresse().replaceAll("%",""));
		labelVille = new JLabel(langue.getRechercheClient_Ville().replace("%",""));
		labelProvince = new JLabel(langue.getRechercheClient_Province().replace("%",""));
		labelPays = new JLabel(langue.getRechercheClient_Pays().replace("%",""));
		
		textFieldNom = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenom = JValidTextField.JValidTextFieldWithoutText(16);
		// The phone field is the only one built with a character filter, NumericRegex.
		textFieldTelephone = JValidTextField.JValidTextFieldAllowCertainCharacter(NumericRegex, 12);
		textFieldAdresse = JValidTextField.JValidTextFieldWithoutText(32);
		textFieldVille = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldProvince = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPays = JValidTextField.JValidTextFieldWithoutText(16);
	}
	
	private void initComponents() {
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// A preferred and minimum width of 1 lets the strip shrink with the form, and a horizontal
		// bar appears when the seven field pairs no longer fit. The height of 50 holds because
		// vertical scrolling is off.
		panelScrollSearch.setPreferredSize(new Dimension(1, 50));
		panelScrollSearch.setSize(new Dimension(1, 50));
		panelScrollSearch.setMinimumSize(new Dimension(1, 50));
		
		// No anchor is set, so the default centre anchor applies. With horizontal fill and weighty
		// 0, the strip spans the width at its own height.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelScrollSearch, constraint);
		panelSearchFields.add(labelNom);
		panelSearchFields.add(textFieldNom);
		panelSearchFields.add(labelPrenom);
		panelSearchFields.add(textFieldPrenom);
		panelSearchFields.add(labelTelephone);
		panelSearchFields.add(textFieldTelephone);
		panelSearchFields.add(labelAdresse);
		panelSearchFields.add(textFieldAdresse);
		panelSearchFields.add(labelVille);
		panelSearchFields.add(textFieldVille);
		panelSearchFields.add(labelProvince);
		panelSearchFields.add(textFieldProvince);
		panelSearchFields.add(labelPays);
		panelSearchFields.add(textFieldPays);
		
		// Row 1 reuses the same constraint object; weighty 1 gives the table all the extra
		// vertical space.
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(table, constraint);
	}
	
	private void setMnemonic() {
		// The mnemonic is the character after '%': for a hypothetical "%Nom", indexOf gives 0 and
		// charAt(1) gives 'N'. With no '%', the first character is used, and a trailing '%' makes
		// charAt throw.
		labelNom.setDisplayedMnemonic(langue.getRechercheClient_Nom().charAt(langue.getRechercheClient_Nom().indexOf("%") + 1));
		labelNom.setLabelFor(textFieldNom);
	
		labelPrenom.setDisplayedMnemonic(langue.getRechercheClient_Prenom().charAt(langue.getRechercheClient_Prenom().indexOf("%") + 1));
		labelPrenom.setLabelFor(textFieldPrenom);
		
		labelTelephone.setDisplayedMnemonic(langue.getRechercheClient_Telephone().charAt(langue.getRechercheClient_Telephone().indexOf("%") + 1));
		labelTelephone.setLabelFor(textFieldTelephone);
		
		labelAdresse.setDisplayedMnemonic(langue.getRechercheClient_Adresse().charAt(langue.getRechercheClient_Adresse().indexOf("%") + 1));
		labelAdresse.setLabelFor(textFieldAdresse);
		
		labelVille.setDisplayedMnemonic(langue.getRechercheClient_Ville().charAt(langue.getRechercheClient_Ville().indexOf("%") + 1));
		labelVille.setLabelFor(textFieldVille);
		
		labelProvince.setDisplayedMnemonic(langue.getRechercheClient_Province().charAt(langue.getRechercheClient_Province().indexOf("%") + 1));
		labelProvince.setLabelFor(textFieldProvince);
		
		labelPays.setDisplayedMnemonic(langue.getRechercheClient_Pays().charAt(langue.getRechercheClient_Pays().indexOf("%") + 1));
		labelPays.setLabelFor(textFieldPays);
	}
	
	/**
	 * Cells go in the order number, last name, first name, address, postal code, city, province,
	 * phone, each wrapped in a JLabel. If addRow throws, the row is skipped and only the stack
	 * trace and a message are printed.
	 */
	public void addLineToTableClient(int numero, String nom, String prenom, String adresse, String codePostal, String ville, String province,
			 						 String telephone) {
		try {
			table.addRow(new JLabel(""+numero),
						 new JLabel(nom), 
						 new JLabel(prenom),
						 new JLabel(adresse),
						 new JLabel(codePostal),
						 new JLabel(ville),
						 new JLabel(province),
						 new JLabel(telephone));			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé");
		}
	}
	
	public int getSelectedClient() {
		// Parses the first cell of the selected row, which holds the client number set by
		// addLineToTableClient. hasRowSelected reports whether such a row exists, and non-numeric
		// text throws NumberFormatException.
		return Integer.valueOf(((JLabel)table.getSelectedRow()[0][0]).getText());
	}
	
	public void clearClient() {
		table.clear();
	}
	
	public String getTextFieldNom() {
		// Normalized on read, like first name, phone and address. Their setters normalize too, so
		// text written and read back goes through the same rule.
		return DataNormalizer.normalize(textFieldNom.getText());
	}
	
	public String getTextFieldPrenom() {
		return DataNormalizer.normalize(textFieldPrenom.getText());
	}
	
	public String getTextFieldTelephone() {
		return DataNormalizer.normalize(textFieldTelephone.getText());
	}
	
	public String getTextFieldAdresse(){
		return DataNormalizer.normalize(textFieldAdresse.getText());
	}
	
	public String getTextFieldVille() {
		// Returned as typed with no normalization, like province and country; none of the three
		// has a setter.
		return textFieldVille.getText();
	}	

	public String getTextFieldProvince(){
		return textFieldProvince.getText();
	}
	
	public String getTextFieldPays() {
		return textFieldPays.getText();
	}
	
	public void setTextFieldNom(String text) {
		textFieldNom.setText(DataNormalizer.normalize(text));
	}
	
	public void setTextFieldPrenom(String text) {
		textFieldPrenom.setText(DataNormalizer.normalize(text));
	}
	
	public void setTextFieldTelephone(String text) {
		textFieldTelephone.setText(DataNormalizer.normalize(text));
	}
	
	public void setTextFieldAdresse(String text) {
		textFieldAdresse.setText(DataNormalizer.normalize(text));
	}
	
	public void setClientId(int id) {
		client_id = id;
	}
	
	public int getClientId() {
		return client_id;
	}
	
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}
	
	/**
	 * Stand-alone preview using the French language and no data-changed message; the frame is
	 * packed and shown but not maximized.
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("window");		
		VueRechercheClient fer = new VueRechercheClient(Francais.getInstance(), null);
		frame.setLayout(new GridBagLayout());
		
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1.0;
		contraint.weighty = 1.0;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(fer, contraint);		
		
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);		
		frame.pack();
		frame.setVisible(true);			
	}
}
