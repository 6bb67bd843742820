/*
 * Holds one row of the "sequence" table: a sequence_nomtable string and an int sequence_dernierid,
 * both mutable through setters. equals and hashCode cover just these two fields, and NOM_TABLE is
 * left out.
 */
package database.dataset;

import java.io.Serializable;

/**
 * Dataset de la table de séquence
 *
 */
public class Sequence implements Serializable {

    private static final long serialVersionUID = 6515299647918590778L;
    private String sequence_nomtable;
    private int sequence_dernierid;
    private final String NOM_TABLE = "sequence";

    /**
     * Stores both values without checks, and a null sequence_nomtable is allowed.
     */
    public Sequence(String sequence_nomtable, int sequence_dernierid) {
        super();
        this.sequence_nomtable = sequence_nomtable;
        this.sequence_dernierid = sequence_dernierid;
    }

    public String getSequence_nomtable() {
        return sequence_nomtable;
    }

    public int getSequence_dernierid() {
        return sequence_dernierid;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public void setSequence_nomtable(String sequence_nomtable) {
        this.sequence_nomtable = sequence_nomtable;
    }

    public void setSequence_dernierid(int sequence_dernierid) {
        this.sequence_dernierid = sequence_dernierid;
    }

    @Override
    public String toString() {
        return "sequence [sequence_nomtable=" + sequence_nomtable + ", sequence_dernierid=" + sequence_dernierid + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + sequence_dernierid;
        // A null sequence_nomtable adds 0. This matches equals, where two null names count as
        // equal.
        result = prime * result + ((sequence_nomtable == null) ? 0 : sequence_nomtable.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The instanceof test also rejects null. Unlike the getClass checks in most of these
        // datasets, it lets a subclass instance compare equal when both fields match.
        if (!(obj instanceof Sequence))
            return false;
        Sequence other = (Sequence) obj;
        if (sequence_dernierid != other.sequence_dernierid)
            return false;
        if (sequence_nomtable == null) {
            if (other.sequence_nomtable != null)
                return false;
        } else if (!sequence_nomtable.equals(other.sequence_nomtable))
            return false;
        return true;
    }

}
