/*
 * Text area that checks each typed character against a one-character regular expression and
 * upper-cases the characters it lets through. The flag chosen by the static factory decides
 * whether matching characters are the only ones allowed or the ones rejected. An empty regex with
 * the flag off accepts every character that passes the DataNormalizer check. Unlike
 * JValidTextField, it sets no length limit.
 */
package view.tool.inputField;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

import tool.regEx.DataNormalizer;

public class JValidTextArea extends JTextArea implements KeyListener {
   
    private static final long serialVersionUID = 9077271670084319146L;
    
    private boolean allowCertainCaracter;
    private String caractersRegex;

    private JValidTextArea(int line_height,String text,boolean _allowCertainCaracter,String regex){
        // The area is sized to line_height rows and 80 columns.
        super(line_height,80);
        setText(text);
        allowCertainCaracter=_allowCertainCaracter;
        caractersRegex=regex;
        addKeyListener(this);
    }
    
    public static JValidTextArea JValidTextFieldWithoutText(int line_height){
        return new JValidTextArea(line_height,"",false,"");
    }
    public static JValidTextArea JValidTextFieldWithText(int line_height,String _text){
            return new JValidTextArea(line_height,_text,false,"");
    }
    public static JValidTextArea JValidTextFieldAllowCertainCharacter(int line_height,String regex){
            return new JValidTextArea(line_height,"",true,regex);
    }
    public static JValidTextArea JValidTextFieldDisallowCertainCharacter(int line_height,String regex){
            return new JValidTextArea(line_height,"",false,regex);
    }
    public static JValidTextArea JValidTextFieldWithTextAllowCertainCharacter(int line_height,String regex,String _text){
            return new JValidTextArea(line_height,_text,true,regex);
    }
    public static JValidTextArea JValidTextFieldWithTextDisallowCertainCharacter(int line_height,String regex,String _text){
            return new JValidTextArea(line_height,_text,false,regex);
    }
    
    
    @Override
    public void keyPressed(KeyEvent event){
            //Useless for the textArea
    }

    @Override
    public void keyReleased(KeyEvent event){
            //Useless for the textArea
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
        // The regex is tested against the upper-cased character, so it must name upper-case
        // letters. For example, with "[A-C]" in allow mode, typing 'b' gives "B", which matches
        // and is inserted as 'B'.
        String pressed=Character.toString(e.getKeyChar()).toUpperCase();
        
        // Consuming here does not stop the checks below; they can still change the key char, but a
        // consumed event stays rejected.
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
