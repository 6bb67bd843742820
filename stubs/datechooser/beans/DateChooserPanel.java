/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import datechooser.events.SelectionChangedEvent;
import datechooser.events.SelectionChangedListener;
import datechooser.model.multiple.MultyModelBehavior;
import datechooser.model.multiple.Period;
import datechooser.model.multiple.PeriodSet;

/**
 * Shows one month. A click on a day selects that day; a click with Shift held selects the period
 * from the day clicked before to this one. Today is selected at start.
 */
public class DateChooserPanel extends JPanel {

	private static final long serialVersionUID = -6800580981402707093L;

	private MultyModelBehavior behavior = MultyModelBehavior.SELECT_PERIOD;
	private PeriodSet selection = new PeriodSet();
	private Calendar selectedDate;
	private Calendar mois;
	private List<SelectionChangedListener> listeners = new ArrayList<SelectionChangedListener>();
	private JLabel titre = new JLabel("", SwingConstants.CENTER);
	private JPanel jours = new JPanel(new GridLayout(0, 7));

	public DateChooserPanel() {
		super(new BorderLayout());
		selectedDate = PeriodSet.jour(Calendar.getInstance());
		selection.add(new Period(selectedDate, selectedDate));
		mois = (Calendar) selectedDate.clone();
		mois.set(Calendar.DAY_OF_MONTH, 1);

		JButton precedent = new JButton("<");
		precedent.addActionListener(e -> changerMois(-1));
		JButton suivant = new JButton(">");
		suivant.addActionListener(e -> changerMois(1));
		JPanel entete = new JPanel(new BorderLayout());
		entete.add(precedent, BorderLayout.WEST);
		entete.add(titre, BorderLayout.CENTER);
		entete.add(suivant, BorderLayout.EAST);
		add(entete, BorderLayout.NORTH);
		add(jours, BorderLayout.CENTER);
		afficherMois();
	}

	public void setBehavior(MultyModelBehavior behavior) {
		this.behavior = behavior;
	}

	public void addSelectionChangedListener(SelectionChangedListener listener) {
		listeners.add(listener);
	}

	public PeriodSet getSelectedPeriodSet() {
		return selection;
	}

	/**
	 * The day clicked last.
	 */
	public Calendar getSelectedDate() {
		return selectedDate;
	}

	/**
	 * Selects the day, or with etendre the period from the day selected before to this one, then
	 * tells the listeners.
	 */
	public void selectionner(Calendar date, boolean etendre) {
		Calendar jour = PeriodSet.jour(date);
		Calendar debut = etendre && behavior == MultyModelBehavior.SELECT_PERIOD ? selectedDate : jour;
		selection.clear();
		selection.add(new Period(debut, jour));
		selectedDate = jour;
		afficherMois();
		for (SelectionChangedListener listener : listeners)
			listener.onSelectionChange(new SelectionChangedEvent(this));
	}

	private void changerMois(int nombre) {
		mois.add(Calendar.MONTH, nombre);
		afficherMois();
	}

	private void afficherMois() {
		titre.setText(new SimpleDateFormat("MMMM yyyy").format(mois.getTime()));
		jours.removeAll();
		String[] nomsJours = new DateFormatSymbols().getShortWeekdays();
		for (int i = 0; i < 7; i++)
			jours.add(new JLabel(nomsJours[(mois.getFirstDayOfWeek() - 1 + i) % 7 + 1], SwingConstants.CENTER));
		for (int i = (mois.get(Calendar.DAY_OF_WEEK) - mois.getFirstDayOfWeek() + 7) % 7; i > 0; i--)
			jours.add(new JLabel());
		for (int jour = 1; jour <= mois.getActualMaximum(Calendar.DAY_OF_MONTH); jour++) {
			Calendar date = (Calendar) mois.clone();
			date.set(Calendar.DAY_OF_MONTH, jour);
			JButton bouton = new JButton(String.valueOf(jour));
			bouton.setMargin(new java.awt.Insets(1, 1, 1, 1));
			if (selection.contains(date))
				bouton.setBackground(Color.CYAN);
			bouton.addActionListener((ActionEvent e) -> selectionner(date, (e.getModifiers() & InputEvent.SHIFT_MASK) != 0));
			jours.add(bouton);
		}
		jours.revalidate();
		jours.repaint();
	}
}
