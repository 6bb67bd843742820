package view.vueAjoutClient;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import language.Francais;
import language.Language;

import view.tool.JScrollList.JScrollList;
import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;

/**
 * Read-only view of one client's data, laid out below the parent's content. It also holds the
 * client and city identifiers, which are 0 while no client is loaded.
 */
public class ModifierClient extends AjoutClient
{
    // -----------------------------------------------------------------------//
    // ----------------------[ ATTRIBUTS DE LA CLASSE ]-----------------------//
    // -----------------------------------------------------------------------//
	
	private static final long serialVersionUID = 8355640397152215639L;

	
    /**
     * Panel ou est stocké toute les donnes du client
     */
	private JPanel panelModification;
	
    private GridBagConstraints constraint;
    
    /*************************************************************************************************/
    /**
     * Label commune de Modification : Adresse
     */
    private JLabel labelModificationAdresse;
    /**
     * Label commune de Modification : Ville
     */
    private JLabel labelModificationVille;
    /**
     * Label commune de Modification : Code Postal
     */
    private JLabel labelModificationCodePostal;
    /**
     * Label commune de Modification : N° Telephone
     */
    private JLabel labelModificationTelephone;
    /**
     * Label commune de Modification : Prenom
     */
    private JLabel labelModificationPrenom;
    /**
     * Label commune de Modification : Nom
     */
    private JLabel labelModificationNom;
    /**
     * Label commune de Modification : Groupe
     */
    private JLabel labelModificationGroupe;
    /**
     * Label commune de Modification : Commentaire
     */
    private JLabel labelModificationCommentaire;
    /*************************************************************************************************/
    
    /**
     * Champ Texte commun de Modification : Adresse exact du client
     */
    private JValidTextField textModificationAdresse;
    /**
     * Champ Texte commun de Modification : Prenom du client
     */
    private JValidTextField textModificationPrenom;
    /**
     * Champ Texte commun de Modification : Nom du client
     */
    private JValidTextField textModificationNom;
    /**
     * Champ Texte commun de Modification : Code Postal du client
     */
    private JValidTextField textModificationCodePostal;
    /**
     * Champ Texte commun de Modification : Ville du client
     */
    private JValidTextField textModificationVille;
    /**
     * Champ Texte commun de Modification : Commentaire du client
     */
    private JValidScrollTextArea textAreaModificationCommentaire;
   
    /*************************************************************************************************/
    /**
     * Liste des numéro de telephone pour le client
     */
    private DefaultListModel<String> listModelTelephone;
    /**
     * View over listModelTelephone. Entries are changed through the model, never through the list.
     */
    private JScrollList<String> listTelephone;
    
    /**
     * Liste des groupes au quel le client appartien
     */
    private DefaultListModel<String> listModelGroupe;
    /**
     * View over listModelGroupe. Entries are changed through the model, never through the list.
     */
    private JScrollList<String> listGroupe;
    
    /**
     * Variable de language classe "Language"
     */
	private Language lang;
	
	/**
	 * Identifiant unique du client dans la base de données
	 */
	private int client_id;
	
	/**
	 * Identifiant unique de la ville dans la base de données
	 */
	private int ville_id; //tampon variable
    
    //consctructeur
    public ModifierClient(Language lang, Message messageDataChanged) throws Exception 
    {
    	// The parent constructor runs before initVariable. If it calls any method overridden here,
    	// such as addDataToFields, clearInfo or setVilleNom, the fields those overrides use are
    	// still null.
    	super(lang, messageDataChanged);
    	
		this.initVariable(lang);
		// Must come after initVariable, because it reads constraint, panelModification and every
		// label, field and list created there.
		this.initComponents();
    }   
    
    private void initVariable(Language lang)
	{
    	this.lang = lang;
    	
    	client_id =0;
    	
    	ville_id = 0;
    	
    	constraint = new GridBagConstraints();
    	
        // replaceAll removes every '%' in the language string before " : " is appended. '%' has no
        // special meaning in a regular expression, so this is a literal removal.
        labelModificationAdresse     = new JLabel(lang.getClientAdresse().replaceAll("%", "")+" : ");
        labelModificationVille       = new JLabel(lang.getClientVille().replaceAll("%", "")+" : ");
        labelModificationCodePostal  = new JLabel(lang.getClientCodePostal().replaceAll("%", "")+" : ");
        labelModificationTelephone   = new JLabel(lang.getClientNumeroTelephone().replaceAll("%", "")+" : ");
        labelModificationPrenom      = new JLabel(lang.getClientPrenom().replaceAll("%", "")+" : ");
        labelModificationNom         = new JLabel(lang.getClientNom().replaceAll("%", "")+" : ");
        labelModificationGroupe      = new JLabel(lang.getClientGroupe().replaceAll("%", "")+" : ");
        // The label is empty until addDataToFields sets it, and clearInfo empties it again.
        labelModificationCommentaire = new JLabel("");//vide tant qu'aucun client n'est chargé
        
        textModificationAdresse            = JValidTextField.JValidTextFieldWithoutText(20);
        textModificationPrenom           = JValidTextField.JValidTextFieldWithoutText(20);
        textModificationNom              = JValidTextField.JValidTextFieldWithoutText(20);
        textModificationCodePostal       = JValidTextField.JValidTextFieldWithoutText(20);
        textModificationVille            = JValidTextField.JValidTextFieldWithoutText(20);
        textAreaModificationCommentaire   = JValidScrollTextArea.JValidTextFieldWithoutText(6);

        // Prenom, nom, adresse, code postal and ville are shown read-only here. The comment area
        // is not made read-only in this method.
        textModificationAdresse.setEditable(false);
        textModificationPrenom.setEditable(false);
        textModificationNom.setEditable(false);
        textModificationCodePostal.setEditable(false);
        textModificationVille.setEditable(false);

        listModelTelephone = new DefaultListModel<String>();
        listTelephone = new JScrollList<String>(listModelTelephone);
        // Height is sized for three rows. The demo in main loads eleven groups into a list with
        // the same setting.
        listTelephone.setVisibleRowCount(3);
        // The lists are disabled, so entries are shown but cannot be selected.
        listTelephone.setEnabled(false);

        listModelGroupe = new DefaultListModel<String>();
        listGroupe = new JScrollList<String>(listModelGroupe);
        listGroupe.setVisibleRowCount(3);
        listGroupe.setEnabled(false);

        panelModification = new JPanel(new GridBagLayout());
        
        // This disables the panel itself. In Swing, setEnabled on a container does not pass down
        // to its children.
        this.setEnabled(false);
	}
    
    private void initComponents()
    {
		// One constraint object is reused for every add, since GridBagLayout keeps its own copy
		// per component. Any field not reset before an add keeps its previous value; anchor stays
		// NORTH throughout.
		constraint.anchor = GridBagConstraints.NORTH;
    	constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.gridheight = 1;
		constraint.gridwidth = 4;
    	constraint.weightx = 1.0;
    	constraint.weighty = 0.0;
    	constraint.gridx = 0;
    	constraint.gridy = 0;
    	constraint.insets = new Insets(0,5,5,5);
    	// The separator spans all four columns of row 0. weighty 0.0 keeps it from taking extra
    	// height.
    	panelModification.add(new JSeparator(SwingConstants.HORIZONTAL), constraint);
    	
		constraint.anchor = GridBagConstraints.NORTH;
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
		constraint.gridheight = 1;
		// From here, gridwidth stays 1 for every cell until the comment label, giving a
		// four-column grid of label, value, label, value.
		constraint.gridwidth = 1;
    	constraint.gridx = 0;
    	constraint.gridy = 1;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationPrenom,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 1;
    	constraint.gridy = 1;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textModificationPrenom,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 2;
    	constraint.gridy = 1;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationAdresse,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 3;
    	constraint.gridy = 1;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textModificationAdresse,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 0;
    	constraint.gridy = 2;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationNom,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 1;
    	constraint.gridy = 2;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textModificationNom,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	// The label column still grows, because the column takes the largest weightx among its
    	// cells, and the address label above has 1.0.
    	constraint.weightx = 0.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 2;
    	constraint.gridy = 2;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationVille,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 3;
    	constraint.gridy = 2;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textModificationVille,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 0.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 0;
    	constraint.gridy = 3;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationGroupe,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 1;
    	constraint.gridy = 3;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(listGroupe,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 2;
    	constraint.gridy = 3;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationCodePostal,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 3;
    	constraint.gridy = 3;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textModificationCodePostal,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 0.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 0;
    	constraint.gridy = 4;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationTelephone,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 1;
    	constraint.gridy = 4;
    	constraint.insets = new Insets(0,5,5,5);
    	// Row 4 fills only columns 0 and 1. Columns 2 and 3 are left empty.
    	panelModification.add(listTelephone,constraint);

    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
		constraint.gridheight = 1;
		// The comment label spans two columns on row 5, and the text area below spans all four on
		// row 6.
		constraint.gridwidth = 2;
    	constraint.gridx = 0;
    	constraint.gridy = 5;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(labelModificationCommentaire,constraint);
    	
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
		constraint.gridheight = 1;
		constraint.gridwidth = 4;
    	constraint.gridx = 0;
    	constraint.gridy = 6;
    	constraint.insets = new Insets(0,5,5,5);
    	panelModification.add(textAreaModificationCommentaire,constraint);
    	
		constraint.anchor = GridBagConstraints.NORTH;
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.weightx = 1.0;
    	constraint.weighty = 1.0;
    	constraint.gridx = 0;
    	constraint.gridy = 1;
    	constraint.insets = new Insets(0,0,0,0);
    	// The constraint still carries gridwidth 4 from the comment area. Insets are zeroed so
    	// that only the inner cells' insets space the fields.
    	this.add(panelModification, constraint);
    }

    /**
     * Methode permettant de changer le modèle utiliser pour lister les groupe ou appartient un client
     * 
     * @param element(String[]) Tableau contenant les element a remplire la liste
     * 
     * @requires element != null
     */
    private void setModificationListeGroupe(String[] element)
    {
    	// A null array throws NullPointerException. An empty array adds nothing and leaves earlier
    	// entries in place.
    	for(int i = 0;i<element.length;i++)
    	{
    		listModelGroupe.addElement(element[i]);
    	}
    	// The model passed is the one the list was built with, so this re-attaches the same object
    	// rather than swapping models.
    	listGroupe.setModel(listModelGroupe);
    }
    
    /**
     * Methode permettant de changer le modèle utiliser pour lister les numero de téléphone d'un client
     * 
     * @param element(String[]) Tableau contenant les element a remplire la liste
     * 
     * @requires element != null
     */
    private void setModificationListeTelephone(String[] element)
    {
    	for(int i = 0;i<element.length;i++)
    	{
    		listModelTelephone.addElement(element[i]);
    	}
    	listTelephone.setModel(listModelTelephone);
    }
    
    /**
     * Methode permettant d'ajouter touts les composant à jour en mettant à jour les champs puis le GUI
     * 
     * @param Prenom(String) String du Prenom du client
     * @param Nom(String) String du Nom du client
     * @param Adresse(String) String de l'adresse du client
     * @param CodePostal(String) String du code postal de la ville du client
     * @param Ville(String) String du nom de la ville du client
     * @param Groupe(String[]) Tableau des groupes au quel appartient le client
     * @param Telephone(String[]) Tableau des numéro de telephone du client
     * @param Commentaire(String) String du commentaire du client 
     */
    public void addDataToFields(String Prenom, String Nom, String Adresse, String CodePostal, String Ville, String[] Groupe, String[] Telephone, String Commentaire)
    {
    	// The parent receives the same values first, so both parts of the screen show the same
    	// client.
    	super.addDataToFields(Prenom, Nom, Adresse, CodePostal, Ville, Groupe, Telephone, Commentaire);
    	textModificationAdresse.setText(Adresse);
    	textModificationPrenom.setText(Prenom);
    	textModificationNom.setText(Nom);
    	textModificationCodePostal.setText(CodePostal);
    	// The comment label gets its text only when a client is loaded, so an empty form shows no
    	// comment heading.
    	labelModificationCommentaire.setText(lang.getClientCommentaire().replaceAll("%", "")+" : ");
    	textAreaModificationCommentaire.setText(Commentaire);
    	
    	textModificationVille.setText(Ville);
    	
    	// Groups and phone numbers are appended to whatever the models already hold. Loading a
    	// second client without calling clearInfo first would show both clients' entries.
    	this.setModificationListeGroupe(Groupe);
    	this.setModificationListeTelephone(Telephone);
    }
        
    /**
     * Methode permettant d'effacer tout les informations a jour dan le panel
     */
    public void clearInfo()
    {
    	super.clearInfo();
    	// Zero is the same value the constructor sets, meaning no client is loaded.
    	client_id = 0; //mise à zero du client_id
    	ville_id  = 0; //mise a zero du ville_id
	
    	textModificationAdresse.setText("");
    	textModificationPrenom.setText("");
    	textModificationNom.setText("");
    	textModificationCodePostal.setText("");
    	labelModificationCommentaire.setText("");
    	textAreaModificationCommentaire.setText("");
    	// Both models are emptied so that the next addDataToFields starts from empty lists.
    	listModelGroupe.removeAllElements();
    	listGroupe.setModel(listModelGroupe);
    	textModificationVille.setText("");
    	
    	listModelTelephone.removeAllElements();
    	listTelephone.setModel(listModelTelephone);
    }
    
    //==========================================================//
	//----------------------[ ACCESSEUR ]-----------------------//
	//==========================================================//
    
		/**
		 * Accesseur du client_id
		 * 
		 * @return this.client_id
		 */
		public int getClient_id()
		{
			return this.client_id;
		}
		
		/**
		 * Mutateur du client_id
		 * 
		 * @param id(int) Identifiant unique du client dans la base de données
		 */
		public void setClient_id(int id)
		{
			// No range check is made. 0 is the value clearInfo uses for no client.
			this.client_id = id;
		}

		public int getVille_id()
		{
			return this.ville_id;
		}
	
		public void setVille_id(int ville_id)
		{
			this.ville_id = ville_id;
		}
		
		/**
		 * Affiche le nom de la ville dans le champ de modification et dans le panel parent
		 */
	    public void setVilleNom(String nom)
	    {
	    	// The field here is updated first, then the parent's display, so both show the same
	    	// city name.
	    	textModificationVille.setText(nom);
	    	super.setVilleNom(nom);
	    }
    
	public static void main(String[] args) throws Exception
	{
		JFrame frame = new JFrame("window");

		// Passes null for the Message, so this demo never builds one.
		ModifierClient norme = new ModifierClient(Francais.getInstance(), null);
		frame.add(norme);
		
		String[] groupe = {"Bob","asd1","asd2","asd3","asd4","asd5","asd6","asd7","asd8","asd9","asd10"};
		String[] telephone = {"555-555-0100"};
		norme.addDataToFields("Alain","exemple","123 rue Exemple","A1A 1A1","Villexemple",groupe,telephone,"Le client à déjà mangé un pirhana vivant");
		
		frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
