/*
 * Puts a key-filtered JValidTextArea inside a scroll pane and forwards text, document and enabled
 * state to it. Each static factory calls the JValidTextArea factory of the same name with the same
 * arguments and wraps the result, so all filtering rules live in the inner area.
 */
package view.tool.inputField;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.text.Document;

public class JValidScrollTextArea extends JScrollPane{
   
    private static final long serialVersionUID = 9077271670084319146L;

    private JValidTextArea field;

    private JValidScrollTextArea(JValidTextArea _field){
        super();
        field=_field;
        // Line wrapping makes long text flow downward instead of widening the view, so the pane
        // only needs to scroll vertically.
        field.setLineWrap(true);     
        setViewportView(field);
        
        // Black disabled text keeps the content in its normal colour when setEnabled(false)
        // disables the area.
        field.setDisabledTextColor(Color.BLACK); 
    }
    
    public static JValidScrollTextArea JValidTextFieldWithoutText(int line_height){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldWithoutText(line_height));
    }
    public static JValidScrollTextArea JValidTextFieldWithText(int line_height,String _text){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldWithText(line_height, _text));
    }
    public static JValidScrollTextArea JValidTextFieldAllowCertainCharacter(int line_height,String regex){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldAllowCertainCharacter(line_height, regex));
    }
    public static JValidScrollTextArea JValidTextFieldDisallowCertainCharacter(int line_height,String regex){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldDisallowCertainCharacter(line_height, regex));
    }
    public static JValidScrollTextArea JValidTextFieldWithTextAllowCertainCharacter(int line_height,String regex,String _text){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldWithTextAllowCertainCharacter(line_height, regex, _text));
    }
    public static JValidScrollTextArea JValidTextFieldWithTextDisallowCertainCharacter(int line_height,String regex,String _text){
        return new JValidScrollTextArea(JValidTextArea.JValidTextFieldWithTextDisallowCertainCharacter(line_height, regex, _text));
    }
    
    public String getText(){
        return field.getText();
    }
    public Document getDocument(){
    		return field.getDocument();
    }
    public void setText(String text){
        field.setText(text);
    }
    
    @Override
    public void setEnabled(boolean enabled){
        // Only the inner area changes state, because super.setEnabled is not called; the scroll
        // pane itself stays enabled and its scroll bars keep working. Making the area non-opaque
        // while disabled stops it from painting its background.
        field.setEnabled(enabled);
        field.setOpaque(enabled);
    }

}
