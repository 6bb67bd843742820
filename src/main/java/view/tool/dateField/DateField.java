package view.tool.dateField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.text.Document;

import tool.observable.EasyObserver;

import view.tool.inputField.JValidTextField;

/**
 * Text field holding a yyyy-MM-dd date, with a button that opens a separate frame containing a
 * DatePanel. A day picked there is written back into the field.
 */
public class DateField extends JPanel implements EasyObserver, ActionListener, FocusListener{

	private static final long	serialVersionUID	= 4857034260714237578L;
	private JValidTextField input;
	private DatePanel datePanel;
	private JFrame popUp;
	private static final int DIALOG_WIDTH = 200;
	private static final int DIALOG_HEIGHT = 200;
	/**
	 * SimpleDateFormat is not synchronized, and this single instance is shared by every DateField,
	 * so use it only from the event thread.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private boolean isValid = true;
	
	/**
	 * Checks shape only: month 01–12 and day 01–31. So 2023-02-31 is accepted.
	 */
	private final Pattern dateRegex = Pattern.compile("^[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])$");
	
	private DateField(Calendar cal){
		super(new BorderLayout());
		this.popUp = new JFrame();
		// Typing is limited to the character class of digits and '-'.
		this.input = JValidTextField.JValidTextFieldWithTextAllowCertainCharacter(
																										"[0-9-]",
																										DateField.format.format(cal.getTime()),
																										10);
		this.datePanel = DatePanel.DatePanelEditableAtDate(cal);
		this.input.addFocusListener(this);
		
		this.add(this.input, BorderLayout.CENTER);
		this.add(createIcon(), BorderLayout.EAST);
		this.popUp.add(this.datePanel);
		this.popUp.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
	}
	
	/**
	* Permet de créer un DateField prenant en paramètre une date au format yyyy-MM-dd
	* Si la date ne respecte pas ce format une exception est levée
	* @param date
	* @return DateField
	*/
	public static DateField fromString(String date) throws ParseException {
		Calendar cal = Calendar.getInstance();
		// SimpleDateFormat is lenient by default; leniency is turned off so "2023-13-01" throws
		// instead of parsing as 1 January 2024.
		format.setLenient(false);
		cal.setTime(format.parse(date));
		return new DateField(cal);
	}
	
	/**
	 * Permet de créer un DateField à partir d'un calendrier.
	 * @param cal
	 * @return DateField
	 */
	public static DateField fromCalendar(Calendar cal) {
		return new DateField(cal);
	}
	
	private JButton createIcon() {
                JButton image = new JButton();

		ImageIcon icon = new ImageIcon(getClass().getResource("calendar_icon.png"));
		image.setIcon(icon);
		image.setPreferredSize(new Dimension(20, 20));
		
		image.addActionListener(this);
		return image;
	}
	
	private void showDatePopUpCalendar(Point position) {
		this.popUp.setLocation(position);
		this.popUp.setVisible(true);
	}
	
	@Override
	public void removeNotify() {
		// Off the event thread, dispose waits for it while the tree lock is held: deadlock.
		if (EventQueue.isDispatchThread())
			this.popUp.dispose();
		super.removeNotify();
	}
	
        public java.sql.Date getDate(){
            // Reads the text directly whatever isValid says. Text not in yyyy-[m]m-[d]d form makes
            // valueOf throw IllegalArgumentException.
            return java.sql.Date.valueOf(this.input.getText());
        }
    
        public Document getDocument(){
            return this.input.getDocument();        
        }
        
	public void setDate(String date){
		this.input.setText(date);
	}
        
        public void setDate(java.sql.Date date){
		this.input.setText(DateField.format.format(date));
	}
        
        @Override
        public boolean isValid(){
            // Swing also reads isValid to decide whether to lay the field out, so its own state
            // is kept in the answer.
            return this.isValid && super.isValid();
        }
        
	@Override
	public void update(Object obs, Object calendar) {
		// Called by the DatePanel with its Calendar. The field stops observing until the button is
		// pressed again, so later panel clicks do not reach it.
		this.input.setText(DateField.format.format(((Calendar) calendar).getTime()));
		this.datePanel.getObservable().deleteObserver(this);
		this.popUp.setVisible(false);	
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Subscribes on every open, and update unsubscribes, so the two calls must stay paired.
		// The popup opens 30 px below the field's top-left corner.
		this.datePanel.getObservable().addObserver(this);
		Point point = this.getLocationOnScreen();
		point.y += 30;
		this.showDatePopUpCalendar(point);
	}

    @Override
    public void focusGained(FocusEvent fe) {}

    @Override
    public void focusLost(FocusEvent fe) {
        Matcher dateMatcher = dateRegex.matcher(this.input.getText());
        // With ^ and $ in the pattern, find() only succeeds on a whole-text match.
        if(!dateMatcher.find()){
            this.isValid = false;
            this.input.setBackground(Color.RED);
        } else{
            this.isValid = true;
            this.input.setBackground(Color.WHITE);
        }
    }
}
