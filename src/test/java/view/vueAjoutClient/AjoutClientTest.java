/*
 * Types into an AjoutClient form and an AjoutVille form key by key, then reads back what each
 * field kept. Kept text is upper-cased, and characters the field does not allow are dropped. The
 * helpers find text fields in tree order and answer the popup opened by a list's "+" button
 * through Dialogues. Dialogues.surveiller runs before each test, ahead of any repondreAvec call.
 */
package view.vueAjoutClient;

import static outil.Dialogues.appuyer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import language.Francais;

import org.junit.Before;
import org.junit.Test;

import outil.Dialogues;
import view.tool.JEditableComboBox.JEditableComboBox;
import view.vueAjoutVille.AjoutVille;

public class AjoutClientTest {

	/**
	 * Tape le texte touche par touche dans le champ affiché, comme au clavier.
	 */
	public static void taper(JTextComponent champ, String texte) throws Exception {
		// Each character becomes a KEY_TYPED event. Java requires VK_UNDEFINED as the key code of
		// typed events and throws IllegalArgumentException otherwise.
		Runnable frappe = () -> {
			for (char c : texte.toCharArray())
				champ.dispatchEvent(new KeyEvent(champ, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
		};
		// invokeAndWait throws an Error when called from the event dispatch thread, so there the
		// typing runs in place.
		if (SwingUtilities.isEventDispatchThread())
			frappe.run();
		else
			SwingUtilities.invokeAndWait(frappe);
	}

	/**
	 * Les champs de texte sous c, dans l'ordre de l'arbre.
	 */
	public static List<JTextField> champs(Container c) {
		List<JTextField> trouves = new ArrayList<JTextField>();
		Dialogues.chercher(c, JTextField.class, trouves);
		return trouves;
	}
	/**
	 * Presse le "+" de la liste (0 : groupes, 1 : téléphones), efface le champ du popup (il garde
	 * la saisie précédente) et y tape le texte.
	 */
	public static void ajouterALaListe(AjoutClient vue, int liste, String texte) {
		List<JEditableComboBox> listes = new ArrayList<JEditableComboBox>();
		Dialogues.chercher(vue, JEditableComboBox.class, listes);
		// The answer is registered before "+" is pressed, so it is ready when the popup opens. It
		// clears the first field, types the text, then clicks button 0.
		Dialogues.repondreAvec(dialogue -> {
			try {
				champs(dialogue).get(0).setText("");
				taper(champs(dialogue).get(0), texte);
			} catch (Exception e) {
				// The checked exceptions from taper are rethrown unchecked.
				throw new RuntimeException(e);
			}
			Dialogues.cliquer(dialogue, 0);
		});
		appuyer(listes.get(liste), "+");
	}

	@Before
	public void surveiller() {
		Dialogues.surveiller();
	}

	@Test
	public void chaqueChampPrendCeQueSaListePermet() throws Exception {
		AjoutClient vue = new AjoutClient(Francais.getInstance(), null);
		AjoutVille ville = new AjoutVille(Francais.getInstance(), null);
		// Both views go into one visible frame, so their fields are displayable when keys are
		// sent.
		JFrame fenetre = new JFrame();
		fenetre.setLayout(new FlowLayout());
		fenetre.add(vue);
		fenetre.add(ville);
		fenetre.pack();
		fenetre.setVisible(true);
		// prénom, adresse, nom, ville, code postal
		List<JTextField> c = champs(vue);
		// Index 3, the city, is skipped here. "Marie Eve2" keeps its letters and space but drops
		// the 2, giving "MARIE EVE", and "j1h_5n4" drops the underscore, giving "J1H5N4".
		taper(c.get(0), "Marie Eve2");
		taper(c.get(1), "12 rue Principale");
		// The hyphen is kept and the "!" dropped.
		taper(c.get(2), "Tremblay-Roy!");
		taper(c.get(4), "j1h_5n4");
		assertEquals("MARIE EVE", vue.getTxtPrenom());
		assertEquals("12 RUE PRINCIPALE", vue.getTxtAdresse());
		assertEquals("TREMBLAY-ROY", vue.getTxtNom());
		assertEquals("J1H5N4", vue.getCodePostal());

		// The new entries are read at index 1. "555-0100 x" keeps only digits and the hyphen, and
		// "Club 2000!" keeps letters, digits and the space.
		ajouterALaListe(vue, 1, "555-0100 x");
		ajouterALaListe(vue, 0, "Club 2000!");
		assertEquals("555-0100", vue.getTelephoneAt(1));
		assertEquals("CLUB 2000", vue.getGroupeAt(1));

		// The city field keeps the space but drops the digit 3, which leaves a trailing space in
		// "SAINT-ELIE ".
		taper(champs(ville).get(0), "Saint-Elie 3");
		assertEquals("SAINT-ELIE ", ville.getTxtVille());
	}

	@Test
	public void laVilleChoisieNeSeTapePasUneFoisLaVueActivee() throws Exception {
		AjoutClient vue = new AjoutClient(Francais.getInstance(), null);
		JFrame fenetre = new JFrame();
		fenetre.add(vue);
		fenetre.pack();
		fenetre.setVisible(true);
		// Once a city name is set and the view enabled, typing into the city field (index 3) must
		// leave that name unchanged.
		vue.setVilleNom("SHERBROOKE");
		vue.setEnabled(true);
		taper(champs(vue).get(3), "X");
		assertEquals("SHERBROOKE", vue.getTxtVille());
	}
}
