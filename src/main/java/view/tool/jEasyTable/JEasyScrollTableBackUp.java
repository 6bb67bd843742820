/*
 * Shows a table of arbitrary Swing components inside a scroll pane, laid out on one GridBagLayout
 * panel. The panel's first column + 1 children are header labels, and the children after them are
 * data cells in row-major order. Every lookup finds a cell at child index (row + 1) * (column + 1)
 * + col, so each edit has to keep that child order. Removing or inserting a row in the middle
 * copies all contents into a 2D array and rebuilds the panel through setContent. Per-column
 * factories decide how each cell is wrapped. The selectable factory reports clicks back to update,
 * which applies the SelectionType chosen by setSelectable.
 */
package view.tool.jEasyTable;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import view.tool.dateField.DateField;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryDoubleClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactorySelectable;
import view.tool.jEasyTable.factory.JEasyTableFactory;

/**
 * Table shown in a scroll pane. The main workspace is a grid bag layout
 * based panel whose first row holds the column headers.
 */
public class JEasyScrollTableBackUp extends JScrollPane implements Observer {

	/**
	 * Each constant applies one click on a row, given whether the row's first cell was selected
	 * before the click, and keeps selected_index in step with the cells' selected flags.
	 */
	public enum SelectionType {
		None {
			@Override
			public void selectionBasedOnType(JEasyScrollTableBackUp table, int line, boolean _isSelected)
					throws Exception {
			}

		},

		Single {
			@Override
			public void selectionBasedOnType(JEasyScrollTableBackUp table, int line, boolean _isSelected)
					throws Exception {
				// Clearing every row first means at most one row stays selected, and clicking the
				// row that is already selected leaves nothing selected.
				table.unselectAll();
				table.selected_index = new ArrayList<>();
				if (!_isSelected) {
					for (int j = 0; j < table.column + 1; j++) {
						JEasyTableCell cell = table.getCellAt(j, line);
						cell.setSelected(true);
					}
					table.selected_index.add(line);
				}
			}

		},

		Multi {
			@Override
			public void selectionBasedOnType(JEasyScrollTableBackUp table, int line, boolean _isSelected)
					throws Exception {
				// maxSelection is the limit minus one, so this reads "fewer rows selected than the
				// limit"; deselecting always passes. With setSelectable(3), maxSelection is 2: two
				// selected rows give 2 > 1 and a third is added, while three give 2 > 2 and the
				// click is ignored.
				if (_isSelected || table.maxSelection > (table.selected_index.size() - 1)) {
					for (int j = 0; j < table.column + 1; j++) {
						JEasyTableCell cell = table.getCellAt(j, line);
						cell.setSelected(!_isSelected);
					}
					if (!_isSelected) {
						table.selected_index.add(line);
					} else {
						// indexOf gives a list position, so this is remove(int) and drops that
						// entry rather than the value line.
						table.selected_index.remove(table.selected_index.indexOf(line));
					}
				}

			}

		},

		Unlimited {
			@Override
			public void selectionBasedOnType(JEasyScrollTableBackUp table, int line, boolean _isSelected)
					throws Exception {
				for (int j = 0; j < table.column + 1; j++) {
					JEasyTableCell cell = table.getCellAt(j, line);
					cell.setSelected(!_isSelected);
				}
				if (!_isSelected) {
					table.selected_index.add(line);
				} else {
					table.selected_index.remove(table.selected_index.indexOf(line));
				}
			}

		};

		public abstract void selectionBasedOnType(JEasyScrollTableBackUp table, int line, boolean _isSelected)
				throws Exception;
	}

	/**
	 * Values accepted by setSelectable; any other value from 2 upward selects Multi.
	 */
	public static int NONE_SELECTION = 0;
	public static int SINGLE_SELECTION = 1;
	public static int UNLIMITED_SELECTION = -1;

	private static final long serialVersionUID = 5251722666988021877L;
	private final Border grayBorder = BorderFactory.createLineBorder(Color.gray);
	private final Border lightgrayBorder = BorderFactory.createLineBorder(Color.lightGray);
	/**
	 * One shared constraints object is rewritten before every add, so each caller sets fill,
	 * weights, gridx and gridy itself.
	 */
	private GridBagConstraints c = new GridBagConstraints();
	private String column_names[];
	/**
	 * Keyed by column index; a factory only affects cells built after it is stored, and cells that
	 * already exist keep their wrappers.
	 */
	private Map<Integer, JEasyTableFactory> listenerByColumn = new HashMap<>();
	/**
	 * Index of the last column, one less than the number of column names.
	 */
	private int column;
	/**
	 * Index of the last data row, -1 when the table holds no data row.
	 */
	private int row;
	private JPanel table;
	/**
	 * Selected row indices in the order they were selected; callers holding the old list stop
	 * seeing changes once it is replaced by a new one.
	 */
	private List<Integer> selected_index;
	/**
	 * Selection limit minus one, set by setSelectable and read only by Multi.
	 */
	private int maxSelection;
	private SelectionType selectType;

	/**
	 * An empty name array is rejected, because column would become -1 and no header could be
	 * built.
	 */
	public JEasyScrollTableBackUp(String column_names[]) throws Exception {
		if (column_names.length == 0) {
			throw new Exception("column_names size should be atleast 1");
		}
		table = new JPanel(new GridBagLayout());
		table.setBorder(lightgrayBorder);
		this.column_names = column_names;
		column = column_names.length - 1;
		addHeader();
		// Overrides the increment done in addHeader, so the table starts with no data row.
		row = -1;
		selected_index = new ArrayList<>();
		this.setViewportView(table);
	}

	/**
	 * Header labels go to grid row 0 and children 0 to column, which is why data rows sit at gridy
	 * row + 1.
	 */
	private void addHeader() {
		for (int i = 0; i < column_names.length; i++) {
			c.fill = GridBagConstraints.BOTH;
			c.weightx = c.weighty = 1;
			c.gridx = i;
			c.gridy = 0;

			JLabel cell = new JLabel(column_names[i]);
			// The header font keeps the label's default name and style and is four points larger.
			cell.setFont(new Font(cell.getFont().getName(), cell.getFont().getStyle(), cell.getFont().getSize() + 4));
			cell.setBackground(Color.lightGray);
			cell.setOpaque(true);
			cell.setBorder(grayBorder);
			table.add(cell, c);
		}
		// Every caller resets row after this call, so this increment never stays in effect.
		row++;
	}

	/**
	 * Removes the last column + 1 children from the end of the panel and does not rebuild the
	 * others, so existing selectable cells keep the row numbers they were built with.
	 */
	public void removeLastRow() throws Exception {
		if (row < 0) {
			throw new Exception("Row amount < 1");
		}

		for (int i = 0; i <= column; i++) {
			// For column = 2 and row = 1, this gives 8, 7 and 6 as i goes from 0 to 2, which are
			// the three cells of data row 1; removing from the end keeps the earlier indices
			// valid.
			int temp = ((column + 1) * (row + 1) - i) + column;
			table.remove(temp);
		}

		// Integer.valueOf makes this remove(Object), so the row number is dropped by value.
		selected_index.remove(Integer.valueOf(row));
		row--;
		updateVisual();
	}

	/**
	 * Copies every remaining cell's content into a shorter array and rebuilds the panel, which
	 * renumbers the rows and clears the selection.
	 */
	public void removeRow(int index) throws Exception {
		if (row < 0) {
			throw new Exception("Row amount < 1");
		} else if (index > row || index < 0) {
			throw new Exception("Index out of bound");
		}

		// Has one row fewer than the table; removing the only row gives a zero-row array, and
		// setContent turns that into an empty table.
		JComponent temp[][] = new JComponent[row][column + 1];
		int currentColumn = 0;
		int currentRow = 0;
		boolean justSkipped = false;
		boolean hasSkipped = false;
		// The loop covers every data child, from index column + 1 up to (column + 1) * (row + 2)
		// exclusive.
		for (int i = column + 1; i < (column + 1) * (row + 1) + column + 1; i++) {
			if (currentColumn == column + 1) {
				currentRow++;
				currentColumn = 0;

				// After the skipped row ends, currentRow is stepped back, so later rows move up by
				// one. With rows 0 to 2 and index 1, row 2 is written to temp[1].
				if (justSkipped) {
					currentRow--;
					hasSkipped = true;
					justSkipped = false;
				}
			}

			// Each cell of the removed row matches here, and the whole row is passed over before
			// hasSkipped turns true.
			if (!hasSkipped && currentRow == index) {
				justSkipped = true;
			} else {
				temp[currentRow][currentColumn] = ((JEasyTableCell) table.getComponent(i)).getContent();
			}

			currentColumn++;
		}

		setContent(temp);
	}

	/**
	 * Appends the new cells after all existing children, so the child-index formula still holds
	 * without a rebuild.
	 */
	public void addRow(JComponent content[]) throws Exception {
		if (content.length - 1 != column) {
			throw new Exception("JComponent[].length should be equal to the number of columns");
		}

		// row is incremented first, so gridy = row + 1 places the cells just below the previous
		// last row.
		row++;
		for (int i = 0; i < content.length; i++) {
			c.fill = GridBagConstraints.BOTH;
			c.weightx = c.weighty = 1;
			c.gridx = i;
			c.gridy = row + 1;
			JEasyTableCell tempPane;
			// A selectable factory also receives the row index, so that a click can report which
			// row it was on.
			if (listenerByColumn.containsKey(i)) {
				if (listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
					tempPane = listenerByColumn.get(i).build(content[i], row);
				} else {
					tempPane = listenerByColumn.get(i).build(content[i]);
				}
			} else {
				tempPane = new JEasyTableCell(content[i]);
			}
			table.add(tempPane, c);
		}
		updateVisual();
	}

	/**
	 * starts at 0
	 * 
	 * @param content
	 * @param index
	 * @throws Exception
	 */
	public void addRowAt(JComponent content[], int index) throws Exception {
		// index has to name an existing row; to append after the last row, use addRow instead.
		if (row < 0 || index > row || index < 0) {
			throw new Exception("Index out of bound exception");
		} else if (content.length - 1 != column) {
			throw new Exception("JComponent[].length should be equal to the number of columns");
		}

		// Has room for the existing rows plus the new one.
		JComponent temp[][] = new JComponent[row + 2][column + 1];
		int currentColumn = 0;
		int currentRow = 0;
		boolean isAdded = false;

		for (int i = column + 1; i < (column + 1) * (row + 1) + column + 1; i++) {
			if (currentColumn == column + 1) {
				currentRow++;
				currentColumn = 0;
			}

			// Fires at the first cell of row index. The new content fills that slot, and
			// currentRow moves on, so the old row at index and every row after it shift down by
			// one.
			if (currentRow == index && !isAdded) {
				isAdded = true;
				for (int k = 0; k < column + 1; k++) {
					temp[currentRow][k] = content[k];
				}
				currentRow++;
			}

			temp[currentRow][currentColumn] = ((JEasyTableCell) table.getComponent(i)).getContent();
			currentColumn++;
		}

		setContent(temp);
	}

	public void clear() {
		table.removeAll();
		// Only the header is put back, and -1 marks that no data row is left.
		addHeader();
		row = -1;
		selected_index = new ArrayList<>();
		updateVisual();
	}

	/**
	 * Layout and paint are refreshed on the inner panel first, and then the pane takes the panel's
	 * minimum size.
	 */
	private void updateVisual() {
		table.revalidate();
		table.repaint();
		setMinimumSize(table.getMinimumSize());
		this.revalidate();
		this.repaint();
	}

	/**
	 * Overrides Container's pixel-coordinate lookup and uses the two arguments as a column and a
	 * row index instead; out-of-range indices give null.
	 */
	@Override
	public JComponent getComponentAt(int column_index, int row_index) {
		if (column_index < 0 || column_index > column || row_index < 0 || row_index > row) {
			return null;
		}
		// The offset of one row skips the header: with three columns, cell (1, 0) is child 4.
		int index = ((row_index + 1) * (column + 1)) + column_index;
		return ((JEasyTableCell) table.getComponent(index)).getContent();
	}

	/**
	 * Same index formula as getComponentAt, but it returns the wrapper cell, whose selected state
	 * the selection code reads and sets.
	 */
	private JEasyTableCell getCellAt(int column_index, int row_index) throws Exception {
		if (column_index < 0 || column_index > column || row_index < 0 || row_index > row) {
			throw new Exception("Index out of bound");
		}
		int index = ((row_index + 1) * (column + 1)) + column_index;
		return (JEasyTableCell) table.getComponent(index);
	}

	/**
	 * Returns the contents of one row, left to right, read from the children that follow the
	 * header and the earlier rows.
	 */
	public JComponent[] getRowComponentAt(int row_index) throws Exception {

		if (row_index < 0 || row_index > row) {
			throw new Exception("Index out of bound");
		}

		int index = ((row_index + 1) * (column + 1));
		JComponent componentRow[] = new JComponent[column + 1];
		for (int i = 0; i < column + 1; i++) {
			componentRow[i] = ((JEasyTableCell) table.getComponent((index + i))).getContent();
		}

		return componentRow;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Integer> getSelectedRowIndex() {
		return selected_index;
	}

	/**
	 * Rows are returned in selection order, not sorted by index.
	 */
	public JComponent[][] getSelectedRow() {
		JComponent rowComponent[][] = new JComponent[selected_index.size()][column + 1];
		
		for(int j = 0; j < selected_index.size(); j++) {
			for(int i = 0; i < column + 1; i++) {
				rowComponent[j][i] = getComponentAt(i, selected_index.get(j));
			}
		}
		
		return rowComponent;
	}

	/**
	 * Replaces a single cell in place through that column's factory.
	 */
	public void setComponentAt(JComponent content, int column_index, int row_index) throws Exception {
		if (column_index > column || row_index > row || column_index < 0 || row_index < 0) {
			throw new Exception("Index out of bound");
		}

		int index = ((row_index + 1) * (column + 1)) + column_index;

		c.fill = GridBagConstraints.BOTH;
		c.weightx = c.weighty = 1;
		c.gridx = column_index;
		c.gridy = row_index + 1;
		// Removing a child and adding the new one at the same child index keeps the row-major
		// order that every lookup depends on.
		table.remove(index);
		JEasyTableCell tempPane;
		if (listenerByColumn.containsKey(column_index)) {
			if (listenerByColumn.get(column_index) instanceof JEasyTableCellFactorySelectable) {
				tempPane = listenerByColumn.get(column_index).build(content, row_index);
			} else {
				tempPane = listenerByColumn.get(column_index).build(content);
			}
		} else {
			tempPane = new JEasyTableCell(content);
		}
		table.add(tempPane, c, index);

		updateVisual();
	}

	/**
	 * Rebuilds the whole panel from a row-major array and clears the selection; each cell is built
	 * with its row number j.
	 */
	public void setContent(JComponent content[][]) {
		table.removeAll();
		addHeader();
		selected_index = new ArrayList<>();
		for (int j = 0; j < content.length; j++) {
			// The column count is taken from content[0], so every row should have column + 1
			// entries.
			for (int i = 0; i < content[0].length; i++) {
				c.fill = GridBagConstraints.BOTH;
				c.weightx = c.weighty = 1;
				c.gridx = i;
				c.gridy = j + 1;
				JEasyTableCell tempPane;
				if (listenerByColumn.containsKey(i)) {
					if (listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
						tempPane = listenerByColumn.get(i).build(content[j][i], j);
					} else {
						tempPane = listenerByColumn.get(i).build(content[j][i]);
					}
				} else {
					tempPane = new JEasyTableCell(content[j][i]);
				}
				table.add(tempPane, c);
			}
		}
		// An empty array sets row to -1, the same state as clear.
		row = content.length - 1;
		updateVisual();
	}

	/**
	 * Replaces every cell of one row in place, keeping each child at its index, as setComponentAt
	 * does.
	 */
	public void setComponentRowAt(JComponent content[], int row_index) throws Exception {
		if (content.length - 1 != column) {
			throw new Exception("JComponent[].length should be equal to the number of columns");
		} else if (row_index < 0 || row_index > row) {
			throw new Exception("Index out of bound");
		}

		int index = ((row_index + 1) * (column + 1));
		for (int i = 0; i < column + 1; i++) {
			c.fill = GridBagConstraints.BOTH;
			c.weightx = c.weighty = 1;
			c.gridx = i;
			c.gridy = row_index + 1;

			table.remove((index + i));
			JEasyTableCell tempPane;
			if (listenerByColumn.containsKey(i)) {
				if (listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
					tempPane = listenerByColumn.get(i).build(content[i], row_index);
				} else {
					tempPane = listenerByColumn.get(i).build(content[i]);
				}
			} else {
				tempPane = new JEasyTableCell(content[i]);
			}
			table.add(tempPane, c, (index + i));

		}
		updateVisual();
	}

	/**
	 * Rejects column indices above the last one, tables with a single column, and tables that
	 * already hold more than one data row.
	 */
	public void setClickListenerAt(int column_index, Observer listener) throws Exception {
		if (column_index > column || column == 0 || row > 0) {
			throw new Exception("asd");
		}
		listenerByColumn.put(column_index, new JEasyTableCellFactoryClick(listener));
	}

	/**
	 * Only cells built after this call get the double-click wrapper; a table with a single column
	 * is rejected.
	 */
	public void setDoubleClickListenerAt(int column_index, Observer listener) throws Exception {
		if (column_index > column || column == 0 || column_index < 0) {
			throw new Exception("Index out of bound");
		}
		listenerByColumn.put(column_index, new JEasyTableCellFactoryDoubleClick(listener));
	}

	/**
	 * With scrolling off, both scroll bars are hidden and only the viewport is shown.
	 */
	public void setScrollable(boolean isScrollable) {
		if (isScrollable) {
			setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_AS_NEEDED);
			setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
		} else {
			setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
			setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
		}
	}

	/**
	 * -1 means no limit, 0 means no selection, 1 means single selection, and 2 or more means Multi
	 * with that limit; values below -1 are rejected.
	 */
	public void setSelectable(int maximum_row_selection) throws Exception {
		if (maximum_row_selection < -1) {
			throw new Exception("Received negative value, should be positive");
		}

		maxSelection = maximum_row_selection - 1;
		for (int i = 0; i < (column + 1); i++) {
			// Every column gets the selectable factory, which replaces any click or double-click
			// factory set earlier for that column.
			listenerByColumn.put(i, new JEasyTableCellFactorySelectable(this));
		}

		// setSelectable has to run before any selection call, because selectType is set only here.
		if (maximum_row_selection == NONE_SELECTION) {
			selectType = SelectionType.None;
		} else if (maximum_row_selection == 1) {
			selectType = SelectionType.Single;
		} else if (maximum_row_selection == UNLIMITED_SELECTION) {
			selectType = SelectionType.Unlimited;
		} else {
			selectType = SelectionType.Multi;
		}
	}

	private void changeLineSelection(int line) throws Exception {
		if (line > row || line < 0) {
			throw new Exception("Index out of bound");
		}
		// Column 0 stands for the whole row, since the SelectionType constants set every cell of a
		// row together.
		boolean selectionState = getCellAt(0, line).isSelected();
		selectType.selectionBasedOnType(this, line, selectionState);
	}

	/**
	 * Selects the row only if it is not selected, so calling this twice does not toggle it back
	 * off.
	 */
	public void setLineSelected(int line) throws Exception {
		if (line > row || line < 0) {
			throw new Exception("Index out of bound");
		}
		boolean selectionState = getCellAt(0, line).isSelected();
		if (!selectionState) {
			this.changeLineSelection(line);
		}
	}

	public void selectAll() throws Exception {
		for (int i = 0; i < (row + 1); i++) {
			setLineSelected(i);
		}
	}

	/**
	 * Creates a new selected_index list, and then clears the selected flag of every cell.
	 */
	public void unselectAll() throws Exception {
		selected_index = new ArrayList<>();
		for (int i = 0; i < (row + 1); i++) {
			for (int j = 0; j < (column + 1); j++) {
				JEasyTableCell cell = getCellAt(j, i);
				cell.setSelected(false);
			}
		}
	}

	/**
	 * The selectable cells send the row index as the argument, which is cast to Integer here. Any
	 * failure, such as a bad index, is printed and not passed on.
	 */
	@Override
	public void update(Observable o, Object e) {
		try {
			this.changeLineSelection((Integer) e);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Demo that fills six rows and then removes, inserts, edits and selects rows to exercise the
	 * public methods.
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame();
		frame.setSize(300, 300);
		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1.0;
		contraint.weighty = 1.0;
		contraint.gridx = 0;
		contraint.gridy = 0;

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		int rowampt = 6;
		JComponent comp[][] = new JLabel[rowampt][3];

		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 3; j++) {
				if (j == 2) {
					comp[i][j] = new JLabel("i" + i + " j" + j + "-------------------------");
				} else {
					comp[i][j] = new JLabel("i" + i + " j" + j);
				}
			}
		}

		JEasyScrollTableBackUp tab = new JEasyScrollTableBackUp(new String[] { "aaaaaa", "b", "c" });
		tab.setScrollable(true);
		tab.setClickListenerAt(0, new Observer() {

			@Override
			public void update(Observable o, Object arg) {
				System.out.println(((JLabel) arg).getText());
			}

		});

		tab.setDoubleClickListenerAt(2, new Observer() {

			@Override
			public void update(Observable o, Object arg) {

				System.out.println(((JLabel) arg).getText() + "B");
			}

		});

		// Run after the two listener calls, this puts the selectable factory on all three columns
		// before any cell is built.
		tab.setSelectable(UNLIMITED_SELECTION);
		tab.setContent(comp);
		// Six rows minus row 1 leave rows 0 to 4, and removeLastRow then leaves rows 0 to 3.
		tab.removeRow(1);
		tab.removeLastRow();

		JComponent compAdd[] = new JLabel[3];
		for (int i = 0; i < compAdd.length; i++) {
			compAdd[i] = new JLabel("new " + i);
		}

		JComponent compAdd2[] = new JLabel[3];
		for (int i = 0; i < compAdd.length; i++) {
			compAdd2[i] = new JLabel("new TIME " + i);
		}

		// compAdd2 takes index 3 and the old row 3 becomes row 4; addRow then adds row 5.
		tab.addRowAt(compAdd2, 3);
		tab.addRow(compAdd);

		// Row 3 now holds the labels inserted by addRowAt.
		JComponent row3[] = tab.getRowComponentAt(3);
		for (int i = 0; i < row3.length; i++) {
			((JLabel) row3[i]).setText("TEST" + i);
		}

		JLabel tex = (JLabel) tab.getComponentAt(0, 0);
		tex.setText("test");

		JComboBox<String> j = new JComboBox<>(
				new String[] { "choix con", "choix encore plus con", "choix le plus con" });
		tab.setComponentAt(DateField.fromCalendar(Calendar.getInstance()), 1, 3);
		tab.setComponentAt(j, 1, 4);
		tab.setComponentAt(
				JValidTextField.JValidTextFieldWithTextDisallowCertainCharacter("[PENIS]", "BANANA", 32), 1, 4);
		JComponent row2[] = new JComponent[3];

		for (int i = 0; i < row2.length; i++) {
			row2[i] = new JLabel("Tessst" + i);
		}

		tab.setComponentRowAt(row2, 2);

		JComponent row1[] = new JComponent[3];

		for (int i = 0; i < row1.length; i++) {
			row1[i] = new JLabel("TessstT" + i);
		}

		tab.setComponentRowAt(row1, 1);
		// Selects row 1 through the Unlimited selection type set above.
		tab.setLineSelected(1);
		frame.add(tab, contraint);
		frame.pack();
		frame.setVisible(true);
	}
}
