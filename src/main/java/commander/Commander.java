package commander;

import database.tools.DbConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import language.Francais;
import language.Language;

import view.FactoryPrincipale.PrincipaleFactory;
import view.Fenetre;
import view.OngletSuperieur;
import view.vueConnectionPanel.VueConnection;

/**
 * Central singleton that holds the database connection, the main window, the current language, the
 * tab factory and a session property map for the whole application.
 */
public class Commander {


	//=====================
	// Atributs
	//=====================
	
	/**Cette est l'objet connection de la base de donnee qui sera intiialisee à la demande.
	 */
	private Connection connectionBD = null;
	
	/** Cette est la vue principale de la vue principale en-haut.
	*/
	private OngletSuperieur principal;
	
	/** Cette est de type PrincipaleFactory qui sera utilisé par la vue pour construire
	 *  les vues des onglets depuis le modele. 
	 */
	private PrincipaleFactory factory;
	
	/** Cette est la fenetre principale de l'application.
	 */
	private Fenetre fenetre;
	
	
	/** Cette est l'objet qui gere la langage courte presentement selectionne et elle permet d'avoir
	 *  un acces total aux chaines de caracteres affihees à travers l'application. 
	 */
	private Language lang = null;
	
	private Properties session;
	
	/**
	 * Private so that instances come only from getInstance(); every view field starts null and is
	 * filled later by initFenetre, setLanguage and setFactory.
	 */
	private Commander() throws Exception{
		fenetre = null;
		factory = null;
		principal = null;
		session = new Properties();
	}
	
	
	
	public void setSessionProperty(String key, String value){
		session.setProperty(key, value);
	}
	
	public String getSessionProperty(String key){
		return session.getProperty(key);
	}
	
	/**
	 * Replaces the whole map, so getSessionProperty returns null for every key until it is set
	 * again.
	 */
	public void emptySessionProperty(){
		session = new Properties();
	}
	
	
	
	private static Commander instance = null;
	
	/** Cette methode build et renvoit une nouvelle instance de Commander si ce n'est pas encore fait.
	 * @return this le commander construit
	 */
	public static Commander getInstance() throws Exception{
		// Built on first call; after clearInstance the next call builds a fresh instance with an
		// empty session and no open connection.
		if(instance == null)
			instance = new Commander();
		return instance;
	}
	
	/**Cette methode deblanc le commander pour qu'il puisse etre intialiser de nouveau un peu plus
	 * tard.
	 */
	public static void clearInstance(){
		instance = null;
	}
	
	/** Cette methoder renvoit une connection a la base de donnee.
	 *  une nouvelle connection sera initiaalise si ce n'avait pas deja ete fait au par avant.
	 * @return this le connection
	 */
	public Connection getConnectionBD(){// A tester
		// The connection is opened once and then reused. On a driver, file or SQL failure a dialog
		// is shown and null is returned, and the field stays null so the next call tries again.
		if(this.connectionBD == null){
			try {
				this.connectionBD = DbConnection.createConnection();
			} catch (ClassNotFoundException e) {
				JOptionPane.showMessageDialog(new JFrame(), "Erreur du chargement du driver de la BD, l'operation n'a pu être éxécutée");
				e.printStackTrace();
			} catch (IOException e) {
				JOptionPane.showMessageDialog(new JFrame(), "Erreur du chargement du fichier de connection à la base de donnée, l'operation n'a pu être éxécutée");
				e.printStackTrace();
			} catch (SQLException e) {
				JOptionPane.showMessageDialog(new JFrame(), "Erreur de connection à la base de donnée, l'operation n'a pu être éxécutée");
				e.printStackTrace();
			}
		}
		return this.connectionBD;
	}
	
	
	public OngletSuperieur getVuePrincipale(){
		return principal;
	}
	
	public Fenetre getFenetre(){
			return this.fenetre;
	}
	
	public void initFenetre() throws IOException{
		// The window needs the language for its strings, so nothing is built before setLanguage; a
		// second call keeps the existing window. This method does not call refresh.
		if( fenetre == null && lang != null){
			fenetre = new Fenetre(lang, "BonneNuit");
		}
	}
	
	
	/** Cette methode est appeler pour set la langue actuelle de l'application.
	 * @param lang un objet de type Language
	 */
	public void setLanguage( Language lang ) throws Exception{
		// Changing the language rebuilds the tab view through refresh when the factory and the
		// window are already set.
		this.lang = lang;
		refresh();
	}
	
	public Language getLanguage(){
		return lang;
	}
	
	
	public void setFactory( PrincipaleFactory factory ) throws Exception {
		this.factory = factory;
		refresh();
	}
	
	
	public void refresh() throws Exception{
			// Tabs are built only once the factory, the language and the window are all set. If
			// initFenetre runs last, refresh must be called again to build them.
			if( factory != null && lang != null && fenetre != null){
				principal = factory.build(lang);
				fenetre.setPrincipale(principal);
			}
	}
	
	
	
	
	
	
	
	/**
	 * Entry point: only shows the connection popup in French. No window or factory is set up here.
	 */
	public static void main(String... arg) throws Exception{
		Language lang = Francais.getInstance();
		VueConnection.getPopupConnexion(lang).setVisible(true);
	}
	
	
	
	
	
	
	
	
}
