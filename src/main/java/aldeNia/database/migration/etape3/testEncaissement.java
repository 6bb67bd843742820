/*
 * Loads the normalised invoices, the payment modes and the payments (encaissement) over one shared
 * connection, printing a line before each load. The invoices and payment modes are loaded only as
 * reference lists. The tests then check that each payment has a nonzero invoice key and a nonzero
 * payment-mode key, and that each key matches a loaded row. They also check that every ID in the
 * source `encaissement` table appears among the loaded payments.
 */
package aldeNia.database.migration.etape3;

import database.dataset.Encaissement;
import database.dataset.Facture;
import database.dataset.Modedepaiement;
import database.migration.SqlFactory;
import database.migration.etape0.modeDePaiement.ReadModeDePaiement;
import database.migration.etape2.facture.NormalisedFacture;
import database.migration.etape2.facture.ReadFacture;
import database.migration.etape3.encaissement.ReadEncaissement;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class testEncaissement {
	private static Connection connection;
	private static NormalisedFacture _facture_lst;
	private static List<Modedepaiement> _mode_paiement_list;
	private static List<Encaissement> _encaissement_lst;
	
	@BeforeClass
	public static void connecte() throws FileNotFoundException, SQLException, IOException{
		connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		System.out.println ("dependance importation des facture");
		_facture_lst = ReadFacture.normaliseTaxe(ReadFacture.from(connection));
		System.out.println ("dependance importation des type de paiement");
		_mode_paiement_list = ReadModeDePaiement.from(connection);
		System.out.println ("importation des encaissement");
		_encaissement_lst = ReadEncaissement.from(connection);
	}
	
	@AfterClass
	public static void deconnecte() throws SQLException{
		connection.close();
	}
	
	@Test
	public void verifier_quil_ny_a_pas_de_zero_dans_facture_fk_id(){
		for(Encaissement e : _encaissement_lst){
			Assert.assertFalse("encaissement " + e.getencaissement_p_id(), e.getFacture_fk_id() == 0);
		}
	}
	
	@Test
	public void verifier_quil_ny_a_pas_de_zero_dans_modedepaiement_fk_id(){
		for(Encaissement e : _encaissement_lst){
			Assert.assertFalse("encaissement " + e.getencaissement_p_id(), e.getModedepaiement_fk_id() == 0);
		}
	}

	@Test
	public void verifier_integrite_referentiel_de_facture_fk_id(){
		for(Encaissement e : _encaissement_lst){
			boolean ok = false;
			
			for(Facture f : _facture_lst.getFactures()){
				// `|=` keeps `ok` true once any invoice matches; no loop exits early, so every
				// invoice is visited for each payment.
				ok |= f.getFacture_p_id() == e.getFacture_fk_id();
			}
			
			Assert.assertTrue("encaissement " + e.getencaissement_p_id(), ok);
		}
	}
	
	@Test
	public void verifier_integrite_referentiel_de_modedepaiement_fk_id(){
		for(Encaissement e : _encaissement_lst){
			boolean ok = false;
			
			for(Modedepaiement m : _mode_paiement_list){
				// Same accumulation as for invoices, here against the primary ids of the payment
				// modes.
				ok |= m.getmodedepaiement_p_id() == e.getModedepaiement_fk_id();
			}
			
			Assert.assertTrue("encaissement " + e.getencaissement_p_id(), ok);
		}
	}

	@Test
	public void verifier_que_personne_na_ete_oublier() throws SQLException{
		Statement stm = connection.createStatement();
		try {
		// Only the `ID` column is needed to prove each source payment was loaded.
		ResultSet rs = stm.executeQuery("SELECT ID FROM encaissement");
		
		while(rs.next()){
			boolean ok = false;
			for(Encaissement e : _encaissement_lst){
				// The current row's `ID` is read again for every loaded payment compared against
				// it.
				if(e.getencaissement_p_id() == rs.getInt("ID")){
					ok = true;
				}
			}
			
			// This uses the JUnit 3 `Assert` class, which gives the same pass/fail result as
			// `org.junit.Assert.assertTrue`.
			junit.framework.Assert.assertTrue("missing encaissement n " + rs.getInt("ID"), ok);
		}	
		} finally {
			// Closing the statement in `finally` also releases its ResultSet, even when an
			// assertion fails.
			stm.close();
		}
	}
}
