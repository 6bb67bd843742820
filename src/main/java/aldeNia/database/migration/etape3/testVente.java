/*
 * Loads article categories, articles, normalised invoices, normalised rooms with their
 * reservations, and the sales over one shared connection. Each sale is a `ReadVente` whose
 * `get_vente` gives the sale and whose `get_reservation` gives the reservation read with it. The
 * tests check that the raw sale dates parse as SQL dates and that every source sale ID was loaded.
 * They also check that the sale and article keys are nonzero and point at loaded rows. For
 * room-rental sales they check the reservation links, and that no sale reservation reuses a room
 * reservation's id with different content.
 */
package aldeNia.database.migration.etape3;

import database.dataset.Article;
import database.dataset.Categorie_article;
import database.dataset.Facture;
import database.dataset.Location_chambre;
import database.dataset.Reservation;
import database.migration.SqlFactory;
import database.migration.etape0.categorie_article.ReadCategorieStock;
import database.migration.etape1.article.ReadStock;
import database.migration.etape1.chambre_reserv_reparation.NormalisedChambre;
import database.migration.etape1.chambre_reserv_reparation.ReadChambre;
import database.migration.etape2.facture.NormalisedFacture;
import database.migration.etape2.facture.ReadFacture;
import database.migration.etape3.reservationVente.ReadVente;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class testVente {

	private static Connection connection;
	/**
	 * Static fields filled once in `connecte` and shared read-only by every test.
	 */
	private static Set<Categorie_article> _categorie_article_lst;
	private static Set<Article> _article_lst;
	private static NormalisedFacture _facture_lst;
	private static List<ReadVente> _vente_lst;
	private static NormalisedChambre _chambre_lst;
	
	@BeforeClass
	public static void connecte() throws FileNotFoundException, SQLException, IOException{
		connection = SqlFactory.connect(SqlFactory.loadProperties("hotel_orford_import.xml"));
		System.out.println ("dependance importation des categories d'articles");
		_categorie_article_lst = ReadCategorieStock.from(connection);
		System.out.println ("dependance importation des articles");
		_article_lst = ReadStock.from(connection);
		System.out.println ("dependance importation des facture");
		_facture_lst = ReadFacture.normaliseTaxe(ReadFacture.from(connection));
		System.out.println ("dependance reservation chambre");
		// Room reservations are needed as a second source of reservations for the collision and
		// reservation-integrity tests.
		_chambre_lst = NormalisedChambre.make(ReadChambre.from(connection));
		System.out.println ("importation des ventes");
		_vente_lst = ReadVente.from(connection);
	}
	
	@AfterClass
	public static void deconnecte() throws SQLException{
		connection.close();
	}
	
	@Test
	public void testDansLaBaseDeDonneeOriginaleQueToutesLesDatesSontAuxFormatSQL() throws SQLException{
		Statement stm = connection.createStatement();
		try{
		// Reads the raw strings from the source `ventes` table, not the loaded objects, so a badly
		// formatted date is caught before any conversion.
		ResultSet rs = stm.executeQuery("SELECT date FROM ventes");
		
		while(rs.next()){
			String dateStr = rs.getString("date");
			
			try{
				// `Date.valueOf` accepts only `yyyy-[m]m-[d]d`, so "2010-03-05" passes and
				// "05/03/2010" throws. That exception is turned into a failure naming the bad
				// string.
				Date.valueOf(dateStr);
			} catch(IllegalArgumentException e){
				Assert.fail("date non valide : " + dateStr);
			}
		}
		} finally {
			stm.close();
		}
	}
	
	/**
	 * Returns at the first category whose primary id equals `id`; an empty set gives false.
	 */
	private boolean _categorie_article_contient(Set<Categorie_article> lst, int id){
		for(Categorie_article ca : lst){
			if(ca.getcategorie_article_p_id() == id)
				return true;
		}
		
		return false;
	}
	
	@Test
	public void verifierIntegriteReferentielEntreArticleEtCategorieArticle(){
		for(Article a : _article_lst){
			if(!_categorie_article_contient(_categorie_article_lst, a.getCategorie_fk_id())){
				// Fails at the first article whose category key matches no loaded category.
				Assert.fail("integriter référentiel non présente " + a.getCategorie_fk_id()); 
			}
		}
	}
	
	@Test
	public void testNotZero_categorie_fk_id(){
		for(Article a : _article_lst)
			Assert.assertFalse("echec not zero categorie n " + a.getCategorie_fk_id(), a.getCategorie_fk_id() == 0);
	}
	
	
	@Test
	public void verifier_que_rien_na_ete_oublie() throws SQLException{
		Statement stm = connection.createStatement();
		try{
		ResultSet rs = stm.executeQuery("SELECT ID FROM ventes");
		
		while(rs.next()){
			boolean ok = false;
			for(ReadVente r : _vente_lst){
				// The ID column is read again for every loaded sale; `ok` becomes true if any sale
				// has that id.
				if(r.get_vente().getVente_p_id() == rs.getInt("ID")){
					ok = true;
				}
			}
			
			junit.framework.Assert.assertTrue("missing vente n " + rs.getInt("ID"), ok);
		}	
		} finally {
			stm.close();
		}
	}
	
	@Test
	public void verifier_quil_ny_a_pas_de_zero_dans_facture_fk_id(){
		for(ReadVente r : _vente_lst){
			Assert.assertFalse("facture fk = 0 a la vente " + r.get_vente().getVente_p_id(), r.get_vente().getFacture_fk_id() == 0);
		}
	}
	
	@Test
	public void verifier_lintegrite_referentielle_dans_facture_fk_id(){
		for(ReadVente r : _vente_lst){
			boolean ok = false;
			
			for(Facture f : _facture_lst.getFactures()){
				// No early exit: every invoice is compared, and a single match is enough to pass.
				if(f.getFacture_p_id() == r.get_vente().getFacture_fk_id())
					ok = true;
			}
			
			Assert.assertTrue("echec facture " + r.get_vente().getFacture_fk_id(), ok);
		}
	}
	
	
	@Test
	public void verifier_quil_ny_a_pas_de_zero_dans_article_fk_id(){
		for(ReadVente r : _vente_lst){
			Assert.assertFalse("article fk = 0 a la vente " + r.get_vente().getVente_p_id(), r.get_vente().getArticle_fk_id() == 0);
		}
	}
	
	@Test
	public void verifier_lintegrite_referentielle_dans_article_fk_id(){
		for(ReadVente r : _vente_lst){
			boolean ok = false;
			
			for(Article a : _article_lst){
				if(a.getarticle_p_id() == r.get_vente().getArticle_fk_id())
					ok = true;
			}
			
			Assert.assertTrue("echec article " + r.get_vente().getArticle_fk_id(), ok);
		}
	}
	
	@Test
	public void pour_les_location_chambre_verifier_quil_ny_a_pas_de_zero_dans_reservation_fk_id(){
		for(ReadVente r : _vente_lst){
			// Only room-rental sales carry a reservation key, so every other sale type is skipped.
			if(r.get_vente() instanceof Location_chambre){
				Assert.assertFalse("reservation fk = 0 a la vente " + r.get_vente().getVente_p_id(), ((Location_chambre)r.get_vente()).getReservation_fk_id() == 0);
			}
		}
	}
	
	@Test
	public void pour_les_location_chambre_verifier_lintegrite_referentielle_dans_reservation_fk_id(){
		for(ReadVente r : _vente_lst){
			if(r.get_vente() instanceof Location_chambre){
				// Compares the sale's reservation key with the reservation read together with that
				// same sale, so both halves of one `ReadVente` must agree. A null
				// `get_reservation` here would throw, so the test errors instead of failing.
				Assert.assertTrue("echec article " + r.get_vente().getArticle_fk_id(), ((Location_chambre)r.get_vente()).getReservation_fk_id() == r.get_reservation().getReservation_p_id());
			}
		}
	}
	
	@Test
	public void verifier_les_collisions_entre_les_reservations_qui_proviennent_des_chambres_et_les_reservation_qui_provienent_des_vente(){
		for(ReadVente r : _vente_lst){
			if(r.get_vente() instanceof Location_chambre){
				
				// Each room-rental sale is compared with every room reservation, which costs one
				// pass over the room reservations per sale.
				for(Reservation rr : _chambre_lst.get_reservations()){
					// Fails when a room reservation has the same id as the sale's reservation
					// but differs from it; an equal reservation with the same id passes.
					Assert.assertFalse("conflit entre reservation vente " + r.get_reservation().getReservation_p_id() + "et chambre" + rr.getReservation_p_id(), rr.getReservation_p_id() == r.get_reservation().getReservation_p_id() && !rr.equals(r.get_reservation()));
				}
			}
		}
	}
	
	@Test
	public void verifier_integrite_referenciel_entre_location_chambre_et_reservation(){
		for(ReadVente r : _vente_lst){
			if(r.get_vente() instanceof Location_chambre){
				Location_chambre l = (Location_chambre)r.get_vente();
				
				// `ok` is true if the reservation key matches either source of reservations.
				boolean ok = false;
				
				for(ReadVente rr : _vente_lst){
					// The reservations attached to any sale are searched first; sales without one
					// return null and are skipped.
					if(rr.get_reservation() != null && rr.get_reservation().getReservation_p_id() == l.getReservation_fk_id())
						ok = true;
				}
				
				// The room reservations are searched only when no sale reservation matched.
				if(!ok){
					for(Reservation rr : _chambre_lst.get_reservations())
						if(l.getReservation_fk_id() == rr.getReservation_p_id()) ok = true;
				}
				
				Assert.assertTrue("echec reservation vente => " + r.get_vente().getVente_p_id(), ok);
			}
		}
	}
}
