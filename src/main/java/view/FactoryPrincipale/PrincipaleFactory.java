package view.FactoryPrincipale;

import language.Language;

import view.OngletSuperieur;

/**
 * Interface d'une fabrique de panel principal
 * 
 */
public interface PrincipaleFactory {
	
	/**
	 * Builds the main tabs with labels taken from the given language.
	 */
	public OngletSuperieur build(Language lang) throws Exception;
}
