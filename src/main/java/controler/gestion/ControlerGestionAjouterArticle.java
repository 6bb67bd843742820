/*
 * Handles the add-article form: refreshing its category list, inserting a new article, and
 * clearing the form. Each handler is a Message whose trigger receives the view that fired it and
 * returns at once for any other caster. The insert path resolves the chosen category description
 * to its id and creates the article inside a manual transaction on the shared connection from
 * Commander. It then switches the main window to the modify-article tab and fills it with the new
 * record so it can be edited straight away.
 */
package controler.gestion;

import commander.Commander;

import controler.Message;

import database.crud.ArticleCrud;
import database.crud.CategorieArticleCrud;
import database.dataset.Article;
import database.dataset.Categorie_article;

import java.sql.Connection;
import java.util.List;

import language.Language;

import view.vueGestionArticle.VueGestionAjouterArticle;
import view.vueGestionArticle.VueGestionModifierArticle;

public class ControlerGestionAjouterArticle {
	public final static Message reveil=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			VueGestionAjouterArticle vue= ((VueGestionAjouterArticle) caster);
			Connection connection=Commander.getInstance().getConnectionBD();
			
			CategorieArticleCrud categorieArticleCrud= new CategorieArticleCrud(connection);
			List<Categorie_article> categorieArticle=categorieArticleCrud.readAll();
			
			// The current selection is read before the combo is cleared, because clearing drops
			// it; it is put back afterwards only if it is non-null and non-empty.
			String temporaire=vue.getComboBoxCategorie();
			vue.clearComboBoxCategorie();
			// Entries follow the order readAll returns, one per category row.
			for(int i=0;i<categorieArticle.size();i++)
				vue.addComboBoxCategorie(categorieArticle.get(i).getCategorie_article_description());
			if(temporaire!=null && !temporaire.equals(""))vue.setSelectedCategorie(temporaire);
		   
		}
	};
	public final static Message ajouter=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			VueGestionAjouterArticle vue= ((VueGestionAjouterArticle) caster);
			// The view's own validation runs before any database access, so an invalid form leaves
			// the tables untouched.
			if(vue.isInputDataValid()==false)return;
			Connection connection=Commander.getInstance().getConnectionBD();
			String categorie= vue.getComboBoxCategorie();
            String code=vue.getTextFieldCode();
            String description=vue.getTextFieldDescription();
            boolean taxable=vue.getChkBoxTaxable();
            boolean actif=vue.getChkBoxActif();
            
            
            
            
            CategorieArticleCrud categorieArticleCrud = new CategorieArticleCrud(connection);
            // readAllLike can match several categories; the one whose description equals the
            // selection supplies the category foreign key, else the first one returned.
            List<Categorie_article> categorieArticle= categorieArticleCrud.readAllLike(categorie);
            // get(0) needs at least one match; with none it throws IndexOutOfBoundsException
            // before the transaction is opened.
            Categorie_article categorieChoisie=categorieArticle.get(0);
            for(int i=0;i<categorieArticle.size();i++)
            	if(categorie.equals(categorieArticle.get(i).getCategorie_article_description()))categorieChoisie=categorieArticle.get(i);
            
            ArticleCrud articleCrud = new ArticleCrud(connection);
            // Autocommit is turned off so taking the sequence id and inserting commit or roll back
            // as one unit; the finally block turns it back on whatever the outcome, since the
            // connection is shared.
            connection.setAutoCommit(false);
            Article article;
            try {
            article = new Article(articleCrud.getNewSequenceId(), 
            							   code,
            							   description,
            							   taxable,
            							   categorieChoisie.getcategorie_article_p_id(),
            							   actif);
            articleCrud.create(article);
            connection.commit();
            } catch (Exception e) {
            	// Rolls back and rethrows, so the caller still sees the failure and none of the
            	// tab switching below runs.
            	connection.rollback();
            	throw e;
            } finally {
            connection.setAutoCommit(true);
            }
            
            Language lang= Commander.getInstance().getLanguage();
            
            // Categories are reread for the modify view's combo, and the article's stored category
            // id is resolved back to its description for the selection.
            categorieArticle=categorieArticleCrud.readAll();
            Categorie_article categorieArticleSelectionne= categorieArticleCrud.readById(article.getCategorie_fk_id());
            
            // setSelectedTab finds the tab by the names from the current Language and returns its
            // view, cast here to the modify-article view.
            VueGestionModifierArticle vueDest=
    		((VueGestionModifierArticle)Commander.getInstance().getVuePrincipale().
			setSelectedTab(lang.getPrincipaleGestion(), lang.getGestionModifierArticPromo()));		
            // The modify view keeps this id; its reveil enables the form only when the id is
            // nonzero.
            vueDest.setArticle_Modification_ID(article.getarticle_p_id());
            
            vueDest.AddDataToFields(categorieArticle, 
            						 categorieArticleSelectionne.getCategorie_article_description(), 
            						 code, 
            						 description, 
            						 taxable, 
            						 actif);
            // The add form is cleared only after its values were copied to locals and handed to
            // the modify view.
            vue.ClearInfo();
            vueDest.setEnabled(true); 
            
            
	   }
	};
	public final static Message annuler=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			VueGestionAjouterArticle vue= ((VueGestionAjouterArticle) caster);
              // Cancel only empties the form; nothing is written.
              vue.ClearInfo();
              
		}
	};
}
