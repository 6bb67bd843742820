/*
 * Shows a six-column table of rows supplied by the caller, with one button under it, in a
 * GridBagLayout panel. The constructor builds the table, button and shared constraint object
 * first, then lays them out, wires the listener and sets the mnemonic; layout needs those objects
 * to exist. Rows come in through setContent and go out through clear, both handed straight to the
 * table. A click only notifies the observers obtained from getObservable, passing this view, so
 * any reaction happens outside this class.
 */
package view.vueFermeture;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import view.Vue;
import view.tool.jEasyTable.JEasyScrollTable;

public class Fermeture extends Vue implements ActionListener{

	private static final long serialVersionUID = -3888974415136869560L;
	
	/**
	 * Column headers given to the table; the test main supplies rows of six cells to match these
	 * six headers.
	 */
	private final String[] column = { "Facture", "Chambre", "Status", "Nom", "Date", "Total" };
	private JEasyScrollTable table;
	private JButton button;
	/**
	 * One constraint object is reused for every add; GridBagLayout copies the constraints when a
	 * component is added, so changing fields afterwards does not move components already placed.
	 */
	private GridBagConstraints contraint;
	/**
	 * Creer la vue
	 */
	public Fermeture() throws Exception{
		super(new GridBagLayout());
		initVariable();
		initComponent();
		initListener();
		setMnemonic();
	}
	
	/**
	 * Initialise toutes les variables
	 */
	private void initVariable() throws Exception{
		table = new JEasyScrollTable(column);
		button = new JButton("Creer Fermeture");
		contraint = new GridBagConstraints();
	}
	
	/**
	 * Initialise tous les composants
	 */
	private void initComponent(){
		// Row 0: the table takes all spare width and height (both weights 1, fill BOTH).
		contraint.anchor = GridBagConstraints.NORTH;
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		this.add(table,contraint);
		
		// Row 1: the button keeps its preferred size and sits at the right edge; weighty 0 leaves
		// all vertical growth to the table.
		contraint.anchor = GridBagConstraints.EAST;
		contraint.fill = GridBagConstraints.NONE;
		contraint.weightx = 1;
		contraint.weighty = 0;
		contraint.gridx = 0;
		contraint.gridy = 1;
		this.add(button,contraint);
	}
	
	/**
	 * Ajout les listeners
	 */
	private void initListener(){
		button.addActionListener(this);
	}
	
	/**
	 * Definit les raccourcis clavier
	 */
	private void setMnemonic(){
		// 'C' is the first letter of the button text, so Alt+C clicks it.
		button.setMnemonic('C');
	}
	
	/**
	 * Definit le contenu de la vue
	 * @param content Contenu
	 */
	public void setContent(JComponent[][] content){
		table.setContent(content);
	}
	
	/**
	 * Supprime le contenu de la vue
	 */
	public void clear(){
		table.clear();
	}

	/**
	 * Action a realise quand le bouton est clique
	 */
	public void actionPerformed(ActionEvent arg0) {
		// Each click sends the same notification with this view as argument; the view's own state
		// does not change here.
		this.getObservable().notifyObservers(this);
	}

	
	/**
	 * Fonction de tests
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		JFrame a = new JFrame("window");
		JTabbedPane tabpane = new JTabbedPane(JTabbedPane.LEFT);
		JPanel pane = new JPanel(new GridBagLayout());
		// Six rows of six labels, one label per header column.
		JLabel[][] labels = { { new JLabel("1"), new JLabel("2"), new JLabel("3"), new JLabel("4"), new JLabel("5"), new JLabel("6") },
				{ new JLabel("12"), new JLabel("22"), new JLabel("32"), new JLabel("42"), new JLabel("52"), new JLabel("62") },
				{ new JLabel("1"), new JLabel("2"), new JLabel("3"), new JLabel("4"), new JLabel("5"), new JLabel("6") },
				{ new JLabel("12"), new JLabel("22"), new JLabel("32"), new JLabel("42"), new JLabel("52"), new JLabel("62") },
				{ new JLabel("1"), new JLabel("2"), new JLabel("3"), new JLabel("4"), new JLabel("5"), new JLabel("6") },
				{ new JLabel("12"), new JLabel("22"), new JLabel("32"), new JLabel("42"), new JLabel("52"), new JLabel("62") }, };

		Fermeture fer = new Fermeture();
		fer.setContent(labels);
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;
		tabpane.addTab("main", pane);
		
		pane.add(fer, contraint);
		a.add(tabpane);
		a.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		a.pack();
		a.setVisible(true);
	}
}
