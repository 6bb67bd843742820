/*
 * Loads and saves the single constants record, row id 1, holding the TPS and TVQ numbers, the NEQ
 * and the invoice message. reveil and annuler both clear the view and refill it from that row;
 * annuler also clears the tab's modified mark. enregistrer validates, overwrites row 1 with the
 * form values, reloads it into the view and clears the modified mark, while dataChanged sets the
 * mark whenever the user edits.
 */
package controler.gestion;

import commander.Commander;

import controler.Message;

import database.crud.ConstanteCrud;
import database.dataset.Constante;

import language.Language;

import view.vueGestionConstante.VueGestionConstante;

public class ControlerGestionConstante {
	public final static Message reveil=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionConstante)==false)return;
			VueGestionConstante vue= ((VueGestionConstante) caster);
			vue.ClearInfo();
			ConstanteCrud constanteCrud=new ConstanteCrud(Commander.getInstance().getConnectionBD());
			// Only id 1 is read or written in this class, so the table serves as a one-row
			// settings store.
			Constante constante = constanteCrud.readById(1);
			 vue.AddDataToFields(constante.getConstante_noTps(),
			                     constante.getConstante_noTvq(),
			                     constante.getConstante_neq(),
			                     constante.getconstante_messagefacture());
		}
	};
	
	public final static Message enregistrer=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionConstante)==false)return;
			VueGestionConstante vue= ((VueGestionConstante) caster);

			// Invalid input stops here, leaving the stored row and the tab's modified mark
			// unchanged.
			if(vue.isInputDataValid()==false)return;
			
			ConstanteCrud constanteCrud=new ConstanteCrud(Commander.getInstance().getConnectionBD());			
			String noTps=vue.getTextFieldNumeroTPS();
			String noTvq=vue.getTextFieldNumeroTVQ();
			String neq=vue.getTextFieldNeq();
			String message=vue.getTextAreaMessageFacture();
			   // The record is built with id 1, the same row reveil reads; update is called, never
			   // an insert.
			   Constante constante=new Constante(1,
				   			                         noTps,
			                                         noTvq,
			                                         neq,
			                                         message);
            constanteCrud.update(constante);
	      vue.ClearInfo();
	      
	      // The row is reread after the update so the view shows what the database holds rather
	      // than the raw input.
	      constante = constanteCrud.readById(1);
		  vue.AddDataToFields(constante.getConstante_noTps(),
		                      constante.getConstante_noTvq(),
		                      constante.getConstante_neq(),
		                      constante.getconstante_messagefacture());
	      Language lang= Commander.getInstance().getLanguage();
		  // false removes the constants tab's modified mark now that the form matches the stored
		  // row.
		  Commander.getInstance().getVuePrincipale().
		                           setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionConstantes(),false);	
		}
	};
	
	public final static Message annuler=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionConstante)==false)return;
			VueGestionConstante vue= ((VueGestionConstante) caster);
	
			// Cancel discards edits by reloading row 1 from the database, not by restoring a local
			// copy.
			vue.ClearInfo();
		
			ConstanteCrud constanteCrud=new ConstanteCrud(Commander.getInstance().getConnectionBD());
			Constante constante = constanteCrud.readById(1);
			 vue.AddDataToFields(constante.getConstante_noTps(),
			                     constante.getConstante_noTvq(),
			                     constante.getConstante_neq(),
			                     constante.getconstante_messagefacture());
			 Language lang= Commander.getInstance().getLanguage();
			 Commander.getInstance().getVuePrincipale().
			                          setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionConstantes(),false);
            
		}
	};
	
	/**
	 * Raised on each edit; it only sets the tab's modified mark and writes nothing.
	 */
	public final static Message dataChanged=new Message(){
		public void trigger(Object caster)throws Exception{
			if((caster instanceof VueGestionConstante)==false)return;

			 Language lang= Commander.getInstance().getLanguage();
			 Commander.getInstance().getVuePrincipale().
			                          setModifiedTab(lang.getPrincipaleGestion(), lang.getGestionConstantes(),true);
            
		}
	};
	
}
