package controler.rapport;

import commander.Commander;

import controler.Message;

import java.awt.Desktop;
import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import rapport.RapportStatistique;

import view.vueRapportStatistique.VueRapportStatistique;

/**
 * Controller for the statistics report.
 */
@SuppressWarnings("unchecked")
public class ControlerRapportStatistique {
	
	/**
	 * Returns without effect unless the caster is a VueRapportStatistique.
	 * Shows the average number of rooms occupied per day over the view's period.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportStatistique)) return;
			VueRapportStatistique vue = (VueRapportStatistique) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
			vue.setStat(moyenne(vue, connection));
		}
	};
	/**
	 * Same caster check as reveil.
	 * Shows the average again for the view's period, writes it to a PDF and opens it.
	 */
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportStatistique)) return;
			VueRapportStatistique vue = (VueRapportStatistique) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
			Integer moyenne = moyenne(vue, connection);
			vue.setStat(moyenne);
			
			RapportStatistique rapport = new RapportStatistique();
			rapport.setDateDebut(vue.getDateDebut());
			rapport.setDateFin(vue.getDateFin());
			rapport.setMoyenne(moyenne);
			
			String filename = "statistique_" + vue.getDateDebut() + "_" + vue.getDateFin() + ".pdf";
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
	 * Nuits reservees dans la periode (bornes comprises) divisees par son nombre de jours,
	 * arrondies ; 0 pour une periode vide.
	 */
	private static Integer moyenne(VueRapportStatistique vue, Connection connection) throws Exception {
		Date debut = Date.valueOf(vue.getDateDebut());
		Date fin = Date.valueOf(vue.getDateFin());
		long jours = (fin.toLocalDate().toEpochDay() - debut.toLocalDate().toEpochDay()) + 1;
		if (jours <= 0) return 0;
		
		// Une reservation occupe sa chambre les nuits de reservation_debut a la veille de reservation_fin.
		String query = "SELECT COALESCE(SUM(DATEDIFF(LEAST(reservation_fin, DATE_ADD(?, INTERVAL 1 DAY)), "
				+ "GREATEST(reservation_debut, ?))), 0) AS nuits FROM reservation "
				+ "WHERE reservation_debut <= ? AND reservation_fin > ?";
		try (PreparedStatement ps = connection.prepareStatement(query)) {
			ps.setDate(1, fin);
			ps.setDate(2, debut);
			ps.setDate(3, fin);
			ps.setDate(4, debut);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return (int) Math.round(rs.getLong("nuits") / (double) jours);
		}
	}
}
