/*
 * Builds a Swing invoice form that shows a client's details as read-only labels, an editable
 * particularite text with a group combo, and two scrolling tables of reservation rows and sale
 * rows above a total label. A controller fills the form through setters and row methods, reads
 * cells back by column index and row, and keeps three id lists aligned by position with the table
 * rows. Rows built by addRowTableReservation and addRowTableVenteWithArticle register this view on
 * their date, number, price and combo components. Each edit there calls
 * messageDataChanged.trigger(this) unless allowDataChangeListener is lowered, and every
 * programmatic write to a listened component lowers it first, so that only user edits notify. The
 * constructor must build the components, then lay them out, then attach listeners and the
 * mnemonic, because each step uses what the one before created.
 */
package view.vueFacture;

import controler.Message;

import database.dataset.Article;
import database.dataset.Groupe;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import language.Francais;
import language.Language;

import view.Formulaire;
import view.tool.JScrollList.JScrollList;
import view.tool.dateField.DateField;
import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;
import view.tool.jEasyTable.JEasyScrollTable;
import view.tool.moneyField.JMoneyField;
import view.vuePopup.PopupFacturePaiement;

/**
 * The view is its own DocumentListener and ItemListener, so one set of four handlers serves every
 * field and combo it registers on, and none of them can tell which component fired.
 */
public class VueFacture extends Formulaire implements DocumentListener, ItemListener
{

    //Variable pour l'attribue a la table
    private int facture_id;
    private int client_id;
    private List<Integer> vente_id;
    private List<Integer> reservation_id;
    private List<Integer> reservationVente_id;
    private static final long serialVersionUID = -4982201878223519734L;
    private PopupFacturePaiement popup;
    private JPanel panelClient;
    private JPanel panelParticularite;
    private JPanel panelFields;
    private JPanel panelTableau;
    private JPanel panelTableauReservation;
    private JPanel panelTableauVente;
    private JPanel panelContent;
    /**
     * One constraints object is shared by every add in initComponents; it is safe to reuse only
     * because GridBagLayout stores its own copy at each add.
     */
    private GridBagConstraints constraint;
    //Variable pour le label dans le panel client
    private JLabel labelReservation;
    private JLabel labelVente;
    private JLabel labelAdresse;
    private JLabel labelVille;
    private JLabel labelPays;
    private JLabel labelProvince;
    private JLabel labelPrenom;
    private JLabel labelNom;
    private JLabel labelCodePostal;
    private JLabel labelTelephone;
    private JLabel labelCommentaire;
    private JLabel labelParticularite;
    private JLabel labelTotal;
    //Variable pour les textfield dans le panel client
    private JLabel labelTextPrenom;
    private JLabel labelTextNom;
    private JLabel labelTextCodePostal;
    private JLabel labelTextAdresse;
    private JLabel labelTextVille;
    private JLabel labelTextPays;
    private JLabel labelTextProvince;
    //Label du groupe
    private JLabel labelComboBoxGroupe;
    private JComboBox<String> comboBoxGroupe;
    //Listes telephones
    private DefaultListModel<String> listModel;
    private JScrollList<String> listTelephone;
    //Les text
    private JValidScrollTextArea textAreaCommentaire;
    private JValidScrollTextArea textAreaParticularite;
    //Les table
    private JEasyScrollTable tableReservation;
    private JEasyScrollTable tableVente;
    private Language lang;
    /**
     * Lowered around programmatic writes so the listeners ignore the document and item events
     * those writes fire; user edits arrive while it is true and reach messageDataChanged.
     */
    private boolean allowDataChangeListener = true;
    /**
     * A class matching one digit, handed to the validated fields as the set of characters they
     * accept, so room and quantity fields take only 0 to 9.
     */
    private String numericRegex = "[0-9]";

    /**
     * The order matters: initComponents places the components that initVariable creates, and
     * setMnemonic needs lang, which initVariable stores.
     */
    public VueFacture(Language lang, Message messageDataChanged) throws Exception
    {
        super(messageDataChanged);
        initVariable(lang);
        initComponents();


        initListener();
        setMnemonic();


    }

    /**
     * Creates every component and the empty id lists; nothing is placed on a panel here.
     */
    private void initVariable(Language lang) throws Exception
    {
        this.lang = lang;
        popup = new PopupFacturePaiement(lang);
        vente_id = new ArrayList<>();
        reservation_id = new ArrayList<>();
        reservationVente_id = new ArrayList<>();
        constraint = new GridBagConstraints();
        labelAdresse = new JLabel(lang.getFactureAdresse());
        labelVille = new JLabel(lang.getFactureVille());
        labelPays = new JLabel(lang.getFacturePays());
        labelProvince = new JLabel(lang.getFactureProvince());
        labelCommentaire = new JLabel(lang.getFactureCommentaire());
        labelPrenom = new JLabel(lang.getFacturePrenom());
        labelNom = new JLabel(lang.getFactureNom());
        labelTelephone = new JLabel(lang.getFactureTelephone());
        labelCodePostal = new JLabel(lang.getFactureCodePostal());
        labelReservation = new JLabel(lang.getFactureReservation());
        labelVente = new JLabel(lang.getFactureVente());
        // Shows a zero total until setTotal replaces the whole text.
        labelTotal = new JLabel(lang.getFactureTotal() + " 0.00$");
        // The language string marks its mnemonic letter with '%'; the marker is removed for
        // display here and read back in setMnemonic. replaceAll treats '%' as a plain character in
        // the regex, so every '%' is dropped.
        labelParticularite = new JLabel(lang.getFactureParticularite().replaceAll("%", ""));
        labelTextPrenom = new JLabel("");
        labelTextNom = new JLabel("");
        labelTextCodePostal = new JLabel("");
        labelTextAdresse = new JLabel("");
        labelTextVille = new JLabel("");
        labelTextPays = new JLabel("");
        labelTextProvince = new JLabel("");
        // The comment area is built disabled, so the client comment can only be shown; the
        // particularite area below is the one text area that takes input and, through
        // initListener, notifies.
        textAreaCommentaire = JValidScrollTextArea.JValidTextFieldWithoutText(4);
        textAreaCommentaire.setEnabled(false);
        textAreaParticularite = JValidScrollTextArea.JValidTextFieldWithoutText(4);
        labelComboBoxGroupe = new JLabel("Groupe : ");
        comboBoxGroupe = new JComboBox<String>();
        panelFields = new JPanel(new GridBagLayout());//panel utiliser pour la section du haut de la vue avec le labelPrenom, labelNom, labelAdresse... Etc
        panelClient = new JPanel(new GridBagLayout());//panel utiliser pour la section client
        panelTableau = new JPanel(new GridBagLayout());//panel utiliser pour la section du bas de la vue avec les tables
        panelParticularite = new JPanel(new GridBagLayout());//panel utiliser les champ qui ce retrouve en sous labelPrenom, labelNom, labelAdresse... Etc
        panelContent = new JPanel(new GridBagLayout());//panel utiliser pour l<organisation global du panel
        panelTableauReservation = new JPanel(new GridBagLayout());//panel utiliser le tableau de reservation
        panelTableauVente = new JPanel(new GridBagLayout());//panel utiliser le tableau de vente
        // Replaces the GridBagLayout given two lines up, so the reservation and sale panels added
        // later split the lower section into two equal rows.
        panelTableau.setLayout(new java.awt.GridLayout(2, 1));
        panelClient.setBorder(javax.swing.BorderFactory.createTitledBorder(lang.getFactureFieldClient().replaceAll("%", "")));
        listModel = new DefaultListModel<>();
        listTelephone = new JScrollList<>(listModel);
        listTelephone.setVisibleRowCount(3);
        listTelephone.setEnabled(false);
        // The header arrays from lang fix the column count of each table, and the addRow methods
        // size their component arrays from the same arrays.
        tableReservation = new JEasyScrollTable(lang.getFactureColumn1());
        tableVente = new JEasyScrollTable(lang.getFactureColumn2());
        // Goes through this class's setEnabled override, which also disables
        // textAreaParticularite, so it can run only after that area exists.
        setEnabled(false);


    }

    private void initListener()
    {
        //Object accepte
        textAreaParticularite.getDocument().addDocumentListener(this);
    }

    private void initComponents()
    {
        //textfield
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        //section client
        //ligne 0
        constraint.gridx = 0;
        constraint.gridy = 0;
        // Only the first-name label gets these narrower insets; the next placement sets the usual
        // 0,5,5,5 again.
        constraint.insets = new java.awt.Insets(0, 3, 0, 3);
        panelClient.add(labelPrenom, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 1;
        constraint.gridy = 0;
        panelClient.add(labelTextPrenom, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 2;
        constraint.gridy = 0;
        panelClient.add(labelAdresse, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 3;
        constraint.gridy = 0;
        panelClient.add(labelTextAdresse, constraint);
        //ligne 1
        constraint.fill = GridBagConstraints.HORIZONTAL;
        // The WEST anchor set here stays in effect until the NORTHWEST assignments further down,
        // so the row 0 components keep the default CENTER anchor.
        constraint.anchor = GridBagConstraints.WEST;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        panelClient.add(labelNom, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 1;
        constraint.gridy = 1;
        panelClient.add(labelTextNom, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 2;
        constraint.gridy = 1;
        panelClient.add(labelVille, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 3;
        constraint.gridy = 1;
        panelClient.add(labelTextVille, constraint);
        //ligne 2
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        panelClient.add(labelCodePostal, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 1;
        constraint.gridy = 2;
        panelClient.add(labelTextCodePostal, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 2;
        constraint.gridy = 2;
        panelClient.add(labelPays, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 3;
        constraint.gridy = 2;
        panelClient.add(labelTextPays, constraint);
        //ligne 3
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 3;
        panelClient.add(labelTelephone, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 1;
        constraint.gridy = 3;
        panelClient.add(listTelephone, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 2;
        constraint.gridy = 3;
        panelClient.add(labelProvince, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 3;
        constraint.gridy = 3;
        panelClient.add(labelTextProvince, constraint);
        //ligne4
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 4;
        panelClient.add(labelCommentaire, constraint);
        // The comment area goes on row 5, under its label, and spans all four label and value
        // columns; weightx 1 lets it stretch to the panel width.
        constraint.fill = GridBagConstraints.BOTH;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridheight = 1;
        constraint.gridwidth = 4;
        constraint.gridx = 0;
        constraint.gridy = 5;
        panelClient.add(textAreaCommentaire, constraint);
        //PanelParticularite
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        // gridwidth and gridheight are reset here because the comment area left gridwidth at 4,
        // which would otherwise make this label span four columns.
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelParticularite.add(labelParticularite, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        // The particularite area spans two columns, sitting over both the group label and the
        // group combo on row 2.
        constraint.gridwidth = 2;
        constraint.gridheight = 1;
        panelParticularite.add(textAreaParticularite, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        constraint.gridwidth = 1;
        constraint.gridheight = 1;
        panelParticularite.add(labelComboBoxGroupe, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 1;
        constraint.gridy = 2;
        constraint.gridwidth = 1;
        constraint.gridheight = 1;
        panelParticularite.add(comboBoxGroupe, constraint);
        //Panel principal
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 0, 0, 0);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.gridheight = 1;
        // The client panel spans four columns of panelFields, while the particularite panel below
        // it takes one.
        constraint.gridwidth = 4;
        panelFields.add(panelClient, constraint);
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 0, 0, 0);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 1;
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelFields.add(panelParticularite, constraint);
        //Panel section du bas
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelTableauReservation.add(labelReservation, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        // weighty 1 gives the table all spare height inside its half of the lower section, while
        // the title label above keeps its natural height.
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 1;
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelTableauReservation.add(tableReservation, constraint);

        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelTableauVente.add(labelVente, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 1;
        constraint.gridheight = 1;
        constraint.gridwidth = 1;
        panelTableauVente.add(tableVente, constraint);

        // GridLayout fills in adding order, so reservations take the top half and sales the bottom
        // half; no constraints are passed because that layout ignores them.
        panelTableau.add(panelTableauReservation);
        panelTableau.add(panelTableauVente);

        //Panel General
        constraint.fill = GridBagConstraints.BOTH;
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.insets = new java.awt.Insets(0, 0, 0, 0);
        // Zero weights keep the top section at its natural size, so the table section, with
        // weighty 1, receives all extra space when the window grows.
        constraint.weightx = 0;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 0;
        panelContent.add(panelFields, constraint);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.anchor = GridBagConstraints.NORTH;
        constraint.insets = new java.awt.Insets(0, 0, 0, 0);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 1;
        panelContent.add(panelTableau, constraint);
        constraint.fill = GridBagConstraints.VERTICAL;
        // NORTHEAST with vertical fill keeps the total at the right edge under the tables.
        constraint.anchor = GridBagConstraints.NORTHEAST;
        constraint.insets = new java.awt.Insets(0, 5, 5, 5);
        constraint.weightx = 1;
        constraint.weighty = 0;
        constraint.gridx = 0;
        constraint.gridy = 2;
        panelContent.add(labelTotal, constraint);

        constraint.fill = GridBagConstraints.BOTH;
        constraint.anchor = GridBagConstraints.CENTER;
        constraint.insets = new java.awt.Insets(0, 0, 0, 0);
        constraint.weightx = 1;
        constraint.weighty = 1;
        constraint.gridx = 0;
        constraint.gridy = 0;
        // panelContent is the only child added directly to the form, filling it with full weight
        // in both directions.
        add(panelContent, constraint);


    }

    private void setMnemonic()
    {
        // Takes the character right after the first '%' in the untranslated label text. Without a
        // '%', indexOf gives -1 and the first character is used; a '%' in last position makes
        // charAt throw StringIndexOutOfBoundsException.
        labelParticularite.setDisplayedMnemonic(lang.getFactureParticularite().charAt(lang.getFactureParticularite().indexOf('%') + 1));
        labelParticularite.setLabelFor(textAreaParticularite);
    }

    /**
     * Unboxes into an int field, so a null id throws NullPointerException. It also empties the
     * phone model, so setTelephone calls for the new client start from an empty list.
     */
    public void setClientId(Integer id)
    {
        client_id = id;
        listModel.clear();
    }

    /**
     * The list is rebuilt from scratch, with a blank first entry so the combo can show no group;
     * with an empty listGroupe the combo holds only that blank entry.
     */
    public void setListGroupe(List<Groupe> listGroupe)
    {
        //nettoyer l'ancien et le récris
        comboBoxGroupe.removeAllItems();
        comboBoxGroupe.addItem("");
        for (Groupe groupe : listGroupe)
        {
            comboBoxGroupe.addItem(groupe.getGroupe_nom());
        }
    }

    public void setPrenom(String txtPrenom)
    {
        labelTextPrenom.setText(txtPrenom);
    }

    public void setTxtNom(String txtNom)
    {
        labelTextNom.setText(txtNom);
    }

    public void setTxtAdresse(String txtAdresse)
    {
        labelTextAdresse.setText(txtAdresse);
    }

    public void setVille(String txtVille)
    {
        labelTextVille.setText(txtVille);
    }

    public void setCodePostal(String text)
    {
        labelTextCodePostal.setText(text);
    }

    /**
     * Each call appends another number to the same model; setClientId empties it for a new client.
     */
    public void setTelephone(String txtTelephone)
    {
        listModel.addElement(txtTelephone);
        listTelephone.setModel(listModel);
    }

    public Integer getClientId()
    {
        return client_id;
    }

    /**
     * Returns the blank string when the first entry is selected, and null while the combo has no
     * items, which is the case before setListGroupe has been called.
     */
    public String getListGroupe()
    {
        return (String)comboBoxGroupe.getSelectedItem();
    }

    public String getAreaCommentaire()
    {
        return textAreaCommentaire.getText();
    }

    public String getNom()
    {

        return labelTextNom.getText();
    }

    public String getPrenom()
    {
        return labelTextPrenom.getText();
    }

    public void setAreaCommentaire(String areaParticularite)
    {
        textAreaCommentaire.setText(areaParticularite);
    }

    /**
     * setText replaces the document content and fires removal and insertion events; the lowered
     * flag keeps that load from being reported as a user edit.
     */
    public void setAreaParticularite(String areaParticularite)
    {
        allowDataChangeListener = false;
        textAreaParticularite.setText(areaParticularite);
        allowDataChangeListener = true;
    }

    public String getAreaParticularite()
    {
        return textAreaParticularite.getText();
    }

    public void setPays(String txtPays)
    {
        labelTextPays.setText(txtPays);
    }

    public void setProvince(String txtProvince)
    {
        labelTextProvince.setText(txtProvince);
    }

    public void setTotal(BigDecimal total)
    {
        // The amount is rounded up to two decimals, away from zero: a total of 1234.561 shows as
        // the language total text followed by " 1234.57$". A null total throws
        // NullPointerException.
        labelTotal.setText(lang.getFactureTotal() + " " + total.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setFacture_id(int facture_id)
    {
        this.facture_id = facture_id;
    }

    /**
     * The three id lists grow with their table rows and are emptied with them; values come back by
     * position through the get_...Item methods, which throw IndexOutOfBoundsException outside 0 to
     * size minus one.
     */
    public void add_ReservationVenteId(int id)
    {
        reservationVente_id.add(id);
    }

    public int get_ReservationVenteIdItem(int i)
    {
        return reservationVente_id.get(i);
    }

    public void add_VenteId(int id)
    {
        vente_id.add(id);
    }

    public int get_VenteIdItem(int i)
    {
        return vente_id.get(i);
    }

    public void add_ReservationId(int id)
    {
        reservation_id.add(id);
    }

    public int get_ReservationIdItem(int i)
    {
        return reservation_id.get(i);
    }

    public int getSize_VenteId()
    {
        return vente_id.size();
    }

    public int getSize_ReservationId()
    {
        return reservation_id.size();
    }

    public int getSize_ReservationVenteId()
    {
        return reservationVente_id.size();
    }

    /**
     * Data must hold exactly the column count minus five strings; with the nine columns built
     * below, that is four. data[0] and data[1] feed the two date fields and data[2] the room
     * field, and DateField.fromString parses the first two.
     */
    public void addRowTableReservation(String[] data) throws Exception
    {
        // Lowered only while the table takes the new components, so a row that fails to build
        // leaves the flag raised.
        //Crée une ligne
        if (data.length != (lang.getFactureColumn1().length - 5))
        {
            throw new Exception("Size of array not valid, should be " + (lang.getFactureColumn1().length - 5));
        }

        JComponent[] row = new JComponent[lang.getFactureColumn1().length];

        //Column DateDebut
        DateField dateFieldStart = DateField.fromString(data[0]);
        dateFieldStart.getDocument().addDocumentListener(this);
        row[0] = dateFieldStart;
        //Column DateFin
        DateField dateFieldEnd = DateField.fromString(data[1]);
        dateFieldEnd.getDocument().addDocumentListener(this);
        row[1] = dateFieldEnd;
        //Column Chambre
        JValidTextField numberoChambre = JValidTextField.JValidTextFieldWithTextAllowCertainCharacter(numericRegex, data[2], 16);
        numberoChambre.getDocument().addDocumentListener(this);
        row[2] = numberoChambre;
        //Column Promotion
        JComboBox comboPromotion = new JComboBox();
        comboPromotion.addItemListener(this);
        row[3] = comboPromotion;
        //Column Prix
        JMoneyField fieldPrix = new JMoneyField(16);
        fieldPrix.getDocument().addDocumentListener(this);
        row[4] = fieldPrix;
        //Column TPS
        row[5] = new JLabel("0.00$");
        //Column TVQ
        row[6] = new JLabel("0.00$");
        //TOTAL
        row[7] = new JLabel("0.00$");
        //Column CheckBox
        JCheckBox checkBoxFacturer = new JCheckBox();
        row[8] = checkBoxFacturer;

        allowDataChangeListener = false;
        tableReservation.addRow(row);
        allowDataChangeListener = true;
    }

    /**
     * Unlike addRowTableVenteWithArticle, it attaches no listener to any component of the new row,
     * so edits in rows built here never reach messageDataChanged, and the article combo starts
     * empty.
     */
    public void addRowTableVente(String date) throws Exception
    {
        //Crée une row
        JComponent[] row = new JComponent[lang.getFactureColumn2().length];
        //Ajoute la date
        row[0] = DateField.fromString(date);
        //Ajoute l'article (combo box)
        row[1] = new JComboBox<String>();
        //Ajoute le prix
        row[2] = new JMoneyField(16);
        //Ajoute la quantiter
        row[3] = JValidTextField.JValidTextFieldAllowCertainCharacter(numericRegex, 16);
        //Ajoute le sous-total
        row[4] = new JLabel("0.00$");
        //Ajoute le TPS ou haveberge
        row[5] = new JLabel("0.00$");
        //Ajoute le TVQ ou taxe local
        row[6] = new JLabel("0.00$");
        //Ajoute le total
        row[7] = new JLabel("0.00$");
        allowDataChangeListener = false;
        tableVente.addRow(row);
        allowDataChangeListener = true;
    }

    /**
     * Fills the article combo with each article code in list order, so selectionne is an index
     * into article.
     */
    public void addRowTableVenteWithArticle(String date, List<Article> article, int selectionne) throws Exception
    {
        //Ajoute les articles
        JComboBox<String> comboArticle = new JComboBox<>();
        for (int i = 0; i < article.size(); i++)
        {
            comboArticle.addItem(article.get(i).getArticle_code());
        }
        // The preselection happens before addItemListener, so it fires no event to this view.
        // setSelectedIndex throws IllegalArgumentException for selectionne below -1 or not below
        // article.size(), which includes any value other than -1 when the list is empty; -1 leaves
        // nothing selected.
        comboArticle.setSelectedIndex(selectionne);
        comboArticle.addItemListener(this);



        //Crée une row
        JComponent[] row = new JComponent[lang.getFactureColumn2().length];
        //Ajoute la date
        DateField dateVente = DateField.fromString(date);
        dateVente.getDocument().addDocumentListener(this);
        row[0] = dateVente;
        //Ajoute l'article (combo box)
        row[1] = comboArticle;
        //Ajoute le prix
        JMoneyField fieldPrix = new JMoneyField(16);
        fieldPrix.getDocument().addDocumentListener(this);
        row[2] = fieldPrix;
        //Ajoute la quantiter
        JValidTextField fieldNombre = JValidTextField.JValidTextFieldAllowCertainCharacter(numericRegex, 16);
        fieldNombre.getDocument().addDocumentListener(this);
        row[3] = fieldNombre;
        //Ajoute le sous-total
        row[4] = new JLabel("0.00$");
        //Ajoute le TPS ou haveberge
        row[5] = new JLabel("0.00$");
        //Ajoute le TVQ ou taxe local
        row[6] = new JLabel("0.00$");
        //Ajoute le total
        row[7] = new JLabel("0.00$");
        allowDataChangeListener = false;
        tableVente.addRow(row);
        allowDataChangeListener = true;
    }

    public int getFacture_id()
    {
        return facture_id;
    }

    /**
     * getComponentAt takes the column first and the row second. Each cell getter casts to the type
     * built for that column in the addRow methods, so moving a column breaks the casts with
     * ClassCastException.
     */
    public Date getDateDebutValueAtTableReservation(int row)
    {
        return ((DateField)tableReservation.getComponentAt(0, row)).getDate();
    }

    public Date getDateFinValueAtTableReservation(int row)
    {
        return ((DateField)tableReservation.getComponentAt(1, row)).getDate();
    }

    public int getChambreValueAtTableReservation(int row)
    {
        // parseInt throws NumberFormatException when the room field is empty; the digit-only field
        // rules out signs and letters.
        return Integer.parseInt(((JValidTextField)tableReservation.getComponentAt(2, row)).getText());
    }

    public String getPromotionValueAtTableReservation(int row)
    {
        // With an empty promotion combo, getSelectedItem returns null and toString throws
        // NullPointerException.
        return ((JComboBox)tableReservation.getComponentAt(3, row)).getSelectedItem().toString();
    }

    public BigDecimal getPrixValueAtTableReservation(int row)
    {
        // Drops the last character, which the price setter writes as "$": "12.50$" becomes
        // "12.50". Empty text throws StringIndexOutOfBoundsException, and any other last character
        // is dropped just the same.
        String text = ((JValidTextField)tableReservation.getComponentAt(4, row)).getText();
        return new BigDecimal(text.substring(0, text.length() - 1));
    }

    public boolean getCheckBoxValueAtTableReservation(int row)
    {
        return ((JCheckBox)tableReservation.getComponentAt(8, row)).isSelected();
    }

    public void setDateDebutValueAtTableReservation(int row, String date) throws ParseException, Exception
    {
        // The finally restores the flag even when setDate throws on a bad date, so later user
        // edits still reach messageDataChanged.
        allowDataChangeListener = false;
        try
        {
            ((DateField)tableReservation.getComponentAt(0, row)).setDate(date);
        }
        finally
        {
            allowDataChangeListener = true;
        }
    }

    public void setDateFinValueAtTableReservation(int row, String date) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        try
        {
            ((DateField)tableReservation.getComponentAt(1, row)).setDate(date);
        }
        finally
        {
            allowDataChangeListener = true;
        }
    }

    public void setChambreValueAtTableReservation(int row, int chambre) throws ParseException, Exception
    {
        // The flag keeps this programmatic room number from being reported as a user edit.
        allowDataChangeListener = false;
        ((JValidTextField)tableReservation.getComponentAt(2, row)).setText(String.valueOf(chambre));
        allowDataChangeListener = true;
    }

    public void setPromotionValueAtTableReservation(int row, String promotion) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JComboBox)tableReservation.getComponentAt(3, row)).setSelectedItem(promotion);
        allowDataChangeListener = true;
    }

    public void addPromotionValueAtTableReservation(int row, String promotion) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JComboBox)tableReservation.getComponentAt(3, row)).addItem(promotion);
        allowDataChangeListener = true;
    }

    public void setPrixValueAtTableReservation(int row, BigDecimal prix) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JMoneyField)tableReservation.getComponentAt(4, row)).setText(prix.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
        allowDataChangeListener = true;
    }

    public void setTPSValueAtTableReservation(int row, BigDecimal tps) throws ParseException, Exception
    {
        ((JLabel)tableReservation.getComponentAt(5, row)).setText(tps.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setTVQValueAtTableReservation(int row, BigDecimal TVQ) throws ParseException, Exception
    {
        ((JLabel)tableReservation.getComponentAt(6, row)).setText(TVQ.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setTotalValueAtTableReservation(int row, BigDecimal total) throws ParseException, Exception
    {
        ((JLabel)tableReservation.getComponentAt(7, row)).setText(total.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public String getDateValueAtTableVente(int row)
    {
        // java.sql.Date.toString gives the yyyy-mm-dd form; a field with no date makes toString
        // throw NullPointerException.
        return ((DateField)tableVente.getComponentAt(0, row)).getDate().toString();
    }

    public String getArticleSelectedAtTableVente(int row)
    {
        // Returns the selected article code; an empty combo, as in rows from addRowTableVente,
        // gives null, and toString then throws NullPointerException.
        return ((JComboBox)tableVente.getComponentAt(1, row)).getSelectedItem().toString();
    }

    public BigDecimal getPrixValueAtTableVente(int row)
    {
        String text = ((JMoneyField)tableVente.getComponentAt(2, row)).getText();
        // Same parsing as the reservation price: the last character is removed before the
        // BigDecimal is built, so the text must end with the "$" written by
        // setPrixValueAtTableVente.
        return new BigDecimal(text.substring(0, text.length() - 1));
    }

    public int getNombreAtTableVente(int row)
    {
        // An empty quantity field throws NumberFormatException.
        return Integer.parseInt(((JValidTextField)tableVente.getComponentAt(3, row)).getText());
    }

    public void setDateValueAtTableVente(int row, String date) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((DateField)tableVente.getComponentAt(0, row)).setDate(date);
        allowDataChangeListener = true;
    }

    public void setArticleValueAtTableVente(int row, String article) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JComboBox)tableVente.getComponentAt(1, row)).setSelectedItem(article);
        allowDataChangeListener = true;
    }

    public void addArticleValueAtTableVente(int row, String article) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JComboBox)tableVente.getComponentAt(1, row)).addItem(article);
        allowDataChangeListener = true;
    }

    public void setPrixValueAtTableVente(int row, BigDecimal prix) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JMoneyField)tableVente.getComponentAt(2, row)).setText(prix.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
        allowDataChangeListener = true;
    }

    public void setNombreValueAtTableVente(int row, int nombre) throws ParseException, Exception
    {
        allowDataChangeListener = false;
        ((JValidTextField)tableVente.getComponentAt(3, row)).setText(String.valueOf(nombre));
        allowDataChangeListener = true;
    }

    public void setSousTotalValueAtTableVente(int row, BigDecimal sousTotal) throws ParseException, Exception
    {
        ((JLabel)tableVente.getComponentAt(4, row)).setText(sousTotal.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setTPSValueAtTableVente(int row, BigDecimal TPS) throws ParseException, Exception
    {
        ((JLabel)tableVente.getComponentAt(5, row)).setText(TPS.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setTVQValueAtTableVente(int row, BigDecimal TVQ) throws ParseException, Exception
    {
        ((JLabel)tableVente.getComponentAt(6, row)).setText(TVQ.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    public void setTotalValueAtTableVente(int row, BigDecimal total) throws ParseException, Exception
    {
        ((JLabel)tableVente.getComponentAt(7, row)).setText(total.setScale(2, BigDecimal.ROUND_UP).toString() + "$");
    }

    /**
     * Delegates to the one popup created in initVariable, so every request reuses the same popup
     * instance.
     */
    public PopupFacturePaiement.paiement getMontantNewPaiement(BigDecimal montantPresent, BigDecimal montantRestant, BigDecimal montantTotal, String[] modePaiement)
    {
        return popup.getMoneyAmmount(montantPresent, montantRestant, montantTotal, modePaiement);
    }

    /**
     * The table rows are removed with the id lists that follow them; facture_id and client_id keep
     * their values.
     */
    public void ClearTableReservation()
    {
        tableReservation.clear();
        reservation_id.clear();
        reservationVente_id.clear();
    }

    /**
     * Empties the sale rows and vente_id together; reservationVente_id is emptied by
     * ClearTableReservation and keeps its entries here.
     */
    public void ClearTableVente()
    {
        tableVente.clear();
        vente_id.clear();
    }

    /**
     * All four handlers share the same logic: when the flag is up and a message is set, the
     * message is triggered with this view. Exceptions from the trigger are printed and not passed
     * on, so a failing handler does not stop the edit.
     */
    @Override
    public void changedUpdate(DocumentEvent e)
    {
        try
        {

            // The null check lets the form run with no message, as main does.
            if (allowDataChangeListener)
            {
                if (messageDataChanged != null)
                {
                    messageDataChanged.trigger(this);
                }
            }
        }
        catch (SQLException e1)
        {
            e1.printStackTrace();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Fires once per inserted span, so each typed character in a listened field triggers
     * messageDataChanged.
     */
    @Override
    public void insertUpdate(DocumentEvent e)
    {
        try
        {
            if (allowDataChangeListener)
            {
                if (messageDataChanged != null)
                {
                    messageDataChanged.trigger(this);
                }
            }
        }
        catch (SQLException e1)
        {
            e1.printStackTrace();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * A setText from user code replaces text with a removal then an insertion, so unguarded it
     * would trigger twice.
     */
    @Override
    public void removeUpdate(DocumentEvent e)
    {
        try
        {
            if (allowDataChangeListener)
            {
                if (messageDataChanged != null)
                {
                    messageDataChanged.trigger(this);
                }
            }
        }
        catch (SQLException e1)
        {
            e1.printStackTrace();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * A JComboBox fires a DESELECTED and then a SELECTED event when the user changes its
     * selection, so one change triggers messageDataChanged twice.
     */
    @Override
    public void itemStateChanged(ItemEvent event)
    {
        try
        {
            if (allowDataChangeListener)
            {
                if (messageDataChanged != null)
                {
                    messageDataChanged.trigger(this);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // textAreaParticularite is switched with the form; the disabled comment area and phone
        // list are not touched here.
        super.setEnabled(enabled);
        textAreaParticularite.setEnabled(enabled);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws Exception
    {
        // Builds the form with French text and no message, then adds fifty rows to each table. The
        // four strings per reservation row pass the size check only when the reservation header
        // array has nine entries.
        JFrame frame = new JFrame("window");
        VueFacture vue = new VueFacture(Francais.getInstance(), null);
        frame.add(vue);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        for (int i = 0; i < 50; i++)
        {
            vue.addRowTableReservation(new String[]
            {
                "2013-12-31", "2013-12-31", "2", "3"
            });
            vue.addRowTableVente("2013-12-31");
        }
        frame.setVisible(true);
    }
}
