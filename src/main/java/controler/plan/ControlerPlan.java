/*
 * Handles the room-by-date selector. reveil redraws every room with the occupant of its
 * reservation in the displayed period, ajouter books the selected days and adds them to the open
 * invoice, and selectionnerClient only switches to the client search tab. Each handler ignores a
 * caster that is not a SelecteurDateChambre. The selected days for each room live in the view:
 * reveil saves and restores them around its redraw, while ajouter reads them, creates Reservation
 * and Location_chambre records, fills the invoice table and then empties them.
 */
package controler.plan;

import com.ibm.icu.util.Calendar;

import commander.Commander;

import controler.Message;

import database.crud.ArticleCrud;
import database.crud.ChambreCrud;
import database.crud.ClientCrud;
import database.crud.GroupeCrud;
import database.crud.ReservationCrudGeneral;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteCrud;
import database.dataset.Article;
import database.dataset.Chambre;
import database.dataset.Client;
import database.dataset.Groupe;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.dataset.Reservation_groupe;
import database.dataset.Reservation_individu;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import language.Language;

import view.vueFacture.VueFacture;
import view.vueSelectorDateChambre.SelecteurDateChambre;

public class
ControlerPlan {
	public static final Message reveil = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof SelecteurDateChambre))
				return;
			SelecteurDateChambre vue =(SelecteurDateChambre) caster;
			Date debut = vue.getDebut();
			Date fin = vue.getFin();
			
			Connection connection = Commander.getInstance().getConnectionBD();	
			ChambreCrud chambreCrud = new ChambreCrud(connection);
			ClientCrud clientCrud = new ClientCrud(connection);
			GroupeCrud groupeCrud = new GroupeCrud(connection);
			ReservationCrudGeneral reservationCrud = new ReservationCrudGeneral(connection);
			
			List<Chambre> chambres = chambreCrud.readAll();
			
			// Each room's selected days are copied here before clearChambre, then reapplied by
			// room number once the room has been re-added.
			HashMap<Integer,List<java.sql.Date>> hashMapSelectedDate = new HashMap<Integer,List<java.sql.Date>>();
			for(Chambre chambre:chambres) {
				hashMapSelectedDate.put(chambre.getChambre_numero(), vue.getSelectedDateForChambre(chambre.getChambre_numero()));
			}			
			
			vue.clearChambre();
			for(Chambre chambre:chambres) {
				// Only the first reservation overlapping debut to fin labels the room; a room with
				// no reservation gets empty labels and status 1.
				List<Reservation> reservations = reservationCrud.readAllLike(
						chambre.getChambre_numero(),
						debut,
						fin);
				if (reservations.size() == 0) {
					vue.addChambre(chambre, "", "", null, 1);
				}
				else {
					Reservation reservation = reservations.get(0);
					if (reservation instanceof Reservation_groupe) {
						Reservation_groupe reservationGroupe = (Reservation_groupe) reservation;
						Groupe groupe = groupeCrud.readById(reservationGroupe.getGroupe_fk_id());
						// A group booking shows the group name with the literal "groupe" as its
						// second label, while an individual booking shows the client's last and
						// first names.
						vue.addChambre(chambre, groupe.getGroupe_nom(), "groupe", null, reservationGroupe.getStatus_fk_id());
					}
					else if (reservation instanceof Reservation_individu) {
						Reservation_individu reservationIndividu = (Reservation_individu) reservation;
						Client client = clientCrud.readById(reservationIndividu.getClient_fk_id());
						vue.addChambre(chambre, client.getClient_nom(), client.getClient_prenom(), null, reservationIndividu.getStatus_fk_id());
					}
					else {
						vue.addChambre(chambre, "autre", "", null, reservation.getStatus_fk_id());
					}
				}
				vue.setSelectedDateForChambre(chambre.getChambre_numero(), hashMapSelectedDate.get(chambre.getChambre_numero()));
			}
		}
	};

	public static final Message ajouter = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof SelecteurDateChambre))
				return;
			
			SelecteurDateChambre vue =(SelecteurDateChambre) caster;
			Language lang = Commander.getInstance().getLanguage();
			// Switching tabs returns the invoice view, which receives the new rows; the cast
			// assumes that tab holds a VueFacture.
			VueFacture vueDest = (VueFacture) Commander.getInstance().getVuePrincipale().setSelectedTab(
					lang.getPrincipaleReception(), lang.getReceptionFacture());
			
			Connection connection = Commander.getInstance().getConnectionBD();
			ChambreCrud chambreCrud = new ChambreCrud(connection);
			LocationChambreCrud locationChambreCrud = new LocationChambreCrud(connection);
			ReservationCrudGeneral reservationCrud = new ReservationCrudGeneral(connection);
			VenteCrud venteCrud = new VenteCrud(connection);
			ArticleCrud articleCrud = new ArticleCrud(connection);
			
			List<java.sql.Date> dates = new ArrayList<java.sql.Date>();
			List<Chambre> chambres = chambreCrud.readAll();
			List<Chambre> chambresLibre = new ArrayList<Chambre>();
			
			List<Reservation> nouvelleReservation = new ArrayList<Reservation>();
			List<Location_chambre> nouvelleLocationChambre = new ArrayList<Location_chambre>();
			
			for(Chambre chambre:chambres) {
				dates = vue.getSelectedDateForChambre(chambre.getChambre_numero());
				
				// Each pass turns one run of consecutive days into one reservation, so days 3, 4,
				// 5 and 8 yield 3 to 5 and 8 to 8. Only neighbouring entries merge, so the list is
				// expected in ascending order.
				for(int i = 0; i < dates.size(); i++) {
					java.sql.Date debut = dates.get(i);
					// cal holds the day after the current one, which is the date the next entry
					// must match to extend the run.
					Calendar cal = Calendar.getInstance();
					cal.setTime(dates.get(i));
					cal.add(Calendar.DATE, 1);
					// group consecutive selected days into a single reservation
					while(i < dates.size()) {
						// Each day is checked on its own by asking for the rooms that are free
						// from that day to that same day.
						chambresLibre = chambreCrud.readAllLike("", "", "", dates.get(i).toString(), dates.get(i).toString());
						
						List<Integer> numeroChambreLibre = new ArrayList<Integer>();
						
						for (Chambre chambreLibre:chambresLibre) {
							numeroChambreLibre.add(chambreLibre.getChambre_numero());
						}
						
						if (!numeroChambreLibre.contains(chambre.getChambre_numero())) {
							
							JOptionPane.showMessageDialog(null,
									"Une chambre est déjà réservé pour la selection que vous avez faites");
							
							// Returning here creates nothing, because records are written only
							// after every day of every room has passed this check.
							return;
						}
						// Days are compared by their text, so only the calendar day counts and any
						// time part of the values is ignored.
						if (i + 1 < dates.size() && dates.get(i + 1).toString().equals(new java.sql.Date(cal.getTimeInMillis()).toString())) {
							i++;
							cal.setTime(dates.get(i));
							cal.add(Calendar.DATE, 1);
						}
						else
							break;
					}
					java.sql.Date fin = dates.get(i);
					
					// New bookings get status 2 and an empty text field; fin is the last day of
					// the run, so a single-day run gives debut equal to fin.
					Reservation reservation = new Reservation(reservationCrud.getNewSequenceId(),
							chambre.getChambre_p_id(),
							debut,
							fin,
							"",
							2);
					
					// The room sale is stamped with the current date and time, priced at zero, and
					// tied to the current invoice and, through its id, to the reservation just
					// built.
					Location_chambre locationChambre = new Location_chambre(venteCrud.getNewSequenceId(),
							new java.sql.Date(System.currentTimeMillis()),
							new Time(System.currentTimeMillis()),
							new BigDecimal(0),
							vueDest.getFacture_id(),
							1,
							reservation.getReservation_p_id());
					
					nouvelleReservation.add(reservation);
					nouvelleLocationChambre.add(locationChambre);
				}
			}
			
			// Reservations are written before the room sales that refer to them by id.
			for(Reservation une_reservation: nouvelleReservation) {
				reservationCrud.create(une_reservation);
			}
			for(Location_chambre une_location_chambre: nouvelleLocationChambre) {
				locationChambreCrud.create(une_location_chambre);
			}
			// The active room articles are the same for every row.
			List<Article> articleIndividuel = articleCrud.readByFk_categorie(1);
			List<Article> articleGroupe = articleCrud.readByFk_categorie(2);
			// Active articles of category 1 come first and those of category 2 after, so index 0
			// is the first active category 1 article when one exists.
			List<Article> articleAll = new ArrayList<Article>();
			for(int a = 0; a < articleIndividuel.size(); a++)
				if(articleIndividuel.get(a).isArticle_actif())
					articleAll.add(articleIndividuel.get(a));
			for(int b = 0; b < articleGroupe.size(); b++)
				if(articleGroupe.get(b).isArticle_actif())
					articleAll.add(articleGroupe.get(b));
			// Rows are shown on the invoice only once their records exist.
			for(int r = 0; r < nouvelleReservation.size(); r++) {
				Reservation reservation = nouvelleReservation.get(r);
				Location_chambre locationChambre = nouvelleLocationChambre.get(r);
				
				Chambre chambreNumero = chambreCrud.readById(reservation.getChambre_fk_id());
				
				// The ids are appended in row order, so this row's index equals
				// getSize_ReservationVenteId() minus one, which is used below to fill its choices.
				vueDest.add_ReservationId(reservation.getReservation_p_id());
				vueDest.add_ReservationVenteId(locationChambre.getVente_p_id());
				// The fourth cell starts with the first active article's code, and every active
				// code is then offered as a choice for that same row.
				vueDest.addRowTableReservation(
						new String[] {
								reservation.getReservation_debut().toString(),
								reservation.getReservation_fin().toString(),
								String.valueOf(chambreNumero.getChambre_numero()),
								articleAll.get(0).getArticle_code()
						}
						);
				
				for(int a = 0; a < articleAll.size(); a++) {
					vueDest.addPromotionValueAtTableReservation(
						vueDest.getSize_ReservationVenteId() - 1,
						articleAll.get(a).getArticle_code());
				}
			}
			// The booked days are no longer selected: the next reveil draws the rooms without them.
			for(Chambre chambre:chambres)
				vue.setSelectedDateForChambre(chambre.getChambre_numero(), new ArrayList<java.sql.Date>());
		}
	};

	public static final Message selectionnerClient = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof SelecteurDateChambre))
				return;
			// Only the main view's tab changes; no client is read or linked to the selection here.
			SelecteurDateChambre vue =(SelecteurDateChambre) caster;
			Connection connection = Commander.getInstance().getConnectionBD();	

			//language pack
			Language lang = Commander.getInstance().getLanguage();
			//set tab selected
			Commander.getInstance().getVuePrincipale().setSelectedTab(
					lang.getPrincipaleRecherche(), lang.getRechercheClient());
		}
	};
}
