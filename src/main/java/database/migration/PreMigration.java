package database.migration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

/**
 * Prepares the source database before migration: it inserts placeholder rows marked 'BIDON' and
 * points references equal to 0 at them, then cleans city names, tax rates and statuses.
 */
public class PreMigration {
	/**
	 * crée les ID bidons en prévention de divers problèmes d'incrongruence du
	 * DB
	 */
	public static void maintenant(Connection connection) throws SQLException {
		// One Statement serves every step. Each new execute closes the previous ResultSet, so each
		// MAX(ID) is read before the next call.
		Statement stm = connection.createStatement();

		Date hier = new Date(Calendar.getInstance().getTimeInMillis());

		// supprime les occurences précédant du depot bidon
		stm.execute("DELETE FROM depots WHERE employe='BIDON'");

		// préparation d'un id libre pour un depot bidon
		ResultSet rs = stm.executeQuery("SELECT MAX(ID) FROM depots");
		// An aggregate with no GROUP BY always returns exactly one row.
		rs.next();// éviter la duplication de la clé primaire
		// On an empty table MAX(ID) is NULL and getInt gives 0, so the ID becomes 1. If the
		// highest ID is 41, the ID becomes 42.
		int depot_bidon_id = rs.getInt(1) + 1;

		stm.execute("INSERT INTO depots (ID, date, employe) VALUES("
				+ depot_bidon_id + ", '" + new Date(0) + "', '" + "BIDON" + "')");

		// The placeholder depot must exist before fermeture rows are redirected to it.
		stm.execute("UPDATE fermeture SET ID_depots=" + depot_bidon_id
				+ " WHERE ID_depots=0");

		// supprime les occurences précédant du fermeture bidon
		stm.execute("DELETE FROM fermeture WHERE employe='BIDON'");

		// préparation d'un id libre pour un fermeture bidon
		rs = stm.executeQuery("SELECT MAX(ID) FROM fermeture");
		rs.next();// éviter la duplication de la clé primaire
		int fermeture_bidon_id = rs.getInt(1) + 1;

		// The fermeture placeholder references the depot placeholder, so the depot steps must run
		// first.
		stm.execute("INSERT INTO fermeture (ID, ID_depots, date, employe) VALUES("
				+ fermeture_bidon_id
				+ " , "
				+ depot_bidon_id
				+ ", '"
				+ new Date(0) + "', '" + "BIDON" + "')");

		stm.execute("UPDATE facture SET ID_fermeture=" + fermeture_bidon_id
				+ " WHERE ID_fermeture=0");

		// supprime les occurences précédant du client bidon
		stm.execute("DELETE FROM client WHERE prenom='BIDON'");

		// préparation d'un id libre pour un client bidon
		rs = stm.executeQuery("SELECT MAX(ID) FROM client");
		rs.next();// éviter la duplication de la clé primaire
		int client_bidon_id = rs.getInt(1) + 1;
		stm.execute("INSERT INTO client (ID, prenom) VALUES(" + client_bidon_id
				+ ",'BIDON')");

		// supprime les occurences précédanteS des factures bidons
		stm.execute("DELETE FROM facture WHERE commentaire='BIDON'");

		// préparation d'un id libre pour une facture bidon
		rs = stm.executeQuery("SELECT MAX(ID) FROM facture");
		rs.next();// éviter la duplication de la clé primaire
		int facture_bidon_id = rs.getInt(1) + 1;
		// This needs the client and fermeture placeholder IDs computed above, so the order of
		// these blocks is fixed.
		stm.execute("INSERT INTO facture (ID, ID_statut, ID_client, ID_fermeture, commentaire, taux_TPS, taux_TVQ, verifier) VALUES("
				+ facture_bidon_id
				+ ",2,"
				+ client_bidon_id
				+ ", "
				+ fermeture_bidon_id + ", 'BIDON', 0, 0, 0)");

		stm.execute("UPDATE encaissement SET ID_facture=" + facture_bidon_id
				+ " WHERE ID_facture=0");

		// supprime les occurences précédanteS des stock bidons
		stm.execute("DELETE FROM stock WHERE code='BIDON'");

		// préparation d'un id libre pour un stock bidon
		rs = stm.executeQuery("SELECT MAX(ID) FROM stock");
		rs.next();// éviter la duplication de la clé primaire
		int stock_bidon_id = rs.getInt(1) + 1;
		// le bidon du stock a des valeurs par defaut (taxe=1, ID_categorie=1,
		// actif=1)
		stm.execute("INSERT INTO stock (ID, code, description, taxe, ID_categorie, actif) VALUES("
				+ stock_bidon_id + ",'BIDON', '', 1,1,1)");

		stm.execute("UPDATE ventes SET ID_stock=" + stock_bidon_id
				+ " WHERE ID_stock=0");

		// ventes rows are redirected on both keys: 0 stock goes to the stock placeholder and 0
		// facture goes to the facture placeholder.
		stm.execute("UPDATE ventes SET ID_facture=" + facture_bidon_id
				+ " WHERE ID_facture=0");

		// correction bancale de la ville car cela ne contient pas tous les cas
		// possibles... il sera envoyer comme tel :p
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'-',' ') WHERE `ville` LIKE '%-%'");
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'#','') WHERE `ville` LIKE '%#%'");
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,',',' ') WHERE `ville` LIKE '%,%'");
		// saute souvent derriere les ville
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'QC','') WHERE `ville` LIKE '%QC%'");
		// This must run before the MONTREAL collapse below, so that "MTL" variants are also
		// reduced to 'MONTREAL'.
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'MTL','MONTREAL') WHERE `ville` LIKE '%MTL%'");
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'/','E') WHERE `ville` LIKE '%/%'");
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'N D ','NOTRE DAME ') WHERE `ville` LIKE '%N D %'");
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'CANTON DE','') WHERE `ville` LIKE '%CANTON DE%'");
		// 'CANTON DE' is removed first. Removing 'CANTON' alone would leave a stray 'DE'.
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'CANTON','') WHERE `ville` LIKE '%CANTON%'");

		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'VILLE DE','') WHERE `ville` LIKE '%VILLE DE%'");
		// Same ordering as CANTON: 'VILLE DE' must go before 'VILLE'.
		stm.execute("UPDATE `client` SET `ville` = REPLACE(CONCAT(' ',`ville`,' '),' VILLE ',' ') WHERE CONCAT(' ',`ville`,' ') LIKE '% VILLE %'");
		stm.execute("UPDATE `client` SET `ville` = 'MONTREAL' WHERE `ville` LIKE '%MONTREAL%'");
		stm.execute("UPDATE `client` SET `ville` = 'LAVAL' WHERE `ville` LIKE '%LAVAL%'");

		// elimine les double espace ENFIN !!
		stm.execute("UPDATE `client` SET `ville` = REPLACE(`ville`,'  ',' ') WHERE `ville` LIKE '%  %'");
		// Runs after the space collapse, so spaces left at either end by the removals above are
		// stripped.
		stm.execute("UPDATE `client` SET `ville` = TRIM(`ville`) WHERE `ville` LIKE '% ' OR `ville` LIKE ' %'");

		// repare les facture faisant références a un client inexistant
		stm.execute("UPDATE `facture` SET `ID_client`=(SELECT `ID` FROM `client` WHERE `prenom`='BIDON') WHERE (SELECT count(`ID`) FROM `client` WHERE `ID`=`ID_client`)=0");

		// eliminer les chambres inexistantes
		stm.execute("DELETE FROM chambre WHERE ID=0");

		// correction d'un nom de statut
		stm.execute("UPDATE statut SET statut='CHECKIN' WHERE statut='OCCUPEE'");

		// annule les reservation oublier dans le temps... il ne doit y avoir
		// que des reservation du jour et des factures CHECKIN avec des ventes
		// dans le temps..
		stm.execute("UPDATE facture INNER JOIN `ventes` ON `ID_facture` = facture.ID "
				+ "SET `ID_statut` =4 "
				+ "WHERE facture.ID_statut =3 AND date < '"
				+ new Date(System.currentTimeMillis()) + "'");

		// Zero dates become NULL.
		stm.execute("UPDATE chambre SET dateND=NULL WHERE dateND=0");

		// Comma decimal separators become dots before the check below. Otherwise "9,975" would be
		// zeroed instead of kept as 9.975.
		stm.execute("UPDATE facture SET taux_TPS=REPLACE(taux_TPS,',','.'), taux_TVQ=REPLACE(taux_TVQ,',','.')");

		// Any rate that is not digits with at most one dot is set to 0. For example, '5%' and ''
		// both become 0.
		stm.execute("UPDATE facture SET taux_TPS=0 WHERE taux_TPS NOT REGEXP '^[0-9]+[.]?[0-9]*$';");
		stm.execute("UPDATE facture SET taux_TVQ=0 WHERE taux_TVQ NOT REGEXP '^[0-9]+[.]?[0-9]*$';");
	}

	public static void main(String... args) throws FileNotFoundException,
			SQLException, IOException {

		Connection connection = SqlFactory.connect(SqlFactory
				.loadProperties("auberge_import.xml"));

		// Connection settings are read from auberge_import.xml in the working directory.
		PreMigration.maintenant(connection);
	}

}
