/*
 * Holds one row of the "taxe" table: an id, three BigDecimal amounts and a java.sql.Date. Getters
 * and setters read and replace each field directly. equals compares the amounts by numeric value
 * rather than by scale, and hashCode strips trailing zeros so that it agrees with that comparison.
 */
package database.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Dataset des Taxes.
 *
 */
public class Taxe implements Serializable {

    private static final long serialVersionUID = -5527107607788935728L;
    private int taxe_p_id;
    private BigDecimal taxe_tps;
    private BigDecimal taxe_tvq;
    private BigDecimal taxe_hebergement;
    private Date taxe_changement;
    /**
     * This per-instance constant is left out of equals and hashCode.
     */
    private final String NOM_TABLE = "taxe";

    /**
     * Stores the values as given with no checks, and any of the amounts or the date may be null.
     */
    public Taxe(int taxe_p_id, BigDecimal taxe_tps, BigDecimal taxe_tvq, BigDecimal taxe_hebergement, Date taxe_changement) {
        super();
        this.taxe_p_id = taxe_p_id;
        this.taxe_tps = taxe_tps;
        this.taxe_tvq = taxe_tvq;
        this.taxe_hebergement = taxe_hebergement;
        this.taxe_changement = taxe_changement;
    }

    public int getTaxe_p_id() {
        return taxe_p_id;
    }

    public BigDecimal getTaxe_tps() {
        return taxe_tps;
    }

    public BigDecimal getTaxe_tvq() {
        return taxe_tvq;
    }

    public BigDecimal getTaxe_hebergement() {
        return taxe_hebergement;
    }

    public Date getTaxe_changement() {
        return taxe_changement;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public void setTaxe_p_id(int taxe_p_id) {
        this.taxe_p_id = taxe_p_id;
    }

    public void setTaxe_tps(BigDecimal taxe_tps) {
        this.taxe_tps = taxe_tps;
    }

    public void setTaxe_tvq(BigDecimal taxe_tvq) {
        this.taxe_tvq = taxe_tvq;
    }

    public void setTaxe_hebergement(BigDecimal taxe_hebergement) {
        this.taxe_hebergement = taxe_hebergement;
    }

    public void setTaxe_changement(Date taxe_changement) {
        this.taxe_changement = taxe_changement;
    }

    @Override
    public String toString() {
        return (new StringBuilder("taxe [taxe_p_id=")).append(taxe_p_id).append(", taxe_tps=").append(taxe_tps).append(", taxe_tvq=").append(taxe_tvq)
                .append(", taxe_hebergement=").append(taxe_hebergement).append(", taxe_changement=").append(taxe_changement).append("]").toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (taxe_changement == null ? 0 : taxe_changement.hashCode());
        // stripTrailingZeros makes amounts of equal value hash alike. For example, 0.150 and 0.15
        // both become 0.15 (unscaled 15, scale 2), so they give the same hash, just as compareTo
        // treats them as equal. Without this step, BigDecimal.hashCode would differ by scale, and
        // equal Taxe objects could land in different hash buckets.
        result = prime * result + (taxe_hebergement == null ? 0 : taxe_hebergement.stripTrailingZeros().hashCode());
        result = prime * result + taxe_p_id;
        result = prime * result + (taxe_tps == null ? 0 : taxe_tps.stripTrailingZeros().hashCode());
        result = prime * result + (taxe_tvq == null ? 0 : taxe_tvq.stripTrailingZeros().hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        Taxe other = (Taxe) obj;
        // The date is compared with Date.equals, so the two dates must hold the same millisecond
        // value or both be null.
        if (taxe_changement == null) {
            if (other.taxe_changement != null) {
                return false;
            }
        } else if (!taxe_changement.equals(other.taxe_changement)) {
            return false;
        }
        if (taxe_hebergement == null) {
            if (other.taxe_hebergement != null) {
                return false;
            }
        } else if (taxe_hebergement.compareTo(other.taxe_hebergement) != 0) {
            return false;
        }
        if (taxe_p_id != other.taxe_p_id) {
            return false;
        }
        if (taxe_tps == null) {
            if (other.taxe_tps != null) {
                return false;
            }
        } else if (taxe_tps.compareTo(other.taxe_tps) != 0) {
            return false;
        }
        if (taxe_tvq == null) {
            if (other.taxe_tvq != null) {
                return false;
            }
        } else if (taxe_tvq.compareTo(other.taxe_tvq) != 0) {
            return false;
        }
        return true;
    }

}
