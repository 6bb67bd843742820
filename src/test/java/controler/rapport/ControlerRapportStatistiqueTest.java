/*
 * Checks the occupancy statistic over a period. setUp books three rooms around a random base day
 * and sets the view's period from base to base+3. stat reads the last JLabel of the view. The
 * print button writes a PDF whose name contains the two dates.
 */
package controler.rapport;

import static outil.Dialogues.appuyer;
import static controler.rapport.Donnees.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import language.Francais;
import language.Language;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.OngletDeGauche;
import view.FactoryPrincipale.PrincipaleSpectateurFactory;
import view.vueRapportStatistique.VueRapportStatistique;

public class ControlerRapportStatistiqueTest {

	private Language lang = Francais.getInstance();
	private OngletDeGauche onglet;
	private VueRapportStatistique vue;
	private long base = jourAuHasard();

	@Before
	public void setUp() throws Exception {
		Dialogues.surveiller();
		// periode de 4 jours, base a base+3 : 4 + 2 + 2 nuits reservees, soit 2 chambres par jour
		reservation(101, jour(base, -2), jour(base, 10));
		reservation(102, jour(base, 1), jour(base, 3));
		reservation(103, jour(base, 2), jour(base, 9));
		onglet = PrincipaleSpectateurFactory.buildRapport(lang);
		vue = (VueRapportStatistique) onglet.setSelectedTab(lang.getRapportStatistique());
		vue.setDateDebut(jour(base, 0));
		vue.setDateFin(jour(base, 3));
	}

	@Test
	public void reveilMontreEtImprimerEcritLaMoyenneDeLaPeriode() throws Exception {
		// The test leaves the tab and selects it again, then expects the label to show the average
		// for the dates set in setUp.
		onglet.setSelectedTab(lang.getRapportFacture());
		onglet.setSelectedTab(lang.getRapportStatistique());
		assertTrue(stat().endsWith(": 2"));
		appuyer(vue, lang.getRapportStatistiqueImprimer());
		String texte = pdf("statistique_" + jour(base, 0) + "_" + jour(base, 3) + ".pdf");
		assertTrue(texte, texte.contains("occupee par jour : 2"));
		assertTrue(texte, texte.contains(jour(base, 0).toString()));
	}

	@Test
	public void unePeriodeVideDonneZero() throws Exception {
		// The end date falls before the start date, so the period contains no day and the shown
		// average is 0.
		vue.setDateDebut(jour(base, 20));
		vue.setDateFin(jour(base, 19));
		appuyer(vue, lang.getRapportStatistiqueImprimer());
		assertTrue(stat().endsWith(": 0"));
		// pdf throws if the file is missing, so this line checks that a PDF is written even for an
		// empty period.
		pdf("statistique_" + jour(base, 20) + "_" + jour(base, 19) + ".pdf");
	}

	/** Le texte du label de la statistique. */
	private String stat() {
		// The statistic is taken to be the last label in tree order.
		List<JLabel> labels = new ArrayList<JLabel>();
		Dialogues.chercher(vue, JLabel.class, labels);
		return labels.get(labels.size() - 1).getText();
	}
}
