/*
 * Checks the output of NormalisedClient, which builds separate clients, addresses, cities,
 * telephones and groups from the client rows read by ReadClient. The connection and the normalised
 * data are built once before all tests and shared; the connection closes after the last one. The
 * tests fall into five families. Every source value, after DataNormalizer.normalize, must be found
 * among the normalised records. Primary keys must be unique. Every foreign key must resolve. Every
 * city, address, telephone and group must be referenced. No foreign key may be 0.
 */
package aldeNia.database.migration.etape1;

import database.dataset.Client;
import database.dataset.Groupe;
import database.dataset.Telephone;
import database.dataset.Ville;
import database.migration.SqlFactory;
import database.migration.etape1.client.NormalisedClient;
import database.migration.etape1.client.ReadClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import tool.regEx.Adresse;
import tool.regEx.DataNormalizer;

public class testNormalisedClient {
	private static Connection connection;
	private static NormalisedClient normalisedClient;

	@BeforeClass
	public static void init() throws FileNotFoundException, SQLException, IOException {
		connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		// ReadClient.loadFrom reads through this connection, so the connection must exist first.
		// The comparison tests later reuse it for their own queries.
		normalisedClient = NormalisedClient.from(ReadClient.loadFrom(connection));
	}

	@AfterClass
	public static void purge() throws SQLException {
		 connection.close();
	}

	@Test
	public void testUnClientManquant() throws SQLException {
		System.out.println("verification de tout les clients de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		// A client matches only when its ID and both names agree. The names are passed through
		// DataNormalizer.normalize before comparing, so they are matched in normalised form, not
		// as raw column values.
		ResultSet rs = stm.executeQuery("SELECT ID, nom,prenom FROM client");
		while (rs.next()) {
			String nom = DataNormalizer.normalize(rs.getString("nom"));
			String prenom = DataNormalizer.normalize(rs.getString("prenom"));
			int id = rs.getInt("ID");

			boolean found = false;

			for (Client cli : normalisedClient.getClients()) {
				if (cli.getClient_p_id() == id && cli.getClient_nom().equals(nom)
						&& cli.getClient_prenom().equals(prenom)) {
					found = true;
					// The search stops at the first match, so duplicates in the normalised list do
					// not change the outcome.
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + id + " " + prenom + " " + nom, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testUneAdresseManquante() throws SQLException {
		System.out.println("verification de toutes les adresses de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		ResultSet rs = stm.executeQuery("SELECT Adresse FROM client");
		while (rs.next()) {
			// Unlike the telephone tests, no empty or null value is skipped here. Every client row
			// must yield an address whose street field equals the normalised value.
			String rue = DataNormalizer.normalize(rs.getString("Adresse"));
			boolean found = false;

			for (Adresse adr : normalisedClient.getAdresses()) {
				if (adr.getadresse_no_rue_app().equals(rue)) {
					found = true;
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + rue, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testUnCodePostalManquant() throws SQLException {
		System.out.println("verification de touts les codepostals de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		ResultSet rs = stm.executeQuery("SELECT codePostal FROM client");
		while (rs.next()) {
			// The postal code may match any address, not only the one this client points to, so
			// two clients sharing a code need only one match.
			String rue = DataNormalizer.normalize(rs.getString("codePostal"));
			boolean found = false;

			for (Adresse adr : normalisedClient.getAdresses()) {
				if (adr.getAdresse_codepostal().equals(rue)) {
					found = true;
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + rue, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testUnTelephoneMaisonManquant() throws SQLException {
		System.out.println("verification de toutes les telephones domestique de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		ResultSet rs = stm.executeQuery("SELECT telephoneMaison FROM client");
		while (rs.next()) {
			String no = DataNormalizer.normalize(rs.getString("telephoneMaison"));
			// Blank or missing numbers are skipped, so only clients with a home number are
			// checked. A number is accepted if any telephone has it, whatever that telephone's
			// type or owner.
			if (no == null || no.equals("")) // il est normal d'avoir des no en null
				continue;
			boolean found = false;

			for (Telephone tel : normalisedClient.getTelephones()) {
				if (tel.getTelephone_numero().equals(no)) {
					found = true;
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + no, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testUnTelephoneTravailManquant() throws SQLException {
		System.out.println("verification de toutes les telephones au travail de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		ResultSet rs = stm.executeQuery("SELECT telephoneTravail FROM client");
		while (rs.next()) {
			// Same rule as for the home number. Both tests search the same telephone list, so one
			// stored number can satisfy both.
			String no = DataNormalizer.normalize(rs.getString("telephoneTravail"));
			if (no == null || no.equals("")) // il est normal d'avoir des no en null
				continue;
			boolean found = false;

			for (Telephone tel : normalisedClient.getTelephones()) {
				if (tel.getTelephone_numero().equals(no)) {
					found = true;
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + no, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testUneVilleManquante() throws SQLException {
		System.out.println("verification de toutes les villes de la BD orginale");
		try (Statement stm = connection.createStatement()) {
		ResultSet rs = stm.executeQuery("SELECT ville FROM client");
		while (rs.next()) {
			// City names must be exactly equal after normalising, and no blank values are skipped.
			String nomville = DataNormalizer.normalize(rs.getString("ville"));
			boolean found = false;
			
			for (Ville nom : normalisedClient.getVilles()) {
				if (nom.getVille_nom().equals( nomville)) {
					found = true;
					break;
				}
			}
			Assert.assertTrue("ne trouve pas " + nomville, found);
		}
		}
		System.out.println("success");
	}

	@Test
	public void testDeDuplicationDeCleVille() {
		// Collects city keys as they are seen. The second occurrence of a key fails the test; for
		// example, keys 1, 2, 1 fail at the third city.
		Set<Integer> cleTrouve = new HashSet<>();
		for (Ville v : normalisedClient.getVilles()) {
			if (cleTrouve.contains(v.getville_p_id())) {
				Assert.fail("cle de ville no " + v.getville_p_id());
			}
			else
				cleTrouve.add(v.getville_p_id());
		}

	}

	@Test
	public void testDeDuplicationDeCleAdresse() {
		Set<Integer> cleTrouve = new HashSet<>();
		// The same duplicate-key pattern is repeated for addresses, telephones, groups and clients
		// below.
		for (Adresse v : normalisedClient.getAdresses()) {
			if (cleTrouve.contains(v.getadresse_p_id())) {
				Assert.fail("cle d Adresse no " + v.getadresse_p_id());

			}
				
			else
				cleTrouve.add(v.getadresse_p_id());
		}
	}
	
	@Test
	public void testDeDuplicationDeCleTelephone() {
		Set<Integer> cleTrouve = new HashSet<>();
		for (Telephone v : normalisedClient.getTelephones()) {
			if (cleTrouve.contains(v.getTelephone_p_id())) {
				Assert.fail("cle de telephone no " + v.getTelephone_p_id());

			}
				
			else
				cleTrouve.add(v.getTelephone_p_id());
		}
	}
	
	@Test
	public void testDeDuplicationDeCleGroupe() {
		Set<Integer> cleTrouve = new HashSet<>();
		for (Groupe v : normalisedClient.getGroupes()) {
			if (cleTrouve.contains(v.getgroupe_p_id())) {
				Assert.fail("cle de groupe no " + v.getgroupe_p_id());

			}
				
			else
				cleTrouve.add(v.getgroupe_p_id());
		}
	}
	
	@Test
	public void testDeDuplicationDeCleClient() {
		Set<Integer> cleTrouve = new HashSet<>();
		for (Client v : normalisedClient.getClients()) {
			if (cleTrouve.contains(v.getClient_p_id())) {
				Assert.fail("cle de client no " + v.getClient_p_id());

			}
				
			else
				cleTrouve.add(v.getClient_p_id());
		}
	}

	@Test
	public void testDintegriteReferentielleAdresseVille() throws SQLException {
		// Each address's city key must equal the primary key of some city. The scan breaks at the
		// first hit, so the cost is at most addresses times cities.
		for (Adresse a : normalisedClient.getAdresses()) {
			boolean ok = false;
			for (Ville v : normalisedClient.getVilles()) {
				if (a.getVille_fk_id() == v.getville_p_id()) {
					ok = true;
					break;
				}
			}
			if(!ok)
			Assert.fail("Adresse pointe vers une ville inexistante , adresse_no:" + a.getadresse_p_id() + " ville_no" + a.getVille_fk_id());
		}

	}

	@Test
	public void testDintegriteReferentielleClientAdresse() throws SQLException {
		// Clients point at addresses. This is the forward direction of the check that
		// testDadresseOrpheline makes in reverse.
		for (Client c : normalisedClient.getClients()) {
			boolean ok = false;
			for (Adresse a : normalisedClient.getAdresses()) {
				if (c.getAdresse_fk_id() == a.getadresse_p_id()) {
					ok = true;
					break;
				}
			}
			if(!ok)
			Assert.fail("client pointe vers une Adresse inexistante , adresse_no:" + c.getAdresse_fk_id() + " client_no" + c.getClient_p_id());
		}

	}
	
	@Test
	public void testDintegriteReferentielleTelephoneClient() throws SQLException {
		// Telephones and groups both carry a client key. These integrity tests perform the same
		// search as the orphan tests for the same entities and differ only in the failure message.
		for (Telephone t : normalisedClient.getTelephones()) {
			boolean ok = false;
			for (Client c: normalisedClient.getClients()) {
				if (c.getClient_p_id() == t.getClient_fk_id()) {
					ok = true;
					break;
				}
			}
			if(!ok)
			Assert.fail("telephone pointe vers un client inexistant , client no:" + t.getClient_fk_id() + " telephone no" + t.getTelephone_p_id());
		}

	}
	@Test
	public void testDintegriteReferentielleGroupeClient()  {
		for (Groupe g : normalisedClient.getGroupes()) {
			boolean ok = false;
			for (Client c : normalisedClient.getClients()) {
				if (c.getClient_p_id() == g.getClient_fk_id()) {
					ok = true;
					break;
				}
			}
			if(!ok)
			Assert.fail("groupe pointe vers un client inexistant, groupe:" +g.getgroupe_p_id() + " client:"+ g.getClient_fk_id() );
		}

	}
	
	@Test
	public void testDeVilleOrpheline()
	{
		// Reverse direction: a city that no address refers to is reported by name as orphaned.
		for(Ville v : normalisedClient.getVilles())
		{
			boolean ok = false;
			for(Adresse a: normalisedClient.getAdresses())
			{
				if(a.getVille_fk_id() == v.getville_p_id())
				{
					ok = true;
					break;
				}
			}
			if(!ok)
				Assert.fail("ville orpheline : " + v.getVille_nom());
		}
			
	}
	
	@Test
	public void testDadresseOrpheline()
	{
		// An address that no client refers to fails, so each normalised address must be used by at
		// least one client.
		for(Adresse a : normalisedClient.getAdresses())
		{
			boolean ok = false;
			for(Client c: normalisedClient.getClients())
			{
				if(c.getAdresse_fk_id() == a.getadresse_p_id())
				{
					ok = true;
					break;
				}
			}
			if(!ok)
				Assert.fail("address orpheline : " + a.getadresse_no_rue_app());
		}
			
	}
	
	@Test
	public void testDeTelephoneOrphelin()
	{
		for(Telephone t : normalisedClient.getTelephones())
		{
			boolean ok = false;
			for(Client c: normalisedClient.getClients())
			{
				if(c.getClient_p_id() == t.getClient_fk_id())
				{
					ok = true;
					break;
				}
			}
			if(!ok)
				Assert.fail("telephone orphelin : " + t.getTelephone_numero());
		}
			
	}
	
	@Test
	public void testDeGroupeOrpheline()
	{
		for(Groupe t : normalisedClient.getGroupes())
		{
			boolean ok = false;
			for(Client c: normalisedClient.getClients())
			{
				if(c.getClient_p_id() == t.getClient_fk_id())
				{
					ok = true;
					break;
				}
			}
			if(!ok)
				Assert.fail("groupe orphelin : " + t.getGroupe_nom());
		}
			
	}
	
	@Test
	public void testNotZero_adresse_ville_fk_id()
	{
		// A 0 key fails here even when a record with primary key 0 exists, which the integrity
		// tests above would accept.
		for(Adresse a : normalisedClient.getAdresses())
		{
			Assert.assertFalse("echec not zero ville de adresse n " + a.getVille_fk_id(), a.getVille_fk_id()==0);
		}
	}
	
	@Test
	public void testNotZero_client_adresse_fk_id()
	{
		for(Client a : normalisedClient.getClients())
		{
			Assert.assertFalse("echec not zero adresse de client n " + a.getAdresse_fk_id(), a.getAdresse_fk_id()==0);
		}
	}
	
	@Test
	public void testNotZero_groupe_client_fk_id()
	{
		for(Groupe a : normalisedClient.getGroupes())
		{
			Assert.assertFalse("echec not zero client de goupe n " + a.getClient_fk_id(), a.getClient_fk_id()==0);
		}
	}
	
	@Test
	public void testNotZero_telephone_client_fk_id()
	{
		for(Telephone a : normalisedClient.getTelephones())
		{
			Assert.assertFalse("echec not zero client de telephone n " + a.getClient_fk_id(), a.getClient_fk_id()==0);
		}
	}
	
	@Test
	public void testNotZero_telephone_telephoneType_fk_id()
	{
		for(Telephone a : normalisedClient.getTelephones())
		{
			// Besides the client key, each telephone must carry a nonzero telephone type key. No
			// test here checks that the type key resolves to an existing type.
			Assert.assertFalse("echec not zero telephone type de telephone n " + a.getTelephone_type_fk_id(), a.getTelephone_type_fk_id()==0);
		}
	}
}
