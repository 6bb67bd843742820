/*
 * One test creates two rooms with an unusual bed count and consecutive numbers, then books the
 * second room from ten days ago to five days ago. It searches free rooms by that bed count and
 * checks that column 0 contains the unbooked room and not the booked one.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import database.crud.ChambreCrud;
import database.dataset.Chambre;

import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueRechercheChambre.VueRechercheChambre;

public class ControlerRechercheChambreLibreTest {

	private int chambre(ChambreCrud crud, int lits, int numero) throws Exception {
		// Returns the room number, not its id, so the reservation below looks the id up by number.
		crud.create(new Chambre(crud.getNewSequenceId(), lits, false, 9, "TEST", numero));
		return numero;
	}

	/** Dans la période cherchée (l'an passé jusqu'à aujourd'hui), une chambre réservée n'est pas libre. */
	@Test
	public void uneChambreReserveeDansLaPeriodeNestPasLibre() throws Exception {
		ouvrir();
		ChambreCrud crud = new ChambreCrud(connexion);
		// The bed count is drawn from the clock so that few other rooms share it.
		int lits = 50 + (int) (System.nanoTime() % 1000);
		// The number is a multiple of ten and the second room takes the next number, so the two
		// rooms never share a number.
		int numero = (int) (System.nanoTime() % 100000) * 10;
		int libre = chambre(crud, lits, numero), reservee = chambre(crud, lits, numero + 1);
		int client = client("CHAMBRE" + unique(), ville("V" + unique()));
		// The five-day stay ends five days ago, inside the searched period.
		reservation(client, facture(client), crud.readByNumero(reservee).getChambre_p_id(), jours(-10), jours(-5), "0");

		VueRechercheChambre vue = recherche(lang.getRechercheChambre());
		vue.setSelectedLits("" + lits);
		appuyer(vue, lang.getRechercheChambre_Recherche());

		List<String> numeros = colonne(vue, 0);
		assertTrue(numeros.contains("" + libre));
		assertFalse(numeros.contains("" + reservee));
		assertEquals("", Dialogues.tout());
	}
}
