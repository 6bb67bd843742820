/*
 * Holds one row of the "telephone_type" table: an id and a type name, read through
 * getTelephone_type_p_id and getTelephone_type_type_nom. Unlike the other datasets, it includes
 * NOM_TABLE in its equals, hashCode and toString.
 */
package database.dataset;

import java.io.Serializable;

public class TelephoneType implements Serializable {

    private static final long serialVersionUID = -527593040949850149L;
    private int telephone_type_p_id;
    private String telephone_type_nom;
    private final String NOM_TABLE = "telephone_type";

    /**
     * Stores both values without checks, and a null name is allowed.
     */
    public TelephoneType(int telephone_type_p_id, String telephone_type_nom) {
        super();
        this.telephone_type_p_id = telephone_type_p_id;
        this.telephone_type_nom = telephone_type_nom;
    }

    public int getTelephone_type_p_id() {
        return telephone_type_p_id;
    }

    public String getTelephone_type_type_nom() {
        return telephone_type_nom;
    }

    public void setTelephone_type_p_id(int telephone_type_p_id) {
        this.telephone_type_p_id = telephone_type_p_id;
    }

    public void setTelephone_type_nom(String telephone_type_nom) {
        this.telephone_type_nom = telephone_type_nom;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // NOM_TABLE holds the same final literal in every instance, so this step adds the same
        // amount to every hash. Only the name and the id tell instances apart.
        result = prime * result + ((NOM_TABLE == null) ? 0 : NOM_TABLE.hashCode());
        result = prime * result + ((telephone_type_nom == null) ? 0 : telephone_type_nom.hashCode());
        result = prime * result + telephone_type_p_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TelephoneType other = (TelephoneType) obj;
        // NOM_TABLE is always "telephone_type" after construction, so this comparison passes for
        // any two TelephoneType objects.
        if (NOM_TABLE == null) {
            if (other.NOM_TABLE != null)
                return false;
        } else if (!NOM_TABLE.equals(other.NOM_TABLE))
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
        return "TelephoneType [telephone_type_p_id=" + telephone_type_p_id + ", telephone_type_nom=" + telephone_type_nom + ", NOM_TABLE=" + NOM_TABLE + "]";
    }

}
