package controler.rapport;

import commander.Commander;

import controler.Message;

import database.crud.ArticleCrud;
import database.dataset.Article;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import rapport.RapportFacture;

import view.vueRapportFacture.VueRapportFacture;

/**
 * Controller for the invoice report; its Messages act only for a VueRapportFacture caster.
 */
@SuppressWarnings("unchecked")
public class ControlerRapportFacture {
	
	/**
	 * Returns without effect for any other caster.
	 * Fills the promotion list with the article codes, then lists the invoices of the view's date.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();

			vue.clearListPromotion();
			for (Article article : new ArticleCrud(connection).readAll()) {
				vue.setListPromotion(article.getArticle_code());
			}
			rechercher.trigger(caster);
		}
	};
	/**
	 * Same caster check as reveil.
	 * Prints the invoices of the view's date, one line per invoice with its total, then opens the
	 * PDF.
	 */
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
			RapportFacture rapport = new RapportFacture();
			rapport.setCommentaire("Factures du " + vue.getDate());
			BigDecimal soustotal = new BigDecimal("0");
			BigDecimal tps = new BigDecimal("0");
			BigDecimal tvq = new BigDecimal("0");
			BigDecimal total = new BigDecimal("0");
			
			String sqlTotal = "SELECT SUM(sous_total) AS sous_total, SUM(tps) AS tps, SUM(tvq) AS tvq, "
					+ "SUM(sous_total+tps+tvq+hebergement) AS total FROM view_vente_total WHERE facture_fk_id=? GROUP BY facture_fk_id";
			try (PreparedStatement ps = connection.prepareStatement(sqlTotal)) {
				for (String[] facture : factures(vue, connection)) {
					ps.setInt(1, Integer.valueOf(facture[0]));
					ResultSet rs = ps.executeQuery();
					// Une facture sans vente compte pour 0.
					BigDecimal montant = new BigDecimal("0");
					if (rs.next()) {
						soustotal = soustotal.add(rs.getBigDecimal("sous_total"));
						tps = tps.add(rs.getBigDecimal("tps"));
						tvq = tvq.add(rs.getBigDecimal("tvq"));
						montant = rs.getBigDecimal("total");
					}
					total = total.add(montant);
					rapport.add(java.sql.Date.valueOf(vue.getDate()), facture[3],
							"Facture " + facture[0] + " : " + facture[1] + " " + facture[2], 1, montant, montant);
				}
			}
			rapport.setSoustotal(soustotal);
			rapport.setTps(tps);
			rapport.setTvq(tvq);
			rapport.setTotal(total);
			
			String filename = "factures_" + vue.getDate() + ".pdf";
			rapport.generate();
			try {
				rapport.saveas(filename);
			} finally {
				rapport.getDocument().close();
			}
			// ouvrir le document
			Desktop.getDesktop().open(new File(filename));
		}
	};
	/**
	 * Same caster check as reveil.
	 * Lists the invoices of the view's date, only those with a sale of a selected promotion when
	 * some are selected.
	 */
	public final static Message rechercher = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
			List<JComponent[]> lignes = new ArrayList<JComponent[]>();
			for (String[] facture : factures(vue, connection)) {
				lignes.add(new JComponent[] { new JLabel(facture[0]), new JLabel(facture[1]),
						new JLabel(facture[2]), new JLabel(facture[3]) });
			}
			vue.clear();
			vue.setContent(lignes.toArray(new JComponent[0][]));
		}
	};
	
	/**
	 * Les factures du jour de la vue : numero, nom et prenom du client, numeros des chambres louees.
	 */
	private static List<String[]> factures(VueRapportFacture vue, Connection connection) throws Exception {
		// getListPromotion rend la forme "[A, B]" de la selection, "[]" sans selection.
		String selection = vue.getListPromotion();
		List<String> promotions = selection.equals("[]") ? new ArrayList<String>()
				: Arrays.asList(selection.substring(1, selection.length() - 1).split(", "));
		
		StringBuilder query = new StringBuilder("SELECT facture_p_id, client_nom, client_prenom, "
				+ "COALESCE(GROUP_CONCAT(DISTINCT chambre_numero ORDER BY chambre_numero),'') AS chambres "
				+ "FROM facture "
				+ "INNER JOIN client ON client_p_id=client_fk_id "
				+ "LEFT JOIN vente ON facture_fk_id=facture_p_id "
				+ "LEFT JOIN location_chambre ON location_chambre_p_fk_id=vente_p_id "
				+ "LEFT JOIN reservation ON reservation_p_id=reservation_fk_id "
				+ "LEFT JOIN chambre ON chambre_p_id=chambre_fk_id "
				+ "WHERE facture_jour=?");
		// Les promotions choisissent les factures ; leurs chambres viennent de toutes leurs ventes.
		for (int i = 0; i < promotions.size(); i++) {
			query.append(i == 0 ? " AND facture_p_id IN (SELECT facture_fk_id FROM vente "
					+ "INNER JOIN article ON article_p_id=article_fk_id WHERE article_code IN (?" : ",?");
		}
		query.append(promotions.isEmpty() ? "" : "))");
		query.append(" GROUP BY facture_p_id, client_nom, client_prenom ORDER BY facture_p_id");
		
		List<String[]> factures = new ArrayList<String[]>();
		try (PreparedStatement ps = connection.prepareStatement(query.toString())) {
			ps.setString(1, vue.getDate());
			for (int i = 0; i < promotions.size(); i++) {
				ps.setString(i + 2, promotions.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				factures.add(new String[] { rs.getString("facture_p_id"), rs.getString("client_nom"),
						rs.getString("client_prenom"), rs.getString("chambres") });
			}
		}
		return factures;
	}
}
