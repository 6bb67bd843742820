package view.tool.jEasyTable;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import view.tool.dateField.DateField;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactoryDoubleClick;
import view.tool.jEasyTable.factory.JEasyTableCellFactorySelectable;
import view.tool.jEasyTable.factory.JEasyTableFactory;

/**
 * Tableau simple avec la possibilité d'ajouter un listener sur toutes les cellules d'une colonne.
 * Le listener sera déclenché lors d'un clic ou d'un double clic.
 */
public class JEasyTable extends JPanel implements Observer{
	
	private static final long serialVersionUID = 5251722666988021877L;
	
	/*
	 * Variable pour simplifier l'utilisation des bordures
	 */
	private final Border grayBorder = BorderFactory.createLineBorder(Color.gray);
	private final Border lightgrayBorder = BorderFactory.createLineBorder(Color.lightGray);
	
	/**
	 * Un  GridBagConstraints
	 */
	private GridBagConstraints c = new GridBagConstraints();
	
	
	/**
	 * Nom des colonnes
	 */
	private String[] column_names;
	
	/**
	 * Facterie associé au colonnes s'il y a lieu
	 */
	private Map<Integer, JEasyTableFactory> listenerByColumn = new HashMap<>();

	/**
	 * Index de la dernière colonne
	 */
	private int column;
	/**
	 * Index de la dernière ligne (a partir de 0)
	 */
	private int row; 
	
	/**
	 * Dernier index sélectionné
	 */
	private int selected_index;
	
	
	/**
	 * Children are kept in grid order: header labels at 0..column, then the cell for row r and
	 * column k at (r+1)*(column+1)+k. With 3 columns, row 1 column 2 is child 8. The constructor
	 * adds the header; setContent rebuilds it.
	 */
	public JEasyTable(String[] column_names) throws Exception
	{
		if(column_names.length==0)
			throw new Exception("column_names size should be atleast 1");
		
		this.setLayout(new GridBagLayout());
		this.setBorder(lightgrayBorder);
		
		this.column_names=column_names;
		this.column=column_names.length-1;//La colonne commence a 0
		this.addHeader();
		this.row=-1;//La ligne commence a 0, -1 : aucune ligne
		
		// -1 means no row is selected. getSelectedRow then returns an array of nulls.
		this.selected_index=-1;
	}
	
	
	/**
	 * Ajouter le header
	 */
	private void addHeader()
	{
		for(int i=0;i<column_names.length;i++)
		{
			
			// c is reused for every cell. GridBagLayout keeps its own copy of the constraints on
			// add, so changing c for the next cell does not move cells already added.
			this.c.fill = GridBagConstraints.BOTH;
			c.weighty = 1;
			c.weightx = 1;
			c.gridx = i;//x
			c.gridy = 0;//y
			
			JLabel cell = new JLabel(column_names[i]);
			cell.setFont(new Font(cell.getFont().getName(),cell.getFont().getStyle(),cell.getFont().getSize()+4));
			cell.setBackground(Color.lightGray);
			cell.setOpaque(true);
			cell.setBorder(grayBorder);
			this.add(cell,c);
		}
		row++;
		
	}
	
	
	/**
	 * Retire la dernière ligne.
	 * @throws Exception 
	 */
	public void removeLastRow() throws Exception
	{
		// Throws when no row remains.
		if(row<0)
			throw new Exception("Row amount < 1");
		// Cells are removed from the highest index down, so the indices still to remove do not
		// shift.
		for(int i=0;i<=column;i++)
		{
			// With 3 columns (column 2) and row 4, i=0 gives 3*5+2=17, the last child. Then 16 and
			// 15 follow.
			int temp = (((column+1)*(this.row+1))-(i))+column;
			this.remove(temp);
		}
		this.row--;
		if(selected_index>row)
			selected_index=-1;
		updateVisual();
	}
	
	
	/**
	 * Retire la ligne qui a comme index <i>index</i>.
	 * @param index
	 * @throws Exception 
	 */
	
	public void removeRow(int index) throws Exception
	{
		if(row<0)
			throw new Exception("Row amount < 1");
		// index equal to row, the last row, is allowed.
		if(index>row || index<0)
			throw new Exception("Index out of bound");
		
		// The table is rebuilt through setContent rather than edited in place. That way the rows
		// after the removed one get their new index when selectable cells are built.
		JComponent[][] temp = new JComponent[row][column+1];
		int currentColumn=0;
		int currentRow=0;
		boolean justSkipped=false;
		boolean hasSkipped=false;
		// Starts past the header labels. Only children from column+1 on are JEasyTableCell, so the
		// cast below holds.
		for(int i=column+1;i<(column+1)*(this.row+1)+column+1;i++)//+ Column pour éliminer la ligne de titre
		{
			if(currentColumn==column+1)
			{
				currentRow++;
				currentColumn=0;
				// The skipped row's slot is reused. With rows 0..3 and index 1: row 0 goes to
				// temp[0], row 2 to temp[1], row 3 to temp[2].
				if(justSkipped)
				{
					currentRow--;
					hasSkipped=true;
					justSkipped=false;
				}
			}
			// After the decrement currentRow equals index again. hasSkipped keeps the following
			// row from being skipped too.
			if(!hasSkipped&&currentRow==index)
			{
				justSkipped=true;
			}
			else
			{
				temp[currentRow][currentColumn]=((JEasyTableCell) this.getComponent(i)).getContent();
			}
			
			currentColumn++;
		}
		this.setContent(temp);
	}
	
	/**
	 * Ajoute une ligne. Cette ligne prend directement les listeners des colonnes s'il y en a. Doit prendre en paramètre une liste de component de même grandeur que le nombre de colonnes.
	 * @param content
	 * @throws Exception 
	 */

	public void addRow(JComponent[] content) throws Exception 
	{
		// content must have exactly one component per column.
		if(content.length-1!=column)
			throw new Exception("JComponent[].length should be equal to the number of columns");
		
		// row is incremented first, so it already holds the new last index when gridy is computed.
		this.row++;
		for(int i=0;i<content.length;i++)
		{
			this.c.fill = GridBagConstraints.BOTH;
			c.weighty = 1;
			c.weightx = 1;
			c.gridx = i;//x
			c.gridy = row+1;//y
			
			JEasyTableCell tempPane;
			if( listenerByColumn.containsKey(i))
			{
				// Only the selectable factory receives the row index, which its cells report back
				// through update.
				if( listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable )
				{
					tempPane = listenerByColumn.get(i).build(content[i],this.row);
				}
				else
				{
					tempPane = listenerByColumn.get(i).build(content[i]);
				}
			}
			else
			{
				tempPane = new JEasyTableCell(content[i]);
			}
			// Appended at the end of the children, which matches the index formula because the new
			// row is the last one.
			this.add(tempPane,this.c);
		}
		
		this.updateVisual();
	}
	
	

	/**
	 * Ajoute une ligne à une position. Cette ligne prend directement les listeners des colonnes s'il y en a. Doit prendre en paramètre une liste de component de même grandeur que le nombre de colonnes.
	 * @param content
	 * @param index
	 * @throws Exception 
	 */
	public void addRowAt(JComponent[] content,int index) throws Exception
	{
		// index row+1 is rejected. Use addRow to add at the end.
		if(row<0 || index>row || index<0)//-- Check les limites --
			throw new Exception("Index out of bound exception");
		if(content.length-1!=column)
			throw new Exception("JComponent[].length should be equal to the number of columns");
		
		//--- Création d'un tableau 2D de composant ---
		
		//-- Création du tableau--
		JComponent[][] temp = new JComponent[row+2][column+1];//On ajoute une ligne au tableau temporaire
		
		//-- Déclaration des variables --
		int currentColumn=0;
		int currentRow=0;
		boolean isAdded = false;
		
		//-- Ajout des composants --
		for(int i=column+1;i<(column+1)*(this.row+1)+column+1;i++)//+ Column pour éliminer la ligne de titre
		{
			if(currentColumn==column+1)
			{
				currentRow++;
				currentColumn=0;
			}
			// With rows 0..3 and index 2: rows 0 and 1 go to temp[0] and temp[1], content goes to
			// temp[2], and the old rows 2 and 3 go to temp[3] and temp[4].
			if(currentRow==index && !isAdded)
			{
				isAdded=true;
				for(int k=0;k<(column+1);k++)
				{
					temp[currentRow][k]=content[k];
				}
				currentRow++;
			}
			temp[currentRow][currentColumn]=((JEasyTableCell) this.getComponent(i)).getContent();
			currentColumn++;
		}
		this.setContent(temp);
	}

	
	/**
	 * Vide le contenu du tableau (le header est conservé).
	 */
	public void clear()
	{
		// An empty outer array: the header is rebuilt, no cell is added, and row becomes -1.
		setContent( new JComponent[0][] );
	}
	
	/**
	 * Ask to rebuild
	 */
	private void updateVisual()
	{
		this.revalidate();
		this.repaint();
	}
	
	/**
	 * Retourne le component à la colonne column_index et la ligne row_index, ou null hors des limites.
	 * @param column_index
	 * @param row_index
	 * @return
	 */
	@Override
	public JComponent getComponentAt(int column_index,int row_index)
	{
		// This overrides Container.getComponentAt(int, int), whose arguments are pixel coordinates
		// in Swing. Here they are read as column and row indices.
		if(column_index<0 || column_index >column ||row_index<0 || row_index >row)
		{
			return null;
		}
		int index = ((row_index+1)*(column+1)+column_index);//+1 pour la ligne du titre, *(column+1) par ligne et + l'index de colonne
		return ((JEasyTableCell)this.getComponent(index)).getContent();
	}
	
	
	/**
	 * Retourne le JEasyTableCell à la colonne column_index et la ligne row_index du table.
	 * Pratique avec un lancer a l'utilisation.
	 * @param column_index
	 * @param row_index
	 * @return
	 * @throws Exception 
	 */
	private JEasyTableCell getCellAt(int column_index,int row_index) throws Exception
	{
		if(column_index<0 || column_index >column ||row_index<0 || row_index >row)
		{
			throw new Exception("Index out of bound");
		}
		int index = ((row_index+1)*(column+1)+column_index);//+1 pour la ligne du titre, *(column+1) par ligne et + l'index de colonne
		return (JEasyTableCell) this.getComponent(index);
	}
	
	/**
	 * Retourne la liste des composantes à la ligne row_index.<p>
	 * Attention, NE retourne PAS une copie!
	 * @param row_index
	 * @return
	 * @throws Exception 
	 */
	public JComponent[] getRowComponentAt(int row_index) throws Exception
	{
		if(row_index<0 || row_index >row)
		{
			throw new Exception("Index out of bound");
		}
		int index = ((row_index+1)*(column+1));
		JComponent[] componentRow = new JComponent[column+1];
		for(int i=0;i<(column+1);i++)
		{
			// The array is new, but its components are the ones on screen. Changing them changes
			// the table.
			componentRow[i]=( (JEasyTableCell)this.getComponent(index+i) ).getContent();
		}
		return componentRow;
	}
	
	/**
	 * Retourne l'index de la dernière ligne sélectionné par un .setSelectableAll(...);
	 * @return
	 */
	public int getSelectedRowIndex()
	{
		return selected_index;
	}
	
	
	/**
	 * Retourne les composants de la dernière ligne sélectionnée.
	 * @return
	 */
	public JComponent[] getSelectedRow()
	{
		// With selected_index at -1, every entry is null.
		JComponent[] rowComponent = new JComponent[column+1];
		for(int i=0;i<column+1;i++)
		{
			rowComponent[i]=getComponentAt(i,selected_index);
		}
		return rowComponent;
	}
	
	
	/**
	 * Set le component pour la cellule à la colonne column_index et la ligne row_index.
	 * @param content
	 * @param column_index
	 * @param row_index
	 * @throws Exception 
	 */
	public void setComponentAt(JComponent content,int column_index,int row_index) throws Exception
	{
		if(column_index>column || row_index>row || column_index<0 || row_index<0)
			throw new Exception("Index out of bound");
		int index = ((row_index+1)*(column+1)+column_index);//+1 enlève l'offset du label
		this.c.fill = GridBagConstraints.BOTH;
		c.weighty = 1;
		c.weightx = 1;
		c.gridx = column_index;//x
		c.gridy = (row_index+1);//y
		
		// The cell is removed and a new one is added at the same index, so child order stays
		// aligned with the index formula.
		this.remove(index);
		
		JEasyTableCell tempPane;
		if( listenerByColumn.containsKey(column_index))
		{
			if( listenerByColumn.get(column_index) instanceof JEasyTableCellFactorySelectable )
			{
				tempPane = listenerByColumn.get(column_index).build(content,row_index);
			}
			else
			{
				tempPane = listenerByColumn.get(column_index).build(content);
			}
		}
		else
		{
			tempPane = new JEasyTableCell(content);
		}
		
		this.add(tempPane,this.c,index);
		this.updateVisual();
	}
	
	
	/**
	 * Imprime l'entièreté du tableau.
	 * Reset et re-imprime les composantes ajoutés.
	 * @param content
	 */
	public void setContent(JComponent[][] content) 
	{
		// Clears the header too, so addHeader must run before any cell is added.
		this.removeAll();
		this.addHeader();
		for(int j=0;j<content.length;j++)
		{
			// Every row uses the width of content[0], which is not checked against the number of
			// columns.
			for(int i=0;i<content[0].length;i++)
			{
				this.c.fill = GridBagConstraints.BOTH;
				c.weighty = 1;
				c.weightx = 1;
				c.gridx = i;//x
				c.gridy = j+1;//y, 1 for header
				
				JEasyTableCell tempPane;
				if( listenerByColumn.containsKey(i))
				{
					if( listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable )
					{
						// j becomes the row index carried by selectable cells, so rows are
						// renumbered on every rebuild.
						tempPane = listenerByColumn.get(i).build(content[j][i],j);
					}
					else
					{
						tempPane = listenerByColumn.get(i).build(content[j][i]);
					}
				}
				else
				{
					tempPane = new JEasyTableCell(content[j][i]);
				}
				this.add(tempPane,this.c);
			}
		}
		
		// An empty outer array gives row -1.
		this.row=content.length-1;
		this.selected_index=-1;
		this.updateVisual();
	}

	/**
	 * Set les composant de la ligne<br>
	 * demande un tableau de composant de même grandeur à ceux du tableau actuel.
	 * @param content
	 * @param row_index
	 * @throws Exception 
	 */
	public void setComponentRowAt(JComponent[] content, int row_index) throws Exception 
	{
		if(content.length-1!=column)
			throw new Exception("JComponent[].length should be equal to the number of columns");
		if(row_index>row || row_index<0)
			throw new Exception("Index out of bound");
		
		
		int index = ((row_index+1)*(column+1));//+1 pour la ligne du titre
		
		for(int i=0;i<(this.column+1);i++)
		{
			this.c.fill = GridBagConstraints.BOTH;
			c.weighty = 1;
			c.weightx = 1;
			c.gridx = i;//x
			c.gridy = (row_index+1);//y
			
			this.remove(index+i);
			JEasyTableCell tempPane;
			if( listenerByColumn.containsKey(i))
			{
				if( listenerByColumn.get(i) instanceof JEasyTableCellFactorySelectable )
				{
					tempPane = listenerByColumn.get(i).build(content[i],row_index);
				}
				else
				{
					tempPane = listenerByColumn.get(i).build(content[i]);
				}
			}
			else
			{
				tempPane = new JEasyTableCell(content[i]);
			}
			this.add(tempPane,this.c,index+i);
		}
		this.updateVisual();
	}
	
	
	
	/**
	 * Ajoute un listener sur une colonne ciblé.<br>
	 * Détection d'un click simple.
	 * @param column_index
	 * @param listener
	 * @throws Exception 
	 */
	public void setClickListenerAt(int column_index, Observer listener) throws Exception
	{	
		// Accepted only while row is 0 or below and when the table has more than one column.
		if( column_index > column || column == 0 || row>0)
			throw new Exception("Index out of bound");
		//S'applique seulement aux cellules construites par la suite
		listenerByColumn.put(column_index,new JEasyTableCellFactoryClick(listener));
	}
	
	
	/**
	 * Ajoute un listener sur une colonne ciblé.<br>
	 * Détecte le double clic.
	 * @param column_index
	 * @param listener
	 * @throws Exception 
	 */
	public void setDoubleClickListenerAt(int column_index, Observer listener) throws Exception
	{
		// A single-column table is rejected.
		if( column_index > column || column == 0 || column_index < 0 )
			throw new Exception("Index out of bound");
		//S'applique seulement aux cellules construites par la suite
		listenerByColumn.put(column_index,new JEasyTableCellFactoryDoubleClick(listener));
	}
	
	public void setSelectableAll() throws Exception 
	{
		for(int i=0;i<column+1;i++)
		{
			// The map holds one factory per column, so this replaces any click or double-click
			// factory already set.
			listenerByColumn.put(i,new JEasyTableCellFactorySelectable(this));
		}
	}
	
	public void setSelectableAt(int column_index) throws Exception 
	{
		if( column_index< 0 || column_index > column )
			throw new Exception("Index out of bound");
		listenerByColumn.put(column_index,new JEasyTableCellFactorySelectable(this));
	}
	
	public void setSelectedLine(int line) throws Exception
	{
		if(line > row || line <0)
			throw new Exception("Index out of bound");
		// unselect also resets selected_index to -1.
		unselect();
		for(int j=0;j<column+1;j++)
		{
				JEasyTableCell cell = getCellAt(j,line);
				cell.setSelected(true);
		}
		selected_index=line;
	}

	public void unselect() throws Exception
	{
		// Disable all
		selected_index=-1;
		// Visits rows 0..row. It throws if any of those cells is missing.
		for(int i=0;i<row+1;i++)
		{
			for(int j=0;j<column+1;j++)
			{
				JEasyTableCell cell = getCellAt(j,i);
				cell.setSelected(false);
			}
		}
	}
	
	@Override
	public void update(Observable o, Object arg) 
	{
		try {
			// arg must be an Integer row index. Any cast or bounds failure is only printed.
			setSelectedLine((Integer)arg);
			
			// Set after setSelectedLine, because its call to unselect resets selected_index to -1.
			selected_index=(Integer)arg;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	
	/* --------------------<<< TEST >>>--------------------*/
	
	public static void main(String [] args) throws Exception
	{

		JFrame frame = new JFrame();
		frame.setSize(300, 300);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JComponent[][] comp = new JLabel[6][3];
		for(int i=0;i<6;i++)
			for(int j=0;j<3;j++)
			{
				if(j==2)
					comp[i][j] = new JLabel("i"+i+" j"+j+"-------------------------");
				else
					comp[i][j] = new JLabel("i"+i+" j"+j);
			}
		
		
		JEasyTable tab = new JEasyTable(new String[]{"aaaaaa", "b", "c"});
		
		
		tab.setClickListenerAt(0, new Observer(){

			@Override
			public void update(Observable o, Object arg) {
				System.out.println(((JLabel)arg).getText());
				
			}
			
		});
		
		tab.setDoubleClickListenerAt(2, new Observer(){

			@Override
			public void update(Observable o, Object arg) {
				System.out.println(((JLabel)arg).getText()+"B");
				
			}
			
		});
		
		tab.setSelectableAt(1);
		
		// Factories are set before setContent, so the cells built here get the listeners.
		tab.setContent(comp);
		
		tab.removeRow(1);
		tab.removeLastRow();
		
		
		JComponent[] compAdd = new JLabel[3];
		for(int i=0;i<compAdd.length;i++)
		{
			compAdd[i] = new JLabel("new " +i);
		}
		
		JComponent[] compAdd2 = new JLabel[3];
		for(int i=0;i<compAdd.length;i++)
		{
			compAdd2[i] = new JLabel("new TIME "+i);
		}
		
		// Six rows, minus removeRow and removeLastRow, leaves row 3. Index 3 is therefore still
		// within bounds.
		tab.addRowAt(compAdd2,3);
		
		tab.addRow(compAdd);
		
		
		JComponent[] row3 = tab.getRowComponentAt(3);
		for(int i=0;i<row3.length;i++)
		{
			((JLabel) row3[i]).setText("TEST"+i);
		}
		
		
		
		JLabel tex = (JLabel)tab.getComponentAt(0, 0);
		tex.setText("test");

		//Test combo
		
		JComboBox<String> j = new JComboBox<>(new String[]{"choix con", "choix encore plus con", "choix le plus con"});
		
		tab.setComponentAt(DateField.fromCalendar(Calendar.getInstance()), 1, 3);
		tab.setComponentAt(j, 1, 4);
		
		tab.setComponentAt(JValidTextField.JValidTextFieldWithTextDisallowCertainCharacter("PENIS]", "BANANA", ' ' ),1, 4);
		
		JComponent[] row2 = new JComponent[3];
		for(int i=0;i<row2.length;i++)
		{
			row2[i]=new JLabel("Tessst" + i);
		}
		tab.setComponentRowAt(row2, 2);
		
		JComponent[] row1 = new JComponent[3];
		for(int i=0;i<row1.length;i++)
		{
			row1[i]=new JLabel("TessstT" + i);
		}
		tab.setComponentRowAt(row1, 1);
		
		JPanel pan = new JPanel();
		pan.add(tab);
		
		tab.setSelectedLine(2);
		frame.add(pan);
		
		frame.setVisible(true);
	}

}
