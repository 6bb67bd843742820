/*
 * Tests the closings report against rows made through the CRUD classes. setUp adds three closings
 * to the latest deposit. The first gets an invoice selling 10.00 and paid 11.50 in cash; the
 * second is left empty; the third, newest one is meant to take invoices created by other tests. It
 * then opens the closings tab and keeps the invoices, closings and summary tables in tree order.
 * Tests click a closing row and press Selection, Annuler, Imprimer or Fermer, then check table
 * cells, the PDF text and the foreign keys stored afterwards.
 */
package controler.rapport;

import static outil.Dialogues.appuyer;
import static controler.rapport.Donnees.*;
import static org.junit.Assert.*;

import database.crud.DepotCrud;
import database.crud.FactureCrud;
import database.crud.FermetureCrud;
import database.dataset.Fermeture;

import java.sql.Date;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.vueRapportFermeture.VueRapportFermeture;

public class ControlerRapportFermetureTest {

	private Language lang = Francais.getInstance();
	private VueRapportFermeture vue;
	private JEasyScrollTable factures, fermetures, sommaire;
	// du jour, pour etre parmi les 100 dernieres fermetures listees
	private Date jour = new Date(System.currentTimeMillis());
	private int depot, fermeture, vide, facture;

	@Before
	public void setUp() throws Exception {
		Dialogues.surveiller();
		// No deposit is created here; the closings are attached to whichever deposit is currently
		// the latest.
		depot = new DepotCrud(cx()).getLastDepot().getDepot_p_id();
		fermeture = fermeture(jour, depot);
		vide = fermeture(jour, depot);
		// une fermeture plus recente recoit les nouvelles factures des autres tests
		fermeture(jour, depot);
		facture = facture(client("Fermeture" + HASARD.nextInt()), fermeture, jour);
		vente(facture, "10.00", 1);
		// Mode 1 is ARGENT; this 11.50 payment is the amount that the closings table and the
		// summary show.
		encaissement(facture, 1, "11.50");
		vue = (VueRapportFermeture) PrincipaleGestionFactory.buildRapport(lang).setSelectedTab(lang.getRapportFermeture());
		List<JEasyScrollTable> tables = tables(vue);
		factures = tables.get(0);
		fermetures = tables.get(1);
		sommaire = tables.get(2);
	}

	@Test
	public void selectionnerMontreLesFacturesEtLesModesPuisAnnulerOteLaSelection() throws Exception {
		// Before any selection, the closings table already lists this closing with its paid amount
		// and its day, three cells per row.
		assertEquals(Arrays.asList("" + fermeture, "11.50", jour.toString()), ligne(fermetures, 3, fermeture));

		choisir(fermetures, vide);
		appuyer(vue, lang.getRapportFermetureSelection());
		// The empty closing gives no invoice rows and no payment summary.
		assertEquals(0, lignes(factures, 4).size());
		assertEquals(0, lignes(sommaire, 2).size());

		choisir(fermetures, fermeture);
		appuyer(vue, lang.getRapportFermetureSelection());
		List<String> ligne = ligne(factures, 4, facture);
		// Invoice rows have four cells: the id, the day in cell 1 and the paid amount in cell 3;
		// cell 2 is not checked.
		assertEquals(jour.toString(), ligne.get(1));
		assertEquals("11.50", ligne.get(3));
		assertEquals(Arrays.asList(Arrays.asList("ARGENT", "11.50")), lignes(sommaire, 2));

		appuyer(vue, lang.getRapportFermetureAnnuler());
		// After Annuler the view reports 0 as the selected closing id.
		assertEquals(0, vue.getSelectedFermeture());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void imprimerEcritLaFermetureChoisie() throws Exception {
		choisir(fermetures, fermeture);
		appuyer(vue, lang.getRapportFermetureImprimer());
		String texte = pdf("test.pdf");
		assertTrue(texte, texte.contains("" + facture));
		assertTrue(texte, texte.contains(jour.toString()));
		// The expected amount is built with the same DecimalFormat pattern instead of a literal,
		// so its decimal separator follows the default locale.
		assertTrue(texte, texte.contains(new DecimalFormat("0.00").format(11.5) + "$"));
		assertTrue(texte, texte.contains("Admin ADMIN"));
	}

	@Test
	public void fermerOuvreUneFermetureEtGardeLesFacturesChoisies() throws Exception {
		// employe also stores this id in the session, and the new closing's employee is compared
		// with it below.
		int employe = employe("Fermeur" + HASARD.nextInt());
		// la fermeture courante, que Fermer ferme, est la derniere
		fermeture = fermeture(jour, depot);
		facture = facture(client("Fermeture" + HASARD.nextInt()), fermeture, jour);
		int autre = facture(client("Fermeture" + HASARD.nextInt()), fermeture, jour);
		// choisir below can only click the new closing if its row is present in the closings
		// table.
		appuyer(vue, lang.getRapportArrivDepartRefresh());
		choisir(fermetures, fermeture);
		appuyer(vue, lang.getRapportFermetureSelection());
		choisir(factures, facture);
		appuyer(vue, lang.getRapportFermetureFermer());

		FermetureCrud crud = new FermetureCrud(cx());
		Fermeture nouvelle = crud.getLastFermeture();
		assertTrue(nouvelle.getfermeture_p_id() > fermeture);
		assertEquals(employe, nouvelle.getemploye_fk_id());
		assertEquals(new DepotCrud(cx()).getLastDepot().getDepot_p_id(), nouvelle.getdepot_fk_id());
		FactureCrud factureCrud = new FactureCrud(cx());
		// The chosen invoice stays on the closed closing, while the unchosen invoice autre moves
		// to the new closing.
		assertEquals(fermeture, factureCrud.readById(facture).getFermeture_fk_id());
		assertEquals(nouvelle.getfermeture_p_id(), factureCrud.readById(autre).getFermeture_fk_id());
		assertNotNull(ligne(fermetures, 3, nouvelle.getfermeture_p_id()));
		assertEquals("", Dialogues.tout());
	}
}
