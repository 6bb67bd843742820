/*
 * Handles logging in from the connection view and logging out from the main window. For a login,
 * it reads the typed name and password and encrypts a non-empty password with a key read from
 * db.properties. It then looks up the user's employee id and group in view_utilisateur. A matching
 * account whose stored password is empty must choose a new one, which is encrypted and written to
 * the utilisateur table before the session starts. The Commander singleton is then reset, the
 * employee id is stored as a session property, and the user's group decides which main-window
 * factory is installed. Logging out only empties the session properties.
 */
package controler.connection;

import commander.Commander;

import controler.Message;

import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

import language.Language;

import tool.security.AES;

import view.FactoryPrincipale.PrincipaleGestionFactory;
import view.FactoryPrincipale.PrincipaleReceptionFactory;
import view.FactoryPrincipale.PrincipaleSpectateurFactory;
import view.Fenetre;
import view.vueConnectionPanel.VueConnection;
import view.vuePopup.JObservablePopup;
import view.vuePopup.PopupNouveauMotdepasse;

public class ControleurConnection
{
    /**
     * La clé de chiffrement des mots de passe, le réglage motdepasse.cle de db.properties.
     */
    private static String cle() throws IOException
    {
        // The file is read again on every call, so a change to db.properties takes effect at the
        // next login. A missing file throws IOException, and a missing key gives null.
        Properties properties = new Properties();
        try (FileReader reader = new FileReader("db.properties"))
        {
            properties.load(reader);
        }
        return properties.getProperty("motdepasse.cle");
    }

    public static final Message attemptLogin = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueConnection))
                return;
            
            VueConnection vue = (VueConnection)caster;
            Language lang = vue.getLang();
            Connection connection = Commander.getInstance().getConnectionBD();
            String user = vue.getUser();
            String password = new String(vue.getPassword());

            // An empty password is left unencrypted, so the query matches accounts whose stored
            // password is still empty. Those accounts reach the new-password step below.
            if (!"".equals(password))
                password = AES.encrypt(cle(), password);
            
            try
            {
                String sql = "SELECT employe_p_id, groupe_utilisateur_nom FROM view_utilisateur WHERE utilisateur_nom = ? AND utilisateur_motdepasse = ?";
                List<Map <String,Object >> result = new ArrayList<>();
                try (PreparedStatement statement = connection.prepareStatement(sql))
                {
                    statement.setString(1, user);
                    statement.setString(2, password);
                    try (ResultSet resultSet = statement.executeQuery())
                    {
                        while (resultSet.next())
                        {
                            Map<String, Object> row = new HashMap<>();
                            row.put("employe_p_id", resultSet.getObject("employe_p_id"));
                            row.put("groupe_utilisateur_nom", resultSet.getObject("groupe_utilisateur_nom"));
                            result.add(row);
                        }
                    }
                }
                System.out.println(sql);
                // No matching row means the name or password is wrong. The view shows its failure
                // alert and no session is started.
                if (result.isEmpty())
                {
                    user = "";
                    vue.alertConnectionFailed();
                    System.out.println("result is empty");
                    return;
                }
                // The password can only still be empty if nothing was typed, because any typed
                // value was replaced by its ciphertext above.
                if ("".equals(new String(password)))
                {
                    // l'utilisateur n'a pas encore de mot de passe
                    JObservablePopup popup = new PopupNouveauMotdepasse();

                    int answer = JOptionPane.showConfirmDialog(null, popup,
                                    lang.getErreur_Connexion_Titre(),
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.PLAIN_MESSAGE);
                    
                    // Cancelling the popup leaves the user on the login screen with no session.
                    if (answer != JOptionPane.OK_OPTION)
                        return;
                    
                    String newPassword = popup.toString();

                    if ("".equals(newPassword))
                    {
                        vue.alertConfirmationFailed();
                        return;
                    }
                    
                    // The new password is stored encrypted with the same key, so the next login,
                    // which encrypts what is typed, compares equal values.
                    newPassword = String.valueOf(AES.encrypt(cle(), new String(newPassword)));
                    
                    // chiffre et enregistre le mot de passe dans la BD
                    try (PreparedStatement update = connection.prepareStatement(
                        "UPDATE utilisateur SET utilisateur_motdepasse = ? WHERE utilisateur_nom = ?"))
                    {
                        update.setString(1, newPassword);
                        update.setString(2, user);
                        update.executeUpdate();
                    }
                }
                
                // The singleton is reset before the session is filled, so properties from an
                // earlier session do not carry over. Only the first matching row is used.
                Commander.clearInstance();
                Commander.getInstance().setSessionProperty("employe_p_id",result.get(0).get("employe_p_id").toString());
                String userGroup = result.get(0).get("groupe_utilisateur_nom").toString();
                // A group other than the three listed installs no factory, yet the login view is
                // still closed and the header shown below.
                switch (userGroup)
                {
                    case "ADMINISTRATEUR":
                        Commander.getInstance().setLanguage(vue.getLang());
                        Commander.getInstance().initFenetre();
                        Commander.getInstance().setFactory(new PrincipaleGestionFactory());
                        break;
                    case "RECEPTION":
                        Commander.getInstance().setLanguage(vue.getLang());
                        Commander.getInstance().initFenetre();
                        Commander.getInstance().setFactory(new PrincipaleReceptionFactory());
                        break;
                    case "SPECTATEUR":
                        Commander.getInstance().setLanguage(vue.getLang());
                        Commander.getInstance().initFenetre();
                        Commander.getInstance().setFactory(new PrincipaleSpectateurFactory());
                        break;
                }
                vue.closeConnection();
                Commander.getInstance().getFenetre().setEnteteVisible(true);
                Commander.getInstance().getVuePrincipale().setSelectedTab("Plan", "Plan");
            }
            catch(Exception e)
            {
                // Any failure in the query, the popup, the update or the window setup is printed
                // and shown to the user as a failed login.
                e.printStackTrace();
                user = "";
                vue.alertConnectionFailed();
            } 
        }
    };
    
    public static final Message deconnexion = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            // Only a Fenetre can trigger logout, and the window itself is left open here.
            if (!(caster instanceof Fenetre))
                return;
            Commander.getInstance().emptySessionProperty();
        }
    };

}
