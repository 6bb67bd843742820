/*
 * Message handlers for the ville search page, each acting only when its caster is a
 * VueRechercheVille. recherche reads the three search fields, queries VilleCrud.readAllLike and
 * rebuilds the result table, and reveil runs the same search when the page wakes. The three
 * hand-off handlers need a selected row. They switch the main view to a reception tab, cast the
 * page it returns to the expected type, read the selected ville by id, and copy its id and name,
 * or all its fields, into that page.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;

import database.crud.VilleCrud;
import database.dataset.Ville;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import language.Language;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueAjoutVille.ModifierVille;
import view.vueRechercheVille.VueRechercheVille;

public class ControlerRechercheVille {

	// only static messages, not instantiable
	private ControlerRechercheVille() {
	}

	public static final Message utiliserPourNouveauClient = new Message() {

		@Override
		public void trigger(Object caster) throws SQLException, Exception {

			// A wrong caster type, or a search page with no selected row, ends the handler
			// silently before any tab switch or database read.
			if (!(caster instanceof VueRechercheVille))
				return;
			VueRechercheVille vue = (VueRechercheVille) caster;

			if (!vue.hasRowSelected())
				return;

			final Language lang = Commander.getInstance().getLanguage();
			// The tab is switched before the database read, so if readById throws, the client-add
			// page is already shown but keeps its previous ville fields.
			final AjoutClient vueDest = (AjoutClient) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(lang.getPrincipaleReception(),
							lang.getReceptionClientAjouter());

			final Connection connection = Commander.getInstance().getConnectionBD();
			final VilleCrud villeCrud = new VilleCrud(connection);
			final Ville ville = villeCrud.readById(vue.getSelectedVille());

			vueDest.setVille_id(vue.getSelectedVille());
			vueDest.setVilleNom(ville.getVille_nom());
		}
	};

	/**
	 * Same hand-off as utiliserPourNouveauClient, but into the client-modification tab, cast to
	 * ModifierClient.
	 */
	public static final Message utiliserPourModifierClient = new Message() {

		@Override
		public void trigger(Object caster) throws SQLException, Exception {

			if (!(caster instanceof VueRechercheVille))
				return;
			VueRechercheVille vue = (VueRechercheVille) caster;

			if (!vue.hasRowSelected())
				return;

			final Language lang = Commander.getInstance().getLanguage();
			final ModifierClient vueDest = (ModifierClient) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionClientModifier());

			final Connection connection = Commander.getInstance().getConnectionBD();
			final VilleCrud villeCrud = new VilleCrud(connection);
			final Ville ville = villeCrud.readById(vue.getSelectedVille());

			vueDest.setVille_id(vue.getSelectedVille());
			vueDest.setVilleNom(ville.getVille_nom());
		}
	};

	/**
	 * Loads the selected ville into the ville-modification page and enables it. Unlike the client
	 * hand-offs, it copies province and country too, and reads the selected id once, so the stored
	 * id and the fetched row always match.
	 */
	public static final Message modifier = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof VueRechercheVille))
				return;
			VueRechercheVille vue = (VueRechercheVille) caster;

			if (!vue.hasRowSelected())
				return;

			final Language lang = Commander.getInstance().getLanguage();
			final ModifierVille vueDest = (ModifierVille) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionVilleModifier());

			final Connection connection = Commander.getInstance().getConnectionBD();
			final int ville_id = vue.getSelectedVille();
			final VilleCrud villeCrud = new VilleCrud(connection);

			Ville ville = villeCrud.readById(ville_id);

			vueDest.setVille_id(ville_id);
			vueDest.addDataToFields(ville.getVille_nom(), ville.getVille_province(),
					ville.getVille_pays());
			vueDest.setEnabled(true);

		}
	};

	public static final Message recherche = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof VueRechercheVille))
				return;
			VueRechercheVille vue = (VueRechercheVille) caster;

			// get Crud
			VilleCrud villeCrud = new VilleCrud(Commander.getInstance()
					.getConnectionBD());

			// get fields to check
			final String nom = vue.getTextFieldVille();
			final String province = vue.getTextFieldProvince();
			final String pays = vue.getTextFieldPays();

			// make a query getting everything needed
			List<Ville> villes = villeCrud.readAllLike(nom, province, pays);

			// clear all fields so that we can add new ones
			vue.clear();
			// Both the fields and the table are cleared before rows are added, so each search
			// replaces the previous results; an empty result list leaves an empty table.
			vue.clearTableArticle();

			// update VueTable
			for (Ville ville : villes)
				vue.addLineToTableVille(ville.getville_p_id(), ville.getVille_nom(),
						ville.getVille_province(), ville.getVille_pays());

		}
	};

	/**
	 * Waking the page runs recherche with whatever the search fields hold, so the table shown
	 * matches those fields.
	 */
	public static final Message reveil = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			// make query conditions match default display
			recherche.trigger(caster);
		}
	};
}
