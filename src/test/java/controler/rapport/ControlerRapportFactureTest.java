/*
 * Checks the invoice report for one random day. setUp creates a client with two invoices on
 * closing 1: one rents room 102 for 100.00, the other sells two DIVERS articles at 10.00. It then
 * sets that day on the view and keeps the first table and the first JList, which serves as the
 * promotions list. The search test filters by day and by promotion. The print test reads the text
 * of the written PDF.
 */
package controler.rapport;

import static outil.Dialogues.appuyer;
import static controler.rapport.Donnees.*;
import static org.junit.Assert.*;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.vueRapportFacture.VueRapportFacture;

public class ControlerRapportFactureTest {

	private Language lang = Francais.getInstance();
	private VueRapportFacture vue;
	private JEasyScrollTable table;
	private JList<?> promotions;
	/**
	 * A random far-off day keeps invoices from other tests out of the day's list.
	 */
	private Date jour = jour(jourAuHasard(), 0);
	private String nom = "Rapport" + HASARD.nextInt(1000000);
	private int chambre, divers;

	@Before
	public void setUp() throws Exception {
		Dialogues.surveiller();
		int client = client(nom);
		// une location de la chambre 102, article CHAMBRE
		chambre = facture(client, 1, jour);
		// The reservation covers a single night: the end day is the epoch-day count of jour plus
		// one.
		location(chambre, reservation(102, jour, jour(jour.toLocalDate().toEpochDay(), 1)), "100.00");
		// deux articles DIVERS
		divers = facture(client, 1, jour);
		vente(divers, "10.00", 2);
		vue = (VueRapportFacture) PrincipaleGestionFactory.buildRapport(lang).setSelectedTab(lang.getRapportFacture());
		table = tables(vue).get(0);
		List<JList> listes = new ArrayList<JList>();
		Dialogues.chercher(vue, JList.class, listes);
		promotions = listes.get(0);
		vue.setDate(jour);
	}

	@Test
	public void rechercherListeLesFacturesDuJourEtDeLaPromotionChoisie() throws Exception {
		appuyer(vue, lang.getRapportFactureRechercher());
		// Rows hold the invoice id, name, first name and room number; the DIVERS invoice has no
		// room, so its last cell is the empty string.
		assertEquals(Arrays.asList(Arrays.asList("" + chambre, nom, "Prenom", "102"), Arrays.asList("" + divers, nom, "Prenom", "")),
				lignes(table, 4));

		// Choosing DIVERS keeps only invoices that hold a DIVERS article; the room invoice has
		// none yet.
		promotions.setSelectedValue("DIVERS", false);
		appuyer(vue, lang.getRapportFactureRechercher());
		assertEquals(Arrays.asList(Arrays.asList("" + divers, nom, "Prenom", "")), lignes(table, 4));

		// la facture de la chambre, avec un article DIVERS, garde sa chambre
		vente(chambre, "10.00", 1);
		appuyer(vue, lang.getRapportFactureRechercher());
		assertEquals(Arrays.asList(Arrays.asList("" + chambre, nom, "Prenom", "102"), Arrays.asList("" + divers, nom, "Prenom", "")),
				lignes(table, 4));

		// The following day has no invoices, so the table has no rows.
		vue.setDate(jour(jour.toLocalDate().toEpochDay(), 1));
		appuyer(vue, lang.getRapportFactureRechercher());
		assertEquals(0, lignes(table, 4).size());
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void imprimerEcritLesFacturesDuJour() throws Exception {
		appuyer(vue, lang.getRapportFactureImprimer());
		// Here the PDF name carries the report day.
		String texte = pdf("factures_" + jour + ".pdf");
		assertTrue(texte, texte.contains("Facture " + chambre + " : " + nom));
		assertTrue(texte, texte.contains("Facture " + divers + " : " + nom));
		assertTrue(texte, texte.contains("102"));
		// sous-total des deux factures : 100.00 + 2 x 10.00
		assertTrue(texte, texte.contains("120.00$"));
	}
}
