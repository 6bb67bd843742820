package view.vuePlan.vueChambrePanel;

import database.dataset.Chambre;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Date;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

import view.Vue;

/**
 * 
 * Classe qui represente un chambre
 *
 */
public class ChambrePanel extends Vue implements MouseListener {

	private static final long serialVersionUID = 7000293276759436489L;

	private HashMap<Integer, Color> status;
	private boolean isSelected = false;

	private final Border notSelectedBorder = BorderFactory.createLineBorder(Color.black);
	private final Border selectedBorder = BorderFactory.createLineBorder(Color.black, 3);

	private JLabel labelNom = new JLabel();
	private JLabel labelPrenom = new JLabel();
	private JLabel labelNextDate = new JLabel();
	private JLabel labelButton = new JLabel();
	private int ID;

	/**
	 * Cree la chambre avec sont numero
	 * 
	 * @param ID
	 *            le numero de la chambre
	 * @param defaultButton
	 *            determine si le numero est affiche au-dessus de la chambre
	 */
	public ChambrePanel(int ID, boolean defaultButton) {

		this.ID = ID;

		createColorChart();
		generateVisual(ID, defaultButton);
	}

	/**
	 * Cree la table des status de la chanbre
	 */
	private void createColorChart() {
		// Maps status codes to colours. Codes 7 and 9 are absent, so updateVisual paints them
		// black. Codes 10 and 11 share gray.
		status = new HashMap<>();
		status.put(1, Color.green);
		status.put(2, Color.orange);
		status.put(3, Color.red);
		status.put(4, Color.yellow);
		status.put(5, Color.magenta);
		status.put(6, Color.pink);
		status.put(8, Color.blue);
		status.put(10, Color.gray);
		status.put(11, Color.gray);
	}

	/**
	 * Fait la constuction de l'interface de ChambreJPanel
	 * 
	 * @param ID
	 *            ID de la chambre
	 * @param defaultButton
	 *            si le numero est affiche au-dessus de la chambre
	 */
	private void generateVisual(int ID, boolean defaultButton) {

		// Two rows: the number label and the block. defaultButton puts the number above the block
		// when true and below it when false.
		setLayout(new GridLayout(2, 1));
		// The JLabel is used as a container whose three rows hold the name, first name and date
		// labels.
		labelButton.setLayout(new GridLayout(3, 1));

		labelButton.add(labelNom);
		labelButton.add(labelPrenom);
		labelButton.add(labelNextDate);
		labelButton.setBorder(notSelectedBorder);
		// JLabel is transparent by default, so without this call the status background colour
		// would not be painted.
		labelButton.setOpaque(true);

		if (defaultButton) {
			add(new JLabel(ID + ""));
			add(labelButton);
		} else {

			add(labelButton);
			add(new JLabel(ID + ""));
		}
		// Only the block reacts to the mouse. The number label does not.
		labelButton.addMouseListener(this);

	}

	/**
	 * Change la couleur de la chambre selon son statut
	 *
	 * @param status
	 *            nouveau statut de la chambre
	 */
	public void updateVisual(int status) {

		// Chnage la couleur
		if (this.status.get(status) != null) {
			labelButton.setBackground(this.status.get(status));

			// status inconnue
		} else {
			// Any status missing from the table, including negative values, shows as black.
			labelButton.setBackground(Color.black);
		}
	}

	/**
	 * Update la bordure de la chambre
	 */
	public void updateBorder() {
		if (isSelected) { // Affichage si selectionner
			labelButton.setBorder(selectedBorder);
		} else {
			labelButton.setBorder(notSelectedBorder);
		}
	}

	/**
	 * 
	 * Return l'id de la chambre
	 * 
	 * @return ID nu de la chambre
	 */
	public int getID() {
		return ID;
	}

	/**
	 * 
	 * Update le nom de la personne a la chambre
	 * 
	 * @param nom
	 *            Nom de la personne
	 */
	public void setNom(String nom) {
		labelNom.setText(nom);
	}

	/**
	 * 
	 * Update le prenom de la personne a la chambre
	 * 
	 * @param prenom
	 *            Prenom de la personne
	 */
	public void setPrenom(String prenom) {
		labelPrenom.setText(prenom);
	}

	/**
	 * 
	 * Set la date de prochain liberation de la chambre
	 * 
	 * @param nextTimeFree
	 *            la date de liberation
	 */
	public void setNextTimeFree(Date nextTimeFree) {
		String date = new String();
		if (nextTimeFree != null) {
			// Date.toString gives yyyy-mm-dd. substring(5) drops the year and its dash, so
			// yyyy-mm-dd becomes mm-dd.
			date = nextTimeFree.toString().substring(5);
		} else {
			// A null date clears the label.
			date = "";
		}
		labelNextDate.setText(date);
	}

	/**
	 * 
	 * Set l'affichage de la chambre avec sont status
	 * 
	 * @param status
	 *            le status de la chambre
	 */
	public void setStatus(int status) {
		updateVisual(status);
	}

	/**
	 * 
	 * Set le booleen pour savoir si la chambre etait selectionnne
	 * 
	 * @param isSelected
	 *            si la chambre etait selectinnee
	 */
	public void setSelected(boolean isSelected) {
		// Selection only changes the border thickness. The background colour is unaffected.
		this.isSelected = isSelected;
		updateBorder();
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {

	}

	@Override
	public void mouseEntered(MouseEvent arg0) {

	}

	@Override
	public void mouseExited(MouseEvent arg0) {

	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		// Notifying on press rather than on click fires even if the mouse moves before release,
		// which would suppress mouseClicked.
		getObservable().notifyObservers(this);
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {

	}

	public static void main(String args[]) {

		JFrame frame = new JFrame();
		frame.setLayout(new GridLayout(2, 1));
		Chambre[] chamb = new Chambre[2];
		chamb[0] = (new Chambre(1, 2, true, 1, "", 101));
		chamb[1] = (new Chambre(1, 2, true, 1, "", 102));

		ChambrePanel panel1 = new ChambrePanel(101, true);

		panel1.setNom("A");

		System.out.println("Is set green");

		panel1.setPrenom("B");

		panel1.setStatus(1);


		ChambrePanel panel2 = new ChambrePanel(101, true);

		panel2.setNom("A");

		System.out.println("Is set green");

		panel2.setPrenom("B");

		panel2.setStatus(1);

		frame.setSize(200, 200);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.add(panel1);
		frame.add(panel2);

		panel1.setNom("HERE");
	}

}
