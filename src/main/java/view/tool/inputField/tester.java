/*
 * Small frame that shows several of the custom input widgets side by side for trying them out by
 * hand, built on the Swing event thread.
 */
package view.tool.inputField;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JLabel;

import view.tool.moneyField.JMoneyField;
import view.tool.timeFields.TimeField;
import view.tool.timeFields.TimeLabel;

public class tester extends JFrame{
    private static final long serialVersionUID = 765883416810477400L;
    
    public tester(){
        // With 3 rows fixed, GridLayout adds columns to fit, so the 7 components give (7 + 3 - 1)
        // / 3 = 3 columns.
        this.setLayout(new GridLayout(3,1,1,3));
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        Calendar cal = Calendar.getInstance();
        // The calendar keeps today's date and the current minutes with its hour forced to 3, and
        // is then handed to the TimeField.
        cal.set(Calendar.HOUR_OF_DAY, 3);
       
        this.add(JValidScrollTextArea.JValidTextFieldAllowCertainCharacter(4, "[e-zE-Z]"));
        TimeField field=TimeField.TimeFieldWithCurrentTime();
        field.setCalendar(cal);
        this.add(field);
        
      
        
        this.add(TimeLabel.TimeLabelWithAutoIncrementCurrentTime());
        
        this.add(JValidTextField.JValidTextFieldDisallowCertainCharacter("[()]", 32));
        this.add(JValidTextField.JValidTextFieldAllowCertainCharacter("[A-D - 0-3]", 32));
        
        this.add(new JMoneyField(32));
        
        this.add(new JLabel("right"));
        this.pack();
       
    }
    
    public static void main(String[] args) {
        // invokeLater builds and shows the frame on the Swing event dispatch thread rather than
        // the main thread.
        EventQueue.invokeLater(new Runnable(){
            @Override
            public void run(){            
                new tester().setVisible(true);
            }
        });
    }
    
}
