package view.tool.jEasyTable;

import java.awt.event.MouseEvent;
import java.util.Observer;

import javax.swing.JComponent;

//Cellule d'un JEasyTable qui notifie son contenu à chaque double clic
public class JEasyTableCellDoubleClick extends JEasyTableCellClick
{

	private static final long serialVersionUID = 5772420412093870150L;

	public JEasyTableCellDoubleClick(JComponent content, Observer _obs)
	{
		super(content, _obs);
	}

	@Override
	protected void clic(MouseEvent e)
	{
		if(e.getClickCount() == 2)
			notifier(content);
	}
}
