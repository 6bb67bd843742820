/*
 * Builds the arrivals or departures list for one day chosen in a VueRapportArriveeDepart, either
 * as table rows (reveil) or as a PDF opened on the desktop (imprimer). Both messages ignore any
 * other caster. They pick the reservations that begin or end on the view's date, following its
 * CHECKIN or CHECKOUT choice. They then look up each reservation's room through ChambreCrud on the
 * shared Commander connection to get its number.
 */
package controler.rapport;

import commander.Commander;

import controler.Message;

import database.crud.ChambreCrud;
import database.crud.ReservationCrudGeneral;
import database.dataset.Chambre;
import database.dataset.Reservation;

import java.awt.Desktop;
import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import rapport.RapportCheckout;

import view.vueRapportArriveeDepart.VueRapportArriveeDepart;

@SuppressWarnings("unchecked")
public class ControlerRapportArriveDepart {
	
	public final static Message reveil = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportArriveeDepart)) {
				return;
			}
			VueRapportArriveeDepart vue = (VueRapportArriveeDepart) caster;
			Connection connection = Commander.getInstance().getConnectionBD();
			ChambreCrud chambreCrud= new ChambreCrud(connection);
			ReservationCrudGeneral reservationCrud= new ReservationCrudGeneral(connection);
			List<Reservation> reservation =  new ArrayList<Reservation>();

			// The constant is on the left of equals, so a null choice falls through both branches.
			// Any value other than CHECKIN or CHECKOUT keeps the empty list, and the table is then
			// only cleared.
			if("CHECKIN".equals(vue.getSelectedInOut())) {
				reservation = reservationCrud.readAllBeginning(vue.getDate().toString());
			} else if("CHECKOUT".equals(vue.getSelectedInOut())) {
				reservation = reservationCrud.readAllEnding(vue.getDate().toString());
			}


			// The table is emptied before it is filled, so a new date or direction replaces the
			// rows instead of adding to them.
			vue.tableClear();
			for(Reservation r: reservation) {
				// There is one room query per reservation: three reservations on the date cost
				// three readById calls after the list query.
				Chambre chambre = chambreCrud.readById((r.getChambre_fk_id()));
				vue.addRow(chambre.getChambre_numero(), "", r.getReservation_fin().toString());
			}
		}
	};
	public final static Message imprimer = new Message() {
		@Override
		public void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueRapportArriveeDepart)) {
				return;
			}
			VueRapportArriveeDepart vue = (VueRapportArriveeDepart) caster;
			Connection connection = Commander.getInstance().getConnectionBD();
			ChambreCrud chambreCrud= new ChambreCrud(connection);
			ReservationCrudGeneral reservationCrud= new ReservationCrudGeneral(connection);
			List<Reservation> reservation =  new ArrayList<Reservation>();

			if("CHECKIN".equals(vue.getSelectedInOut())) {
				reservation = reservationCrud.readAllBeginning(vue.getDate().toString());
			} else if("CHECKOUT".equals(vue.getSelectedInOut())) {
				reservation = reservationCrud.readAllEnding(vue.getDate().toString());
			}

			RapportCheckout  rapport1   = new RapportCheckout();
			// The report's date is the view's date turned into a java.sql.Date, and it is set
			// whichever direction was chosen.
			rapport1.setDateCheckout(Date.valueOf(vue.getDate()));

			for(Reservation r: reservation) {
				Chambre chambre = chambreCrud.readById((r.getChambre_fk_id()));
				rapport1.add(chambre.getChambre_numero(), r.getReservation_fin(), "", "");
			}

			// The name carries today's date from the clock, not the report's date, so every print
			// on the same day uses the same name, for example checkout_ followed by today's
			// yyyy-mm-dd.
			String filename = new StringBuilder().append("checkout_").append(new Date(System.currentTimeMillis()).toString()).append(".pdf").toString();
			rapport1.generate();
			rapport1.saveas(filename);
			// ouvrir le document
			File file = new File(filename);
			// Desktop.getDesktop throws on a headless system, and this happens only after the file
			// is saved.
			Desktop.getDesktop().open(file);
		}
	};
}
