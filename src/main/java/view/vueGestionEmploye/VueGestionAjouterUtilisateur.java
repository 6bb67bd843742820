/*
 * Builds a Swing form for entering a user's last name, first name, comment, user name, group and
 * active flag, and reports every edit through the Message handed to the superclass constructor.
 * The constructor builds the widgets, attaches this object as their document and item listener,
 * lays them out in nested GridBag panels and then sets mnemonics. The allowDataChangeListener flag
 * is shared by all setters and listeners: each programmatic change clears it first, so only user
 * edits reach messageDataChanged.trigger. The getters return text passed through
 * DataNormalizer.normalize, and isInputDataValid and the two IsValid methods let a caller check
 * the input before using it.
 */
package view.vueGestionEmploye;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;

public class VueGestionAjouterUtilisateur extends Formulaire implements DocumentListener, ItemListener{

	private static final long serialVersionUID = 3362945498783166394L;
	private JPanel panelGestionEmploye, panelManageFields, panelAreaCommentaire, panelContent;
	private GridBagConstraints constraint;
	private Language langue;
	private JLabel labelNom, labelPrenom, labelCommentaire, labelNomUtilisateur, labelGroupeUtilisateur, labelActif;
	private JValidTextField textfieldNom, textfieldPrenom, textfieldNomUtilisateur;
	private JValidScrollTextArea textAreaCommentaire; 
	private JComboBox<String> cmboBoxGroupeUtilisateur;
	private JCheckBox chkBoxActif;
	/**
	 * A single-character class: letters, digits, space and a literal hyphen, the hyphen being
	 * literal because it ends the class. The same pattern is shared by the three text fields and
	 * the comment area.
	 */
	private static final String AlphaNumericRegex="[a-zA-Z0-9 -]";
	/**
	 * Stays false until the constructor ends, so events raised while building the form are not
	 * reported. For example, adding the first item "" to the empty combo box selects it and fires
	 * an item event.
	 */
	private boolean allowDataChangeListener = false;
	
	public VueGestionAjouterUtilisateur(Language langue, Message messageDataChanged) {
		super(messageDataChanged);
		this.langue = langue;
		// The order matters: components must exist before listeners attach and before layout and
		// mnemonics use them.
		initVariable();
		initListener();
		initComponents();
		setMnemonic();
		allowDataChangeListener=true;
	}
	
	private void initVariable(){
		panelGestionEmploye = new JPanel(new GridBagLayout());
		panelManageFields = new JPanel(new GridBagLayout());
		panelAreaCommentaire = new JPanel(new GridBagLayout());
		panelContent = new JPanel(new GridBagLayout());
		constraint = new GridBagConstraints();
		// A "%" in each translated label marks its mnemonic character; it is stripped for display
		// here and read back in setMnemonic.
		labelNom = new JLabel(langue.getGestionUtilisateur_nomEmploye().replaceAll("%", ""));
		labelPrenom = new JLabel(langue.getGestionUtilisateur_prenomEmploye().replaceAll("%", ""));
		labelCommentaire = new JLabel(langue.getGestionUtilisateur_commentaireEmploye().replaceAll("%", ""));
		// Each text field is built by the same factory with the shared character pattern and a
		// size argument of 16.
		textfieldNom =  JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textfieldPrenom = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textAreaCommentaire = JValidScrollTextArea.JValidTextFieldAllowCertainCharacter(4, AlphaNumericRegex);
		// This reassignment replaces the constraints object created a few lines above;
		// initComponents uses only this second instance.
		constraint = new GridBagConstraints();
		labelNomUtilisateur = new JLabel(langue.getGestionUtilisateur_NomUtilisateur().replaceAll("%", ""));
		labelGroupeUtilisateur = new JLabel(langue.getGestionUtilisateur_GroupeUtilisateur().replaceAll("%", ""));
		labelActif = new JLabel(langue.getGestionUtilisateur_Actif().replaceAll("%", ""));
		textfieldNomUtilisateur =  JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		cmboBoxGroupeUtilisateur = new JComboBox<>();
		// The empty entry stands for "no group chosen"; getSelectedGroupeUtilisateurIsValid
		// reports it as invalid.
		cmboBoxGroupeUtilisateur.addItem("");
		chkBoxActif = new JCheckBox ();
	}
	
	private void initListener(){
		textfieldNom.getDocument().addDocumentListener(this);
		textfieldPrenom.getDocument().addDocumentListener(this);
		textfieldNomUtilisateur.getDocument().addDocumentListener(this);
		textAreaCommentaire.getDocument().addDocumentListener(this);
		cmboBoxGroupeUtilisateur.addItemListener(this);
		chkBoxActif.addItemListener(this);
	}

	private void initComponents(){
		// One GridBagConstraints object is reused for every add. Each block resets the fields it
		// needs, because any field left unset keeps the previous block's value. gridwidth is the
		// clearest case: it is set to 5 for the comment area and must be put back to 1 later.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelManageFields.add(labelNom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 0;
		panelManageFields.add(textfieldNom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		// Column 2 is left empty, so the first-name pair sits one column to the right of the name
		// pair.
		constraint.gridx = 3;
		constraint.gridy = 0;
		panelManageFields.add(labelPrenom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 4;
		constraint.gridy = 0;
		panelManageFields.add(textfieldPrenom, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelAreaCommentaire.add(labelCommentaire, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.gridwidth = 5;
		panelAreaCommentaire.add(textAreaCommentaire, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridwidth = 1;
		// GridBagLayout copies the constraints when a component is added, so nesting
		// panelGestionEmploye here before it is filled does not change the result.
		panelContent.add(panelGestionEmploye, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelGestionEmploye.add(panelManageFields, constraint);		
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 3;
		constraint.gridwidth = 5;
		// Row 3 places the comment panel below the field grid; rows 1 and 2 of this panel stay
		// empty.
		panelGestionEmploye.add(panelAreaCommentaire, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.gridwidth = 1;
		panelManageFields.add(labelNomUtilisateur, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 1;
		panelManageFields.add(textfieldNomUtilisateur, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 3;
		constraint.gridy = 1;
		panelManageFields.add(labelGroupeUtilisateur, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 4;
		constraint.gridy = 1;
		panelManageFields.add(cmboBoxGroupeUtilisateur, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 2;
		panelManageFields.add(labelActif, constraint);
		
		// NONE keeps the checkbox at its natural size instead of stretching it across the cell.
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 1;
		constraint.gridy = 2;
		panelManageFields.add(chkBoxActif, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelContent, constraint);

	}
	
	private void setMnemonic(){
			// The mnemonic is the character after "%". For example, "Pr%enom" gives 'e'. With no
			// "%", indexOf returns -1, so the first character is used. A "%" in last position has
			// no following character, and charAt throws.
			labelNom.setDisplayedMnemonic(langue.getGestionUtilisateur_nomEmploye().charAt(langue.getGestionUtilisateur_nomEmploye().indexOf("%")+1));
			labelNom.setLabelFor(textfieldNom);
			labelPrenom.setDisplayedMnemonic(langue.getGestionUtilisateur_prenomEmploye().charAt(langue.getGestionUtilisateur_prenomEmploye().indexOf("%")+1));
			labelPrenom.setLabelFor(textfieldPrenom);
			labelCommentaire.setDisplayedMnemonic(langue.getGestionUtilisateur_commentaireEmploye().charAt(langue.getGestionUtilisateur_commentaireEmploye().indexOf("%")+1));
			labelCommentaire.setLabelFor(textAreaCommentaire);
			labelNomUtilisateur.setDisplayedMnemonic(langue.getGestionUtilisateur_NomUtilisateur().charAt(langue.getGestionUtilisateur_NomUtilisateur().indexOf("%")+1));
			labelNomUtilisateur.setLabelFor(textfieldNomUtilisateur);
			labelGroupeUtilisateur.setDisplayedMnemonic(langue.getGestionUtilisateur_GroupeUtilisateur().charAt(langue.getGestionUtilisateur_GroupeUtilisateur().indexOf("%")+1));
			labelGroupeUtilisateur.setLabelFor(cmboBoxGroupeUtilisateur);
			labelActif.setDisplayedMnemonic(langue.getGestionUtilisateur_Actif().charAt(langue.getGestionUtilisateur_Actif().indexOf("%")+1));
			labelActif.setLabelFor(chkBoxActif);
			// The checkbox gets the same mnemonic itself, so the key toggles it directly as well
			// as focusing it through the label.
			chkBoxActif.setMnemonic(langue.getGestionUtilisateur_Actif().charAt(langue.getGestionUtilisateur_Actif().indexOf("%")+1));
	}
	
	
	public String getTextFieldNom(){
		return DataNormalizer.normalize(textfieldNom.getText());
	}
	
	public String getTextFieldPrenom(){
		return DataNormalizer.normalize(textfieldPrenom.getText());
	}
	
	public String getTextAreaCommentaire(){
		return DataNormalizer.normalize(textAreaCommentaire.getText());
	}
	
	/**
	 * Each setter clears the guard around the change because setText fires document events
	 * synchronously on this thread. Without the guard, loading data would be reported as a user
	 * edit.
	 */
	public void setTextFieldNom(String text){
		this.allowDataChangeListener = false;
		textfieldNom.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	public void setTextFieldPrenom(String text){
		this.allowDataChangeListener = false;
		textfieldPrenom.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	public void setTextAreaCommentaire(String text){
		this.allowDataChangeListener = false;
		textAreaCommentaire.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	public String getTextfieldNomUtilisateur(){
		return DataNormalizer.normalize(textfieldNomUtilisateur.getText());
	}
	
	/**
	 * Delegates to the field's own isValid; it does not look at the normalized text.
	 */
	public boolean getTextfieldNomUtilisateurIsValid(){
		return textfieldNomUtilisateur.isValid();
	}
	
	public String getSelectedGroupeUtilisateur(){
		// After ClearInfo or clearGroupeUtilisateur the list has no items at all, not even the
		// empty entry, so an empty string is returned in place of a selection.
		if (cmboBoxGroupeUtilisateur.getItemCount()==0){
			return "";
		}
		return cmboBoxGroupeUtilisateur.getSelectedItem().toString();
	}
	
	public boolean getSelectedGroupeUtilisateurIsValid(){
		// Both a missing selection and the empty placeholder entry count as no group chosen.
		return cmboBoxGroupeUtilisateur.getSelectedItem()!=null && !cmboBoxGroupeUtilisateur.getSelectedItem().toString().equals("");
	}
	
	public boolean getChkBoxActif(){
		return chkBoxActif.isSelected();
	}
	
	public void  setTextfieldNomUtilisateur(String text){
		this.allowDataChangeListener = false;
		textfieldNomUtilisateur.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	public void  AddElementGroupeUtilisateur(String selection){
		System.out.println(selection);
		this.allowDataChangeListener = false;
		// When the list is empty, the first added item becomes selected and fires an item event,
		// which the guard suppresses.
		cmboBoxGroupeUtilisateur.addItem(selection);
		this.allowDataChangeListener = true;
	}
	
	public void  setSelectedGroupeUtilisateur(String selected){
		this.allowDataChangeListener = false;
		cmboBoxGroupeUtilisateur.setSelectedItem(selected);
		this.allowDataChangeListener = true;
	}
	
	public void  setChkBoxActif(boolean checked){
		this.allowDataChangeListener = false;
		chkBoxActif.setSelected(checked);
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Unlike the single-field setters, these values are set without DataNormalizer. The group list
	 * is replaced by the given array, and its first element becomes the selection. groupe and
	 * actif must be non-null: a null array fails on .length, and a null Boolean fails when it is
	 * unboxed.
	 */
	public void AddDataToFields(String utilisateur, String nom, String prenom, String commentaire, String[] groupe, Boolean actif){
		this.allowDataChangeListener = false;
		textfieldNom.setText(nom);
		textfieldPrenom.setText(prenom);
		textAreaCommentaire.setText(commentaire);
		textfieldNomUtilisateur.setText(utilisateur);
		cmboBoxGroupeUtilisateur.removeAllItems();
		for(int i=0; i<groupe.length; i++){
			cmboBoxGroupeUtilisateur.addItem(groupe[i]);
		}
		chkBoxActif.setSelected(actif);
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Resets the form for a new entry: fields empty, group list emptied with no placeholder, and
	 * "active" checked by default.
	 */
	public void ClearInfo(){
		this.allowDataChangeListener = false;
		textfieldNom.setText("");
		textfieldPrenom.setText("");
		textAreaCommentaire.setText("");
		textfieldNomUtilisateur.setText("");
		cmboBoxGroupeUtilisateur.removeAllItems();
		chkBoxActif.setSelected(true);
		this.allowDataChangeListener = true;
	}
	
	public void clearGroupeUtilisateur(){
		this.allowDataChangeListener = false;
		cmboBoxGroupeUtilisateur.removeAllItems();
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Only the raw texts of last name, first name and user name are checked for emptiness; the
	 * comment and the group are not. Because the raw text is used, a field holding only spaces
	 * counts as filled.
	 */
	public boolean isInputDataValid(){
		if (textfieldNom.getText().isEmpty() || textfieldPrenom.getText().isEmpty() || (textfieldNomUtilisateur.getText().isEmpty())){
			return false;
		}
		return true;
	}

	/**
	 * Text fields become read-only rather than disabled, while the comment area, the group list
	 * and the checkbox are disabled. The guard keeps any event this raises from being reported.
	 */
	@Override
	public void setEnabled(boolean enabled){
		this.allowDataChangeListener = false;
		// JPanel.setEnabled does not reach child components, so each child is switched
		// individually below.
		super.setEnabled(enabled);
		textfieldNom.setEditable(enabled);
		textfieldPrenom.setEditable(enabled);
		textAreaCommentaire.setEnabled(enabled);
		textfieldNomUtilisateur.setEditable(enabled);
		cmboBoxGroupeUtilisateur.setEnabled(enabled);
		chkBoxActif.setEnabled(enabled);
		this.allowDataChangeListener = true;
	}
	
	@Override
	public void changedUpdate(DocumentEvent e) {
		try {
			 // Both conditions are needed: the guard filters programmatic changes, and main builds
			 // the form with a null message.
			 if ((allowDataChangeListener) && (messageDataChanged!=null)){
				 messageDataChanged.trigger(this);
			 }
		} catch (SQLException ex) {
			ex.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		try {
			 if ((allowDataChangeListener) && (messageDataChanged!=null)){
				 messageDataChanged.trigger(this);
			 }
		} catch (SQLException ex) {
			ex.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		try {
			 if ((allowDataChangeListener) && (messageDataChanged!=null)){
				 messageDataChanged.trigger(this);
			 }
		} catch (SQLException ex) {
			ex.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * <p> This event is triggered when there is a Change in the ComboBox
	 * It notifies the data changed message, if any
	 * <p>
	 * @param event ItemEvent
	 */
	@Override
	public void itemStateChanged(ItemEvent event) {
		try {
			if ((allowDataChangeListener) && (messageDataChanged!=null)){
				 messageDataChanged.trigger(this);
			 }
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Shows the form alone in a window. The null message means edits are never reported.
	 */
	public static void main(String args[]){
		JFrame frame = new JFrame("window");
		VueGestionAjouterUtilisateur norme= new VueGestionAjouterUtilisateur(Francais.getInstance(), null);
		frame.add(norme);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
