package aldeNia.database.crud.alltest;

import database.crud.ArticleCrud;
import database.dataset.Article;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudArticle extends testCrud<Article> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The datasets differ only in id. The categorie key 1000000 must exist for the update and
        // reads below to find the dataset.
        super.setCrud(new ArticleCrud(super.getConnection()));
        super.setDataset(new Article(1000000, "EDFR4", "un article", false, 1000000, true));
        super.setDataset2(new Article(1000001, "EDFR4", "un article", false, 1000000, true));
    }


    /**
     * verifie que l'insertion d'une FK non existante provoque une erreur
     *
     * @throws SQLException
     */
    @Test(expected = SQLException.class)
    public void insertionDuneFKcategorieNonValide() throws SQLException {
        // Only the categorie key changes, to 1000001, which must match no row, so the expected
        // SQLException comes from that key alone.
        getCrud().create(new Article(999999, "EDFR4", "un article", false, 1000001, true));
    }

    /**
     * verifie que le read ByFk fonctionne
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadByFkCategorie() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "ByFkCategorie not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        for (Article a : ((ArticleCrud) getCrud()).readByFk_categorie(1000000)) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // Both set filters match the dataset: "EDFR4" is its code and "art" is part of "un
        // article". The other three are empty and so filter nothing.
        for (Article a : ((ArticleCrud) getCrud()).readAllLike("EDFR4", "art", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci. si le String est vide data non pris en compte, sinon c'est le String qui est utilise pour le filtre.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all not like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "BBBB" appears in no field of the dataset, so its row must not come back.
        for (Article a : ((ArticleCrud) getCrud()).readAllLike("BBBB", "", "", "", "")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
}
