/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.model.multiple;

import java.util.Calendar;

/**
 * Consecutive days from the start to the end, both included, each at midnight.
 */
public class Period {

	private Calendar startDate;
	private Calendar endDate;

	public Period(Calendar startDate, Calendar endDate) {
		if (startDate.after(endDate)) {
			this.startDate = endDate;
			this.endDate = startDate;
		} else {
			this.startDate = startDate;
			this.endDate = endDate;
		}
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}
}
