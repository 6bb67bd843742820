/*
 * A Swing panel that pairs a string combo box with a "+" button and, optionally, a "-" button, and
 * turns clicks on them into observer notifications. Pressing "+" shows the supplied popup in an
 * OK/Cancel dialog; on OK the popup's toString() is appended to the list and selected, and the add
 * message goes to observers. Pressing "-" sends the remove message and then deletes the selected
 * entry. The box also accepts text pushed to it through update().
 */
package view.tool.JEditableComboBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tool.observable.EasyObserver;

import view.Vue;
import view.vuePopup.JObservablePopup;
import view.vuePopup.PopupAjouterAdresse;

public class JEditableComboBox extends Vue	implements	ActionListener,
																							EasyObserver{

	private static  final long serialVersionUID=-4952166912821083026L;

	private JComboBox<String> combo;
	private JButton plus;
	private JButton minus;
	private Vue popup;
	private Object messageOnAdd;
	private Object messageOnRemove;
	private GridBagConstraints constraint=new GridBagConstraints();

	
	/**
	 * Private so that instances come only from hasPlus or hasPlusAndMinus. The one
	 * GridBagConstraints object is reused for every cell because GridBagLayout copies the
	 * constraints when each component is added.
	 */
	private	JEditableComboBox(	String[] items,
											Vue popUp_plus,
											Object messageOnAdd,
											Object messageOnRemove,
											boolean hasMinus){
		super(new GridBagLayout());

		this.popup=popUp_plus;
		this.messageOnAdd=messageOnAdd;
		this.messageOnRemove=messageOnRemove;
		this.combo = new JComboBox<String>(new DefaultComboBoxModel(items));

		plus =new JButton("+");
		plus.addActionListener(this);
		
		constraint.fill = GridBagConstraints.BOTH;
		// Weight 1.0 gives the combo all the extra horizontal space, while the buttons, at weight
		// 0.0, keep their preferred width.
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx=0;
		constraint.gridy=0;
		add(this.combo, constraint);
		
		constraint.fill = GridBagConstraints.BOTH;
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;
		constraint.gridx=1;
		constraint.gridy=0;
		add(plus, constraint);
		
		// Without the minus button the field stays null, which setEnabled checks for.
		if(hasMinus){
			this.minus =new JButton("-");
			minus.addActionListener(this);
			
			constraint.fill = GridBagConstraints.BOTH;
			constraint.weightx = 0.0;
			constraint.weighty = 0.0;
			constraint.gridx=2;
			constraint.gridy=0;
			add(minus, constraint);
		}
	}
	
	public	static JEditableComboBox hasPlus(String[] items,
																	Vue popUp_plus,
																	Object messageOnAdd){
		return new JEditableComboBox(items,
														popUp_plus,
														messageOnAdd,
														null,
														false);
	}
	
	public	static JEditableComboBox hasPlusAndMinus(	String[] items,
																							Vue popUp_plus,
																							Object messageOnAdd,
																							Object messageOnRemove){
		return new JEditableComboBox(items,
														popUp_plus,
														messageOnAdd,
														messageOnRemove,
														true);
	}

	public void addItem(final String data){combo.addItem(data);}

	public void removeAllItems(){this.combo.removeAllItems();}

	public	String getItemAt(final int index){return this.combo.getItemAt(index);}

	public int getItemCount(){return this.combo.getItemCount();}

	/**
	 * Needs a selection: with none, toString() is called on null and throws NullPointerException.
	 */
	public String getSelectedItem(){return this.combo.getSelectedItem().toString();}

	public void addItemListener(final ItemListener	listener){this.combo.addItemListener(listener);}

	@Override
	public void setEnabled(final boolean enabled){
		this.combo.setEnabled(enabled);
		this.plus.setEnabled(enabled);
		if(this.minus!=null){this.minus.setEnabled(enabled);}
	}
	
	@Override
	public void	actionPerformed(final ActionEvent e){
		int answer;
		// Any source other than the plus button is handled as the minus button, which is the only
		// other component this listens to.
		if(e.getSource().equals(this.plus)){
			answer=JOptionPane.showConfirmDialog(	null,
																				this.popup,
																				"Ajout",
																				JOptionPane.OK_CANCEL_OPTION,
																				JOptionPane.PLAIN_MESSAGE);
			if(answer==JOptionPane.OK_OPTION){
				DefaultComboBoxModel<String> model=(DefaultComboBoxModel)this.combo.getModel();
				// The popup's toString() supplies the new entry's text. Selecting the last index
				// selects that new entry before observers receive messageOnAdd.
				model.addElement(this.popup.toString());
				combo.setModel(model);
				combo.setSelectedIndex(model.getSize()-1);
				getObservable().notifyObservers(this.messageOnAdd);
			}
		}else{
			//L'utilisateur a cliqué sur "-"
			if(this.combo.getSelectedIndex()<0){return;}
			// Observers are notified before removal, so while they handle messageOnRemove the
			// entry is still in the model and still selected.
			getObservable().notifyObservers(this.messageOnRemove);
			DefaultComboBoxModel<String> model=(DefaultComboBoxModel)this.combo.getModel();
			model.removeElementAt(this.combo.getSelectedIndex());
			// After removal the first entry is selected, or nothing is if the list is now empty.
			if(model.getSize()>0){combo.setSelectedIndex(0);}
			combo.setModel(model);
		}
		
	}

	/**
	 * Appends the observed value as a new entry and selects it; text must be a String, or the cast
	 * throws ClassCastException.
	 */
	@Override
	public void update(final Object e,final Object text) {

			DefaultComboBoxModel<String> model=(DefaultComboBoxModel)this.combo.getModel();
			model.addElement((String)text);
			combo.setModel(model);
			combo.setSelectedIndex(model.getSize()-1);
	}
	
	public static void main(String[] args){
		javax.swing.JFrame frame=new javax.swing.JFrame();
		frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);

		JObservablePopup pane=new PopupAjouterAdresse();
		JEditableComboBoxControler controler=new JEditableComboBoxControler(pane);

		// The controller's two Runnables serve as the add and remove messages, so once it observes
		// the box it runs them on each click.
		JEditableComboBox box=JEditableComboBox.hasPlusAndMinus(new String[]{"1","2","3"}, pane,controler.plus,controler.moin);
		box.setMaximumSize(new Dimension(100, 100));
		box.getObservable().addObserver(controler);
		frame.add(box);

		frame.setVisible(true);
		frame.pack();
	}

}
