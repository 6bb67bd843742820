/*
 * A Swing search form for closings, built like the invoice search form: a horizontally scrolling
 * strip of labelled fields over a single-selection results table, set up by initVariable,
 * initComponents and setMnemonic in that order. Its table has no column for the closing number, so
 * fermetures_id holds that number for each row in the same order as the rows.
 * addLineToTableFermeture, clearFermeture and getSelectedFermeture each change or read the table
 * and the list together, which keeps a row index usable as a list index. main shows the form alone
 * with the French language.
 */
package view.vueRechercheFermeture;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

public class VueRechercheFermeture extends Formulaire {
	
	private static final long serialVersionUID = 2081175141620599336L;

	private GridBagConstraints constraint;
	
	private Language langue;
	
	private JPanel panelSearchFields;
	private JScrollPane panelScrollSearch;
	
	private JLabel labelNumero;
	private JLabel labelDate;
	private JLabel labelNomEmploye;
	private JLabel labelPrenomEmploye;
	private JLabel labelNumeroDepot;
	
	private JValidTextField textFieldNumero;
	private JValidTextField textFieldNomEmploye;
	private JValidTextField textFieldPrenomEmploye;
	private JValidTextField textFieldNumeroDepot;
	private DateField dateFieldDate;

	private static final String NumericRegex = "[0-9]";
	
	private JEasyScrollTable table;
	
	/**
	 * The closing number of each table row, in row order; the table itself has no column for it.
	 */
	private List<Integer> fermetures_id;
	
	/**
	 * langue is needed by initVariable for the labels and the table columns, and the later init
	 * steps use the components it creates, so this order must be kept.
	 */
	public VueRechercheFermeture(Language langue, Message messageDataChanged) throws Exception {
		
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

		// Single selection means getSelectedFermeture only has to look at the first selected
		// index.
		table = new JEasyScrollTable(langue.getRechercheFermetureColonne());
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		fermetures_id = new ArrayList<Integer>();
		
		// Label texts have every '%' removed; setMnemonic reads the same texts to take the
		// character after '%' as the mnemonic.
		labelNumero = new JLabel(langue.getRechercheFermeture_Numero().replaceAll("%",""));
		labelDate  = new JLabel(langue.getRechercheFermeture_Date().replaceAll("%",""));
		labelNomEmploye    = new JLabel(langue.getRechercheFermeture_NomEmploye().replaceAll("%",""));
		labelPrenomEmploye = new JLabel(langue.getRechercheFermeture_PrenomEmploye().replaceAll("%",""));
		labelNumeroDepot = new JLabel(langue.getRechercheFermeture_NumeroDepot().replaceAll("%",""));
		
		textFieldNumero = JValidTextField.JValidTextFieldAllowCertainCharacter(NumericRegex, 6);
		textFieldNomEmploye = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenomEmploye = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNumeroDepot = JValidTextField.JValidTextFieldAllowCertainCharacter(NumericRegex, 6);
		// The date field starts at the current date and time from Calendar.getInstance().
		dateFieldDate = DateField.fromCalendar(Calendar.getInstance());
	}
	
	private void initComponents() {

		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// The strip is held at 50 pixels high with no vertical scrolling, so the fields stay on
		// one line and scroll sideways when the form is too narrow.
		panelScrollSearch.setPreferredSize(new Dimension(1,50));
		panelScrollSearch.setSize(new Dimension(1,50));
		panelScrollSearch.setMinimumSize(new Dimension(1,50));
		
		// Unlike the invoice form no anchor is set here, so the GridBagConstraints default of
		// CENTER applies; weighty 0 leaves all extra height to the table.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		
		this.add(panelScrollSearch,constraint);
		
		panelSearchFields.add(labelNumero);
		panelSearchFields.add(textFieldNumero);
		panelSearchFields.add(labelDate);
		panelSearchFields.add(dateFieldDate);
		panelSearchFields.add(labelNomEmploye);
		panelSearchFields.add(textFieldNomEmploye);
		panelSearchFields.add(labelPrenomEmploye);
		panelSearchFields.add(textFieldPrenomEmploye);
		panelSearchFields.add(labelNumeroDepot);
		panelSearchFields.add(textFieldNumeroDepot);
		
		// The table row reuses the same constraint object, filling both ways with weighty 1 so it
		// takes up any resizing.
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

		// Without a '%' in the text, indexOf gives -1 and the first character becomes the
		// mnemonic; a trailing '%' makes charAt throw.
		labelNumero.setDisplayedMnemonic(langue.getRechercheFermeture_Numero().charAt(langue.getRechercheFermeture_Numero().indexOf("%")+1));
		labelNumero.setLabelFor(textFieldNumero);
		
		labelDate.setDisplayedMnemonic(langue.getRechercheFermeture_Date().charAt(langue.getRechercheFermeture_Date().indexOf("%")+1));
		labelDate.setLabelFor(dateFieldDate);
		
		labelNomEmploye.setDisplayedMnemonic(langue.getRechercheFermeture_NomEmploye().charAt(langue.getRechercheFermeture_NomEmploye().indexOf("%")+1));
		labelNomEmploye.setLabelFor(textFieldNomEmploye);
		
		labelPrenomEmploye.setDisplayedMnemonic(langue.getRechercheFermeture_PrenomEmploye().charAt(langue.getRechercheFermeture_PrenomEmploye().indexOf("%")+1));
		labelPrenomEmploye.setLabelFor(textFieldPrenomEmploye);
		
		labelNumeroDepot.setDisplayedMnemonic(langue.getRechercheFermeture_NumeroDepot().charAt(langue.getRechercheFermeture_NumeroDepot().indexOf("%")+1));
		labelNumeroDepot.setLabelFor(textFieldNumeroDepot);
		
	}
	
	/**
	 * numero is not shown; the six cells are name, deposit number, deposit amount, employee
	 * number, date and comment, matching getRechercheFermetureColonne. The ""+ concatenation turns
	 * a null name or amount into the text "null".
	 */
	public void addLineToTableFermeture(int numero, String nom, int numero_depot, BigDecimal montantDepot,int numero_employe, String date, String commentaire) {
		try {
			table.addRow(
			new JLabel[]{
				new JLabel(""+nom),
				new JLabel(""+numero_depot),
				new JLabel(""+montantDepot),
				new JLabel(""+numero_employe),
				new JLabel(date),
				new JLabel(commentaire)
			});
			// The id is added only after addRow succeeds, so a failed row adds nothing to either
			// the table or the list and the two stay the same length.
			fermetures_id.add(numero);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé");
		}
	}
	public int getSelectedFermeture(){
		// Maps the first selected row index to the stored closing number. This holds only while
		// rows are added through addLineToTableFermeture and removed through clearFermeture. Call
		// it only when hasRowSelected is true.
		return fermetures_id.get(table.getSelectedRowIndex().get(0));
	}
	public void clearFermeture(){
		// Clearing the table and the id list together keeps row index i pointing at fermetures_id
		// entry i for the next batch of rows.
		table.clear();
		fermetures_id.clear();
	}

	public String getTextFieldNumero() {
		// Getters return the field text after DataNormalizer.normalize, the same step the setters
		// apply before display.
		return DataNormalizer.normalize(textFieldNumero.getText());
	}
	public String getTextFieldNomEmploye() {
		return DataNormalizer.normalize(textFieldNomEmploye.getText());
	}
	public String getTextFieldPrenomEmploye() {
		return DataNormalizer.normalize(textFieldPrenomEmploye.getText());
	}
	public String getTextFieldNumeroDepot() {
		return DataNormalizer.normalize(textFieldNumeroDepot.getText());
	}
	public String getDateFieldDate() {
		// Returns the toString of the DateField's date, so the format depends on that type.
		return dateFieldDate.getDate().toString();
	}
	public void setTextFieldNumero(String text) {
		this.textFieldNumero.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldNomEmploye(String text) {
		this.textFieldNomEmploye.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldPrenomEmploye(String text) {
		this.textFieldPrenomEmploye.setText(DataNormalizer.normalize(text));
	}
	public void setTextFieldNumeroDepot(String text) {
		this.textFieldNumeroDepot.setText(DataNormalizer.normalize(text));
	}
	
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}

	/**
	 * Standalone preview: the form is built with the French language and a null message and set to
	 * fill a frame both ways.
	 */
	public static void main(String[] args) throws Exception {

		JFrame frame = new JFrame("window");
		VueRechercheFermeture fer = new VueRechercheFermeture(Francais.getInstance(),null);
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
