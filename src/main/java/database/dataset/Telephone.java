/*
 * Holds one row of the "telephone" table: an id, a telephone type foreign key, a number string and
 * a client foreign key. Between two Telephone instances, equals compares all four fields. It also
 * accepts a plain String and returns true when that String equals the stored number. hashCode
 * folds the same four fields.
 */
package database.dataset;

import java.io.Serializable;

public class Telephone implements Serializable {

    private static final long serialVersionUID = -527593040949850149L;
    private int telephone_p_id;
    private int telephone_type_fk_id;
    private String telephone_numero;
    private int client_fk_id;
    /**
     * Only getNomTable reads this field; it is not part of equals, hashCode or toString.
     */
    private final String NOM_TABLE = "telephone";

    /**
     * Stores the values without checks, and a null number is allowed.
     */
    public Telephone(int telephone_p_id, int telephone_type_fk_id, String telephone_numero, int client_fk_id) {
        super();
        this.telephone_p_id = telephone_p_id;
        this.telephone_type_fk_id = telephone_type_fk_id;
        this.telephone_numero = telephone_numero;
        this.client_fk_id = client_fk_id;
    }

    public int getTelephone_p_id() {
        return telephone_p_id;
    }

    public int getTelephone_type_fk_id() {
        return telephone_type_fk_id;
    }

    public String getTelephone_numero() {
        return telephone_numero;
    }

    public int getClient_fk_id() {
        return client_fk_id;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public void setTelephone_p_id(int telephone_p_id) {
        this.telephone_p_id = telephone_p_id;
    }

    public void setTelephone_type_fk_id(int telephone_type_fk_id) {
        this.telephone_type_fk_id = telephone_type_fk_id;
    }

    public void setTelephone_numero(String telephone_numero) {
        this.telephone_numero = telephone_numero;
    }

    public void setClient_fk_id(int client_fk_id) {
        this.client_fk_id = client_fk_id;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + client_fk_id;
        // A null number adds 0. This matches equals, where two null numbers count as equal.
        result = prime * result + ((telephone_numero == null) ? 0 : telephone_numero.hashCode());
        result = prime * result + telephone_p_id;
        result = prime * result + telephone_type_fk_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {

        //Pour arriver a equals Telephone en entrant juste le num de telephone en string
        if (obj instanceof String) {
            return obj.equals(getTelephone_numero());
        }

        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Two Telephone objects match on the four fields that hashCode uses.
        Telephone other = (Telephone) obj;
        if (telephone_numero == null) {
            if (other.telephone_numero != null)
                return false;
        } else if (!telephone_numero.equals(other.telephone_numero))
            return false;
        if (telephone_type_fk_id != other.telephone_type_fk_id)
            return false;
        // The id and the client key are checked last, and a mismatch in either one alone makes the
        // objects unequal.
        if (telephone_p_id != other.telephone_p_id || client_fk_id != other.client_fk_id)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "telephone [telephone_p_id=" + telephone_p_id + ", telephone_type_fk_id=" + telephone_type_fk_id + ", telephone_numero=" + telephone_numero + ", client_fk_id=" + client_fk_id + "]";
    }

}
