/*
 * Builds a deposit report screen from three scrollable tables side by side: closures, deposits,
 * and amounts per payment method, with a total label under the summary. The closure table allows
 * several selected rows and the deposit table allows one. initVariable creates the tables and
 * labels from Language strings, and initComponents places them in an inner grid panel. A
 * controller fills the tables through the add methods and empties them through the clear methods.
 * It reads the selected closure and deposit numbers, which are parsed from each row's first
 * column.
 */
package view.vueRapportDepot;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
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
 * Show the deposit report on a table
 * 
 */
public class VueRapportDepot extends Formulaire {

	private static final long serialVersionUID = 5518588357446096090L;
	
	private JPanel panelSearchGrid;
	private JEasyScrollTable fermeture;
	private JEasyScrollTable depot;
	private JEasyScrollTable sommaire;
	
	private GridBagConstraints constraint;

	private JLabel labelFactureFermes;
	private JLabel labelSommaire;
	private JLabel labelTotal;
	
	private Language lang;
	
	public VueRapportDepot(Language lang, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		
		this.initVariable(lang);
		this.initComponents();
		this.setMnemonic();
	}
	
	/**
	 * This method initializes variables of this object.
	 * @throws Exception 
	 */
	private void initVariable(Language lang) throws Exception {
		this.lang = lang;
		this.panelSearchGrid = new JPanel(new GridBagLayout());
		this.constraint = new GridBagConstraints();
		this.fermeture = new JEasyScrollTable(lang.getRapportDepotColumn1());
		// The closure table accepts any number of selected rows, which getSelectedFermeture
		// returns as a list; the deposit table accepts one row, matching getSelectedDepot.
		this.fermeture.setSelectable(JEasyScrollTable.UNLIMITED_SELECTION);
		this.depot = new JEasyScrollTable(lang.getRapportDepotColumn2());
		this.depot.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		this.sommaire = new JEasyScrollTable(lang.getRapportDepotColumn3());
		this.labelFactureFermes = new JLabel(lang.getRapportDepotFermetureFermees());
		this.labelSommaire = new JLabel(lang.getRapportDepotSommaire());
		this.labelTotal = new JLabel(lang.getRapportDepotTotal());
	}
	/**
	 * This method initializes the graphic of this object.
	 */
	private void initComponents() {
		
		// Inner grid: row 1 holds the closure, deposit and summary tables in columns 0 to 2, row 0
		// holds the two captions above columns 1 and 2, and row 2 holds the total label under the
		// summary.
		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 1;
		this.panelSearchGrid.add(this.fermeture, this.constraint);
		
		// Anchor and insets set for the previous table carry over to this label, because the
		// shared constraints object is only partly reset here.
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 1;
		this.constraint.gridy = 0;
		this.panelSearchGrid.add(this.labelFactureFermes, this.constraint);
		
		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 1;
		this.constraint.gridy = 1;
		this.panelSearchGrid.add(this.depot, this.constraint);
		
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 2;
		this.constraint.gridy = 0;
		this.panelSearchGrid.add(this.labelSommaire, this.constraint);
		
		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.insets = new Insets(0, 5, 5, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 2;
		this.constraint.gridy = 1;
		this.panelSearchGrid.add(this.sommaire, this.constraint);
		
		this.constraint.fill = GridBagConstraints.HORIZONTAL;
		this.constraint.weightx = 1;
		this.constraint.weighty = 0;
		this.constraint.gridx = 2;
		this.constraint.gridy = 2;
		this.panelSearchGrid.add(this.labelTotal, this.constraint);
		
		// The inner panel fills this form at gridy 0, with no bottom inset.
		this.constraint.fill = GridBagConstraints.BOTH;
		this.constraint.anchor = GridBagConstraints.NORTH;
		this.constraint.insets = new Insets(0, 5, 0, 5);
		this.constraint.weightx = 1;
		this.constraint.weighty = 1;
		this.constraint.gridx = 0;
		this.constraint.gridy = 0;
		this.add(this.panelSearchGrid, this.constraint);
	}
	

	/**
	 * This method initializes the mnemonic of this object.
	 */
	private void setMnemonic() {
		
	}

	public List<Integer> getSelectedFermeture(){
		// Each selected row's first cell is parsed as an Integer, e.g. rows "3" and "7" give [3,
		// 7]. An empty selection gives an empty list. A cell that is not a whole number, such as
		// the empty text stored for a null number, throws NumberFormatException.
		List<Integer> resultat = new ArrayList<Integer>();
		for(JComponent[] comp:fermeture.getSelectedRow()){
			resultat.add(Integer.valueOf(((JLabel)comp[0]).getText()));
		}
		return resultat;
	}
	public void unSelectedFermeture() throws Exception{
		fermeture.unselectAll();
	}
	public void addFermeture(Object numeroFermeture,Object status) throws Exception{
		// Null values are shown as empty text so toString is never called on null; any other
		// object is shown through its toString.
		if(numeroFermeture == null){
			numeroFermeture = "";
		}
		if(status == null){
			status = "";
		}
		fermeture.addRow(new JLabel[]{new JLabel(numeroFermeture.toString()),new JLabel(status.toString())});
	}
	public Integer getSelectedDepot(){
		JComponent[][] selectedRow = depot.getSelectedRow();
		// Only the first selected row is read, which matches the single selection set on this
		// table; no selection returns null instead of throwing.
		if(selectedRow.length != 0){
			JComponent[] comp=selectedRow[0];
			return Integer.valueOf(((JLabel)comp[0]).getText());
		}else{
			return null;
		}
	}
	public void unSelectedDepot() throws Exception{
		depot.unselectAll();
	}
	public void addDepot(Object numeroDepot,Object status) throws Exception{
		if(numeroDepot == null){
			numeroDepot = "";
		}
		if(status == null){
			status = "";
		}
		depot.addRow(new JLabel[]{new JLabel(numeroDepot.toString()),new JLabel(status.toString())});
	}
	public void addToSommaire(String methodeDePaiement,BigDecimal montant) throws Exception{
		// toPlainString avoids exponent notation, e.g. a BigDecimal of 1E+3 shows as 1000; montant
		// must not be null.
		sommaire.addRow(new JLabel[]{new JLabel(methodeDePaiement),new JLabel(montant.toPlainString())});
	}
	public void setTotal(Double tot){
		// Replaces the translated caption with a fixed format built by concatenation, e.g. 12.35
		// shows "Total : 12.35$", 10000000.0 shows "Total : 1.0E7$" and null shows "Total :
		// null$".
		labelTotal.setText("Total : "+tot+"$");
	}
	public void clearFermeture(){
		fermeture.clear();
	}
	public void clearDepot(){
		depot.clear();
	}
	public void clearSommaire(){
		sommaire.clear();
	}
	
	/**
	 * Main.
	 * 
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		final JFrame frame = new JFrame("window");

		final JLabel[][] labels = new JLabel[][] {
				{ new JLabel("0"), new JLabel("1") },
				{ new JLabel("0"), new JLabel("1") } };
		
		final JLabel[][] labels2 = new JLabel[][] {
				{ new JLabel("0"), new JLabel("1"),new JLabel("2") },
				{ new JLabel("0"), new JLabel("1"),new JLabel("2")} };
		final JLabel[][] labels3 = new JLabel[][] {
				{ new JLabel("0"), new JLabel("1") },
				{ new JLabel("0"), new JLabel("1") } };

		final VueRapportDepot test = new VueRapportDepot(Francais.getInstance(),null);
		// Shows the total format with a sample value, so the label reads "Total : 12.35$".
		test.setTotal(12.35);
		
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
