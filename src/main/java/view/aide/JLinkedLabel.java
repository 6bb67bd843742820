package view.aide;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import tool.observable.EasyObservable;

/**
 * Label that looks like a link; a click notifies its observers with the id of the subject it
 * points to.
 */
public class JLinkedLabel extends JLabel {

	private static final long serialVersionUID = 3342181592785806440L;

	private EasyObservable obs;

	private String ID;

	public JLinkedLabel(String _id, String text) {
		super("<html><u>" + text + "</u></html>");
		ID = _id;
		obs = new EasyObservable();

		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				obs.notifyObservers(ID);
			}
		});
	}

	public EasyObservable getObservable() {
		return obs;
	}
}
