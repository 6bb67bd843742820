/*
 * Panel with two read-only spinners, hour 0-23 and minute 0-59, that edit a Calendar in place.
 * Each spinner change writes its field into the current calendar and then calls
 * notifyObservers(null) on the observable from Vue. The calendar is the caller's own instance, so
 * the caller and getCalendar see every edit.
 */
package view.tool.timeFields;

import java.awt.Dimension;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import view.Vue;

public class TimeField extends Vue implements ChangeListener
{
	private static final long serialVersionUID = 3694410007164638466L;

	private JSpinner hourSpin;
	private JSpinner minSpin;
	
	private Calendar cal;
	
	private TimeField( Calendar _cal)
	{
		initComponents(_cal);
	}
	
	public static TimeField TimeFieldWithCurrentTime()
	{
		return new TimeField(Calendar.getInstance());
	}
	
	public static TimeField TimeFieldWithTime( Calendar _cal)
	{
		return new TimeField(_cal);
	}
	
	private void initComponents( Calendar _cal)
	{
		cal = _cal;
		
		hourSpin = new JSpinner();
		// Starts at the calendar's HOUR_OF_DAY, and the "00" pattern shows 7 as "07". The text
		// field is made non-editable, so the value changes only through the spinner itself.
		hourSpin = new JSpinner(new SpinnerNumberModel( cal.get(Calendar.HOUR_OF_DAY), 0, 23, 1 ));
		hourSpin.setPreferredSize(new Dimension(36,20));
		hourSpin.setName("Hour");
		hourSpin.setEditor(new JSpinner.NumberEditor(hourSpin, "00"));
		((JSpinner.DefaultEditor)hourSpin.getEditor()).getTextField().setEditable(false);
		hourSpin.addChangeListener(this);
		
		add(hourSpin);
		add(new JLabel("h:"));
		
		minSpin = new JSpinner();
		minSpin = new JSpinner(new SpinnerNumberModel(cal.get(Calendar.MINUTE), 0, 59, 1 ));
		minSpin.setPreferredSize(new Dimension(36,20));
		minSpin.setName("Minute");
		minSpin.setEditor(new JSpinner.NumberEditor(minSpin, "00"));
		((JSpinner.DefaultEditor)minSpin.getEditor()).getTextField().setEditable(false);
		minSpin.addChangeListener(this);
		
		add(minSpin);
		add(new JLabel("m"));
		
		
	}
	
	public void setCalendar( Calendar _cal )
	{
		// cal is replaced before the models are set because a model change fires stateChanged,
		// which writes into cal. When the hour or minute differs from before, observers are
		// notified as well.
		cal=_cal;

		hourSpin.getModel().setValue(_cal.get(Calendar.HOUR_OF_DAY) );
		minSpin.getModel().setValue(_cal.get(Calendar.MINUTE));
	}
	
	public Calendar getCalendar()
	{
		return cal;
	}
	
	
	/**
	 * Notifies observers when either spinner changes.
	 */
	@Override
	public void stateChanged(ChangeEvent arg0)
	{
		// The event is matched to its spinner by identity; Calendar.set writes only that field and
		// leaves the date unchanged.
		if (arg0.getSource() == hourSpin)
			cal.set(Calendar.HOUR_OF_DAY, ((Number) hourSpin.getValue()).intValue());
		else if (arg0.getSource() == minSpin)
			cal.set(Calendar.MINUTE, ((Number) minSpin.getValue()).intValue());
		getObservable().notifyObservers(null);
	}

}
