/*
 * A month calendar panel: two spinners choose the year and month, a label names the month in
 * French, and a 6-by-7 grid of buttons shows the days with Sunday in the first column. One
 * Calendar, cal, is both the displayed month and the highlighted day, while lastSelected keeps the
 * last day picked. Grid cells are computed from the weekday of the month's first day. Spinner
 * changes redraw the grid, and clicking a day highlights it, records it and notifies observers
 * with cal. Non-editable panels disable the spinners and attach no day listeners.
 */
package view.tool.dateField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import view.Vue;

public	class	DatePanel	extends	Vue
											implements	ChangeListener, ActionListener{

	private static final long	serialVersionUID= 5605935834677678561L;
	private final boolean		isEditable;
	/**
	 * Bounds of the year spinner; SpinnerNumberModel throws IllegalArgumentException if the
	 * starting calendar's year lies outside 1980 to 2100.
	 */
	private final int				startYear = 1980;
	private final int				lastYear = 2100;
	private final Color			backGroundColor = Color.gray;
	private final Color			palletTableColor = Color.white;
	private final Color			todayBackColor = Color.orange;
	private final Color			weekFontColor = Color.blue;
	private final Color			dateFontColor = Color.black;
	private final Color			weekendFontColor = Color.red;
	private final Color			controlLineColor = Color.blue;
	private final Color			controlTextColor = Color.white;

	private JSpinner					yearSpin;  //年
	private JSpinner					monthSpin;//月
	/**
	 * Six rows of seven fit any month: a 31-day month starting on a Saturday has its 1st at cell 6
	 * and its 31st at cell 36, in the last row.
	 */
	private JButton[][]				daysButton = new JButton[6][7];//正文部分按钮
	private	JLabel					month = new JLabel();//月份
	private	Calendar				cal;
	/**
	 * Separate copy of the picked date, so that browsing other months through cal does not lose
	 * which day to highlight on returning.
	 */
	private	Calendar				lastSelected;

	
	/**
	 * construct a DatePanel, editable or not, at the date
	 * @param _isEditable
	 * @param _cal
	 */
	private DatePanel(final boolean _isEditable, final Calendar _cal){
		this.isEditable = _isEditable;
		this.cal = _cal;
		this.lastSelected = (Calendar)cal.clone();
		this.initComponents();
	}
	
	/**
	 * create a DatePanel editable at the date
	 * @param _cal
	 * @return
	 */
	public static	DatePanel DatePanelEditableAtDate(final Calendar _cal){
		return	new DatePanel(true, _cal);
	}
	
	/**
	 * create a DatePanel editable at the date of today
	 * @return
	 */
	public static	DatePanel DatePanelEditableAtCurrentDate(){
		return	new DatePanel(true, Calendar.getInstance());
	}
	
	/**
	 * create a DatePanel non editable at the date 
	 * @param _cal
	 * @return
	 */
	public static	DatePanel DatePanelAtDate(final Calendar _cal){
		return	new DatePanel(false, _cal);
	}
	
	/**
	 * create a DatePanel non editable at the date of today 
	 * @return
	 */
	public static	DatePanel DatePanelAtCurrentDate(){
		return	new DatePanel(false, Calendar.getInstance());
	}
	
	private void initComponents(){
		this.month.setHorizontalAlignment(JLabel.CENTER);
		this.setLayout(new BorderLayout());
		this.setBorder(new LineBorder(this.backGroundColor,2));
		this.setBackground(this.backGroundColor);

	   JPanel topYearAndMonth = createYearAndMonthPanal();
	   this.add(topYearAndMonth,BorderLayout.NORTH);

	   //创建正文部分（显示日期和星期部分）
	   JPanel centerWeekAndDay = createWeekAndDayPanal();
	   this.add(centerWeekAndDay,BorderLayout.CENTER);
	   // The grid is filled before highlighting because setDayToColor colors the button already at
	   // the computed cell.
	   this.reflushWeekAndDay();
	   this.setDayToColor(cal.get(Calendar.DAY_OF_MONTH), this.todayBackColor);
	}

	/**
	 * The cell index is day minus 2 plus the weekday of the 1st, with Sunday as 1. For a month
	 * whose 1st is a Wednesday (4), day 15 gives 15-2+4 = 17, which is row 2, column 3. cal is
	 * moved to the 1st to read that weekday and then set back to day.
	 */
	private void setDayToColor(final int day,final Color color){
	   this.cal.set(Calendar.DATE,1);
	   final int	cellIndex=day-2+cal.get(Calendar.DAY_OF_WEEK);
	   final int i=cellIndex/7;
	   final int j=cellIndex%7;
	   daysButton[i][j].setForeground(color);
	   this.cal.set(Calendar.DATE, day);
	}

	private JPanel createYearAndMonthPanal(){
		final int currentYear = this.cal.get(Calendar.YEAR);
		final int currentMonth = this.cal.get(Calendar.MONTH)+1;
		this.month.setText(getMonthInWord(cal.get(Calendar.MONTH)+1));
		
		JPanel splitPanel = new JPanel();
		splitPanel.setLayout(new BorderLayout());
								
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBackground(this.controlLineColor);
		
		this.yearSpin = new JSpinner(new SpinnerNumberModel(currentYear, startYear,lastYear,1));
		this.yearSpin.setPreferredSize(new Dimension(56,20));
		this.yearSpin.setName("Year");
		this.yearSpin.setEditor(new JSpinner.NumberEditor(this.yearSpin, "####"));
		((JSpinner.DefaultEditor)this.yearSpin.getEditor()).getTextField().setEditable(false);
		if(this.isEditable){
			this.yearSpin.addChangeListener(this);
		}else{
			this.yearSpin.setEnabled(false);
		}
		panel.add(this.yearSpin);
		JLabel yearLabel = new JLabel("Year");
		yearLabel.setForeground(this.controlTextColor);
		panel.add(yearLabel);
		
		this.monthSpin = new JSpinner(new SpinnerNumberModel(currentMonth, 1,12, 1));
		this.monthSpin.setPreferredSize(new Dimension(35,20));
		this.monthSpin.setName("Month");
		((JSpinner.DefaultEditor)this.monthSpin.getEditor()).getTextField().setEditable(false);
		if(this.isEditable){
			this.monthSpin.addChangeListener(this);
		}else{
			this.monthSpin.setEnabled(false);
		}
		panel.add(this.monthSpin);
		JLabel monthLabel=new JLabel("Month");
		monthLabel.setForeground(this.controlTextColor);
		panel.add(monthLabel);
		
		//将月份和年摆放在上面
		splitPanel.add(panel,BorderLayout.NORTH);
		splitPanel.add(this.month,BorderLayout.CENTER);
		
		return splitPanel;
	}
	
	private JPanel createWeekAndDayPanal(){
		// French initials, Sunday first, matching Calendar.DAY_OF_WEEK minus one; columns 0 and 6
		// are the weekend.
		final String[]	colname={"D ","L ","M ","M ","J ","V ","S "};
		final Border dayBorder = new LineBorder(Color.BLACK,1);
		int	actionCommandId=0;

		JPanel panel = new JPanel();
		panel.setFont(new Font("Arial", Font.PLAIN, 10));
		panel.setLayout(new GridLayout(7,7));
		panel.setBackground(Color.white);
		
		//显示星期
		for(int i=0;i<7;i++){
			JLabel cell = new JLabel(colname[i]);
			cell.setHorizontalAlignment(JLabel.RIGHT);
			cell.setBorder(dayBorder);
			if((i==0)||(i==6)){	cell.setForeground(this.weekendFontColor);
			}else{				cell.setForeground(this.weekFontColor);}
			panel.add(cell);
		}
               
		//显示日期
		for(int i=0;i<6;i++){
			for(int j=0;j<7;j++){
				JButton numBtn=new JButton();
				numBtn.setBorder(null);
				numBtn.setHorizontalAlignment(JButton.RIGHT);
				numBtn.setActionCommand(String.valueOf(actionCommandId));
				numBtn.setBackground(this.palletTableColor);
				numBtn.setForeground(this.dateFontColor);
				if(this.isEditable){numBtn.addActionListener(this);}
				if((j==0)||(j==6)){	numBtn.setForeground(this.weekendFontColor);
				}else{				numBtn.setForeground(this.dateFontColor);}
				numBtn.setBorder(dayBorder);
				
				this.daysButton[i][j]=numBtn;
				panel.add(numBtn);
				actionCommandId++;
			}
		}
		return panel;
	}
	
	/**
	 * Takes a month numbered from 1, so callers add 1 to Calendar.MONTH.
	 */
	private String getMonthInWord(int monthNumber){
		switch (monthNumber){
		case 1: return "Janvier";
		case 2: return "Février";
		case 3: return "Mars";
		case 4: return "Avril";
		case 5: return "Mai";
		case 6: return "Juin";
		case 7: return "Juillet";
		case 8: return "Août";
		case 9: return "Septembre";
		case 10: return "Octobre";
		case 11: return "Novembre";
		case 12: return "Décembre";
		default: return "ERROR";
		}
}
	
	private	int	getSelectedYear(){
		return	(Integer)this.yearSpin.getValue();
	}

	private	int	getSelectedMonth(){
		return	(Integer)this.monthSpin.getValue();
	}

	/**
	 * Returns the cell of cal's current day to its normal weekday or weekend color. It must run
	 * before cal's day, month or year changes, or the old highlight stays on the grid.
	 */
	private void dayColorUpdate(){
		final int day=cal.get(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DATE,1);
		final int	cellIndex = day-2+cal.get(Calendar.DAY_OF_WEEK);
		final int i=cellIndex/7;
		final int j=cellIndex%7;
		if((j==0)||(j==6)){	daysButton[i][j].setForeground(this.weekendFontColor);}
		else{					daysButton[i][j].setForeground(this.dateFontColor);}
		cal.set(Calendar.DATE, day);
	}

	private void reflushWeekAndDay(){
		final int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);//当前选择的日
		cal.set(Calendar.DATE, 1);//为获得当月1日对应的是星期几
		final int maxDayNo = cal.getActualMaximum(Calendar.DATE);//当月总天数
		// Starting number for cell 0: with the 1st on a Wednesday (4) it is -2, so cells 0 to 2
		// stay blank and cell 3 shows 1. Numbers past the month's length are also left blank.
		int dayNo = 2 - cal.get(Calendar.DAY_OF_WEEK);//日历正文部分显示的日期

		for(int i=0;i<6;i++){
			for(int j=0;j<7;j++){
				String s="";
				if(dayNo>=1&&dayNo<=maxDayNo){
					s = String.valueOf(dayNo);
				}
				daysButton[i][j].setText(s);
				dayNo++;
			}
		}
		// Restores the day that was moved to the 1st, then clears any highlight on that cell.
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		this.dayColorUpdate();
	}

	/**
	 * Returns the stored object itself, not a copy.
	 */
	public Calendar getCalendar(){
		return	this.lastSelected;
	}
	
	public void setCalendar(final Calendar _cal){
		// The highlight is cleared against the old cal before it is replaced. On an editable
		// panel, setting the spinners to new values fires stateChanged, which already redraws
		// using the new cal.
		this.dayColorUpdate();
		this.cal = _cal;
		this.lastSelected = (Calendar)_cal.clone();
		this.yearSpin.setValue(_cal.get(Calendar.YEAR));
		this.monthSpin.setValue(_cal.get(Calendar.MONTH)+1);
		this.month.setText(getMonthInWord(_cal.get(Calendar.MONTH)+1));
		this.reflushWeekAndDay();
		this.setDayToColor(_cal.get(Calendar.DAY_OF_MONTH), this.todayBackColor);
	}
	
	@Override
	public void	actionPerformed(final ActionEvent event){
		final JButton source = (JButton)event.getSource();
		// Blank padding cells have no text and are ignored.
		if (source.getText().length()!=0){
    		this.dayColorUpdate();
			source.setForeground(this.todayBackColor);
			int newDay = Integer.parseInt(source.getText());
			cal.set(Calendar.DATE, newDay);// set calendar selected
			this.lastSelected = (Calendar)cal.clone();
			// Observers receive cal itself, which keeps changing as the user browses, while
			// lastSelected holds a snapshot.
			this.getObservable().notifyObservers(cal);
		}
	}

	@Override
	public void	stateChanged(final ChangeEvent e){
		this.dayColorUpdate();
		final JSpinner source = (JSpinner)e.getSource();
		final int day = this.cal.get(Calendar.DAY_OF_MONTH);
		// Moving to the 1st before changing the month or year avoids lenient overflow: from 31
		// January, setting February directly would roll into March. The old day is then clamped,
		// so 31 becomes 28 in a non-leap February.
		this.cal.set(Calendar.DATE, 1);
		// The spinners are told apart by the names set in createYearAndMonthPanal.
		if(source.getName().equals("Year")){
			this.cal.set(Calendar.YEAR,this.getSelectedYear());//update year
		}else{
			this.cal.set(Calendar.MONTH,this.getSelectedMonth()-1);//update month
		}
		this.cal.set(Calendar.DATE, Math.min(day, this.cal.getActualMaximum(Calendar.DATE)));
		this.month.setText(getMonthInWord(this.getSelectedMonth()));
		this.reflushWeekAndDay();

		// The picked day is highlighted again only when the displayed year and month are the ones
		// it belongs to.
		if(	((Integer)this.yearSpin.getValue()==lastSelected.get(Calendar.YEAR))&&
			((Integer)this.monthSpin.getValue()-1==this.lastSelected.get(Calendar.MONTH))){
			this.setDayToColor(lastSelected.get(Calendar.DAY_OF_MONTH),this.todayBackColor);
		}
	}
}
