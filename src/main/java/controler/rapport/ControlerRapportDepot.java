/*
 * Drives the deposit report view. It lists recent deposits and shows, for a chosen deposit, its
 * closings and a summary per payment mode. It can also print a PDF of those closings' totals and
 * close the current deposit. Every message returns without effect unless the caster is a
 * VueRapportDepot, and all SQL runs through SqlFactory on the Commander connection with ids joined
 * into the query text. selectionner and imprimer act on the deposit selected in the view, while
 * annuler and fermer end by calling reveil, which reloads the deposit list from scratch.
 */
package controler.rapport;

import commander.Commander;

import controler.Message;

import database.migration.SqlFactory;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import rapport.RapportDepot;

import view.vueRapportDepot.VueRapportDepot;

public class ControlerRapportDepot {
	
	/**
	 * Clears all three panes first, then fills only the deposit list. The closings and summary
	 * stay empty until selectionner runs for a chosen deposit.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportDepot)) {
				return;
			}
			VueRapportDepot vue = (VueRapportDepot) caster;
			Connection connection = Commander.getInstance().getConnectionBD();

			vue.clearFermeture();
			vue.clearDepot();
			vue.clearSommaire();

			// liste des depots
			Integer old_id = (Integer) SqlFactory
					.queryOne(connection, "SELECT MAX(depot_p_id) FROM depot");

			// Newest deposits come first by id, with at most 100 rows; each row gives the view its
			// id and the text form of its date.
			List<Map<String, Object>> depots = SqlFactory.query(connection,
					"SELECT depot_p_id, depot_date FROM depot ORDER BY depot_p_id DESC LIMIT 100");
			for (Map<String, Object> depot : depots) {
				vue.addDepot((Integer) depot.get("depot_p_id"), depot.get("depot_date").toString());
			}
		}
	};

	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportDepot)) {
				return;
			}
			VueRapportDepot vue = (VueRapportDepot) caster;
			Connection connection = Commander.getInstance().getConnectionBD();

			RapportDepot rapportDepot = new RapportDepot();
			// The selected deposit id serves both as the report number and as the filter of the
			// closings query below.
			int id = vue.getSelectedDepot();
			rapportDepot.setNumeroDepot(id);
			// The name is read for the session's employee, the one printing, not the employee
			// recorded on the deposit.
			String nomEmploye = (String) SqlFactory.queryOne(connection,
					"SELECT employe_nom FROM employe WHERE employe_p_id=" //
							+ Commander.getInstance().getSessionProperty("employe_p_id"));
			rapportDepot.setNomEmploye(nomEmploye);
			// The date printed is the current time, not the depot_date of the selected deposit.
			rapportDepot.setDateDepot(new Date(System.currentTimeMillis()));

			// entree de donnees
			String requete = "SELECT " //
					+ "COALESCE(fermeture_p_id,0)  AS fermeture_p_id, " //
					+ "COALESCE(fermeture_jour,DATE(NOW())) AS fermeture_jour, " //
					+ "COALESCE(employe_nom,'')    AS employe_nom, " //
					+ "COALESCE(SUM(total),0)      AS total, " //
					+ "COALESCE(SUM(comptant),0)   AS comptant, " //
					+ "COALESCE(SUM(cheque),0)     AS cheque, " //
					+ "COALESCE(SUM(visa),0)       AS visa, " //
					+ "COALESCE(SUM(mastercard),0) AS mastercard, " //
					+ "COALESCE(SUM(amex),0)       AS amex, " //
					+ "COALESCE(SUM(interac),0)    AS interac, " //
					+ "COALESCE(SUM(autres),0)     AS autres " //
					+ "FROM view_encaissement_modedepaiement " //
					+ "INNER JOIN fermeture ON fermeture_fk_id=fermeture_p_id " //
					+ "INNER JOIN employe ON employe_p_id=employe_fk_id " //
					+ "WHERE depot_fk_id=" + id + " " + "GROUP BY fermeture_p_id " + "ORDER BY fermeture_jour DESC";

			// One row per closing of the deposit, newest day first, with each payment column
			// summed from view_encaissement_modedepaiement. The COALESCE calls turn missing values
			// into 0 or today, so the conversions below always get text to parse.
			List<Map<String, Object>> fermetures = SqlFactory.query(connection, requete);

			for (Map<String, Object> fermeture : fermetures) {
				// Values are converted through toString: the id with Integer.valueOf, the day with
				// Date.valueOf in yyyy-mm-dd form, and each amount with new BigDecimal, which
				// keeps its exact decimals. The amounts are passed as comptant, interac, cheque,
				// amex, visa, mastercard, autres, an order that differs from the SELECT, so any
				// change must follow RapportDepot.add's parameters.
				rapportDepot.add(Integer.valueOf(fermeture.get("fermeture_p_id").toString()), //
						Date.valueOf(fermeture.get("fermeture_jour").toString()), // 
						(String) fermeture.get("employe_nom"), //
						new BigDecimal(fermeture.get("comptant").toString()), //
						new BigDecimal(fermeture.get("interac").toString()), //
						new BigDecimal(fermeture.get("cheque").toString()), //
						new BigDecimal(fermeture.get("amex").toString()), //
						new BigDecimal(fermeture.get("visa").toString()), //
						new BigDecimal(fermeture.get("mastercard").toString()), //
						new BigDecimal(fermeture.get("autres").toString()));
			}

			// Generation du document
			rapportDepot.generate();
			// The PDF goes to test.pdf in the working directory, the same name on every print, and
			// is then opened with the desktop's default viewer.
			rapportDepot.saveas("test.pdf");
			// ouvrir le document
			File myFile = new File("test.pdf");
			Desktop.getDesktop().open(myFile);

		}
	};

	/**
	 * Refreshes the closings and summary for the selected deposit and keeps the deposit list, so
	 * only those two panes are cleared.
	 */
	public final static Message selectionner = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportDepot)) {
				return;
			}
			VueRapportDepot vue = (VueRapportDepot) caster;
			Connection connection = Commander.getInstance().getConnectionBD();

			int depot_id = vue.getSelectedDepot();
			vue.clearFermeture();
			vue.clearSommaire();

			// All closings attached to the deposit, in no set order; id and day are handed to the
			// view as the raw objects the driver returns.
			List<Map<String, Object>> fermetures = SqlFactory.query(connection,
					"SELECT fermeture_p_id, fermeture_jour FROM fermeture " //
							+ "WHERE depot_fk_id=" + depot_id);
			for (Map<String, Object> fermeture : fermetures) {
				vue.addFermeture(fermeture.get("fermeture_p_id"), fermeture.get("fermeture_jour"));
			}

			// calculer sommaire des montant par methode de paiement pour ce depot
			String somRequete = "SELECT "//
					+ "COALESCE(SUM(encaissement_montant),0) AS montant, " //
					+ "modedepaiement_nom " //
					+ "FROM view_encaissement "//
					+ "INNER JOIN facture ON facture_p_id=facture_fk_id " //
					+ "INNER JOIN fermeture ON fermeture_p_id=fermeture_fk_id " //
					+ "WHERE depot_fk_id=" + depot_id + " " //
					+ "GROUP BY modedepaiement_p_id";

			// One row per payment mode that has at least one payment on the deposit's invoices. A
			// mode with no payment gets no row rather than a 0 row.
			List<Map<String, Object>> sommaires = SqlFactory.query(connection, somRequete);
			for (Map<String, Object> sommaire : sommaires) {
				vue.addToSommaire((String) sommaire.get("modedepaiement_nom"), //
						new BigDecimal(sommaire.get("montant").toString()));
			}

		}
	};

	/**
	 * Dropping the selection is done by unselecting the rows and reloading the view as on first
	 * display.
	 */
	public final static Message annuler = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportDepot)) {
				return;
			}
			((VueRapportDepot) caster).unSelectedDepot();
			((VueRapportDepot) caster).unSelectedFermeture();
			// reveil clears all three panes and refills the deposit list, so the closings and
			// summary of the dropped deposit disappear too.
			reveil.trigger(caster);
		}
	};

	/**
	 * Closes the open deposit by swapping roles. The highest deposit id (old_id) becomes the
	 * closed deposit, re-dated to now and keeping only the selected closings. A newly inserted
	 * deposit for the session's employee takes over all the others. MAX is read before the INSERT,
	 * because afterwards it would return new_id.
	 */
	public final static Message fermer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportDepot)) {
				return;
			}
			VueRapportDepot vue = (VueRapportDepot) caster;
			Connection connection = Commander.getInstance().getConnectionBD();

			Integer old_id = (Integer) SqlFactory
					.queryOne(connection, "SELECT MAX(depot_p_id) FROM depot");

			// The id comes from the database function get_next_sequence_id, so the INSERT can
			// carry it and the later UPDATEs can reuse it.
			Integer new_id = (Integer) SqlFactory.queryOne(connection, "SELECT get_next_sequence_id('depot')");

			// creer le nouveau depot
			SqlFactory.exec(connection,
					"INSERT INTO depot (depot_p_id,depot_date,depot_montant,employe_fk_id) " //
							+ "VALUES(" + new_id + ",NOW(),0,"
							+ Commander.getInstance().getSessionProperty("employe_p_id") + ")");

			// mettre a jour le vieux depot
			SqlFactory.exec(connection, "UPDATE depot SET depot_date=NOW() " + "WHERE depot_p_id=" + old_id);

			// reajuster les anciennes fermetures a pointer vers le nouveau depot
			SqlFactory.exec(connection,
					"UPDATE fermeture SET depot_fk_id=" + new_id + " " + "WHERE depot_fk_id=" + old_id);

			// Selected closings are moved back to old_id with one UPDATE each. With three closings
			// on the deposit and one selected, two end on the new deposit and one stays on the
			// closed one; with no selection, every closing moves to the new deposit.
			List<Integer> fermetureIds = vue.getSelectedFermeture();
			for (Integer id : fermetureIds) {
				SqlFactory.exec(connection,
						"UPDATE fermeture SET depot_fk_id=" + old_id + " " + "WHERE fermeture_p_id=" + id);
			}

			// redemarrer le rapport
			reveil.trigger(caster);

		}

	};
}
