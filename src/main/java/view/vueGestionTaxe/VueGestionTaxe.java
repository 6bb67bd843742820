/*
 * A Swing form for editing two percentage taxes and one money amount, with a second, read-only
 * block below it that repeats the values last loaded. The constructor creates the components, lays
 * them out in nested GridBagLayout panels, registers this object as the document listener of the
 * three editable fields, and then sets the label mnemonics. Each user edit in an editable field
 * calls trigger on the Message given to the superclass constructor. The allowDataChangeListener
 * flag stops that call while code writes to the fields itself, as the setters, AddDataToFields and
 * ClearInfo do. The getters return normalized text and the validity state of the editable fields.
 */
package view.vueGestionTaxe;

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
import view.tool.inputField.JValidTextField;
import view.tool.moneyField.JMoneyField;
import view.tool.percentageField.JPercentField;

public class VueGestionTaxe extends Formulaire implements DocumentListener
{
	private static final long serialVersionUID = -1477438464144085384L;
	private JPanel panelGestionTaxe;
	private JPanel panelManageFields;
	
	private JPanel panelInfoGestionTaxe;
	private JPanel panelInfoManageFields;
	
	private JSeparator separator;
	/**
	 * A single constraints object is reused for every add call, and its properties keep their last
	 * values between calls. That is why each block sets every property again before adding its
	 * component.
	 */
	private GridBagConstraints constraint;
	private Language langue;
	
	private JLabel labelTPS;
	private JLabel labelTVQ;
	private JLabel labelTaxeHebergement;
	
	private JLabel labelInfoTPS;
	private JLabel labelInfoTVQ;
	private JLabel labelInfoTaxeHebergement;
	
	private JPercentField textFieldTPS;
	private JPercentField textFieldTVQ;
	private JPercentField textFieldInfoTPS;
	private JPercentField textFieldInfoTVQ;
	private JValidTextField textFieldTaxeHebergement;
	private JValidTextField textFieldInfoTaxeHebergement;
	/**
	 * When false, the three document callbacks skip the trigger call. Code that writes field text
	 * sets it to false around the write so that only user edits reach the Message.
	 */
	private boolean allowDataChangeListener = true;
	
	/**
	 * initVariable must run first, because the layout, listener and mnemonic steps all use the
	 * fields it creates.
	 */
	public VueGestionTaxe(Language langue, Message messageDataChanged)
	{
		super(messageDataChanged);
		this.langue = langue;
		initVariable();
		initComponents();
		initListener();
		setMnemonic();
	}
	
	private void initVariable()
	{
		panelGestionTaxe = new JPanel(new GridBagLayout());
		panelManageFields = new JPanel(new GridBagLayout());
		panelInfoGestionTaxe = new JPanel(new GridBagLayout());
		panelInfoManageFields = new JPanel(new GridBagLayout());
		separator = new JSeparator();
		constraint = new GridBagConstraints();
		
		// The language strings mark their mnemonic letter with a "%", which is removed for
		// display. For example, a text of "T%VQ" would display "TVQ", and setMnemonic would take
		// 'V' from it.
		labelTPS = new JLabel(langue.getGestionTaxes_TPS().replaceAll("%", ""));
		labelTVQ = new JLabel(langue.getGestionTaxes_TVQ().replaceAll("%", ""));
		labelTaxeHebergement = new JLabel(langue.getGestionTaxes_Hebergement().replaceAll("%", ""));
		
		labelInfoTPS = new JLabel(langue.getGestionTaxes_TPS().replaceAll("%", ""));
		labelInfoTVQ = new JLabel(langue.getGestionTaxes_TVQ().replaceAll("%", ""));
		labelInfoTaxeHebergement = new JLabel(langue.getGestionTaxes_Hebergement().replaceAll("%", ""));
		
		textFieldTPS = new JPercentField(6);
		textFieldTVQ = new JPercentField(6);
		// The accommodation fields are JMoneyField objects stored in JValidTextField fields,
		// unlike the two percentage fields.
		textFieldTaxeHebergement = new JMoneyField(6);
		
		textFieldInfoTPS = new JPercentField(6);
		textFieldInfoTVQ = new JPercentField(6);
		textFieldInfoTaxeHebergement = new JMoneyField(6);
	}
	
	private void initListener()
	{
		textFieldTPS.getDocument().addDocumentListener(this);
		textFieldTVQ.getDocument().addDocumentListener(this);
		textFieldTaxeHebergement.getDocument().addDocumentListener(this);
	}
	
	private void initComponents()
	{
		// Each row puts a label in column 0 with horizontal fill and a field in column 1 with no
		// fill, so the field keeps its own preferred width.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelManageFields.add(labelTPS, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 0;
		panelManageFields.add(textFieldTPS, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		panelManageFields.add(labelTVQ, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 1;
		panelManageFields.add(textFieldTVQ, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 2;
		panelManageFields.add(labelTaxeHebergement, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 2;
		panelManageFields.add(textFieldTaxeHebergement, constraint);
		
		// The editable block goes in row 0 of the form and the information block goes in row 2,
		// leaving row 1 empty. The anchor is not set again here, so NORTHWEST carries over from
		// the previous block.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		add(panelGestionTaxe, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		panelGestionTaxe.add(panelManageFields, constraint);
		
		
		// The separator sits in row 0 of the information panel and spans 5 columns. The fields
		// panel is placed below it, in row 1.
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridwidth = 5;
		panelInfoGestionTaxe.add(separator, constraint);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 0;
		// gridwidth goes back to 1 here; without this, every later cell would also span 5 columns.
		constraint.gridwidth = 1;
		panelInfoManageFields.add(labelInfoTPS, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 0;
		panelInfoManageFields.add(textFieldInfoTPS, constraint);
		// The information fields are disabled and read-only, and they get no document listener, so
		// writing to them never triggers the Message.
		textFieldInfoTPS.setEditable(false);
		textFieldInfoTPS.setEnabled(false);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		panelInfoManageFields.add(labelInfoTVQ, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 1;
		panelInfoManageFields.add(textFieldInfoTVQ, constraint);
		textFieldInfoTVQ.setEditable(false);
		textFieldInfoTVQ.setEnabled(false);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 0.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 2;
		panelInfoManageFields.add(labelInfoTaxeHebergement, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 1;
		constraint.gridy = 2;
		panelInfoManageFields.add(textFieldInfoTaxeHebergement, constraint);
		textFieldInfoTaxeHebergement.setEditable(false);
		textFieldInfoTaxeHebergement.setEnabled(false);
		
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.insets = new Insets(0, 5, 5, 5);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 2;
		add(panelInfoGestionTaxe, constraint);
		constraint.fill = GridBagConstraints.NONE;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets = new Insets(0, 0, 0, 0);
		constraint.weightx = 1.0;
		constraint.weighty = 1.0;
		constraint.gridx = 0;
		constraint.gridy = 1;
		panelInfoGestionTaxe.add(panelInfoManageFields, constraint);
	}
	
	private void setMnemonic()
	{
		// The mnemonic is the character right after the first "%". If the string has no "%",
		// indexOf returns -1 and the first character is used. A "%" at the very end makes charAt
		// throw. setLabelFor links the label to its field, so the mnemonic moves focus to that
		// field.
		labelTPS.setDisplayedMnemonic(langue.getGestionTaxes_TPS().charAt(langue.getGestionTaxes_TPS().indexOf("%") + 1));
		labelTPS.setLabelFor(textFieldTPS);
		
		labelTVQ.setDisplayedMnemonic(langue.getGestionTaxes_TVQ().charAt(langue.getGestionTaxes_TVQ().indexOf("%") + 1));
		labelTVQ.setLabelFor(textFieldTVQ);
		
		labelTaxeHebergement.setDisplayedMnemonic(langue.getGestionTaxes_Hebergement().charAt(langue.getGestionTaxes_Hebergement().indexOf("%") + 1));
		labelTaxeHebergement.setLabelFor(textFieldTaxeHebergement);
	}
	
	/**
	 * Obtient le pourcentage de la TPS selon les données du JTextField normalisées.
	 */
	public String getTextFieldTPS()
	{
		// Reads the current text of the editable field, not the information copy.
		String tps = DataNormalizer.normalize(textFieldTPS.getText());
		return tps;
	}
	
	public boolean getTextFieldTPSIsValid()
	{
		// Returns whatever isValid reports for the editable TPS field.
		return textFieldTPS.isValid();
	}
	
	/**
	 * Obtient le pourcentage de la TVQ selon les données normalisées
	 */
	public String getTextFieldTVQ()
	{
		String tvq = DataNormalizer.normalize(textFieldTVQ.getText());
		return tvq;
	}
	
	public boolean getTextFieldTVQIsValid()
	{
		return textFieldTVQ.isValid();
	}
	
	/**
	 * Obtient le prix de la taxe d'hébergement selon les données normalisées, sans le symbole $
	 */
	public String getTextFieldHebergement()
	{
		// The normalized text must contain a "$", and everything before the first one is returned.
		// For example, "12.50$" gives "12.50". With no "$", indexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		String hebergement = DataNormalizer.normalize(textFieldTaxeHebergement.getText());
		return hebergement.substring(0, hebergement.indexOf("$"));
	}
	
	public boolean getTextFieldHebergementIsValid()
	{
		return textFieldTaxeHebergement.isValid();
	}
	

	/**
	 * Modifie le pourcentage de la tps selon le text passé en paramètre normalisé
	 */
	public void setTextFieldTPS(String text)
	{
		// setText fires document events on the listener registered in initListener. Clearing the
		// flag first keeps a value loaded by code from being reported as a user change.
		this.allowDataChangeListener = false;
		textFieldTPS.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Modifie le pourcentage de la tvq selon le text passé en paramètre normalisé
	 */
	public void setTextFieldTVQ(String text)
	{
		this.allowDataChangeListener = false;
		textFieldTVQ.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Modifie le montant de la taxe d'hébergement selon le text passé en paramètre normalisé
	 */
	public void setTextFieldHebergement(String text)
	{
		this.allowDataChangeListener = false;
		textFieldTaxeHebergement.setText(DataNormalizer.normalize(text));
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Modifie les données du pourcentage de la tps selon le text passé en paramètre normalisé
	 */
	public void setTextFieldInfoTPS(String text)
	{
		// The information fields have no listener, so no flag is needed here.
		textFieldInfoTPS.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Modifie les données du pourcentage de la tvq selon le text passé en paramètre normalisé
	 */
	public void setTextFieldInfoTVQ(String text)
	{
		textFieldInfoTVQ.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Modifie les données de la taxe d'hébergement selon le text passé en paramètre normalisé
	 */
	public void setTextFieldInfoHebergement(String text)
	{
		textFieldInfoTaxeHebergement.setText(DataNormalizer.normalize(text));
	}
	
	/**
	 * Ajoute les données recues en paramètre normalisées aux JTextField modifiables et aux JTextField d'information.
	 */
	public void AddDataToFields(String tps, String tvq, String hebergement)
	{
		// Each setter called below puts the flag back to true when it returns. However, every
		// editable write clears it again through its own setter first, so none of the six writes
		// triggers the Message. Each value is written to both the editable field and its
		// information copy.
		this.allowDataChangeListener = false;
		
		setTextFieldTPS(tps);
		setTextFieldInfoTPS(tps);
		
		setTextFieldTVQ(tvq);
		setTextFieldInfoTVQ(tvq);
		
		setTextFieldHebergement(hebergement);
		setTextFieldInfoHebergement(hebergement);
		
		this.allowDataChangeListener = true;
	}
	
	/**
	 * Efface les données des JTextField
	 */
	public void ClearInfo()
	{
		// Unlike the setters, this writes "" straight to each field with no normalization.
		this.allowDataChangeListener = false;
		
		textFieldTPS.setText("");
		textFieldTVQ.setText("");
		textFieldInfoTPS.setText("");
		textFieldInfoTVQ.setText("");
		textFieldTaxeHebergement.setText("");
		textFieldInfoTaxeHebergement.setText("");
		
		this.allowDataChangeListener = true;
	}

	/**
	 * Attribute changes come through here. As in the other two callbacks, the null check lets the
	 * view run without a Message, as main does.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) 
	{
		try 
		{
			if(allowDataChangeListener && messageDataChanged != null)
			{
				messageDataChanged.trigger(this);
			}
		} 
		catch (SQLException e1) 
		{
			// Exceptions thrown by trigger are printed and swallowed, so they do not escape into
			// the document event dispatch and the edit stays in the field.
			e1.printStackTrace();
		} 
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Fires on every insertion, so typing three characters triggers the Message three times.
	 */
	@Override
	public void insertUpdate(DocumentEvent e)
	{
		try 
		{
			if(allowDataChangeListener && messageDataChanged != null)
			{
				messageDataChanged.trigger(this);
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
	 * Fires on every removal. A setText that replaces non-empty text while the flag is true fires
	 * this and then insertUpdate, which means two triggers.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) 
	{
		try 
		{
			if(allowDataChangeListener && messageDataChanged != null)
			{
				messageDataChanged.trigger(this);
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
	 * Standalone preview: builds the view with the French language and no Message, loads empty
	 * values, and shows it in a frame that stretches it in both directions.
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame("window");
		
		VueGestionTaxe vue = new VueGestionTaxe(Francais.getInstance(), null);
		// Loading data runs through normalize and the flag handling the same way the application
		// does.
		vue.AddDataToFields("", "", "");
		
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
