/*
 * Value object pairing a string and an int, with static factories and one shared instance. equals
 * and hashCode both use the two fields, so objects that compare equal also hash alike.
 */
package fennoVex.modele.objet;

import java.util.Objects;

/**
 * Un objet inutile.
 */
public class ObjectInutile{
	private String unMot;
	private int unChiffre;
	
	/*
	 * Constructeurs
	 */
	
	/**
	 * Initialise l'objet.
	 * @param unMot le mot de l'objet
	 * @param unChiffre le nombre de l'objet
	 */
	public ObjectInutile(String unMot, int unChiffre) {
		this.unMot = unMot;
		this.unChiffre = unChiffre;
	}
	
	/*
	 * "Constructeurs" statiques
	 */
	public static ObjectInutile sansChiffre(String unMot) {
		return new ObjectInutile(unMot, 0);
	}
	
	public static ObjectInutile sansMots(int unChiffre) {
		return new ObjectInutile("", unChiffre);
	}
	
	public static ObjectInutile George14() {
		return new ObjectInutile("George", 14);
	}
	
	/**
	 * Created once when the class is initialised, and instance() returns this same object on every
	 * call. Because it has setters, a change made through one caller is seen by all the others.
	 */
	private static ObjectInutile singleton = new ObjectInutile("singleton", 1);
	public static ObjectInutile instance() {
		return singleton;
	}
	
	/*
	 * Getters Setters
	 */
	public String getUnMot() {
		return unMot;
	}

	public int getUnChiffre() {
		return unChiffre;
	}
	
	public void setUnMot(String unMot) {
		this.unMot = unMot;
	}

	public void setUnChiffre(int unChiffre) {
		this.unChiffre = unChiffre;
	}

	/*
	 * Méthodes
	 */
	@Override
	public String toString() {
		return new StringBuilder()
			.append("un objet inutile avec un mot ( ")
			.append(this.unMot)
			.append(" ) et un chiffre ( ")
			.append(this.unChiffre)
			.append(" )")
			.toString();
	}
	
	@Override
	public boolean equals(Object arg) {
		if(arg instanceof ObjectInutile) {
			// Objects.equals treats two null words as equal. A subclass instance with the same
			// fields also compares equal.
			if((this.unChiffre == ((ObjectInutile)arg).unChiffre) && Objects.equals(this.unMot, ((ObjectInutile)arg).unMot)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override 
	public int hashCode() {
		int hash = 7;
		// Objects.hashCode gives 0 for null. Example: word null and number 3 give 7*13 + 0 = 91,
		// then 91*13 + 3 = 1186. Int overflow wraps silently.
		hash = hash*13 + Objects.hashCode(this.unMot);
		hash = hash*13 + this.unChiffre;
		return hash;
	}
}
