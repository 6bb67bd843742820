/*
 * Searches reservations with a hand-written SQL query and opens the chosen row's invoice in the
 * reception invoice tab. executer is the query helper: it binds string parameters and returns each
 * row as a map keyed by column label. recherche builds the filter values from name, first name,
 * group and the two date fields, then lists at most 100 matching rows. modifier loads the invoice,
 * its sales and the client with address, city and phones. It sorts each sale into the room table
 * or the article table, computes its taxes and adds it to a running total, then fills the invoice
 * view.
 */
package controler.recherche;

import commander.Commander;

import controler.Message;

import database.crud.AdresseCrud;
import database.crud.ArticleCrud;
import database.crud.ChambreCrud;
import database.crud.ClientCrud;
import database.crud.FactureCrud;
import database.crud.GroupeCrud;
import database.crud.TaxeCrud;
import database.crud.TelephoneCrud;
import database.crud.VilleCrud;
import database.crud.reservation.ReservationCrud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.crud.vente.VenteCrud;
import database.dataset.Article;
import database.dataset.Client;
import database.dataset.Facture;
import database.dataset.Groupe;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.dataset.Taxe;
import database.dataset.Telephone;
import database.dataset.Vente;
import database.dataset.Vente_article;
import database.dataset.Ville;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import language.Language;

import tool.regEx.Adresse;

import view.vueFacture.VueFacture;
import view.vueRechercheReservation.VueRechercheReservation;

public class ControlerRechercheReservation {
	
	/* Exécute une requête paramétrée et retourne les lignes indexées par nom de colonne */
	private static List<Map<String, Object>> executer(Connection connection, String sql, String... valeurs) throws SQLException {
		List<Map<String, Object>> lignes = new ArrayList<Map<String, Object>>();
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			for (int i = 0; i < valeurs.length; i++)
				statement.setString(i + 1, valeurs[i]);
			ResultSet resultSet = statement.executeQuery();
			try {
				ResultSetMetaData meta = resultSet.getMetaData();
				while (resultSet.next()) {
					Map<String, Object> ligne = new HashMap<String, Object>();
					for (int c = 1; c <= meta.getColumnCount(); c++)
						ligne.put(meta.getColumnLabel(c), resultSet.getObject(c));
					lignes.add(ligne);
				}
			} finally {
				resultSet.close();
			}
		} finally {
			statement.close();
		}
		return lignes;
	}
	
	public static final  Message reveil = new  Message() {


	// reveil refreshes the table by running recherche with the same caster.
	@SuppressWarnings("unchecked")
	public void trigger(final Object caster) throws Exception {
		
		
		recherche.trigger(caster);
		
		
		
		}
	};
	
	public static final  Message recherche = new  Message() {


	@SuppressWarnings("unchecked")
	public void trigger(final Object caster) throws Exception {
		
		if(!(caster instanceof VueRechercheReservation))
				return;
					
			VueRechercheReservation vue = (VueRechercheReservation) caster;
			Connection connection = Commander.getInstance().getConnectionBD();

			// COALESCE turns every NULL column into an empty string, so the toString calls below
			// never get null. The LEFT JOIN keeps reservations with no matching view_vente row.
			// The date test accepts any reservation overlapping the range: a start or end inside
			// [debut, fin], or debut or fin inside the reservation. The last two conditions catch
			// a stay that begins before debut and ends after fin. LIMIT 0,100 returns only the
			// first 100 rows.
			String sql = 
			"SELECT COALESCE(`facture_fk_id`,'') AS FACTURE, "+
					"COALESCE(`reservation_debut`,'') AS DATEARRIVEE, "+
					"COALESCE(`reservation_fin`,'') AS DATEDEPART, "+
					"COALESCE(`client_nom`,'') AS NOM, "+
					"COALESCE(`client_prenom`,'') AS PRENOM, "+
					"COALESCE(`groupe_nom`,'') AS GROUPE, "+
					"COALESCE(`chambre_numero`,'') AS CHAMBRE, "+			
					"COALESCE(`status_chambre_description`,'') AS STATUS, "+		
					"COALESCE(`reservation_commentaire`,'') AS COMMENTAIRE "+
					"FROM `view_reservation` "+
					"LEFT JOIN view_vente ON  `reservation_fk_id`=`reservation_p_id` " +
						"WHERE "+
						"`client_nom` LIKE ? "+
						"AND `client_prenom` LIKE ? "+
						"AND `groupe_nom` LIKE ? "+
						"AND (`reservation_debut` BETWEEN ? AND ? "+
						"OR `reservation_fin` BETWEEN ? AND ? "+
						"OR ? BETWEEN `reservation_debut` AND `reservation_fin` "+
						"OR ? BETWEEN `reservation_debut` AND `reservation_fin` ) "+
			"LIMIT 0,100";
			
			String nom = vue.getTextFieldNomClient();
			String prenom = vue.getTextFieldPrenomClient();
			String groupe = vue.getTextFieldNomGroupe();
			String debut = vue.getDateFieldDateArrivee();
			String fin = vue.getDateFieldDateDepart();
			
			// The nine values match the nine placeholders in order: three LIKE patterns, then
			// debut and fin twice, then debut, then fin. Wrapping in % makes a substring match; an
			// empty field becomes "%%", which matches any non-NULL value but never a NULL column.
			List<Map<String, Object>> rows = executer(connection, sql,
					"%" + nom + "%",
					"%" + prenom + "%",
					"%" + groupe + "%",
					debut, fin,
					debut, fin,
					debut,
					fin);
			
			// The table is cleared only after the query returns, so a failing query leaves the old
			// rows.
			vue.clearReservation();
			
			for( Map<String, Object> row : rows){
				vue.addLineToTableReservation(
						row.get("FACTURE").toString(),
						row.get("DATEARRIVEE").toString(),
			        	row.get("DATEDEPART").toString(),
			        	row.get("NOM").toString(),
			        	row.get("PRENOM").toString(),
			        	row.get("GROUPE").toString(),
			        	row.get("CHAMBRE").toString(),
			        	row.get("STATUS").toString(),
			        	row.get("COMMENTAIRE").toString());
			}
			
			
		}
	};
	
	public static final  Message modifier = new  Message() {

	public void trigger(final Object caster) throws Exception {
		
		if(!(caster instanceof VueRechercheReservation))
				return;
					
		VueRechercheReservation vue = (VueRechercheReservation) caster;
		
		if ( ! vue.hasRowSelected() )
			return;
		
		/* Chargement des données et affichage Reservation */

		Connection connection = Commander.getInstance().getConnectionBD();
		
		Language lang = Commander.getInstance().getLanguage();
		
		// Switches the main view to the reception invoice tab and casts its component to
		// VueFacture.
		VueFacture vueDest = (VueFacture)Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleReception(),lang.getReceptionFacture());	
		
		vueDest.ClearTableReservation();
		vueDest.ClearTableVente();

		int facture_id = vue.getSelectedNumeroFacture();
		
		// j is the next row index in the reservation table and k the next in the sales table. Each
		// grows only in its own branch, so the set...ValueAt calls always address the row just
		// added.
		int j=0;
		int k=0;
		
		// total sums the line total, price plus TPS plus TVQ, of every sale in both tables.
		java.math.BigDecimal total = BigDecimal.ZERO;
		
		/* Mise à l'échelle des Valeurs de la Réservation  sélectionné */
		
		vueDest.setFacture_id(vue.getSelectedNumeroFacture());
		
		/* Récupération des Crud */
	
		FactureCrud factureCrud = new FactureCrud(connection);
		VenteCrud venteCrud = new VenteCrud(connection);
		LocationChambreCrud locationChambreCrud = new LocationChambreCrud(connection);
		ReservationCrud reservationCrud = new ReservationCrud(connection);
		ChambreCrud chambreCrud = new ChambreCrud(connection);
		ArticleCrud articleCrud = new ArticleCrud(connection);
		GroupeCrud groupeCrud = new GroupeCrud(connection);
		TaxeCrud taxeCrud = new TaxeCrud(connection);
		VenteArticleCrud venteArticleCrud = new VenteArticleCrud(connection);
		ClientCrud clientCrud = new ClientCrud(connection);
		AdresseCrud adresseCrud = new AdresseCrud(connection);
		TelephoneCrud telephoneCrud = new TelephoneCrud(connection);
		VilleCrud villeCrud = new VilleCrud(connection);
		
		vueDest.ClearTableReservation();
		vueDest.ClearTableVente();
		
		/* Création des Objets */
		
		Facture facture = factureCrud.readById(facture_id);
		// All sales attached to the invoice are read; each one becomes one row in one of the two
		// tables.
		List<Vente> vente = venteCrud.readByfacture_fk(facture_id);
		Client client = clientCrud.readById(facture.getClient_fk_id());
		Adresse adresse = adresseCrud.readById(client.getAdresse_fk_id());
		Ville ville = villeCrud.readById(adresse.getVille_fk_id());
		List<Telephone> telephone = telephoneCrud.readByFk_client(client.getClient_p_id());
		
		
		
		
		/* Ajout des données dans les tables*/
		
		for(int i=0;i<vente.size();i++){
			
			Article article = articleCrud.readById(vente.get(i).getArticle_fk_id());
			
			// Articles with category id 1 or 2 go to the reservation table; every other category
			// goes to the sales table.
			if(article.getCategorie_fk_id()==1||article.getCategorie_fk_id()==2)
			{
				Location_chambre locationChambre;
				Reservation reservation;
				// The sale id is looked up as a room rental. If there is one, its reservation
				// supplies the dates and room number and the reservation id is recorded. If not,
				// the row gets fixed date strings, an empty room and code, and reservation id 0.
				if (locationChambreCrud.HasId(vente.get(i).getVente_p_id())){
					locationChambre = locationChambreCrud.readById(vente.get(i).getVente_p_id());
					reservation = reservationCrud.readById(locationChambre.getReservation_fk_id());
					vueDest.addRowTableReservation(new String[]{
			        		reservation.getReservation_debut().toString(),
			        		reservation.getReservation_fin().toString(),
			        		String.valueOf(chambreCrud.readById(reservation.getChambre_fk_id()).getChambre_numero()),
			        		article.getArticle_code()
			        	});
			        		
					vueDest.add_ReservationId(reservation.getReservation_p_id());
				}
						
				else {
					vueDest.addRowTableReservation(new String[]{
			        		"1981-01-01", 
			        		"1981-01-01", 
			        		"", 
			        		""
			        	});
					vueDest.add_ReservationId(0);
				}
				
				// The invoice panel saves each row through its sale id and its chosen code.
				vueDest.add_ReservationVenteId(vente.get(i).getVente_p_id());
				// Index j addresses the row that was just added, since j is only incremented at
				// the end of this branch.
				vueDest.addPromotionValueAtTableReservation(j, article.getArticle_code());
				    
				// The tax rates come from the invoice's tax record, so every sale on one invoice
				// uses the same TPS and TVQ.
				Taxe taxe = taxeCrud.readById(facture.getTaxe_fk_id());
				BigDecimal tps = vente.get(i).getVente_prix().multiply(taxe.getTaxe_tps());
				// TVQ is charged on price plus TPS. Example: price 100, TPS rate 0.05, TVQ rate
				// 0.1 gives TPS 5, TVQ 10.5 and a line total of 115.5.
				BigDecimal tvq = vente.get(i).getVente_prix().add(tps).multiply(taxe.getTaxe_tvq());
				
				vueDest.setPrixValueAtTableReservation(j, vente.get(i).getVente_prix());
				
				vueDest.setTPSValueAtTableReservation(j, tps);
				
				vueDest.setTVQValueAtTableReservation(j, tvq);
				
				vueDest.setTotalValueAtTableReservation(j,vente.get(i).getVente_prix().add(tps).add(tvq));
				
				total = total.add(vente.get(i).getVente_prix().add(tps).add(tvq));
				
				j++;
			
			}else {
				Taxe taxe = taxeCrud.readById(facture.getTaxe_fk_id());
				// The sale's quantity is read from the sale-article row that shares the sale's id.
				Vente_article venteArticle = venteArticleCrud.readById(vente.get(i).getVente_p_id());
				// Same tax rule as room rows, but applied to price times quantity. Example: price
				// 10, quantity 3, rates 0.05 and 0.1: base 30, TPS 1.5, TVQ 3.15, line total
				// 34.65.
				BigDecimal tps = vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).multiply(taxe.getTaxe_tps());
				BigDecimal tvq = vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).multiply(taxe.getTaxe_tvq());
				vueDest.addRowTableVente(vente.get(i).getVente_jour().toString());
					
				// The article code is passed both to setArticleValueAtTableVente and to
				// addArticleValueAtTableVente for row k.
				vueDest.setArticleValueAtTableVente(k, article.getArticle_code());
				vueDest.addArticleValueAtTableVente(k, article.getArticle_code());
				vueDest.add_VenteId(vente.get(i).getVente_p_id());
					
				vueDest.setPrixValueAtTableVente(k, vente.get(i).getVente_prix());
					
				vueDest.setNombreValueAtTableVente(k, venteArticle.getVente_article_quantite());
					
				vueDest.setTPSValueAtTableVente(k, tps);
				
				vueDest.setTVQValueAtTableVente(k, tvq);
				
				vueDest.setTotalValueAtTableVente(k, vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).add(tvq));
				
				// The same line total shown for row k is added to the invoice total.
				total = total.add(vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).add(tvq));
				
				k++;
			}
		
			
		}
		
		/* Remplissage de toutes les autres données*/
		
		vueDest.setClientId(client.getClient_p_id());
		List<Groupe> listGroupe = groupeCrud.readByFk_client(client.getClient_p_id());
		vueDest.setListGroupe(listGroupe);
		
		vueDest.setPrenom(client.getClient_prenom());
		
		vueDest.setTxtNom(client.getClient_nom());
		
		vueDest.setCodePostal(adresse.getAdresse_codepostal());
		
		// setTelephone is called once per phone number, in the order readByFk_client returned
		// them.
		for(int i = 0; i<telephone.size();i++)
			vueDest.setTelephone(telephone.get(i).getTelephone_numero());
		
		vueDest.setTxtAdresse(adresse.getadresse_no_rue_app());
		
		vueDest.setVille(ville.getVille_nom());
		
		vueDest.setPays(ville.getVille_pays());
		
		vueDest.setProvince(ville.getVille_province());
		
		vueDest.setAreaParticularite(facture.getFacture_commentaire());
		
		vueDest.setAreaCommentaire(client.getClient_commentaire());
		
		// The total is set only after both tables are filled, so it covers every sale of the
		// invoice.
		vueDest.setTotal(total);
		
		vueDest.setEnabled(true);

		
		}
	};
	
}
