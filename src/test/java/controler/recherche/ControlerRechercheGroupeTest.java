/*
 * Creates two groups for one client whose names differ only in the final letter. A search for the
 * first name must list only that group in column 1.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import database.crud.GroupeCrud;
import database.dataset.Groupe;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueRechercheGroupe.VueRechercheGroupe;

public class ControlerRechercheGroupeTest {

	@Test
	public void leNomDuGroupeFiltreLesGroupes() throws Exception {
		ouvrir();
		String nom = "GR" + unique();
		int client = client("C" + nom, ville("V" + nom));
		GroupeCrud crud = new GroupeCrud(connexion);
		crud.create(new Groupe(crud.getNewSequenceId(), client, nom + "A"));
		crud.create(new Groupe(crud.getNewSequenceId(), client, nom + "B"));

		VueRechercheGroupe vue = recherche(lang.getRechercheGroupe());
		vue.setTextFieldNomGroupe(nom + "A");
		appuyer(vue, lang.getRechercheGroupe_Recherche());
		// Column 1 holds the group name; the B group shares the prefix but must not be listed.
		assertEquals(List.of(nom + "A"), colonne(vue, 1));
		assertEquals("", Dialogues.tout());
	}
}
