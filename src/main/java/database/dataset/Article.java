/*
 * Carries six values (an int id, a code string, a description string, two booleans and a second
 * int) as a mutable, serializable value object. The constructor sets all six, and each value has
 * its own getter and setter. getNomTable returns the fixed string "article". equals and hashCode
 * both use exactly these six fields, so two separately built instances with the same values
 * compare equal and hash alike; NOM_TABLE takes part in neither.
 */
package database.dataset;

import java.io.Serializable;

public class Article implements Serializable {
	/**
	 * Kept fixed so that previously serialized Article streams still deserialize after
	 * recompiling; changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1694583059252663273L;
	private int article_p_id;
	private String article_code;
	private String article_description;
	private boolean article_taxable;
	private int categorie_fk_id;
	private boolean article_actif;
	/**
	 * Not static, so every instance holds and serializes its own reference to the same string,
	 * though no setter can change it.
	 */
	private final String NOM_TABLE = "article";
	/**
	 * @param article_p_id
	 * @param article_code
	 * @param article_description
	 * @param article_taxable
	 * @param categorie_fk_id
	 * @param article_actif
	 */
	public Article(int article_p_id, String article_code, String article_description, boolean article_taxable,
			int categorie_fk_id, boolean article_actif) {
		super();
		this.article_p_id = article_p_id;
		this.article_code = article_code;
		this.article_description = article_description;
		this.article_taxable = article_taxable;
		this.categorie_fk_id = categorie_fk_id;
		this.article_actif = article_actif;
	}
	/**
	 * @return the article_p_id
	 */
	public int getarticle_p_id() {
		return article_p_id;
	}
	/**
	 * @return the article_code
	 */
	public String getArticle_code() {
		return article_code;
	}
	/**
	 * @return the article_description
	 */
	public String getArticle_description() {
		return article_description;
	}
	/**
	 * @return the article_taxable
	 */
	public boolean isArticle_taxable() {
		return article_taxable;
	}
	/**
	 * @return the categorie_fk_id
	 */
	public int getCategorie_fk_id() {
		return categorie_fk_id;
	}
	/**
	 * @return the article_actif
	 */
	public boolean isArticle_actif() {
		return article_actif;
	}
	public String getNomTable(){
		return NOM_TABLE;
	}
	/**
	 * @param article_p_id the article_p_id to set
	 */
	public void setarticle_p_id(int article_p_id) {
		// Every setter changes a field that hashCode reads, so an Article must not be modified
		// while it is a HashMap key or HashSet element, or lookups will no longer find it.
		this.article_p_id = article_p_id;
	}
	/**
	 * @param article_code the article_code to set
	 */
	public void setArticle_code(String article_code) {
		this.article_code = article_code;
	}
	/**
	 * @param article_description the article_description to set
	 */
	public void setArticle_description(String article_description) {
		this.article_description = article_description;
	}
	/**
	 * @param article_taxable the article_taxable to set
	 */
	public void setArticle_taxable(boolean article_taxable) {
		this.article_taxable = article_taxable;
	}
	/**
	 * @param categorie_fk_id the categorie_fk_id to set
	 */
	public void setCategorie_fk_id(int categorie_fk_id) {
		this.categorie_fk_id = categorie_fk_id;
	}
	/**
	 * @param article_actif the article_actif to set
	 */
	public void setArticle_actif(boolean article_actif) {
		this.article_actif = article_actif;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Article [article_p_id=" + article_p_id + ", article_code=" + article_code + ", article_description="
				+ article_description + ", article_taxable=" + article_taxable + ", categorie_fk_id="
				+ categorie_fk_id + ", article_actif=" + article_actif + "]";
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each step multiplies the running total by 31 before adding the next field, so field
		// order matters. Booleans add 1231 for true and 1237 for false, the same values
		// Boolean.hashCode uses, and null strings add 0. int overflow simply wraps.
		result = prime * result + (article_actif ? 1231 : 1237);
		result = prime * result + ((article_code == null) ? 0 : article_code.hashCode());
		result = prime * result + ((article_description == null) ? 0 : article_description.hashCode());
		result = prime * result + article_p_id;
		result = prime * result + (article_taxable ? 1231 : 1237);
		result = prime * result + categorie_fk_id;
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
		// The instanceof test, rather than a class comparison, lets an instance of a subclass of
		// Article equal a plain Article that holds the same six values.
		if (!(obj instanceof Article))
			return false;
		Article other = (Article) obj;
		if (article_actif != other.article_actif)
			return false;
		// Null-safe comparison: two null codes count as equal, but null against any non-null code
		// does not.
		if (article_code == null) {
			if (other.article_code != null)
				return false;
		} else if (!article_code.equals(other.article_code))
			return false;
		if (article_description == null) {
			if (other.article_description != null)
				return false;
		} else if (!article_description.equals(other.article_description))
			return false;
		if (article_p_id != other.article_p_id)
			return false;
		if (article_taxable != other.article_taxable)
			return false;
		if (categorie_fk_id != other.categorie_fk_id)
			return false;
		return true;
	}
}
