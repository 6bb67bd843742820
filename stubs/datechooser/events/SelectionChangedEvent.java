/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.events;

import java.util.EventObject;

/**
 * A change of selection; its source is the DateChooserPanel.
 */
public class SelectionChangedEvent extends EventObject {

	private static final long serialVersionUID = 6309514235815339442L;

	public SelectionChangedEvent(Object source) {
		super(source);
	}
}
