/*
 * Adds a room, a city, two clients with one invoice each, and a sale on client A's invoice. It
 * then books the same room for both clients on past dates that don't overlap, and searches
 * reservations by client A's name. Only A's invoice id may appear in column 0. Modifier must open
 * the invoice view with that id, the room's number in its first reservation row and DIVERS as its
 * first sale.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import database.crud.ChambreCrud;
import database.dataset.Chambre;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueFacture.VueFacture;
import view.vueRechercheReservation.VueRechercheReservation;

public class ControlerRechercheReservationTest {

	/**
	 * Le nom filtre les réservations ; Modifier ouvre la facture de la ligne choisie, avec le numéro
	 * de la chambre et ses ventes, même quand une vente précède la location.
	 */
	@Test
	public void leNomFiltreEtModifierOuvreLaFacture() throws Exception {
		ouvrir();
		String nom = "RES" + unique();
		ChambreCrud chambreCrud = new ChambreCrud(connexion);
		// 9000 plus the nanoTime remainder changes the room number from run to run.
		int chambre = chambreCrud.create(new Chambre(chambreCrud.getNewSequenceId(), 1, false, 9, "TEST", 9000 + (int) (System.nanoTime() % 999)));
		int ville = ville("V" + nom), clientA = client(nom + "A", ville), clientB = client(nom + "B", ville);
		int factureA = facture(clientA), factureB = facture(clientB);
		// The sale is created before the reservation, so on invoice A it comes ahead of the room
		// location, the case the test is about.
		vente(factureA, "2.00", 3);
		reservation(clientA, factureA, chambre, jours(-3), jours(-1), "80.00");
		// B stays from six to four days ago, and A from three days ago to yesterday, so the two
		// bookings on one room don't overlap.
		reservation(clientB, factureB, chambre, jours(-6), jours(-4), "80.00");

		VueRechercheReservation vue = recherche(lang.getRechercheReservation());
		vue.setTextFieldNomClient(nom + "A");
		appuyer(vue, lang.getRechercheReservation_Recherche());
		assertEquals(List.of("" + factureA), colonne(vue, 0));

		VueFacture dest = remettre(vue, 0, "" + factureA, lang.getRechercheReservation_Modifier());
		assertEquals(factureA, dest.getFacture_id());
		// The room column shows the room's number, not its id, so the expected value is read back
		// through the CRUD.
		assertEquals(chambreCrud.readById(chambre).getChambre_numero(), dest.getChambreValueAtTableReservation(0));
		assertEquals("DIVERS", dest.getArticleSelectedAtTableVente(0));
		assertEquals("", Dialogues.tout());
	}
}
