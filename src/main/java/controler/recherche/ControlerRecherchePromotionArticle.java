/*
 * Drives an article search screen and hands the chosen article to the management tab for
 * promotional article changes. recherche reads the code, description, taxable, active and category
 * filters, clears the table, then adds one row per matching article with its category description.
 * modifier loads the selected article and its category, then fills the destination view's fields
 * with them and the full category list. It also records the article id and enables that view. main
 * builds a standalone window around a French search view, registers the Controler as its observer
 * and fires reveil to fill it.
 */
package controler.recherche;

import commander.Commander;

import controler.Controler;
import controler.Message;

import database.crud.ArticleCrud;
import database.crud.CategorieArticleCrud;
import database.dataset.Article;
import database.dataset.Categorie_article;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;

import javax.swing.JFrame;

import language.Francais;
import language.Language;

import view.vueGestionArticle.VueGestionModifierArticle;
import view.vueRechercheArticle.VueRechercheArticle;

public class ControlerRecherchePromotionArticle {

	/**
	 * The private constructor blocks instances; the class is used only through its static Message
	 * fields and main.
	 */
	private ControlerRecherchePromotionArticle() {}

	public static final Message reveil = new Message() {
		public void trigger(final Object caster) throws Exception {
			recherche.trigger(caster);
		}
	};

	public static final Message recherche = new Message() {

		public void trigger(final Object caster) throws Exception {

			if (!(caster instanceof VueRechercheArticle))
				return;

			VueRechercheArticle vue = (VueRechercheArticle) caster;

			ArticleCrud articleCrud = new ArticleCrud(Commander.getInstance().getConnectionBD());
			CategorieArticleCrud categorieCrud = new CategorieArticleCrud(Commander.getInstance().getConnectionBD());

			String code = vue.getTextFieldCode();
			String description = vue.getTextFieldDescription();
			String taxable = vue.getSelectedTaxable();
			String actif = vue.getSelectedActif();
			String categorie = vue.getTextFieldNomCategorie();

			// Here the table is cleared before the query runs, so a failing query leaves it empty.
			vue.clearTableArticle();

			for (Article article : articleCrud.readAllLike(code, description, taxable, actif, categorie)) {
				// One category read per article supplies the description shown in the last column.
				Categorie_article categorieArticle = categorieCrud.readById(article.getCategorie_fk_id());
				vue.addLineToTableArticle(article.getarticle_p_id(), article.getArticle_code(),
						article.getArticle_description(), article.isArticle_taxable(), article.isArticle_actif(),
						categorieArticle.getCategorie_article_description());
			}

		}
	};

	public static final Message modifier = new Message() {
		public void trigger(final Object caster) throws Exception {
			if (!(caster instanceof VueRechercheArticle))
				return;

			VueRechercheArticle vue = (VueRechercheArticle) caster;

			if (!vue.hasRowSelected())
				return;

			/* Chargement des données et affichage Article */

			Language lang = Commander.getInstance().getLanguage();
			// The destination tab is the one named by getGestionModifierArticPromo under the
			// management tab. Its component is cast to VueGestionModifierArticle.
			VueGestionModifierArticle vueDest = (VueGestionModifierArticle) Commander.getInstance().getVuePrincipale()
					.setSelectedTab(lang.getPrincipaleGestion(), lang.getGestionModifierArticPromo());

			Connection connection = Commander.getInstance().getConnectionBD();

			ArticleCrud articleCrud = new ArticleCrud(connection);
			CategorieArticleCrud categorieCrud = new CategorieArticleCrud(connection);

			Article article = articleCrud.readById(vue.getSelectedArticle());
			Categorie_article categorie = categorieCrud.readById(article.getCategorie_fk_id());

			// The call gets every category and, separately, the description of the article's own
			// category, then the code, the description and the taxable and active flags.
			vueDest.AddDataToFields(categorieCrud.readAll(), categorie.getCategorie_article_description(),
					article.getArticle_code(), article.getArticle_description(), article.isArticle_taxable(),
					article.isArticle_actif());

			// The article id is stored after the fields are filled, and the view is enabled only
			// once both are done.
			vueDest.setArticle_Modification_ID(article.getarticle_p_id());

			vueDest.setEnabled(true);

		}
	};

	public static void main(String[] args) throws Exception {

		JFrame frame = new JFrame("window");

		// The search view is built with the French language instance and null as its second
		// argument.
		VueRechercheArticle fer = new view.vueRechercheArticle.VueRechercheArticle(Francais.getInstance(), null);

		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		contraint.fill = GridBagConstraints.BOTH;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;

		frame.add(fer, contraint);

		// The frame is first sized to the screen and set to MAXIMIZED_BOTH. pack() then resizes it
		// to its content's preferred size before it is shown.
		frame.setSize(frame.getToolkit().getScreenSize());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.pack();
		frame.setVisible(true);

		// The observer is registered before reveil fires, so events the view raises from then on
		// reach the Controler.
		fer.getObservable().addObserver(Controler.getInstance());

		reveil.trigger(fer);

	}

}
