package database.migration.etape1.depotEtFermeture;

import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Utilisateur;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import tool.regEx.DataNormalizer;

/*
 * Classe permettant de correspondre a une ligne de la table depots, et de l'analyser en attributs pour l'insertion en bd.
 */
public class ReadDepot {

	/**
	 * Package-private so that NormalisedDepotAndFermeture can rename these objects in place.
	 */
	Utilisateur utilisateur;
	Employe employe;
	Depot depot;

	/*
	 * Constructeur
	 */
	public ReadDepot(Utilisateur utilisateur, Employe employe, Depot depot) {
		this.utilisateur = utilisateur;
		this.employe = employe;
		this.depot = depot;
	}

	/*
	 * Methode statique qui lit les lignes de la table depots et insere
	 * leurs colonnes dans des objets Utilisateur, Employe et Depot.
	 */
	public static List<ReadDepot> from(Connection a_connection) throws SQLException {
		System.out.println("import depot");
		
		// Resultat statique de la methode
		List<ReadDepot> lst = new ArrayList<ReadDepot>();
		
		try (Statement stm = a_connection.createStatement();
		// Columns are read by name, so their order in the table does not matter. An empty table
		// gives an empty list.
				ResultSet rs = stm.executeQuery("SELECT * FROM depots")) {
		
		int ID;
		Date date;
		String employe_nom;

		
		// Fermeture ids start at 1, so the two ranges stay apart only while fermeture has fewer
		// than 10000 rows.
		int id_emp = 10000;	// on lui donne l'id 10000 car la table Employe sera alimentee par les id des deux tables
		
		while(rs.next()) {
			// The same id_emp ties together this row's Utilisateur, Employe and Depot.
			ID = rs.getInt("ID");
			date = rs.getDate("date");
			employe_nom = DataNormalizer.normalize(rs.getString("employe"));	
			
			// Creation de l'objet Utilisateur
			Utilisateur utilisateur = new Utilisateur(id_emp,
					employe_nom, 
					"", 
					true, 
					3); 
			
			// Creation de l'objet Employe
			Employe employe = new Employe(id_emp, 
					"", 
					employe_nom, 
					"", 
					id_emp); 
			
			// Creation de l'objet Depot
			Depot depot = new Depot(ID, 
					date, 
					id_emp, 
					BigDecimal.valueOf(0));
			
			// Every row gets a new id even when a name repeats; NormalisedDepotAndFermeture.from
			// merges them by name afterwards.
			id_emp++;
			
			lst.add(new ReadDepot(utilisateur, employe, depot));	
		}
		}
		return lst;
	}
	
	
	/*
	 * Getters
	 */
	public Utilisateur getUtilisateur() {
		return utilisateur;
	}

	public Employe getEmploye() {
		return employe;
	}


	public Depot getDepot() {
		return depot;
	}
	
	
	public static void main(String[]args) throws FileNotFoundException, SQLException, IOException {
		Properties settings = SqlFactory.loadProperties("etablissement_import.xml");
		Connection connection = SqlFactory.connect(settings);
		List<ReadDepot> r = ReadDepot.from(connection);
		for (ReadDepot rf : r) {	
			System.out.println(rf.depot.toString()); 
			System.out.println(rf.employe.toString());
			System.out.println(rf.utilisateur.toString()); 
		}
		System.out.println("bonne journ\u00e9e");
	}
}
