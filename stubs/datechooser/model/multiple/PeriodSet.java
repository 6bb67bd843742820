/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.model.multiple;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The selected periods, in the order they were added.
 */
public class PeriodSet {

	private List<Period> periods = new ArrayList<Period>();

	public void clear() {
		periods.clear();
	}

	public void add(Period period) {
		periods.add(period);
	}

	public Period getLastAddedPeriod() {
		return periods.isEmpty() ? null : periods.get(periods.size() - 1);
	}

	public Iterable<Period> getPeriods() {
		return periods;
	}

	/**
	 * True when the day of the date lies in one of the periods.
	 */
	public boolean contains(Calendar date) {
		for (Period period : periods) {
			if (!jour(date).before(period.getStartDate()) && !jour(date).after(period.getEndDate()))
				return true;
		}
		return false;
	}

	/**
	 * Every selected day, at midnight, in ascending order.
	 */
	public Iterable<Calendar> getDates() {
		List<Calendar> dates = new ArrayList<Calendar>();
		for (Period period : periods) {
			for (Calendar day = (Calendar) period.getStartDate().clone(); !day.after(period.getEndDate()); day.add(Calendar.DAY_OF_MONTH, 1))
				dates.add((Calendar) day.clone());
		}
		dates.sort(null);
		return dates;
	}

	/**
	 * The same day at midnight.
	 */
	public static Calendar jour(Calendar date) {
		Calendar jour = Calendar.getInstance();
		jour.clear();
		jour.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		return jour;
	}
}
