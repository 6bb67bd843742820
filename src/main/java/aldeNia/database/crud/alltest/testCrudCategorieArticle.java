package aldeNia.database.crud.alltest;

import database.crud.CategorieArticleCrud;
import database.dataset.Categorie_article;

import java.sql.SQLException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudCategorieArticle extends testCrud<Categorie_article> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // The two datasets share the label and differ only in id.
        super.setCrud(new CategorieArticleCrud(super.getConnection()));
        super.setDataset(new Categorie_article(1000000, "des bons articles"));
        super.setDataset2(new Categorie_article(1000001, "des bons articles"));
    }


    /**
     * verifie que le read AllLike fonctionne. le format utilise fonctionne comme ceci.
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
        // "bon" is part of "des bons articles", so a partial match must return the dataset.
        for (Categorie_article a : ((CategorieArticleCrud) getCrud()).readAllLike("bon")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertTrue(ok[0], ok2);
    }

    /**
     * verifie que le read AllLike avec un resultat voulu vide fonctionne. le format utilise fonctionne comme ceci.
     *
     * @throws SQLException
     */
    @Test
    public void testDeReadAllNotLike() throws SQLException {
        String[] ok = new String[1];
        ok[0] = "read all like not work";

        //update
        getCrud().update(getDataset());

        boolean ok2 = false;
        // "mauvais" is not part of the label, so the dataset must be absent even if other rows are
        // returned.
        for (Categorie_article a : ((CategorieArticleCrud) getCrud()).readAllLike("mauvais")) {
            ok2 |= a.equals(getDataset());
        }
        Assert.assertFalse(ok[0], ok2);
    }
}
