/*
 * Checks single selection in JEasyScrollTable by sending mouse presses to cells. A press selects
 * its row, a press on another row moves the selection, and a second press on the selected row
 * clears it. Replacing the content with setContent must also drop the selection.
 */
package view.tool.jEasyTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.Test;

public class JEasyScrollTableTest {

	/**
	 * Simule l'appui de la souris sur la cellule qui contient ce composant.
	 */
	public static void cliquer(JComponent contenu) {
		// The press goes to the content's parent, taken as the cell. The cast throws
		// ClassCastException if that parent is not a JComponent.
		JComponent cellule = (JComponent) contenu.getParent();
		cellule.dispatchEvent(new MouseEvent(cellule, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false));
	}

	@Test
	public void unClicSelectionneLaLigne() throws Exception {
		JEasyScrollTable table = new JEasyScrollTable(new String[] { "nom", "prenom" });
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		table.addRow(new JLabel("A"), new JLabel("1"));
		table.addRow(new JLabel("B"), new JLabel("2"));

		// The press lands on label "2" in row B, yet getSelectedRow()[0][0] is "A"'s neighbour
		// "B", so a press on any column selects the whole row.
		cliquer(table.getComponentAt(1, 1));
		assertEquals("B", ((JLabel) table.getSelectedRow()[0][0]).getText());

		cliquer(table.getComponentAt(0, 0));
		assertEquals("A", ((JLabel) table.getSelectedRow()[0][0]).getText());

		// Pressing the row that is already selected toggles the selection off.
		cliquer(table.getComponentAt(0, 0));
		assertFalse(table.hasRowSelected());
	}

	@Test
	public void unNouveauContenuNeGardePasLaLigneChoisie() throws Exception {
		JEasyScrollTable table = new JEasyScrollTable(new String[] { "nom", "prenom" });
		table.setSelectable(JEasyScrollTable.SINGLE_SELECTION);
		table.setContent(new JComponent[][] { { new JLabel("A"), new JLabel("1") }, { new JLabel("B"), new JLabel("2") } });
		cliquer(table.getComponentAt(0, 1));

		// The new content has as many rows as the old one, yet no row may stay selected.
		table.setContent(new JComponent[][] { { new JLabel("C"), new JLabel("3") }, { new JLabel("D"), new JLabel("4") } });
		assertFalse(table.hasRowSelected());
	}
}
