/*
 * Stand-in for the datechooser date-picker library, which no package registry serves: only the
 * members that view.vueSelectorDateChambre.SelecteurDateChambre calls.
 */
package datechooser.model.multiple;

/**
 * How days are selected: SELECT_PERIOD selects one period of consecutive days at a time.
 */
public enum MultyModelBehavior {
	SELECT_PERIOD
}
