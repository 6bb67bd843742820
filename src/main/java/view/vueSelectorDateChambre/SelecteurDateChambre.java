/*
 * A Swing panel that pairs a calendar for picking periods of days with a grid of room panels, and
 * keeps for each room the calendar dates assigned to it. addChambre builds each room panel, places
 * it on one of four rows by floor count and front or back side, and registers this panel as its
 * observer. A click on a room reaches update, which toggles the chooser's selected dates in that
 * room's list. Each calendar change reaches onSelectionChange, which marks the rooms, rewrites the
 * label and notifies this panel's observers. Other code reads and writes a room's dates by room
 * ID.
 */
package view.vueSelectorDateChambre;

import controler.Message;

import database.dataset.Chambre;

import datechooser.beans.DateChooserPanel;
import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;
import datechooser.model.multiple.MultyModelBehavior;
import datechooser.model.multiple.Period;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;

import language.Francais;
import language.Language;

import tool.observable.EasyObserver;

import view.Formulaire;
import view.vuePlan.vueChambrePanel.ChambrePanel;

public class SelecteurDateChambre extends Formulaire implements EasyObserver, SelectionChangedListener {

	private static final long serialVersionUID = -2302871194340293020L;
	/**
	 * Keys are the room panels now shown: addChambre adds them one at a time and only clearChambre
	 * removes them, all at once, so the lookups by ID only ever see displayed rooms.
	 */
	private Map<ChambrePanel, ArrayList<Calendar>> selectedDate;
	private DateChooserPanel dateChooser;
	private GridBagConstraints constraint;
	private JPanel panelChambre;
	private JPanel content;
	private JLabel selectedDateLabel;
	/**
	 * Gives the day number, full month name and four-digit year in the default locale, for the
	 * label.
	 */
	private DateFormat df = new SimpleDateFormat("dd MMMM yyyy");
	/**
	 * Next free column on each room row: 0 front and 1 back for rooms whose floor count is 1, 2
	 * front and 3 back for any other floor count.
	 */
	private int[] chambreLineAmmount = new int[4];
	private JScrollPane scrollPane;
	private Language lang;

	/**
	 * initVariable must run first because it creates every component that initComponents lays out
	 * and that initListener hooks up.
	 */
	public SelecteurDateChambre(Language lang, Message message) {
		super(message);
		initVariable(lang);
		initComponents();
		initListener();
	}

	private void initVariable(Language lang) {
		this.lang = lang;
		selectedDate = new HashMap<ChambrePanel, ArrayList<Calendar>>();
		panelChambre = new JPanel(new GridBagLayout());
		dateChooser = new DateChooserPanel();
		// Period mode lets the user pick ranges of days, which getDebut, getFin and the label then
		// read as periods.
		dateChooser.setBehavior(MultyModelBehavior.SELECT_PERIOD);
		constraint = new GridBagConstraints();
		scrollPane = new JScrollPane();
		content = new JPanel(new GridBagLayout());
		// The label shows today's date until the first selection change rewrites it.
		selectedDateLabel = new JLabel(
				lang.getPlanChambrepour() + df.format(new java.sql.Date(Calendar.getInstance().getTimeInMillis())));
	}

	private void initComponents() {
		scrollPane.setViewportView(panelChambre);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Setting the minimum to the preferred size keeps GridBagLayout from shrinking the
		// calendar below its natural size.
		dateChooser.setMinimumSize(dateChooser.getPreferredSize());

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.NONE;
		constraint.insets = new Insets(2, 2, 2, 2);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		content.add(dateChooser, constraint);

		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.insets = new Insets(2, 2, 2, 2);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		content.add(selectedDateLabel, constraint);

		// One GridBagConstraints object is reused for every add, so the insets set above still
		// apply here.
		constraint.anchor = GridBagConstraints.SOUTH;
		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		content.add(scrollPane, constraint);

		// Mise en place

		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		this.add(content, constraint);
	}

	private void initListener() {
		dateChooser.addSelectionChangedListener(this);
	}

	/**
	 * Example: the first front room with a floor count of 1 goes to column 0 of row 0 and raises
	 * chambreLineAmmount[0] to 1, so the next such room lands in column 1.
	 */
	public void addChambre(Chambre chambre, String nom, String prenom, Date prochaineDateLibre, int statut) {
		ChambrePanel chambreAffichage = new ChambrePanel(chambre.getChambre_numero(),
				chambre.isChambre_devantlhotel());
		chambreAffichage.setNom(nom);
		chambreAffichage.setPrenom(prenom);
		chambreAffichage.setNextTimeFree(prochaineDateLibre);
		chambreAffichage.setStatus(statut);
		chambreAffichage.setPreferredSize(new Dimension(40, 80));
		// This registration routes clicks on the room to update.
		chambreAffichage.getObservable().addObserver(this);
		// Each room starts with no dates. The key is the new panel object, so a second call with
		// the same room number adds a separate entry.
		selectedDate.put(chambreAffichage, new ArrayList<Calendar>());

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.BOTH;
		constraint.insets = new Insets(2, 2, 2, 2);
		constraint.weightx = 1;
		constraint.weighty = 1;

		// Une ligne par étage et par côté de l'hôtel
		if (chambre.getChambre_nombreEtage() == 1) {
			if (chambre.isChambre_devantlhotel()) {
				constraint.gridx = chambreLineAmmount[0];
				constraint.gridy = 0;
				panelChambre.add(chambreAffichage, constraint);
				chambreLineAmmount[0]++;
			} else {
				constraint.gridx = chambreLineAmmount[1];
				constraint.gridy = 1;
				panelChambre.add(chambreAffichage, constraint);
				chambreLineAmmount[1]++;
			}
		} else {
			if (chambre.isChambre_devantlhotel()) {
				constraint.gridx = chambreLineAmmount[2];
				constraint.gridy = 2;
				panelChambre.add(chambreAffichage, constraint);
				chambreLineAmmount[2]++;
			} else {
				constraint.gridx = chambreLineAmmount[3];
				constraint.gridy = 3;
				panelChambre.add(chambreAffichage, constraint);
				chambreLineAmmount[3]++;
			}
		}

		// Taille
		scrollPane.setPreferredSize(new Dimension(scrollPane.getComponent(0).getPreferredSize().width
				+ scrollPane.getVerticalScrollBar().getPreferredSize().width,
				scrollPane.getComponent(0).getPreferredSize().height
						+ scrollPane.getHorizontalScrollBar().getPreferredSize().height));
		// Taille minimum
		scrollPane.setMinimumSize(new Dimension(500, 300));

		// Rooms can be added after the panel is shown, so the layout is redone and the panel
		// repainted on each add.
		panelChambre.invalidate();
		panelChambre.revalidate();
		panelChambre.repaint();

		scrollPane.invalidate();
		scrollPane.revalidate();
		scrollPane.repaint();

		revalidate();
		repaint();
	}

	/**
	 * Removes every room and its stored dates, and resets all four row counters so the next
	 * addChambre starts again at column 0 of its row.
	 */
	public void clearChambre() {
		panelChambre.removeAll();
		selectedDate.clear();
		chambreLineAmmount[0] = 0;
		chambreLineAmmount[1] = 0;
		chambreLineAmmount[2] = 0;
		chambreLineAmmount[3] = 0;

		scrollPane.invalidate();
		scrollPane.revalidate();
		scrollPane.repaint();

		revalidate();
		repaint();
	}

	public void setChambre(Chambre[] chambre) {

	}

	/**
	 * Start of the period most recently added in the chooser, converted to java.sql.Date through
	 * its milliseconds. getFin reads the end of the same period.
	 */
	public Date getDebut() {
		return new java.sql.Date(dateChooser.getSelectedPeriodSet().getLastAddedPeriod().getStartDate().getTimeInMillis());
	}

	public Date getFin() {
		return new java.sql.Date(dateChooser.getSelectedPeriodSet().getLastAddedPeriod().getEndDate().getTimeInMillis());
	}

	/**
	 * Finds the room by a linear scan of the map. An unknown ID gives an empty list. The result
	 * holds new Date objects, so changing it leaves the stored Calendars untouched.
	 */
	public List<Date> getSelectedDateForChambre(int ID) {
		// On cherche la clée avec l'id correspondant
		ArrayList<Calendar> listSelectedCalendar = null;
		List<Date> listSelectedDate = new ArrayList<Date>();
		for (Map.Entry<ChambrePanel, ArrayList<Calendar>> entry : selectedDate.entrySet()) {
			if (entry.getKey().getID() == ID) {
				listSelectedCalendar = entry.getValue();
				break;
			}
		}
		if (listSelectedCalendar == null) {
			return new ArrayList<Date>();
		}
		// On converti le tableau
		for (int i = 0; i < listSelectedCalendar.size(); i++) {
			listSelectedDate.add(new Date(listSelectedCalendar.get(i).getTimeInMillis()));
		}
		return listSelectedDate;
	}

	/**
	 * Replaces the room's stored dates with the given ones. An unknown ID is ignored. The room is
	 * marked selected if any new date is in the chooser's selected set, but this method never
	 * unmarks it.
	 */
	public void setSelectedDateForChambre(int ID, List<Date> listSelectedDate) {
		// On cherche la clée avec l'id correspondant
		ArrayList<Calendar> listSelectedCalendar = null;
		ChambrePanel cham = null;
		for (Map.Entry<ChambrePanel, ArrayList<Calendar>> entry : selectedDate.entrySet()) {
			if (entry.getKey().getID() == ID) {
				listSelectedCalendar = entry.getValue();
				cham = entry.getKey();
				break;
			}
		}
		if (listSelectedCalendar == null) {
			return;
		}
		// On converti le tableau et on l'ajoute

		listSelectedCalendar.clear();
		for (int i = 0; i < listSelectedDate.size(); i++) {
			// A new Calendar for each date, so the stored list owns its objects.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(listSelectedDate.get(i).getTime());
			listSelectedCalendar.add(cal);
			if (dateChooser.getSelectedPeriodSet().contains(cal)) {
				cham.setSelected(true);
			}
		}
	}

	@Override
	public void update(Object observable, Object obj) {
		if (obj instanceof ChambrePanel) {
			Iterable<Calendar> intCalendar = dateChooser.getSelectedPeriodSet().getDates();
			// Clicking a room toggles its dates: when it holds any selected date, every selected
			// date is removed from it; otherwise a copy of each selected date is stored, so later
			// changes to the chooser's Calendar objects cannot alter it.
			boolean retire = false;
			for (Calendar date : intCalendar)
				retire |= selectedDate.get((ChambrePanel) obj).remove(date);
			if (retire) {
				((ChambrePanel) obj).setSelected(false);
				return;
			}
			// This loop is reached only when nothing was removed. With an empty chooser selection
			// nothing is added, and the room stays unmarked.
			for (Calendar date : intCalendar) {
				selectedDate.get((ChambrePanel) obj).add((Calendar) date.clone());
				((ChambrePanel) obj).setSelected(true);
			}
		}
	}

	@Override
	public void onSelectionChange(SelectionChangedEvent event) {
		// Affichage des chambre occupé ou non
		for (Map.Entry<ChambrePanel, ArrayList<Calendar>> entry : selectedDate.entrySet()) {
			ChambrePanel temp = entry.getKey();
			if (selectedDate.get(temp).contains(dateChooser.getSelectedDate())) {
				temp.setSelected(true);
			} else {
				temp.setSelected(false);
			}
		}
		// Mise à jour du texte
		String text = lang.getPlanChambrepour();
		Iterable<Period> periods = dateChooser.getSelectedPeriodSet().getPeriods();
		for (Period peri : periods) {
			// The "and" word goes before each period except the first, found by the text still
			// being just the prefix. Example: a period from A to B, then a single day C, gives
			// prefix, A, the "to" word, B, the "and" word, C.
			if (!text.equals(lang.getPlanChambrepour()))
				text += lang.getPlanEt();
			text += df.format(new java.sql.Date(peri.getStartDate().getTimeInMillis()));
			// A single-day period shows only its start date.
			if (peri.getStartDate().getTimeInMillis() != peri.getEndDate().getTimeInMillis())
				text += lang.getPlanAu() + df.format(new java.sql.Date(peri.getEndDate().getTimeInMillis()));
		}
		selectedDateLabel.setText(text);
		// Observers are told only after the room marks and the label are up to date.
		this.getObservable().notifyObservers(this.obtenirMessage("SelectionDate"));
	}

	/**
	 * Demo with the French language and no message: it adds 16 rooms and clears them, fills rows 1
	 * to 3 with 16 rooms each, then puts 24 rooms on row 0.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		SelecteurDateChambre select = new SelecteurDateChambre(Francais.getInstance(), null);
		java.util.Date today = new java.util.Date();
		java.sql.Date sqlToday = new java.sql.Date(today.getTime());
		frame.add(select);

		for (int i = 0; i < 16; i++) {
			select.addChambre(new Chambre(1, 2, true, 1, "", 101 + i), "bob", "name", sqlToday, 1);
		}
		select.clearChambre();
		for (int i = 16; i < 32; i++) {
			select.addChambre(new Chambre(1, 2, false, 1, "", 101 + i), "bob", "name", sqlToday, 1);
		}
		for (int i = 32; i < 48; i++) {
			select.addChambre(new Chambre(1, 2, true, 2, "", 101 + i), "bob", "name", sqlToday, 1);
		}
		for (int i = 48; i < 64; i++) {
			select.addChambre(new Chambre(1, 2, false, 2, "", 101 + i), "bob", "name", sqlToday, 1);
		}
		for (int i = 0; i < 24; i++) {
			select.addChambre(new Chambre(1, 2, true, 1, "", 101 + i), "bob", "name", sqlToday, 1);
		}

		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setSize(frame.getToolkit().getScreenSize());
		// This replaces the close operation set two lines above, so closing the window only
		// disposes the frame.
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.pack();
		frame.setVisible(true);
	}

}
