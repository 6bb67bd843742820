/*
 * Lays out a form as a content panel filling the top and a right-aligned button row below. Buttons
 * are registered with a message through Vue, so a click notifies observers with that message; the
 * data-changed message is only stored for subclasses.
 */
package view;

import controler.Message;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Formulaire extends Vue {

	private static final long serialVersionUID = 7277572384435431761L;

	private JPanel panelContenue;
	private JPanel panelButtons;
	protected Message messageDataChanged;

	public Formulaire(Message messageDataChanged) {
		super(new GridBagLayout());

		this.messageDataChanged = messageDataChanged;

		initFormulaire();
	}

	private void initFormulaire() {
		panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panelContenue = new JPanel(new GridBagLayout());
		GridBagConstraints constraint = new GridBagConstraints();

		constraint.fill = GridBagConstraints.BOTH;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 10, 5);
		// super.add is needed because this class's own add(Component, GridBagConstraints) sends
		// components into the content panel.
		super.add(panelContenue, constraint);

		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.SOUTH;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 10, 5);
		super.add(panelButtons, constraint);
	}


	/**
	 * '%' marks the mnemonic: "%Enregistrer" gives label "Enregistrer" and mnemonic 'E'; with no
	 * '%' the first letter is used, and an empty name or a trailing '%' throws
	 * StringIndexOutOfBoundsException.
	 */
	public void addButton(String nom, Message message) {
		JButton button = new JButton(nom.replaceAll("%", ""));
		this.connecterUneAction(button, message);
		
		button.addActionListener(this);
		button.setMnemonic(nom.charAt(nom.indexOf('%') + 1));
		panelButtons.add(button);
	}

	/**
	 * An overload, not an override: only calls whose constraint is statically GridBagConstraints
	 * land here.
	 */
	public void add(Component comp, GridBagConstraints constraint) {
		panelContenue.add(comp, constraint);
	}


	/**
	 * Toggles only the buttons; the content panel keeps its state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		for (int i = 0; i < panelButtons.getComponentCount(); i++) {
			panelButtons.getComponent(i).setEnabled(enabled);
		}
	}
}
