/*
 * Drives the help button on the Swing thread. A click opens a HelpPopup, which the test finds
 * among the open windows, and its index links name five subjects. Pressing an index link shows
 * only that subject, and a link inside a subject jumps to another. Every subject must fit without
 * scroll bars, and a click after dispose must open a fresh popup.
 */
package view.aide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import language.Francais;
import outil.Dialogues;

/**
 * Le bouton d'aide ouvre le menu lu dans aide/aide-fr.xml, livré avec le programme.
 */
public class HelpButtonTest {

	/**
	 * Window.getWindows can still list popups that were disposed, so isDisplayable keeps only a
	 * live one. This returns the first such popup, or null if none is open.
	 */
	private static HelpPopup ouverte() {
		for (Window fenetre : Window.getWindows())
			if (fenetre instanceof HelpPopup && fenetre.isDisplayable())
				return (HelpPopup) fenetre;
		return null;
	}

	@Test
	public void leMenuMontreLesSujetsEtSuitLesLiens() throws Exception {
		HelpButton bouton = new HelpButton(Francais.getInstance());
		SwingUtilities.invokeAndWait(bouton::doClick);
		HelpPopup popup = ouverte();
		assertTrue(popup.isShowing());

		List<HelpSubject> sujets = new ArrayList<HelpSubject>();
		Dialogues.chercher(popup, HelpSubject.class, sujets);
		List<JLinkedLabel> liens = new ArrayList<JLinkedLabel>();
		Dialogues.chercher(popup, JLinkedLabel.class, liens);
		// Index links are the ones with no HelpSubject ancestor. Tags are stripped from their HTML
		// text, and each name is followed by a space, which gives the trailing space in the
		// expected string.
		String index = "";
		for (JLinkedLabel lien : liens)
			if (SwingUtilities.getAncestorOfClass(HelpSubject.class, lien) == null)
				index += lien.getText().replaceAll("<[^>]*>", "") + " ";
		assertEquals("Plan Réception Recherche Rapport Gestion ", index);
		assertEquals(5, sujets.size());

		// Le lien d'index « Gestion » montre ce sujet seul, puis son lien vers Rapport montre Rapport.
		presser(liens.get(4));
		// The indexes assume tree order. The five index links come before any link inside a
		// subject, so liens.get(4) is Gestion, and subjects are in index order, so 4 is Gestion
		// and 3 is Rapport.
		HelpSubject gestion = sujets.get(4), rapport = sujets.get(3);
		assertTrue(gestion.isVisible());
		List<JTextArea> texte = new ArrayList<JTextArea>();
		Dialogues.chercher(gestion, JTextArea.class, texte);
		assertTrue(texte.get(0).getText().startsWith("Cet onglet n'est montré qu'aux administrateurs."));
		assertFalse(rapport.isVisible());
		List<JLinkedLabel> liensGestion = new ArrayList<JLinkedLabel>();
		Dialogues.chercher(gestion, JLinkedLabel.class, liensGestion);
		// The test relies on the link to Rapport being the second JLinkedLabel inside Gestion in
		// tree order.
		presser(liensGestion.get(1));
		assertTrue(rapport.isVisible());
		assertFalse(gestion.isVisible());

		// Chaque sujet se lit sans défiler : la fenêtre n'est pas plus petite que lui.
		JScrollPane defilement = (JScrollPane) popup.getContentPane().getComponent(0);
		for (int i = 0; i < sujets.size(); i++) {
			presser(liens.get(i));
			// The popup is validated on the event thread before checking, so the scroll bars
			// reflect the layout of the subject just shown.
			SwingUtilities.invokeAndWait(popup::validate);
			assertTrue(sujets.get(i).isVisible());
			// The message prints both sizes, so a failure shows how much room was missing.
			assertFalse(popup.getSize() + " " + sujets.get(i).getPreferredSize(),
					defilement.getHorizontalScrollBar().isVisible() || defilement.getVerticalScrollBar().isVisible());
		}

		// Fermée, la fenêtre se rouvre au prochain appui.
		SwingUtilities.invokeAndWait(popup::dispose);
		// Because ouverte skips the disposed popup, assertNotSame proves this click built a new
		// window rather than reshowing the old one.
		SwingUtilities.invokeAndWait(bouton::doClick);
		assertNotSame(popup, ouverte());
		assertTrue(ouverte().isShowing());
	}

	/**
	 * Sends a single MOUSE_PRESSED at (1,1) with no release or click, so links are expected to act
	 * on the press alone. invokeAndWait makes the handlers finish before the next assertion.
	 */
	private static void presser(Component lien) throws Exception {
		SwingUtilities.invokeAndWait(() -> lien.dispatchEvent(
				new MouseEvent(lien, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}
}
