/*
 * Text field for dollar amounts that rewrites typed text into a form such as "12.50$", or turns
 * red and marks itself invalid. Every setText call and every focus change runs validateContent.
 * That method either rejects the text or pads it to two decimals and calls setText again. The
 * second pass finds exactly two decimals, stores the text through super.setText and returns, which
 * ends the recursion.
 */
package view.tool.moneyField;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JFrame;

import view.tool.inputField.JValidTextField;

public class JMoneyField extends JValidTextField implements FocusListener
{

	private static final long serialVersionUID = -8565637035721694023L;
	public static final String ZERO_DOLLAR="0.00$";
	/**
	 * Result of the last validation pass, returned by isValid; it is true before any check has
	 * run.
	 */
	private boolean isValid=true;

	public JMoneyField(int characterLength)
	{

		super(ZERO_DOLLAR, true, "[0-9.$\\-]", characterLength);
		addFocusListener(this);

	}
	
	@Override
	public boolean isValid(){
		return isValid;
	}

	private void validateContent()
	{
		String content = getText();
		// An empty field is read as zero dollars, not rejected.
		if(content.length() == 0){
			content = ZERO_DOLLAR;
		}
		// The minus-position and trailing-'$' checks run only when a '$' was typed; text without
		// one just gets '$' appended here.
		if (!content.contains("$"))
		{
			content += "$";
		}
		else if( content.contains("-") && content.lastIndexOf("-") != 0)
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if( content.charAt(content.length() - 1) != '$' )
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		
		// Occurrences are counted as the length lost by removing them; more than one '.' or '$' is
		// rejected, and so is a '.' after the '$'.
		if( (content.length() - content.replace(".", "").length() ) > 1)
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if( (content.length() - content.replace("$", "").length() ) > 1)
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if(content.indexOf("$") < content.indexOf("."))
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if(content.contains("."))
		{
			if(content.charAt(0) == '.')
			{
				content = "0" + content;
			}
			
			if(content.charAt(0) == '-' && content.charAt(1) == '.')
			{
				content = "-0" + content.substring(1);
			}
			
			// Pads to two decimals: "5.$" becomes "5.00$" and "5.5$" becomes "5.50$". Exactly two
			// decimals ends validation as valid, and three or more, such as "5.505$", is invalid.
			if(content.charAt(content.length() - 2) == '.')
			{
				content = content.substring(0, content.length() - 1) + "00$";
			}
			else if(content.charAt(content.length() - 3) == '.')
			{
				content = content.substring(0, content.length() - 1) + "0$";
			}
			else if(content.charAt(content.length() - 4) == '.')
			{
				content = truncateUselessZero(content);
				super.setText(content);
				
				setBackground(Color.WHITE);
				isValid=true;
				return;
			}
			else
			{
				setBackground(Color.red);
				isValid=false;
				return;
			}
		}
		else
		{
			// With no '.', "12$" becomes "12.00$".
			content = content.substring(0, content.length() - 1) + ".00$";
		}
		
		content = truncateUselessZero(content);
		setText(content);
		
	}
	
	/**
	 * Removes a leading zero, after any minus sign, while the next character is also a zero. For
	 * example, "-007.50$" becomes "-07.50$", while "0.50$" keeps its single zero.
	 */
	private String truncateUselessZero(String content){
		int start = content.contains("-") ? 1 : 0;
		while (content.charAt(start) == '0' && content.charAt(start + 1) == '0') {
			content = content.substring(0, start) + content.substring(start+1);
			start = content.contains("-") ? 1 : 0;
		}
		return content;
	}

	public void setValue(BigDecimal value) {
		// ROUND_UP rounds away from zero, so 1.231 gives "1.24" and -1.231 gives "-1.24"; the
		// missing '$' is added during validation.
		setText(value.setScale(2, BigDecimal.ROUND_UP).toString());
	}
	
	@Override
	public void setText(String money){
		super.setText(money);
		validateContent();
	}

	@Override
	public void focusGained(FocusEvent event)
	{
		validateContent();
	}

	@Override
	public void focusLost(FocusEvent event)
	{
		validateContent();
	}
	
	/**
	 * Demo window; the button only exists to take focus away so that focusLost runs.
	 */
	public static void main(String[] args){
		JFrame frame = new JFrame();
		frame.setLayout(new FlowLayout());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setSize(300, 300);
		
		JMoneyField moneyField = new JMoneyField(8);
		
		frame.add(moneyField);
		frame.add(new JButton("Click here for focus lost"));
		frame.setVisible(true);
	}

}
