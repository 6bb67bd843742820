/*
 * A Swing form for entering or showing one client's details: first name, last name, address, city,
 * postal code, groups, phone numbers and a comment. The constructor builds the widgets and grid
 * layout, then registers the form itself as document listener on every text field and item
 * listener on both combo boxes. Any user edit reaches the inherited messageDataChanged callback.
 * The allowDataChangeListener flag silences that callback while addDataToFields or clearInfo fill
 * or empty the fields. The city id is kept apart from the city text, which the form never lets the
 * user edit.
 */
package view.vueAjoutClient;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.JEditableComboBox.JEditableComboBox;
import view.tool.JEditableComboBox.JEditableComboBoxControler;
import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;
import view.vuePopup.JObservablePopup;
import view.vuePopup.PopupAjouterGroupe;
import view.vuePopup.PopupAjouterTelephone;

/**
* Cette classe représente une vue permettant d'entrer les informations
* d'un nouveau client.
* 
* Cette vue contient plusieurs objets 
*    - JLabel Adresse,Ville,Code Postal,Telephone,Prenom,Nom,Groupe,Commentaire
*    - JComboBox Groupe
*    - JValidTextField Prenom, Nom, Adresse, Ville, Code postal
*    - JValidScrollTextArea Commentaire
*    - JCombobox Téléphone
*    
* 
*/

public class AjoutClient extends Formulaire implements DocumentListener,ItemListener  {

	private static final long serialVersionUID = -2020281089357139460L;

	/**
	 * Inner grid holding every label and field; it is added to this form as one cell at the end of
	 * initComponents.
	 */
	private JPanel panelFields;

	/**
	 * One constraints object is reused for every add, which is safe because GridBagLayout stores
	 * its own copy at each add. Any field not reset keeps its previous value for the next add.
	 */
	private GridBagConstraints  constraint;
	
	/**
	 * Label texts come from lang with every '%' removed. The raw strings, with the '%', are read
	 * again in setMnemonic.
	 */
	private JLabel   		labelAdresse,
							labelVille,
							labelCodePostal,
							labelTelephone,
							labelPrenom,labelNom,
							labelGroupe,
							labelCommentaire;
	
	private JValidTextField	textPrenom,
							textNom,
							textAdresse,
							textCodePostal,
							textVille;
	
	private JValidScrollTextArea    textAreaCommentaire;
	
	/**
	 * Phone popup, its controller and its combo box work as a set. The controller is built on the
	 * popup, and the combo box receives the same popup plus the controller's plus and moin
	 * actions.
	 */
	private JObservablePopup                paneTelephone;
	private JEditableComboBoxControler		controleurTelephone;
	private JEditableComboBox				comboboxTelephone;
	
	/**
	 * Group set, built like the phone set, but its combo box gets only the plus action.
	 */
	private JObservablePopup                paneGroupe;
	private JEditableComboBoxControler		controleurGroupe;
	private JEditableComboBox				comboboxGroupe;
	
	/**
	 * Kept because setMnemonic reads the raw '%'-marked strings again after initVariable.
	 */
	private Language lang;
	
	//L'id de la ville qui a été choisi
	private int ville_id;
	
	// vrai Si les listener qui trigger le dataChangedListener peuvent
	// se déclénché. Faux sinon. 
	private boolean allowDataChangeListener = true;
	
	/**
	* Constructeur de la vue
	*/
	public AjoutClient(Language lang, Message messageDataChanged) throws Exception {
		// Hands the callback to Formulaire; the listener methods below read it back as
		// messageDataChanged.
		super(messageDataChanged);
	
		// The order matters. initComponents and initListener use the widgets created here, and
		// setMnemonic needs both the labels and lang.
		initVariable(lang);
		initComponents();
		initListener();
		
		setMnemonic();
	}
	
	/**
	* Initialise les variables de la classe 
	* @param lang			la class qui contient la langue utilisé dans l'interface
	*/
	private void initVariable(Language lang){
		this.lang = lang;
		
		constraint = new GridBagConstraints();
		
		// For example, if the language string were "%Adresse", the label would read "Adresse", and
		// setMnemonic would take 'A' as its mnemonic.
		labelAdresse = new JLabel(lang.getClientAdresse().replaceAll("%", ""));
		labelVille = new JLabel(lang.getClientVille().replaceAll("%", ""));
		labelCodePostal = new JLabel(lang.getClientCodePostal().replaceAll("%", ""));
		labelTelephone = new JLabel(lang.getClientNumeroTelephone().replaceAll("%", ""));
		labelCommentaire = new JLabel(lang.getClientCommentaire().replaceAll("%", ""));
		labelPrenom = new JLabel(lang.getClientPrenom().replaceAll("%", ""));
		labelNom = new JLabel(lang.getClientNom().replaceAll("%", ""));
		labelGroupe = new JLabel(lang.getClientGroupe().replaceAll("%", ""));
		
		// l'expression régulière accepte:      (a-z|A-Z| |-)
		textPrenom  = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z -]", 20);
		
		// l'expression régulière accepte:      (a-z|A-Z| |-)
		textNom     = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z -]", 20);
		
		// l'expression régulière accepte: *
		textAdresse	= JValidTextField.JValidTextFieldWithoutText(20);
		
		// l'expression régulière accepte:      (a-z|A-Z|-| |0-9)
		textCodePostal = JValidTextField.JValidTextFieldAllowCertainCharacter("[a-zA-Z\\- 0-9]", 20);
	
		// l'expression régulière accepte: *
		textVille  = JValidTextField.JValidTextFieldWithoutText(20);
		// The city is not typed here. Its text comes from setTxtVille or setVilleNom, and ville_id
		// is kept separately through setVille_id. setEnabled keeps this field read-only in
		// every state.
		textVille.setEditable(false);
		
		// l'expression régulière accepte: *
		textAreaCommentaire =  JValidScrollTextArea.JValidTextFieldWithoutText(4);
		
		
		// Both combo boxes start with a single empty-string item.
		paneTelephone       = new PopupAjouterTelephone();
		controleurTelephone = new JEditableComboBoxControler(paneTelephone);
		comboboxTelephone   = JEditableComboBox.hasPlusAndMinus(new String[]{""},paneTelephone,controleurTelephone.plus,controleurTelephone.moin);
		
		paneGroupe       = new PopupAjouterGroupe();
		controleurGroupe = new JEditableComboBoxControler(paneGroupe);
		comboboxGroupe   = JEditableComboBox.hasPlus(new String[]{""},paneGroupe,controleurGroupe.plus);

		// GridBagLayout lets each label sit beside its field in columns 0 to 3.
		panelFields = new JPanel(new GridBagLayout());
	}
	
	/**
	* Initialise les Objet Graphique de la classe
	*/
	private void initComponents() {
		
		// ligne 0
		constraint.anchor = GridBagConstraints.NORTH;
		// The first cell sets every constraint field, including gridwidth and gridheight of 1.
		// Later cells in rows 0 to 3 rely on those values carrying over.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		// Insets of 0 top, 5 left, 5 bottom and 5 right give every cell the same spacing.
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelPrenom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textPrenom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 2;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelAdresse, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 3;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textAdresse, constraint);
		
		// ligne 1
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelNom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textNom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// A column takes the largest weightx of its cells, so column 2 still gets weight 1 from
		// labelAdresse in row 0.
		constraint.weightx = 0; 
		constraint.weighty = 1;
		constraint.gridx = 2;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelVille, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 3;
		constraint.gridy = 1;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textVille, constraint);
		
		// ligne 2
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelGroupe, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(comboboxGroupe, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 2;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelCodePostal, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 3;
		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textCodePostal, constraint);
		
		// ligne 3
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 3;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelTelephone, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 3;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(comboboxTelephone, constraint);	
		
		// ligne 4
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// Row 4 holds only the comment label, spanning columns 0 and 1. The text area goes on row
		// 5 below it.
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridheight = 1;
		constraint.gridwidth = 2;
		constraint.gridx = 0;
		constraint.gridy = 4;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(labelCommentaire, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx  = 1;
		constraint.weighty  = 1;
		constraint.gridheight = 1;
		// The text area spans five columns, so it runs under the whole grid.
		constraint.gridwidth = 5;
		constraint.gridx = 0;
		constraint.gridy = 5;
		constraint.insets = new Insets(0, 5, 5, 5);
		panelFields.add(textAreaCommentaire, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// The anchor becomes NORTHWEST only for the inner panel. The earlier cells used NORTH.
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 0, 0, 0);
		// This add reuses the same constraints, so the panel also carries gridwidth 5 and
		// gridheight 1 left over from the text area.
		add(panelFields, constraint);
	}
	/**
	 * Ajoutes les listeners de cette classe 
	 */
	private void initListener(){
		// Every text edit, whether typed or done by setText, calls insertUpdate or removeUpdate
		// below.
		textAdresse.getDocument().addDocumentListener(this);
		textPrenom.getDocument().addDocumentListener(this);
		textNom.getDocument().addDocumentListener(this);
		textCodePostal.getDocument().addDocumentListener(this);
		textVille.getDocument().addDocumentListener(this);
		textAreaCommentaire.getDocument().addDocumentListener(this);
		// Adding, removing or selecting combo items calls itemStateChanged below.
		comboboxTelephone.addItemListener(this);
		comboboxGroupe.addItemListener(this);
	}
	
	/**
	 * Associer les mnémonics aux labels de cette classe
	 */
	private void setMnemonic(){
		// The mnemonic is the character right after the first '%'. With no '%', indexOf gives -1,
		// so charAt(0) takes the first character. A '%' at the very end makes charAt throw
		// StringIndexOutOfBoundsException, which aborts the constructor.
		labelNom.setDisplayedMnemonic(lang.getClientNom().charAt(lang.getClientNom().indexOf('%')+1));
		labelNom.setLabelFor(textNom);
		
		labelPrenom.setDisplayedMnemonic(lang.getClientPrenom().charAt(lang.getClientPrenom().indexOf('%')+1));
		labelPrenom.setLabelFor(textPrenom);
		
		labelAdresse.setDisplayedMnemonic(lang.getClientAdresse().charAt(lang.getClientAdresse().indexOf('%')+1));
		labelAdresse.setLabelFor(textAdresse);
		
		labelVille.setDisplayedMnemonic(lang.getClientVille().charAt(lang.getClientVille().indexOf('%')+1));
		labelVille.setLabelFor(textVille);
		
		labelCodePostal.setDisplayedMnemonic(lang.getClientCodePostal().charAt(lang.getClientCodePostal().indexOf('%')+1));
		labelCodePostal.setLabelFor(textCodePostal);
		
		labelCommentaire.setDisplayedMnemonic(lang.getClientCommentaire().charAt(lang.getClientCommentaire().indexOf('%')+1));
		labelCommentaire.setLabelFor(textAreaCommentaire);
		
		labelGroupe.setDisplayedMnemonic(lang.getClientGroupe().charAt(lang.getClientGroupe().indexOf('%')+1));
		labelGroupe.setLabelFor(comboboxGroupe);
		
		labelTelephone.setDisplayedMnemonic(lang.getClientNumeroTelephone().charAt(lang.getClientNumeroTelephone().indexOf('%')+1));
		labelTelephone.setLabelFor(comboboxTelephone);
	}
	
	/**
	 * 
	 * Afficher toutes les information d'un client.
	 * 
 	 * @param Prenom			le prenom du client
	 * @param Nom				le nom du client
	 * @param Adresse			l'adresse du client
	 * @param CodePostal			le code postal de la ville du client
	 * @param Ville				le nom de la ville du client
	 * @param Groupe			Liste de tout les groupes d'un client
	 * @param Telephone 			Liste de tout les numéros de téléphone d'un client
	 * @param Commentaire		le commentaire concernant un client
	 */
	public void addDataToFields(String Prenom,
			String Nom,String Adresse,
			String CodePostal,String Ville,String[] Groupe,String[] Telephone,
			String Commentaire
			)
	{
		// Swing runs document and item listeners synchronously inside setText and addItem, so
		// clearing the flag here stops every one of those calls from reaching messageDataChanged.
		allowDataChangeListener = false; 
		
		setTxtPrenom(Prenom);
		setTxtNom(Nom);
		setTxtAdresse(Adresse);
		setCodePostal(CodePostal);
		setAreaParticularite(Commentaire);
		
		// Items are appended to whatever the combo box already holds; nothing is removed first. A
		// null Groupe or Telephone array throws NullPointerException before the flag is set back
		// to true.
		for(int i = 0; i < Groupe.length;i++){
			addGroupe(Groupe[i]);
		}
		// Only the displayed city name changes here; ville_id must be set separately with
		// setVille_id.
		setTxtVille(Ville);
		for(int i = 0; i < Telephone.length;i++){
			addTelephone(Telephone[i]);
		}
		
		// Restored only on a normal return, so user edits notify the callback again.
		allowDataChangeListener = true;
	}
	
	/**
	 * Effacer toutes les information d'un client
	 */
	public void clearInfo(){	
		allowDataChangeListener = false;
		
		textAdresse.setText("");
		textAreaCommentaire.setText("");
		textCodePostal.setText("");
		textNom.setText("");
		textPrenom.setText("");
		// Removing items can fire item events, which the cleared flag also suppresses.
		comboboxGroupe.removeAllItems();
		comboboxTelephone.removeAllItems();
		textVille.setText("");
		
		allowDataChangeListener = true;
	}
	
	/**
	 * Active ou désactive la vue et tous ses champs
	 * 
 	 * @param enabled			vrai pour permettre la modification des champs
	 */
	public void setEnabled(boolean enabled){
		// Formulaire's own setEnabled runs first; then each child widget is switched one by one.
		super.setEnabled(enabled);
		
		textAdresse.setEditable(enabled);
		// The comment area uses setEnabled rather than setEditable, so it is greyed out as well as
		// locked when disabled.
		textAreaCommentaire.setEnabled(enabled);
		textCodePostal.setEditable(enabled);
		textNom.setEditable(enabled);
		textPrenom.setEditable(enabled);
		comboboxGroupe.setEnabled(enabled);
		comboboxTelephone.setEnabled(enabled);
		textVille.setEditable(false); 
	}
	
	
	
	
	// GETTER & SETTER
	public String getTxtPrenom() {
		return textPrenom.getText();
	}

	/**
	 * This and the other setters do not clear the flag. Calling one directly with a non-empty
	 * value on a non-empty field fires a remove and then an insert, so the callback can run twice.
	 */
	public void setTxtPrenom(String txtPrenom) {
		this.textPrenom.setText( txtPrenom );
	}

	public String getTxtNom() {
		return textNom.getText();
	}

	public void setTxtNom(String txtNom) {
		this.textNom.setText( txtNom );
	}

	public String getTxtAdresse() {
		return textAdresse.getText();
	}

	public void setTxtAdresse(String txtAdresse) {
		this.textAdresse.setText( txtAdresse );
	}

	public String getTxtVille() {
		return textVille.getText();
	}

	public void setTxtVille(String value) {
		textVille.setText( value );
	}
	
	public String getCodePostal() {
		return textCodePostal.getText();
	}

	public void setCodePostal(String text) {
		textCodePostal.setText( text );
	}

	/**
	 * getSelectedTelephone, unlike getSelectedGroupe, does no null check and returns the combo box
	 * result unchanged.
	 */
	public String getSelectedTelephone() {
		return comboboxTelephone.getSelectedItem();
	}

	public int getCountTelephone(){
		return comboboxTelephone.getItemCount();
	}
	
	public String getTelephoneAt(int i){
		return comboboxTelephone.getItemAt(i); 
	}
	
	/**
	 * Called outside addDataToFields, this add fires item events that reach the callback.
	 */
	public void addTelephone(String value){
		comboboxTelephone.addItem(value);
	}
	
	public void clearTelephone(){
		comboboxTelephone.removeAllItems();
	}
	
	public String getAreaParticularite() {
		return textAreaCommentaire.getText();
	}

	public void setAreaParticularite(String areaParticularite) {
		this.textAreaCommentaire.setText( areaParticularite );
	}

	/**
	 * Returns an empty string instead of null when nothing is selected.
	 */
	public String getSelectedGroupe() {
		if(comboboxGroupe.getSelectedItem()!=null){
			return comboboxGroupe.getSelectedItem().toString();
		}
		return "";
	}

	public void addGroupe(String cbGroupe) {
		comboboxGroupe.addItem(cbGroupe);
	}
	
	public int getCountGroupe(){
		return comboboxGroupe.getItemCount();
	}
	
	public String getGroupeAt(int i){
		return comboboxGroupe.getItemAt(i); 
	}
	
	public void clearGroupe(){
		comboboxGroupe.removeAllItems();
	}

	/**
	 * The database id of the chosen city; the form itself only shows the name.
	 */
	public int getVille_id() {
		return ville_id;
	}

	public void setVille_id(int ville_id) {
		this.ville_id = ville_id;
	}
	
	/**
	 * Same effect as setTxtVille: only the text changes, not ville_id.
	 */
	public void setVilleNom(String nom){
		textVille.setText(nom);
	}
	
	/**
	 * Exemple d'utilisation de la classe
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame("window");
		// With a null message, each listener's null check skips trigger, so the demo runs without
		// a controller.
		AjoutClient norme = new AjoutClient(Francais.getInstance(),null);
		// This first name is replaced by "Camille" in the addDataToFields call below.
		norme.setTxtPrenom("asd");
		frame.add(norme);
		String[] groupe = {"Bob"}; 
		String[] telephone = {"555-010-0000"};
		norme.addDataToFields("Camille","Exemple",
				"123 rue Exemple","A1A 1A1","Villeexemple",groupe,telephone,
				"Le client à déjà mangé un pirhana vivant");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Signale un changement des données si les listeners sont permis
	 * 
	 */
	public void changedUpdate(DocumentEvent e) {
		// trigger declares checked exceptions. Catching them here prints the stack trace and stops
		// them from reaching the Swing event thread.
		try {
			if( allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}

	/**
	 * Same guard as changedUpdate. For plain text fields, typing and setText arrive here or in
	 * removeUpdate.
	 */
	public void insertUpdate(DocumentEvent e) {
		try {
			if( allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}

	/**
	 * setText("") on a non-empty field arrives here only, with no following insert.
	 */
	public void removeUpdate(DocumentEvent e) {
		try {
			if( allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}

	/**
	 * JComboBox fires one event for the item deselected and one for the item selected, so one
	 * selection change can call trigger twice.
	 */
	public void itemStateChanged(ItemEvent event) {
		try {
			if( allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
}
