package view.vueRechercheReservation;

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
import javax.swing.ScrollPaneConstants;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.dateField.DateField;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;

/**
 * La vue pour la recherche de reservation
 */
public class VueRechercheReservation extends Formulaire {
	private static final long	serialVersionUID		= 2003523572709188393L;
	private GridBagConstraints	constraint;
	private Language			langue;
	private JPanel				panelSearchFields;
	private JScrollPane			panelScrollSearch;

	private JLabel				labelDateArrivee;
	private JLabel				labelDateDepart;
	private JLabel				labelNomClient;
	private JLabel				labelPrenomClient;
	private JLabel				labelNomGroupe;

	private JValidTextField		textFieldNomClient;
	private JValidTextField		textFieldPrenomClient;
	private JValidTextField		textFieldNomGroupe;

	private DateField			dateFieldDateArrivee;
	private DateField			dateFieldDateDepart;
	private JEasyScrollTable	table;

	/**
	 * La vue pour la recherche de reservation
	 * @param langue la langue
	 * @param messageDataChanged Le message qui mettre a jour le modele
	 * @throws Exception S'il y a un problème a la creation des composants
	 */
	public VueRechercheReservation(Language langue, Message messageDataChanged) throws Exception {
		super(messageDataChanged);
		this.langue = langue;
		initVariable();
		initComponents();

		// This view has no listener step, and setMnemonic still needs the fields from
		// initVariable.
		setMnemonic();
	}

	private void initVariable() throws Exception {
		constraint = new GridBagConstraints();
		panelSearchFields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelScrollSearch = new JScrollPane();

		// The '%' marks the mnemonic letter; it is removed for display and read again in
		// setMnemonic.
		labelDateArrivee = new JLabel(langue.getRechercheReservation_DateArrivee().replaceAll("%", ""));
		labelDateDepart = new JLabel(langue.getRechercheReservation_DateDepart().replaceAll("%", ""));
		labelNomClient = new JLabel(langue.getRechercheReservation_NomClient().replaceAll("%", ""));
		labelPrenomClient = new JLabel(langue.getRechercheReservation_PrenomClient().replaceAll("%", ""));
		labelNomGroupe = new JLabel(langue.getRechercheReservation_NomGroupe().replaceAll("%", ""));

		// By default the search covers the last year: arrival one year before today and departure
		// today. A second Calendar instance is used, so rolling this one leaves the departure date
		// unchanged.
		Calendar calendarPreviousYear = Calendar.getInstance();
		// roll changes only the year field. On 29 February the day is brought back to the last
		// valid day of February.
		calendarPreviousYear.roll(Calendar.YEAR, -1);
		dateFieldDateArrivee = DateField.fromCalendar(calendarPreviousYear);
		dateFieldDateDepart = DateField.fromCalendar(Calendar.getInstance());

		textFieldNomClient = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldPrenomClient = JValidTextField.JValidTextFieldWithoutText(16);
		textFieldNomGroupe = JValidTextField.JValidTextFieldWithoutText(16);

		table = new JEasyScrollTable(langue.getRechercheReservationColonne());
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
	}

	private void initComponents() {
		panelScrollSearch.setViewportView(panelSearchFields);
		panelScrollSearch.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panelScrollSearch.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// The search bar has a fixed height of 50 and scrolls only horizontally. A width of 1 lets
		// the horizontal fill decide the real width. The minimum size is kept so GridBagLayout
		// does not collapse it when space is short.
		panelScrollSearch.setPreferredSize(new Dimension(1, 50));
		panelScrollSearch.setSize(new Dimension(1, 50));
		panelScrollSearch.setMinimumSize(new Dimension(1, 50));

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		// GridBagLayout copies the constraint on add, so the same object is safely modified for
		// the table.
		this.add(panelScrollSearch, constraint);

		panelSearchFields.add(labelDateArrivee);
		panelSearchFields.add(dateFieldDateArrivee);
		panelSearchFields.add(labelDateDepart);
		panelSearchFields.add(dateFieldDateDepart);
		panelSearchFields.add(labelNomClient);
		panelSearchFields.add(textFieldNomClient);
		panelSearchFields.add(labelPrenomClient);
		panelSearchFields.add(textFieldPrenomClient);
		panelSearchFields.add(labelNomGroupe);
		panelSearchFields.add(textFieldNomGroupe);

		constraint.fill = GridBagConstraints.BOTH;
		// The anchor is set only for the table row; the search bar was added before it was
		// changed.
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 5, 0, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		this.add(table, constraint);
	}

	private void setMnemonic() {
		// The mnemonic is the character after the first '%', or the first character if there is
		// none. A trailing '%' makes charAt throw.
		labelDateArrivee.setDisplayedMnemonic(langue.getRechercheReservation_DateArrivee().charAt(langue.getRechercheReservation_DateArrivee().indexOf("%") + 1));
		labelDateArrivee.setLabelFor(dateFieldDateArrivee);

		labelDateDepart.setDisplayedMnemonic(langue.getRechercheReservation_DateDepart().charAt(langue.getRechercheReservation_DateDepart().indexOf("%") + 1));
		labelDateDepart.setLabelFor(dateFieldDateDepart);

		labelNomClient.setDisplayedMnemonic(langue.getRechercheReservation_NomClient().charAt(langue.getRechercheReservation_NomClient().indexOf("%") + 1));
		labelNomClient.setLabelFor(textFieldNomClient);

		labelPrenomClient.setDisplayedMnemonic(langue.getRechercheReservation_PrenomClient().charAt(langue.getRechercheReservation_PrenomClient().indexOf("%") + 1));
		labelPrenomClient.setLabelFor(textFieldPrenomClient);

		labelNomGroupe.setDisplayedMnemonic(langue.getRechercheReservation_NomGroupe().charAt(langue.getRechercheReservation_NomGroupe().indexOf("%") + 1));
		labelNomGroupe.setLabelFor(textFieldNomGroupe);
	}

	/**
	 * Permet d'ajouter une ligne a la table
	 * @param numeroFacture
	 * @param arrivee
	 * @param depart
	 * @param nom
	 * @param prenom
	 * @param groupe
	 * @param chambre
	 * @param status
	 * @param commentaire
	 */
	public void addLineToTableReservation(String numeroFacture, String arrivee, String depart, String nom, String prenom, String groupe, String chambre, String status, String commentaire) {
		try {
			// The nine labels follow the column order of getRechercheReservationColonne(). Column
			// 0 must stay the invoice number, because getSelectedNumeroFacture parses it. On
			// failure the row is skipped and the error is printed.
			table.addRow(new JLabel[] { new JLabel(numeroFacture), new JLabel(arrivee), new JLabel(depart), new JLabel(nom), new JLabel(prenom), new JLabel(groupe), new JLabel(chambre), new JLabel(status), new JLabel(commentaire)});
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("JEasyTable.addRow mal utilise");
		}
	}

	/**
	 * Recupere le numero de facture de la ligne selectionne
	 * @return
	 */
	public int getSelectedNumeroFacture() {
		System.out.println(((JLabel) table.getSelectedRow()[0][0]).getText());
		// Reads column 0 of the first selected row. A non-integer text throws
		// NumberFormatException.
		return Integer.valueOf(((JLabel) table.getSelectedRow()[0][0]).getText());
	}

	/**
	 * Nettoie le JTable
	 */
	public void clearReservation() {
		table.clear();
	}

	/**
	 * Permet d'avoir la date surlequelle est le DateField de la date d'arrivee
	 * @return
	 */
	public String getDateFieldDateArrivee() {
		// The returned text is the toString of the value that DateField.getDate() gives back, so
		// its format follows that type.
		return dateFieldDateArrivee.getDate().toString();
	}

	/**
	 * Permet d'avoir la date surlequelle est le DateField de la date de depart
	 * @return
	 */
	public String getDateFieldDateDepart() {
		return dateFieldDateDepart.getDate().toString();
	}

	/**
	 * Permet d'avoir du text saisie dans le text field du nom du client
	 * @return
	 */
	public String getTextFieldNomClient() {
		// The text is normalized both when it is read and when it is set.
		return DataNormalizer.normalize(textFieldNomClient.getText());
	}

	/**
	 * Permet d'avoir du text saisie dans le text field du prenom du client
	 * @return
	 */
	public String getTextFieldPrenomClient() {
		return DataNormalizer.normalize(textFieldPrenomClient.getText());
	}

	/**
	 * Permet d'avoir du text saisie dans le text field du nom du groupe
	 * @return
	 */
	public String getTextFieldNomGroupe() {
		return DataNormalizer.normalize(textFieldNomGroupe.getText());
	}

	/**
	 * Permet de changer le text du text field du nom du client
	 * @param text Le text
	 */
	public void setTextFieldNomClient(String text) {
		textFieldNomClient.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Permet de changer le text du text field du prenom du client
	 * @param text Le text
	 */
	public void setTextFieldPrenomClient(String text) {
		textFieldPrenomClient.setText(DataNormalizer.normalize(text));
	}

	/**
	 * Permet de changer le text du text field du nom du groupe
	 * @param text Le text
	 */
	public void setTextFieldNomGroupe(String text) {
		textFieldNomGroupe.setText(DataNormalizer.normalize(text));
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
		// The standalone test runs without a controller message.
		VueRechercheReservation fer = new VueRechercheReservation(Francais.getInstance(), null);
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
