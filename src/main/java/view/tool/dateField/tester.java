/*
 * A manual test window that puts a date field, a read-only date panel, time fields and three
 * character-restricted text fields in one frame, created on the event dispatch thread.
 */
package view.tool.dateField;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.JFrame;

import view.tool.inputField.JValidTextField;
import view.tool.timeFields.TimeField;
import view.tool.timeFields.TimeLabel;

public class tester extends JFrame {

   private static final long serialVersionUID = 765883416810477400L;

	/**
	 * Creates the test frame
	 */
	public tester() {
		// With three rows fixed, GridLayout adds columns as needed for the seven components.
		setLayout(new GridLayout(3,1,1,3));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(500, 100);
		Calendar cal = Calendar.getInstance();
		// The same Calendar, with its hour set to 3, is handed to both the date field and the time
		// field.
		cal.set(Calendar.HOUR_OF_DAY, 3);
		this.add(DateField.fromCalendar(cal));
		this.add(DatePanel.DatePanelAtCurrentDate());
		TimeField field = TimeField.TimeFieldWithCurrentTime();
		field.setCalendar(cal);
		this.add(field);
		this.add(TimeLabel.TimeLabelWithAutoIncrementCurrentTime());
		this.add(JValidTextField.JValidTextFieldDisallowCertainCharacter("[A()B]", 32));
		this.add(JValidTextField.JValidTextFieldAllowCertainCharacter("[A()B]", 32));
		this.add(JValidTextField.JValidTextFieldWithTextAllowCertainCharacter("[A()B]","here", 3));
		this.pack();
	}

	public static void main(String args[]) {
		EventQueue.invokeLater(new Runnable() {
			@Override
                        public void run() {
				new tester().setVisible(true);
			}
		});
	} 
}
