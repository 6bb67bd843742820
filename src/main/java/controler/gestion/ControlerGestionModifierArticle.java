/*
 * Drives the modify-article tab, which holds one article identified by an id the view keeps.
 * reveil enables the form only when that id is nonzero, so the tab stays disabled until a caller
 * such as the add handler sets an id. modifier resolves the chosen category description to its id,
 * updates the article, rereads it and reloads the form from the stored values, while annuler
 * clears and disables the form. modifier and annuler clear the tab's modified mark; dataChanged
 * sets it.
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

public class ControlerGestionModifierArticle {
	public final static Message reveil =new Message(){
		public void trigger(Object caster) throws Exception {
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			VueGestionModifierArticle vue= ((VueGestionModifierArticle) caster);
			Commander.getInstance().getConnectionBD();
		
			// Id 0 means no article is loaded, so the form is disabled.
			if(vue.getArticle_Modification_ID()==0)
			vue.setEnabled(false);
			else
			vue.setEnabled(true);
			
		}

	};
	
	public final static Message modifier=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			VueGestionModifierArticle vue= ((VueGestionModifierArticle) caster);
			
			// Invalid input stops before any write, leaving the modified mark set.
			if(vue.isInputDataValid()==false)return;
			
			Connection connection= Commander.getInstance().getConnectionBD();
            Language lang= Commander.getInstance().getLanguage();
            
            String categorie= vue.getComboBoxCategorie();
            String code=vue.getTextFieldCode();
            String description=vue.getTextFieldDescription();
            boolean taxable=vue.getChkBoxTaxable();
            boolean actif=vue.getChkBoxActif();
            
            ArticleCrud articleCrud= new ArticleCrud(connection);
            CategorieArticleCrud categorieArticleCrud=new CategorieArticleCrud(connection);
            
            // readAllLike can match several categories; the one whose description equals the
            // selection supplies the foreign key, else the first one returned.
            List<Categorie_article> categorieArticle=categorieArticleCrud.readAllLike(categorie);
            // With no matching category at all, get(0) throws before the update is attempted.
            Categorie_article categorieChoisie=categorieArticle.get(0);
            for(int i=0;i<categorieArticle.size();i++)
            	if(categorie.equals(categorieArticle.get(i).getCategorie_article_description()))categorieChoisie=categorieArticle.get(i);
            
            // The id comes from the view, so update rewrites the loaded article rather than
            // creating one.
            Article article= new Article(vue.getArticle_Modification_ID(),
            							 code,
            							 description,
            							 taxable,
            							 categorieChoisie.getcategorie_article_p_id(),
            							 actif);
            
            articleCrud.update(article);
            // Rereading after the update makes the form show stored values; the id is set again
            // from the row that was read.
            article= articleCrud.readById(vue.getArticle_Modification_ID());
            vue.setArticle_Modification_ID(article.getarticle_p_id());
            
            
            // The full category list is reread to refill the combo, and the stored category id is
            // resolved back to a description for the selection.
            categorieArticle=categorieArticleCrud.readAll();
            Categorie_article categorieArticleSelectionne=categorieArticleCrud.readById(article.getCategorie_fk_id());
            
            vue.AddDataToFields(categorieArticle, 
            		            categorieArticleSelectionne.getCategorie_article_description(), 
            		            article.getArticle_code(),
            		            article.getArticle_description(),
            		            article.isArticle_taxable(),
            		            article.isArticle_actif());
            
            // Saved, so the tab's modified mark is cleared.
            Commander.getInstance().getVuePrincipale().
                                    setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierArticPromo(),false);

		}
	};
	
	public final static Message annuler=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
            VueGestionModifierArticle vue= ((VueGestionModifierArticle) caster);
		
			
			Commander.getInstance().getConnectionBD();
			
			// Cancel empties and disables the form instead of reloading the article from the
			// database.
			vue.ClearInfo();
			vue.setEnabled(false);
				
            Language lang= Commander.getInstance().getLanguage();
            Commander.getInstance().getVuePrincipale().
                                    setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierArticPromo(),false);
		

		}
	};
	
	public final static Message dataChanged=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionAjouterArticle)==false)return;
			
            Language lang= Commander.getInstance().getLanguage();
            // Raised on each edit; it only sets the tab's modified mark and writes nothing.
            Commander.getInstance().getVuePrincipale().
                                    setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionModifierArticPromo(),true);
		

		}
	};
	
	}
