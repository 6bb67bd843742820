/*
 * Drives the tax management screen through four Message handlers, each of which ignores any caster
 * that is not a VueGestionTaxe. reveil and annuler load the record returned by readLast and copy
 * its lodging, TPS and TVQ rates as plain strings into both the editable fields and the info
 * fields; annuler also clears the tab's modified mark. dataChanged sets that mark. enregistrer
 * inserts the edited rates as a new dated record inside a transaction, then reloads the view from
 * readLast and clears the mark, or leaves the mark set when a field is invalid.
 */
package controler.gestion;

import commander.Commander;

import controler.Message;

import database.crud.TaxeCrud;
import database.dataset.Taxe;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;

import language.Language;

import view.vueGestionTaxe.VueGestionTaxe;

public class ControlerGestionTaxe {
	/**
	 * Only the view is refreshed here; unlike annuler, the tab's modified mark is left as it is.
	 */
	public static final Message reveil = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueGestionTaxe))
				return;
			Connection connection = Commander.getInstance().getConnectionBD();
			VueGestionTaxe vue =(VueGestionTaxe) caster;
			vue.ClearInfo();
			
			
			TaxeCrud taxeCrud = new TaxeCrud(connection);
			Taxe taxe = taxeCrud.readLast();
			//mettre a jour la vue
			vue.setTextFieldHebergement(taxe.getTaxe_hebergement().toPlainString());
			vue.setTextFieldInfoHebergement(taxe.getTaxe_hebergement().toPlainString());
			vue.setTextFieldInfoTPS(taxe.getTaxe_tps().toPlainString());
			vue.setTextFieldTPS(taxe.getTaxe_tps().toPlainString());
			vue.setTextFieldInfoTVQ(taxe.getTaxe_tvq().toPlainString());
			vue.setTextFieldTVQ(taxe.getTaxe_tvq().toPlainString());
			
			
		}
	};
	/**
	 * A save adds a new Taxe record rather than changing an existing one, and the screen then
	 * shows whichever record readLast returns.
	 */
	public static final Message enregistrer = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueGestionTaxe))
				return;
			VueGestionTaxe vue =(VueGestionTaxe) caster;
			Connection connection = Commander.getInstance().getConnectionBD();
		
			//language pack
			Language lang = Commander.getInstance().getLanguage();
			//set title
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleGestion(), lang.getGestionTaxes(), false);
			
			TaxeCrud taxeCrud = new TaxeCrud(connection);
			
			//enregistrer les donnees du vue
			if (	vue.getTextFieldTPSIsValid() &&
					vue.getTextFieldTVQIsValid() &&
					vue.getTextFieldHebergementIsValid()){
				//get all data from view
				BigDecimal taxe_tps = new BigDecimal(vue.getTextFieldTPS());
				// These parse calls rely on the three validity checks above, since an unparsable
				// text reaching new BigDecimal would throw NumberFormatException.
				BigDecimal taxe_tvq = new BigDecimal(vue.getTextFieldTVQ());
				BigDecimal taxe_hebergement = new BigDecimal(vue.getTextFieldHebergement());
				//get the date
			    Calendar cal = Calendar.getInstance();
			    // The record is stamped with the current moment, converted to a java.sql.Date.
			    Date utilDate = cal.getTime();
			    java.sql.Date sqlDate = new java.sql.Date(utilDate.getTime()); 
			    // Auto-commit is turned off so that the sequence id request and the insert are
			    // committed together or rolled back together; the exception is rethrown so the
			    // caller still sees the failure.
			    connection.setAutoCommit(false);
			    Taxe taxe;
			    try {
				//build the tax record
			    taxe = new Taxe(taxeCrud.getNewSequenceId(),taxe_tps,taxe_tvq,taxe_hebergement,sqlDate);  
			    taxeCrud.create(taxe);

			    connection.commit();
			    } catch (Exception e) {
			    	connection.rollback();
			    	throw e;
			    } finally {
			    // The connection comes from Commander and is shared, so auto-commit is restored in
			    // every outcome for later callers.
			    connection.setAutoCommit(true);
			    }
			    
			    //update the panel
			    taxe = taxeCrud.readLast();
				// The fields are reloaded from the database instead of reusing the parsed values,
				// so they show the rates as stored.
				vue.setTextFieldHebergement(taxe.getTaxe_hebergement().toPlainString());
				vue.setTextFieldInfoHebergement(taxe.getTaxe_hebergement().toPlainString());
				vue.setTextFieldInfoTPS(taxe.getTaxe_tps().toPlainString());
				vue.setTextFieldTPS(taxe.getTaxe_tps().toPlainString());
				vue.setTextFieldInfoTVQ(taxe.getTaxe_tvq().toPlainString());
				vue.setTextFieldTVQ(taxe.getTaxe_tvq().toPlainString());

				
				
				//set title
				Commander.getInstance().getVuePrincipale().setModifiedTab(
				lang.getPrincipaleGestion(), lang.getGestionTaxes(), false);
		    } else {
				//nothing saved, keep the title marked as modified
				Commander.getInstance().getVuePrincipale().setModifiedTab(
				lang.getPrincipaleGestion(), lang.getGestionTaxes(), true);
		    }
		}	
	};
	
	/**
	 * Discards edits by reloading the stored rates as reveil does, then clears the modified mark.
	 */
	public static final Message annuler = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueGestionTaxe))
				return;
			Connection connection = Commander.getInstance().getConnectionBD();
			VueGestionTaxe vue =(VueGestionTaxe) caster;
			vue.ClearInfo();
			
			
			TaxeCrud taxeCrud = new TaxeCrud(connection);
			Taxe taxe = taxeCrud.readLast();
			//mettre a jour la vue
			vue.setTextFieldHebergement(taxe.getTaxe_hebergement().toPlainString());
			vue.setTextFieldInfoHebergement(taxe.getTaxe_hebergement().toPlainString());
			vue.setTextFieldInfoTPS(taxe.getTaxe_tps().toPlainString());
			vue.setTextFieldTPS(taxe.getTaxe_tps().toPlainString());
			vue.setTextFieldInfoTVQ(taxe.getTaxe_tvq().toPlainString());
			vue.setTextFieldTVQ(taxe.getTaxe_tvq().toPlainString());
			
			//language pack
			Language lang = Commander.getInstance().getLanguage();
			//set title
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleGestion(), lang.getGestionTaxes(), false);
			
		}	
	};
	/**
	 * Only marks the tab as modified; it touches neither the view fields nor the database.
	 */
	public static final Message dataChanged = new Message() {
		@Override
		public  void trigger(Object caster) throws Exception {
			if (!(caster instanceof VueGestionTaxe))
				return;	
			//language pack
			Language lang = Commander.getInstance().getLanguage();
			Commander.getInstance().getVuePrincipale().setModifiedTab(
					lang.getPrincipaleGestion(), lang.getGestionTaxes(), true);
		}	
	};

}
