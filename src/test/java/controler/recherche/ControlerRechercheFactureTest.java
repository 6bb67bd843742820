/*
 * One test creates two clients with invoices of the day and sells two DIVERS articles at 10.00 on
 * the first invoice. It searches by the first client's name and checks the listed id and the
 * amount in column 5. It then presses Modifier and checks the invoice view that opens.
 */
package controler.recherche;

import static outil.Dialogues.appuyer;
import static controler.recherche.Onglet.*;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.junit.Test;

import outil.Dialogues;

import view.vueFacture.VueFacture;
import view.vueRechercheFacture.VueRechercheFacture;

public class ControlerRechercheFactureTest {

	/** Le nom filtre les factures du jour, le montant est le total taxes comprises, Modifier l'ouvre. */
	@Test
	public void leNomFiltreLeMontantSafficheEtModifierOuvreLaFacture() throws Exception {
		ouvrir();
		String nom = "FAC" + unique();
		int ville = ville("V" + nom), clientA = client(nom + "A", ville), factureA = facture(clientA);
		facture(client(nom + "B", ville));
		vente(factureA, "10.00", 2);

		VueRechercheFacture vue = recherche(lang.getRechercheFacture());
		vue.setTextFieldNomClient(nom + "A");
		appuyer(vue, lang.getRechercheFacture_Recherche());
		assertEquals(List.of("" + factureA), colonne(vue, 0));
		// 20.00 + TPS 5 % 1.00 + TVQ 9,975 % de 21.00 = 23.09475, arrondi ou non par la base
		String montant = colonne(vue, 5).get(0);
		// The $ sign is removed, then the value is truncated to two decimals, so both a rounded
		// 23.09 and the raw 23.09475 pass.
		assertEquals(new BigDecimal("23.09"), new BigDecimal(montant.replace("$", "")).setScale(2, RoundingMode.DOWN));

		VueFacture dest = remettre(vue, 0, "" + factureA, lang.getRechercheFacture_Modifier());
		assertEquals(factureA, dest.getFacture_id());
		assertEquals(nom + "A", dest.getNom());
		// The first sale row shows the DIVERS article sold above.
		assertEquals("DIVERS", dest.getArticleSelectedAtTableVente(0));
		assertEquals("", Dialogues.tout());
	}
}
