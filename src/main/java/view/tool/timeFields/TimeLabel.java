/*
 * Four static factories choose the starting calendar, either the current time or a given one, and
 * whether the ticker runs. The given calendar is kept and changed in place, not copied. The ticker
 * thread only sleeps; each increment and redraw is posted to the event dispatch thread.
 */
package view.tool.timeFields;

import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shows HOUR_OF_DAY:MINUTE of the given calendar. With auto-increment, a background daemon thread
 * has that same calendar advanced on the event dispatch thread once a minute.
 */
public class TimeLabel extends JLabel implements Runnable
{
	private static final long serialVersionUID = -7657333453175532311L;
	private Calendar cal;
	
	public TimeLabel( Calendar _cal, boolean isAutoIncrement )
	{
		cal=_cal;
		
		updateTime();
		
		if( isAutoIncrement )
		{
			Thread ticker = new Thread(this);
			ticker.setDaemon(true);
			ticker.start();
		}
		
	}
	
	private void updateTime()
	{
		// Single-digit values are padded, so hour 9 and minute 5 show as "09:05".
		String hour = cal.get(Calendar.HOUR_OF_DAY)+"";
		String min = cal.get(Calendar.MINUTE)+"";
		
		if (hour.length() == 1 )
		{
			hour = "0"+hour;
		}
		if (min.length() == 1)
		{
			min = "0"+min;
		}
		setText(hour+":"+min);
	}
	
	public static TimeLabel TimeLabelWithCurrentTime()
	{
		return new TimeLabel(Calendar.getInstance(), false);
	}
	
	public static TimeLabel TimeLabelWithTime( Calendar _cal )
	{
		return new TimeLabel(_cal, false);
	}
	
	public static TimeLabel TimeLabelWithAutoIncrementCurrentTime()
	{
		return new TimeLabel(Calendar.getInstance(),true);
	}
	
	public static TimeLabel TimeLabelWithAutoIncrementTime(Calendar _cal)
	{
		return new TimeLabel(_cal, true);
	}

	
	public Calendar getCalendar()
	{
		return cal;
	}
	
	public void setCalendar( Calendar _cal )
	{
		// The ticker reads the field on each tick, so after this call it advances the new
		// calendar.
		cal=_cal;
		
		updateTime();
	}
	
	@Override
	public void run() 
	{
		try
		{
			
			while(true)
			{
				// The first tick comes one minute after construction, not on a clock minute
				// boundary.
				Thread.sleep(60 * 1000);
				
				SwingUtilities.invokeLater(new Runnable()
				{
				@Override
				public void run()
				{
				
				if (cal.get(Calendar.MINUTE) == 59)
				{
					// At minute 59 the hour goes up and the minute resets; Calendar.add rolls the
					// date forward when the hour passes 23.
					cal.add(Calendar.HOUR_OF_DAY, 1);
					cal.set(Calendar.MINUTE, 0);
				}
				else
					cal.add(Calendar.MINUTE, 1);
				
				
				updateTime();
				}
				});
			}
		}
		catch (Exception ex)
		{
			// Any exception, including an interrupt during sleep, leaves the loop, and ticking
			// stops for good.
			ex.printStackTrace();
		}
	}

}
