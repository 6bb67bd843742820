/*
 * Wraps a component in a JEasyTableCellSelectable that gets both the observer given at
 * construction and a row index; only the two-argument build works, and the one-argument form
 * always throws.
 */
package view.tool.jEasyTable.factory;

import java.util.Observer;

import javax.swing.JComponent;

import view.tool.jEasyTable.JEasyTableCell;
import view.tool.jEasyTable.JEasyTableCellSelectable;

public class JEasyTableCellFactorySelectable implements JEasyTableFactory{

	private Observer obs;

	public JEasyTableCellFactorySelectable(Observer _obs)
	{
		// Null is refused up front so every built cell gets a non-null observer.
		if(_obs == null){
			throw new IllegalArgumentException();
		}
		obs = _obs;
	}

	@Override
	public JEasyTableCell build(JComponent content) {
		throw new UnsupportedOperationException("Use build(JComponent content, Integer row) instead");
	}

	@Override
	public JEasyTableCell build(JComponent content, Integer row) {
		// The row is passed on as given, so a null Integer reaches the cell unchanged.
		JEasyTableCell cell = new JEasyTableCellSelectable(content, obs, row);
		return cell;
	}
}
