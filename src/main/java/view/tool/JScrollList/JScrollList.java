/*
 * A generic list wrapped in its own scroll pane, exposing only model replacement, visible row
 * count, selection reading and selection listeners. Both constructors build the list before
 * placing it in the viewport, and the second then installs the given model.
 */
package view.tool.JScrollList;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("javadoc")
public class JScrollList<E> extends JScrollPane {

	private static final long serialVersionUID = 1724539395394817960L;
	private	JList<E>	list;
	
	
	public JScrollList(){
		initVariables();
		initComponents();
	}
	
	public JScrollList(DefaultListModel<E> model){
		initVariables();
		initComponents();
		this.setModel(model);
	}
	
	private void initVariables(){
		this.list=new JList<>();
	}
	
	private void initComponents(){
		this.setViewportView(this.list);
	}
	
	public void setModel(final DefaultListModel<E> model){
		this.list.setModel(model);
	}
	
	public void setVisibleRowCount(final int count){
		this.list.setVisibleRowCount(count);
	}
	
	public List<E> getSelectedValuesList(){
		return	this.list.getSelectedValuesList();
	}
	
	public void addListSelectionListener(final ListSelectionListener listSelectionListener){
		this.list.addListSelectionListener(listSelectionListener);
	}
	
	/**
	 * Only the inner list is enabled or disabled, and it turns non-opaque when disabled; the
	 * scroll pane's own enabled state is left unchanged.
	 */
	@Override
	public void setEnabled(final boolean enabled){
		this.list.setEnabled(enabled);
		this.list.setOpaque(enabled);
	}
	
}
