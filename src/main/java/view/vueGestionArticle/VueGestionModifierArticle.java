/*
 * Extends the article-adding form with a read-only block that mirrors the values of the article
 * being modified, and keeps that article's id. The parent constructor builds the editable form
 * first. Then initVariable creates the read-only widgets and disables this panel, and
 * initComponents lays them out in a sub-panel placed at row 1 of this panel. AddDataToFields sends
 * the same values to the parent's editable fields and to the read-only copies. ClearInfo empties
 * both sets and resets the id. This class only stores and returns the id and never reads it
 * itself.
 */
package view.vueGestionArticle;

import controler.Message;

import database.dataset.Categorie_article;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.tool.inputField.JValidTextField;

public class VueGestionModifierArticle extends VueGestionAjouterArticle
{
    private static final long serialVersionUID = -1863019945672776476L;

    private JPanel panelInfoGestionArticle;
    private JSeparator separator;

    private GridBagConstraints constraint;

    /**
     * Kept as a field because initVariable runs after the parent constructor and reads every label
     * text from it.
     */
    private Language langue;

    //Read-only article info
    private JLabel labelInfoCategorie;
    private JLabel labelInfoCode;
    private JLabel labelInfoDescription;
    private JLabel labelInfoTaxable;
    private JLabel labelInfoActif;
    private JValidTextField textFieldInfoCode;
    private JValidTextField textFieldInfoDescription;
    private JValidTextField textFieldInfoCategorie;
    private JCheckBox chkBoxInfoTaxable;
    private JCheckBox chkBoxInfoActif;

    /**
     * Starts at 0, and ClearInfo puts it back to 0; it changes otherwise only through
     * setArticle_Modification_ID.
     */
    private int article_Modification_ID;

    /**
     * A character class that matches one letter, digit, space or hyphen; the three read-only text
     * fields share it.
     */
    private static final String AlphaNumericRegex = "[a-zA-Z0-9 -]";

    public VueGestionModifierArticle(Language langue, Message messageDataChanged) 
    {
        super(langue, messageDataChanged);

        // Must be assigned before initVariable is called, since that method dereferences it for
        // every label.
        this.langue = langue;

        initVariable();
        initComponents();
    }

    private void initVariable()
    {
        panelInfoGestionArticle = new JPanel(new GridBagLayout());
        separator = new JSeparator();
        constraint = new GridBagConstraints();

        // Each label reuses the parent's language string with every '%' removed, so a text such as
        // "A%B" shows as "AB".
        labelInfoCategorie = new JLabel(langue.getGestionArticle_Categorie().replaceAll("%",""));
        labelInfoCode = new JLabel(langue.getGestionArticle_Code().replaceAll("%",""));
        labelInfoDescription = new JLabel(langue.getGestionArticle_Description().replaceAll("%",""));
        labelInfoTaxable = new JLabel(langue.getGestionArticle_Taxable().replaceAll("%",""));
        labelInfoActif = new JLabel(langue.getGestionArticle_Actif().replaceAll("%",""));
        textFieldInfoCode = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 10);
        textFieldInfoDescription = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
        textFieldInfoCategorie = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
        chkBoxInfoTaxable = new JCheckBox();
        chkBoxInfoActif = new JCheckBox();

        article_Modification_ID = 0;

        // Disables this panel right after the parent has built it; Swing does not pass a
        // container's enabled flag on to its children.
        this.setEnabled(false);
    }

    private void initComponents()
    {     
        // One constraints object is reused for every add. GridBagLayout copies it on each add, so
        // later changes never move components already placed. A setting that is not assigned again
        // keeps its last value: gridwidth stays 1 from row 1 onward.
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new Insets(10, 3, 10, 3);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.gridwidth = 5;
        // The separator spans five columns in row 0, though the rows below use only columns 0 and
        // 1.
        panelInfoGestionArticle.add(separator, constraint);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(10, 3, 10, 3);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        constraint.gridwidth = 1;
        panelInfoGestionArticle.add(labelInfoCategorie, constraint);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 1;      
        panelInfoGestionArticle.add(textFieldInfoCategorie, constraint);
        // Set read-only after adding, so the loaded category can be seen but not typed over.
        textFieldInfoCategorie.setEditable(false);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        // Row 2 holds no component, and GridBagLayout gives an empty row no height, so the code
        // row sits directly under the category row.
        constraint.gridy = 3;
        panelInfoGestionArticle.add(labelInfoCode, constraint);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 3;      
        panelInfoGestionArticle.add(textFieldInfoCode, constraint);
        textFieldInfoCode.setEditable(false);
        
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 4;
        panelInfoGestionArticle.add(labelInfoDescription, constraint);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 4;       
        panelInfoGestionArticle.add(textFieldInfoDescription, constraint);
        textFieldInfoDescription.setEditable(false);

        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 5;
        panelInfoGestionArticle.add(labelInfoTaxable, constraint);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 5;   
        panelInfoGestionArticle.add(chkBoxInfoTaxable, constraint);
        // Checkboxes have no editable flag, so they are disabled instead; setSelected still
        // changes them from code.
        chkBoxInfoTaxable.setEnabled(false);

        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 0.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 6;
        panelInfoGestionArticle.add(labelInfoActif, constraint);
        
        constraint.fill = GridBagConstraints.NONE;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new Insets(0, 5, 5, 5);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 1;
        constraint.gridy = 6;       
        panelInfoGestionArticle.add(chkBoxInfoActif, constraint);
        chkBoxInfoActif.setEnabled(false);
    
        //panelInfoGestionArticle
        constraint.fill = GridBagConstraints.HORIZONTAL;
        // Places the sub-panel at row 1 of this panel's layout. The anchor is still NORTHWEST and
        // gridwidth still 1, carried over from the last field added above.
        constraint.insets = new Insets(0, 0, 0, 0);
        constraint.weightx = 1.0;
        constraint.weighty = 1.0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        this.add(panelInfoGestionArticle, constraint);
    }

    public int getArticle_Modification_ID() {
        return article_Modification_ID;
    }

    public void setArticle_Modification_ID(int article_Modification_ID) {
        this.article_Modification_ID = article_Modification_ID;
    }

    

    /**
     * The category text is shown as given, while code and description first pass through
     * DataNormalizer.normalize.
     */
    public void setTextFieldInfoCategorie(String text) 
    {
        this.textFieldInfoCategorie.setText(text);
    }

    public void setTextFieldInfoCode(String text) 
    {
        // Goes through DataNormalizer.normalize, so the displayed code can differ from the raw
        // value passed in.
        this.textFieldInfoCode.setText(DataNormalizer.normalize(text));
    }

    public void setTextFieldInfoDescription(String text) 
    {
        this.textFieldInfoDescription.setText(DataNormalizer.normalize(text));
    }

    public void setChkBoxInfoTaxable(boolean selected)
    {
        // Only the read-only copy changes here; the parent's own taxable control is set separately
        // by super.AddDataToFields.
        this.chkBoxInfoTaxable.setSelected(selected);
    }

    public void setChkBoxInfoActif(boolean selected)
    {
        this.chkBoxInfoActif.setSelected(selected);
    }

    @Override
    public void AddDataToFields(List<Categorie_article> categories, String categorie, String code, String description, Boolean taxable, Boolean actif) 
    {
        // The parent fills the editable fields first, and the read-only copies get the same
        // values. This way the panel still shows the loaded values while the user edits. Every
        // caller passes the whole category list, so the previous one is removed first.
        clearComboBoxCategorie();
        super.AddDataToFields(categories, categorie, code, description, taxable, actif);

        // Runs after super.AddDataToFields, so both sets of widgets end up showing the same
        // category, code, description and flags.
        setTextFieldInfoCategorie(categorie);
        setTextFieldInfoCode(code);
        setTextFieldInfoDescription(description);
        // taxable and actif are Boolean objects unboxed for these boolean setters, so a null
        // throws NullPointerException here if the parent has not already failed on it.
        setChkBoxInfoTaxable(taxable);
        setChkBoxInfoActif(actif);
    }
    
    @Override
    public void ClearInfo() 
    {
        // The parent is cleared first, then the read-only copies. The empty strings for code and
        // description still pass through DataNormalizer.normalize.
        super.ClearInfo();
        setTextFieldInfoCategorie("");
        setTextFieldInfoCode("");
        setTextFieldInfoDescription("");
        setChkBoxInfoTaxable(false);
        setChkBoxInfoActif(false);
        // Returns the id to 0, the same value initVariable sets, so a cleared view and a new view
        // hold the same id.
        this.article_Modification_ID = 0;
    }


    /**
     * Standalone preview of the panel with the French language and no Message. The panel fills the
     * frame in both directions, and closing the frame only disposes it.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame("window");
        VueGestionModifierArticle vue = new VueGestionModifierArticle(Francais.getInstance(), null);
        frame.setLayout(new GridBagLayout());
        GridBagConstraints contraint = new GridBagConstraints();
        contraint.fill = GridBagConstraints.BOTH;
        contraint.weightx = 1.0;
        contraint.weighty = 1.0;
        contraint.gridx = 0;
        contraint.gridy = 0;
        frame.add(vue,contraint);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
