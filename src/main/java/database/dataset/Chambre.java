/*
 * Holds four ints, one boolean and one description string as a mutable, serializable value object,
 * and getNomTable returns the fixed string "chambre". The constructor takes the six values in the
 * order chambre_p_id, chambre_nombredelits, chambre_devantlhotel, chambre_nombreEtage,
 * chambre_description, chambre_numero, and each value has its own getter and setter. equals and
 * hashCode cover all six fields. Unlike an instanceof check, equals here requires the exact same
 * runtime class.
 */
package database.dataset;

import java.io.Serializable;

public class Chambre implements Serializable {
	/**
	 * Fixed so that serialized Chambre objects stay readable across recompiles; altering it breaks
	 * deserialization of existing streams.
	 */
	private static final long serialVersionUID = -1531593898794939479L;
	private int chambre_p_id;
	private int chambre_nombredelits;
	private boolean chambre_devantlhotel;
	private int chambre_nombreEtage;
	private String chambre_description;
	private int chambre_numero;
	
	/**
	 * Instance field rather than static, so every Chambre carries and serializes this same string;
	 * it takes part in neither equals nor hashCode.
	 */
	private final String NOM_TABLE="chambre";

	/**
	 * @param chambre_p_id
	 * @param chambre_nombredelits
	 * @param chambre_devantlhotel
	 * @param chambre_nombreEtage
	 * @param chambre_description
	 * @param chambre_numero
	 */
	public Chambre(int chambre_p_id, int chambre_nombredelits, boolean chambre_devantlhotel, int chambre_nombreEtage,
			String chambre_description, int chambre_numero) {
		// chambre_p_id and chambre_nombredelits are adjacent int parameters, so passing them in
		// swapped order still compiles and silently builds the wrong object.
		super();
		this.chambre_p_id = chambre_p_id;
		this.chambre_nombredelits = chambre_nombredelits;
		this.chambre_devantlhotel = chambre_devantlhotel;
		this.chambre_nombreEtage = chambre_nombreEtage;
		this.chambre_description = chambre_description;
		this.chambre_numero = chambre_numero;
	}

	/**
	 * @return the chambre_p_id
	 */
	public int getChambre_p_id() {
		return chambre_p_id;
	}

	/**
	 * @return the chambre_nombredelits
	 */
	public int getChambre_nombredelits() {
		return chambre_nombredelits;
	}

	/**
	 * @return the chambre_devantlhotel
	 */
	public boolean isChambre_devantlhotel() {
		return chambre_devantlhotel;
	}

	/**
	 * @return the chambre_nombreEtage
	 */
	public int getChambre_nombreEtage() {
		return chambre_nombreEtage;
	}

	/**
	 * @return the chambre_description
	 */
	public String getChambre_description() {
		return chambre_description;
	}

	/**
	 * @return the chambre_numero
	 */
	public int getChambre_numero() {
		return chambre_numero;
	}
	public String getNomTable(){
		return NOM_TABLE;
	}
	/**
	 * @param chambre_p_id the chambre_p_id to set
	 */
	public void setChambre_p_id(int chambre_p_id) {
		this.chambre_p_id = chambre_p_id;
	}

	/**
	 * @param chambre_nombredelits the chambre_nombredelits to set
	 */
	public void setChambre_nombredelits(int chambre_nombredelits) {
		this.chambre_nombredelits = chambre_nombredelits;
	}

	/**
	 * @param chambre_devantlhotel the chambre_devantlhotel to set
	 */
	public void setChambre_devantlhotel(boolean chambre_devantlhotel) {
		// The setters mutate fields used by hashCode, so a Chambre stored in a hash-based
		// collection must be removed before it is changed and re-added afterwards.
		this.chambre_devantlhotel = chambre_devantlhotel;
	}

	/**
	 * @param chambre_nombreEtage the chambre_nombreEtage to set
	 */
	public void setChambre_nombreEtage(int chambre_nombreEtage) {
		this.chambre_nombreEtage = chambre_nombreEtage;
	}

	/**
	 * @param chambre_description the chambre_description to set
	 */
	public void setChambre_description(String chambre_description) {
		this.chambre_description = chambre_description;
	}

	/**
	 * @param chambre_numero the chambre_numero to set
	 */
	public void setChambre_numero(int chambre_numero) {
		this.chambre_numero = chambre_numero;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((chambre_description == null) ? 0 : chambre_description.hashCode());
		// Booleans add 1231 for true and 1237 for false. Because each step multiplies by 31 first,
		// equal values in different fields do not cancel: from the same earlier total, the last
		// two steps add 1*31+2 = 33 for chambre_numero 1 and chambre_p_id 2, but 2*31+1 = 63 for 2
		// and 1.
		result = prime * result + (chambre_devantlhotel ? 1231 : 1237);
		result = prime * result + chambre_nombreEtage;
		result = prime * result + chambre_nombredelits;
		result = prime * result + chambre_numero;
		result = prime * result + chambre_p_id;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// With a getClass comparison, an instance of a subclass never equals a plain Chambre even
		// when all six values match, which keeps equals symmetric between the two.
		if (getClass() != obj.getClass())
			return false;
		Chambre other = (Chambre) obj;
		if (chambre_description == null) {
			if (other.chambre_description != null)
				return false;
		} else if (!chambre_description.equals(other.chambre_description))
			return false;
		if (chambre_devantlhotel != other.chambre_devantlhotel)
			return false;
		if (chambre_nombreEtage != other.chambre_nombreEtage)
			return false;
		if (chambre_nombredelits != other.chambre_nombredelits)
			return false;
		if (chambre_numero != other.chambre_numero)
			return false;
		if (chambre_p_id != other.chambre_p_id)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists all six fields in constructor order after the lowercase prefix "chambre [". A null
		// description prints as null.
		return "chambre [chambre_p_id=" + chambre_p_id + ", chambre_nombredelits=" + chambre_nombredelits
				+ ", chambre_devantlhotel=" + chambre_devantlhotel + ", chambre_nombreEtage=" + chambre_nombreEtage
				+ ", chambre_description=" + chambre_description + ", chambre_numero=" + chambre_numero + "]";
	}

}
