/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.events;

/**
 * Told after every change of the selection of a DateChooserPanel.
 */
public interface SelectionChangedListener {
	public void onSelectionChange(SelectionChangedEvent event);
}
