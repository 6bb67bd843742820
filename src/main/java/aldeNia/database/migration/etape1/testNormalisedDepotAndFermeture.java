/*
 * Checks, with JUnit 4, the in-memory result that NormalisedDepotAndFermeture builds from the
 * database named by hotel_orford_import.xml. One connection and one normalised result are built
 * once for the whole class and shared by every test, and the connection is closed after all tests
 * have run. The checks are: each row of the depots and fermeture tables reappears with the same ID
 * and date; no two unequal objects share a primary key; foreign keys point at existing rows; every
 * utilisateur is used by some employe; and foreign key fields are never zero. Two orphan checks
 * are marked @Ignore and do not run.
 */
package aldeNia.database.migration.etape1;

import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Fermeture;
import database.dataset.Utilisateur;
import database.migration.SqlFactory;
import database.migration.etape1.depotEtFermeture.NormalisedDepotAndFermeture;
import database.migration.etape1.depotEtFermeture.ReadDepot;
import database.migration.etape1.depotEtFermeture.ReadFermeture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

import tool.iterator.Inside;

public class testNormalisedDepotAndFermeture {
    /**
     * Opened in init and closed in purge; the two tests that compare against the source tables run
     * their own queries on it.
     */
    private static Connection connection;
    /**
     * Normalised once, before any test, so each test only reads its depot, fermeture, employe and
     * utilisateur collections.
     */
    private static NormalisedDepotAndFermeture normalisedDepotAndFermeture;

    @BeforeClass
    public static void init() throws FileNotFoundException, SQLException, IOException
    {
      // If loading the properties or connecting throws, init fails and JUnit runs none of the
      // tests in this class.
      connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
      // Both readers use the same connection, and the fermeture reader is passed first; from takes
      // the fermetures first, then the depots.
      normalisedDepotAndFermeture = NormalisedDepotAndFermeture.from(ReadFermeture.from(connection),ReadDepot.from(connection));
    }

    @AfterClass
    public static void purge() throws SQLException 
    {
        connection.close();
    }
    
    @Test
    public void testUnDepotManquant() throws SQLException
    {
        System.out.println("verification de tous les depots de la BD orginale");
        // The statement is closed in the finally block so it is released even when an assertion
        // fails partway through the loop; closing it also closes its ResultSet.
        Statement stm=connection.createStatement();
        try {
        ResultSet rs=stm.executeQuery("SELECT ID,date FROM depots");
        while ( rs.next() )
        {
            int id=rs.getInt("ID");
            Date date=rs.getDate("date");
            boolean found=false;
            // This is a linear scan, so n source rows against m depots costs n*m comparisons. A
            // row matches only when both the date and the p_id are equal: a source row with ID 7
            // passes only if some Depot has p_id 7 and an equal date, and a Depot with p_id 7 but
            // another date does not count.
            for( Depot depot:normalisedDepotAndFermeture.getDepots())
            {
                if (depot.getDepot_date().equals(date) && depot.getDepot_p_id()==id)
                {
                    found =true;
                    break;
                }
            }
            // The first missing row ends the test, and the message names its ID and date.
            Assert.assertTrue("ne trouve pas "+id+" "+date,found);
        }
        } finally {
            stm.close();
        }
    
        System.out.println("success");
    }
    
    
    @Test
    public void testUneFermetureManquante() throws SQLException
    {
        System.out.println("verification de toutes les fermetures de la BD orginale");
        Statement stm=connection.createStatement();
        try {
        ResultSet rs=stm.executeQuery("SELECT ID,date FROM fermeture");
        while ( rs.next() )
        {
            int id=rs.getInt("ID");
            Date date=rs.getDate("date");
            boolean found=false;
            // This uses the same matching rule as the depot check. Both the jour and the p_id must
            // equal the source row's values.
            for( Fermeture fermeture:normalisedDepotAndFermeture.getFermetures())
            {
                if (fermeture.getFermeture_jour().equals(date) && fermeture.getfermeture_p_id()==id)
                {
                    found=true;
                    break;
                }
            }
            Assert.assertTrue("ne trouve pas "+id+" "+date,found);
        }
        } finally {
            stm.close();
        }
        System.out.println("success");
    }
    
    @Test
    public void testDeDuplicationDeCleDepot()
    {
        for( Depot depot:normalisedDepotAndFermeture.getDepots())
            for( Depot rest:normalisedDepotAndFermeture.getDepots())
            {
                // Every pair is compared, including each object with itself, and equals rules out
                // the self pair. The assertion fails only when two unequal objects share a p_id:
                // with p_ids 1, 2, 1 and the two 1s unequal, it reports "clé dépot dupliqué 1".
                // Two objects that are equal under equals are never flagged. The cost grows with
                // the square of the count.
                Assert.assertFalse("clé dépot dupliqué "+depot.getDepot_p_id(),!depot.equals(rest) && (depot.getDepot_p_id()==rest.getDepot_p_id()));
            }
    }
    
    @Test
    public void testDeDuplicationDeCleFermeture()
    {
        for( Fermeture fermeture:normalisedDepotAndFermeture.getFermetures())
            for( Fermeture rest:normalisedDepotAndFermeture.getFermetures())
            {
                // This uses the same pairwise rule as the depot key check, applied to fermeture
                // p_ids.
                Assert.assertFalse("clé fermeture dupliqué "+fermeture.getfermeture_p_id() ,!fermeture.equals(rest) && (fermeture.getfermeture_p_id()==rest.getfermeture_p_id()));
            }
    }
    
    @Test
    public void testDeDuplicationDeCleEmploye()
    {
        for( Employe employe:normalisedDepotAndFermeture.getEmployes())
            for( Employe rest:normalisedDepotAndFermeture.getEmployes())
            {
                // This uses the same pairwise rule, applied to employe p_ids.
                Assert.assertFalse("clé employe dupliqué "+employe.getemploye_p_id() ,!employe.equals(rest) && (employe.getemploye_p_id()==rest.getemploye_p_id()));
            }
    }
    
    @Test
    public void testDeDuplicationDeCleUtilisateur()
    {
        for( Utilisateur utilisateur:normalisedDepotAndFermeture.getUtilisateurs())
            for( Utilisateur rest:normalisedDepotAndFermeture.getUtilisateurs())
            {
                // This uses the same pairwise rule, applied to utilisateur p_ids.
                Assert.assertFalse("clé utilisateur dupliqué "+utilisateur.getutilisateur_p_id() ,!utilisateur.equals(rest) && (utilisateur.getutilisateur_p_id()==rest.getutilisateur_p_id()));
            }
    }
    
    @Test
    public void testDintegriteReferentielEntreFermetureEtDepot()
    {
        // have returns true as soon as some depot's p_id equals the fermeture's depot_fk_id, and
        // false after scanning the whole list.
        Inside<Depot, Fermeture> foundIn=new Inside<Depot, Fermeture>()
        {
            @Override
            public boolean have(Iterable<Depot> lst,Fermeture val)
            {
                for(Depot depot:lst)
                {
                    if( depot.getDepot_p_id() == val.getdepot_fk_id() )
                        return true;
                }
                return false;
            }
        };
        
        // Each fermeture must reference an existing depot. The first one that does not fails the
        // test with both ids.
        for( Fermeture fermeture: normalisedDepotAndFermeture.getFermetures())
        {
            if ( ! foundIn.have(normalisedDepotAndFermeture.getDepots(),fermeture))
            {
                Assert.fail("echec à l'integrité référentiel depot id "+fermeture.getdepot_fk_id()+" fermeture id " + fermeture.getfermeture_p_id());
            }
        }
      
    }
    
    @Test
    public void testDintegriteReferentielEntreFermetureEtEmploye()
    {
        // The loop variable is named depot but holds an Employe. The match is the employe's p_id
        // against the fermeture's employe_fk_id.
        Inside<Employe, Fermeture> foundIn=new Inside<Employe, Fermeture>()
        {
            @Override
            public boolean have(Iterable<Employe> lst,Fermeture val)
            {
                for(Employe depot:lst)
                {
                    if( depot.getemploye_p_id() == val.getemploye_fk_id() )
                        return true;
                }
                return false;
            }
        };
        
        for( Fermeture fermeture: normalisedDepotAndFermeture.getFermetures())
        {
            if (!foundIn.have(normalisedDepotAndFermeture.getEmployes(),fermeture))
            {
                Assert.fail("echec à l'integrité référentiel employe id "+fermeture.getemploye_fk_id()+ " fermeture id " + fermeture.getfermeture_p_id());
            }
        }
    }
    
    @Test
    public void testDintegriteReferentielEntreEmployeEtUtilisateur()
    {
        // Each employe's utilisateur_fk_id must equal the p_id of some utilisateur.
        Inside<Utilisateur, Employe> foundIn=new Inside<Utilisateur, Employe>()
        {
            @Override
            public boolean have(Iterable<Utilisateur> lst,Employe val)
            {
                for(Utilisateur depot:lst)
                {
                    if( depot.getutilisateur_p_id() == val.getUtilisateur_fk_id() )
                        return true;
                }
                return false;
            }
        };
        
        for( Employe employe: normalisedDepotAndFermeture.getEmployes())
        {
            if ( ! foundIn.have(normalisedDepotAndFermeture.getUtilisateurs(),employe))
            {
                Assert.fail("echec à l'integrité référentiel employe id "+employe.getemploye_p_id()+ " utilisateur id " + employe.getUtilisateur_fk_id());
            }
        }
    }
    
    
    @Test
    public void testDutilisateurOrphelin()
    {
        // This runs in the opposite direction to the previous test. A utilisateur passes if at
        // least one employe's utilisateur_fk_id equals its p_id, so a utilisateur no employe
        // points to fails as orphelin.
        Inside<Employe, Utilisateur> foundIn=new Inside<Employe, Utilisateur>()
        {
            @Override
            public boolean have(Iterable<Employe> lst,Utilisateur val)
            {
                for(Employe depot:lst)
                {
                    if(val.getutilisateur_p_id()== depot.getUtilisateur_fk_id() )
                        return true;
                }
                return false;
            }
        };
        
        for( Utilisateur utilisateur:normalisedDepotAndFermeture.getUtilisateurs())
        {
            if ( ! foundIn.have(normalisedDepotAndFermeture.getEmployes(),utilisateur))
            {
                Assert.fail("utilisateur Orphelin no "+utilisateur.getutilisateur_p_id());
            }
        }   
    }

    @Ignore
    @Test
    public void testDemployeOrphelin()
    {
        // This matches a depot's employe_fk_id against the employe's p_id.
        Inside<Depot, Employe> foundInDepot=new Inside<Depot, Employe>()
        {
            @Override
            public boolean have(Iterable<Depot> lst,Employe val)
            {
                for(Depot depot:lst)
                {
                    if(depot.getEmploye_fk_id()== val.getemploye_p_id() )
                        return true;
                }
                return false;
            }
        };
        // This matches a fermeture's employe_fk_id against the employe's p_id.
        Inside<Fermeture, Employe> foundInFermeture=new Inside<Fermeture, Employe>()
        {
            @Override
            public boolean have(Iterable<Fermeture> lst,Employe val)
            {
                for(Fermeture depot:lst)
                {
                    if(depot.getemploye_fk_id()== val.getemploye_p_id() )
                        return true;
                }
                return false;
            }
        };
        
        for( Employe employe:normalisedDepotAndFermeture.getEmployes())
        {
            // Because of the &&, an employe fails only when neither any depot nor any fermeture
            // references it. Being referenced by either one is enough.
            if ( ! foundInDepot.have(normalisedDepotAndFermeture.getDepots(),employe)
                    && 
                 !  foundInFermeture.have(normalisedDepotAndFermeture.getFermetures(),employe) )
            {
                Assert.fail("Employe Orphelin no "+employe.getemploye_p_id());
            }
        } 
    }
    
    @Ignore
    @Test
    public void testDeDepotOrphelin()
    {
        // A depot passes if some fermeture's depot_fk_id equals its p_id. A depot with no
        // fermeture would fail, but the test is ignored.
        Inside<Fermeture, Depot> foundIn=new Inside<Fermeture, Depot>()
        {
            @Override
            public boolean have(Iterable<Fermeture> lst,Depot val)
            {
                for(Fermeture fermeture:lst)
                {
                    if( fermeture.getdepot_fk_id() == val.getDepot_p_id() )
                        return true;
                }
                return false;
            }
        };
        
        for( Depot depot: normalisedDepotAndFermeture.getDepots())
        {
            if ( !foundIn.have(normalisedDepotAndFermeture.getFermetures(),depot))
            {
                Assert.fail("depot orphelin no "+depot.getDepot_p_id());
            }
        }
    }
    
    @Test
    public void testNotZero_depot_employe_fk_id()
    {
         // Zero counts as an unfilled key here. On failure the message always shows 0, so it does
         // not say which depot failed.
         for( Depot depot: normalisedDepotAndFermeture.getDepots())
            Assert.assertFalse("echec not zero employe de depot n "+depot.getEmploye_fk_id(),depot.getEmploye_fk_id() == 0 );
    }
    
    @Test
    public void testNotZero_employe_utilisateur_fk_id()
    {
         // This checks that each employe's utilisateur_fk_id is non-zero.
         for( Employe employe: normalisedDepotAndFermeture.getEmployes())
            Assert.assertFalse("echec not zero utilisateur de employe n "+employe.getUtilisateur_fk_id(),employe.getUtilisateur_fk_id() == 0 );
    }
    
    @Test
    public void testNotZero_fermeture_depot_fk_id()
    {
         // This checks that each fermeture's depot_fk_id is non-zero, alongside the referential
         // test that checks the key exists among the depots.
         for( Fermeture fermeture: normalisedDepotAndFermeture.getFermetures())
            Assert.assertFalse("echec not zero depot de fermeture n "+fermeture.getdepot_fk_id(),fermeture.getdepot_fk_id() == 0 );
    }
    
    @Test
    public void testNotZero_fermeture_employe_fk_id()
    {
         // This checks that each fermeture's employe_fk_id is non-zero.
         for( Fermeture fermeture: normalisedDepotAndFermeture.getFermetures())
            Assert.assertFalse("echec not zero employe de fermeture n "+fermeture.getemploye_fk_id(),fermeture.getemploye_fk_id() == 0 );
    }
    
    @Test
    public void testNotZero_utilisateur_employe_fk_id()
    {
         // This checks each utilisateur's groupe_utilisateur_fk_id, not an employe key. No other
         // test checks that field.
         for( Utilisateur utilisateur: normalisedDepotAndFermeture.getUtilisateurs())
            Assert.assertFalse("echec not zero groupe utilisateur de utilisateur n "+utilisateur.getGroupe_utilisateur_fk_id(),utilisateur.getGroupe_utilisateur_fk_id() == 0 );
    }
    

    
}
