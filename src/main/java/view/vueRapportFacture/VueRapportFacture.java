package view.vueRapportFacture;

import controler.Message;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Date;
import java.util.Calendar;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.JScrollList.JScrollList;
import view.tool.dateField.DateField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * vue pour le rapport des factures
 *
 */
public class VueRapportFacture extends Formulaire
{
	
	
	private static final long serialVersionUID = -7727032469282804250L;
	
	/**grille pour les champs de recherches*/
	private JPanel panelSearchFields;
	/**grille pour les resultats*/
	private JPanel panelSearchGrid;

	/**table pour les resultats*/
	private JEasyScrollTable table;
	/**constraintes pour la grille*/
	private GridBagConstraints constraint;

	/**{@linkplain JLabel}*/
	private JLabel labelDate;
	/**{@linkplain JLabel}*/
	private JLabel labelPromotion;

	/**{@linkplain DateField}*/
	private DateField dateInput;
	/**modele de la liste des promotion de la recherche*/
	DefaultListModel<String> listModel;

	/**liste des promotion de la recherche*/
	private JScrollList<String> listPromotion;

	/**language*/
	private Language lang;


	/**
	 * vue pour le rapport des factures
	 * @param lang language
	 * @param messageDataChanged message pour modification de la base de donnee
	 * @throws Exception erreur
	 */
	public VueRapportFacture(Language lang, Message messageDataChanged) throws Exception
	{
		super(messageDataChanged);
		// Each init step reads fields created by initVariable, so initVariable must run first;
		// setMnemonic also needs the labels and inputs built there.
		initVariable(lang);
		initComponents();
		initListener();
		setMnemonic();

	}

	/**
	 * initialise les variables de la classe
	 * @param lang lang
	 * @throws Exception erreur
	 */
	private void initVariable(Language lang) throws Exception
	{
		this.lang = lang;
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelSearchGrid = new JPanel(new GridBagLayout());
		constraint = new GridBagConstraints();
		table = new JEasyScrollTable(lang.getRapportFactureColumn());

		// Language strings mark the mnemonic letter with a '%'. It is removed for display here,
		// while setMnemonic reads the raw string to find the letter.
		labelDate= new JLabel(lang.getRapportFactureDate().replaceAll("%", ""));
		labelPromotion = new JLabel(lang.getRapportFacturePromotion().replaceAll("%", ""));

		// The date field starts on the current date.
		dateInput = DateField.fromCalendar(Calendar.getInstance());

		listModel = new DefaultListModel<String>();

		listPromotion = new JScrollList<String>(listModel);
		// The promotion list shows three rows before it scrolls.
		listPromotion.setVisibleRowCount(3);
	}

	/**
	 * initialise les composants de la classe et leurs disposition
	 */
	private void initComponents()
	{

		panelSearchFields.add(labelDate);
		panelSearchFields.add(dateInput);
		panelSearchFields.add(labelPromotion);
		panelSearchFields.add(listPromotion);

		// The table fills the whole results grid and takes all of its extra space.
		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelSearchGrid.add(table,constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		// The constraint object is reused for every add. Anchor is not reset below, so
		// panelSearchGrid is also added with NORTHWEST.
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		// A weighty of 0 keeps the search row at its preferred height, so the results grid below
		// gets all the extra height.
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelSearchFields,constraint);

		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0,5,0,5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(panelSearchGrid,constraint);
	}

	/**
	 * initialise les listener
	 */
	private void initListener()
	{

	}
	
	/**
	 * initialise les mnemonics
	 */
	private void setMnemonic() {
		
		// The mnemonic is the character just after '%', so "%Date" gives 'D'. With no '%', indexOf
		// gives -1 and the first character is used. A '%' as the last character makes charAt
		// throw.
		labelDate.setDisplayedMnemonic(
				lang.getRapportFactureDate().charAt(
						lang.getRapportFactureDate().indexOf('%')+1));
		labelDate.setLabelFor(dateInput);
		
		labelPromotion.setDisplayedMnemonic(
				lang.getRapportFacturePromotion().charAt(
						lang.getRapportFacturePromotion().indexOf('%')+1));
		labelPromotion.setLabelFor(listPromotion);
		
	}
	
	public void setContent(JComponent[][] content)
	{
		table.setContent(content);

	}
	/**
	 * supprime tous les resultats de la recherche des factures
	 */
	public void clear()
	{
		table.clear();
	}

	/**
	 * @return les promotions
	 */
	public String getListPromotion()
	{
		// Returns the list's toString form, e.g. "[A, B]", or "[]" when nothing is selected.
		return listPromotion.getSelectedValuesList().toString();
	}

	/**
	 * @return la date
	 */
	public String getDate()
	{
		return dateInput.getDate().toString();
	}

	/** 
	 * ajoute une promotion dans la liste
	 * @param selection selection
	 */
	public void setListPromotion(String selection)
	{
		// Appends without checking for duplicates. The model is the one already installed, so
		// setModel only attaches it again.
		listModel.addElement(selection);
		listPromotion.setModel(listModel);
	}

	/** 
	 * vide la liste des promotions
	 */
	public void clearListPromotion()
	{
		listModel.clear();
	}

	/** 
	 * change la date
	 * @param date date
	 */
	public void setDate(Date date)
	{
		dateInput.setDate(date);
	}

	/**
	 * test de la classe
	 * @param args arg
	 * @throws Exception e
	 */
	public static void main(String[] args) throws Exception
	{
		JFrame frame = new JFrame("window");
		// empty JLabel array for the test
		JLabel[][] labels = {

		};

		VueRapportFacture test = new VueRapportFacture(Francais.getInstance(),null);

		test.setContent(labels);

		// setting some constraints
		frame.setLayout(new GridBagLayout());

		/**constraintes*/
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(test,contraint);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();

		frame.setVisible(true);
	}
}
