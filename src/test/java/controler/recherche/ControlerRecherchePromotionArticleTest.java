/*
 * Opens the administrator window and adds two articles that share a fresh code prefix: X has true
 * as its last constructor argument and Y has false. It then searches the promotion sub-tab by that
 * code with Actif set to yes and expects only X. Choosing X and pressing Modifier must show the
 * modification view with X's id, and no dialog may appear.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import database.crud.ArticleCrud;
import database.dataset.Article;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueGestionArticle.VueGestionModifierArticle;
import view.vueRechercheArticle.VueRechercheArticle;

public class ControlerRecherchePromotionArticleTest {

	/** Le code et Actif filtrent les articles ; Modifier montre l'article choisi. */
	@Test
	public void actifFiltreEtModifierMontreLArticle() throws Exception {
		ouvrir();
		// The unique suffix keeps rows left in the shared database by earlier runs from matching
		// the code filter.
		String code = "A" + unique();
		ArticleCrud crud = new ArticleCrud(connexion);
		// The id returned by create is kept so it can be compared with the id the Modifier view
		// receives.
		int actif = crud.create(new Article(crud.getNewSequenceId(), code + "X", "TEST", true, 3, true));
		crud.create(new Article(crud.getNewSequenceId(), code + "Y", "TEST", true, 3, false));

		VueRechercheArticle vue = recherche(lang.getRechercheArticPromo());
		vue.setTextFieldCode(code);
		vue.setSelectedActif(lang.getAnswerOui());
		appuyer(vue, lang.getRechercheArticle_Recherche());
		assertEquals(List.of(code + "X"), colonne(vue, 1));

		VueGestionModifierArticle dest = remettre(vue, 1, code + "X", lang.getRechercheArticle_Modifier());
		assertEquals(actif, dest.getArticle_Modification_ID());
		// tout() is empty only if no modal dialog was answered after ouvrir() cleared the
		// messages.
		assertEquals("", Dialogues.tout());
	}
}
