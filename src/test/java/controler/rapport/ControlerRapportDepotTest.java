/*
 * Exercises the deposit report. setUp creates an employee and stores it in the session, then a new
 * deposit with two closings on it, and one invoice on the first closing paid 20.00 by VISA. It
 * then opens the deposit tab and clicks the new deposit in the deposits table. The view's three
 * tables are taken in tree order as closings, deposits and summary. Tests press Selection,
 * Annuler, Imprimer or Fermer, then check the tables, the view's selection getters, the PDF text
 * or the rows read back through the CRUD classes.
 */
package controler.rapport;

import static outil.Dialogues.appuyer;
import static controler.rapport.Donnees.*;
import static org.junit.Assert.*;

import database.crud.DepotCrud;
import database.crud.FermetureCrud;
import database.dataset.Depot;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.vueRapportDepot.VueRapportDepot;

public class ControlerRapportDepotTest {

	private Language lang = Francais.getInstance();
	private VueRapportDepot vue;
	private JEasyScrollTable fermetures, depots, sommaire;
	private Date jour = new Date(System.currentTimeMillis());
	/**
	 * A random suffix keeps the employee's name apart from rows left by other runs, which lets the
	 * PDF check search for it.
	 */
	private String nom = "Deposeur" + HASARD.nextInt(1000000);
	private int employe, depot, fermeture, autre;

	@Before
	public void setUp() throws Exception {
		Dialogues.surveiller();
		employe = employe(nom);
		// le depot du test est le dernier, celui que Fermer ferme
		depot = depot();
		fermeture = fermeture(jour, depot);
		// A second closing on the same deposit with no invoice; Selection must still list it, and
		// in the Fermer test it is the unchosen closing that moves to the new deposit.
		autre = fermeture(jour, depot);
		int facture = facture(client("Depot" + HASARD.nextInt()), fermeture, jour);
		// Mode 5 is VISA per encaissement, so the summary holds a single VISA line of 20.00.
		encaissement(facture, 5, "20.00");
		vue = (VueRapportDepot) PrincipaleGestionFactory.buildRapport(lang).setSelectedTab(lang.getRapportDepot());
		List<JEasyScrollTable> tables = tables(vue);
		fermetures = tables.get(0);
		depots = tables.get(1);
		sommaire = tables.get(2);
		// The deposit row is clicked before every test, so each test starts with this deposit
		// selected.
		choisir(depots, depot);
	}

	@Test
	public void selectionnerMontreLesFermeturesEtLesModesPuisAnnulerOteLaSelection() throws Exception {
		appuyer(vue, lang.getRapportDepotSelection());
		// A closing row holds two cells, its id and its day.
		assertEquals(Arrays.asList("" + fermeture, jour.toString()), ligne(fermetures, 2, fermeture));
		assertNotNull(ligne(fermetures, 2, autre));
		assertEquals(Arrays.asList(Arrays.asList("VISA", "20.00")), lignes(sommaire, 2));

		choisir(fermetures, fermeture);
		appuyer(vue, lang.getRapportDepotAnnuler());
		// After Annuler the view has no selected deposit and an empty list of selected closings.
		assertNull(vue.getSelectedDepot());
		assertEquals(Arrays.asList(), vue.getSelectedFermeture());
		assertEquals(0, lignes(fermetures, 2).size());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void imprimerEcritLesFermeturesDuDepot() throws Exception {
		appuyer(vue, lang.getRapportDepotImprimer());
		String texte = pdf("test.pdf");
		assertTrue(texte, texte.contains(nom));
		assertTrue(texte, texte.contains("" + fermeture));
		assertTrue(texte, texte.contains("20.00$"));
	}

	@Test
	public void fermerOuvreUnDepotEtGardeLesFermeturesChoisies() throws Exception {
		appuyer(vue, lang.getRapportDepotSelection());
		choisir(fermetures, fermeture);
		appuyer(vue, lang.getRapportDepotFermer());

		// The latest deposit is read again by its id, so every checked field comes from the stored
		// row.
		Depot nouveau = new DepotCrud(cx()).readById(new DepotCrud(cx()).getLastDepot().getDepot_p_id());
		assertTrue(nouveau.getDepot_p_id() > depot);
		assertEquals(employe, nouveau.getEmploye_fk_id());
		FermetureCrud crud = new FermetureCrud(cx());
		// The chosen closing stays on the old deposit, while the unchosen closing autre is moved
		// to the new one.
		assertEquals(depot, crud.readById(fermeture).getdepot_fk_id());
		assertEquals(nouveau.getDepot_p_id(), crud.readById(autre).getdepot_fk_id());
		assertNotNull(ligne(depots, 2, nouveau.getDepot_p_id()));
		assertEquals("", Dialogues.tout());
	}
}
