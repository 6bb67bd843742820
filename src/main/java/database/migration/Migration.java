/*
 * Copies a whole data set from one database into another in two phases. The constructor reads
 * every table through the reader and normaliser classes and keeps the results as sets in this
 * object's fields, so the source connection is only needed while it runs. exportation then writes
 * those sets to a second connection through one Crud per table, and ends with fixed SQL updates
 * and inserts on the target. main wires both steps: it opens the source, builds the object, closes
 * the source, prints each set's size, then exports to the target.
 */
package database.migration;

import database.Crud;
import database.crud.AdresseCrud;
import database.crud.ArticleCrud;
import database.crud.CategorieArticleCrud;
import database.crud.ChambreCrud;
import database.crud.ClientCrud;
import database.crud.ConstanteCrud;
import database.crud.DepotCrud;
import database.crud.EmployeCrud;
import database.crud.EncaissementCrud;
import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.crud.GroupeCrud;
import database.crud.GroupeUtilisateurCrud;
import database.crud.ModePaiementCrud;
import database.crud.ReservationCrudGeneral;
import database.crud.StatusChambreCrud;
import database.crud.TaxeCrud;
import database.crud.TelephoneCrud;
import database.crud.TelephoneTypeCrud;
import database.crud.UtilisateurCrud;
import database.crud.VenteCrudGeneral;
import database.crud.VilleCrud;
import database.dataset.Article;
import database.dataset.Categorie_article;
import database.dataset.Chambre;
import database.dataset.Client;
import database.dataset.Constante;
import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Encaissement;
import database.dataset.Facture;
import database.dataset.Fermeture;
import database.dataset.Groupe;
import database.dataset.Groupe_utilisateur;
import database.dataset.Location_chambre;
import database.dataset.Modedepaiement;
import database.dataset.Reservation;
import database.dataset.Status_chambre;
import database.dataset.Taxe;
import database.dataset.Telephone;
import database.dataset.TelephoneType;
import database.dataset.Utilisateur;
import database.dataset.Vente;
import database.dataset.Vente_article;
import database.dataset.Ville;
import database.migration.etape0.categorie_article.ReadCategorieStock;
import database.migration.etape0.groupeUtilisateur.GenererGroupeUtilisateur;
import database.migration.etape0.modeDePaiement.ReadModeDePaiement;
import database.migration.etape0.permanente.ReadConstant;
import database.migration.etape0.status_chambre.ReadStatusChambre;
import database.migration.etape1.article.ReadStock;
import database.migration.etape1.chambre_reserv_reparation.NormalisedChambre;
import database.migration.etape1.chambre_reserv_reparation.ReadChambre;
import database.migration.etape1.client.NormalisedClient;
import database.migration.etape1.client.ReadClient;
import database.migration.etape1.depotEtFermeture.NormalisedDepotAndFermeture;
import database.migration.etape1.depotEtFermeture.ReadDepot;
import database.migration.etape1.depotEtFermeture.ReadFermeture;
import database.migration.etape2.facture.NormalisedFacture;
import database.migration.etape2.facture.ReadFacture;
import database.migration.etape3.encaissement.ReadEncaissement;
import database.migration.etape3.reservationVente.ReadVente;
import database.tools.DbConnection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.Set;

import tool.regEx.Adresse;

/**
 * Into bd the data set with this tree of commands :<br>
 * database.migration.Migration <br>
 * o database.migration.etape0.categorie_article.ReadCategorieStock from bd<br>
 * o database.migration.etape0.groupeUtilisateur.GenererGroupeUtilisateur generate by himself <br>
 * o database.migration.etape0.modeDePaiement.ReadModeDePaiement from bd<br>
 * o database.migration.etape0.permanente.ReadConstant from bd<br>
 * o database.migration.etape0.status_chambre.ReadStatusChambre from bd<br>
 * o database.migration.etape1.article.ReadStock from bd<br>
 * o database.migration.etape1.chambre_reserv_reparation.NormalisedChambre from bd<br>
 * o database.migration.etape1.client.ReadClient from bd<br>
 * o database.migration.etape1.depotEtFermeture.from bd<br>
 * o database.migration.etape2.facture.NormalisedFacture read NormalisedFacture from bd<br>
 * o database.migration.etape3.encaissement.ReadEncaissement from bd.<br>
 * o database.migration.etape3.reservationVente.ReadVente from bd<br>
 */
public class Migration {

	/**
	 * Every field is a Set, so entries that are equal by their class's equals are stored once and
	 * inserted once; main relies on each declared field being a Set when it prints the counts.
	 */
	private Set<Categorie_article> categorie_article;
	private Set<Groupe_utilisateur> groupe_utilisateur;
	private Set<Modedepaiement> modedepaiement;
	private Set<Constante> constante;
	private Set<Status_chambre> status_chambre;
	private Set<Article> article;
	private Set<Chambre> chambre;
	private Set<Reservation> reservation;
	// Infos client :
	private Set<Client> client;
	private Set<Ville> ville;
	private Set<Adresse> adresse;
	private Set<Groupe> groupe;
	private Set<TelephoneType> telephone_type;
	private Set<Telephone> telephone;
	// Infos fermeture/depots
	private Set<Depot> depot;
	private Set<Employe> employe;
	private Set<Fermeture> fermeture;
	private Set<Utilisateur> utilisateur;
	// Facture
	private Set<Facture> facture;
	private Set<Taxe> taxe;
	private Set<Encaissement> encaissement;
	private Set<Vente> vente;


	/**
	 * Read all needed table from DB to create the dataset used in
	 * {@link #exportation(Connection)}
	 *
	 * @param connection
	 *            old DB connection
	 * @throws SQLException
	 * @throws InvalidPropertiesFormatException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Migration(Connection connection) throws SQLException, InvalidPropertiesFormatException, FileNotFoundException,
			IOException {

		// * o database.migration.etape0.categorie_article.ReadCategorieStock from bd<br>
		categorie_article = ReadCategorieStock.from(connection);
		// * o database.migration.etape0.groupeUtilisateur.GenererGroupeUtilisateur generate by himself <br>
		groupe_utilisateur = GenererGroupeUtilisateur.generer();
		// * o database.migration.etape0.modeDePaiement.ReadModeDePaiement from bd<br>
		modedepaiement = new HashSet<>(ReadModeDePaiement.from(connection));
		// * o database.migration.etape0.permanente.ReadConstant from bd<br>
		constante = new HashSet<>();
		// ReadConstant gives back a single Constante, which is wrapped in a set so exportation can
		// insert it through fillDb like every other table.
		constante.add(ReadConstant.from(connection));
		// * o database.migration.etape0.status_chambre.ReadStatusChambre from bd<br>
		status_chambre = new HashSet<>(ReadStatusChambre.from(connection));
		// * o database.migration.etape1.article.ReadStock from bd<br>
		article = ReadStock.from(connection);
		// * o database.migration.etape1.chambre_reserv_reparation.NormalisedChambre from bd<br>
		NormalisedChambre ch = NormalisedChambre.make(ReadChambre.from(connection));
		chambre = ch.get_chambres();
		// reservation draws on two sources: it starts with the reservations produced by the
		// chambre normaliser and is extended further down by the ventes loop, so it must remain a
		// mutable set.
		reservation = ch.get_reservations();
		// * o database.migration.etape1.client.ReadClient from bd<br>
		NormalisedClient cl = NormalisedClient.from(ReadClient.loadFrom(connection));
		client = cl.getClients();
		ville = cl.getVilles();
		adresse = cl.getAdresses();
		groupe = cl.getGroupes();
		telephone_type = cl.getTelephones_type();
		telephone = cl.getTelephones();
		// * o database.migration.etape1.depotEtFermeture... from bd<br>
		NormalisedDepotAndFermeture df = NormalisedDepotAndFermeture.from(ReadFermeture.from(connection),
				ReadDepot.from(connection));
		depot = df.getDepots();
		employe = df.getEmployes();
		fermeture = df.getFermetures();
		utilisateur = df.getUtilisateurs();
		// * o database.migration.etape2.facture.NormalisedFacture read NormalisedFacture from bd<br>
		NormalisedFacture fa = ReadFacture.normaliseTaxe(ReadFacture.from(connection));
		facture = fa.getFactures();
		taxe = fa.getTaxes();
		// * o database.migration.etape3.encaissement.ReadEncaissement from bd.<br>
		encaissement = new HashSet<>(ReadEncaissement.from(connection));
		// * o database.migration.etape3.reservationVente.ReadVente from bd<br>
		vente = new HashSet<>();
		// Each ReadVente carries one vente and at most one reservation; a null reservation is
		// skipped, and a reservation equal to one already present is not added twice.
		for(ReadVente rv : ReadVente.from(connection)){
			vente.add(rv.get_vente());
			if(rv.get_reservation() !=null){
				reservation.add(rv.get_reservation());
			}
		}

	}

	/**
	 * Prints the Crud class name as a progress marker, then creates each element in the set's
	 * iteration order, which for a HashSet follows no id order. The first SQLException stops this
	 * table and every later one; rows already created are not undone here.
	 */
	private <DATASET> void fillDb(Set<DATASET> lst, Crud<DATASET> crud) throws SQLException {
		System.out.println(crud.getClass().getName());
		for (DATASET dataset : lst) {
			crud.create(dataset);
		}
	}

	/**
	 * Must be called on a fully constructed instance; the connection passed here is the target,
	 * not the one the data was read from.
	 */
	public void exportation(Connection connection) throws SQLException {
		// les tables parentes d'abord, pour que chaque cle etrangere trouve sa ligne
		fillDb(categorie_article, new CategorieArticleCrud(connection));
		fillDb(groupe_utilisateur, new GroupeUtilisateurCrud(connection));
		fillDb(modedepaiement, new ModePaiementCrud(connection));
		fillDb(constante, new ConstanteCrud(connection));
		fillDb(status_chambre, new StatusChambreCrud(connection));
		fillDb(article, new ArticleCrud(connection));
		fillDb(chambre, new ChambreCrud(connection));
		fillDb(ville, new VilleCrud(connection));
		fillDb(adresse, new AdresseCrud(connection));
		fillDb(client, new ClientCrud(connection));
		fillDb(groupe, new GroupeCrud(connection));
		fillDb(telephone_type, new TelephoneTypeCrud(connection));
		fillDb(telephone, new TelephoneCrud(connection));
		// reservation is inserted only after chambre, client and the ville, adresse, groupe and
		// telephone tables are in place.
		fillDb(reservation, new ReservationCrudGeneral(connection));
		fillDb(utilisateur, new UtilisateurCrud(connection));
		fillDb(employe, new EmployeCrud(connection));
		fillDb(depot, new DepotCrud(connection));
		fillDb(fermeture, new FermetureCrud(connection));
		// taxe precedes facture, and encaissement and the ventes follow facture.
		fillDb(taxe, new TaxeCrud(connection));
		fillDb(facture, new FactureCrud(connection));
		fillDb(encaissement, new EncaissementCrud(connection));
		VenteCrudGeneral vc = new VenteCrudGeneral(connection);
		// plain ventes first, then room rentals and article sales
		for (Vente v : vente) {
			// This first pass skips Location_chambre and Vente_article instances and the second
			// pass takes exactly those, so each vente in the set is created once and only the
			// order changes.
			if (v instanceof Location_chambre || v instanceof Vente_article) {
				continue;
			}
			vc.create(v);

		}

		for (Vente v : vente) {
			if (v instanceof Location_chambre || v instanceof Vente_article) {

				vc.create(v);
			}
		}
		// The statements run one after another in the order written, and the Statement is closed
		// when the block ends, even if one of them throws.
		try (Statement stm = connection.createStatement()) {
		// Sets chambre_nombredelits to 2 for every chambre whose description starts with the
		// character 2.
		stm.execute("UPDATE chambre SET chambre_nombredelits=2 WHERE chambre_description LIKE '2%'");
		// Moves facture_jour forward to a later vente_jour of one of its ventes; factures with no
		// vente are left alone because of the inner join, and earlier vente days never lower it.
		stm.execute(
				"UPDATE facture INNER JOIN vente ON facture_fk_id=facture_p_id SET facture_jour=vente_jour WHERE vente_jour>facture_jour");
		// The depot row must exist before the fermeture row that points to it through depot_fk_id,
		// and that fermeture must exist before factures are attached to it.
		stm.execute(
				"INSERT INTO `depot`(`depot_p_id`, `depot_date`, `depot_montant`, `employe_fk_id`) VALUES (1,'1969-12-31',0,1)");
		stm.execute(
				"INSERT INTO `fermeture`(`fermeture_p_id`, `fermeture_jour`, `employe_fk_id`, `depot_fk_id`, `fermeture_commentaire`) VALUES (1,'1969-12-31',1,1,'DONNE EFFACE')");
		// Attaches every facture dated on the same fixed day as the depot and fermeture rows just
		// inserted to fermeture 1.
		stm.execute("UPDATE `facture` SET `fermeture_fk_id`=1 WHERE `facture_jour`='1969-12-31'");
		// java.sql.Date.toString yields a yyyy-mm-dd string, so fermeture rows with the all-zero
		// day get today's date in a form the query accepts.
		stm.execute("UPDATE fermeture SET fermeture_jour='" + new Date(System.currentTimeMillis())
				+ "' WHERE fermeture_jour='0000-00-00'");
		}

	}

	public static void main(String[] args) throws FileNotFoundException, SQLException, IOException,
			IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException,
			ClassNotFoundException {

		// The source connection settings come from the XML properties file named here.
		Connection connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));

		Migration migration = new Migration(connection);
		// The source is closed as soon as the constructor returns, since all the data now sits in
		// the sets.
		connection.close();
		// Display content of migration
		for (Field f : Migration.class.getDeclaredFields()) {
			// Reads each private field reflectively, which works because main is in the same
			// class; the cast to Set<?> means a declared field of any other type would throw
			// ClassCastException here.
			System.out.println("importé " + f.getName() + " | nombre d'entré " + ((Set<?>) f.get(migration)).size());
		}

		// The target connection is closed by try-with-resources whether exportation finishes or
		// throws.
		try (Connection emmigration = DbConnection.createConnection()) {
		migration.exportation(emmigration);
		}
	}

}
