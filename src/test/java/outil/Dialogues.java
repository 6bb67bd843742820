package outil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * Répond aux dialogues modaux à la place d'une personne : chaque dialogue montré est lu, ses
 * textes gardés dans messages, puis il est passé à la réponse choisie par le test, ou fermé par
 * son premier bouton (OK).
 */
public final class Dialogues {

	/** Les textes des dialogues répondus, dans l'ordre. */
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	private static volatile Consumer<JDialog> reponse = null;

	private static Thread veilleur = null;

	/**
	 * Démarre la veille une fois et vide les messages.
	 */
	public static synchronized void surveiller() {
		messages.clear();
		reponse = null;
		if (veilleur != null)
			return;
		// Le fil de Swing ne peint ni ne dispose plus rien : il le ferait sous le verrou de l'arbre
		// des composants, en attendant celui d'un document que le test tient en le changeant depuis
		// son propre fil, pendant que le test attend le verrou de l'arbre.
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
			}

			@Override
			public void addDirtyRegion(Window w, int x, int y, int width, int height) {
			}

			@Override
			public void addInvalidComponent(JComponent c) {
			}
		});
		veilleur = new Thread(() -> {
			// Un dialogue n'est répondu qu'au passage suivant celui qui l'a vu, une fois tout à fait ouvert.
			List<Window> vus = new ArrayList<Window>();
			while (true) {
				List<Window> ouverts = new ArrayList<Window>();
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
						if (vus.contains(w))
							repondre((JDialog) w);
						else
							ouverts.add(w);
					}
				}
				vus = ouverts;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		veilleur.setDaemon(true);
		veilleur.start();
	}

	/**
	 * La réponse au prochain dialogue, à la place du bouton OK.
	 */
	public static void repondreAvec(Consumer<JDialog> _reponse) {
		reponse = _reponse;
	}

	/**
	 * Tous les textes des messages répondus, mis bout à bout.
	 */
	public static String tout() {
		synchronized (messages) {
			return String.join("\n", messages);
		}
	}

	private static void repondre(JDialog dialogue) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				if (!dialogue.isShowing())
					return;
				StringBuilder texte = new StringBuilder();
				lire(dialogue.getContentPane(), texte);
				messages.add(texte.toString());
				Consumer<JDialog> r = reponse;
				reponse = null;
				if (r != null)
					r.accept(dialogue);
				else
					cliquer(dialogue, 0);
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void lire(Container c, StringBuilder texte) {
		for (Component enfant : c.getComponents()) {
			if (enfant instanceof JLabel && ((JLabel) enfant).getText() != null)
				texte.append(((JLabel) enfant).getText()).append(' ');
			if (enfant instanceof Container)
				lire((Container) enfant, texte);
		}
	}

	/**
	 * Presse le premier bouton de ce libellé ('%' retiré) sous c.
	 */
	public static void appuyer(Container c, String libelle) {
		List<AbstractButton> boutons = new ArrayList<AbstractButton>();
		chercher(c, AbstractButton.class, boutons);
		for (AbstractButton b : boutons)
			if (b.getText().equals(libelle.replace("%", ""))) {
				b.doClick();
				return;
			}
		throw new AssertionError("pas de bouton " + libelle);
	}

	/**
	 * Clique le n-ième bouton du dialogue (0 : OK), flèches des listes déroulantes exclues.
	 */
	public static void cliquer(Container c, int n) {
		List<AbstractButton> boutons = new ArrayList<AbstractButton>();
		chercher(c, AbstractButton.class, boutons);
		boutons.removeIf(b -> SwingUtilities.getAncestorOfClass(JComboBox.class, b) != null);
		if (boutons.size() > n)
			boutons.get(n).doClick();
		else if (c instanceof Window)
			((Window) c).dispose();
	}

	/**
	 * Les composants de ce type sous c, dans l'ordre de l'arbre.
	 */
	public static <T> void chercher(Container c, Class<T> type, List<T> trouves) {
		for (Component enfant : c.getComponents()) {
			if (type.isInstance(enfant))
				trouves.add(type.cast(enfant));
			if (enfant instanceof Container)
				chercher((Container) enfant, type, trouves);
		}
	}
}
