package database.migration.etape1.depotEtFermeture;

import database.dataset.Employe;
import database.dataset.Fermeture;
import database.dataset.Utilisateur;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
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
 * Classe permettant de correspondre a une ligne de la table fermeture, et de l'analyser en attributs pour l'insertion en bd.
 */
public class ReadFermeture {
	
	/**
	 * Package-private so that NormalisedDepotAndFermeture can rename these objects in place.
	 */
	Utilisateur utilisateur;
	Employe employe;
	Fermeture fermeture;

	/*
	 * Constructeur
	 */
	public ReadFermeture(Utilisateur utilisateur, Employe employe, Fermeture fermeture) {
		this.utilisateur = utilisateur;
		this.employe = employe;
		this.fermeture = fermeture;
	}
	
	/*
	 * Methode statique qui lit les lignes de la table fermeture et insere
	 * leurs colonnes dans des objets Utilisateur, Employe et Fermeture.
	 */
	public static List<ReadFermeture> from(Connection connection) throws SQLException {
		System.out.println("import fermeture");
		
		// Resultat statique de la methode
		List<ReadFermeture> lst = new ArrayList<ReadFermeture>();
		
		try (Statement stm = connection.createStatement();
		// Columns are read by name. An empty table gives an empty list.
		ResultSet rs = stm.executeQuery("SELECT * FROM fermeture")) {
			
		int ID;
		Date date;
		String employe_nom;	
		
		// Starting at 1 keeps 0 free as the no-match value of dejaEmploye. It also stays below the
		// 10000 used by ReadDepot, so this table must hold fewer than 10000 rows to keep the
		// ranges apart.
		int id_emp = 1;	
		
		while(rs.next()) {
			ID = rs.getInt("ID");
			// getInt returns 0 for an SQL NULL, so a row with a NULL ID_depots is stored with 0.
			int ID_depots = rs.getInt("ID_depots");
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

			// Creation de l'objet Fermeture
			Fermeture fermeture = new Fermeture(ID, 
					date, 
					id_emp,
					ID_depots,
					""); 
			
			// Every row gets a new id even when a name repeats; merging happens in
			// NormalisedDepotAndFermeture.from.
			id_emp++;
			
			lst.add(new ReadFermeture(utilisateur, employe, fermeture));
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


	public Fermeture getFermeture() {
		return fermeture;
	}


	public static void main(String[]args) throws FileNotFoundException, SQLException, IOException {
		Properties settings = SqlFactory.loadProperties("etablissement_import.xml");
		Connection connection = SqlFactory.connect(settings);
		List<ReadFermeture> r = ReadFermeture.from(connection);
		for (ReadFermeture rf : r) {	
			System.out.println(rf.fermeture.toString()); 
			System.out.println(rf.employe.toString());
			System.out.println(rf.utilisateur.toString()); 
		}
		System.out.println("bonne journ\u00e9e");
	}
}
