/*
 * Builds a room-search form: a scrollable strip of labelled date and combo-box filters sits above
 * a single-selection results table. The constructor runs initVariable, initComponents and
 * setMnemonic in that order, because each step uses what the step before it created. Callers fill
 * the floor and bed combo boxes and the table through the add and clear methods, then read the
 * filters back as strings through the getters. The front/back filter is turned into a code on the
 * way out. Each localized label text carries a '%' before its mnemonic letter; the '%' is stripped
 * for display and the letter after it becomes the keyboard shortcut.
 */
package view.vueRechercheChambre;

import controler.Message;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.dateField.DateField;
import view.tool.jEasyTable.JEasyScrollTable;

public class VueRechercheChambre extends Formulaire {
	private static final long serialVersionUID = -3359375662982987681L;
	
	/**
	 * Both add calls in initComponents share this object. Every field the second add needs is
	 * reset before it, and anchor keeps its NORTHWEST value.
	 */
	private GridBagConstraints constraint;
	
	private Language lang;	
	private JPanel panelSearchFields;	
	private JScrollPane panelScrollSearch;
	private JLabel labelDateArrivee;
	private JLabel labelDateDepart;	
	private JLabel labelEtage;
	private JLabel labelLits;
	private JLabel labelAvantArriere;	
	private DateField dateArrivee;
	private DateField dateDepart;
	private JComboBox<String> comboBoxEtage;
	private JComboBox<String> comboBoxLits;
	private JComboBox<String> comboBoxAvantArriere;
	private JEasyScrollTable table;
	
	public VueRechercheChambre(Language lang, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		initVariable(lang);
		initComponents();
		setMnemonic();
	}
	
	private void initVariable(Language lang) throws Exception {
		this.lang = lang;
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();
		constraint = new GridBagConstraints();
		
		table = new JEasyScrollTable(lang.getRechercheChambreColonne());
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		
		// The search window defaults to the period from one year ago up to today; roll lowers only
		// the YEAR field.
		Calendar calendarPreviousYear = Calendar.getInstance();
		calendarPreviousYear.roll(Calendar.YEAR, -1);
		dateArrivee = DateField.fromCalendar(calendarPreviousYear);
		dateDepart = DateField.fromCalendar(Calendar.getInstance());
		
		comboBoxEtage = new JComboBox<String>();
		comboBoxLits = new JComboBox<String>();
		comboBoxAvantArriere = new JComboBox<String>();
		
		// The '%' marker is removed so it is not displayed; for a hypothetical "Da%te" the label
		// shows "Date".
		labelDateArrivee = new JLabel(lang.getRechercheChambre_DateArrivee().replaceAll("%",""));
		labelDateDepart = new JLabel(lang.getRechercheChambre_DateDepart().replaceAll("%",""));
		labelEtage = new JLabel(lang.getRechercheChambre_Etage().replaceAll("%",""));
		labelLits = new JLabel(lang.getRechercheChambre_Lits().replaceAll("%",""));
		labelAvantArriere = new JLabel(lang.getRechercheChambre_AvantArriere().replaceAll("%",""));
	}
	
	private void initComponents() throws Exception {
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// A preferred and minimum width of 1 keeps the filter strip from forcing the form wider,
		// so the horizontal bar appears instead when the fields overflow. The height stays at 50
		// because vertical scrolling is off.
		panelScrollSearch.setPreferredSize(new Dimension(1, 50));
		panelScrollSearch.setSize(new Dimension(1, 50));
		panelScrollSearch.setMinimumSize(new Dimension(1, 50));
		
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// With weighty 0 the strip keeps its own height, and the table in row 1, with weighty 1,
		// takes all the extra vertical space.
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		add(panelScrollSearch, constraint);
		panelSearchFields.add(labelDateArrivee);
		panelSearchFields.add(dateArrivee);
		panelSearchFields.add(labelDateDepart);
		panelSearchFields.add(dateDepart);
		panelSearchFields.add(labelEtage);
		panelSearchFields.add(comboBoxEtage);
		panelSearchFields.add(labelLits);
		panelSearchFields.add(comboBoxLits);
		panelSearchFields.add(labelAvantArriere);
		panelSearchFields.add(comboBoxAvantArriere);
		
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(table, constraint);
		
		// The blank first item is selected by default and means no front/back filter.
		// getSelectedAvantArriere maps these three items to codes.
		comboBoxAvantArriere.addItem("");
		comboBoxAvantArriere.addItem(lang.getAnswerOui());
		comboBoxAvantArriere.addItem(lang.getAnswerNon());
	}
	
	private void setMnemonic() {
		// The mnemonic is the character just after '%'. With "Da%te", indexOf gives 2 and
		// charAt(3) is 't'. With no '%', indexOf returns -1, so the first character is used. A '%'
		// at the very end makes charAt throw.
		labelDateArrivee.setDisplayedMnemonic(lang.getRechercheChambre_DateArrivee().charAt(lang.getRechercheChambre_DateArrivee().indexOf("%") + 1));
		labelDateArrivee.setLabelFor(dateArrivee);
	
		labelDateDepart.setDisplayedMnemonic(lang.getRechercheChambre_DateDepart().charAt(lang.getRechercheChambre_DateDepart().indexOf("%") + 1));
		labelDateDepart.setLabelFor(dateDepart);
		
		labelEtage.setDisplayedMnemonic(lang.getRechercheChambre_Etage().charAt(lang.getRechercheChambre_Etage().indexOf("%") + 1));
		labelEtage.setLabelFor(comboBoxEtage);
		
		labelLits.setDisplayedMnemonic(lang.getRechercheChambre_Lits().charAt(lang.getRechercheChambre_Lits().indexOf("%") + 1));
		labelLits.setLabelFor(comboBoxLits);
		
		labelAvantArriere.setDisplayedMnemonic(lang.getRechercheChambre_AvantArriere().charAt(lang.getRechercheChambre_AvantArriere().indexOf("%") + 1));
		labelAvantArriere.setLabelFor(comboBoxAvantArriere);
	}
	
	public String getSelectedEtage() {
		// Returning an empty string while the box is empty, before addEtage or after clearEtage,
		// avoids calling toString on a null selection.
		if (comboBoxEtage.getItemCount() == 0) return "";
		else return comboBoxEtage.getSelectedItem().toString();
	}
	
	public String getSelectedLits() {
		if (comboBoxLits.getItemCount() == 0) return "";
		else return comboBoxLits.getSelectedItem().toString();
	}
	
	public String getSelectedAvantArriere() {
		// The localized yes maps to "V", no maps to "F", and the blank item maps to an empty
		// string; any other item comes back as its text. Items are added only in initComponents,
		// so a selection exists.
		if (comboBoxAvantArriere.getSelectedItem().equals(lang.getAnswerOui()))
			return "V";
		else if (comboBoxAvantArriere.getSelectedItem().equals(lang.getAnswerNon()))
			return "F";
		else if (comboBoxAvantArriere.getSelectedItem().equals(""))
			return "";
		else 
			return comboBoxAvantArriere.getSelectedItem().toString();
	}
	
	public String getDateArrivee() {
		return dateArrivee.getDate().toString();
	}
	
	public String getDateDepart() {
		return dateDepart.getDate().toString();
	}
	
	public void addEtage(String selection) {
		comboBoxEtage.addItem(selection);
	}
	
	public void addNombredeLits(String selection) {
		comboBoxLits.addItem(selection);
	}
	
	public void clearEtage() {
		comboBoxEtage.removeAllItems();
	}
	
	public void clearNombredeLits() {
		comboBoxLits.removeAllItems();
	}
	
	public void setSelectedEtage(String selection) {
		comboBoxEtage.setSelectedItem(selection);
	}
	
	public void setSelectedLits(String selection) {
		comboBoxLits.setSelectedItem(selection);
	}
	
	/**
	 * Cells go in the order number, floor, front, beds, description, each wrapped in a JLabel,
	 * with front shown as the localized yes or no. If addRow throws, the row is skipped and the
	 * error is only printed.
	 */
	public void addLineToTableChambre(int numero, int etage, boolean devant, int nbLit, String description) {
		try {
			table.addRow(new JLabel(""+numero), new JLabel(""+etage), 
							new JLabel(devant ?  lang.getAnswerOui() : lang.getAnswerNon()), 
							new JLabel(""+nbLit), new JLabel(description));			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilisé");
		}
	}
	
	public int getSelectedChambre() {
		// Parses the first cell of the selected row, which holds the room number set by
		// addLineToTableChambre. Non-numeric text throws NumberFormatException.
		return Integer.valueOf(((JLabel)table.getSelectedRow()[0][0]).getText());
	}
	
	public void clearChambre() {
		table.clear();
	}
	
	/**
	 * Stand-alone preview using the French language and no data-changed message; the frame is
	 * maximized after it is shown.
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("window");		
		VueRechercheChambre fer = new VueRechercheChambre(Francais.getInstance(), null);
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
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
	}
}
