/*
 * Creates two users, each with an employee named by the same fresh name, one in group 2 and one in
 * group 3. It then filters by that name and RECEPTION and expects only the group 2 user. Modifier
 * must show that user's id.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueGestionEmploye.VueGestionModifierUtilisateur;
import view.vueRechercheUtilisateur.VueRechercheUtilisateur;

public class ControlerRechercheUtilisateurTest {

	/** Le groupe choisi filtre les utilisateurs ; Modifier montre l'utilisateur choisi. */
	@Test
	public void leGroupeFiltreEtModifierMontreLUtilisateur() throws Exception {
		ouvrir();
		String nom = "EMP" + unique();
		// Groups are given by number here, and the search lists group 2 under the name RECEPTION.
		int reception = utilisateur(nom, 2);
		utilisateur(nom, 3);

		VueRechercheUtilisateur vue = recherche(lang.getRechercheUtilisateur());
		vue.setTextFieldNom(nom);
		vue.setSelectedGroupe("RECEPTION");
		appuyer(vue, lang.getRechercheUtilisateur_Recherche());
		assertEquals(List.of("" + reception), colonne(vue, 0));
		// The group combo must keep RECEPTION after the search runs.
		assertEquals("RECEPTION", vue.getSelectedGroupe());

		VueGestionModifierUtilisateur dest = remettre(vue, 0, "" + reception, lang.getUtilisateur_Modifier());
		assertEquals(reception, dest.getUtilisateurId());
		assertEquals("", Dialogues.tout());
	}
}
