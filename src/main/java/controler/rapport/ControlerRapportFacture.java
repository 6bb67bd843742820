package controler.rapport;

import commander.Commander;

import controler.Message;

import java.sql.Connection;

import view.vueRapportFacture.VueRapportFacture;

/**
 * Controller for the invoice report; its Messages act only for a VueRapportFacture caster.
 */
@SuppressWarnings("unchecked")
public class ControlerRapportFacture {
	
	/**
	 * Returns without effect for any other caster.
	 */
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();

		}
	};
	/**
	 * Same caster check as reveil.
	 */
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
		}
	};
	/**
	 * Same caster check as reveil.
	 */
	public final static Message rechercher = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportFacture)) return;
			VueRapportFacture vue = (VueRapportFacture) caster; Connection connection = Commander.getInstance().getConnectionBD();
			
		}
	};
}
