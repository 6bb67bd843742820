/*
 * Builds a user-edit panel: it reuses the add-user form from its parent and adds a read-only block
 * showing the selected user's name, first name, user name, group, active flag and comment. The
 * constructor must run initVariable before initComponents, because the layout step places the
 * components the first step creates. Callers fill the form and the read-only copies in one call to
 * AddDataToFields, which takes the values shown and the list of groups. The same caller also
 * stores the user and employee ids through setters. ClearInfo empties both sets of fields and
 * resets the ids to 0.
 */
package view.vueGestionEmploye;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;

/**
 * Adds display-only mirrors of the record being edited on top of the parent's editable fields; the
 * whole class shares one GridBagConstraints object while laying these out.
 */
public class VueGestionModifierUtilisateur extends VueGestionAjouterUtilisateur
{
    private static final long serialVersionUID = 3362945498783166394L;
    /**
     * Both ids start at 0, and ClearInfo sets them back to 0; a caller sets them through the
     * setters alongside AddDataToFields.
     */
    private int utilisateurId;
    private int employeId;
    private JPanel panelInfoGestionEmploye;
    private JPanel panelInfoManageFields;
    private JPanel panelInfoAreaCommentaire;
    private JSeparator separator;
    /**
     * A single constraints object is mutated and reused for every add; GridBagLayout copies the
     * constraints on each add, so later changes do not move components already placed.
     */
    private GridBagConstraints constraint;
    private Language langue;
    private JLabel labelInfoNom;
    private JLabel labelInfoPrenom;
    private JLabel labelInfoCommentaire;
    private JLabel labelInfoNomUtilisateur;
    private JLabel labelInfoGroupeUtilisateur;
    private JLabel labelInfoActif;  
    
    private JValidTextField textfieldInfoNom;
    private JValidTextField textfieldInfoPrenom;
    private JValidTextField textfieldUtilisateur;
    private JValidTextField textfieldInfoNomUtilisateur;
    private JValidTextField textfieldInfoGroupeUtilisateur;
    private JValidScrollTextArea textAreaInfoCommentaire;
    
    private JCheckBox chkBoxInfoActif;
    
	/**
	 * A single-character class allowing only letters, digits, space and hyphen; it is passed to
	 * each restricted field as the set of characters it accepts.
	 */
	private static final String AlphaNumericRegex = "[a-zA-Z0-9 -]";
    
    public VueGestionModifierUtilisateur(Language langue, Message messageDataChanged)
    {
    	super(langue, messageDataChanged);
    	
    	this.langue = langue;
    	
        initVariable();
        initComponents();
    }
    
    /**
     * Creates every component before layout; the labels take the language texts with every "%"
     * removed (replaceAll treats "%" as a literal here).
     */
    private void  initVariable()
    {
        panelInfoGestionEmploye = new JPanel(new GridBagLayout());
        panelInfoManageFields = new JPanel(new GridBagLayout());
        panelInfoAreaCommentaire = new JPanel(new GridBagLayout());
        separator = new JSeparator();
        constraint = new GridBagConstraints();

        labelInfoNom = new JLabel(langue.getGestionUtilisateur_nomEmploye().replaceAll("%", ""));
        labelInfoPrenom = new JLabel(langue.getGestionUtilisateur_prenomEmploye().replaceAll("%", ""));
        labelInfoCommentaire = new JLabel(langue.getGestionUtilisateur_commentaireEmploye().replaceAll("%", ""));
        
        // The name and first-name fields accept only characters matching AlphaNumericRegex, with
        // 16 as the size argument; textfieldUtilisateur is built the same way.
        textfieldInfoNom = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
        textfieldInfoPrenom = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
        textfieldUtilisateur = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
        textAreaInfoCommentaire = JValidScrollTextArea.JValidTextFieldAllowCertainCharacter(4, AlphaNumericRegex);
        
        labelInfoNomUtilisateur = new JLabel(langue.getGestionUtilisateur_NomUtilisateur().replaceAll("%", ""));
        labelInfoGroupeUtilisateur = new JLabel(langue.getGestionUtilisateur_GroupeUtilisateur().replaceAll("%", ""));
        labelInfoActif = new JLabel(langue.getGestionUtilisateur_Actif().replaceAll("%", ""));

        // These two info fields are built without a character filter, unlike the name fields
        // above.
        textfieldInfoNomUtilisateur = JValidTextField.JValidTextFieldWithoutText(16);
        textfieldInfoGroupeUtilisateur = JValidTextField.JValidTextFieldWithoutText(16);
        chkBoxInfoActif = new JCheckBox();
        
        utilisateurId = 0;
        employeId = 0;
        // In Swing, disabling a container does not disable its children, so each info field is
        // also locked one by one in initComponents.
        this.setEnabled(false);
    }
    
    /**
     * Builds a three-row grid in panelInfoManageFields (name and first name; user name and group;
     * active flag) plus a label-over-text-area panel. Both panels are then stacked under a
     * separator inside panelInfoGestionEmploye. Each block resets every constraint it relies on,
     * because values left over from the previous add would otherwise carry into the next one.
     */
    private void initComponents()
    {     
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        // The separator spans five columns; gridwidth is set back to 1 just below, and that value
        // stays in force for every later add.
        constraint.gridwidth = 5;
        panelInfoGestionEmploye.add(separator, constraint);
        
        // Labels use NONE with weightx 0 so they keep their natural width while the text fields
        // beside them take the spare horizontal space.
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.gridwidth = 1;
        panelInfoManageFields.add(labelInfoNom, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 0;
        panelInfoManageFields.add(textfieldInfoNom, constraint);
        // The name fields are made non-editable rather than disabled, so their text can still be
        // selected; the other info fields below are disabled instead.
        textfieldInfoNom.setEditable(false);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 2;
        constraint.gridy = 0;
        panelInfoManageFields.add(labelInfoPrenom, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 3;
        constraint.gridy = 0;
        panelInfoManageFields.add(textfieldInfoPrenom, constraint);
        textfieldInfoPrenom.setEditable(false);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        panelInfoManageFields.add(labelInfoNomUtilisateur, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 1;
        panelInfoManageFields.add(textfieldInfoNomUtilisateur, constraint);
        textfieldInfoNomUtilisateur.setEnabled(false);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 2;
        constraint.gridy = 1;
        panelInfoManageFields.add(labelInfoGroupeUtilisateur, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 3;
        constraint.gridy = 1;
        panelInfoManageFields.add(textfieldInfoGroupeUtilisateur, constraint);
        textfieldInfoGroupeUtilisateur.setEnabled(false);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        panelInfoManageFields.add(labelInfoActif, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 2;
        panelInfoManageFields.add(chkBoxInfoActif, constraint);
        chkBoxInfoActif.setEnabled(false);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        panelInfoAreaCommentaire.add(labelInfoCommentaire, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        panelInfoAreaCommentaire.add(textAreaInfoCommentaire, constraint);
        textAreaInfoCommentaire.setEnabled(false);
        
        // anchor is not set here, so it keeps NORTHWEST from the comment-area blocks; the info
        // panel goes in row 2 of this component.
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new Insets(0, 5,5,5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        this.add(panelInfoGestionEmploye, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 0,0,0);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        // Row 1 sits between the separator at row 0 and the comment panel at row 2.
        panelInfoGestionEmploye.add(panelInfoManageFields, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 0,0,0);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        panelInfoGestionEmploye.add(panelInfoAreaCommentaire, constraint);
    }
    
    
	public int getUtilisateurId() {
		return utilisateurId;
	}

	public void setUtilisateurId(int utilisateurId) {
		this.utilisateurId = utilisateurId;
	}

	public int getEmployeId() {
		return employeId;
	}

	public void setEmployeId(int employeId) {
		this.employeId = employeId;
	}

	/**
	 * The info setters pass the text through DataNormalizer.normalize before display, so the field
	 * may show a normalized form rather than the raw input.
	 */
	public void setTextFieldInfoNom(String text)
    {
        textfieldInfoNom.setText(DataNormalizer.normalize(text));
    }
    
    public void setTextFieldInfoPrenom(String text)
    {
        textfieldInfoPrenom.setText(DataNormalizer.normalize(text));
    }
    
    public void setTextAreaInfoCommentaire(String text)
    {
        textAreaInfoCommentaire.setText(DataNormalizer.normalize(text));
    }
    
    /**
     * Unlike the other setters, this one sets the text without normalizing it.
     */
    public void setTextFieldUtilisateur(String text)
    {
        textfieldUtilisateur.setText(text);
    }
    
    
    public void setTextfieldInfoNomUtilisateur(String text)
    {
        textfieldInfoNomUtilisateur.setText(DataNormalizer.normalize(text));
    }
    
    /**
     * Delegates to the field's own isValid, so the result depends on how JValidTextField defines
     * validity.
     */
    public boolean textfieldInfoNomUtilisateurIsValid()
    {
    	return textfieldInfoNomUtilisateur.isValid();
    }
    
    public void setTextfieldInfoGroupeUtilisateur(String text)
    {
        textfieldInfoGroupeUtilisateur.setText(DataNormalizer.normalize(text));
    }

    

    public void setChkBoxInfoActif(boolean checked)
    {
    	chkBoxInfoActif.setSelected(checked);
    }
    
    /**
     * Fills the parent's editable fields first, including the group list, then selects
     * groupeSelected in that list. It then copies the same values into the read-only mirrors.
     * Because actif is unboxed when passed to setChkBoxInfoActif, a null actif throws a
     * NullPointerException at that step, after the parent's fields have already been filled.
     */
    public void AddDataToFields(String utilisateur, String nom, String prenom, String commentaire, String[] groupe, String groupeSelected, Boolean actif)
	{
		super.AddDataToFields(utilisateur, nom, prenom, commentaire, groupe, actif);
		setSelectedGroupeUtilisateur(groupeSelected);
		
		setTextfieldInfoNomUtilisateur(utilisateur);
		setTextFieldInfoNom(nom);
		setTextFieldInfoPrenom(prenom);
		setTextAreaInfoCommentaire(commentaire);
		setTextfieldInfoGroupeUtilisateur(groupeSelected);
		setChkBoxInfoActif(actif);
	}
	
	@Override
	public void ClearInfo()
	{
		super.ClearInfo();
		setTextFieldNom("");
        setTextFieldPrenom("");
        setTextAreaCommentaire("");
        
        setTextFieldInfoNom("");
        setTextFieldInfoPrenom("");
        setTextAreaInfoCommentaire("");
        setTextfieldNomUtilisateur("");
        setTextfieldInfoNomUtilisateur("");
        setTextfieldInfoGroupeUtilisateur("");
        setChkBoxInfoActif(false);
        
        utilisateurId = 0;
        employeId = 0;
	}
    
    /**
     * Shows the panel alone in a window, using the French language instance and no data-changed
     * message; disposing the frame on close does not exit the JVM on its own.
     */
    public static void main(String[] args) 
    {
        final JFrame frame = new JFrame("window");
        VueGestionModifierUtilisateur norme = new VueGestionModifierUtilisateur(Francais.getInstance(), null);
        frame.add(norme);
        
        
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

}
