/*
 * Holds one address row as mutable fields: its own id, the street text, a city foreign key and a
 * postal code, with value-based equals and hashCode over all four fields.
 */
package tool.regEx;

import java.io.Serializable;

public class Adresse implements Serializable{

	private static final long serialVersionUID = -1078098251409734883L;
	private int adresse_p_id;
	private String adresse_no_rue_app;
	private int ville_fk_id;
	private String adresse_codepostal;

	/**
	 * Instance field rather than static, so it is serialized with each object; getNomTable returns
	 * it.
	 */
	public final String NOM_TABLE = "adresse";

	public Adresse(int adresse_p_id, String adresse_no_rue_app,
			int ville_fk_id, String adresse_codepostal) {
		this.adresse_p_id = adresse_p_id;
		this.adresse_no_rue_app = adresse_no_rue_app;
		this.ville_fk_id = ville_fk_id;
		this.adresse_codepostal = adresse_codepostal;
	}

	public int getadresse_p_id() {
		return adresse_p_id;
	}

	public String getadresse_no_rue_app() {
		return adresse_no_rue_app;
	}

	public int getVille_fk_id() {
		return ville_fk_id;
	}

	public String getAdresse_codepostal() {
		return adresse_codepostal;
	}

	
	public String getNomTable() {
		return NOM_TABLE;
	}

	public void setadresse_p_id(int adresse_p_id) {
		this.adresse_p_id = adresse_p_id;
	}

	public void setadresse_no_rue_app(String adresse_no_rue_app) {
		this.adresse_no_rue_app = adresse_no_rue_app;
	}

	public void setVille_fk_id(int ville_fk_id) {
		this.ville_fk_id = ville_fk_id;
	}

	public void setAdresse_codepostal(String adresse_codepostal) {
		this.adresse_codepostal = adresse_codepostal;
	}

	@Override
	public String toString() {
		return "Adresse [adresse_p_id=" + adresse_p_id
				+ ", adresse_no_rue_app=" + adresse_no_rue_app
				+ ", ville_fk_id=" + ville_fk_id + ", adresse_codepostal="
				+ adresse_codepostal + "]";
	}

	/**
	 * Folds the four fields with multiplier 31, counting null strings as 0; with both strings
	 * null, id 1 and city 2, the steps give 31, 961, 29792 and 923554. It uses the same fields as
	 * equals, so equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((adresse_codepostal == null) ? 0 : adresse_codepostal
						.hashCode());
		result = prime
				* result
				+ ((adresse_no_rue_app == null) ? 0 : adresse_no_rue_app
						.hashCode());
		result = prime * result + adresse_p_id;
		result = prime * result + ville_fk_id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using instanceof rather than a class comparison means a subclass instance with the same
		// four values counts as equal.
		if (!(obj instanceof Adresse))
			return false;
		final Adresse other = (Adresse) obj;
		// Strings are compared null-safely: two nulls are equal, and a null against a non-null is
		// not.
		if (adresse_codepostal == null) {
			if (other.adresse_codepostal != null)
				return false;
		} else if (!adresse_codepostal.equals(other.adresse_codepostal))
			return false;
		if (adresse_no_rue_app == null) {
			if (other.adresse_no_rue_app != null)
				return false;
		} else if (!adresse_no_rue_app.equals(other.adresse_no_rue_app))
			return false;
		if (adresse_p_id != other.adresse_p_id)
			return false;
		if (ville_fk_id != other.ville_fk_id)
			return false;
		return true;
	}

	

}
