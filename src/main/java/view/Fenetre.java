/*
 * Builds the main window: a header row with the user name, today's date, and logout and help
 * buttons over a separator, and below it a tab area that can be swapped at runtime. The
 * constructor creates the fields and shows the frame maximized, then lays out components and wires
 * listeners. Logging out opens the connection popup, fires the disconnect event and disposes the
 * window; closing the window ends the application.
 */
package view;

import controler.connection.ControleurConnection;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import language.Francais;
import language.Language;

import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.aide.HelpButton;
import view.vueConnectionPanel.VueConnection;

public class Fenetre extends JFrame implements ActionListener, WindowListener {

	private static final long serialVersionUID = -8951321134861121196L;

	/**
	 * Shared by every add here: each placement rewrites only the fields it needs, so gridwidth,
	 * insets and fill left by an earlier add carry into later ones.
	 */
	private GridBagConstraints constraint;

	private JLabel labelNom;
	private JLabel labelDate;
	private JButton buttonDeconnexion;
	private HelpButton buttonAide;
	private OngletSuperieur principe;
	private JPanel panelEntete;
	private JPanel panelButton;
	private JSeparator separator;
	private Language lang;

	/**
	 * initVariable must run first, since the layout and listener steps use the components it
	 * creates.
	 */
	public Fenetre(Language _lang, String nom) throws IOException {
		setLayout(new GridBagLayout());
		
		initVariable(_lang, nom);
		initComponents();
		initListener();
	}

	private void initVariable(Language _lang, String nom) throws IOException {
		lang = _lang;
		principe = new OngletSuperieur();
		constraint = new GridBagConstraints();

		labelNom = new JLabel(nom);
		Date now = new Date();
		// java.sql.Date prints as yyyy-mm-dd, the form getDate parses back.
		labelDate = new JLabel(new java.sql.Date(now.getTime()).toString());
		buttonDeconnexion = new JButton(lang.getFenetreDeconnexion());
		buttonAide = new HelpButton(lang);
		panelEntete = new JPanel(new GridBagLayout());
		panelButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		separator = new JSeparator();


		setSize(getToolkit().getScreenSize());
		// Clicking close does nothing by itself; windowClosing decides what happens.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setExtendedState(this.MAXIMIZED_BOTH);

		validate();
		// Shown before any component is added, which is why initComponents ends with revalidate
		// and repaint.
		this.setVisible(true);
	}

	private void initComponents() {
		constraint.fill = GridBagConstraints.NORTHWEST;
		// Only the second fill assignment counts, so the name label stretches horizontally; the
		// same holds for the two pairs below.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(3, 3, 3, 3);
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

		constraint.gridx = 0;
		constraint.gridy = 0;
		panelEntete.add(labelNom, constraint);

		JPanel centerWrap = new JPanel(new FlowLayout(FlowLayout.CENTER));
		centerWrap.add(labelDate);

		constraint.fill = GridBagConstraints.CENTER;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 1;
		constraint.gridy = 0;
		panelEntete.add(centerWrap, constraint);


		panelButton.add(buttonDeconnexion);
		panelButton.add(buttonAide);

		constraint.fill = GridBagConstraints.NORTHEAST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 2;
		constraint.gridy = 0;
		panelEntete.add(panelButton, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 3, 0, 3);
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		// Spanning three columns puts the separator under name, date and buttons; the value stays
		// 3 for the two frame-level adds below.
		constraint.gridwidth = 3;
		panelEntete.add(separator, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		// The header row gets no vertical weight, so all extra height goes to the tab area in row
		// 1.
		constraint.gridy = 0;
		add(panelEntete, constraint);

		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(principe, constraint);

		revalidate();
		repaint();
	}

	private void initListener() {
		buttonDeconnexion.addActionListener(this);
		addWindowListener(this);
	}


	public void setEnteteVisible(boolean isVisible) {
		panelEntete.setVisible(isVisible);
	}

	/**
	 * Puts the new tab area in the same cell (0,1); the shared constraint still carries the last
	 * gridwidth and insets, and revalidate is needed because the frame is already visible.
	 */
	public void setPrincipale(OngletSuperieur _principe) {
		remove(principe);
		principe = _principe;

		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		add(principe, constraint);

		revalidate();
		repaint();
	}

	public OngletSuperieur getPrincipale() {
		return principe;
	}

	public Language getLanguage() {
		return lang;
	}

	public void setDate(java.sql.Date sqlDate) {
		labelDate.setText(sqlDate.toString());
	}

	/**
	 * Parses the label text back; valueOf throws IllegalArgumentException if the label ever holds
	 * text not made by the constructor or setDate.
	 */
	public java.sql.Date getDate() {
		return java.sql.Date.valueOf(labelDate.getText());
	}

	public void setNom(String nom) {
		labelNom.setText(nom);
	}

	public String getNom() {
		return labelNom.getText();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each step has its own catch, so a failing popup still lets the disconnect event fire and
		// the window be disposed.
		if (e.getSource() == buttonDeconnexion) {
			try {
				VueConnection.getPopupConnexion(lang).setVisible(true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				ControleurConnection.deconnexion.trigger(this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			this.dispose();
		}
	}

	public static void main(String[] args) throws Exception {
		// Demo launch with French texts, a fixed user name and the tab area built by
		// PrincipaleGestionFactory.
		Fenetre fenetre = new Fenetre(Francais.getInstance(), "Utilisateur Demo");

		fenetre.setPrincipale(new PrincipaleGestionFactory().build(Francais
				.getInstance()));
	}

	@Override
	public void windowActivated(WindowEvent event) {
	}

	@Override
	public void windowClosed(WindowEvent event) {
	}

	@Override
	public void windowClosing(WindowEvent event) {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Ends the whole process, not only this window.
		System.exit(0);
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
	}

	@Override
	public void windowIconified(WindowEvent event) {
	}

	@Override
	public void windowOpened(WindowEvent event) {
	}
}
