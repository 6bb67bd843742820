/*
 * Drives the arrivals and departures report through its Swing view. setUp books room 103 for two
 * days starting on a random far-off day, then opens the report tab from the spectator factory. It
 * keeps the view's first table and first combo box. The tests set the date and the in/out choice
 * on the view, press the refresh or print button by its label, and read back the table rows or the
 * text of the written PDF.
 */
package controler.rapport;

import static outil.Dialogues.appuyer;
import static controler.rapport.Donnees.*;
import static org.junit.Assert.*;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.FactoryPrincipale.PrincipaleSpectateurFactory;
import view.tool.jEasyTable.JEasyScrollTable;
import view.vueRapportArriveeDepart.VueRapportArriveeDepart;

public class ControlerRapportArriveDepartTest {

	private Language lang = Francais.getInstance();
	private VueRapportArriveeDepart vue;
	private JEasyScrollTable table;
	private JComboBox<?> inOut;
	/**
	 * Each test instance draws its own random day, so reservations from other tests or earlier
	 * runs rarely share these dates; debut is that day and fin is two days later.
	 */
	private long base = jourAuHasard();
	private Date debut = jour(base, 0), fin = jour(base, 2);

	@Before
	public void setUp() throws Exception {
		Dialogues.surveiller();
		reservation(103, debut, fin);
		vue = (VueRapportArriveeDepart) PrincipaleSpectateurFactory.buildRapport(lang).setSelectedTab(lang.getRapportArrivDepart());
		table = tables(vue).get(0);
		List<JComboBox> combos = new java.util.ArrayList<JComboBox>();
		Dialogues.chercher(vue, JComboBox.class, combos);
		// The first combo box found in the view is taken as the arrival/departure selector, so the
		// tests depend on this search order.
		inOut = combos.get(0);
	}

	@Test
	public void rafraichirListeLesArriveesEtLesDepartsDuJour() throws Exception {
		vue.setDate(debut);
		appuyer(vue, lang.getRapportArrivDepartRefresh());
		// With the default choice on the start date, the table has one row: room 103 and its end
		// date, read as two cells per row.
		assertEquals(Arrays.asList(Arrays.asList("103", fin.toString())), lignes(table, 2));

		inOut.setSelectedItem(lang.getRapportArrivDepartCheckout());
		appuyer(vue, lang.getRapportArrivDepartRefresh());
		// Switched to departures on the start date, the table is empty, because the reservation
		// ends only on fin.
		assertEquals(0, lignes(table, 2).size());

		vue.setDate(fin);
		appuyer(vue, lang.getRapportArrivDepartRefresh());
		assertEquals(Arrays.asList(Arrays.asList("103", fin.toString())), lignes(table, 2));
		// No dialog may have appeared during the whole sequence.
		assertEquals("", Dialogues.tout());
	}

	@Test
	public void imprimerEcritLesDepartsDuJour() throws Exception {
		inOut.setSelectedItem(lang.getRapportArrivDepartCheckout());
		vue.setDate(fin);
		appuyer(vue, lang.getRapportArrivDepartImprimer());
		// The file name carries the current system date, not the report date; pdf deletes the file
		// after reading it.
		String texte = pdf("checkout_" + new Date(System.currentTimeMillis()) + ".pdf");
		assertTrue(texte, texte.contains("103"));
		assertTrue(texte, texte.contains(fin.toString()));
	}
}
