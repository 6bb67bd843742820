/*
 * Wraps a component in a JEasyTableCellClick tied to the observer given at construction; only the
 * one-argument build works, and the row variant always throws UnsupportedOperationException.
 */
package view.tool.jEasyTable.factory;

import java.util.Observer;

import javax.swing.JComponent;

import view.tool.jEasyTable.JEasyTableCell;
import view.tool.jEasyTable.JEasyTableCellClick;

public class JEasyTableCellFactoryClick implements JEasyTableFactory{

	private Observer obs;

	public JEasyTableCellFactoryClick(Observer _obs)
	{
		// Refusing null here means every cell built later gets a non-null observer.
		if(_obs==null){
			throw new IllegalArgumentException();
		}
		obs=_obs;
	}

	@Override
	public JEasyTableCell build(JComponent content) {
		JEasyTableCell cell = new JEasyTableCellClick(content, obs);
		return cell;
	}
	
	@Override
	public JEasyTableCell build(JComponent content, Integer row) {
		throw new UnsupportedOperationException("Use build(JComponent) instead");
	}

}
