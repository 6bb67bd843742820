package view.vueGestionConstante;

import controler.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import language.Francais;
import language.Language;

import tool.regEx.DataNormalizer;

import view.Formulaire;
import view.tool.inputField.JValidScrollTextArea;
import view.tool.inputField.JValidTextField;

/**
 * Form for the TPS, TVQ and Neq numbers and the invoice message. The upper part holds the editable
 * fields. Below a separator, a read-only copy shows the same values. Only the editable fields
 * report user changes through messageDataChanged.
 */
public class VueGestionConstante extends Formulaire implements DocumentListener
{

	////////////////////////////////////////////////////////////////////////////
	///////////////////////GESTION DE LA VUE ET IO//////////////////////////////
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Gere la serialisation de l'objet
	 */
	private static final long						serialVersionUID			= 5733069329747238954L;

	// Les panels
	/**
	 * Panel contenant les panels de saisie des donnees
	 */
	private JPanel									panelGestionConstante;

	/**
	 * Panel contenant les JLabel et les JValidTextField pour la facture, AUTRE que le message de la facture
	 */
	private JPanel									panelManageFields;

	/**
	 * Panel contenant le JLabel et le JValidScrollTextArea pour le Message de la facture
	 */
	private JPanel									panelAreaMessageFacture;

	/**
	 * Panel contenant le separateur et les panels d'information
	 */
	private JPanel									panelInfoGestionConstante;

	/**
	 * Panel contenant les JLabel et les textField d'information, AUTRE que le message de la facture
	 */
	private JPanel									panelInfoManageFields;

	/**
	 * Panel contenant les JLabel et les JValidScrollTextArea d'information  pour le Message de la facture
	 */
	private JPanel									panelInfoAreaMessageFacture;

	/**
	 * Panel contenant tous les panels
	 */
	private JPanel									panelContent;

	private JSeparator								separator;

	/**
	 * Contrainte valide pour l'ensemble de la vue
	 */
	private GridBagConstraints						constraint;

	/**
	 * Traduction et langue
	 */
	private Language								langue;

	// Les composants
	/**
	 * Labels pour les JValidTextField
	 */
	private JLabel									labelNumeroTPS, labelNumeroTVQ, labelNeq, labelMessageFacture;

	/**
	 * Labels pour les composants d'information
	 */
	private JLabel									labelInfoNumeroTPS, labelInfoNumeroTVQ, labelInfoNeq,
	labelInfoMessageFacture;

	/**
	 * Pour recuperer les donnees entrees par l'utilisateur.
	 */
	private JValidTextField							textFieldNumeroTPS, textFieldNumeroTVQ, textFieldNeq;
	private JValidScrollTextArea				 	textAreaMessageFacture;

	/**
	 * Composant pour afficher l'information 
	 */
	private JValidTextField							textFieldInfoNumeroTPS, textFieldInfoNumeroTVQ, textFieldInfoNeq;
	private JValidScrollTextArea				 	textAreaInfoMessageFacture;

	/**
	 * Expression regex pour filtrer les caracteres entre en entree
	 */
	private static final String						AlphaNumericRegex			= "[a-zA-Z0-9 -]";

	/**
	 * False while the code itself writes into a field, so that setText does not report a user
	 * edit. Every setter puts it back to true when it returns.
	 */
	private boolean allowDataChangeListener = true;
	//gerer le constructeur
	public VueGestionConstante(Language langue, Message messageDataChanged)
	{
		// messageDataChanged may be null, as main passes it. The document handlers check for null
		// before calling trigger.
		super(messageDataChanged);
		// garde une copie local du pointeur du langue
		this.langue = langue;

		// Order matters: initComponents, initListener and setMnemonic all use the panels, labels
		// and fields created here.
		initVariable();

		initComponents();

		// Listeners go on last so that building the layout reports no change.
		initListener();

		// Must follow initVariable: it reads the same translated strings and links labels to
		// fields that must already exist.
		setMnemonic();
	}

	////////////////////////////////////////////////////////////////////////////
	///////////////////////FONCTION PRIVE POUR LA VUE///////////////////////////
	////////////////////////////////////////////////////////////////////////////

	private void initVariable()
	{
		panelGestionConstante = new JPanel(new GridBagLayout());

		panelManageFields = new JPanel(new GridBagLayout());

		panelAreaMessageFacture = new JPanel(new GridBagLayout());

		panelInfoGestionConstante = new JPanel(new GridBagLayout());

		panelInfoManageFields = new JPanel(new GridBagLayout());

		panelInfoAreaMessageFacture = new JPanel(new GridBagLayout());

		panelContent = new JPanel(new GridBagLayout());
		
		separator = new JSeparator();

		constraint = new GridBagConstraints();
		// Initialisatino des labels

		labelNumeroTPS = new JLabel(langue.getGestionConstante_NumeroTPS().replaceAll("%", ""));
		// "%" marks the mnemonic letter in the translated text. It is removed for display, and
		// setMnemonic reads the character after it. replaceAll takes a regex, but "%" has no
		// special meaning there, so it is removed literally.
		labelNumeroTVQ = new JLabel(langue.getGestionConstante_NumeroTVQ().replaceAll("%", ""));
		labelNeq = new JLabel(langue.getGestionConstante_Neq().replaceAll("%", ""));
		labelMessageFacture = new JLabel(langue.getGestionConstante_MessageFacture().replaceAll("%", ""));

		// Fin initialisation label

		// Initialisation des labels pour afficher l'information
		labelInfoNumeroTPS = new JLabel(langue.getGestionConstante_NumeroTPS().replaceAll("%", ""));
		labelInfoNumeroTVQ = new JLabel(langue.getGestionConstante_NumeroTVQ().replaceAll("%", ""));
		labelInfoNeq = new JLabel(langue.getGestionConstante_Neq().replaceAll("%", ""));
		labelInfoMessageFacture = new JLabel(langue.getGestionConstante_MessageFacture().replaceAll("%", ""));
		// fin initialisation du label

		// Initialisation des JValidTextField
		textFieldNumeroTPS = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		// The character class allows letters, digits, space and hyphen. The hyphen is last, so it
		// is literal and not a range.
		textFieldNumeroTVQ = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textFieldNeq = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textAreaMessageFacture = JValidScrollTextArea.JValidTextFieldWithoutText(4);

		textFieldInfoNumeroTPS = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textFieldInfoNumeroTVQ = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textFieldInfoNeq = JValidTextField.JValidTextFieldAllowCertainCharacter(AlphaNumericRegex, 16);
		textAreaInfoMessageFacture = JValidScrollTextArea.JValidTextFieldWithoutText(4);

	}

	private void initListener()
	{
		//Tous les champs de saisie de la vue
		
		textFieldNumeroTPS.getDocument().addDocumentListener(this);
		// The read-only info fields get no listener, so writing into them never triggers
		// messageDataChanged.
		textFieldNumeroTVQ.getDocument().addDocumentListener(this);
		textFieldNeq.getDocument().addDocumentListener(this);
		textAreaMessageFacture.getDocument().addDocumentListener(this);

	}


	/**
	 * One GridBagConstraints object is reused for every add(). Any field not set before an add
	 * keeps its last value. For example, the panelContent add and the separator add inherit anchor
	 * NORTHWEST from the add before them. GridBagLayout copies the constraints on add, so later
	 * changes do not move components already placed.
	 */
	private void initComponents()
	{
		// Layout du panel principale de la vue
		{

			// Information d'interface pour le panel Manage Field
			{
				// ajouter le label Numero TPS a la position 0,0
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 0;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 0;
				panelManageFields.add(labelNumeroTPS, constraint);

				// ajouter le textField pour Numero TPS a la position 1,0
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.WEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 1;
				constraint.gridy = 0;
				panelManageFields.add(textFieldNumeroTPS, constraint);

				// ajouter le label Numero TVQ a la position 0,1
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 0;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 1;
				panelManageFields.add(labelNumeroTVQ, constraint);

				// ajouter le textField pour Numero TVQ a la position 1,1
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.WEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 1;
				constraint.gridy = 1;
				panelManageFields.add(textFieldNumeroTVQ, constraint);

				// ajouter le label Neq a la position 0,2
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 0;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 2;
				panelManageFields.add(labelNeq, constraint);

				// ajouter le textField pour Neq a la position 1,2
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.WEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 1;
				constraint.gridy = 2;
				panelManageFields.add(textFieldNeq, constraint);



			}
			// Information d'interface pour le panel Manage Field

			// Information d'interface pour le panel manage Area Message Facture
			{
				// ajouter le label Message Facture a la position 0,0
				constraint.fill = GridBagConstraints.NONE;
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 0;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 0;
				panelAreaMessageFacture.add(labelMessageFacture, constraint);

				// ajouter le textArea pour Message Facture a la position 0,1
				constraint.fill = GridBagConstraints.BOTH;
				constraint.anchor = GridBagConstraints.NORTHWEST;
				constraint.insets = new Insets(0, 5, 5, 5);
				constraint.weightx = 1;
				// weighty 0 keeps extra height from going to the message area in the editable
				// part. The info message area uses weighty 1.
				constraint.weighty = 0;
				constraint.gridx = 0;
				constraint.gridy = 1;
				panelAreaMessageFacture.add(textAreaMessageFacture, constraint);

			}
			// Information d'interface pour le panel manage Area Message Facture

			// Information d'interface pour le panel Content
			{
				// ajouter le panelGestionConstante a la position 0,0
				constraint.fill = GridBagConstraints.BOTH;
				constraint.insets = new Insets(0, 0, 0, 0);
				constraint.weightx = 1;
				constraint.weighty = 1;
				constraint.gridx = 0;
				constraint.gridy = 0;
				panelContent.add(this.panelGestionConstante, constraint);

			}
			// Information d'interface pour le panel Content
		}
		// fin de layout du panel principale de la vue

		// Information d'interface pour le panel gestion constante
		{
			// ajouter le PanelManageField a la position 0 , 0
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 0, 0, 0);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 0;
			panelGestionConstante.add(panelManageFields, constraint);

			// ajouter le panelAreaMessageFacture a la position 0, 2
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 0, 0, 0);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 2;
			// Row 1 is left empty. An empty GridBagLayout row takes no height, so this area sits
			// directly under the fields.
			panelGestionConstante.add(panelAreaMessageFacture, constraint);

		}
		// Information d'interface pour le panel gestion constante

		// Information d'interface pour les panels d'information
		{
			
			//ajouter le separator a la position 0,0
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 0;
			// The separator spans 10 columns on its row.
			constraint.gridwidth = 10;
			panelInfoGestionConstante.add(separator, constraint);
			// Reset at once: otherwise every later add on the shared constraint would also span 10
			// columns.
			constraint.gridwidth = 1;
			
			// ajouter le label info Numero TPS a la position 0 , 1
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.WEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 0;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 1;
			panelInfoManageFields.add(labelInfoNumeroTPS, constraint);

			// ajouter le textField info Numero TPS a la position 1, 1
			constraint.fill = GridBagConstraints.NONE;
			constraint.anchor = GridBagConstraints.WEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 1;
			constraint.gridy = 1;
			panelInfoManageFields.add(textFieldInfoNumeroTPS, constraint);
			// Info fields only show values. They are filled through the setTextFieldInfo...
			// setters.
			textFieldInfoNumeroTPS.setEditable(false);
			// ajouter le label info Numero TVQ a la position 0 , 2
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 0;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 2;
			panelInfoManageFields.add(labelInfoNumeroTVQ, constraint);

			// ajouter le textField info Numero TVQ a la position 1, 2
			constraint.fill = GridBagConstraints.NONE;
			constraint.anchor = GridBagConstraints.WEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 1;
			constraint.gridy = 2;
			panelInfoManageFields.add(textFieldInfoNumeroTVQ, constraint);
			textFieldInfoNumeroTVQ.setEditable(false);

			// ajouter le label info Neq a la position 0 , 3
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 0;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 3;
			panelInfoManageFields.add(labelInfoNeq, constraint);

			// ajouter le textField info Neq a la position 1, 3
			constraint.fill = GridBagConstraints.NONE;
			constraint.anchor = GridBagConstraints.WEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 1;
			constraint.gridy = 3;
			panelInfoManageFields.add(textFieldInfoNeq, constraint);
			textFieldInfoNeq.setEditable(false);

			// ajouter le label info Message Facture a la position 0 , 0
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 0;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 0;
			panelInfoAreaMessageFacture.add(labelInfoMessageFacture, constraint);

			constraint.fill = GridBagConstraints.BOTH;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 5, 5, 5);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 1;
			panelInfoAreaMessageFacture.add(textAreaInfoMessageFacture, constraint);
			// The info message area is disabled rather than set non-editable like the info text
			// fields.
			textAreaInfoMessageFacture.setEnabled(false);
			// ajouter le panelInfoGestionConstante a la position 0 , 1
			constraint.fill = GridBagConstraints.BOTH;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 0, 0, 0);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 1;
			// Row 1 of panelContent, under the editable part at row 0.
			panelContent.add(this.panelInfoGestionConstante, constraint);

		}
		// Information d'interface pour les panels d'information
		
		// Information d'interface pour le panel info gestion constante
		{
			// ajouter le panelInfoManageFields a la position 0 , 1
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTHWEST;
			constraint.insets = new Insets(0, 0, 0, 0);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 1;
			// panelInfoManageFields starts its own rows at 1, and row 0 there stays empty. The
			// separator takes row 0 of this panel.
			this.panelInfoGestionConstante.add(this.panelInfoManageFields, constraint);
			
			// ajouter le panelInfoAreaMessageFacture a la position 0 , 2
			constraint.fill = GridBagConstraints.HORIZONTAL;
			constraint.anchor = GridBagConstraints.NORTH;
			constraint.insets = new Insets(0, 0, 0, 0);
			constraint.weightx = 1;
			constraint.weighty = 1;
			constraint.gridx = 0;
			constraint.gridy = 2;
			this.panelInfoGestionConstante.add(this.panelInfoAreaMessageFacture, constraint);
			
			
		}
		// Information d'interface pour le panel info gestion constante

		// ajouter le panelContent a la position 0 , 0
		constraint.fill = GridBagConstraints.BOTH;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1;
		constraint.weighty = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(this.panelContent, constraint);

	}

	/**
	 * The mnemonic is the character right after the first "%" in the translated text. Example: for
	 * "Numero %TPS" it is 'T'. If the text has no "%", indexOf gives -1, so the first character is
	 * used. If "%" is the last character, charAt throws StringIndexOutOfBoundsException.
	 */
	private void setMnemonic()
	{
		labelNumeroTPS.setDisplayedMnemonic(langue.getGestionConstante_NumeroTPS().charAt(langue.getGestionConstante_NumeroTPS().indexOf("%") + 1));
		// Links the label to its field, so the mnemonic moves focus to that field.
		labelNumeroTPS.setLabelFor(textFieldNumeroTPS);

		labelNumeroTVQ.setDisplayedMnemonic(langue.getGestionConstante_NumeroTVQ().charAt(langue.getGestionConstante_NumeroTVQ().indexOf("%") + 1));
		labelNumeroTVQ.setLabelFor(textFieldNumeroTVQ);

		labelNeq.setDisplayedMnemonic(langue.getGestionConstante_Neq().charAt(langue.getGestionConstante_Neq().indexOf("%") + 1));
		labelNeq.setLabelFor(textFieldNeq);

		labelMessageFacture.setDisplayedMnemonic(langue.getGestionConstante_MessageFacture().charAt(langue.getGestionConstante_MessageFacture().indexOf("%") + 1));
		labelMessageFacture.setLabelFor(textAreaMessageFacture);
	}

	////////////////////////////////////////////////////////////////////////////
	///////////////////////Ajout de getter et setter///////////////////////////
	////////////////////////////////////////////////////////////////////////////

	public String getTextFieldNumeroTPS()
	{
		// Values are normalized on the way out as well as on the way in. Callers get
		// DataNormalizer output, not the raw field text.
		return DataNormalizer.normalize(textFieldNumeroTPS.getText());
	}

	public String getTextFieldNumeroTVQ()
	{
		return DataNormalizer.normalize(textFieldNumeroTVQ.getText());
	}

	public String getTextFieldNeq()
	{
		return DataNormalizer.normalize(textFieldNeq.getText());
	}

	public String getTextAreaMessageFacture()
	{
		return DataNormalizer.normalize(textAreaMessageFacture.getText());
	}

	public void setTextFieldNumeroTPS(String text)
	{
		// setText replaces the document content, firing removeUpdate and insertUpdate on this
		// thread. The flag must be false for that whole call.
		allowDataChangeListener = false;
		this.textFieldNumeroTPS.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}

	public void setTextFieldNumeroTVQ(String text)
	{
		allowDataChangeListener = false;
		this.textFieldNumeroTVQ.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}

	public void setTextFieldNeq(String text)
	{
		allowDataChangeListener = false;
		this.textFieldNeq.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}

	public void setTextAreaMessageFacture(String text)
	{
		allowDataChangeListener  = false;
		this.textAreaMessageFacture.setText(DataNormalizer.normalize(text));
		allowDataChangeListener  = true;
	}
	
	/**
	 * The info setters also clear the flag, although the info fields have no listener.
	 */
	public void setTextFieldInfoNumeroTPS(String text)
	{
		allowDataChangeListener  = false;
		this.textFieldInfoNumeroTPS.setText(DataNormalizer.normalize(text));
		allowDataChangeListener  = true;
	}
	
	public void setTextFieldInfoNumeroTVQ(String text)
	{
		allowDataChangeListener = false;
		this.textFieldInfoNumeroTVQ.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	public void setTextFieldInfoNeq(String text)
	{
		allowDataChangeListener = false;
		this.textFieldInfoNeq.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	public void setTextAreaInfoMessageFacture(String text)
	{
		allowDataChangeListener = false;
		this.textAreaInfoMessageFacture.setText(DataNormalizer.normalize(text));
		allowDataChangeListener = true;
	}
	
	/**
	 * Fills both the editable fields and their read-only copies with the same values. Each setter
	 * sets the flag back to true on return, so the outer false lasts only until the first call.
	 * Each setText is covered by its own setter.
	 */
	public void AddDataToFields(String tps , String tvq , String neq , String message)
	{
		allowDataChangeListener = false;
		setTextFieldNumeroTPS(tps);
		setTextFieldNumeroTVQ(tvq);
		setTextFieldNeq(neq);
		setTextAreaMessageFacture(message);
		
		setTextFieldInfoNumeroTPS(tps);
		setTextFieldInfoNumeroTVQ(tvq);
		setTextFieldInfoNeq(neq);
		setTextAreaInfoMessageFacture(message);
		allowDataChangeListener = true;
	}
	
	/**
	 * Empties every field, editable and read-only, without reporting a change. Each field is set
	 * to the normalized form of "".
	 */
	public void ClearInfo()
	{
		allowDataChangeListener = false;
		this.setTextFieldNumeroTPS("");
		this.setTextFieldNumeroTVQ("");
		this.setTextFieldNeq("");
		this.setTextAreaMessageFacture("");
		
		this.setTextFieldInfoNumeroTPS("");
		this.setTextFieldInfoNumeroTVQ("");
		this.setTextFieldInfoNeq("");
		this.setTextAreaInfoMessageFacture("");
		allowDataChangeListener = true;
	}

	/**
	 * Only the three text fields are checked. The message area never makes the input invalid.
	 */
	public boolean isInputDataValid()
	{
		if(textFieldNumeroTPS.isValid() && textFieldNumeroTVQ.isValid() && textFieldNeq.isValid())
			return true;
		return false;
	}
	////////////////////////////////////////////////////////////////////////////
	///////////////////////Fin getter et setter/////////////////////////////////
	////////////////////////////////////////////////////////////////////////////

	public static void main(String[] args)
	{
		JFrame frame = new JFrame("window");
		
		// Passing null for messageDataChanged shows the view with change reporting turned off.
		VueGestionConstante fer = new VueGestionConstante(Francais.getInstance(), null);
		fer.AddDataToFields("a", "b", "c" , "d");

		frame.setLayout(new GridBagLayout());
		GridBagConstraints contraint = new GridBagConstraints();
		// NONE keeps the view at its preferred size inside the frame.
		contraint.fill = GridBagConstraints.NONE;
		contraint.weightx = 1;
		contraint.weighty = 1;
		contraint.gridx = 0;
		contraint.gridy = 0;

		frame.add(fer, contraint);

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);

	}

	/**
	 * The three DocumentListener methods do the same thing: report to messageDataChanged unless a
	 * setter is writing or no receiver was given.
	 */
	@Override
	public void changedUpdate(DocumentEvent e)
	{
		// DocumentListener methods cannot throw checked exceptions, so the SQLException from
		// trigger is caught and printed here. It never reaches the document or the caller that
		// changed the text.
		try
		{
			if(allowDataChangeListener && messageDataChanged != null)
				this.messageDataChanged.trigger(this);
		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
	}

	/**
	 * Called once for each insertion, including each typed character. Every keystroke calls
	 * trigger.
	 */
	@Override
	public void insertUpdate(DocumentEvent e)
	{
		try
		{
			if(allowDataChangeListener && messageDataChanged != null)
				this.messageDataChanged.trigger(this);
		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
	}

	/**
	 * Also fires during a setter's setText. The flag keeps that from being reported.
	 */
	@Override
	public void removeUpdate(DocumentEvent e)
	{
		try
		{
			if(allowDataChangeListener && messageDataChanged != null)
				this.messageDataChanged.trigger(this);
		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
	}

}
