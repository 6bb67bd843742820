package controler.rapport;

import commander.Commander;

import controler.Message;

import java.sql.Connection;

import view.vueRapportStatistique.VueRapportStatistique;

/**
 * Controller for the statistics report.
 */
@SuppressWarnings("unchecked")
public class ControlerRapportStatistique {
	
	/**
	 * Returns without effect unless the caster is a VueRapportStatistique.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportStatistique)) return;
			VueRapportStatistique vue = (VueRapportStatistique) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
		}
	};
	/**
	 * Same caster check as reveil.
	 */
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportStatistique)) return;
			VueRapportStatistique vue = (VueRapportStatistique) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
		}
	};
}
