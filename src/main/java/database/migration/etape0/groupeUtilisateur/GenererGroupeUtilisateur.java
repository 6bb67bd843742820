/*
 * Builds the fixed set of user groups without touching any database: ids 1, 2 and 3 for
 * administrateur, reception and spectateur, in a new HashSet on each call.
 */
package database.migration.etape0.groupeUtilisateur;

import database.dataset.Groupe_utilisateur;

import java.util.HashSet;
import java.util.Set;

public class GenererGroupeUtilisateur {

	public static Set<Groupe_utilisateur> generer() {

		System.out.println("generer groupe utilisateur");
		Set<Groupe_utilisateur> lst = new HashSet<Groupe_utilisateur>();

		lst.add(new Groupe_utilisateur(1, "ADMINISTRATEUR"));
		lst.add(new Groupe_utilisateur(2, "RECEPTION"));
		lst.add(new Groupe_utilisateur(3, "SPECTATEUR"));

		return lst;
	}

	public static void main(String[] args) {
	}

}
