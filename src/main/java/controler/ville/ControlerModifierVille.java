/*
 * Message handlers for the ville modification page, keyed on a ModifierVille caster except
 * dataChanged, which takes any AjoutVille. The page's stored ville id drives its state: 0 means
 * empty, so reveil disables the page and modifier refuses to save. modifier writes the edited
 * fields through VilleCrud.update and reloads them from the database, and two hand-off handlers
 * copy the page's ville into the client add or modify tab. The reception tab's modified mark is
 * shared state: dataChanged sets it, while a completed modifier or any annuler clears it.
 */
package controler.ville;

import commander.Commander;

import controler.Message;

import database.crud.VilleCrud;
import database.dataset.Ville;

import java.sql.Connection;
import java.sql.SQLException;

import language.Language;

import view.vueAjoutClient.AjoutClient;
import view.vueAjoutClient.ModifierClient;
import view.vueAjoutVille.AjoutVille;
import view.vueAjoutVille.ModifierVille;

public class ControlerModifierVille {

	/**
	 * Reads the ville by the page's stored id rather than by a table selection, so the page is
	 * expected to hold a saved ville. The destination page is enabled only after its ville id and
	 * name are set.
	 */
	public static final Message utiliserPourNouveauClient = new Message() {

		@Override
		public void trigger(Object caster) throws SQLException, Exception {

			if (!(caster instanceof ModifierVille))
				return;
			ModifierVille vue = (ModifierVille) caster;

			final Language lang = Commander.getInstance().getLanguage();
			final AjoutClient vueDest = (AjoutClient) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(lang.getPrincipaleReception(),
							lang.getReceptionClientAjouter());

			final Connection connection = Commander.getInstance().getConnectionBD();
			final VilleCrud villeCrud = new VilleCrud(connection);
			final Ville ville = villeCrud.readById(vue.getVille_id());

			vueDest.setVille_id(vue.getVille_id());
			vueDest.setVilleNom(ville.getVille_nom());
			vueDest.setEnabled(true);
		}
	};

	/**
	 * Same as utiliserPourNouveauClient, but switches to the client-modification tab and casts it
	 * to ModifierClient.
	 */
	public static final Message utiliserPourModifierClient = new Message() {

		@Override
		public void trigger(Object caster) throws SQLException, Exception {

			if (!(caster instanceof ModifierVille))
				return;
			ModifierVille vue = (ModifierVille) caster;

			final Language lang = Commander.getInstance().getLanguage();
			final ModifierClient vueDest = (ModifierClient) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionClientModifier());

			final Connection connection = Commander.getInstance().getConnectionBD();
			final VilleCrud villeCrud = new VilleCrud(connection);
			final Ville ville = villeCrud.readById(vue.getVille_id());

			vueDest.setVille_id(vue.getVille_id());
			vueDest.setVilleNom(ville.getVille_nom());
			vueDest.setEnabled(true);
		}
	};

	public static final Message reveil = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof ModifierVille))
				return;
			ModifierVille vue = (ModifierVille) caster;

			Commander.getInstance().getConnectionBD();

			if (vue.getVille_id() == 0) { // page is empty
				vue.setEnabled(false);
			} else { // page was already assigned some data
				vue.setEnabled(true);
			}
		}
	};

	public static final Message modifier = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof ModifierVille))
				return;
			ModifierVille vue = (ModifierVille) caster;

			// check that all fields are filled, else we cancel
			if (vue.getTxtPays().equals(""))
				return;
			if (vue.getTxtProvince().equals(""))
				return;
			if (vue.getTxtVille().equals(""))
				return;
			// The id check comes after the field checks. Any empty field, or an id of 0, returns
			// before any database access, and the modified mark stays set.
			if (vue.getVille_id() == 0)
				return;

			final Connection connection = Commander.getInstance().getConnectionBD();
			final VilleCrud villeCrud = new VilleCrud(connection);
			Ville ville = new Ville(vue.getVille_id(), vue.getTxtVille(),
					vue.getTxtProvince(), vue.getTxtPays());
			villeCrud.update(ville);

			// fetch updated informations to populate fields again
			ville = villeCrud.readById(vue.getVille_id());
			vue.setVille_id(vue.getVille_id());
			vue.addDataToFields(ville.getVille_nom(), ville.getVille_province(),
					ville.getVille_pays());

			// remove the "has datas changed" dot
			final Language lang = Commander.getInstance().getLanguage();
			// Reached only when update and readById did not throw, so a failed save leaves the
			// mark on the tab.
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleReception(), lang.getReceptionVilleModifier(),
					false);
		}
	};

	public static final Message annuler = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof ModifierVille))
				return;
			ModifierVille vue = (ModifierVille) caster;

			// cancel all fields
			vue.clearInfo();
			// Clearing, disabling and unmarking run without touching the database, so unsaved
			// edits on the page are dropped.
			vue.setEnabled(false);

			final Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleReception(), lang.getReceptionVilleModifier(),
					false);
		}
	};

	public static final Message dataChanged = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			// Only an AjoutVille caster, a ModifierVille included, sets the mark on the
			// ville-modification tab. Any other caster leaves the mark unchanged.
			if (!(caster instanceof AjoutVille))
				return;

			// mark the ville modification tab as having modified data
			final Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleReception(), lang.getReceptionVilleModifier(),
					true);
		}
	};

}
