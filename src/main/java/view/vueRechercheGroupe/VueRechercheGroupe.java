package view.vueRechercheGroupe;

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

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * La vue pour la recherche de groupe
 */
public class VueRechercheGroupe extends Formulaire {
	private static final long			serialVersionUID	= -5059465316171984552L;
	private GridBagConstraints			constraint;
	private Language					langue;
	private JPanel						panelSearchFields;
	private JScrollPane					panelScrollSearch;

	private JLabel						labelNomGroupe;
	private JLabel						labelNomClient;
	private JLabel						labelPrenomClient;

	private JValidTextField				textFieldNomGroupe;
	private JValidTextField				textFieldNomClient;
	private JValidTextField				textFieldPrenomClient;

	private JEasyScrollTable			table;

	/**
	 * Constructeur de la vue pour la recherche de groupe
	 * @param langue La langue
	 * @param messageDataChanged Le message qui mettre a jour le modele
	 * @throws Exception S'il y a un problème a la creation des composants
	 */
	public VueRechercheGroupe(Language langue, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		this.langue = langue;
		// The order matters: initComponents and setMnemonic use the fields that initVariable
		// creates.
		initVariable();
		initComponents();
		initListener();
		setMnemonic();
	}

	private void initVariable() throws Exception {
		constraint = new GridBagConstraints();
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();

		// A '%' in a language string marks the mnemonic letter, so it is stripped from the label
		// text. For example, "%Nom" is shown as "Nom" and gets 'N' as its mnemonic in setMnemonic.
		labelNomGroupe = new JLabel(langue.getRechercheGroupe_NomGroupe().replaceAll("%", ""));
		labelNomClient = new JLabel(langue.getRechercheGroupe_NomClient().replaceAll("%", ""));
		labelPrenomClient = new JLabel(langue.getRechercheGroupe_PrenomClient().replaceAll("%", ""));

		textFieldNomGroupe = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNomClient = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenomClient = JValidTextField.JValidTextFieldWithoutText(16);

		table = new JEasyScrollTable(langue.getRechercheGroupeColonne());
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
	}

	private void initComponents() {
		// The search bar keeps a height of 50 and scrolls sideways only. Its width of 1 keeps it
		// from forcing the form wider; the horizontal fill and weightx give it the real width.
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		panelScrollSearch.setPreferredSize(new Dimension(1, 50));
		panelScrollSearch.setSize(new Dimension(1, 50));
		// A minimum size is set as well, because GridBagLayout falls back to minimum sizes when
		// space is short.
		panelScrollSearch.setMinimumSize(new Dimension(1, 50));

		// The same constraint object is reused for each add; GridBagLayout copies it, so every
		// field is set again before the next add.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		// With weighty at 0 the search bar stays at its fixed height, and the table below takes
		// all the extra vertical space.
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		this.add(panelScrollSearch, constraint);

		panelSearchFields.add(labelNomGroupe);
		panelSearchFields.add(textFieldNomGroupe);
		panelSearchFields.add(labelNomClient);
		panelSearchFields.add(textFieldNomClient);
		panelSearchFields.add(labelPrenomClient);
		panelSearchFields.add(textFieldPrenomClient);

		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		this.add(table, constraint);
	}

	private void initListener() {
	}

	private void setMnemonic() {
		// The mnemonic is the character right after the first '%'. Without a '%' the first
		// character is used, since indexOf gives -1. A '%' at the very end makes charAt throw, and
		// the constructor fails.
		labelNomGroupe.setDisplayedMnemonic(langue.getRechercheGroupe_NomGroupe().charAt(langue.getRechercheGroupe_NomGroupe().indexOf("%") + 1));
		labelNomGroupe.setLabelFor(textFieldNomGroupe);

		labelNomClient.setDisplayedMnemonic(langue.getRechercheGroupe_NomClient().charAt(langue.getRechercheGroupe_NomClient().indexOf("%") + 1));
		labelNomClient.setLabelFor(textFieldNomClient);

		labelPrenomClient.setDisplayedMnemonic(langue.getRechercheGroupe_PrenomClient().charAt(langue.getRechercheGroupe_PrenomClient().indexOf("%") + 1));
		labelPrenomClient.setLabelFor(textFieldPrenomClient);
	}

	/**
	 * Permet d'ajouter un groupe dans le JTable
	 * @param numero
	 * @param groupe
	 * @param nom
	 * @param prenom
	 */
	public void addLineToTableGroupe(int numero, String groupe, String nom, String prenom) {
		try {
			// Column 0 holds the group number as text, and getSelectedGroupe parses it back. If
			// addRow fails, the row is not added and the error is only printed.
			table.addRow(new JLabel[] { new JLabel("" + numero), new JLabel(groupe), new JLabel(nom), new JLabel(prenom) });
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilis\u00e9");
		}
	}

	/**
	 * Recupere le numero du groupe de la ligne selectionnee
	 * @return
	 */
	public int getSelectedGroupe() {
		// Reads column 0 of the first selected row. A label text that is not an integer throws
		// NumberFormatException.
		return Integer.valueOf(((JLabel) table.getSelectedRow()[0][0]).getText());
	}

	/**
	 * Nettoie le JTable
	 */
	public void clearGroupe() {
		table.clear();
	}

	/**
	 * @return the textFieldNomGroupe
	 */
	public String getTextFieldNomGroupe() {
		// The getters and setters both pass through DataNormalizer, so the text is normalized in
		// both directions.
		return DataNormalizer.normalize(textFieldNomGroupe.getText());
	}

	/**
	 * Permet d'avoir le nom du client
	 * @return le nom du client
	 */
	public String getTextFieldNomClient() {
		return DataNormalizer.normalize(textFieldNomClient.getText());
	}

	/**
	 * Permet d'avoir le prenom du client
	 * @return le prenom du client
	 */
	public String getTextFieldPrenomClient() {
		return DataNormalizer.normalize(textFieldPrenomClient.getText());
	}

	/**
	 * @param text the text of textFieldNomGroupe to set
	 */
	public void setTextFieldNomGroupe(String text) {
		textFieldNomGroupe.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Permet de changer le nom du client
	 * @param text le nom du client
	 */
	public void setTextFieldNomClient(String text) {
		textFieldNomClient.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Permet de changer le Prenom du client
	 * @param text le Prenom du client
	 */
	public void setTextFieldPrenomClient(String text) {
		textFieldPrenomClient.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Permet de voir si une ligne du JTable est selectionnée
	 * @return true si c'est vrais false sinon
	 */
	public boolean hasRowSelected() {
		return table.hasRowSelected();
	}

	/**
	 * Le main a l'interieur permet de voir la vue et de la tester
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("window");
		// For a standalone view there is no controller message, so null is passed.
		VueRechercheGroupe fer = new VueRechercheGroupe(Francais.getInstance(), null);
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
