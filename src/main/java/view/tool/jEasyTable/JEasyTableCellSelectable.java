package view.tool.jEasyTable;

import java.awt.event.MouseEvent;
import java.util.Observer;

import javax.swing.JComponent;

//Cellule d'un JEasyTable qui notifie sa ligne à chaque clic, la table en change la sélection
public class JEasyTableCellSelectable extends JEasyTableCellClick
{

	private static final long serialVersionUID = -1523504190367793016L;

	private Integer row;

	public JEasyTableCellSelectable(JComponent content, Observer _obs, Integer row)
	{
		super(content, _obs);
		this.row = row;
	}

	@Override
	protected void clic(MouseEvent e)
	{
		notifier(row);
	}
}
