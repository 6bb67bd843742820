/*
 * Searches invoices and opens one in the invoice view. recherche lists invoices matching the
 * view's text and date filters, with each client's name and a total summed by a direct SQL query
 * on view_vente_total. modifier switches to the reception invoice tab and reloads the chosen
 * invoice's client, address, city and phones. It then walks the invoice's sales in order: room
 * articles fill the reservation table and all others the sale table, each with TPS, TVQ and a
 * running total. reveil only runs recherche.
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
import database.dataset.Chambre;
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
import database.migration.SqlFactory;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import language.Language;

import tool.regEx.Adresse;

import view.vueFacture.VueFacture;
import view.vueRechercheFacture.VueRechercheFacture;

public class ControlerRechercheFacture
{
	public static final Message reveil = new Message()
	{		
		@Override
		public void trigger(Object caster) throws Exception
		{
			recherche.trigger(caster);
		}
	};
	
	public static final Message recherche = new Message()
	{		
		@Override
		public void trigger(Object caster) throws Exception
		{
			if( ! (caster instanceof VueRechercheFacture)) return;
			
			VueRechercheFacture vue = (VueRechercheFacture) caster;
			Connection connection = Commander.getInstance().getConnectionBD();
			
			FactureCrud factureCrud = new FactureCrud(connection);
			ClientCrud clientCrud = new ClientCrud(connection);
			
			String numeroFacture = vue.getTextFieldNumero();
			String nomClient = vue.getTextFieldNomClient();
			String prenomClient = vue.getTextFieldPrenomClient();
			String numeroFermeture = vue.getTextFieldNumeroFermeture();
			String date = vue.getDateFieldDate();		
			
			// The fifth, sixth and eighth arguments are always empty strings here; only the
			// invoice number, client name and first name, fermeture number and date come from the
			// view.
			List<Facture> factures = factureCrud.readAllLike(numeroFacture,
															nomClient,
															prenomClient,
															numeroFermeture,
															"",
															"",
															date,
															"");			
			
			Client client;
			vue.clearFacture();
			
			for(Facture facture : factures)
			{
				// The client is read once per invoice, so n invoices cost n client reads plus n
				// total queries.
				client = clientCrud.readById(facture.getClient_fk_id());
				// montant stays "0.00$" when the query returns no row, meaning the invoice has no
				// line in view_vente_total. The WHERE and GROUP BY on the same id give at most one
				// row, so the loop body runs at most once.
				String montant = "0.00$";
				for(Map<String, Object> r : SqlFactory.query(connection, "SELECT SUM(sous_total+tps+tvq+hebergement) FROM `view_vente_total` WHERE facture_fk_id=" + facture.getFacture_p_id() + " GROUP BY facture_fk_id")) 
					{
						// Each row maps its only column, the sum, to its value. replaceFirst takes
						// a regex, so "000$" removes three zeros only at the end. For example,
						// 12.34000 becomes 12.34 and then 12.34$.
						montant = r.values().iterator().next().toString().replaceFirst("000$", "")+ "$";
					}
				
												
				vue.addLineToTableFacture(	facture.getFacture_p_id(),
											facture.getFermeture_fk_id(),
											client.getClient_nom(),
											client.getClient_prenom(),
											facture.getFacture_jour().toString(),
											montant,
											facture.getFacture_commentaire());
			}
		}
	};
	
	public static final Message modifier = new Message()
	{
		@Override
		public void trigger(Object caster) throws Exception
		{
			if( ! (caster instanceof VueRechercheFacture)) return;
			
			VueRechercheFacture vue = (VueRechercheFacture) caster;
			// Without a selected row nothing changes, not even the visible tab.
			if( ! vue.hasRowSelected()) return;
			
			Connection connection = Commander.getInstance().getConnectionBD();
			Language lang = Commander.getInstance().getLanguage();
			
			VueFacture vueDest = (VueFacture) Commander.getInstance().getVuePrincipale().setSelectedTab(
							lang.getPrincipaleReception(),
							lang.getReceptionFacture());
			
			vueDest.ClearTableReservation();
			vueDest.ClearTableVente();
			
			int facture_id = vue.getSelectedFacture();
			// j and k count the rows added so far to the reservation table and to the sale table.
			// Each sale lands in exactly one of them, and the matching counter is the row index
			// its cells are written to.
			int j = 0;
			int k = 0;
			vueDest.setFacture_id(vue.getSelectedFacture());
			// total accumulates the tax-included amount of every sale, in both tables, and is
			// shown once at the end.
			BigDecimal total = BigDecimal.ZERO;
			
			FactureCrud				factureCrud				= new FactureCrud(connection);
			VenteCrud				venteCrud				= new VenteCrud(connection);
			LocationChambreCrud		locationChambreCrud		= new LocationChambreCrud(connection);
			ReservationCrud			reservationCrud			= new ReservationCrud(connection);
			ArticleCrud				articleCrud				= new ArticleCrud(connection);
			GroupeCrud				groupeCrud				= new GroupeCrud(connection);
			TaxeCrud				taxeCrud				= new TaxeCrud(connection);
			VenteArticleCrud		venteArticleCrud 		= new VenteArticleCrud(connection);
			ClientCrud				clientCrud 				= new ClientCrud(connection);
			AdresseCrud				adresseCrud				= new AdresseCrud(connection);
			TelephoneCrud 			telephoneCrud 			= new TelephoneCrud(connection);
			VilleCrud 				villeCrud 				= new VilleCrud(connection);
			ChambreCrud 			chambreCrud 			= new ChambreCrud(connection);
			
			vueDest.ClearTableReservation();
			vueDest.ClearTableVente();
			
				//charger les ventes de la facture
				Facture facture = factureCrud.readById(facture_id);
				List<Vente> vente = venteCrud.readByfacture_fk(facture_id);
				
				//Charger les info du client
				Client client = clientCrud.readById(facture.getClient_fk_id());
				Adresse adresse = adresseCrud.readById(client.getAdresse_fk_id());
				Ville ville = villeCrud.readById(adresse.getVille_fk_id());
				List<Telephone> telephone = telephoneCrud.readByFk_client(client.getClient_p_id());
				
				for(int i = 0; i< vente.size(); i++){
						//Selectionner les articles de la vente
						Article article = articleCrud.readById(vente.get(i).getArticle_fk_id());
						// Articles of categories 1 and 2 are room articles and go to the
						// reservation table; every other category goes to the sale table.
						if( article.getCategorie_fk_id() == 1  || article.getCategorie_fk_id() == 2 )
						{
							// A room sale without a location_chambre row still gets a reservation
							// row with placeholder dates, an empty room and code, and id 0. Both
							// branches add exactly one reservation id per row.
							if(locationChambreCrud.HasId(vente.get(i).getVente_p_id())){
								Location_chambre locationChambre = locationChambreCrud.readById(vente.get(i).getVente_p_id());
								Reservation reservation = reservationCrud.readById(locationChambre.getReservation_fk_id());
								Chambre chambre = chambreCrud.readById(reservation.getChambre_fk_id());
								vueDest.addRowTableReservation(new String[]{reservation.getReservation_debut().toString(), reservation.getReservation_fin().toString(),String.valueOf(chambre.getChambre_numero()),article.getArticle_code()});
								vueDest.add_ReservationId(reservation.getReservation_p_id());
							}else{
								vueDest.addRowTableReservation(new String[]{"1981-01-01", "1981-01-01","",""});
								vueDest.add_ReservationId(0);
							}
							//chambre
							List<Article> articleIndividuel = articleCrud.readByFk_categorie(1);
							List<Article> articleGroupe = articleCrud.readByFk_categorie(2);
							List<Article> articleAll = new ArrayList<Article>();
							
							for(int a=0; a <articleIndividuel.size(); a++){
								if( articleIndividuel.get(a).isArticle_actif() ) articleAll.add(articleIndividuel.get(a));
							}
							for(int b=0; b <articleGroupe.size(); b++){ 
								if( articleGroupe.get(b).isArticle_actif() ) articleAll.add(articleGroupe.get(b));
							}
							
							for(int a=0; a <articleAll.size(); a++){ 
								vueDest.addPromotionValueAtTableReservation(j, articleAll.get(a).getArticle_code());
							}
							vueDest.setPromotionValueAtTableReservation(j, article.getArticle_code());
							
							// Tax rates come from the tax row stored on this invoice, not from the
							// latest one.
							Taxe taxe = taxeCrud.readById(facture.getTaxe_fk_id());
							
							BigDecimal tps = vente.get(i).getVente_prix().multiply(taxe.getTaxe_tps());
							// TVQ is charged on price plus TPS, with no rounding. Price 100 at
							// rates 0.05 and 0.1 gives tps 5, tvq (100 + 5) × 0.1 = 10.5 and a row
							// total of 115.5.
							BigDecimal tvq = vente.get(i).getVente_prix().add(tps).multiply(taxe.getTaxe_tvq());
							
							
							vueDest.setPrixValueAtTableReservation(j, vente.get(i).getVente_prix());
							vueDest.setTPSValueAtTableReservation(j, tps);
							vueDest.setTVQValueAtTableReservation(j, tvq);
							vueDest.setTotalValueAtTableReservation(j, vente.get(i).getVente_prix().add(tps).add(tvq));
							
							// add_ReservationVenteId runs once for every room sale, in the same
							// order as the reservation rows.
							vueDest.add_ReservationVenteId(vente.get(i).getVente_p_id());
							
							total = total.add(vente.get(i).getVente_prix().add(tps).add(tvq));
							j++;
							//fin chambre
						}else{
							Taxe taxe = taxeCrud.readById(facture.getTaxe_fk_id());
							// Non-room sales need a vente_article row for the quantity; it is read
							// directly, with no HasId check as in the room branch.
							Vente_article venteArticle = venteArticleCrud.readById(vente.get(i).getVente_p_id());
							// The sale row's choices are the active articles of categories 3, 4
							// and 5, in that order.
							List<Article> articleDepanneur = articleCrud.readByFk_categorie(3);
							List<Article> articleRestaurant = articleCrud.readByFk_categorie(4);
							List<Article> articleAdministration = articleCrud.readByFk_categorie(5);
							List<Article> articleAll = new ArrayList<Article>();
							
							for(int a=0; a <articleDepanneur.size(); a++){
								if( articleDepanneur.get(a).isArticle_actif() ) articleAll.add(articleDepanneur.get(a));
							}
							for(int b=0; b <articleRestaurant.size(); b++){ 
								if( articleRestaurant.get(b).isArticle_actif() ) articleAll.add(articleRestaurant.get(b));
							}
							for(int a=0; a <articleAdministration.size(); a++){
								if( articleAdministration.get(a).isArticle_actif() ) articleAll.add(articleAdministration.get(a));
							}
							
							// Here the price is first multiplied by the quantity. Price 2.50,
							// quantity 4 and rates 0.05 and 0.1 give a subtotal of 10.00, tps
							// 0.5000, tvq (10.00 + 0.5000) × 0.1 = 1.05000 and a total of
							// 11.55000; BigDecimal keeps the growing scale.
							BigDecimal tps = vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).multiply(taxe.getTaxe_tps());
							BigDecimal tvq = vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).multiply(taxe.getTaxe_tvq());
							
							// The row is created with the sale date before the cells of row k are
							// written.
							vueDest.addRowTableVente(vente.get(i).getVente_jour().toString());							
							
							for(int a=0; a <articleAll.size(); a++) vueDest.addArticleValueAtTableVente(k, articleAll.get(a).getArticle_code());								
							vueDest.setArticleValueAtTableVente(k,article.getArticle_code());
							
							vueDest.setPrixValueAtTableVente(k, vente.get(i).getVente_prix());
							vueDest.setNombreValueAtTableVente(k, venteArticle.getVente_article_quantite());							
							vueDest.setSousTotalValueAtTableVente(k, vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())));
							vueDest.setTPSValueAtTableVente(k, tps);
							vueDest.setTVQValueAtTableVente(k, tvq);
							vueDest.setTotalValueAtTableVente(k, vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).add(tvq));
							
							vueDest.add_VenteId(vente.get(i).getVente_p_id());
							
							// The same subtotal, TPS and TVQ shown in the row are added to total,
							// so the invoice total equals the sum of the row totals of both
							// tables.
							total = total.add(vente.get(i).getVente_prix().multiply(new BigDecimal(venteArticle.getVente_article_quantite())).add(tps).add(tvq));
							
							k++;
						}
				}
				
				// Client details come from the client, address and city tables read above, while
				// ControlerRechercheClient.creerFacture takes them from view_client.
				vueDest.setClientId(client.getClient_p_id());
				List<Groupe> listGroupe = groupeCrud.readByFk_client(client.getClient_p_id());
				vueDest.setListGroupe(listGroupe);
				vueDest.setPrenom(client.getClient_prenom());
				vueDest.setTxtNom(client.getClient_nom());
				vueDest.setCodePostal(adresse.getAdresse_codepostal());				
				for(int i = 0; i< telephone.size(); i++)			vueDest.setTelephone(telephone.get(i).getTelephone_numero());
				vueDest.setTxtAdresse(adresse.getadresse_no_rue_app());
				vueDest.setVille(ville.getVille_nom());
				vueDest.setPays(ville.getVille_pays());
				vueDest.setProvince(ville.getVille_province());
				vueDest.setAreaParticularite(facture.getFacture_commentaire());
				vueDest.setAreaCommentaire(client.getClient_commentaire());
				// total is the unrounded sum over both tables built in the loop above.
				vueDest.setTotal(total);
				vueDest.setEnabled(true);
			
		}
	};
}
