/*
 * Holds one row of the "utilisateur" table: an id, a name, a password string, an active flag and a
 * user-group foreign key. The constructor and setters store values as given. equals and hashCode
 * use the id, name, password and group key but not utilisateur_actif, so two objects that differ
 * only in that flag are equal and hash alike.
 */
package database.dataset;

import java.io.Serializable;

/**
 * Dataset d'utilisateur.
 *
 */
public class Utilisateur implements Serializable {

    private static final long serialVersionUID = 2863425371536047175L;
    private int utilisateur_p_id;
    private String utilisateur_nom;
    private String utilisateur_motdepasse;
    /**
     * getUtilisateur_actif reads this flag and setUtilisateur_actif sets it. It is left out of
     * equals, hashCode and toString.
     */
    private boolean utilisateur_actif;
    private int groupe_utilisateur_fk_id;
    private final String NOM_TABLE = "utilisateur";

    public Utilisateur(int utilisateur_p_id, String utilisateur_nom, String utilisateur_motdepasse, boolean utilisateur_actif, int groupe_utilisateur_fk_id) {
        super();
        this.utilisateur_p_id = utilisateur_p_id;
        this.utilisateur_nom = utilisateur_nom;
        this.utilisateur_motdepasse = utilisateur_motdepasse;
        this.utilisateur_actif = utilisateur_actif;
        this.groupe_utilisateur_fk_id = groupe_utilisateur_fk_id;
    }

    public int getutilisateur_p_id() {
        return utilisateur_p_id;
    }

    public String getUtilisateur_nom() {
        return utilisateur_nom;
    }

    public String getUtilisateur_motdepasse() {
        return utilisateur_motdepasse;
    }

    public boolean getUtilisateur_actif() {
        return utilisateur_actif;
    }

    public int getGroupe_utilisateur_fk_id() {
        return groupe_utilisateur_fk_id;
    }

    public String getNomTable() {
        return NOM_TABLE;
    }

    public void setutilisateur_p_id(int utilisateur_p_id) {
        this.utilisateur_p_id = utilisateur_p_id;
    }

    public void setUtilisateur_nom(String utilisateur_nom) {
        this.utilisateur_nom = utilisateur_nom;
    }

    public void setUtilisateur_motdepasse(String utilisateur_motdepasse) {
        this.utilisateur_motdepasse = utilisateur_motdepasse;
    }

    public void setGroupe_utilisateur_fk_id(int groupe_utilisateur_fk_id) {
        this.groupe_utilisateur_fk_id = groupe_utilisateur_fk_id;
    }

    public void setUtilisateur_actif(boolean utilisateur_actif) {
        this.utilisateur_actif = utilisateur_actif;
    }

    @Override
    public String toString() {
        // The output omits utilisateur_actif and NOM_TABLE.
        return (new StringBuilder("utilisateur [utilisateur_p_id=")).append(utilisateur_p_id).append(", utilisateur_nom=").append(utilisateur_nom)
                .append(", utilisateur_motdepasse=").append(utilisateur_motdepasse).append(", groupe_utilisateur_fk_id=").append(groupe_utilisateur_fk_id)
                .append("]").toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the group key, password, name and id in that order, each step multiplying by 31,
        // and nulls add 0. With group 2, both strings null and id 5, the steps give 31+2=33, then
        // 1023, 31713, and finally 983103+5=983108.
        result = prime * result + groupe_utilisateur_fk_id;
        result = prime * result + (utilisateur_motdepasse == null ? 0 : utilisateur_motdepasse.hashCode());
        result = prime * result + (utilisateur_nom == null ? 0 : utilisateur_nom.hashCode());
        result = prime * result + utilisateur_p_id;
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
        // The instanceof test also rejects null. It accepts a subclass instance whose four
        // compared fields match.
        if (!(obj instanceof Utilisateur)) {
            return false;
        }
        Utilisateur other = (Utilisateur) obj;
        // Compares the fields in the same order as the hashCode fold: group key, password, name,
        // id. The first mismatch returns false.
        if (groupe_utilisateur_fk_id != other.groupe_utilisateur_fk_id) {
            return false;
        }
        if (utilisateur_motdepasse == null) {
            if (other.utilisateur_motdepasse != null) {
                return false;
            }
        } else if (!utilisateur_motdepasse.equals(other.utilisateur_motdepasse)) {
            return false;
        }
        if (utilisateur_nom == null) {
            if (other.utilisateur_nom != null) {
                return false;
            }
        } else if (!utilisateur_nom.equals(other.utilisateur_nom)) {
            return false;
        }
        if (utilisateur_p_id != other.utilisateur_p_id) {
            return false;
        }
        return true;
    }

}
