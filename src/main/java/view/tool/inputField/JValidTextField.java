/*
 * Single-line text field with the same character filter as JValidTextArea, plus a length cap taken
 * from the column count. For each typed key, keyTyped first rejects input that would exceed
 * getColumns. It then applies the DataNormalizer check and the allow or disallow regex,
 * upper-casing the character either way. setColumns therefore sets both the displayed width and
 * the maximum length, and any later call to it changes the cap.
 */
package view.tool.inputField;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import tool.regEx.DataNormalizer;

public class JValidTextField extends JTextField  implements KeyListener{
    
    private static final long serialVersionUID = 9077271670084319146L;
    
    private boolean allowCertainCaracter;
    private String caractersRegex;
    
    /**
     * The constructor is protected rather than private, so subclasses can reuse the filtering
     * while other callers go through the factories.
     */
    protected JValidTextField(String text,boolean _allowCertainCaracter,String regex,int characterLength){
        super();
        setText(text);
        setColumns(characterLength);
        allowCertainCaracter=_allowCertainCaracter;
        caractersRegex=regex;
        addKeyListener(this);
        setDisabledTextColor(Color.BLACK);
    }
    
    public static JValidTextField JValidTextFieldWithoutText(int characterLength){
        return new JValidTextField("",false,"",characterLength);
    }
    public static JValidTextField JValidTextFieldWithText(String _text,int characterLength){
            return new JValidTextField(_text,false,"",characterLength);
    }
    public static JValidTextField JValidTextFieldAllowCertainCharacter(String regex,int characterLength){
            return new JValidTextField("",true,regex,characterLength);
    }
    public static JValidTextField JValidTextFieldDisallowCertainCharacter(String regex,int characterLength){
            return new JValidTextField("",false,regex,characterLength);
    }
    public static JValidTextField JValidTextFieldWithTextAllowCertainCharacter(String regex,String _text,int characterLength){
            return new JValidTextField(_text,true,regex,characterLength);
    }
    public static JValidTextField JValidTextFieldWithTextDisallowCertainCharacter(String regex,String _text,int characterLength){
            return new JValidTextField(_text,false,regex,characterLength);
    }
    
    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        // A disabled field stops painting its background, and the black disabled text colour set
        // in the constructor keeps its text in the normal colour.
        setOpaque(enabled);
    }
    
    
    @Override
    public void keyPressed(KeyEvent event){
            //Useless for the textField
    }

    @Override
    public void keyReleased(KeyEvent event){
            //Useless for the textField
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
        String pressed=Character.toString(e.getKeyChar()).toUpperCase();
        
        // Selected text will be replaced by the typed character, so its length is subtracted. With
        // 32 columns, 32 characters and 5 selected, 27 remain and the key is kept; with nothing
        // selected, the key is consumed.
        if(this.getText().length()-(this.getSelectionEnd()-this.getSelectionStart())>=this.getColumns()) e.consume();
        if(DataNormalizer.normalize(pressed).equals("")){
        		e.consume();
        }
        if(pressed.matches(caractersRegex)){
                if(!allowCertainCaracter) e.consume();
                e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
                return;
        }
        if(allowCertainCaracter) e.consume();
        e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
    }
    
}
