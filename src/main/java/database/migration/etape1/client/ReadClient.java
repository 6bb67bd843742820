/*
 * Loads each row of the legacy client table into one ReadClient that bundles a Client, its Groupe,
 * Adresse, Ville and up to two Telephones. Clients and groups keep the legacy id, while addresses,
 * cities and phones get sequential ids. normalisationDesDonnees then rewrites the text fields in
 * place through DataNormalizer. NormalisedClient calls it on every row before deduplicating, and
 * its deduplication repoints addresses and cities through the setters here.
 */
package database.migration.etape1.client;

import database.dataset.Client;
import database.dataset.Groupe;
import database.dataset.Telephone;
import database.dataset.Ville;
import database.migration.SqlFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import tool.regEx.Adresse;
import tool.regEx.DataNormalizer;

public class ReadClient {
	private Client _client;
	private Groupe _groupe;
	private Adresse _adresse;
	private Ville _ville;
	private List<Telephone> _telephones;
	/**
	 * These type ids match the TelephoneType entries 1 MAISON and 2 TRAVAIL that NormalisedClient
	 * creates.
	 */
	private static final int MAISON = 1, TRAVAIL = 2;

	public ReadClient(Client _client, Groupe _groupe, Adresse _adresse, Ville _ville, List<Telephone> _telephones) {
		this._client = _client;
		this._groupe = _groupe;
		this._adresse = _adresse;
		this._ville = _ville;
		this._telephones = _telephones;
	}

	public Client get_client() {
		return _client;
	}

	public Groupe get_groupe() {
		return _groupe;
	}

	public Adresse get_adresse() {
		return _adresse;
	}

	public Ville get_ville() {
		return _ville;
	}

	public List<Telephone> get_telephones() {
		return _telephones;
	}

	public void set_telephones(List<Telephone> _telephones) {
		this._telephones = _telephones;
	}

	public void set_client(Client _client) {
		this._client = _client;
	}

	public void set_groupe(Groupe _groupe) {
		this._groupe = _groupe;
	}

	public void set_adresse(Adresse _adresse) {
		this._adresse = _adresse;
	}

	public void set_ville(Ville _ville) {
		this._ville = _ville;
	}

	@Override
	public String toString() {
		return "ReadClient [_client=" + _client + ", _groupe=" + _groupe + ", _adresse=" + _adresse + ", _ville="
				+ _ville + "]";
	}

	public static List<ReadClient> loadFrom(Connection connection) throws SQLException {
		System.out.println("import client");
		try (Statement stm = connection.createStatement()) {

		List<ReadClient> clientList = new ArrayList<>();

		// adresseID and villeID are incremented before use, so the first row gets 1. telephoneID
		// is post-incremented, so with a first row holding both phones and a second holding only a
		// home phone, the phones get ids 1, 2 and 3.
		int adresseID = 0, villeID = 0, clientID = 0, groupeID = 0, telephoneID = 1;
		String tempTelephone;
		// The ResultSet is not in the resource list, but JDBC closes it when the Statement it came
		// from is closed.
		ResultSet rs = stm.executeQuery("SELECT * FROM client");
		while (rs.next()) {
			adresseID++;
			villeID++;
			clientID = rs.getInt("ID");
			// Each client gets exactly one group sharing its id, even when the group name is
			// empty.
			groupeID =clientID;
			// Every row gets its own Ville and Adresse with fresh ids, even when the values repeat
			// an earlier row; NormalisedClient merges those duplicates later.
			Ville _ville = new Ville(villeID, rs.getString("ville"), rs.getString("province"), "CA?");
			Adresse _adresse = new Adresse(adresseID, rs.getString("Adresse"), villeID, rs.getString("codePostal"));

			String cli_nom = rs.getString("nom");
			String cli_prenom = rs.getString("prenom");

			// Null names become empty so that the length checks below and the equals comparisons
			// in NormalisedClient do not hit null.
			if (cli_nom == null) {
				cli_nom = "";
			}

			if (cli_prenom == null) {
				cli_prenom = "";
			}

			// Only the first 32 characters are kept, so a 40-character name keeps characters 0 to
			// 31.
			if (cli_nom.length() > 32) {
				cli_nom = cli_nom.substring(0, 32);
			}

			if (cli_prenom.length() > 32) {
				cli_prenom = cli_prenom.substring(0, 32);
			}

			Client _client = new Client(clientID, cli_nom, cli_prenom, adresseID, rs.getString("commentaire"));
			// A null group name becomes an empty string; otherwise it is upper-cased with the
			// default locale.
			Groupe _groupe = new Groupe(groupeID,clientID, rs.getString("nomDuGroupe")!=null?rs.getString("nomDuGroupe").toUpperCase():"");
			List<Telephone> _telephone = new ArrayList<>();

			tempTelephone = rs.getString("telephoneMaison");
			// A null column adds no phone, so the list can be empty. An empty but non-null string
			// is still added.
			if (tempTelephone != null) {
				_telephone.add(new Telephone(telephoneID++, MAISON,tempTelephone, clientID));
			}
			tempTelephone = rs.getString("telephoneTravail");
			if (tempTelephone != null) {
				_telephone.add(new Telephone(telephoneID++, TRAVAIL,tempTelephone, clientID));
			}

			clientList.add(new ReadClient(_client, _groupe, _adresse, _ville, _telephone));

		}
		return clientList;
		}
	}

	/**
	 * Mutates the shared objects in place, so it must run once per row before NormalisedClient
	 * compares addresses, cities, groups, clients and phones by these normalised values.
	 */
	public void normalisationDesDonnees() {

		get_adresse().setAdresse_codepostal(DataNormalizer.normalize(get_adresse().getAdresse_codepostal()));
		get_adresse().setadresse_no_rue_app(DataNormalizer.normalize(get_adresse().getadresse_no_rue_app()));
		get_ville().setVille_nom(DataNormalizer.normalize(get_ville().getVille_nom()));
		get_ville().setVille_pays(DataNormalizer.normalize(get_ville().getVille_pays()));
		get_ville().setVille_province(DataNormalizer.normalize(get_ville().getVille_province()));
		get_groupe().setGroupe_nom(DataNormalizer.normalize(get_groupe().getGroupe_nom()));
		get_client().setClient_commentaire(DataNormalizer.normalize(get_client().getClient_commentaire()));
		get_client().setClient_nom(DataNormalizer.normalize(get_client().getClient_nom()));
		get_client().setClient_prenom(DataNormalizer.normalize(get_client().getClient_prenom()));
		// Phone numbers are normalised here too, since duplicate phones are detected by number,
		// client and type.
		for (Telephone tel : get_telephones()) {
			tel.setTelephone_numero(DataNormalizer.normalize(tel.getTelephone_numero()));
		}

	}

	/**
	 * Reads all rows and then closes the connection before normalising, because normalisation
	 * works only on the objects held in memory.
	 */
	public static void main(String... args) throws FileNotFoundException, SQLException, IOException {
		System.out.println("connection");
		Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));

		System.out.println("lecture massive");
		List<ReadClient> imported_client = loadFrom(connection);
		System.out.println("deconnection");
		connection.close();
		System.out.println("nombre de client lu : " + imported_client.size());

		System.out.println("preparation à la normalization des données");
		// Methode qui fait la normalisation.
		for (ReadClient rc : imported_client) {
			rc.normalisationDesDonnees();
		}

	}

}
