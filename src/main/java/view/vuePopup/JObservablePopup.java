package view.vuePopup;

import view.Vue;

public class JObservablePopup extends Vue {

	private static final long serialVersionUID = -9207784616808361179L;

	/**
	 * Retourne les données du popup.
	 *
	 * @return les données du popup
	 * @throws Exception
	 *             si la méthode n'est pas surchargé
	 */
	public String[] getData() throws Exception {
		// Subclasses must override getData. This base version always throws.
		throw new Exception("Methode should be Override");
	}
}
