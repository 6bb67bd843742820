package view.vueRapportFermeture;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * vue des rapports de fermetures des caisses
 *
 */
public class VueRapportFermeture extends Formulaire
{
	
	
	/**
	 * The serialized form stays compatible only while this value is unchanged.
	 */
	private static final long serialVersionUID = 4949578874743133015L;
	
	/**grille pour les resultats*/
	private JPanel panelSearchGrid;

	/**table pour les factures*/
	private JEasyScrollTable tableFacture;
	
	/**table pour les fermetures*/
	private JEasyScrollTable tableFermeture;
	
	/**table pour le sommaire*/
	private JEasyScrollTable tableSommaire;
	/**constraintes pour la grille*/
	private GridBagConstraints constraint;

	/**{@linkplain JLabel}*/
	private JLabel labelFactureFermes;
	
	/**{@linkplain JLabel}*/
	private JLabel labelSommaire;
	
	/**{@linkplain JLabel}*/
	private JLabel labelTotal;

	/**language*/
	private Language lang;


	private int currentFermetureId;

	/**
	 * vue des rapports de fermetures des caisses
	 * @param lang language
	 * @param messageDataChanged message pour modification de la base de donnee
	 * @throws Exception erreur
	 */
	public VueRapportFermeture(Language lang, Message messageDataChanged) throws Exception
	{
		super(messageDataChanged);
		// Each init step reads fields created by initVariable, so initVariable must run first.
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
		panelSearchGrid = new JPanel(new GridBagLayout());
		constraint = new GridBagConstraints();
		// addFacture, addFermeture and addSommaire supply 4, 3 and 2 cells to these tables, in the
		// same order.
		tableFacture = new JEasyScrollTable(lang.getRapportFermetureColumn1());
		tableFermeture = new JEasyScrollTable(lang.getRapportFermetureColumn2());
		tableSommaire = new JEasyScrollTable(lang.getRapportFermetureColumn3());
		

		labelFactureFermes = new JLabel(lang.getRapportFermetureFactureFermees());
		labelSommaire = new JLabel(lang.getRapportFermetureSommaire());
		labelTotal = new JLabel(lang.getRapportFermetureTotal());
		
		tableFacture.setSelectable(1000);
		//une seule fermeture selectionnable a la fois
		tableFermeture.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		
		// 0 is also what getSelectedFermeture returns when no row is selected. This class only
		// stores and returns this value; callers set it.
		currentFermetureId = 0;
	}

	/**
	 * initialise les composants de la classe et leurs disposition
	 */
	private void initComponents()
	{

		//constraintes pour les factures fermes
		constraint.fill = GridBagConstraints.BOTH;
		// Grid: row 0 holds labels in columns 1 and 2, row 1 holds the three tables in columns 0
		// to 2, and row 2 holds the total under column 2.
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		panelSearchGrid.add(tableFacture,constraint);
		
		//constraintes pour le label pour les factures fermes
		constraint.fill = GridBagConstraints.HORIZONTAL;
		
		// Insets are not reset, so (0,5,5,5) from the previous add still applies.
		constraint.weightx = 1;
		// A weighty of 0 keeps label rows at their preferred height, so only row 1, with the
		// tables, grows.
		constraint.weighty = 0;
		constraint.gridx = 1;
		constraint.gridy = 0;
		panelSearchGrid.add(labelFactureFermes,constraint);
		
		//constraintes pour les fermetures
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 1;
		panelSearchGrid.add(tableFermeture,constraint);
		
		//constraintes pour le label du sommaire
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 0;
		constraint.gridx = 2;
		constraint.gridy = 0;
		panelSearchGrid.add(labelSommaire,constraint);
		
		//constraintes pour les sommaire
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0,5,5,5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 2;
		constraint.gridy = 1;
		panelSearchGrid.add(tableSommaire,constraint);
		
		//constraintes pour le label du total
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// Insets (0,5,5,5) carry over from the sommaire table add.
		constraint.weightx = 1;
		constraint.weighty = 0;
		constraint.gridx = 2;
		constraint.gridy = 2;
		panelSearchGrid.add(labelTotal,constraint);

		
		constraint.fill = GridBagConstraints.BOTH;
		// Anchor is set only for this outer add. The cells inside panelSearchGrid were added with
		// the default CENTER anchor.
		constraint.anchor = GridBagConstraints.NORTH;
		// Zero insets here, because the cells inside panelSearchGrid already carry their own
		// spacing.
		constraint.insets = new Insets(0,0,0,0);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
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
		
		
		
	}
	

	

	/**
	 * ajoute une facture au resultats de recherche
	 * @param numeroFacture numeroFacture
	 * @param date date
	 * @param solde solde
	 * @param paiement paiement
	 * @throws Exception e
	 */
	public void addFacture(String numeroFacture, String date, String solde, String paiement) throws Exception
	{
		
		// Cells in order: numeroFacture, date, solde, paiement.
		tableFacture.addRow(new JLabel[] {
				new JLabel(numeroFacture),
				new JLabel(date),
				new JLabel(solde),
				new JLabel(paiement)
		});
	}
	
	public void addFermeture(int numero, String montant, String date) throws Exception
	{
		// The number is stored as text in the first column so getSelectedFermeture can parse it
		// back.
		tableFermeture.addRow(new JLabel[] {
				new JLabel(numero+""),
				new JLabel(montant),
				new JLabel(date)
		});
	}
	
	public int getSelectedFermeture()
	{
		if(tableFermeture.getSelectedRow().length==0)
			return 0;
		// Reads the first cell of the selected row and parses it as an int. With no selection the
		// result is 0, the same value a fermeture numbered 0 would give. Non-numeric text in that
		// cell makes Integer.valueOf throw NumberFormatException.
		return Integer.valueOf( ( (JLabel) tableFermeture.getSelectedRow()[0][0] ).getText());	
	}
	
	/**
	 * @return les numeros des factures selectionnees, vide sans selection
	 */
	public List<Integer> getSelectedFacture()
	{
		List<Integer> resultat = new ArrayList<Integer>();
		for(JComponent[] comp : tableFacture.getSelectedRow()){
			resultat.add(Integer.valueOf(((JLabel)comp[0]).getText()));
		}
		return resultat;
	}
	
	/**
	 * deselectionne les factures et la fermeture
	 * @throws Exception e
	 */
	public void unSelected() throws Exception
	{
		tableFacture.unselectAll();
		tableFermeture.unselectAll();
	}
	
	/**
	 * supprime tous les resultats de la recherche des factures
	 */
	public void clearFacture()
	{
		tableFacture.clear();
	}
	
	/**
	 * supprime tous les resultats du sommaire
	 */
	public void clearSommaire()
	{
		tableSommaire.clear();
	}
	
	/**
	 * ajoute une transaction au sommaire
	 * @param methode methode
	 * @param montant montant
	 * @throws Exception e
	 */
	public void addSommaire(String methode, String montant) throws Exception
	{
		// Cells in order: methode, then montant.
		tableSommaire.addRow(new JLabel[] {
				new JLabel(methode),
				new JLabel(montant)
		});
	}

	
	public void clear() {
		// Empties all three tables. The total label and currentFermetureId keep their values.
		tableFermeture.clear();
		tableFacture.clear();
		tableSommaire.clear();	
	}

	public void setTotal(Double tot)
	{
		// Replaces the text taken from lang with a fixed prefix. For example, 12.35 shows "Total :
		// 12.35$" and null shows "Total : null$". Large values follow Double.toString, e.g.
		// "1.0E7".
		labelTotal.setText("Total : "+tot+"$");
		
	}
	
	/**
	 * @return the currentFermetureId
	 */
	public int getCurrentFermetureId() {
		return currentFermetureId;
	}

	/**
	 * @param currentFermetureId the currentFermetureId to set
	 */
	public void setCurrentFermetureId(int currentFermetureId) {
		this.currentFermetureId = currentFermetureId;
	}

	/**
	 * test de la classe
	 * @param args arg
	 * @throws Exception e
	 */
	public static void main(String[] args) throws Exception
	{
		JFrame frame = new JFrame("window");
		// JLabel array for the test
		JLabel[][] labels = {
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
			{new JLabel("0"),new JLabel("1")},
		};

		// JLabel array for the test
				JLabel[][] labels2 = {
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
					{new JLabel("0"),new JLabel("1"),new JLabel("2")},
				};
				
				// JLabel array for the test
				JLabel[][] labels3 = {
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
					{new JLabel("0"),new JLabel("1")},
				};

		VueRapportFermeture test = new VueRapportFermeture(Francais.getInstance(),null);
		
		test.setTotal(12.35);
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
