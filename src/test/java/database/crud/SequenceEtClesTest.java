/*
 * Checks two database rules through the CRUD classes on new connections. Sequence ids come out one
 * after another and jump past an id inserted by hand. An address whose city key doesn't exist is
 * refused with an SQLException.
 */
package database.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

import database.dataset.Ville;
import database.tools.DbConnection;
import tool.regEx.Adresse;

public class SequenceEtClesTest {

	@Test
	public void laSequenceAvanceEtSauteLesIdsInseres() throws Exception {
		Connection connection = DbConnection.createConnection();
		VilleCrud villeCrud = new VilleCrud(connection);
		int premier = villeCrud.getNewSequenceId();
		assertEquals(premier + 1, villeCrud.getNewSequenceId());

		// For example, if premier is 10, the row is inserted with id 60 and the next sequence id
		// must be above 60.
		int explicite = premier + 50;
		villeCrud.create(new Ville(explicite, "SEQUENCE", "QC", "CANADA"));
		assertTrue(villeCrud.getNewSequenceId() > explicite);
	}

	@Test
	public void uneCleEtrangereInconnueEstRefusee() throws Exception {
		AdresseCrud adresseCrud = new AdresseCrud(DbConnection.createConnection());
		try {
			// -1 is used as the city key; the empty catch below is the passing path, and any other
			// outcome fails.
			adresseCrud.create(new Adresse(adresseCrud.getNewSequenceId(), "1 RUE SANS VILLE", -1, "J0B 1A0"));
			fail("une adresse sans ville a été acceptée");
		} catch (SQLException e) {
		}
	}
}
