/*
 * Holds one row of the "reservation" table as a serializable value object: a primary id, a room
 * foreign key, start and end dates, a comment and a status foreign key. The constructor sets all
 * six fields, setters can replace them, and getNomTable reports the table name. Equality and
 * hashing cover exactly those six fields, so a Reservation used as a hash set element or map key
 * must not be changed while it is stored there.
 */
package database.dataset;

import java.io.Serializable;
import java.sql.Date;

/**
 * DataSet de réservation.
 *
 */
public class Reservation implements Serializable {

    private static final long serialVersionUID = 4457748160475754530L;
    private int reservation_p_id;
    private int chambre_fk_id;
    private Date reservation_debut;
    private Date reservation_fin;
    private String reservation_commentaire;
    private int status_fk_id;
    /**
     * This constant is per instance rather than static, so it is also written out on
     * serialization. It is left out of equals, hashCode and toString.
     */
    private final String NOM_TABLE = "reservation";

    /**
     * Stores each argument as given, with no checks. Null dates or a null comment are accepted,
     * and equals and hashCode treat them as null.
     */
    public Reservation(int reservation_p_id, int chambre_fk_id, Date reservation_debut, Date reservation_fin, String reservation_commentaire, int status_fk_id) {
        super();

        this.reservation_p_id = reservation_p_id;
        this.chambre_fk_id = chambre_fk_id;
        this.reservation_debut = reservation_debut;
        this.reservation_fin = reservation_fin;
        this.reservation_commentaire = reservation_commentaire;
        this.status_fk_id = status_fk_id;
    }

    public int getReservation_p_id() {
        return reservation_p_id;
    }

    public int getChambre_fk_id() {
        return chambre_fk_id;
    }

    public Date getReservation_debut() {
        return reservation_debut;
    }

    public Date getReservation_fin() {
        return reservation_fin;
    }

    public String getReservation_commentaire() {
        return reservation_commentaire;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public int getStatus_fk_id() {
        return status_fk_id;
    }

    public void setReservation_p_id(int reservation_p_id) {
        this.reservation_p_id = reservation_p_id;
    }

    public void setChambre_fk_id(int chambre_fk_id) {
        this.chambre_fk_id = chambre_fk_id;
    }

    public void setReservation_debut(Date reservation_debut) {
        this.reservation_debut = reservation_debut;
    }

    public void setReservation_fin(Date reservation_fin) {
        this.reservation_fin = reservation_fin;
    }

    public void setReservation_commentaire(String reservation_commentaire) {
        this.reservation_commentaire = reservation_commentaire;
    }

    public void setStatus_fk_id(int status_fk_id) {
        this.status_fk_id = status_fk_id;
    }

    @Override
    public String toString() {
        return (new StringBuilder("reservation [reservation_p_id=")).append(
                reservation_p_id).append(", chambre_fk_id=").append(
                chambre_fk_id).append(", reservation_debut=").append(
                reservation_debut).append(", reservation_fin=").append(
                reservation_fin).append(", reservation_commentaire=").append(
                reservation_commentaire).append(", status_fk_id=").append(
                status_fk_id).append("]").toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order with multiplier 31, and null references add 0. For
        // example, with chambre_fk_id 2 and every other field null or 0, the steps give 31+2=33,
        // then 1023, 31713, 983103, 30476193 and 944761983.
        final int prime = 31;
        int result = 1;
        result = prime * result + chambre_fk_id;
        result = prime
                * result + (reservation_commentaire == null ? 0 : reservation_commentaire.hashCode());
        result = prime
                * result + (reservation_debut == null ? 0 : reservation_debut.hashCode());
        result = prime * result + (reservation_fin == null ? 0 : reservation_fin.hashCode());
        result = prime * result + reservation_p_id;
        result = prime * result + status_fk_id;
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
        // The exact class comparison means a Reservation never equals a Reservation_groupe, even
        // when all shared fields match. The subclass's equals gives the same answer from its side.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Reservation other = (Reservation) obj;
        if (chambre_fk_id != other.chambre_fk_id) {
            return false;
        }
        if (reservation_commentaire == null) {
            if (other.reservation_commentaire != null) {
                return false;
            }
        } else if (!reservation_commentaire.equals(other.reservation_commentaire)) {
            return false;
        }
        // The two java.sql.Date values are compared with Date.equals, which compares their
        // underlying millisecond values.
        if (reservation_debut == null) {
            if (other.reservation_debut != null) {
                return false;
            }
        } else if (!reservation_debut.equals(other.reservation_debut)) {
            return false;
        }
        if (reservation_fin == null) {
            if (other.reservation_fin != null) {
                return false;
            }
        } else if (!reservation_fin.equals(other.reservation_fin)) {
            return false;
        }
        if (reservation_p_id != other.reservation_p_id) {
            return false;
        }
        if (status_fk_id != other.status_fk_id) {
            return false;
        }
        return true;
    }

}
