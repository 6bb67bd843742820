/*
 * Builds an article entry form: a category combo box, code and description fields limited to
 * letters, digits, spaces and hyphens, and taxable and active check boxes. Every user edit
 * (typing, toggling a box, picking a category) triggers the data-changed message passed to the
 * constructor. The allowDataChangeListener flag is lowered around each programmatic change,
 * construction included, so filling, clearing or enabling the form triggers nothing. Text values
 * are passed through DataNormalizer both when written into the fields and when read back.
 */
package view.vueGestionArticle;

import controler.Message;

import database.dataset.Categorie_article;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.List;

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
import view.tool.inputField.JValidTextField;

public class VueGestionAjouterArticle extends Formulaire implements DocumentListener, ItemListener{
	
	private static final long serialVersionUID = -1863019945672776476L;

	private JPanel panelGestionArticle;
    private GridBagConstraints constraint;
    private Language langue;
    private JLabel labelCategorie, labelCode, labelDescription, labelTaxable, labelActif;
    private JValidTextField textFieldCode, textFieldDescription;
    private JCheckBox chkBoxTaxable, chkBoxActif;
    private JComboBox<String> comboBoxCategorie;
    /**
     * Character class given to both text fields: letters, digits, space and a literal hyphen.
     */
    private static final String AlphaNumericRegex = "[a-zA-Z0-9 -]";
    /**
     * When false, the four listener callbacks skip the trigger. Setters set it back to true
     * instead of restoring the earlier value; this works inside AddDataToFields and ClearInfo
     * because each nested setter lowers it again before its own change.
     */
    private boolean allowDataChangeListener = true;
    
    /**
     * messageDataChanged may be null, as in the test main; every callback checks for null before
     * triggering.
     */
    public VueGestionAjouterArticle(Language langue, Message messageDataChanged) {
    	super(messageDataChanged);
    	// Lowered during setup so building components and attaching listeners never triggers the
    	// message.
    	allowDataChangeListener = false;
    	this.langue = langue;
    	initVariable();
        initComponents();
        initListener();
        setMnemonic();
        allowDataChangeListener = true;
    }
    
    private void initVariable(){
    	panelGestionArticle = new JPanel(new GridBagLayout());
    	constraint = new GridBagConstraints();
    	// Each '%' is removed from the displayed text; setMnemonic reads the letter that follows
    	// it.
    	labelCategorie = new JLabel(langue.getGestionArticle_Categorie().replaceAll("%", "")); 
    	labelCode = new JLabel(langue.getGestionArticle_Code().replaceAll("%", ""));
    	labelDescription = new JLabel(langue.getGestionArticle_Description().replaceAll("%", ""));
    	labelTaxable = new JLabel(langue.getGestionArticle_Taxable().replaceAll("%", ""));
    	labelActif = new JLabel(langue.getGestionArticle_Actif().replaceAll("%", ""));
    	textFieldCode = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 10);
    	textFieldDescription = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
    	chkBoxTaxable = new JCheckBox();
    	chkBoxActif = new JCheckBox();
    	comboBoxCategorie = new JComboBox<String>();
    }
    
    private void initComponents(){
    	//Label Categorie
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.anchor = GridBagConstraints.NORTH; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 0;
        panelGestionArticle.add(labelCategorie, constraint);      
        
        //Combo box Categorie
        constraint.fill = GridBagConstraints.NONE;
    	constraint.anchor = GridBagConstraints.NORTHWEST; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 1;
        constraint.gridy = 0;
        panelGestionArticle.add(comboBoxCategorie, constraint);
        
        //Label Code
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.anchor = GridBagConstraints.NORTH; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 1;
        panelGestionArticle.add(labelCode, constraint);
               
        //Text Field Code
        constraint.fill = GridBagConstraints.NONE;
    	constraint.anchor = GridBagConstraints.NORTHWEST; 
        constraint.insets = new Insets(0, 5, 5, 5);
        // weightx 1 here, while column 0 cells use 0, gives column 1 all the extra width.
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 1;
        constraint.gridy = 1;
        panelGestionArticle.add(textFieldCode, constraint);
        
        //Label Description
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.anchor = GridBagConstraints.NORTH; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 2;
        panelGestionArticle.add(labelDescription, constraint);
               
        //Text Field Description
        constraint.fill = GridBagConstraints.NONE;
    	constraint.anchor = GridBagConstraints.NORTHWEST; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 1;
        constraint.gridy = 2;
        panelGestionArticle.add(textFieldDescription, constraint);
        
        //Label Taxable
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.anchor = GridBagConstraints.NORTH; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 3;
        panelGestionArticle.add(labelTaxable, constraint);
        
        //check Box Taxable
        constraint.fill = GridBagConstraints.NONE;
    	constraint.anchor = GridBagConstraints.NORTHWEST; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 1;
        constraint.gridy = 3;
        panelGestionArticle.add(chkBoxTaxable, constraint);
        
        //Label Actif
    	constraint.fill = GridBagConstraints.HORIZONTAL;
    	constraint.anchor = GridBagConstraints.NORTH; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 4;
        panelGestionArticle.add(labelActif, constraint);
        
        //Check Box Actif
        constraint.fill = GridBagConstraints.NONE;
    	constraint.anchor = GridBagConstraints.NORTHWEST; 
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 1;
        constraint.gridy = 4;
        panelGestionArticle.add(chkBoxActif, constraint);
        
        // panelGestionArticles
        constraint.fill = GridBagConstraints.HORIZONTAL;
    	// The inner panel is added to this form with the same constraint object, reset to cell 0,0
    	// with no insets.
    	constraint.insets = new Insets(0, 0, 0, 0);
    	constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 0;
        
        add(panelGestionArticle,constraint);
    }
    
    private void initListener(){
    	// Document listeners catch typing and setText in the two fields; item listeners catch
    	// check box toggles and combo selection changes. All of them reach the same trigger.
    	textFieldCode.getDocument().addDocumentListener(this);
    	textFieldDescription.getDocument().addDocumentListener(this);
    	chkBoxTaxable.addItemListener(this);
    	chkBoxActif.addItemListener(this);
    	comboBoxCategorie.addItemListener(this);
    }
    
    private void setMnemonic(){
    	// The mnemonic is the character just after the first '%' in the localized text; for
    	// example "%Code" gives 'C'. A text with no '%' gives indexOf -1, so its first character
    	// is used.
    	labelCategorie.setDisplayedMnemonic(langue.getGestionArticle_Categorie().charAt(langue.getGestionArticle_Categorie().indexOf('%') + 1));
    	labelCategorie.setLabelFor(comboBoxCategorie);
    	labelCode.setDisplayedMnemonic(langue.getGestionArticle_Code().charAt(langue.getGestionArticle_Code().indexOf('%') + 1));
    	labelCode.setLabelFor(textFieldCode);
    	labelDescription.setDisplayedMnemonic(langue.getGestionArticle_Description().charAt(langue.getGestionArticle_Description().indexOf('%') + 1));
    	labelDescription.setLabelFor(textFieldDescription);
    	labelTaxable.setDisplayedMnemonic(langue.getGestionArticle_Taxable().charAt(langue.getGestionArticle_Taxable().indexOf('%') + 1));
    	labelTaxable.setLabelFor(chkBoxTaxable);
        // The check box also gets the letter, so the key toggles it directly, while the label's
        // mnemonic moves focus to it.
        chkBoxTaxable.setMnemonic(langue.getGestionArticle_Taxable().charAt(langue.getGestionArticle_Taxable().indexOf('%') + 1));
        labelActif.setDisplayedMnemonic(langue.getGestionArticle_Actif().charAt(langue.getGestionArticle_Actif().indexOf('%') + 1));
        labelActif.setLabelFor(chkBoxActif);
        chkBoxActif.setMnemonic(langue.getGestionArticle_Actif().charAt(langue.getGestionArticle_Actif().indexOf('%') + 1));
    }
    
    /**
     * An empty combo returns "" because getSelectedItem would be null with no items.
     */
    public String getComboBoxCategorie() {
		if(comboBoxCategorie.getItemCount() == 0) {
			return "";
		}else {
			return DataNormalizer.normalize(comboBoxCategorie.getSelectedItem().toString());
		}
	}
    
    public String getTextFieldCode() {
		return DataNormalizer.normalize(textFieldCode.getText());
	}
	
	public String getTextFieldDescription() {
		return DataNormalizer.normalize(textFieldDescription.getText());
	}
	
	public boolean getChkBoxTaxable() {
		return chkBoxTaxable.isSelected();
	}
	
	public boolean getChkBoxActif() {
		return chkBoxActif.isSelected();
	}
	
	/**
	 * Adding the first item to an empty JComboBox selects it and fires item events; the lowered
	 * flag keeps that from triggering the message.
	 */
	public void addComboBoxCategorie(String text) {
		allowDataChangeListener = false;
		comboBoxCategorie.addItem(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	/**
	 * The text is normalized in the same way as items added by addComboBoxCategorie so the two
	 * match; on a non-editable JComboBox a value not in the list leaves the selection unchanged.
	 */
	public void setSelectedCategorie(String text) {
		allowDataChangeListener = false;
		comboBoxCategorie.setSelectedItem(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	/**
	 * setText on a non-empty field replaces the document as a remove followed by an insert, which
	 * would trigger twice without the lowered flag.
	 */
	public void setTextFieldCode(String text) {
		allowDataChangeListener = false;
		textFieldCode.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	public void setTextFieldDescription(String text) {
		allowDataChangeListener = false;
		textFieldDescription.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	public void setChkBoxTaxable(boolean selected) {
		allowDataChangeListener = false;
		chkBoxTaxable.setSelected(selected);
		allowDataChangeListener = true;
	}
	
	public void setChkBoxActif(boolean selected) {
		allowDataChangeListener = false;
		chkBoxActif.setSelected(selected);
		allowDataChangeListener = true;
	}
	
	public void clearComboBoxCategorie() {
		allowDataChangeListener = false;
		comboBoxCategorie.removeAllItems();
		allowDataChangeListener = true;
	}
	
	/**
	 * Appends one item per category description, then selects categorie and sets the other fields.
	 * Existing items are kept, so calling this twice without clearComboBoxCategorie lists every
	 * category twice. taxable and actif are unboxed when passed on, so they must not be null.
	 */
	public void AddDataToFields(List<Categorie_article> categories, String categorie, String code, String description, Boolean taxable, Boolean actif) {
		allowDataChangeListener = false;
		for(int i = 0; i < categories.size(); i++) {
			addComboBoxCategorie(categories.get(i).getCategorie_article_description());
		}
		setSelectedCategorie(categorie);
		setTextFieldCode(code);
		setTextFieldDescription(description);
		setChkBoxTaxable(taxable);
		setChkBoxActif(actif);
		allowDataChangeListener = true;
	}
	
	/**
	 * Selects the first category instead of removing items, so the loaded list stays available; an
	 * empty combo is left as it is.
	 */
	public void ClearInfo() {
		allowDataChangeListener = false;
		if(comboBoxCategorie.getItemCount() != 0)
			comboBoxCategorie.setSelectedIndex(0);
		setTextFieldCode("");
		setTextFieldDescription("");
		setChkBoxTaxable(false);
		setChkBoxActif(false);
		allowDataChangeListener = true;		
	}
	
	/**
	 * Only the code is required; an empty description or category still counts as valid. The check
	 * reads the raw text, not the normalized value.
	 */
	public boolean isInputDataValid() {
		if(textFieldCode.getText().isEmpty())
			return false;
		return true;
	}
	
	public void setEnabled(boolean enabled) {
		// Enabling or disabling the checkboxes changes their button model; the lowered flag keeps
		// any resulting event from being reported.
		allowDataChangeListener = false;
		super.setEnabled(enabled);
		comboBoxCategorie.setEnabled(enabled);
		// Text fields are switched with setEditable, not setEnabled.
		textFieldCode.setEditable(enabled);
		textFieldDescription.setEditable(enabled);
		chkBoxTaxable.setEnabled(enabled);
		chkBoxActif.setEnabled(enabled);
		allowDataChangeListener = true;
	}
	
	public static void main(String[] args) {
    	
	   JFrame a = new JFrame("window");
	   // Passing null for the message is allowed, since every callback tests for it.
	   VueGestionAjouterArticle fer = new VueGestionAjouterArticle(Francais.getInstance(), null);
	   a.setLayout(new GridBagLayout());
	   GridBagConstraints contraint = new GridBagConstraints();
	   contraint.fill = GridBagConstraints.BOTH;
	   contraint.weightx = 1;
	   contraint.weighty = 1;
	   contraint.gridx = 0;
	   contraint.gridy = 0;
	   a.add(fer,contraint);
	   a.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	   a.pack();
	   a.setVisible(true);
	}

	/**
	 * All four callbacks follow the same rule: trigger only when the flag is up and a message was
	 * supplied. Any exception from the trigger is printed and swallowed, so a failing handler
	 * never interrupts the edit.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		try {
			if(allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}


	@Override
	public void insertUpdate(DocumentEvent e) {
		try {
			if(allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}


	/**
	 * Deleting characters, including emptying the field, is reported here.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		try {
			if(allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * A combo change fires a DESELECTED and then a SELECTED event, so one user pick can trigger
	 * the message twice; a check box toggle fires one.
	 */
	@Override
	public void itemStateChanged(ItemEvent arg0) {
		try {
			if(allowDataChangeListener && messageDataChanged != null)
				messageDataChanged.trigger(this);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
}
