/*
 * Holds one row of the "status" table: an id and a description. The constructor and setters store
 * values as given. equals and hashCode both use exactly the id and the description, so instances
 * work as hash keys as long as neither field changes while stored.
 */
package database.dataset;

import java.io.Serializable;

/**
 * DataSet de Status de chambres.
 *
 */
public class Status_chambre implements Serializable {

    private static final long serialVersionUID = 169306374453321780L;
    private int status_p_id;
    private String status_description;
    private final String NOM_TABLE = "status";

    public Status_chambre(int status_p_id, String status_description) {
        super();
        this.status_p_id = status_p_id;
        this.status_description = status_description;
    }

    public int getStatus_p_id() {
        return status_p_id;
    }

    public String getStatus_description() {
        return status_description;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public void setStatus_p_id(int status_p_id) {
        this.status_p_id = status_p_id;
    }

    public void setStatus_description(String status_description) {
        this.status_description = status_description;
    }

    @Override
    public String toString() {
        // The output omits NOM_TABLE. A null description prints as "null" through
        // StringBuilder.append.
        return (new StringBuilder("status [status_p_id=")).append(status_p_id).append(", status_description=").append(status_description).append("]")
                .toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the description first and the id second. With a null description and id 3, the
        // result is 31*(31*1+0)+3 = 964.
        result = prime * result + (status_description == null ? 0 : status_description.hashCode());
        result = prime * result + status_p_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a Status_chambre.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Status_chambre other = (Status_chambre) obj;
        if (status_description == null) {
            if (other.status_description != null) {
                return false;
            }
        } else if (!status_description.equals(other.status_description)) {
            return false;
        }
        if (status_p_id != other.status_p_id) {
            return false;
        }
        return true;
    }


}
