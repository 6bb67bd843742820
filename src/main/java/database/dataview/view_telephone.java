/*
 * Extends view_client's client-and-address record with one telephone entry. The first eleven
 * constructor arguments go unchanged to view_client, and the last four fill this class's final
 * fields. equals and hashCode build on the inherited versions and then add the four telephone
 * fields, so one client with two numbers gives two unequal objects.
 */
package database.dataview;

/** vue des clients & telephone */

public class view_telephone extends view_client {

	private final int telephone_p_id;
	private final String telephone_numero;
	private final int telephone_type_p_id;
	private final String telephone_type_nom;
	
	public view_telephone(
			int client_p_id,
			String client_nom,
			String client_prenom ,
			String client_commentaire ,
			int adresse_p_id,
			String adresse_no_rue_app,
			String adresse_codepostal ,
			int ville_p_id,
			String ville_nom,
			String province,
			String pays,
			int telephone_p_id,
			String telephone_numero,
			int telephone_type_p_id,
			String telephone_type_nom
			) {
		// The argument order here must match view_client's constructor. Several neighbouring
		// parameters are Strings, so a swap would still compile and quietly misplace a value.
		super(
			client_p_id ,
			client_nom ,
			client_prenom ,
			client_commentaire ,
			adresse_p_id ,
			adresse_no_rue_app,
			adresse_codepostal,
			ville_p_id,
			ville_nom,
			province,
			pays
			);
		this.telephone_p_id = telephone_p_id;
		this.telephone_numero = telephone_numero;
		this.telephone_type_p_id = telephone_type_p_id;
		this.telephone_type_nom = telephone_type_nom;
	}

	public int getTelephone_p_id() {
		return telephone_p_id;
	}

	public String getTelephone_numero() {
		return telephone_numero;
	}

	public int getTelephone_type_p_id() {
		return telephone_type_p_id;
	}

	public String getTelephone_type_nom() {
		return telephone_type_nom;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The total starts from the inherited hash instead of 1, so client and address fields
		// still count. The four telephone fields are then folded in with multiplier 31.
		int result = super.hashCode();
		result = prime * result + ((telephone_numero == null) ? 0 : telephone_numero.hashCode());
		result = prime * result + telephone_p_id;
		result = prime * result + ((telephone_type_nom == null) ? 0 : telephone_type_nom.hashCode());
		result = prime * result + telephone_type_p_id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The inherited comparison runs first. Only if it passes is the exact class checked, which
		// is what makes the cast on the following line valid; then the telephone fields are
		// compared.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		view_telephone other = (view_telephone) obj;
		if (telephone_numero == null) {
			if (other.telephone_numero != null)
				return false;
		} else if (!telephone_numero.equals(other.telephone_numero))
			return false;
		if (telephone_p_id != other.telephone_p_id)
			return false;
		if (telephone_type_nom == null) {
			if (other.telephone_type_nom != null)
				return false;
		} else if (!telephone_type_nom.equals(other.telephone_type_nom))
			return false;
		if (telephone_type_p_id != other.telephone_type_p_id)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Only this class's four telephone fields are listed; the inherited client and address
		// values are not printed.
		return "view_telephone [telephone_p_id=" + telephone_p_id + ", telephone_numero=" + telephone_numero
				+ ", telephone_type_p_id=" + telephone_type_p_id + ", telephone_type_nom=" + telephone_type_nom + "]";
	}	
}
