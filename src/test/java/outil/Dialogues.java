package outil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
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
		veilleur = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal())
						repondre((JDialog) w);
				}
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
	 * Clique le n-ième bouton du dialogue (0 : OK).
	 */
	public static void cliquer(Container c, int n) {
		List<AbstractButton> boutons = new ArrayList<AbstractButton>();
		chercher(c, AbstractButton.class, boutons);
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
