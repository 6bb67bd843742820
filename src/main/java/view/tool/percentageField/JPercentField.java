/*
 * Text field that shows a percentage such as "7.5%" while its getText and setText work in
 * fractions such as "0.075". setText turns a bare number into a percent, then runs
 * validateContent. That method reads the displayed text through getFormatedText and either rejects
 * malformed input in red or normalizes it and calls setText again. A later pass accepts the text
 * and stores it through super.setText. Validation runs when focus is lost but not when it is
 * gained.
 */
package view.tool.percentageField;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JButton;
import javax.swing.JFrame;

import view.tool.inputField.JValidTextField;

public class JPercentField extends JValidTextField implements FocusListener{

	private static final long serialVersionUID = -8565637035721694023L;
	/**
	 * Flag left by the last validation pass; it is false until some pass accepts the text.
	 */
	boolean isValid = false;

	public JPercentField(int characterLength)
	{
		super("", true, "[0-9.%]", characterLength);
		addFocusListener(this);
		// Sets the width to 16 columns after the parent constructor has run, whatever
		// characterLength is.
		setColumns(16);
	}
	
	public void setValue(BigDecimal percent){
		// Turns a fraction into a one-decimal percent with HALF_UP, so 0.075 gives "7.5%"; the
		// added '%' stops setText from multiplying again.
		setText(percent.multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)+"%");
	}

	@Override
	public boolean isValid(){
		return isValid;
	}

	private void validateContent()
	{
		// Reads the raw display text, because this class's getText returns the fraction without
		// '%'.
		String content = getFormatedText();
		if(content.length() == 0){
			content = "0.0%";
		}
		if (!content.contains("%"))
		{
			content += "%";
		}
		else if( content.charAt(content.length() - 1) != '%' )
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}

		// Occurrences are counted as the length lost by removing them; a second '%', a second '.',
		// or a '.' after the '%' is rejected.
		if( (content.length() - content.replace("%", "").length() ) > 1)
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if( (content.length() - content.replace(".", "").length() ) > 1)
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if(content.indexOf("%") < content.indexOf("."))
		{
			setBackground(Color.red);
			isValid=false;
			return;
		}
		else if(content.contains("."))
		{
			// A '.' just before '%' gets a 0 added. One to three decimals, e.g. "9.975%", are
			// kept as typed (a rate of five decimals is three in percent); more are rejected.
			if(content.charAt(0) == '.')
			{

				content = "0" + content;
			}
			else if(content.charAt(content.length() - 2) != '.')
			{
				if(content.length() - 2 - content.indexOf('.') <= 3){
					super.setText(content);
					setBackground(Color.WHITE);
					isValid=true;
					return;
				}
				else{
					setBackground(Color.red);
					isValid=false;
					return;
				}
			}
			else
			{
				content = content.substring(0, content.length() - 1) + "0%";
			}
		}
		else
		{
			// With no '.', "7%" becomes "7.0%".
			content = content.substring(0, content.length() - 1) + ".0%";
		}

		// Strips leading zeros unless the next character is '.', so "007.0%" becomes "7.0%" while
		// "0.5%" is kept.
		while (content.charAt(0) == '0' ) {
			if(content.charAt(1) != '0' && content.charAt(1) == '.')
				break;
			content = content.substring(1);
		}

		// The re-entered setText sees a '%', stores the text and validates once more; "7.0%" then
		// has one decimal and is accepted.
		setText(content);
	}

	@Override
	public void setText(String text){
		// A bare number is read as a fraction: "0.075" times 100 is 7.500, giving "7.500%", and
		// replacing "00%" leaves "7.5%". Text that is not a number makes the BigDecimal
		// constructor throw NumberFormatException.
		if(! "".equals(text) && !text.contains("%")){
			BigDecimal temp = new BigDecimal(text);
			temp = temp.multiply(new BigDecimal("100"));
			text = temp.toPlainString() + "%";
			text = text.replace("00%", "%");
		}
		super.setText(text);
		
		validateContent();
	}

	@Override
	public String getText(){
		String text = super.getText();
		// Drops the last character and divides by 100, so "7.5%" returns "0.075"; division by 100
		// always ends, so divide without a scale does not throw here.
		if(text.contains("%")){
			text = text.substring(0, text.length() - 1);
			BigDecimal temp = new BigDecimal(text);
			temp = temp.divide(new BigDecimal("100"));
			return temp.toPlainString();
		}
		return super.getText();
	}

	public String getFormatedText(){
		return super.getText();
	}

	@Override
	public void focusGained(FocusEvent event)
	{

	}

	@Override
	public void focusLost(FocusEvent event)
	{
		validateContent();
	}

	public static void main(String[] args){
		JFrame frame = new JFrame();
		frame.setLayout(new FlowLayout());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setSize(300, 300);


		JPercentField fer = new JPercentField(32);
		// new BigDecimal(.075) holds the exact binary value just under 0.075; times 100, rounded
		// HALF_UP to one decimal, it still shows "7.5%".
		fer.setValue(new BigDecimal(.075));
		frame.add( fer );
		frame.add(new JButton("Click here for focus lost"));
		frame.setVisible(true);
	}
}
