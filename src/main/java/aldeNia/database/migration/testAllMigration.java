/*
 * Runs the migration test classes from the etape1, etape2 and etape3 packages in one JUnitCore
 * call from a main method. It then prints each failure's message and test header, or a success
 * line when none failed, followed by the run and failure counts.
 */
package aldeNia.database.migration;

import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import aldeNia.database.migration.etape1.testArticle;
import aldeNia.database.migration.etape1.testNormalisedChambreAndStatus_chambre;
import aldeNia.database.migration.etape1.testNormalisedClient;
import aldeNia.database.migration.etape1.testNormalisedDepotAndFermeture;
import aldeNia.database.migration.etape2.testNormalisedFacture;
import aldeNia.database.migration.etape3.testEncaissement;
import aldeNia.database.migration.etape3.testVente;

public class testAllMigration {

	public static void main(String... arg) {
		JUnitCore core =new JUnitCore  ();
		// The classes are listed in this order. Each class's @BeforeClass and @AfterClass run
		// around its own tests, so every class opens and closes its own connection.
		Result result = core.runClasses(
				testArticle.class,
				testNormalisedChambreAndStatus_chambre.class,
				testNormalisedClient.class,
				testNormalisedDepotAndFermeture.class,
				testNormalisedFacture.class,
				testEncaissement.class,
				testVente.class
				
		);
		List<Failure> fails = result.getFailures();
		// The counts printed at the end appear in both branches, including when nothing failed.
		if(fails.size()!=0)
		{
			System.out.println("list of failure");
			for(Failure failure : fails)
			{
				System.out.println(failure.getMessage());
				System.out.println(failure.getTestHeader());
				System.out.println("_______________________");
			}
		}
		else
		{
			System.out.println("success, YOURE AWESOME !!!!");
		}
			
		System.out.println(result.getRunCount()+ " tests dones");
		System.out.println(result.getFailureCount()+ " failures");
	}

}
