/*
 * Builds a table cell around a component, with or without a row index; an implementer may reject
 * either overload.
 */
package view.tool.jEasyTable.factory;

import javax.swing.JComponent;

import view.tool.jEasyTable.JEasyTableCell;

public interface JEasyTableFactory {
	public JEasyTableCell build(JComponent content);
	public JEasyTableCell build(JComponent content, Integer row);
}
