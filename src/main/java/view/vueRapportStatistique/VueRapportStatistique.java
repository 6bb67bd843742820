package view.vueRapportStatistique;

import controler.Message;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Date;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.dateField.DateField;

/**
 * Cette classe définie la vue permettant l'affichage d'un
 * rapport des statiqtiques sur une période.
 * Elle contient une barre de recherche permettant de sélectionner une
 * période.
 */
public class VueRapportStatistique extends Formulaire {
	private static final long serialVersionUID = -5588778162108662817L;
	
	private JPanel							panelSearchFields;
	private JPanel							panelSearchGrid;
	private GridBagConstraints				constraint;
	private JLabel							labelDebut;
	private JLabel							labelFin;
	private JLabel                          labelStat;
	private DateField						dateDebut;
	private DateField						dateFin;
	
	private Language 						lang;
	
	/**
	 * The steps run in this order because initComponents and setMnemonic use the fields created by
	 * initVariable.
	 */
	public VueRapportStatistique(Language lang, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		
		initVariable(lang);
		initComponents();
		initListener();
		setMnemonic();
	}
	
	/** Initialise les variables membres.
	 * 
	 * @throws Exception
	 */
	private void initVariable(Language lang) throws Exception {
		this.lang = lang;
		panelSearchFields	= new JPanel(new FlowLayout());
		panelSearchGrid     = new JPanel(new GridBagLayout());
		constraint			= new GridBagConstraints();
		// The '%' in the language text marks the mnemonic letter; it is stripped for display and
		// read back in setMnemonic.
		labelDebut          = new JLabel(lang.getRapportStatistiqueDe().replaceAll("%", ""));
		labelFin            = new JLabel(lang.getRapportStatistiqueA().replaceAll("%", ""));
		labelStat           = new JLabel(lang.getRapportStatistiqueMoyenne());
		Calendar calendarPreviousYear = Calendar.getInstance();
		// The default period runs from the same day one year earlier up to today; roll changes
		// only the year field.
		calendarPreviousYear.roll(Calendar.YEAR, -1);
		dateDebut			= DateField.fromCalendar(calendarPreviousYear);
		dateFin				= DateField.fromCalendar(Calendar.getInstance());
	}
	
	/**
	 * Ajoute les sous-composantes à la vue.
	 */
	private void initComponents() {
		// Construction de la barre de champs de recherches 
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty  	= 1;
		constraint.gridx    	= 0;
		constraint.gridy    	= 0;
		// FlowLayout ignores these constraints, so the order of the add calls alone places the
		// fields left to right.
		panelSearchFields.add(labelDebut, constraint);
		
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty  	= 1;
		constraint.gridx    	= 1;
		constraint.gridy    	= 0;
		panelSearchFields.add(dateDebut, constraint);
		
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty  	= 1;
		constraint.gridx    	= 2;
		constraint.gridy    	= 0;
		panelSearchFields.add(labelFin, constraint);
		
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty  	= 1;
		constraint.gridx    	= 3;
		constraint.gridy    	= 0;
		panelSearchFields.add(dateFin, constraint);
		
		// construction du panel stats
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		// The same constraint object is reused for every add; GridBagLayout keeps its own copy, so
		// later changes do not affect components already added.
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		constraint.weighty  	= 1;
		constraint.gridx    	= 0;
		constraint.gridy    	= 0;
		panelSearchGrid.add(labelStat, constraint);
		
		// Ajout des composantes à la vue principale.
		constraint.fill 		= GridBagConstraints.NONE;
		constraint.anchor		= GridBagConstraints.NORTHWEST;
		constraint.insets   	= new Insets(0, 5, 5, 5);
		constraint.weightx  	= 1;
		// weighty 0 keeps the search bar at its preferred height so extra vertical space goes to
		// the stats row below.
		constraint.weighty   	= 0;
		constraint.gridx    	= 0;
		constraint.gridy    	= 0;
		add(panelSearchFields, constraint);
		
		// anchor is not reset, so NORTHWEST from the search bar also applies to this row.
		constraint.fill 		= GridBagConstraints.HORIZONTAL;
		constraint.insets   	= new Insets(0, 5, 0, 5);
		constraint.weightx  	= 1;
		constraint.weighty   	= 1;
		constraint.gridx    	= 0;
		constraint.gridy    	= 1;
		add(panelSearchGrid, constraint);	
	}
	
	/**
	 * Ajoute les écouteurs d'évenements pour intercepter
	 * les actions de l'utilisateur.
	 */
	private void initListener() {
		
	}
	
	/**
	 * Assigne les mnémoniques aux composantes de la vue.
	 */
	private void setMnemonic() {
		// Label et champs de recherches principaux.
		labelDebut.setDisplayedMnemonic(lang.getRapportStatistiqueDe().charAt(lang.getRapportStatistiqueDe().indexOf('%') + 1));
		labelDebut.setLabelFor(dateDebut);
		
		// The mnemonic is the character right after '%'; with no '%', indexOf gives -1 and the
		// first character is used.
		labelFin.setDisplayedMnemonic(lang.getRapportStatistiqueA().charAt(lang.getRapportStatistiqueA().indexOf('%') + 1));
		labelFin.setLabelFor(dateFin);
	}
	
	/**
	 * retourner la date de debut de la période desirée
	 * @return la date de depart
	 */
	public String getDateDebut() {
		return dateDebut.getDate().toString();
	}
	
	/**
	 * retourner la date de fin de la période desirée
	 * @return la date de fin
	 */
	public String getDateFin() {
		return dateFin.getDate().toString();
	}
	
	/**
	 * mettre la date de debut de la période desirée
	 * 
	 * @param date la date à afficher
	 */
	public void setDateDebut(Date date) {
		dateDebut.setDate(date);
	}
	
	/**
	 * mettre la date de fin de la période desirée
	 * 
	 * @param date la date à afficher
	 */
	public void setDateFin(Date date) {
		dateFin.setDate(date);
	}
	
	/**
	 * Insere la statistique voulue dans le label
	 * 
	 * @param stat la statistique que l'on veut afficher
	 */
	public void setStat(Integer stat) {
		// This replaces the text set from lang at construction; a null stat is shown as "null".
		labelStat.setText("Moyenne de chambre occupee par jour : " + stat);
	}
	
	/**
	 * Méthode main pour tester la vue de façon autonome.
	 * 
	 * @param args
	 * 		Paramètres par défaut.
	 */
	public static void main(String[] args) throws Exception {
		javax.swing.JFrame frame = new javax.swing.JFrame("window");
		VueRapportStatistique test = new VueRapportStatistique(Francais.getInstance(), null);
		
		frame.setLayout(new java.awt.GridBagLayout());
		
		test.setStat(12);
		
		java.awt.GridBagConstraints contraint = new java.awt.GridBagConstraints();
		
		contraint.fill 		= java.awt.GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		frame.add(test, contraint);

		frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
