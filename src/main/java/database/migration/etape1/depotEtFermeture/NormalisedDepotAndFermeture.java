package database.migration.etape1.depotEtFermeture;

import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Fermeture;
import database.dataset.Utilisateur;
import database.migration.SqlFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/*
 * Classe permettant de normaliser les ensemble d'attributs correspondant aux employes et utilisateurs
 * dans les tables depots et fermetures en ensembles disjoints d'objets Employe, Utilisateur, Depot et Fermeture.
 */
public class NormalisedDepotAndFermeture {
	
	// Set d'objets Depot
	private final Set<Depot> depots;
	
	// Set d'objets Fermeture
	private final Set<Fermeture> fermetures;
	
	// Set d'objets Employe
	private final Set<Employe> employes;
	
	// Set d'objets Utilisateur
	private final Set<Utilisateur> utilisateurs;

	/*
	 * Constructeur
	 */
	public NormalisedDepotAndFermeture(Set<Depot> depots, Set<Fermeture> fermetures, Set<Employe> employes, Set<Utilisateur> utilisateurs) {
		// The sets are kept as given, so the getters return the very sets that from() filled.
		this.depots = depots;
		this.fermetures = fermetures;
		this.employes = employes;
		this.utilisateurs = utilisateurs;		
	}

	/*
	 * Getters
	 */
	public Set<Depot> getDepots() {
		return depots;
	}
	public Set<Fermeture> getFermetures() {
		return fermetures;
	}
	public Set<Employe> getEmployes() {
		return employes;
	}
	public Set<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}
	
	/*
	 * methode decidant si deux Employe en entree sont les mêmes (doivent donc etre fusionnes)
	 */
	public static boolean sameEmploye(Employe a_employe_1, Employe a_employe_2) {
		// Only names are compared, after renaming and normalisation; a null name on the first
		// employe throws NullPointerException.
		return a_employe_1.getEmploye_nom().equals(a_employe_2.getEmploye_nom());
	}
	/*
	 * methode decidant si deux Utilisateurs sont les mêmes (doivent donc etre fusionnes)
	 */
	public static boolean sameUtilisateur(Utilisateur a_utilisateur_1, Utilisateur a_utilisateur_2) {
		return a_utilisateur_1.getUtilisateur_nom().equals(a_utilisateur_2.getUtilisateur_nom());
	}
	
	/*
	 * Retourne l'id de l'Employe deja present portant le meme nom, ou 0 s'il n'y en a aucun
	 */
	public static int dejaEmploye(Set<Employe> a_liste_employes, Employe a_nouvel_employe) {
		// At most one employe can match, because from() adds an employe only when its name is not
		// already present. Zero means no match, which works because employe ids start at 1 or
		// 10000.
		for (Employe employe : a_liste_employes) {
			if (NormalisedDepotAndFermeture.sameEmploye(employe, a_nouvel_employe)) {
				return employe.getemploye_p_id();
			}
		}
		return 0;
	}
	
	/**
	 * Renames people, then merges employes by name. The ReadDepot and ReadFermeture objects are
	 * changed in place. Each row scans all depots and fermetures, so the cost grows with the
	 * square of the row count.
	 */
	public static NormalisedDepotAndFermeture from(List<ReadFermeture> a_lstReadFermeture, List<ReadDepot> a_lstReadDepot) throws InvalidPropertiesFormatException, FileNotFoundException, IOException {
		
		System.out.println("normalise depot et fermeture");
		
		Set<Depot> depots = new HashSet<Depot>();
		Set<Fermeture> fermetures = new HashSet<Fermeture>();
		Set<Employe> employes = new HashSet<Employe>();	
		Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
		
		/*
		 * On recupere tous les depots et toutes les fermetures lus
		 */
		for (ReadDepot rd : a_lstReadDepot) {depots.add(rd.getDepot());}
		for (ReadFermeture rfe : a_lstReadFermeture) {fermetures.add(rfe.getFermeture());}
		/*
		 * Deux utilisateurs differents ne peuvent pas avoir le meme nom
		 */
		Properties changementDeNom = new Properties();
		// Keys are old names and values are new ones. The file is read from the working directory,
		// and a missing file throws FileNotFoundException. Renaming must come before merging so
		// that renamed people join the right employe.
		changementDeNom.loadFromXML(new FileInputStream("importation_changement_nom_employe_utilisateur.xml"));
		for (ReadDepot rd : a_lstReadDepot) {
			
			for (Map.Entry<Object, Object> entry : changementDeNom.entrySet()) {
				// Both the employe and the utilisateur carry the name, so each is renamed on its
				// own.
				if(rd.employe.getEmploye_nom().equals(entry.getKey())) {
					rd.employe.setEmploye_nom((String)entry.getValue());
				}
				if(rd.utilisateur.getUtilisateur_nom().equals(entry.getKey())) {
					rd.utilisateur.setUtilisateur_nom((String)entry.getValue());
				}
			}
		}
		
		for (ReadFermeture rf : a_lstReadFermeture) {
			for (Map.Entry<Object, Object> entry : changementDeNom.entrySet()) {
				if(rf.employe.getEmploye_nom().equals(entry.getKey())) {
					rf.employe.setEmploye_nom((String)entry.getValue());
				}
				if(rf.utilisateur.getUtilisateur_nom().equals(entry.getKey())) {
					rf.utilisateur.setUtilisateur_nom((String)entry.getValue());
				}
			}
		}
		
		// Depots are merged first, so a person found in both tables keeps the depot id, which is
		// 10000 or more.
		for (ReadDepot rd : a_lstReadDepot) {
			
			int occurence = NormalisedDepotAndFermeture.dejaEmploye(employes, rd.getEmploye()); //recherche dans liste
			
			
			if (occurence == 0) {
				employes.add(rd.getEmploye());
				// The utilisateur is kept only with the first employe of a given name; the
				// utilisateurs of later duplicates are dropped.
				utilisateurs.add(rd.getUtilisateur());
			}
			else {
				/*
				 * Si l'Employe de la ligne de Depot ou de Fermeture en cours d'analyse est deja compris dans les objets Employe
				 * cela signifie que les Depots et Fermetures en cours ont deja un objet Employe similaire.
				 * On doit donc substituer son id par la valeur (id) de cet Employe deja present dans la liste d'Employe.
				 */
				for(Depot depot : depots) {
				// Every row that still uses the duplicate's id is pointed at the kept employe.
				// Depot ids start at 10000 and fermeture ids at 1, so this touches only one table
				// while fermeture has fewer than 10000 rows.
				if(depot.getEmploye_fk_id() == rd.getEmploye().getemploye_p_id()) {
				depot.setEmploye_fk_id(occurence);
				}
				}
				for(Fermeture fermeture : fermetures) {
				if(fermeture.getemploye_fk_id() == rd.getEmploye().getemploye_p_id()) {
				fermeture.setemploye_fk_id(occurence);

				}
				}
				
			}
		}
		for (ReadFermeture rf : a_lstReadFermeture) {
			
			
			int occurence = NormalisedDepotAndFermeture.dejaEmploye(employes, rf.getEmploye()); //recherche dans liste
			if (occurence == 0) {
				employes.add(rf.getEmploye());
				utilisateurs.add(rf.getUtilisateur());
			}
			else {
				for(Depot depot : depots) {
					if(depot.getEmploye_fk_id() == rf.getEmploye().getemploye_p_id()) {
					depot.setEmploye_fk_id(occurence);
					}
				}
				for(Fermeture fermeture : fermetures) {
					if(fermeture.getemploye_fk_id() == rf.getEmploye().getemploye_p_id()) {
					fermeture.setemploye_fk_id(occurence);
					}
				}
			}
		}
		return new NormalisedDepotAndFermeture(depots, fermetures, employes, utilisateurs);
	}
	public static void main(String[]args) throws FileNotFoundException, SQLException, IOException {
		
		Properties settings = SqlFactory.loadProperties("etablissement_import.xml");
		Connection connection = SqlFactory.connect(settings);
		
	 NormalisedDepotAndFermeture data = NormalisedDepotAndFermeture.from(ReadFermeture.from(connection), ReadDepot.from(connection));
	 
	 for(Fermeture f : data.getFermetures()) {
		 System.out.println(f.toString());
	 }
	 for(Depot d : data.getDepots()) {
	 System.out.println(d.toString());
	 }
	 for(Employe e : data.getEmployes()) {
	 System.out.println(e.toString());
	 }
	 for(Utilisateur u : data.getUtilisateurs()) {
	 System.out.println(u.toString());
	 }
	 connection.close();
	 
	 }
}
