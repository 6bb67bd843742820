/*
 * Extends the parent reservation with a client key and layers that key onto the parent's hashing,
 * equality and text output, so two instances match only when the parent's comparison passes and
 * the client keys agree.
 */
package database.dataset;

import java.io.Serializable;
import java.sql.Date;

/**
 * DataSet de réservation individuelle
 *
 */
public class Reservation_individu extends Reservation implements Serializable {

    private static final long serialVersionUID = -4170832457710436219L;
    /**
     * The client key is added to the six inherited reservation fields, and all seven take part in
     * equality.
     */
    private int client_fk_id;

    public Reservation_individu(int reservation_p_id, int chambre_fk_id, Date reservation_debut, Date reservation_fin, String reservation_commentaire, int status_fk_id, int client_fk_id) {
        super(reservation_p_id, chambre_fk_id, reservation_debut, reservation_fin, reservation_commentaire, status_fk_id);
        this.client_fk_id = client_fk_id;
    }

    public int getClient_fk_id() {
        return client_fk_id;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The client key is folded into the parent's hash with multiplier 31; for example, a
        // parent hash of 7 and client key 5 give 31 * 7 + 5 = 222.
        result = prime * result + client_fk_id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's comparison runs first, and the cast below is reached only after it and the
        // exact class check both pass.
        if (!super.equals(obj)) {
            return false;
        }
        // This requires an exact class match, so an instance of any subclass never equals this one
        // even with identical field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Reservation_individu other = (Reservation_individu) obj;
        if (client_fk_id != other.client_fk_id) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Reservation_individu [client_fk_id=" + client_fk_id + ", toString()=" + super.toString() + ", getClass()=" + getClass() + "]";
    }

}
