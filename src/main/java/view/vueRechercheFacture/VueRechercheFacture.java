/*
 * A Swing search form for invoices: a horizontally scrolling strip of labelled input fields sits
 * above a single-selection results table. The constructor first creates the components in
 * initVariable, then lays them out in initComponents, then sets the keyboard mnemonics; the later
 * steps use the fields made in the first one. A caller reads the normalized search values through
 * the getters, clears the table and refills it row by row with addLineToTableFacture, then reads
 * back the invoice number of the selected row. main shows the form alone in a window, using the
 * French language.
 */
package view.vueRechercheFacture;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.dateField.DateField;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;

public class VueRechercheFacture extends Formulaire {

	private static final long serialVersionUID = -4488324620208513302L;
	private GridBagConstraints constraint;
	private Language langue;
	
	private JPanel 		 panelSearchFields;
	private JScrollPane  panelScrollSearch;
	
	private JLabel labelNumero;
	private JLabel labelNomClient;
	private JLabel labelPrenomClient;
	private JLabel labelNumeroFermeture;
	private JLabel labelDate;
	
	private JValidTextField textFieldNumero;
	private JValidTextField textFieldNomClient;
	private JValidTextField textFieldPrenomClient;
	private JValidTextField textFieldNumeroFermeture;
	private DateField dateFieldDate;
	
	private JEasyScrollTable table;
	
	/**
	 * A character class matching one digit, given to the field factory for the two number fields.
	 */
	private static final String NumericRegex = "[0-9]";
	
	/**
	 * langue must be stored before initVariable, because the label texts are read from it;
	 * initVariable must run before initComponents and setMnemonic, which use the fields it
	 * creates.
	 */
	public VueRechercheFacture(Language langue,Message messageDataChanged) throws Exception{
		super(messageDataChanged);
		
		this.langue = langue;
		
		initVariable();
		initComponents();
		initListener();
		
		setMnemonic();
		
	}
	private void initVariable() throws Exception{
		
		constraint = new GridBagConstraints();
		
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();
		
		// Each label shows its language text with every '%' removed, and setMnemonic reads the
		// same text to find the mnemonic, so "Nu%méro" would display as "Numéro" with 'm' as
		// mnemonic.
		labelNumero   = new JLabel(langue.getRechercheFacture_Numero().replaceAll("%",""));
		labelNomClient = new JLabel(langue.getRechercheFacture_NomClient().replaceAll("%",""));
		labelPrenomClient    = new JLabel(langue.getRechercheFacture_PrenomClient().replaceAll("%",""));
		labelNumeroFermeture    = new JLabel(langue.getRechercheFacture_NumeroFermeture().replaceAll("%",""));
		labelDate  = new JLabel(langue.getRechercheFacture_Date().replaceAll("%",""));
		
		textFieldNumero = JValidTextField.JValidTextFieldAllowCertainCharacter(NumericRegex, 6);
		textFieldNomClient = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenomClient = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNumeroFermeture = JValidTextField.JValidTextFieldAllowCertainCharacter(NumericRegex, 6);
		// The date field starts at the current date and time taken from Calendar.getInstance().
		dateFieldDate = DateField.fromCalendar(Calendar.getInstance());
		
		table = new JEasyScrollTable(langue.getRechercheFactureColonne());
		// Single selection keeps getSelectedFacture down to one row.
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		
		
	}
	private void initComponents() {

		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// The strip is fixed at 50 pixels high and never scrolls vertically, so the FlowLayout
		// keeps the fields in one row that scrolls sideways when the form is narrow; the width of
		// 1 leaves the width to the HORIZONTAL fill.
		panelScrollSearch.setPreferredSize(new Dimension(1,50));
		panelScrollSearch.setSize(new Dimension(1,50));
		panelScrollSearch.setMinimumSize(new Dimension(1,50));
		
		// Row 0 gets weighty 0, so extra height goes only to the table in row 1.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		
		this.add(panelScrollSearch,constraint);
		
		panelSearchFields.add(labelNumero);
		panelSearchFields.add(textFieldNumero);
		panelSearchFields.add(labelNomClient);
		panelSearchFields.add(textFieldNomClient);
		panelSearchFields.add(labelPrenomClient);
		panelSearchFields.add(textFieldPrenomClient);
		panelSearchFields.add(labelNumeroFermeture);
		panelSearchFields.add(textFieldNumeroFermeture);
		panelSearchFields.add(labelDate);
		panelSearchFields.add(dateFieldDate);
		
		// The same constraint object is reused for the table, now filling both ways with weighty
		// 1, so the table takes up any resizing.
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0,5,0,5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		
		this.add(table,constraint);
		
		
	}
	private void initListener() {
		
	}
	// The character following '%' in each label text is its mnemonic
	private void setMnemonic() {

		// When the text has no '%', indexOf returns -1 and the first character becomes the
		// mnemonic; a '%' at the very end makes charAt throw, so the text must have a character
		// after it.
		labelNumero.setDisplayedMnemonic(langue.getRechercheFacture_Numero().charAt(langue.getRechercheFacture_Numero().indexOf("%")+1));	
		// setLabelFor makes the mnemonic move focus to the matching field.
		labelNumero.setLabelFor(textFieldNumero);
		labelNomClient.setDisplayedMnemonic(langue.getRechercheFacture_NomClient().charAt(langue.getRechercheFacture_NomClient().indexOf("%")+1));	
		labelNomClient.setLabelFor(textFieldNomClient);
		labelPrenomClient.setDisplayedMnemonic(langue.getRechercheFacture_PrenomClient().charAt(langue.getRechercheFacture_PrenomClient().indexOf("%")+1));
		labelPrenomClient.setLabelFor(textFieldPrenomClient);
		labelNumeroFermeture.setDisplayedMnemonic(langue.getRechercheFacture_NumeroFermeture().charAt(langue.getRechercheFacture_NumeroFermeture().indexOf("%")+1));
		labelNumeroFermeture.setLabelFor(textFieldNumeroFermeture);
		labelDate.setDisplayedMnemonic(langue.getRechercheFacture_Date().charAt(langue.getRechercheFacture_Date().indexOf("%")+1));
		labelDate.setLabelFor(dateFieldDate);
		
	}
	
	/**
	 * Adds one row of seven text cells in this order: number, closing number, surname, first name,
	 * date, amount, comment. The order must match the columns from getRechercheFactureColonne. If
	 * addRow throws, the trace is printed and the row is left out.
	 */
	public void addLineToTableFacture(int numero, int numero_fermeture,String nom_client, String prenom_client,String date, String montant,String commentaire){
		try {
			table.addRow(
			new JLabel[]{
				new JLabel(""+numero),
				new JLabel(""+numero_fermeture),
				new JLabel(nom_client),
				new JLabel(prenom_client),
				new JLabel(date),
				new JLabel(montant),
				new JLabel(commentaire)
			});
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé");
		}
	}
	public int getSelectedFacture(){
		// Takes the first cell of the first selected row, which addLineToTableFacture fills with
		// the invoice number, and parses it back to an int; call it only when hasRowSelected is
		// true.
		return Integer.valueOf(((JLabel)table.getSelectedRow()[0][0]).getText());
	}
	public void clearFacture(){
		table.clear();
	}

	/**
	 * Getters and setters both pass text through DataNormalizer.normalize, so a value written by a
	 * setter and read back by a getter goes through the same normalization.
	 */
	public String getTextFieldNumero() {
		return DataNormalizer.normalize(textFieldNumero.getText());
	}
	public String getTextFieldNomClient() {
		return DataNormalizer.normalize(textFieldNomClient.getText());
	}
	public String getTextFieldPrenomClient() {
		return DataNormalizer.normalize(textFieldPrenomClient.getText());
	}
	public String getTextFieldNumeroFermeture() {
		return DataNormalizer.normalize(textFieldNumeroFermeture.getText());
	}
	public String getDateFieldDate() {
		// The date is returned as the toString of DateField.getDate, so its format is set by that
		// value's type.
		return dateFieldDate.getDate().toString();
	}
	public void setTextFieldNumero(String text) {
		
		this.textFieldNumero.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldNomClient(String text) {
		
		this.textFieldNomClient.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldPrenomClient(String text) {
		
		this.textFieldPrenomClient.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldNumeroFermeture(String text) {

		this.textFieldNumeroFermeture.setText(DataNormalizer.normalize(text));
	}
	public boolean hasRowSelected() {

		return table.hasRowSelected();
	}
	
	/**
	 * Standalone preview: the form is built with the French language and a null message, then
	 * placed in a frame that lets it fill both ways.
	 */
	public static void main(String[] args) throws Exception {

		JFrame frame = new JFrame("window");
		VueRechercheFacture fer = new VueRechercheFacture(Francais.getInstance(),null);
		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(fer,contraint);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
