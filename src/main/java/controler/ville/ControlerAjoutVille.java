package controler.ville;

import commander.Commander;

import controler.Message;

import database.crud.VilleCrud;
import database.dataset.Ville;

import java.sql.Connection;

import language.Language;

import view.vueAjoutVille.AjoutVille;
import view.vueAjoutVille.ModifierVille;

public class ControlerAjoutVille {

	/**
	 * Accepts an AjoutVille but changes nothing.
	 */
	public static final Message reveil = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof AjoutVille))
				return;
			AjoutVille vue = (AjoutVille) caster;

		}
	};

	public static final Message ajouter = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			// check if caster is the right type of Object
			if (!(caster instanceof AjoutVille))
				return;
			AjoutVille vue = (AjoutVille) caster;

			// check that all fields are filled, else we cancel
			if (vue.getTxtPays().equals(""))
				return;
			if (vue.getTxtProvince().equals(""))
				return;
			if (vue.getTxtVille().equals(""))
				return;

			// get connection for other CRUD's trigger()
			final Connection connection = Commander.getInstance().getConnectionBD();

			final String nom = vue.getTxtVille();
			final String province = vue.getTxtProvince();
			final String pays = vue.getTxtPays();
			final VilleCrud villeCrud = new VilleCrud(connection);

			// Autocommit is off so the sequence id and the insert are committed together. If
			// either call throws, the transaction is rolled back and the shared connection
			// is returned to autocommit mode.
			connection.setAutoCommit(false);
			final Ville ville;
			try {
				ville = new Ville(villeCrud.getNewSequenceId(), nom, province,
						pays);
				villeCrud.create(ville);
				connection.commit();
			} catch (Exception e) {
				connection.rollback();
				throw e;
			} finally {
				connection.setAutoCommit(true);
			}

			// create a new ModifierVille page
			final Language lang = Commander.getInstance().getLanguage();
			// The ModifierVille tab is opened only after the commit and is given the id used for
			// the insert, so later edits go to the row just created.
			final ModifierVille vueDest = (ModifierVille) Commander.getInstance()
					.getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionVilleModifier());

			// feed ModifierVille fields with datas from created ville
			vueDest.setVille_id(ville.getville_p_id());
			vueDest.addDataToFields(nom, province, pays);

			// clear current info page & allow ModifierVille for editing
			vue.clearInfo();
			vueDest.setEnabled(true);

		}
	};

	public static final Message annuler = new Message() {

		@Override
		public void trigger(Object caster) throws Exception {

			if (!(caster instanceof AjoutVille))
				return;
			AjoutVille vue = (AjoutVille) caster;

			// cancel all fields
			vue.clearInfo();
		}
	};

}
