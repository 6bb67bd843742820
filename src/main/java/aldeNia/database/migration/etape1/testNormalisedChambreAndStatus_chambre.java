/*
 * Checks the output of NormalisedChambre, which builds rooms and reservations from the rows read
 * by ReadChambre, together with the room statuses read by ReadStatusChambre. Setup opens one
 * connection and builds both data sets once for all tests, and teardown closes it. Three tests
 * only print the loaded rows. The others assert that primary keys are unique, that each
 * reservation's room and status keys are nonzero and resolve, and that every ID in the source
 * chambre table appears among the rooms.
 */
package aldeNia.database.migration.etape1;

import database.dataset.Chambre;
import database.dataset.Reservation;
import database.dataset.Status_chambre;
import database.migration.SqlFactory;
import database.migration.etape0.status_chambre.ReadStatusChambre;
import database.migration.etape1.chambre_reserv_reparation.NormalisedChambre;
import database.migration.etape1.chambre_reserv_reparation.ReadChambre;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class testNormalisedChambreAndStatus_chambre {

	private static Connection connection;
	private static NormalisedChambre normalisedChambre;
	private static List<Status_chambre> readStatus_chambre;
	
	
	@BeforeClass
	public static void init() throws FileNotFoundException, SQLException, IOException
	{
		connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		// NormalisedChambre.make receives the rows read through the open connection. The tests
		// read only its get_chambres and get_reservations results.
		normalisedChambre = NormalisedChambre.make(ReadChambre.from(connection));
		readStatus_chambre = ReadStatusChambre.from(connection);
	}
	
	@AfterClass
	public static void purge() throws SQLException
	{
		connection.close();
	}
	
	/**
	 * The three Voir tests assert nothing. They display the data and pass unless printing or
	 * iteration throws.
	 */
	@Test
	public void testVoirChambre()
	{
		for(Chambre c : normalisedChambre.get_chambres())
			System.out.println(c.toString());
	}
	
	@Test 
	public void testVoirReservation()
	{
		for(Reservation c : normalisedChambre.get_reservations())
			System.out.println(c.toString());
	}
	@Test
	public void testVoirStatusChambre()
	{
		for(Status_chambre c : readStatus_chambre)
			System.out.println(c.toString());
	}
	
	@Test
	public void testCleDupliqueChambre()
	{
		// Holds the keys seen so far. A key met a second time fails at that occurrence; for
		// example, rooms 4, 7, 4 fail on the third entry, with key 4.
		Set<Integer> alreadyChecked = new HashSet<>();
		for(Chambre c : normalisedChambre.get_chambres())
		{
			if(alreadyChecked.contains(c.getChambre_p_id()))
				Assert.fail("chambre duplicate key found " + c.getChambre_p_id());
				
			else
				alreadyChecked.add(c.getChambre_p_id());
		}
	}
	
	@Test
	public void testCleDupliqueStatusChambre()
	{
		Set<Integer> alreadyChecked = new HashSet<>();
		for(Status_chambre c : readStatus_chambre)
		{
			if(alreadyChecked.contains(c.getStatus_p_id()))
				Assert.fail("status chambre duplicate key found " + c.getStatus_p_id());
				
			else
				alreadyChecked.add(c.getStatus_p_id());
		}
	}
	
	@Test
	public void testCleDupliqueReservation()
	{
		Set<Integer> alreadyChecked = new HashSet<>();
		// Same duplicate check, applied to reservation primary keys.
		for(Reservation c : normalisedChambre.get_reservations())
		{
			if(alreadyChecked.contains(c.getReservation_p_id()))
				Assert.fail("status chambre duplicate key found " + c.getReservation_p_id());
				
			else
				alreadyChecked.add(c.getReservation_p_id());
		}
	}
	
	
	@Test
	public void testDintegriterReferentielReservationChambre()
	{
		// Each reservation is compared against every room, so the cost is reservations times
		// rooms. The failure message names both the unresolved room key and the reservation.
		for(Reservation r : normalisedChambre.get_reservations())
		{
			boolean ok = false;
			for(Chambre c : normalisedChambre.get_chambres())
			{
				if(c.getChambre_p_id()==r.getChambre_fk_id())
					ok = true;
			}
			
			if(!ok)Assert.fail("echec à l'integité référentiel, chambre " + r.getChambre_fk_id() + " reservation " + r.getReservation_p_id());
		}
	}

	@Test
	public void testDintegriterReferentielReservationStatus()
	{
		for(Reservation r : normalisedChambre.get_reservations())
		{
			boolean ok = false;
			for(Status_chambre c : readStatus_chambre)
			{
				if(c.getStatus_p_id()==r.getStatus_fk_id())
					ok = true;
			}
			
			if(!ok)Assert.fail("echec à l'integité référentiel, status " + r.getStatus_fk_id() + " reservation " + r.getReservation_p_id());
		}
	}
	
	@Test
	public void testQueTouteLesChambresSontLa() throws SQLException
	{
		// try-with-resources closes the result set and the statement even when an assertion fails
		// partway through the rows.
		try (Statement stm = connection.createStatement();
				ResultSet rs = stm.executeQuery("SELECT ID FROM chambre"))
		{
			while(rs.next())
			{
				boolean ok = false;
				for(Chambre c : normalisedChambre.get_chambres())
					if(c.getChambre_p_id()==rs.getInt("ID"))
						ok = true;
				junit.framework.Assert.assertTrue("missing chambre n " + rs.getInt("ID"), ok);
			}
		}
	}
	
	@Test
	public void testNotZero_reservation_chambre_fk_id()
	{
		// A room key of 0 fails here whether or not any room has ID 0, which the integrity test
		// above would not catch.
		for(Reservation a : normalisedChambre.get_reservations())
		{
			Assert.assertFalse("echec not zero chambre de reservation n " + a.getChambre_fk_id(), a.getChambre_fk_id()==0);
		}
	}
	
	@Test
	public void testNotZero_reservation_status_fk_id()
	{
		for(Reservation a : normalisedChambre.get_reservations())
		{
			Assert.assertFalse("echec not zero status de reservation n " + a.getStatus_fk_id(), a.getStatus_fk_id()==0);
		}
	}
}
