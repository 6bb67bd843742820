/*
 * Holds an int id and four strings as a mutable, serializable value object, and getNomTable
 * returns the fixed string "constante". Each value has a getter and a setter; the message getter
 * and setter and the id accessors begin with a lowercase "constante". equals and hashCode compare
 * all five fields null-safely, so two instances with the same values are interchangeable in
 * hash-based collections.
 */
package database.dataset;

import java.io.Serializable;

public class Constante implements Serializable {

	/**
	 * Kept constant so that previously serialized Constante objects remain readable; changing it
	 * breaks their deserialization.
	 */
	private static final long serialVersionUID = 7955607221633433851L;
	private int constante_p_id;
	private String constante_noTps;
	private String constante_noTvq;
	private String constante_neq;
	private String constante_messagefacture;
	/**
	 * Not static, so each instance holds and serializes the same string; it is excluded from
	 * equals and hashCode.
	 */
	private final String NOM_TABLE = "constante";
	/**
	 * @param constante_p_id
	 * @param constante_noTps
	 * @param constante_noTvq
	 * @param constante_neq
	 * @param constante_messagefacture
	 */
	public Constante(int constante_p_id, String constante_noTps, String constante_noTvq, String constante_neq,
			String constante_messagefacture) {
		// The four String parameters are positional and of one type, so passing any two of them in
		// swapped order compiles and stores the values in the wrong fields.
		super();
		this.constante_p_id = constante_p_id;
		this.constante_noTps = constante_noTps;
		this.constante_noTvq = constante_noTvq;
		this.constante_neq = constante_neq;
		this.constante_messagefacture = constante_messagefacture;
	}
	/**
	 * @return the constante_p_id
	 */
	public int getconstante_p_id() {
		return constante_p_id;
	}
	/**
	 * @return the constante_noTps
	 */
	public String getConstante_noTps() {
		return constante_noTps;
	}
	/**
	 * @return the constante_noTvq
	 */
	public String getConstante_noTvq() {
		return constante_noTvq;
	}
	/**
	 * @return the constante_neq
	 */
	public String getConstante_neq() {
		return constante_neq;
	}
	/**
	 * @return the constante_messagefacture
	 */
	public String getconstante_messagefacture() {
		return constante_messagefacture;
	}
	public String getNomTable(){
		return NOM_TABLE;
	}
	/**
	 * @param constante_p_id the constante_p_id to set
	 */
	public void setconstante_p_id(int constante_p_id) {
		this.constante_p_id = constante_p_id;
	}
	/**
	 * @param constante_noTps the constante_noTps to set
	 */
	public void setConstante_noTps(String constante_noTps) {
		this.constante_noTps = constante_noTps;
	}
	/**
	 * @param constante_noTvq the constante_noTvq to set
	 */
	public void setConstante_noTvq(String constante_noTvq) {
		this.constante_noTvq = constante_noTvq;
	}
	/**
	 * @param constante_neq the constante_neq to set
	 */
	public void setConstante_neq(String constante_neq) {
		this.constante_neq = constante_neq;
	}
	/**
	 * @param constante_messagefacture the constante_messagefacture to set
	 */
	public void setconstante_messagefacture(String constante_messagefacture) {
		// Each setter alters a field that hashCode reads; change an instance only while it is
		// outside any HashSet or HashMap key set.
		this.constante_messagefacture = constante_messagefacture;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the four strings in constructor order after the id, with null values shown as the
		// word null.
		return "constante [constante_p_id=" + constante_p_id + ", constante_noTps=" + constante_noTps
				+ ", constante_noTvq=" + constante_noTvq + ", constante_neq=" + constante_neq
				+ ", constante_messagefacture=" + constante_messagefacture + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With all four strings null and id 0, the result is 31^5 = 28629151, and id 1 gives
		// 28629152, because the id is added last without a further multiply.
		result = prime * result + ((constante_messagefacture == null) ? 0 : constante_messagefacture.hashCode());
		result = prime * result + ((constante_neq == null) ? 0 : constante_neq.hashCode());
		result = prime * result + ((constante_noTps == null) ? 0 : constante_noTps.hashCode());
		result = prime * result + ((constante_noTvq == null) ? 0 : constante_noTvq.hashCode());
		result = prime * result + constante_p_id;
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
		// instanceof means an instance of a subclass of Constante can equal a plain Constante with
		// the same values.
		if (!(obj instanceof Constante))
			return false;
		Constante other = (Constante) obj;
		// An empty string and null are different here: equals separates them, yet both add 0 to
		// the hash, since "".hashCode() is 0.
		if (constante_messagefacture == null) {
			if (other.constante_messagefacture != null)
				return false;
		} else if (!constante_messagefacture.equals(other.constante_messagefacture))
			return false;
		if (constante_neq == null) {
			if (other.constante_neq != null)
				return false;
		} else if (!constante_neq.equals(other.constante_neq))
			return false;
		if (constante_noTps == null) {
			if (other.constante_noTps != null)
				return false;
		} else if (!constante_noTps.equals(other.constante_noTps))
			return false;
		if (constante_noTvq == null) {
			if (other.constante_noTvq != null)
				return false;
		} else if (!constante_noTvq.equals(other.constante_noTvq))
			return false;
		if (constante_p_id != other.constante_p_id)
			return false;
		return true;
	}

}
