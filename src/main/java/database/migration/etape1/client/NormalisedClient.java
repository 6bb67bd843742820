package database.migration.etape1.client;

import database.dataset.Client;
import database.dataset.Groupe;
import database.dataset.Telephone;
import database.dataset.TelephoneType;
import database.dataset.Ville;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tool.regEx.Adresse;

/**
 * Holds the client tables built from the rows of ReadClient, with cities, addresses, groups and
 * telephones deduplicated.
 */
public class NormalisedClient {
	private final Set<Ville> villes;
	private final Set<Adresse> adresses;
	private final Set<Client> clients;
	private final Set<Groupe> groupes;
	private final Set<Telephone> telephones;
	private final Set<TelephoneType> telephones_type;

	private final Map<Integer, Integer> list_de_client_deduplique;

	public NormalisedClient(final Set<Ville> villes, final Set<Adresse> adresses, final Set<Client> clients, final Set<Groupe> groupes,
			final Set<Telephone> telephones) {
		this.villes = villes;
		this.adresses = adresses;
		this.clients = clients;
		this.groupes = groupes;
		this.telephones = telephones;
		// The telephone types are fixed here. Ids 1 and 2 must match the MAISON and TRAVAIL
		// constants that ReadClient stores in each Telephone.
		telephones_type = new HashSet<>();
		telephones_type.add(new TelephoneType(1, "MAISON"));
		telephones_type.add(new TelephoneType(2, "TRAVAIL"));
		telephones_type.add(new TelephoneType(3, "MOBILE"));
		telephones_type.add(new TelephoneType(4, "VOIP"));

		list_de_client_deduplique = new HashMap<>();

	}

	public Set<Ville> getVilles() {
		return villes;
	}

	public Set<Adresse> getAdresses() {
		return adresses;
	}

	public Set<Client> getClients() {
		return clients;
	}

	public Set<Groupe> getGroupes() {
		return groupes;
	}

	public Set<Telephone> getTelephones() {
		return telephones;
	}

	public Set<TelephoneType> getTelephones_type() {
		return telephones_type;
	}

	/***
	 * Construit une représentation de la table des clients dans la nouvelles
	 * version en dédupliquant certains concepts ainsi qu'en nomalisant les données.
	 * 
	 * @param rclst liste de rangée créé à partir de l'ancienne base de donnée
	 * @return table des clients normalisée
	 */
	public static NormalisedClient from(final List<ReadClient> rclst) {
		System.out.println("normalise client");

		// Normalisation must run first, because every duplicate test below compares strings with
		// equals. Without it, two spellings that only normalise alike would stay distinct.
		for (final ReadClient rc : rclst) {
			rc.normalisationDesDonnees();
		}

		// dédupliquer les entitées
		final Set<Telephone> telephoneUnique = deduplicationDestelephones(rclst);
		// Must run before deduplicationDesAdresses. It rewrites each adresse's ville_fk_id to the
		// kept ville, and duplicataAdresse compares that id. Since every row starts with its own
		// ville id, two addresses in one city would otherwise never match.
		final Set<Ville> villeUnique = deduplicationDesVille(rclst);
		// Rewrites each client's adresse_fk_id to the kept adresse, so it runs before the clients
		// are collected.
		final Set<Adresse> adresseUnique = deduplicationDesAdresses(rclst);
		final Set<Client> clientUnique = deduplicationDesClients(rclst);
		final Set<Groupe> groupeUnique = deduplicationDesGroupes(rclst);

		return new NormalisedClient(villeUnique, adresseUnique, clientUnique, groupeUnique, telephoneUnique);
	}

	/**
	 * Vérifie si les deux clients sont des dupliqués.
	 * 
	 * @param clientA Client à comparés.
	 * @param clientB Client à comparés.
	 * @return boolean si les deux clients sont des dupliqués.
	 */
	private static boolean duplicataClient(final Client clientA, final Client clientB) {

		// Names are compared exactly and the address by id, so this only matches after
		// normalisation and address deduplication.
		if (clientA.getClient_nom().equals(clientB.getClient_nom())
				&& clientA.getClient_prenom().equals(clientB.getClient_prenom())
				&& clientA.getAdresse_fk_id() == clientB.getAdresse_fk_id()) {
			return true;
		}

		return false;
	}

	/**
	 * Retourne null ou le client existant.
	 * 
	 * @param aVerifier
	 * @param dejaVerifier
	 * @return
	 */
	private static Client trouverDuplicationDesClients(final Client aVerifier, final Set<Client> dejaVerifier) {
		// Returns the first match in the set's iteration order. Each call scans the whole set, so
		// deduplicating n rows takes on the order of n² comparisons.
		for (final Client c : dejaVerifier) {
			if (duplicataClient(c, aVerifier)) {
				return c;
			}
		}

		return null;
	}

	/**
	 * Retourne l'ensemble des clients lus.
	 * 
	 * @param rclst
	 * @return
	 */
	private static Set<Client> deduplicationDesClients(final List<ReadClient> rclst) {
		int dupeClient = 0;
		final Set<Client> clientDejaVerifier = new HashSet<>();

		// Adds the client of every row. No fields are rewritten here.
		for (final ReadClient rc : rclst) {
			clientDejaVerifier.add(rc.get_client());
		}

		return clientDejaVerifier;
	}

	/**
	 * vérifie si deux groupes sont des doublons.
	 * 
	 * @param groupeA
	 * @param groupeB
	 * @return
	 */
	private static boolean duplicataGroupe(final Groupe groupeA, final Groupe groupeB) {
		if (groupeA.getGroupe_nom().equals(groupeB.getGroupe_nom())
				&& groupeA.getClient_fk_id() == groupeB.getClient_fk_id()) {
			return true;
		}

		return false;
	}

	/**
	 * Retourne null ou le groupe existant.
	 * 
	 * @param aVerifier
	 * @param dejaVerifier
	 * @return
	 */
	private static Groupe trouverDuplicationDesGroupes(final Groupe aVerifier, final Set<Groupe> dejaVerifier) {
		for (final Groupe g : dejaVerifier) {
			if (duplicataGroupe(g, aVerifier)) {
				return g;
			}
		}

		return null;
	}

	/**
	 * Retourne la liste des groupes sans groupes dupliqués.
	 * 
	 * @param rclst
	 * @return
	 */
	private static Set<Groupe> deduplicationDesGroupes(final List<ReadClient> rclst) {
		int dupeGroupe = 0;
		final Set<Groupe> groupeDejaVerifier = new HashSet<>();
		Groupe g;
		// A group matching a kept one on name and client id is dropped. Unlike the address and
		// ville steps, the row keeps its own groupe.
		for (final ReadClient rc : rclst) {
			g = trouverDuplicationDesGroupes(rc.get_groupe(), groupeDejaVerifier);
			if (g == null) {
				groupeDejaVerifier.add(rc.get_groupe());
			} else {
				dupeGroupe++;
			}
		}

		return groupeDejaVerifier;
	}

	/**
	 * Vérifie si des addresses sont des duplicata.
	 * 
	 * @param adresseA
	 * @param adresseB
	 * @return
	 */
	private static boolean duplicataAdresse(final Adresse adresseA, final Adresse adresseB) {

		if (adresseA.getAdresse_codepostal().equals(adresseB.getAdresse_codepostal())
				&& adresseA.getadresse_no_rue_app().equals(adresseB.getadresse_no_rue_app())
				&& adresseA.getVille_fk_id() == adresseB.getVille_fk_id()) {
			return true;
		}

		return false;
	}

	/**
	 * Retourne une addresse dupliqués si elle existe déjà.
	 * 
	 * @param aVerifier
	 * @param dejaVerifier
	 * @return
	 */
	private static Adresse trouverDuplicationDesAdresses(final Adresse aVerifier, final Set<Adresse> dejaVerifier) {
		for (final Adresse a : dejaVerifier) {
			if (duplicataAdresse(aVerifier, a)) {
				return a;
			}
		}

		return null;
	}

	/**
	 * Retourne une liste d'adresse sans duplication.
	 * 
	 * @param rclst
	 * @return
	 */
	private static Set<Adresse> deduplicationDesAdresses(final List<ReadClient> rclst) {
		int dupeAdresse = 0;
		final Set<Adresse> adresseDejaVerifier = new HashSet<>();
		Adresse a;
		// When an address matches a kept one, the row's client is pointed at the kept address id
		// and the row's adresse is replaced. For example, if rows 1 and 2 share street, postal
		// code and ville, row 2's client gets adresse id 1.
		for (final ReadClient rc : rclst) {
			a = trouverDuplicationDesAdresses(rc.get_adresse(), adresseDejaVerifier);
			if (a == null) {
				adresseDejaVerifier.add(rc.get_adresse());
			} else {

				rc.get_client().setAdresse_fk_id(a.getadresse_p_id());
				rc.set_adresse(a);

				dupeAdresse++;
			}
		}

		return adresseDejaVerifier;
	}

	/**
	 * Teste si deux villes sont des duplicata.
	 * 
	 * @param villeA
	 * @param villeB
	 * @return
	 */
	private static boolean duplicataVille(final Ville villeA, final Ville villeB) {
		if (villeA.getVille_nom().equals(villeB.getVille_nom()) && villeA.getVille_pays().equals(villeB.getVille_pays())
				&& villeA.getVille_province().equals(villeB.getVille_province())) {
			return true;
		}
		return false;
	}

	/**
	 * Retourne une ville dupliqué ou null si elle existe pas.
	 * 
	 * @param aVerifier
	 * @param dejaVerifier
	 * @return
	 */
	private static Ville trouverDuplicationDeVille(final Ville aVerifier, final Set<Ville> dejaVerifier) {
		for (final Ville v : dejaVerifier) {
			if (duplicataVille(aVerifier, v)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Retourne une list de villes dont les villes dupliqué ont été retirés.
	 * 
	 * @param rclst
	 * @return
	 */
	private static Set<Ville> deduplicationDesVille(final List<ReadClient> rclst) {
		int dupeVille = 0;
		final Set<Ville> villeDejaVerifier = new HashSet<>();
		Ville v;
		// Example: if rows 1 and 3 have the same city, province and country, row 3's adresse gets
		// ville_fk_id 1, and only ville 1 is kept.
		for (final ReadClient rc : rclst) {
			v = trouverDuplicationDeVille(rc.get_ville(), villeDejaVerifier);
			if (v == null) {
				villeDejaVerifier.add(rc.get_ville());
			} else {
				rc.get_adresse().setVille_fk_id(v.getville_p_id());
				rc.set_ville(v);
				dupeVille++;
			}
		}

		return villeDejaVerifier;
	}

	/**
	 * Vérifie si deux téléphones ont le même numéro, le même client et le même
	 * type.
	 * 
	 * @param telephoneA Téléphone à comparer.
	 * @param telephoneB Téléphone à comparer.
	 * @return
	 */
	private static boolean duplicataTelephone(final Telephone telephoneA, final Telephone telephoneB) {
		if (telephoneA.getTelephone_numero().equals(telephoneB.getTelephone_numero())
				&& telephoneA.getClient_fk_id() == telephoneB.getClient_fk_id()
				&& telephoneA.getTelephone_type_fk_id() == telephoneB.getTelephone_type_fk_id()) {
			return true;
		}
		return false;
	}

	/**
	 * Attrape un téléphone dupliqué.
	 * 
	 * @param aVerifier    Téléphone à vérifier.
	 * @param dejaVerifier Ensemble des téléphones déjà vérifiés.
	 * @return
	 */
	private static Telephone trouverDuplicationDeTelephone(final Telephone aVerifier, final Set<Telephone> dejaVerifier) {
		for (final Telephone t : dejaVerifier) {
			if (duplicataTelephone(aVerifier, t)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * retourne une liste de téléphone dans dupliqué.
	 * 
	 * @param rclst
	 * @return
	 */
	private static Set<Telephone> deduplicationDestelephones(final List<ReadClient> rclst) {
		int dupetelephone = 0;
		final Set<Telephone> telephoneDejaVerifier = new HashSet<>();
		Telephone v;
		// Dropped duplicates are not renumbered, so kept telephone ids can have gaps, e.g. 1, 2,
		// 4. The comparison includes the client id, so the same number shared by two clients is
		// kept twice.
		for (final ReadClient rc : rclst) {
			for (final Telephone tel : rc.get_telephones()) {
				v = trouverDuplicationDeTelephone(tel, telephoneDejaVerifier);

				if (v == null) {
					telephoneDejaVerifier.add(tel);
				} else {
					dupetelephone++;
				}
			}

		}

		return telephoneDejaVerifier;
	}

	/**
	 * Prépare les données de la table des clients et extrait les données uniquement.
	 * 
	 * @param args
	 * @throws FileNotFoundException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static void main(final String... args) throws FileNotFoundException, SQLException, IOException {

		System.out.println("connection");

		final Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));

		System.out.println("lecture massive");
		final List<ReadClient> imported_client = ReadClient.loadFrom(connection);

		System.out.println("deconnection");
		// The connection can close before normalising because loadFrom has already copied every
		// row into memory.
		connection.close();

		System.out.println(new StringBuilder().append("nombre de client lu : ").append(imported_client.size()).toString());

		from(imported_client);

	}

}
