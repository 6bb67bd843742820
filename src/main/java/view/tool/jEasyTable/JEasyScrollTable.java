/*
 * Lays out a grid of Swing components under a fixed header row inside a scroll pane, with optional
 * per-column click, double-click or row-selection behaviour. Cells are JEasyTableCell wrappers
 * kept in one panel in row-major order, so cell (col, row) sits at index row * (column + 1) + col.
 * The fields column and row hold the last valid indices, with row at -1 when the table is empty.
 * Mutators add, remove or rebuild wrappers through the factory registered for each column, then
 * call updateVisual to resize and relayout. Row selection arrives through the Observer callback,
 * which casts its argument to a row index; changeLineSelection reads column 0's state and hands it
 * to the SelectionType chosen by setSelectable.
 */
package view.tool.jEasyTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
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
import javax.swing.JViewport;
import javax.swing.border.Border;

import view.tool.dateField.DateField;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryDoubleClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactorySelectable;
import view.tool.jEasyTable.factory.JEasyTableFactory;

public class JEasyScrollTable extends JScrollPane implements Observer {

	/**
	 * Values read by setSelectable: 0 disables selection, 1 allows one row and -1 removes the cap;
	 * any value above 1 becomes a cap on selected rows.
	 */
	public static int NONE_SELECTION = 0;
	public static int SINGLE_SELECTION = 1;
	public static int UNLIMITED_SELECTION = -1;

	/**
	 * Each constant applies one click on a row; _isSelected is the row's state before the click,
	 * read from its column 0 cell.
	 */
	public static enum SelectionType {
		/**
		 * Ignores every click, leaving cells and selected_index untouched.
		 */
		None {
			@Override
			public void selectionBasedOnType(JEasyScrollTable table, int line, boolean _isSelected) throws Exception {

			}
		},
		Single {
			@Override
			public void selectionBasedOnType(JEasyScrollTable table, int line, boolean _isSelected) throws Exception {
				// Clears every row first, so clicking the selected row leaves nothing selected and
				// clicking another row moves the single selection there.
				table.unselectAll();
				table.selected_index = new ArrayList<Integer>();

				if (_isSelected != true) {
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
			public void selectionBasedOnType(JEasyScrollTable table, int line, boolean _isSelected) throws Exception {
				// Unselecting is always allowed; selecting is allowed only while fewer rows than
				// the cap are selected, because maxSelection is the cap minus one. With a cap of
				// 3, maxSelection is 2: at 2 selected, 2 > 1 passes; at 3 selected, 2 > 2 fails
				// and the click is ignored.
				if (_isSelected == true || table.maxSelection > table.selected_index.size() - 1) {
					for (int j = 0; j < table.column + 1; j++) {
						JEasyTableCell cell = table.getCellAt(j, line);
						cell.setSelected(!_isSelected);
					}

					if (_isSelected != true) {
						table.selected_index.add(line);
					} else {
						// Integer.valueOf makes remove drop the matching value rather than the
						// element at that list position.
						table.selected_index.remove(Integer.valueOf(line));
					}
				}
			}
		},
		Unlimited {
			@Override
			public void selectionBasedOnType(JEasyScrollTable table, int line, boolean _isSelected) throws Exception {
				// Toggles the row with no cap on how many rows are selected.
				for (int j = 0; j < table.column + 1; j++) {
					JEasyTableCell cell = table.getCellAt(j, line);
					cell.setSelected(!_isSelected);
				}

				if (_isSelected != true) {
					table.selected_index.add(line);
				} else {
					table.selected_index.remove(Integer.valueOf(line));
				}
			}
		};

		public abstract void selectionBasedOnType(JEasyScrollTable table, int line, boolean _isSelected) throws Exception;
	}

	private static final long serialVersionUID = 5251722666988021877L;
	/**
	 * grayBorder frames each header label; lightgrayBorder frames headerTable.
	 */
	private final Border grayBorder = BorderFactory.createLineBorder(Color.gray);
	private final Border lightgrayBorder = BorderFactory.createLineBorder(Color.lightGray);

	/**
	 * One layout instance serves both table and header; GridBagLayout keeps constraints per
	 * component, so the two panels do not collide.
	 */
	private GridBagLayout tableLayout;
	/**
	 * Shared constraint object; each method sets fill, weights and grid position before every add,
	 * because the layout copies the values at the moment of the add.
	 */
	private GridBagConstraints c;
	private String[] column_names;
	/**
	 * Column index to the factory that builds that column's cells; a column with no entry gets a
	 * plain JEasyTableCell.
	 */
	private Map<Integer, JEasyTableFactory> listenerByColumn;
	/**
	 * Index of the last column, one less than the number of header names.
	 */
	private int column;
	/**
	 * Index of the last row; -1 while the table is empty, which is why getRowCount returns row +
	 * 1.
	 */
	private int row;
	/**
	 * Set as the column header so the header row stays in view while the cells scroll vertically.
	 */
	private JViewport firstRow;
	private JPanel headerTable;
	private JPanel header;
	private JPanel table;
	/**
	 * Row indices in the order they were selected; setContent, clear and unselectAll assign a new
	 * list instead of clearing this one.
	 */
	private List<Integer> selected_index;
	/**
	 * Cap minus one, set by setSelectable and read only by the Multi type.
	 */
	private int maxSelection;
	private ArrayList<Integer> initialWidth;
	/**
	 * Null until setSelectable runs; changeLineSelection calls into it, so selection needs
	 * setSelectable first.
	 */
	private SelectionType selectType;

	public JEasyScrollTable(String[] column_names) throws Exception {
		super();

		this.tableLayout = new GridBagLayout();
		this.c = new GridBagConstraints();
		this.listenerByColumn = new HashMap<Integer, JEasyTableFactory>();
		this.firstRow = new JViewport();
		this.table = new JPanel(this.tableLayout);
		this.header = new JPanel(this.tableLayout);
		this.headerTable = new JPanel(new GridBagLayout());

		this.headerTable.setBorder(this.lightgrayBorder);

		// An empty name array would leave column at -1 and no header, so it is rejected.
		if (column_names.length == 0) {
			throw new Exception("column_names size should be atleast 1");
		}

		this.column_names = column_names;
		this.column = column_names.length - 1;
		this.row = -1;
		selected_index = new ArrayList<Integer>();

		this.c.fill = GridBagConstraints.HORIZONTAL;
		this.c.anchor = GridBagConstraints.NORTH;
		this.c.weightx = this.c.weighty = 1;
		this.c.gridx = 0;
		this.c.gridy = 0;

		// table sits inside headerTable, which becomes the scrolled view, while header goes into
		// the column-header viewport.
		this.headerTable.add(this.table, this.c);

		this.firstRow.add(this.header);

		this.addHeader();
		this.setViewportView(this.headerTable);
		this.setColumnHeader(this.firstRow);

		// Each resize of the table panel reapplies the first cell's width to every cell.
		this.table.addComponentListener(new ComponentAdapter() {

			@Override
			public void componentResized(ComponentEvent e) {
				super.componentResized(e);

				JEasyScrollTable.this.updateCellSize();
			}
		});
	}

	/**
	 * Builds one opaque lightGray label per name at gridx i, its font four points larger than the
	 * default, with every size fixed at 100 by 30.
	 */
	private void addHeader() {
		for (int i = 0; i < this.column_names.length; i++) {

			this.c.fill = GridBagConstraints.BOTH;
			this.c.weightx = this.c.weighty = 1;
			this.c.gridx = i;
			this.c.gridy = 0;

			JLabel cell = new JLabel(this.column_names[i]);
			cell.setFont(new Font(cell.getFont().getName(), cell.getFont().getStyle(), cell.getFont().getSize() + 4));
			cell.setBackground(Color.lightGray);
			cell.setOpaque(true);

			cell.setBorder(this.grayBorder);

			cell.setSize(new Dimension(100, 30));
			cell.setMaximumSize(new Dimension(100, 30));
			cell.setMinimumSize(new Dimension(100, 30));
			cell.setPreferredSize(new Dimension(100, 30));

			this.header.add(cell, this.c);
		}
	}

	/**
	 * Removes the last row's wrappers from the end of the panel, highest index first, so each
	 * computed index is still valid. With 3 columns and 4 rows (column 2, row 3) it removes
	 * indices 11, 10 and 9.
	 */
	public void removeLastRow() throws Exception {
		if (this.row < 0) {
			throw new Exception("No data remaining");
		}

		for (int i = 0; i <= this.column; i++) {
			int temp = (this.column + 1) * (this.row + 1) - i - 1;
			this.table.remove(temp);
		}

		// Only the removed row's index is dropped; every other selected index is lower and stays
		// valid.
		this.selected_index.remove(Integer.valueOf(this.row));
		this.row--;
		this.updateVisual();
	}

	/**
	 * Copies every row except index into a grid one row shorter, then rebuilds the whole table
	 * through setContent, which also clears the selection and rebuilds every cell with the current
	 * factories.
	 */
	public void removeRow(int index) throws Exception {
		if (this.row < 0 || index > this.row || index < 0) {
			throw new Exception("Index out of bound");
		} else {
			// When only row 0 exists and is removed, temp has zero rows and setContent leaves row
			// at -1.
			JComponent[][] temp = new JComponent[this.row][this.column + 1];
			int currentColumn = 0;
			int currentRow = 0;
			boolean justSkipped = false;
			boolean hasSkipped = false;

			for (int i = 0; i < ((this.column + 1) * (this.row + 1)); i++) {

				// On each wrap to a new row the counter advances; if the row just finished was
				// skipped, it steps back so the next source row fills the skipped slot. Example
				// with 3 rows of 2 columns and index 1: cells 0 and 1 go to temp[0], cells 2 and 3
				// are skipped, cells 4 and 5 land in temp[1].
				if (currentColumn == this.column + 1) {
					currentRow++;
					currentColumn = 0;

					if (justSkipped == true) {
						currentRow--;
						hasSkipped = true;
						justSkipped = false;
					}
				}

				// hasSkipped blocks a second skip, since after stepping back currentRow equals
				// index again.
				if (hasSkipped == false && currentRow == index) {
					justSkipped = true;
				} else {
					temp[currentRow][currentColumn] = ((JEasyTableCell) this.table.getComponent(i)).getContent();
				}

				currentColumn++;
			}

			this.setContent(temp);

		}
	}

	/**
	 * Appends the new row at gridy row + 1; content must hold exactly column + 1 entries, and a
	 * selectable factory also receives the new row index.
	 */
	public void addRow(JComponent... content) throws Exception {
		if (content.length - 1 != this.column) {
			throw new Exception("JComponent[].length should be equal to the number of columns");
		} else {
			for (int i = 0; i < content.length; i++) {

				this.c.fill = GridBagConstraints.HORIZONTAL;
				this.c.weightx = this.c.weighty = 1;
				this.c.gridx = i;
				this.c.gridy = this.row + 1;

				JEasyTableCell tempPane;

				if (this.listenerByColumn.containsKey(i)) {
					if (this.listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
						tempPane = this.listenerByColumn.get(i).build(content[i], this.row + 1);
					} else {
						tempPane = this.listenerByColumn.get(i).build(content[i]);
					}
				} else {
					tempPane = new JEasyTableCell(content[i]);
				}

				this.table.add(tempPane, this.c);
			}

			this.row++;
			this.updateVisual();
		}

	}

	/**
	 * Inserts before the existing row at index, which must lie in 0..row, so it cannot append or
	 * fill an empty table; addRow does that.
	 */
	public void addRowAt(JComponent[] content, int index) throws Exception {
		if (this.row < 0 || index > this.row || index < 0) {
			throw new Exception("Index out of bound exception");
		} else {

			if (content.length - 1 != this.column) {
				throw new Exception("JComponent[].length should be equal to the number of columns");
			} else {
				// One row more than the current table, for the inserted content.
				JComponent[][] temp = new JComponent[this.row + 2][this.column + 1];
				int currentColumn = 0;
				int currentRow = 0;
				boolean isAdded = false;

				for (int i = 0; i < ((this.column + 1) * (this.row + 1)); i++) {
					if (currentColumn == this.column + 1) {
						currentRow++;
						currentColumn = 0;
					}

					// On first reaching index, the new content fills temp[index] and the counter
					// moves on, so the current source cell and all later ones shift down a row.
					// Example with 2 rows of 2 columns and index 1: cells 0 and 1 go to temp[0],
					// content fills temp[1], cells 2 and 3 go to temp[2].
					if (currentRow == index && isAdded == false) {
						isAdded = true;

						for (int k = 0; k < this.column + 1; k++) {
							temp[currentRow][k] = content[k];
						}

						currentRow++;
					}

					temp[currentRow][currentColumn] = ((JEasyTableCell) this.table.getComponent(i)).getContent();

					currentColumn++;
				}

				this.setContent(temp);
			}
		}
	}

	public void clear() {
		this.table.removeAll();
		this.row = -1;
		// The rows are gone, so their selection goes with them.
		this.selected_index = new ArrayList<Integer>();
		this.updateVisual();
	}

	/**
	 * Resizes cells, relayouts and repaints the view, and keeps the pane's minimum size equal to
	 * the view's minimum.
	 */
	private void updateVisual() {
		this.updateCellSize();
		this.headerTable.revalidate();
		this.headerTable.repaint();

		this.setMinimumSize(this.headerTable.getMinimumSize());
		this.header.validate();
		this.revalidate();
		this.repaint();
	}

	/**
	 * Every cell, component 0 included, gets component 0's current width and a height of 20; with
	 * no cells the loop never runs, so getComponent(0) is not reached.
	 */
	private void updateCellSize() {
		for (int k = 0; k < this.table.getComponentCount(); k++) {
			int width = this.table.getComponent(0).getSize().width;
			int height = 20;

			this.table.getComponent(k).setSize(new Dimension(width, height));
			this.table.getComponent(k).setPreferredSize(new Dimension(width, height));
			this.table.getComponent(k).setMaximumSize(new Dimension(width, height));
		}
	}

	/**
	 * Returns one entry per cell, all equal to component 0's width, or an empty list when there
	 * are no cells.
	 */
	public ArrayList<Integer> getInitialCellSize() {
		ArrayList<Integer> width = new ArrayList<Integer>();

		for (int k = 0; k < this.table.getComponentCount(); k++) {
			width.add(this.table.getComponent(0).getSize().width);
		}

		return width;
	}

	public int getRowCount() {
		return this.row + 1;
	}

	/**
	 * Replaces Container's pixel-coordinate lookup with column and row indices and returns the
	 * unwrapped content, or null outside the grid. With 3 columns, column 1 of row 3 is panel
	 * index 3 * 3 + 1 = 10.
	 */
	@Override
	public JComponent getComponentAt(int column_index, int row_index) {
		if (column_index >= 0 && column_index <= this.column && row_index >= 0 && row_index <= this.row) {
			int index = row_index * (this.column + 1) + (column_index);
			return ((JEasyTableCell) (this.table.getComponent(index))).getContent();
		} else {
			return null;
		}
	}

	/**
	 * Same index math as getComponentAt, but returns the wrapper itself and throws instead of
	 * returning null.
	 */
	private JEasyTableCell getCellAt(int column_index, int row_index) throws Exception {
		if (column_index >= 0 && column_index <= this.column && row_index >= 0 && row_index <= this.row) {
			int index = row_index * (this.column + 1) + (column_index);
			return ((JEasyTableCell) (this.table.getComponent(index)));
		} else {
			throw new Exception("Index out of bound");
		}
	}

	/**
	 * Returns the unwrapped contents of one row in column order, read from consecutive panel
	 * indices starting at row_index * (column + 1).
	 */
	public JComponent[] getRowComponentAt(int row_index) throws Exception {
		if (row_index >= 0 && row_index <= this.row) {
			int index = row_index * (this.column + 1);
			JComponent[] componentRow = new JComponent[this.column + 1];

			for (int i = 0; i < this.column + 1; i++) {
				componentRow[i] = ((JEasyTableCell) (this.table.getComponent(index + i))).getContent();
			}

			return componentRow;
		} else {
			throw new Exception("Index out of bound");
		}
	}

	/**
	 * Returns the field itself, not a copy; methods that reset the selection assign a new list, so
	 * a list obtained earlier stops tracking later changes.
	 */
	public List<Integer> getSelectedRowIndex() {
		return this.selected_index;
	}

	public boolean hasRowSelected() {
		if (this.selected_index.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public JComponent[][] getSelectedRow() {
		// Each returned row holds column + 1 entries, the cells from index 0 up to and including
		// the last column.
		JComponent[][] rowComponent = new JComponent[this.selected_index.size()][this.column + 1];

		for (int j = 0; j < this.selected_index.size(); j++) {
			for (int i = 0; i < this.column + 1; i++) {
				rowComponent[j][i] = this.getComponentAt(i, this.selected_index.get(j));
			}
		}

		return rowComponent;
	}

	/**
	 * Removes the wrapper and adds the new one at the same panel index, keeping row-major order;
	 * selected_index is left as is.
	 */
	public void setComponentAt(JComponent content, int column_index, int row_index) throws Exception {
		if (column_index <= this.column && row_index <= this.row && column_index >= 0 && row_index >= 0) {
			int index = row_index * (this.column + 1) + (column_index);

			this.c.fill = GridBagConstraints.HORIZONTAL;
			this.c.weightx = this.c.weighty = 1;
			this.c.gridx = column_index;
			this.c.gridy = row_index;

			this.table.remove(index);

			JEasyTableCell tempPane;

			if (this.listenerByColumn.containsKey(column_index)) {
				if (this.listenerByColumn.get(column_index) instanceof JEasyTableCellFactorySelectable) {
					tempPane = this.listenerByColumn.get(column_index).build(content, row_index);
				} else {
					tempPane = this.listenerByColumn.get(column_index).build(content);
				}
			} else {
				tempPane = new JEasyTableCell(content);
			}

			this.table.add(tempPane, this.c, index);
			this.updateVisual();
		} else {
			throw new Exception("Index out of bound");
		}
	}

	/**
	 * Discards all cells and the selection, then builds wrappers row by row, each row as long as
	 * content[0]. An empty array leaves row at -1.
	 */
	public void setContent(JComponent[][] content) {
		this.table.removeAll();
		this.selected_index = new ArrayList<Integer>();

		for (int j = 0; j < content.length; j++) {
			for (int i = 0; i < content[0].length; i++) {
				this.c.fill = GridBagConstraints.HORIZONTAL;
				this.c.weightx = this.c.weighty = 1;
				this.c.gridx = i;
				this.c.gridy = j;

				JEasyTableCell tempPane;

				if (this.listenerByColumn.containsKey(i) == true) {
					if (this.listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
						tempPane = this.listenerByColumn.get(i).build(content[j][i], j);
					} else {
						tempPane = this.listenerByColumn.get(i).build(content[j][i]);
					}
				} else {
					tempPane = new JEasyTableCell(content[j][i]);
				}

				this.table.add(tempPane, this.c);
			}
		}

		this.row = content.length - 1;
		this.updateVisual();
	}

	/**
	 * Swaps one cell at a time, removing at index + i and inserting at the same position, so no
	 * other cell changes place.
	 */
	public void setComponentRowAt(JComponent[] content, int row_index) throws Exception {
		if (content.length - 1 != this.column) {
			throw new Exception("JComponent[].length should be equal to the number of columns");
		}

		if (row_index >= 0 && row_index <= this.row) {
			int index = row_index * (this.column + 1);

			for (int i = 0; i < this.column + 1; i++) {
				this.c.fill = GridBagConstraints.HORIZONTAL;
				this.c.weightx = this.c.weighty = 1;
				this.c.gridx = i;
				this.c.gridy = row_index;

				this.table.remove((index + i));

				JEasyTableCell tempPane;

				if (this.listenerByColumn.containsKey(i)) {
					if (this.listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable) {
						tempPane = this.listenerByColumn.get(i).build(content[i], row_index);
					} else {
						tempPane = this.listenerByColumn.get(i).build(content[i]);
					}
				} else {
					tempPane = new JEasyTableCell(content[i]);
				}

				this.table.add(tempPane, this.c, (index + i));
			}
			this.updateVisual();
		} else {
			throw new Exception("Index out of bound");
		}
	}

	public void setClickListenerAt(int column_index, Observer listener) throws Exception {
		// Accepted only while row is 0 or below and the table has more than one column; factories are used
		// only when cells are built, so existing cells keep their old behaviour.
		if (column_index <= this.column && this.column != 0 && this.row <= 0) {
			this.listenerByColumn.put(column_index, new JEasyTableCellFactoryClick(listener));
		} else {
			throw new Exception("asd");
		}
	}

	/**
	 * Unlike setClickListenerAt, this accepts any row count and rejects negative indices; it still
	 * needs more than one column.
	 */
	public void setDoubleClickListenerAt(int column_index, Observer listener) throws Exception {
		if (column_index <= this.column && this.column != 0 && column_index >= 0) {
			this.listenerByColumn.put(column_index, new JEasyTableCellFactoryDoubleClick(listener));
		} else {
			throw new Exception("Index out of bound");
		}
	}

	/**
	 * The horizontal bar is never shown either way; the flag only decides whether a vertical bar
	 * may appear.
	 */
	public void setScrollable(boolean isScrollable) {
		if (isScrollable) {
			this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		} else {
			this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
	}

	/**
	 * Registers a selectable factory for every column, overwriting any click or double-click
	 * factory set before; like other factories it affects only cells built afterward.
	 */
	public void setSelectable(int maximum_row_selection) throws Exception {
		if (maximum_row_selection < -1) {
			throw new Exception("Received negative value, should be positive");
		} else {
			// For a cap of 3 this stores 2; for -1 it stores -2, which only Multi would read.
			this.maxSelection = maximum_row_selection - 1;

			for (int i = 0; i < this.column + 1; i++) {
				this.listenerByColumn.put(i, new JEasyTableCellFactorySelectable(this));
			}

			if (maximum_row_selection == NONE_SELECTION) {
				this.selectType = SelectionType.None;
			} else if (maximum_row_selection == 1) {
				this.selectType = SelectionType.Single;
			} else if (maximum_row_selection == UNLIMITED_SELECTION) {
				this.selectType = SelectionType.Unlimited;
			} else {
				this.selectType = SelectionType.Multi;
			}
		}
	}

	/**
	 * Column 0's selected state stands for the whole row and is passed to the current
	 * SelectionType.
	 */
	private void changeLineSelection(int line) throws Exception {
		if (line > this.row || line < 0) {
			throw new Exception("Index out of bound");
		} else {
			boolean selectionState = this.getCellAt(0, line).isSelected();
			this.selectType.selectionBasedOnType(this, line, selectionState);
		}
	}

	/**
	 * Acts only on an unselected row, so it never toggles a selected row off.
	 */
	public void setLineSelected(int line) throws Exception {
		if (line > this.row || line < 0) {
			throw new Exception("Index out of bound");
		} else {
			if (this.getCellAt(0, line).isSelected() != true) {
				this.changeLineSelection(line);
			}
		}
	}

	/**
	 * The outcome follows the type: Single ends with only the last row selected, Multi stops
	 * adding at the cap, None changes nothing.
	 */
	public void selectAll() throws Exception {
		for (int i = 0; i < this.row + 1; i++) {
			this.setLineSelected(i);
		}
	}

	/**
	 * Clears the selection list and the selected flag of every cell, whatever the selection type.
	 */
	public void unselectAll() throws Exception {
		this.selected_index = new ArrayList<Integer>();
		for (int i = 0; i < this.row + 1; i++) {
			for (int j = 0; j < this.column + 1; j++) {
				JEasyTableCell cell = this.getCellAt(j, i);
				cell.setSelected(false);
			}
		}
	}

	/**
	 * The argument must be an Integer row index; any failure, a bad cast included, is printed
	 * rather than thrown.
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
	 * Builds a 6 by 3 grid of labels and runs most of the mutators on it before showing the frame.
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame();
		frame.setSize(300, 300);
		frame.setLayout(new GridBagLayout());

		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JComponent[][] comp = new JLabel[6][3];

		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 3; j++) {
				if (j == 2) {
					comp[i][j] = new JLabel("i" + i + " j" + j + "-------------------------");
				} else {
					comp[i][j] = new JLabel("i" + i + " j" + j);
				}
			}
		}

		JEasyScrollTable tab = new JEasyScrollTable(new String[] { "aaaaaaaaaaaaaaaaa", "b", "cc" });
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
		// Replaces the click and double-click factories registered just above, since setSelectable
		// covers every column.
		tab.setSelectable(UNLIMITED_SELECTION);
		tab.setContent(comp);
		// Leaves rows 0..4; removeRow(1) then drops the second row, leaving four rows.
		tab.removeLastRow();
		tab.removeRow(1);

		JComponent[] compAdd = new JLabel[3];
		for (int i = 0; i < compAdd.length; i++) {
			compAdd[i] = new JLabel("new " + i);
		}

		JComponent[] compAdd2 = new JLabel[3];
		for (int i = 0; i < compAdd.length; i++) {
			compAdd2[i] = new JLabel("new TIME " + i);
		}

		// Appends at index 4, giving five rows again.
		tab.addRow(compAdd);
		// Row 3 now holds the labels built as row 4 of comp.
		JComponent[] row3 = tab.getRowComponentAt(3);
		for (int i = 0; i < row3.length; i++) {
			((JLabel) row3[i]).setText("TEST" + i);
		}

		JLabel tex = ((JLabel) tab.getComponentAt(0, 0));
		tex.setText("test");

		JComboBox<String> j = new JComboBox<String>(new String[] { "choix con", "choix encore plus con", "choix le plus con"});

		tab.setComponentAt(DateField.fromCalendar(Calendar.getInstance()), 1, 3);
		// Row 4 is the row added by addRow; the next call replaces this combo box at the same
		// cell.
		tab.setComponentAt(j, 1, 4);
		tab.setComponentAt(JValidTextField.JValidTextFieldWithTextDisallowCertainCharacter("[PENIS]", "BANANA", 16),
				1, 4);

		JComponent[] row2 = new JComponent[3];
		for (int i = 0; i < row2.length; i++) {
			row2[i] = new JLabel("Tessst" + i);
		}

		tab.setComponentRowAt(row2, 2);

		JComponent[] row1 = new JComponent[3];
		for (int i = 0; i < row1.length; i++) {
			row1[i] = new JLabel("TessstT" + i);
		}

		tab.setComponentRowAt(row1, 1);

		// Selecting every row and then unselecting leaves no row selected.
		tab.selectAll();
		tab.unselectAll();

		frame.add(tab, contraint);
		frame.pack();
		frame.setVisible(true);
	}
}
