/*
 * Builds a full chain for a fresh name: a user made by utilisateur, its employee, a deposit and a
 * closing dated today by that employee, an invoice on that closing, and a 5.00 payment in mode 1.
 * The search by employee name must list exactly one row. Modifier on that row must open the
 * closings report on this closing, with the invoice id and ARGENT among its labels.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import database.crud.DepotCrud;
import database.crud.EmployeCrud;
import database.crud.EncaissementCrud;
import database.crud.FermetureCrud;
import database.dataset.Depot;
import database.dataset.Encaissement;
import database.dataset.Fermeture;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

import outil.Dialogues;

import view.vueRapportFermeture.VueRapportFermeture;
import view.vueRechercheFermeture.VueRechercheFermeture;

public class ControlerRechercheFermetureTest {

	/**
	 * Le nom de l'employé filtre les fermetures du jour ; Modifier montre la fermeture choisie dans
	 * le rapport des fermetures, avec ses factures et ses paiements.
	 */
	@Test
	public void leNomFiltreEtModifierMontreLaFermetureAuRapport() throws Exception {
		ouvrir();
		String nom = "EMP" + unique();
		// The employee is found through the user just created, taking the first match.
		int employe = new EmployeCrud(connexion).readByFk_utilisateur(utilisateur(nom, 3)).get(0).getemploye_p_id();
		DepotCrud depotCrud = new DepotCrud(connexion);
		FermetureCrud fermetureCrud = new FermetureCrud(connexion);
		int depot = depotCrud.create(new Depot(depotCrud.getNewSequenceId(), jours(0), employe, new BigDecimal("0.00")));
		int fermeture = fermetureCrud.create(new Fermeture(fermetureCrud.getNewSequenceId(), jours(0), employe, depot, ""));
		int facture = facture(client("F" + nom, ville("V" + nom)), fermeture);
		EncaissementCrud encaissementCrud = new EncaissementCrud(connexion);
		encaissementCrud.create(new Encaissement(encaissementCrud.getNewSequenceId(), facture, 1, new BigDecimal("5.00")));

		VueRechercheFermeture vue = recherche(lang.getRechercheFermeture());
		vue.setTextFieldNomEmploye(nom);
		appuyer(vue, lang.getRechercheFermeture_Recherche());
		// Column 0 holds a first name followed by nom, and the test expects the first name JEAN.
		assertEquals(List.of("JEAN " + nom), colonne(vue, 0));

		VueRapportFermeture dest = remettre(vue, 0, "JEAN " + nom, lang.getRechercheFermeture_Modifier());
		assertEquals(fermeture, dest.getCurrentFermetureId());
		List<JLabel> textes = new ArrayList<JLabel>();
		Dialogues.chercher(dest, JLabel.class, textes);
		// All label texts are collected so that a failing assertion prints them.
		List<String> t = new ArrayList<String>();
		for (JLabel l : textes)
			t.add(l.getText());
		assertTrue(t.toString(), t.contains("" + facture) && t.contains("ARGENT"));
		assertEquals("", Dialogues.tout());
	}
}
