/*
 * Builds the connection screen as a top-level tab holding a single left-hand entry for the shared
 * VueConnection view, tied to the ControlerConnection reveil value. The language is passed to the
 * VueConnection class before its instance is fetched, and the tab label is taken from that
 * language.
 */
package view.FactoryPrincipale;

import controler.ControlerConnection;

import java.util.Locale;

import language.Francais;
import language.Language;

import view.Fenetre;
import view.OngletDeGauche;
import view.OngletSuperieur;
import view.vueConnectionPanel.VueConnection;

/**
 * Factory qui produit une instance d'un OngletSuperieur pour la connexion
 * 
 * 
 */
public class PrincipaleConnexionFactory implements PrincipaleFactory {
	
	public OngletSuperieur build(Language lang) throws Exception  {
		OngletSuperieur principe = new OngletSuperieur();
		
		OngletDeGauche subPrincipe = new OngletDeGauche();
		
		VueConnection.setLanguage(lang);
		subPrincipe.addJPanelObservable("connection", VueConnection.getInstance(), ControlerConnection.reveil);
		
		// The label goes through replaceAll, which reads "%" as a regex matching a literal percent
		// sign, so every percent sign is dropped: a label "Conn%exion%" becomes "Connexion".
		principe.addSubTab(lang.getConnexionTab().replaceAll("%", ""), subPrincipe);

		return principe;
	}
	
	/**
	 * Pour test
	 */
	public static void main(String args[]) throws Exception {
		Locale.setDefault(new Locale("en", "GB"));
		Fenetre fenetre = new Fenetre(Francais.getInstance(), "Marc Tessier");
		fenetre.setPrincipale(new PrincipaleConnexionFactory().build(Francais.getInstance()));
		fenetre.setNom("Leo");
		fenetre.setEnteteVisible(false);
		
	}
}
