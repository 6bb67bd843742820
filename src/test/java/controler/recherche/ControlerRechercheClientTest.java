/*
 * Tests the client search tab. preparer creates two clients with the same unique name in two new
 * cities, opens the search view, types the name and runs the search. The tests then narrow the
 * list by city, or choose a row and press Modifier or the create-invoice button, and check the
 * view that receives the chosen client.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import database.crud.FactureCrud;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;

import view.vueAjoutClient.ModifierClient;
import view.vueFacture.VueFacture;
import view.vueRechercheClient.VueRechercheClient;

public class ControlerRechercheClientTest {

	/**
	 * Both clients share nom, so the name search alone finds exactly these two.
	 */
	private String u = unique(), nom = "CLIENT" + u;
	private int villeA, villeB, clientA, clientB;
	private VueRechercheClient vue;

	@Before
	public void preparer() throws Exception {
		ouvrir();
		villeA = ville("VA" + u);
		villeB = ville("VB" + u);
		clientA = client(nom, villeA);
		clientB = client(nom, villeB);
		vue = recherche(lang.getRechercheClient());
		vue.setTextFieldNom(nom);
		appuyer(vue, lang.getRechercheClient_Recherche());
	}

	/** La ville tapée filtre les clients ; une nouvelle recherche oublie la ligne choisie avant. */
	@Test
	public void laVilleFiltreEtLaSelectionSeVide() throws Exception {
		assertEquals(2, colonne(vue, 0).size());
		choisir(vue, 0, "" + clientB);
		assertTrue(vue.hasRowSelected());

		List<JTextField> champs = new ArrayList<JTextField>();
		Dialogues.chercher(vue, JTextField.class, champs);
		// The fifth text field of the view, in tree order, is used as the city filter.
		champs.get(4).setText("VA" + u);
		appuyer(vue, lang.getRechercheClient_Recherche());

		assertEquals(List.of("" + clientA), colonne(vue, 0));
		assertFalse(vue.hasRowSelected());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void modifierMontreLeClientChoisi() throws Exception {
		ModifierClient dest = remettre(vue, 0, "" + clientB, lang.getRechercheClient_Modifier());
		assertEquals(clientB, dest.getClient_id());
		assertEquals(villeB, dest.getVille_id());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void creerFactureOuvreUneFactureDuClientChoisi() throws Exception {
		VueFacture dest = remettre(vue, 0, "" + clientA, lang.getRechercheclientCreerfacture());
		// The opened invoice view holds the chosen client's id.
		assertEquals(clientA, (int) dest.getClientId());
		// The new invoice is also stored in the database with this client.
		assertEquals(clientA, new FactureCrud(connexion).readById(dest.getFacture_id()).getClient_fk_id());
		assertEquals("", Dialogues.tout());
	}
}
