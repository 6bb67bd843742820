/*
 * Wraps a single upper-casing text field in a panel and checks its whole content against a regular
 * expression each time the field loses focus. The private constructor is reached only through the
 * static factories, each of which takes a pattern and its error message from a RegExFactory.
 * Typing is filtered by the inner field's key listener. The pattern check happens in focusLost,
 * which shows the message and pulls focus back until the text passes.
 */
package view.tool.inputField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tool.regEx.RegExFactory;

public class InputField extends JPanel implements FocusListener{
   
   private static final long serialVersionUID = 2364423563716025884L;
   

   private GridBagConstraints constraint=new GridBagConstraints();
   private JValidTextField input;
    
   private Pattern pattern;
   private String message;
    
   private InputField(Pattern pat,String mess){
      super(new GridBagLayout());
      pattern=pat;
      message=mess;
      // The factory sets a 32-column limit, but the setColumns call below replaces it, so the
      // inner field's keyTyped caps the input at 30 characters.
      input=JValidTextField.JValidTextFieldAllowCertainCharacter("[a-Z]", 32);
      input.setColumns(30);
      input.addFocusListener(this);
      
      constraint.fill=GridBagConstraints.BOTH;
      constraint.weightx = 1.0;
      constraint.weighty = 1.0;
      constraint.gridx=0;
      constraint.gridy=0;
      add(input,constraint);
   }
   
   public static InputField verifCodePostal(RegExFactory champ){
      return new InputField(champ.codePostal(),champ.chaineCodePostal());
   }
   public static InputField verifArgent(RegExFactory champ){
      return new InputField(champ.argent(),champ.chaineArgent());
   }
   public static InputField verifVilleProvince(RegExFactory champ){
      return new InputField(champ.villeProvince(),champ.chaineVilleProvince());
   }
   public static InputField verifTelephone(RegExFactory champ){
	   return new InputField(champ.telephone(),champ.chaineTelephone());
   }
   public static InputField verifDateCarteCredit(RegExFactory champ){
	   return new InputField(champ.dateCarteCredit(),champ.chaineDateCarteCredit());
   }
   
   public String getText(){
      return input.getText();
   }
   public void setText(String text){
      input.setText(text);
   }
   
   @Override
   public void focusGained(FocusEvent event){
      //Do nothing focus are useless
   }
   
   @Override
   public void focusLost(FocusEvent event){
      Matcher inputMatcher=pattern.matcher(input.getText());
      // find succeeds on a match anywhere in the text, so only patterns anchored with ^ and $
      // reject extra characters around a valid value.
      if(!inputMatcher.find()){
         JOptionPane.showMessageDialog(null, message);
         input.selectAll();
         input.requestFocus();
      }
   }
}
