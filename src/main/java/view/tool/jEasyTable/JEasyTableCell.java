/*
 * Wraps a single component in a bordered panel that the table grid holds as one cell, and switches
 * it to a highlighted look when the cell is selected. Static factories pick the cell kind: a plain
 * cell, or a click, double-click or selectable cell built with an Observer and, for selection, the
 * row index. Cells start unselected, and setSelected keeps the flag, border and background in
 * step.
 */
package view.tool.jEasyTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

//Cellule de base d'un JEasyTable
public class JEasyTableCell extends JPanel
{

	private static final long serialVersionUID = 492688149943347590L;
	
	/**
	 * Protected so subclasses can read the wrapped component; setContent changes only this
	 * reference, not the child added in the constructor.
	 */
	protected JComponent content;
	
	private final Border notSelected = BorderFactory.createLineBorder(Color.lightGray);
	private final Border selected = BorderFactory.createLineBorder(Color.darkGray);
	
	
	private final Color notselectedBackground = UIManager.getColor ( "Panel.background" );
	/**
	 * Light blue fill, used only while the cell is selected.
	 */
	private final Color selectedBackground = new Color(173,216,230);
	
	private boolean isSelected=false;
	
	
	protected JEasyTableCell(JComponent content)
	{
		super(new BorderLayout());
		this.content = content;
		this.add(content,BorderLayout.CENTER);
		
		this.setBorder(notSelected);
		this.setBackground(notselectedBackground);//JPanel style
	}
	
	
	
	public static JEasyTableCell contentWithNoListener(JComponent content )
	{
	    final JEasyTableCell cell = new JEasyTableCell(content);
	    
	    return cell;
	}
	
	public static JEasyTableCell contentWithClickListener(JComponent content, Observer _obs)
	{
	    final JEasyTableCell cell = new JEasyTableCellClick(content,_obs);

	    return cell;
	}
	

	
	/**
	 * Unlike the click factory, a null observer is rejected here with IllegalArgumentException.
	 */
	public static JEasyTableCell contentWithDoubleClickListener(JComponent content,Observer _obs)
	{
		if(_obs==null)
			throw new IllegalArgumentException();//No empty Observer!
		
	    final JEasyTableCell cell = new JEasyTableCellDoubleClick(content,_obs);

	    return cell;
	}
	
	public static JEasyTableCell contentWithSelection(JComponent content,Observer _obs, int  row)
	{
		if(_obs==null)
			throw new IllegalArgumentException();//No empty Observer!
		
	    final JEasyTableCell cell = new JEasyTableCellSelectable(content,_obs,row);

	    return cell;
	}



	public JComponent getContent()
	{
	    return this.content;
	}

	public void setContent(JComponent content)
	{
	    this.content = content;
	}
	
	/**
	 * The Boolean parameter is unboxed, so passing null throws NullPointerException.
	 */
	public void setSelected(Boolean isSelected)
	{
	    this.isSelected = isSelected;
	    if(isSelected)
	    {
	        this.setBorder(selected);
	        this.setBackground(selectedBackground);
	    }
	    else
	    {
	        this.setBorder(notSelected);
	        this.setBackground(notselectedBackground);
	    }
	}
	
	public boolean isSelected()
	{
	    return isSelected;
	}

}
