/*
 * Drives the closing report view. It shows recent closings, lists the invoices and payment-mode
 * totals of one closing, prints a closing to PDF, and closes the current closing. Every message
 * returns without effect unless the caster is a VueRapportFermeture, and queries go through
 * SqlFactory, with ids put into the text, or through the CRUD classes, all on the Commander
 * connection. reveil shows the latest closing, selectionner hands the chosen one to
 * afficherFermeture, and annuler and fermer end with reveil, so the view is rebuilt from the
 * database.
 */
package controler.rapport;

import commander.Commander;

import controler.Message;

import database.crud.DepotCrud;
import database.crud.EmployeCrud;
import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.crud.ModePaiementCrud;
import database.crud.denormalised.ViewEncaissementCrud;
import database.crud.denormalised.ViewVenteCrud;
import database.dataset.Depot;
import database.dataset.Employe;
import database.dataset.Facture;
import database.dataset.Fermeture;
import database.dataset.Modedepaiement;
import database.migration.SqlFactory;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import rapport.RapportFermeture;

import view.vueRapportFermeture.VueRapportFermeture;

@SuppressWarnings("unchecked")
public class ControlerRapportFermeture {
	/**
	 * Fills the closings list, then the invoice and summary panes for the latest closing: the
	 * highest id among those on the latest fermeture_jour. The pane-filling queries are the same
	 * as in afficherFermeture.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFermeture)) return;
			VueRapportFermeture vue = (VueRapportFermeture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
			// One clear resets the whole view before the panes are refilled. The casts to int
			// below unbox the MAX results, so an empty depot or fermeture table throws a
			// NullPointerException before anything is shown.
			vue.clear();
			
			//	dernier depot
			int depot_id = (int) SqlFactory.queryOne(connection,
					"SELECT MAX(depot_p_id) FROM depot WHERE depot_date=(SELECT MAX(depot_date) FROM depot)");
			
			//	derniere fermeture
			int fermeture_id = (int) SqlFactory.queryOne(connection,
					"SELECT MAX(fermeture_p_id) FROM fermeture WHERE fermeture_jour=(SELECT MAX(fermeture_jour) FROM fermeture)");
						
			//	liste des fermetures
			List<Map<String, Object>> fermetures = SqlFactory.query(connection, //
					"SELECT * FROM view_fermeture ORDER BY fermeture_jour DESC LIMIT 100");
			// At most 100 closings from view_fermeture, newest day first. The id is parsed back
			// through toString, so whatever numeric type the driver returns becomes an Integer.
			for (Map<String, Object> fermeture : fermetures) {
				vue.addFermeture(
						Integer.valueOf(fermeture.get("fermeture_p_id").toString())
						, fermeture.get("montant").toString() //
						,fermeture.get("fermeture_jour").toString());
			}
			
			// Invoices of the latest closing only, each with its sale and payment amounts passed
			// as text.
			List<Map<String,Object>> factures =
				SqlFactory.query(connection, //
						"SELECT * FROM view_facture_encaissement_vente_rapport "//
						+ "WHERE fermeture_fk_id=" + fermeture_id);
			for (Map<String, Object> facture : factures) {
				vue.addFacture(facture.get("facture_p_id").toString()
						, facture.get("facture_jour").toString() //
						, facture.get("vente").toString() //
						, facture.get("encaissement").toString());
			}
			
			// Payments summed per payment mode name over the closing's invoices; a mode with no
			// payment gets no row.
			String sqlSomPaiement = "SELECT " //
					+ "sum(encaissement_montant) AS montant, " //
					+ "modedepaiement_nom "//
					+ "FROM view_encaissement "//
					+ "INNER JOIN facture ON facture_p_id=facture_fk_id "//
					+ "WHERE fermeture_fk_id=" + fermeture_id + " " //
					+ "GROUP BY modedepaiement_nom";
			for (Map<String, Object> row : SqlFactory.query(connection, sqlSomPaiement)) {
				vue.addSommaire(row.get("modedepaiement_nom").toString(), row.get("montant").toString());
			}
			
		}
	};
	/**
	 * Prints the selected closing, or the latest one when the view reports 0 as its selection.
	 * Each invoice gets one line with its sub-total, two taxes, a total that includes lodging, and
	 * its payments split over seven fixed payment mode names.
	 */
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFermeture)) return;
			VueRapportFermeture vue = (VueRapportFermeture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			RapportFermeture  rapport1   = new RapportFermeture();
			
			//Implementation des cruds
			FactureCrud factureCrud= new FactureCrud(connection);
			FermetureCrud fermetureCrud= new FermetureCrud(connection);
			DepotCrud depotCrud= new DepotCrud(connection);
			ModePaiementCrud modedepaiementCrud= new ModePaiementCrud(connection);
			EmployeCrud employeCrud= new EmployeCrud(connection);
			ViewEncaissementCrud  viewEncaissementCrud = new ViewEncaissementCrud(connection);
			ViewVenteCrud viewVenteCrud= new ViewVenteCrud(connection);
			Depot depot=depotCrud.getLastDepot();
			Fermeture fermeture;
			int selectedFermeture=vue.getSelectedFermeture();
			Employe employe;
			List<Facture> openFactureLst;
			
			// 0 means nothing is selected; any other id is read directly. Either way, the employee
			// printed is the one recorded on that closing.
			if (selectedFermeture==0) {
				fermeture=fermetureCrud.getLastFermeture();
			}
			else {
				fermeture=fermetureCrud.readById(selectedFermeture);	
			}
			employe =employeCrud.readById(fermeture.getemploye_fk_id());
			fermetureCrud.readByFk_depot(depot.getDepot_p_id());
			
			// Invoices attached to the chosen closing; an empty list adds no invoice line to the
			// report.
			openFactureLst = factureCrud.readByFk_fermeture(fermeture.getfermeture_p_id());
			Map<String,BigDecimal> charge;
			BigDecimal total = new BigDecimal("0");
			
			rapport1.setNomEmploye(employe.getEmploye_prenom() + " " + employe.getEmploye_nom());
			rapport1.setDateFermeture(fermeture.getFermeture_jour());
			rapport1.setNumeroFermeture(fermeture.getfermeture_p_id());
			
			//section 1
			for(Facture e:openFactureLst) {
				// The map is keyed soustotal, tps, tvq and hebergement. The line total adds all
				// four, for example 100.00 + 5.00 + 9.98 + 3.50 = 118.48, while only the first
				// three are printed separately.
				charge = viewVenteCrud.getSumVenteFromFacture(e.getFacture_p_id());
				// Each payment column comes from its own getSumEncaissementFromFacture call with a
				// literal mode name, so every invoice costs eight queries in all, counting the
				// sales sum.
				rapport1.add(e.getFacture_p_id(),//
				"", //
				charge.get("soustotal"),//
				charge.get("tps"),//
				charge.get("tvq"),//
				(charge.get("soustotal").add( charge.get("tps")).add( charge.get("tvq")).add( charge.get("hebergement"))),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "ARGENT"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "INTERAC"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "CHEQUE"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "AMEX"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "VISA"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "MASTERCARD"),//
				viewEncaissementCrud.getSumEncaissementFromFacture(e.getFacture_p_id(), "AUTRE"));
			}
			
			//section2
			for(Modedepaiement me:modedepaiementCrud.readAll())
			{
				BigDecimal sommaire = new BigDecimal("0");
				for(Facture f:openFactureLst)
				{
					sommaire=sommaire.add(viewEncaissementCrud.getSumEncaissementFromFacture(f.getFacture_p_id(), me.getModedepaiement_nom()));
				}
			}
			//generer le rapport
			rapport1.generate();
			// Saved as test.pdf in the working directory, the same name the deposit report uses,
			// then opened with the desktop's default viewer.
			rapport1.saveas("test.pdf");
			
			//ouvrir le document
			File myFile = new File("test.pdf");
			Desktop.getDesktop().open(myFile);
		}
	};
	/**
	 * Reloads only the invoice and summary panes for the closing chosen in the list; the list
	 * itself is kept.
	 */
	public final static Message selectionner = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFermeture)) return;
			VueRapportFermeture vue = (VueRapportFermeture) caster;
			
			afficherFermeture(vue, vue.getSelectedFermeture());
		}
	};

	/**
	 * Shows this closing's invoices with their sales and payments, and its totals per payment
	 * mode; Selection and the closing search's Modifier both use it.
	 */
	public static void afficherFermeture(VueRapportFermeture vue, int idFermeture) throws Exception {
			Connection connection = Commander.getInstance().getConnectionBD();
			
			// Only these two panes are cleared, and the closing list is left untouched.
			vue.clearFacture();
			vue.clearSommaire();
			
			//liste des factures,encaissements,vente pour cette fermeture
			List<Map<String, Object>> rows = SqlFactory.query(connection,
					"SELECT * FROM view_facture_encaissement_vente_rapport " //
							+ "WHERE fermeture_fk_id=" + idFermeture);
			for (Map<String, Object> row : rows) {
				vue.addFacture(row.get("facture_p_id").toString(), //
						row.get("facture_jour").toString(), //
						row.get("vente").toString(), //
						row.get("encaissement").toString());
			}
		
			// Same per-mode totals as in reveil, but for the given closing. An id with no invoices
			// leaves both panes empty.
			String sqlSomPaiement = "SELECT " //
					+ "sum(encaissement_montant) AS montant, " //
					+ "modedepaiement_nom "//
					+ "FROM view_encaissement "//
					+ "INNER JOIN facture ON facture_p_id=facture_fk_id "//
					+ "WHERE fermeture_fk_id=" + idFermeture + " " //
					+ "GROUP BY modedepaiement_nom";

			for (Map<String, Object> row : SqlFactory.query(connection, sqlSomPaiement)) {
				vue.addSommaire(row.get("modedepaiement_nom").toString(), row.get("montant").toString());
			}

	}
	/**
	 * Acts only for a VueRapportFermeture caster.
	 * Drops the selection, then reloads the view as on first display.
	 */
	public final static Message annuler = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFermeture)) return;
			VueRapportFermeture vue = (VueRapportFermeture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			vue.unSelected();
			reveil.trigger(caster);
		}
	};
	/**
	 * Acts only for a VueRapportFermeture caster.
	 * Closes the current closing, as ControlerRapportDepot.fermer closes a deposit: a new closing
	 * is created for the session's employee and the latest deposit, every invoice of the old
	 * closing is moved to it, and then only the selected invoices are moved back.
	 */
	public final static Message fermer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFermeture)) return;
			VueRapportFermeture vue = (VueRapportFermeture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			FermetureCrud fermetureCrud = new FermetureCrud(connection);
			// One date serves as both the new closing's day and the old closing's new day, so the
			// two carry the same date.
			Date aujourdhui = new Date(System.currentTimeMillis());
			
			// Read before the INSERT; afterwards MAX would return the new closing's id.
			int old_id = fermetureCrud.getLastFermeture().getfermeture_p_id();
			// The id is reserved from the sequence before the INSERT, so it is known for the
			// updates that follow.
			int new_id = fermetureCrud.getNewSequenceId();
			
			// creer la nouvelle fermeture, a laquelle les nouvelles factures se rattachent
			fermetureCrud.create(new Fermeture(new_id, aujourdhui,
					Integer.valueOf(Commander.getInstance().getSessionProperty("employe_p_id")),
					new DepotCrud(connection).getLastDepot().getDepot_p_id(), ""));
			
			// mettre a jour la vieille fermeture
			try (PreparedStatement ps = connection.prepareStatement("UPDATE fermeture SET fermeture_jour=? WHERE fermeture_p_id=?")) {
				ps.setDate(1, aujourdhui);
				// Re-dates the old closing to today. reveil then picks the highest id among
				// today's closings, which is new_id when the sequence gives an id above old_id.
				ps.setInt(2, old_id);
				ps.execute();
			}
			
			// reajuster les factures de la vieille fermeture a pointer vers la nouvelle
			try (PreparedStatement ps = connection.prepareStatement("UPDATE facture SET fermeture_fk_id=? WHERE fermeture_fk_id=?")) {
				// Moves every invoice of the old closing in one statement, before the selected
				// ones are moved back. With five invoices and two selected, three end on the new
				// closing and two on the closed one.
				ps.setInt(1, new_id);
				ps.setInt(2, old_id);
				ps.execute();
			}
			
			// les factures selectionnees restent sur la fermeture fermee
			try (PreparedStatement ps = connection.prepareStatement("UPDATE facture SET fermeture_fk_id=? WHERE facture_p_id=?")) {
				// The one prepared statement runs once per selected invoice id; an empty selection
				// leaves the closed closing with no invoices.
				for (Integer id : vue.getSelectedFacture()) {
					ps.setInt(1, old_id);
					ps.setInt(2, id);
					ps.execute();
				}
			}
			
			// redemarrer le rapport
			reveil.trigger(caster);
		}
	};
}
