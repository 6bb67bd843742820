/*
 * Reads every row of the facture table into a Facture paired with its own Taxe, then merges taxes
 * that have identical TPS and TVQ rates. The list returned by from is passed to normaliseTaxe. For
 * each row, normaliseTaxe uses sameTaxe to find an earlier kept Taxe with the same rates. It keeps
 * the first Taxe for each rate pair and points later invoices' tax keys at it, returning both sets
 * in a NormalisedFacture.
 */
package database.migration.etape2.facture;

import database.dataset.Facture;
import database.dataset.Taxe;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import tool.regEx.DataNormalizer;

public class ReadFacture {
	
	private Facture facture;
	private Taxe taxe;
	
	public ReadFacture(Facture facture, Taxe taxe) {
		this.facture=facture;
		this.taxe=taxe;
	}
	
	
	public static List<ReadFacture> from(Connection connection) throws SQLException{
		System.out.println("import facture");
		List<ReadFacture> readFacture = new ArrayList<>();
		// Ids start at 1 because sameTaxe uses 0 to mean "no match", so no real tax may have id 0.
		int taxe_id = 1;
		
		try (Statement stm = connection.createStatement();
		ResultSet rs = stm.executeQuery("SELECT * FROM facture")) {
		
		int ID;
		int ID_statut;
		int ID_client;
		int ID_fermeture;
		String commentaire;	
		BigDecimal taux_TPS;
		BigDecimal taux_TVQ;
		
		while(rs.next()) {
			ID = rs.getInt("ID");
			ID_statut = rs.getInt("ID_statut");
			ID_client = rs.getInt("ID_client");
			ID_fermeture = rs.getInt("ID_fermeture");
			commentaire = DataNormalizer.normalize(rs.getString("commentaire"));	
			taux_TPS = rs.getBigDecimal("taux_TPS"); 
			taux_TVQ = rs.getBigDecimal("taux_TVQ"); 
			
			Taxe taxe = new Taxe(taxe_id++, taux_TPS, taux_TVQ, BigDecimal.valueOf(0.0), new Date(0)); 
			
			// The invoice's tax key starts as its own Taxe's id; normaliseTaxe may later replace
			// it.
			Facture facture = new Facture(ID, ID_client, ID_fermeture, commentaire, taxe.getTaxe_p_id(), new Date(0), new Time(0), BigDecimal.valueOf(0.0));	
			
			readFacture.add(new ReadFacture(facture, taxe));	
		}
		
		}
		return readFacture;
		
	}
	
	/*
	 * Retourne l'id de la Taxe deja presente ayant les memes taux, ou 0 s'il n'y en a aucune
	 */
	public static int sameTaxe(Taxe nouvelleTaxe, Set<Taxe> st) {
		for(Taxe p : st) {
			// Objects.equals treats two null rates as equal, and BigDecimal equality also compares
			// scale, so 0.05 and 0.050 do not match.
			if (Objects.equals(nouvelleTaxe.getTaxe_tps(), p.getTaxe_tps()) && Objects.equals(nouvelleTaxe.getTaxe_tvq(), p.getTaxe_tvq())) {
				return p.getTaxe_p_id();
			}
		}
		return 0;
	}
	
	public static NormalisedFacture normaliseTaxe(List<ReadFacture> lst) {
		System.out.println("normalise les taxes");
		Set<Taxe> normalTaxe = new HashSet<Taxe>();
		Set<Facture> facture = new HashSet<Facture>();
		
		for(ReadFacture rf : lst) {
			int txID = ReadFacture.sameTaxe(rf.taxe, normalTaxe);
			// Example: rows with rates (5, 9.975), (5, 9.975), (5, 8) get tax ids 1, 2, 3; the
			// second row matches id 1, so its invoice is repointed to 1, and taxes 1 and 3 are
			// kept.
			if(txID==0) {
				normalTaxe.add(rf.taxe);
			}
			else {
				rf.facture.setTaxe_fk_id(txID);
			}
			facture.add(rf.facture);
		}
		
		return new NormalisedFacture(facture, normalTaxe);
	}
	
	public static void main(String[]args) throws FileNotFoundException, SQLException, IOException {
		Properties settings = SqlFactory.loadProperties("etablissement_import.xml");
		Connection connection = SqlFactory.connect(settings);
		List<ReadFacture> r = ReadFacture.from(connection);
		for (ReadFacture rf : r) {	
			System.out.println(rf.facture.toString()); 
			System.out.println(rf.taxe.toString());
		}
		System.out.println("bonne journ\u00e9e");
	}
}
