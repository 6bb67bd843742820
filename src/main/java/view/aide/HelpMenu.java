/*
 * Builds a help browser from an XML file named by the language: an index panel of topic links plus
 * one HelpSubject panel per topic, all stacked in the same grid cell. Clicking an index link, or a
 * link inside a subject, delivers a subject id through the observer callback, which makes only
 * that panel visible and shows the back button. The back button returns to the index. Loading ends
 * with a programmatic click on back, so the index is the first view.
 */
package view.aide;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import language.Language;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;
import nu.xom.ValidityException;

import tool.observable.EasyObserver;

public class HelpMenu extends JPanel implements EasyObserver, ActionListener {

	private static final long serialVersionUID = -1226017388881956351L;
	/**
	 * Maps each id to its panel, including the index under index_ID; setSelected walks this map to
	 * toggle visibility.
	 */
	private HashMap<String, JPanel> sujets;
	private JPanel panelIndex;
	private JButton buttonRetour;

	private final String index_ID = "index";

	/**
	 * Reused for every add, so each field is reset before use; otherwise earlier settings would
	 * carry over, while the layout keeps its own copy at each add.
	 */
	private GridBagConstraints constraint;

	public HelpMenu(Language lang) {
		super(new GridBagLayout());

		this.sujets = new HashMap<String, JPanel>();

		initIndex(lang);

		loadFromXML(lang.getNomFichierAide());
	}

	private void initIndex(Language lang) {
		this.panelIndex = new JPanel(new GridBagLayout());

		buttonRetour = new JButton(lang.getInformationRetour());
		buttonRetour.addActionListener(this);
		buttonRetour.setVisible(false);


		this.constraint = new GridBagConstraints();

		JLabel indexLabel = new JLabel("Index");
		indexLabel.setForeground(Color.BLUE);
		indexLabel.setFont(new Font("Arial", Font.ITALIC, 24));

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 10, 0, 10);
		panelIndex.add(indexLabel, constraint);

		constraint.anchor = GridBagConstraints.NORTH;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 10, 5, 10);
		panelIndex.add(new JSeparator(), constraint);

		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 10, 0, 10);
		// The index and every subject occupy row 0, so only visibility decides which one is seen.
		this.add(panelIndex, constraint);

		constraint.anchor = GridBagConstraints.SOUTHEAST;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 10, 10, 10);
		this.add(buttonRetour, constraint);

		sujets.put(index_ID, panelIndex);
	}

	private void loadFromXML(String _xmlPath) {

		Document doc = null;

		try {

			File XML = new File(_xmlPath);
			Builder parser = new Builder();
			// On a validity, parsing or I/O failure the error is printed and doc stays null,
			// leaving only the empty index.
			doc = parser.build(XML);
		} catch (ValidityException ex) {
			System.err.println("XML format invalid");
		} catch (ParsingException ex) {
			System.err.println("XML format failure");
		} catch (IOException ex) {
			System.err.println("Could not reach XML file");
		}

		// Nothing to load when the help file could not be read
		if (doc == null) {
			return;
		}

		Element aide, sujetNode;
		Elements liens;
		Elements aideChild;

		// The document's first child is taken as the root help element; its element children are
		// either topics or separators.
		aide = (Element) doc.getChild(0);

		aideChild = aide.getChildElements();

		HelpSubject sujet;
		for (int i = 0; i < aideChild.size(); i++) {

			sujetNode = aideChild.get(i);

			// Any element not named separator is treated as a topic and must carry an id
			// attribute, a titre child and a texte child.
			if (!sujetNode.getLocalName().equals("separator")) {

				String id = sujetNode.getAttributeValue("id");
				String titre = sujetNode.getChildElements("titre").get(0)
						.getChild(0).getValue().replace('\n', ' ').trim();
				String texte = sujetNode.getChildElements("texte").get(0)
						.getChild(0).getValue();

				// Drops the first character and everything from the last newline on, so
				// "\nHello\n" becomes "Hello"; the body must contain a newline after its first
				// character.
				texte = texte.substring(1, texte.lastIndexOf("\n"));

				JLinkedLabel indexLink = new JLinkedLabel(id, titre);
				indexLink.getObservable().addObserver(this);
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.fill = GridBagConstraints.NONE;
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 0;
				// Index rows start at 2 because rows 0 and 1 hold the Index heading and its
				// separator; row i+2 keeps topics and separators in file order.
				constraint.gridy = i + 2;
				constraint.insets = new Insets(0, 10, 0, 10);
				panelIndex.add(indexLink, constraint);

				sujet = new HelpSubject(id, titre, texte);

				liens = sujetNode.getChildElements("lien");

				for (int j = 0; j < liens.size(); j++) {

					String lien_ID = liens.get(j).getAttributeValue("vers");
					String lien_texte = liens.get(j).getChild(0).getValue()
							.replace('\n', ' ').trim();

					sujet.addLink(lien_ID, lien_texte);

				}
				// The menu listens to the subject, which forwards ids from its own links, so
				// in-topic links navigate like index links.
				sujet.getObservable().addObserver(this);
				sujets.put(id, sujet);

				constraint.anchor = GridBagConstraints.NORTH;
				constraint.fill = GridBagConstraints.HORIZONTAL;
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 0;
				constraint.insets = new Insets(0, 10, 0, 10);
				this.add(sujet, constraint);

			} else {
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.fill = GridBagConstraints.NONE;
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = i + 2;
				constraint.insets = new Insets(10, 10, 0, 10);
				panelIndex.add(
						new JLabel("---" + sujetNode.getAttributeValue("id")
								+ "---"), constraint);
			}
		}

		// Runs actionPerformed at once, hiding every subject and the back button so the index
		// shows first.
		buttonRetour.doClick();
	}

	/**
	 * Shows only the entry whose key equals the id and hides the rest; an unknown id hides every
	 * panel.
	 */
	private void setSelected(String _ID) {
		buttonRetour.setVisible(true);

		for (Map.Entry<String, JPanel> entry : sujets.entrySet()) {
			{
				String key = entry.getKey();
				if (!key.equals(_ID)) {
					sujets.get(key).setVisible(false);
				} else {
					sujets.get(_ID).setVisible(true);
				}
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		setSelected(index_ID);
		// setSelected always shows the back button, so it is hidden again here while the index is
		// on screen.
		buttonRetour.setVisible(false);
	}

	@Override
	public void update(Object observable, Object message) throws SQLException,
			Exception {
		// The message is cast to String and used as the id of the panel to show.
		setSelected((String) message);
	}

}
