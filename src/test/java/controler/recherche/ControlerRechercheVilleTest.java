/*
 * Adds two cities that share a fresh prefix, searches for the A one and selects its row. It then
 * presses three buttons in turn on the same search view. Each must show its target view with the
 * city id, and the add-client form must also show the city name.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueAjoutVille.ModifierVille;
import view.vueRechercheVille.VueRechercheVille;

public class ControlerRechercheVilleTest {

	/** Le nom filtre les villes ; la ville choisie va à Modifier ville et aux deux fiches client. */
	@Test
	public void leNomFiltreEtLaVilleChoisieEstRemise() throws Exception {
		ouvrir();
		String nom = "V" + unique();
		int ville = ville(nom + "A");
		ville(nom + "B");

		VueRechercheVille vue = recherche(lang.getRecherche_Ville());
		vue.setTextFieldVille(nom + "A");
		appuyer(vue, lang.getRechercheVille_Recherche());
		assertEquals(List.of("" + ville), colonne(vue, 0));
		// The row is clicked once; the three buttons below all reuse this selection.
		choisir(vue, 0, "" + ville);

		appuyer(vue, lang.getRechercheVille_Modifier());
		// affichee() returns whichever sub-tab is now shown, so the cast also checks which view
		// the button opened.
		assertEquals(ville, ((ModifierVille) affichee()).getVille_id());
		appuyer(vue, lang.getVilleUtiliserPourAjoutClient());
		AjoutClient ajout = affichee();
		assertEquals(ville, ajout.getVille_id());
		assertEquals(nom + "A", ajout.getTxtVille());
		appuyer(vue, lang.getVilleUtiliserPourModifierClient());
		assertEquals(ville, ((ModifierClient) affichee()).getVille_id());
		assertEquals("", Dialogues.tout());
	}
}
