package view.vueConnectionPanel;

import controler.connection.ControleurConnection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import language.Francais;
import language.Language;

import view.Vue;

/**
 * Connection form panel kept as one static instance: setLanguage builds it, getInstance returns
 * it, and getPopupConnexion wraps it in a new frame.
 */
public class VueConnection extends Vue implements ActionListener {

	private static final long serialVersionUID = 7196212627131220731L;
	public static VueConnection instance = null;
	
	private JTextField textUser;
	private JButton buttonOk, buttonCancel;
	private JLabel labelUser, labelPass;
	private JPasswordField textPass;
	private Language lang;

	
	/**
	 * Constructeur role de l'interface de connexion (uniquement l'interface)
	 * @param lang Langue de l'interface
	 */
	private VueConnection(Language lang) {
		// Order matters: lang must be set before initComponents reads texts from it, and the
		// buttons and labels must exist before initListener and setMnemonic use them.
		initVariable(lang);
		initComponents();
		initListener();
		setMnemonic();
	}
	 
	/**
	 * Creer un popup de connexion
	 * @param lang Langue du popup 
	 * @return Le popup
	 * @throws Exception
	 * @see Language
	 */
	public static JFrame getPopupConnexion(Language lang) throws Exception{
		JFrame popup = new JFrame();
		// Each call builds a new panel and replaces the one held in instance, so an earlier popup
		// no longer backs getInstance.
		setLanguage(lang);
		VueConnection con = getInstance();
		popup.add(con);
		popup.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		popup.pack();
		return popup;
	}
	
	/**
	 * Retourne l'instance de l'interface, creee au prealable par setLanguage
	 * @return l'interface cree
	 * @throws Exception si setLanguage n'a pas ete appele
	 * @see Language
	 */
	public static VueConnection getInstance() throws Exception {
	     // Throws until setLanguage has run at least once; nothing here resets instance to null.
	     if(instance == null){
	        throw new Exception("Variable not initialised, should you setLanguage first");
	     }
	      return instance;
	}
	
	/**
	 * Definir certaines variables avant l'initialisation des composants
	 * @param lang Langue de l'interface
	 * @see Language
	 */
    public void initVariable(Language lang) {
    	this.lang = lang;
    	this.setLayout(new BorderLayout());
    	this.setSize(300,150);
    	this.setPreferredSize(new Dimension(300,150));
    }
    
    /**
     * Initialise les composants
     */
    public void initComponents() {
    	// Both columns have three rows so label row i lines up with field row i; OK takes the
    	// third label row and Cancel the third field row. Each component sits in a FlowLayout
    	// panel so GridLayout does not stretch it to fill its cell.
    	JPanel labelPanel = new JPanel(new GridLayout(3,1));
    	JPanel fieldPanel = new JPanel(new GridLayout(3,1));
    	this.add(labelPanel, BorderLayout.WEST);
    	this.add(fieldPanel, BorderLayout.EAST);
    	
    	// '%' marks the mnemonic letter in language strings and is stripped for display; this OK
    	// text must stay equal to the one compared in actionPerformed.
    	buttonOk = new JButton(lang.getConnexionOk().replaceAll("%", ""));
    	buttonCancel = new JButton(lang.getConnexionAnnuler().replaceAll("%", ""));
    	textUser = new JTextField();
    	textPass = new JPasswordField();
    	textUser.setColumns(15);
    	textPass.setColumns(15);
    	JPanel paneFlowUser = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	paneFlowUser.add(textUser);
    	JPanel paneFlowPass = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	paneFlowPass.add(textPass);
    	JPanel paneFlowCancel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    	paneFlowCancel.add(buttonCancel);
    	fieldPanel.add(paneFlowUser);
    	fieldPanel.add(paneFlowPass);
    	fieldPanel.add(paneFlowCancel);

    	JPanel paneFlowLabUser = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	labelUser= new JLabel(lang.getConnexionUtilisateur().replaceAll("%", "") + " :", JLabel.RIGHT);
    	paneFlowLabUser.add(labelUser);
    	JPanel paneFlowLabPass = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	labelPass=new JLabel(lang.getConnexionMotdepasse().replaceAll("%", "") + " :", JLabel.RIGHT);
    	paneFlowLabPass.add(labelPass);
    	labelUser.setLabelFor(textUser);
    	labelPass.setLabelFor(textPass);
    	JPanel paneFlowOk = new JPanel(new FlowLayout(FlowLayout.CENTER));
    	paneFlowOk.add(buttonOk);
    	labelPanel.add(paneFlowLabUser);
    	labelPanel.add(paneFlowLabPass);
    	labelPanel.add(paneFlowOk);
    }

    /**
     * Ajoute les listener necessaire a l'interface
     */
    public void initListener(){
    	buttonOk.addActionListener(this);
    	buttonCancel.addActionListener(this);
    }
    
    /**
     * Permet de recuperer le nom entre dans le champ de nom d'utilisateur
     * @return Le nom d'utilisateur
     */
    public String getUser(){
    	return textUser.getText();
    }
    
    /**
     * Permet de recuperer le mot de passe
     * @return Le mot de pass
     */
	public char[] getPassword(){
		return textPass.getPassword();
	}
	
	/**
	 * Permet de recuperer la langue de l'interface
	 * @return la langue
	 */
	public Language getLang() {
		return lang;
	}
    /**
     * Definir les mnemonics a l'interface de connexion
     */
	public void setMnemonic() {
		// The character after the first '%' becomes the mnemonic, e.g. "Conne%xion" gives 'x'.
		// With no '%', indexOf gives -1 and the first character is used; a '%' as last character
		// throws StringIndexOutOfBoundsException.
		buttonOk.setMnemonic(lang.getConnexionOk().charAt(lang.getConnexionOk().indexOf('%') + 1));
        buttonCancel.setMnemonic(lang.getConnexionAnnuler().charAt(lang.getConnexionAnnuler().indexOf('%') + 1));
        labelUser.setDisplayedMnemonic(lang.getConnexionUtilisateur().charAt(lang.getConnexionUtilisateur().indexOf('%') + 1));
        labelPass.setDisplayedMnemonic(lang.getConnexionMotdepasse().charAt(lang.getConnexionMotdepasse().indexOf('%') + 1));
    }
	   
	/**
	 * Definir la langue de l'interface (Francais, Anglais ...)
	 * @param lang Langue a definir
	 */
	public static void setLanguage(Language lang) {
		instance = new VueConnection(lang);
	}
    
    /**
     * Alerte UI d'un mot de passe ou nom d'utilisateur faux
     */
	public void alertConnectionFailed() {
        JOptionPane.showMessageDialog(this, lang.getErreur_Connexion(), lang.getErreur_Connexion_Titre(), JOptionPane.ERROR_MESSAGE);
        // Only the password is cleared; the user name is kept and gets focus for a retry. The
        // dialog is modal, so this runs once it is dismissed.
        textPass.setText("");
        textUser.requestFocus();
    }
	 
	/**
	 * Alerte UI d'un mot de passe et d'un mot de passe repetee faux
	 */
	public void alertConfirmationFailed(){
		JOptionPane.showMessageDialog(this, lang.getErreur_Confirmation(), lang.getErreur_Connexion_Titre(), JOptionPane.ERROR_MESSAGE);
		textPass.setText("");
		textUser.requestFocus();
	}

    /**
     * Ferme la popup de connection
     */
    public void closeConnection(){
        ((JFrame)this.getParent().getParent().getParent().getParent()).dispose();
    }
    
    /**
     * Declenche le controlleur de connection ou ferme la popup si l'action queelle (action listener) appelle
     * ne provient pas du bouton OK
     */
    public void actionPerformed(ActionEvent arg){
        // A button's action command defaults to its text, so only the OK button matches; any other
        // source, here Cancel, closes the popup.
        if(arg.getActionCommand().equals(lang.getConnexionOk().replaceAll("%", ""))){
        	try {
				ControleurConnection.attemptLogin.trigger(this);
			} catch (Exception e) {
				e.printStackTrace();
				alertConnectionFailed();
			}
            // Both fields are emptied after every attempt, which also drops the user name that
            // alertConnectionFailed kept.
            textUser.setText("");
            textPass.setText("");
        }else{
            closeConnection();
        }

    }
    
    /**
     * programme de test de l'interface graphique
     * @param args
     */
    public static void main(String[] args){
        JFrame a = new JFrame();
        // Uses the private constructor directly, so instance stays null in this test.
        VueConnection con = new VueConnection(Francais.getInstance());
        a.add(con);
        a.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        a.pack();
        a.setVisible(true);
    }
}
