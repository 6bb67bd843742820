package aldeNia.database.crud.alltest;

import database.crud.ConstanteCrud;
import database.dataset.Constante;

import java.sql.SQLException;

import org.junit.Before;

import aldeNia.database.crud.testCrud;

/**
 * Tests effectue permettant de tester les methodes propre aux tables ayant des clef unique. utilise seulement a des fins de test.
 */
public class testCrudConstante extends testCrud<Constante> {

    /**
     * {@inheritDoc}
     *
     * @throws java.sql.SQLException
     */
    @Override
    @Before
    public void init() throws SQLException {
        // This class adds no tests of its own. Both datasets carry the same four text values and
        // differ only in id.
        super.setCrud(new ConstanteCrud(super.getConnection()));
        super.setDataset(new Constante(1000000, "15415151", "1241232", "31251235", "bonne journée"));
        super.setDataset2(new Constante(1000001, "15415151", "1241232", "31251235", "bonne journée"));
    }
}
