/*
 * Pairs an int id with a description string in a mutable, serializable value object, and
 * getNomTable returns the fixed string "categorie_article". equals and hashCode use just those two
 * fields, so two instances built from the same id and description are interchangeable in
 * hash-based collections.
 */
package database.dataset;

import java.io.Serializable;

public class Categorie_article implements Serializable{

	/**
	 * Must stay unchanged for previously serialized instances to deserialize.
	 */
	private static final long serialVersionUID = -7581813114187480763L;
	private int categorie_article_p_id;
	private String categorie_article_description;
	private final String NOM_TABLE = "categorie_article";
	/**
	 * @param categorie_article_p_id
	 * @param categorie_article_description
	 */
	public Categorie_article(int categorie_article_p_id, String categorie_article_description) {
		super();
		this.categorie_article_p_id = categorie_article_p_id;
		this.categorie_article_description = categorie_article_description;
	}
	
	/**
	 * @return the categorie_article_p_id
	 */
	public int getcategorie_article_p_id() {
		return categorie_article_p_id;
	}
	/**
	 * @return the categorie_article_description
	 */
	public String getCategorie_article_description() {
		return categorie_article_description;
	}

	public String getNomTable(){
		return NOM_TABLE;
	}

	/**
	 * @param categorie_article_p_id the categorie_article_p_id to set
	 */
	public void setcategorie_article_p_id(int categorie_article_p_id) {
		// Changing the id or description of an instance held in a HashSet, or used as a HashMap
		// key, changes its hash and leaves it unreachable there.
		this.categorie_article_p_id = categorie_article_p_id;
	}

	/**
	 * @param categorie_article_description the categorie_article_description to set
	 */
	public void setCategorie_article_description(String categorie_article_description) {
		this.categorie_article_description = categorie_article_description;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Example output: "categorie_article [categorie_article_p_id=5,
		// categorie_article_description=null]", where a null description prints as the word null.
		return "categorie_article [categorie_article_p_id=" + categorie_article_p_id
				+ ", categorie_article_description=" + categorie_article_description + "]";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Worked example: with id 5 and a null description, the description step gives 31*1 + 0 =
		// 31, and the id step then gives 31*31 + 5 = 966.
		result = prime * result
				+ ((categorie_article_description == null) ? 0 : categorie_article_description.hashCode());
		result = prime * result + categorie_article_p_id;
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
		// instanceof lets an instance of a subclass of Categorie_article equal a plain one with
		// the same two values.
		if (!(obj instanceof Categorie_article))
			return false;
		Categorie_article other = (Categorie_article) obj;
		if (categorie_article_description == null) {
			if (other.categorie_article_description != null)
				return false;
		} else if (!categorie_article_description.equals(other.categorie_article_description))
			return false;
		if (categorie_article_p_id != other.categorie_article_p_id)
			return false;
		return true;
	}
}
