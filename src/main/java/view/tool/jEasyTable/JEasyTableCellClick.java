package view.tool.jEasyTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;

//Cellule d'un JEasyTable qui notifie son contenu à chaque clic
public class JEasyTableCellClick extends JEasyTableCell
{

	private static final long serialVersionUID = -3093861724577211826L;

	/**
	 * setChanged is protected, so it is called here before each notification.
	 */
	private final Observable observable = new Observable()
	{
		@Override
		public void notifyObservers(Object message)
		{
			setChanged();
			super.notifyObservers(message);
		}
	};

	public JEasyTableCellClick(JComponent content, Observer _obs)
	{
		super(content);
		observable.addObserver(_obs);
		// Notifying on press rather than on click fires even if the mouse moves before release.
		this.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				clic(e);
			}
		});
	}

	protected void clic(MouseEvent e)
	{
		notifier(content);
	}

	protected void notifier(Object message)
	{
		observable.notifyObservers(message);
	}
}
