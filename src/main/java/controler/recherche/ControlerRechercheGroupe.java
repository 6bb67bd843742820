/*
 * Fills the group search table. reveil just runs recherche, which ignores any caster that is not a
 * VueRechercheGroupe. recherche reads the group name, client last name and client first name
 * fields, queries matching groups, clears the table and adds one row per group with its owning
 * client's names.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;

import database.crud.ClientCrud;
import database.crud.GroupeCrud;
import database.dataset.Client;
import database.dataset.Groupe;

import java.sql.Connection;
import java.util.List;

import view.vueRechercheGroupe.VueRechercheGroupe;

public class ControlerRechercheGroupe {
	
	public static final  Message reveil = new  Message() {


	public void trigger(final Object caster) throws Exception {
		recherche.trigger(caster);
		
		}
	};
	
	public static final  Message recherche = new  Message() {


	public void trigger(final Object caster) throws Exception {
		
		if(!(caster instanceof VueRechercheGroupe))
				return;
					
			VueRechercheGroupe vue = (VueRechercheGroupe) caster;
			Connection connection = Commander.getInstance().getConnectionBD();
			GroupeCrud groupeCrud = new GroupeCrud(connection);
			ClientCrud clientCrud = new ClientCrud(connection);
			
			String groupeNom = vue.getTextFieldNomGroupe();
			String clientNom = vue.getTextFieldNomClient();
			String clientPrenom = vue.getTextFieldPrenomClient();

			// The arguments go in the order client last name, client first name, then group name,
			// not in the order the fields were read.
			List<Groupe> groupes = groupeCrud.readAllLike(clientNom, clientPrenom, groupeNom);
			
			vue.clearGroupe();
			
			for(Groupe groupe:groupes){
				// Remplir la table avec les données liées des autres tables
				Client client = clientCrud.readById(groupe.getClient_fk_id());
				vue.addLineToTableGroupe(groupe.getgroupe_p_id(), groupe.getGroupe_nom(), client.getClient_nom(), client.getClient_prenom());
			}
			
			
			
		}
	};
	
}
