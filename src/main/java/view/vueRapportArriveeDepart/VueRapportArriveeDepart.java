/*
 * Builds a report screen for arrivals or departures, with a search row above a scrollable table of
 * rooms. The search row holds a check-in/check-out choice and a date field. initVariable creates
 * the widgets from the Language strings, initComponents stacks the search row over the table, and
 * setMnemonic reads the date string again to pick its key. A controller clears the table, adds
 * rows, sets the date and reads back the selected direction and date.
 */
package view.vueRapportArriveeDepart;

import controler.Message;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Date;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.dateField.DateField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * Show the departure and arrival reports on a table
 * 
 */
public class VueRapportArriveeDepart extends Formulaire {
	private static final long serialVersionUID = -5442481785096204306L;
	private JPanel panelSearchFields;
	private JPanel panelSearchGrid;
	private JEasyScrollTable table;
	private GridBagConstraints constraint;

	private JLabel labelDate;
	private DateField dateInput;
	private JComboBox<String> comboBoxInOut;

	/**
	 * Kept so setMnemonic can read the date label's source string again after initVariable.
	 */
	private Language lang;

	public VueRapportArriveeDepart(Language lang, Message messageDataChanged) throws Exception {
		super(messageDataChanged);

		this.initVariable(lang);
		this.initComponents();
		this.initListener();
		this.setMnemonic();

	}

	/**
	 * This method initializes variables of this object.
	 */
	private void initVariable(Language lang) throws Exception {
		this.lang = lang;
		this.panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.panelSearchGrid = new JPanel(new GridBagLayout());
		this.constraint = new GridBagConstraints();
		this.table = new JEasyScrollTable(lang.getRapportArrivDepartColumn());
		// A '%' in the language string marks the mnemonic letter and is stripped for display, so
		// for example "%Date" shows as "Date".
		this.labelDate = new JLabel(lang.getRapportArrivDepartDate().replaceAll("%", ""));
		this.dateInput = DateField.fromCalendar(Calendar.getInstance());
		this.comboBoxInOut = new JComboBox<String>();
		// Check-in is added first and so starts selected; addInOutToCombobox can append more
		// choices after these two.
		this.comboBoxInOut.addItem(lang.getRapportArrivDepartCheckin());
		this.comboBoxInOut.addItem(lang.getRapportArrivDepartCheckout());
	}
	/**
	 * This method initializes the graphic of this object.
	 */
	private void initComponents() {
		this.panelSearchFields.add(this.comboBoxInOut);
		this.panelSearchFields.add(this.labelDate);
		this.panelSearchFields.add(this.dateInput);

		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 0;
		// The table gets weight 1 in both directions with BOTH fill, so it fills the whole inner
		// panel.
		this.panelSearchGrid.add(this.table, this.constraint);

		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.anchor = GridBagConstraints.NORTHWEST;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 0;
		this.constraint.gridy = 0;
		// The search row has weighty 0 and keeps its height, while the table panel below at gridy
		// 1 has weighty 1 and takes all extra vertical space.
		this.add(this.panelSearchFields, this.constraint);

		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.insets = new Insets(0, 5, 0, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 1;
		this.add(this.panelSearchGrid, this.constraint);
	}

	/**
	 * This method initializes the listener of this object.
	 */
	private void initListener() {

	}

	/**
	 * This method initializes the mnemonic of this object.
	 */
	private void setMnemonic() {
		// The mnemonic is the character after the first '%', e.g. 'D' for "%Date". With no '%',
		// indexOf gives -1 and the first character is used. An empty string, or one ending in '%',
		// makes charAt throw.
		this.labelDate.setDisplayedMnemonic(this.lang.getRapportArrivDepartDate().charAt(
				this.lang.getRapportArrivDepartDate().indexOf('%') + 1));
		this.labelDate.setLabelFor(this.dateInput);
	}

	public void addRow(int numeroChambre, String reste, String supplement) throws Exception {
		// The room number becomes text through string concatenation, e.g. 12 gives "12", and the
		// supplement fills the second column.
		table.addRow(new JLabel[] { new JLabel("" + numeroChambre), new JLabel(supplement) });
	}
	public void tableClear(){
		table.clear();
	}
	public String getSelectedInOut(){
		return comboBoxInOut.getSelectedItem().toString();
	}
	public String getDate(){
		return dateInput.getDate().toString();
	}
	public void addInOutToCombobox(String selection){
		comboBoxInOut.addItem(selection);
	}
	public void setDate(Date date){
		dateInput.setDate(date);
	}

	/**
	 * Main.
	 * 
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		final JFrame frame = new JFrame("window");

		final JLabel[][] labels = new JLabel[][] {};

		final VueRapportArriveeDepart test = new VueRapportArriveeDepart(Francais.getInstance(), null);
		frame.setLayout(new GridBagLayout());
		final GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;

		frame.add(test, contraint);

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
