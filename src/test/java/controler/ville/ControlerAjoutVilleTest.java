/*
 * Drives the reception tab through the add-city form, using the window, connection and tab helpers
 * of ControlerAjoutClientTest. A valid city leads to the modify-city view, which must match the
 * stored row. The test then changes the province, passes the city to add-client and saves a
 * client. Next it adds a second city and passes it to the modify-client view already shown, which
 * after updating must point the client's address at that city. A form with an empty field must
 * stay on add-city and store nothing.
 */
package controler.ville;

import static controler.client.ControlerAjoutClientTest.afficher;
import static controler.client.ControlerAjoutClientTest.connexion;
import static controler.client.ControlerAjoutClientTest.ongletChoisi;
import static controler.client.ControlerAjoutClientTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static outil.Dialogues.appuyer;

import controler.client.ControlerAjoutClientTest;

import database.crud.AdresseCrud;
import database.crud.ClientCrud;
import database.crud.VilleCrud;
import database.dataset.Ville;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueAjoutVille.AjoutVille;
import view.vueAjoutVille.ModifierVille;

public class ControlerAjoutVilleTest {

	private static final Language lang = Francais.getInstance();

	/**
	 * Ajouter ville avec ces valeurs ; rend l'onglet choisi ensuite.
	 */
	private static Object ajouterVille(String nom, String province, String pays) throws Exception {
		AjoutVille ajout = (AjoutVille) afficher(lang.getPrincipaleReception(), lang.getReceptionVilleAjouter());
		ajout.setTxtVille(nom);
		ajout.setTxtProvince(province);
		ajout.setTxtPays(pays);
		appuyer(ajout, lang.getVilleAjouter());
		return ongletChoisi();
	}

	/**
	 * Runs before each test, so every test starts from a freshly opened reception tab.
	 */
	@Before
	public void ouvrir() throws Exception {
		ControlerAjoutClientTest.ouvrirReception();
	}

	@Test
	public void ajouterModifierEtPasserLaVilleAuxClients() throws Exception {
		VilleCrud villeCrud = new VilleCrud(connexion());
		// The unique suffix keeps the name checks, and readAllLike in the other test, from
		// matching rows of earlier runs.
		String nom = "MAGOG " + unique();
		ModifierVille modif = (ModifierVille) ajouterVille(nom, "QUEBEC", "CANADA");
		int ville_id = modif.getVille_id();
		Ville ville = villeCrud.readById(ville_id);
		assertEquals(nom, ville.getVille_nom());
		assertEquals("QUEBEC", ville.getVille_province());
		assertEquals("CANADA", ville.getVille_pays());
		assertEquals(nom, modif.getTxtVille());

		modif.setTxtProvince("ONTARIO");
		appuyer(modif, lang.getVilleModifier());
		// The province is read back from the database, so the update must reach the row and not
		// only the form.
		assertEquals("ONTARIO", villeCrud.readById(ville_id).getVille_province());

		appuyer(modif, lang.getVilleUtiliserPourAjoutClient());
		AjoutClient ajoutClient = (AjoutClient) ongletChoisi();
		assertEquals(ville_id, ajoutClient.getVille_id());
		assertEquals(nom, ajoutClient.getTxtVille());
		ajoutClient.setTxtNom("BOIVIN " + unique());
		appuyer(ajoutClient, lang.getClientAjouter());
		ModifierClient modifClient = (ModifierClient) ongletChoisi();

		String autreNom = "ORFORD " + unique();
		ModifierVille autre = (ModifierVille) ajouterVille(autreNom, "QUEBEC", "CANADA");
		appuyer(autre, lang.getVilleUtiliserPourModifierClient());
		// assertSame requires the existing modify-client view to receive the city, not a new view.
		assertSame(modifClient, ongletChoisi());
		assertEquals(autreNom, modifClient.getTxtVille());
		appuyer(modifClient, lang.getClientMettreAJour());
		// Goes from the client to its address to check that the update stored the second city's
		// key.
		int adresse_id = new ClientCrud(connexion()).readById(modifClient.getClient_id()).getAdresse_fk_id();
		assertEquals(autre.getVille_id(), new AdresseCrud(connexion()).readById(adresse_id).getVille_fk_id());
	}

	@Test
	public void unChampVideNAjouteRien() throws Exception {
		String nom = "EASTMAN " + unique();
		// An empty pays must leave the add view shown, and afterwards no city with that name may
		// exist.
		assertEquals(AjoutVille.class, ajouterVille(nom, "QUEBEC", "").getClass());
		assertTrue(new VilleCrud(connexion()).readAllLike(nom, "", "").isEmpty());
	}
}
