/*
 * Reacts to actions in the invoice view, with each handler acting only when the caster is a
 * VueFacture and reaching the database through the Commander's shared connection. Some handlers
 * only switch tabs or set and clear the tab's modified mark. Others write to the database: they
 * set reservation status codes for ticked rows, add payments, or save the edited sale and
 * reservation rows back with recomputed taxes. Printing builds a PDF from the invoice, sale and
 * total views and opens it with the desktop's default program. Rows in the view are matched to
 * database ids by position, so the id lists kept in the view must stay aligned with its table
 * rows.
 */
package controler.facture;

import commander.Commander;

import controler.Message;

import database.crud.ArticleCrud;
import database.crud.CategorieArticleCrud;
import database.crud.ChambreCrud;
import database.crud.EncaissementCrud;
import database.crud.FactureCrud;
import database.crud.GroupeCrud;
import database.crud.ModePaiementCrud;
import database.crud.TaxeCrud;
import database.crud.denormalised.ViewEncaissementCrud;
import database.crud.denormalised.ViewVenteCrud;
import database.crud.reservation.ReservationCrud;
import database.crud.reservation.ReservationGroupeCrud;
import database.crud.reservation.ReservationIndividuCrud;
import database.crud.vente.LocationChambreCrud;
import database.crud.vente.VenteArticleCrud;
import database.crud.vente.VenteCrud;
import database.dataset.Article;
import database.dataset.Chambre;
import database.dataset.Encaissement;
import database.dataset.Facture;
import database.dataset.Groupe;
import database.dataset.Modedepaiement;
import database.dataset.Reservation;
import database.dataset.Taxe;
import database.dataset.Vente;
import database.dataset.Vente_article;
import database.migration.SqlFactory;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import language.Language;

import rapport.RapportFacture;

import view.vueFacture.VueFacture;
import view.vuePopup.PopupFacturePaiement;

public class ControlerFacture
{


    public static final Message reveil = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Commander.getInstance().getConnectionBD();

            // An id of 0 means no invoice is loaded, so the view stays disabled until one is
            // chosen.
            if (vue.getFacture_id() == 0)
            {
                vue.setEnabled(false);
            }
            else
            {
                vue.setEnabled(true);
            }
        }
    };

    public static final Message selectioner = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            Language lang = Commander.getInstance().getLanguage();

             // Switches the main window to the client-search tab, with labels taken from the
             // current language, so that an invoice can be picked there.
             Commander.getInstance().getVuePrincipale().setSelectedTab(lang.getPrincipaleRecherche(),lang.getRechercheClient());
        }
    };

    public static final Message annuler = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Commander.getInstance().getConnectionBD();
            // Cancelling only disables the view and clears the modified mark on the reception
            // invoice tab. Nothing is written to the database.
            vue.setEnabled(false);

            Language lang = Commander.getInstance().getLanguage();

            Commander.getInstance().getVuePrincipale().setModifiedTab(lang.getPrincipaleReception(),lang.getReceptionFacture(),false);
        }
    };

    public static final Message checkin = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Connection connection = Commander.getInstance().getConnectionBD();
            ReservationCrud reservationCrud = new ReservationCrud(connection);

            // Row i of the reservation table and entry i of the view's reservation id list refer
            // to the same reservation. Each ticked row gets status code 3, and unticked rows are
            // left alone.
            for (int i = 0; i < vue.getSize_ReservationId()  ; i++)
                if (vue.getCheckBoxValueAtTableReservation(i))
                    reservationCrud.updateCheckInCheckOut(vue.get_ReservationIdItem(i), 3);


        }
    };

    public static final Message checkout = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Connection connection = Commander.getInstance().getConnectionBD();
            ReservationCrud reservationCrud = new ReservationCrud(connection);

            // Same walk as check-in, but ticked reservations get status code 4.
            for (int i = 0; i < vue.getSize_ReservationId()  ; i++)
                if (vue.getCheckBoxValueAtTableReservation(i))
                    reservationCrud.updateCheckInCheckOut(vue.get_ReservationIdItem(i), 4);
        }
    };

    public static final Message imprimer = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Connection connection = Commander.getInstance().getConnectionBD();
            RapportFacture rapport = new RapportFacture();

            String sqlFacture = "SELECT * FROM view_facture WHERE facture_p_id=" + vue.getFacture_id();
            String sqlVente = "SELECT * FROM view_vente LEFT JOIN reservation ON reservation_p_id=reservation_fk_id WHERE facture_fk_id=" + vue.getFacture_id();
            // The total is the sum of the four column sums. Grouping by invoice gives at most one
            // row, and an invoice with no sales gives none.
            String sqlTotal = "SELECT SUM(sous_total)+SUM(tps)+SUM(tvq)+SUM(hebergement) AS total, SUM(sous_total) AS sous_total,SUM(tps) AS tps,SUM(tvq) AS tvq,SUM(hebergement) AS hebergement FROM view_vente_total WHERE facture_fk_id=" + vue.getFacture_id() + "  GROUP BY facture_fk_id ";

            // The report is built once per invoice row returned. With no row, nothing is generated
            // and no file is opened.
            for (Map<String, Object> row : SqlFactory.query(connection, sqlFacture))
            {
                rapport.setNumeroFacture(vue.getFacture_id());
                rapport.setPictureFile("logo.png");
                rapport.setAdresseClient(Objects.toString(row.get("adresse_no_rue_app"), ""));
                rapport.setCodepostalClient(Objects.toString(row.get("adresse_codepostal"), ""));
                rapport.setCommentaire(Objects.toString(row.get("facture_commentaire"), ""));
                rapport.setNomClient(Objects.toString(row.get("client_nom"), "")+" "+Objects.toString(row.get("client_prenom"), ""));
                rapport.setVilleProvClient(Objects.toString(row.get("ville_nom"), ""));

                // If the invoice has no sales, this loop never runs and the report's amounts are
                // left unset.
                for (Map<String, Object> row2 : SqlFactory.query(connection, sqlTotal))
                {
                    rapport.setSoustotal((BigDecimal) row2.get("sous_total"));
                    rapport.setTotal((BigDecimal) row2.get("total"));
                    rapport.setTps((BigDecimal) row2.get("tps"));
                    rapport.setTvq((BigDecimal) row2.get("tvq"));
                }

                for (Map<String, Object> row3 : SqlFactory.query(connection, sqlVente))
                {
                    // Each sale becomes one report line: day, room, description, quantity
                    // converted from Long, and price, with the last amount passed as zero.
                    rapport.add((Date) row3.get("vente_jour"),row3.get("chambre_fk_id"),row3.get("article_description").toString(),((Long)row3.get("quantite")).intValue(),(BigDecimal) row3.get("vente_prix"),new BigDecimal(0));
                }

                rapport.generate();
                String rapportName = "facture_"+vue.getFacture_id()+".pdf";
                // The document is closed even when saving fails. The file goes to the working
                // directory, e.g. facture_42.pdf for invoice 42.
                try
                {
                    rapport.getDocument().save(rapportName);
                }
                finally
                {
                    rapport.getDocument().close();
                }


                File myFile = new File(rapportName);
                Desktop.getDesktop().open(myFile);
            }
        }
    };

    public static final Message paiement = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            // Payments need a loaded invoice, so id 0 returns before any query.
            if (vue.getFacture_id() == 0)
                return;

            Connection connection = Commander.getInstance().getConnectionBD();
            Facture facture = new Facture(vue.getFacture_id(), 0, 0, null, 0, null, null, null);
            ViewVenteCrud viewVenteCrud = new ViewVenteCrud(connection);
            ViewEncaissementCrud viewencaissementCrud = new ViewEncaissementCrud(connection);
            EncaissementCrud encaissementCrud = new EncaissementCrud(connection);
            // Every value in the map of sale sums is added into the total owed, whatever its key.
            Map<String,BigDecimal>  totalMap = viewVenteCrud.getSumVenteFromFacture(facture.getFacture_p_id());
            BigDecimal total = BigDecimal.ZERO,
                        present,
                        balance;

            // This is the amount already paid. It is null when the invoice has no payment, which
            // is treated as zero below.
            present = viewencaissementCrud.getSumEncaissementFromFacture(facture.getFacture_p_id(), "");

            for (BigDecimal i: totalMap.values())
                total = total.add(i);

            // Example: a total of 115.00 with 40.00 already paid gives a balance of 75.00. With no
            // payment, the balance is the whole 115.00.
            if (present == null)
            {
                balance = total;
                present = BigDecimal.ZERO;
            }
            else
                balance = total.subtract(present);

            ModePaiementCrud  modepaiementCrud = new ModePaiementCrud(connection);
            List<Modedepaiement> modes = modepaiementCrud.readAll();
            String[] modePaiement = new String[modes.size()];

            // The names of the payment modes fill the popup's choice list in the order readAll
            // returns them.
            for(int i = 0; i < modes.size(); ++i)
                modePaiement[i] = modes.get(i).getModedepaiement_nom();

            PopupFacturePaiement.paiement paie = vue.getMontantNewPaiement(present, balance, total, modePaiement);

            // The last character of the amount text is dropped before parsing, so "25.00" followed
            // by one trailing sign parses as 25.00. Text with no characters throws here.
            BigDecimal montantValue = new BigDecimal(paie.montant.substring(0,paie.montant.length()-1));
            int id_modedepaiement = modepaiementCrud.readByNom(paie.methodePaiement).getmodedepaiement_p_id();

            // A zero amount records nothing, and the same holds when the chosen mode name gives id
            // 0 below.
            if (montantValue.compareTo(BigDecimal.ZERO) == 0)
                return;

            if (id_modedepaiement == 0)
                return;

            // The new payment takes the next sequence id and is tied to the current invoice and
            // the chosen mode.
            Encaissement encaissement = new Encaissement(encaissementCrud.getNewSequenceId(), vue.getFacture_id(), id_modedepaiement, montantValue);

            encaissementCrud.create(encaissement);
        }
    };

    public static final Message enregistrer = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Connection connection = Commander.getInstance().getConnectionBD();
            BigDecimal totalFacture  = BigDecimal.ZERO;
            VenteArticleCrud venteArticleCrud = new VenteArticleCrud(connection);
            ArticleCrud articleCrud = new ArticleCrud(connection);
            CategorieArticleCrud categorieArticleCrud = new CategorieArticleCrud(connection);
            GroupeCrud groupeCrud = new GroupeCrud(connection);
            ReservationCrud reservationCrud = new ReservationCrud(connection);
            ReservationGroupeCrud reservationGroupeCrud = new ReservationGroupeCrud(connection);
            ReservationIndividuCrud reservationIndividuCrud = new ReservationIndividuCrud(connection);

            VenteCrud venteCrud = new VenteCrud(connection);
            TaxeCrud taxeCrud = new TaxeCrud(connection);
            ChambreCrud chambreCrud = new ChambreCrud(connection);
            LocationChambreCrud locationChambreCrud = new LocationChambreCrud(connection);
            FactureCrud factureCrud = new FactureCrud(connection);
            List<Article> article;

            // The invoice comment is saved first, before any row is processed.
            Facture facture = factureCrud.readById(vue.getFacture_id());
            facture.setFacture_commentaire(vue.getAreaParticularite());
            factureCrud.update(facture);

            article = new ArrayList<Article>();
            for (int i = 0; i < vue.getSize_ReservationVenteId() ; i++)
            {
                // The lookup by code must find at least one article, since get(0) throws on an
                // empty list.
                article = articleCrud.readAllLike(vue.getPromotionValueAtTableReservation(i), "", "", "", "");
                // readAllLike can match several codes; the one equal to the chosen code is sold.
                Article articleChoisi = article.get(0);
                for (int a = 0; a < article.size(); a++)
                    if (article.get(a).getArticle_code().equals(vue.getPromotionValueAtTableReservation(i))) articleChoisi = article.get(a);

                // The sale keeps the row's existing id and is stamped with the current date and
                // time, so saving again updates those values.
                Vente vente = new Vente(vue.get_ReservationVenteIdItem(i), new Time(System.currentTimeMillis()), new Date(System.currentTimeMillis()), vue.getPrixValueAtTableReservation(i), vue.getFacture_id(), articleChoisi.getarticle_p_id());
                // The latest tax row is read on each pass, so every row uses the current rates.
                Taxe taxe = taxeCrud.readLast();
                // The TVQ is applied to price plus TPS, and no rounding is done. Example: price
                // 100, TPS rate 0.05 and TVQ rate 0.09975 give a TPS of 5.00, a TVQ of 10.47375
                // and a total of 115.47375.
                BigDecimal tps = vue.getPrixValueAtTableReservation(i).multiply(taxe.getTaxe_tps());
                BigDecimal tvq = vue.getPrixValueAtTableReservation(i).add(tps).multiply(taxe.getTaxe_tvq());
                BigDecimal total = vue.getPrixValueAtTableReservation(i).add(tps).add(tvq);

                totalFacture = totalFacture.add(total);

                vue.setTPSValueAtTableReservation(i,tps);
                vue.setTVQValueAtTableReservation(i,tvq);
                vue.setTotalValueAtTableReservation(i,total);
                venteCrud.update(vente);

                // A reservation id of 0 marks a row with no reservation, so only the sale is saved
                // for it.
                if (vue.get_ReservationIdItem(i) != 0)
                {
                    Reservation reservation = reservationCrud.readById(vue.get_ReservationIdItem(i));
                    Chambre chambre = chambreCrud.readByNumero(vue.getChambreValueAtTableReservation(i));

                    // The reservation is rebuilt with the room and dates from the table. The
                    // comment and status are kept from the database copy.
                    reservation = new Reservation(vue.get_ReservationIdItem(i),chambre.getChambre_p_id(),vue.getDateDebutValueAtTableReservation(i),vue.getDateFinValueAtTableReservation(i),reservation.getReservation_commentaire(), reservation.getStatus_fk_id());

                    reservationCrud.update(reservation);


                    String groupe = vue.getListGroupe();

                    // With no group entered, the reservation is linked to the client. Deleting
                    // first and then inserting replaces any earlier link for this reservation.
                    if ("".equals(groupe))
                    {
                        SqlFactory.exec(connection,
                            "DELETE IGNORE FROM reservation_individu WHERE reservation_individu_p_fk_id = " + reservation.getReservation_p_id());
                        SqlFactory.exec(connection,
                            "INSERT INTO reservation_individu VALUES (" + reservation.getReservation_p_id() + "," + vue.getClientId() + ");");
                    }
                    else
                    {
                        // The group is looked up by the name fields and group text. If none
                        // matches, the reservation falls back to the client link, as in the
                        // no-group case.
                        List<Groupe> listGroupe = groupeCrud.readAllLike(vue.getNom(), vue.getPrenom(),groupe);

                        if (!listGroupe.isEmpty())
                        {
                            SqlFactory.exec(connection,
                                "DELETE IGNORE FROM reservation_groupe WHERE reservation_groupe_p_fk_id = " + reservation.getReservation_p_id());
                            SqlFactory.exec(connection,
                                "INSERT INTO reservation_groupe VALUES (" + reservation.getReservation_p_id() + "," + listGroupe.get(0).getgroupe_p_id() + ");");
                        }
                        else
                        {
                            SqlFactory.exec(connection,
                                "DELETE IGNORE FROM reservation_individu WHERE reservation_individu_p_fk_id = " + reservation.getReservation_p_id());
                            SqlFactory.exec(connection,
                                "INSERT INTO reservation_individu VALUES (" + reservation.getReservation_p_id() + "," + vue.getClientId() + ");");
                        }
                    }

                }

            }

            // Article sales are processed after reservations, using row i of the sale table and
            // entry i of the sale id list.
            for (int i = 0; i < vue.getSize_VenteId() ; i++)
            {
                Vente_article vente_article;

                article = articleCrud.readAllLike(vue.getArticleSelectedAtTableVente(i), "", "", "", "");
                // readAllLike can match several codes; the one equal to the chosen code is sold.
                Article articleChoisi = article.get(0);
                for (int a = 0; a < article.size(); a++)
                    if (article.get(a).getArticle_code().equals(vue.getArticleSelectedAtTableVente(i))) articleChoisi = article.get(a);


                vente_article = new Vente_article(vue.get_VenteIdItem(i), new Time(System.currentTimeMillis()), new Date(System.currentTimeMillis()), vue.getPrixValueAtTableVente(i), vue.getFacture_id(), articleChoisi.getarticle_p_id(), vue.getNombreAtTableVente(i));

                venteArticleCrud.update(vente_article);
                Taxe taxe = taxeCrud.readLast();
                // Quantity multiplies the unit price before taxes. Example: 2.50 times 4 gives a
                // subtotal of 10.00, and at a TPS rate of 0.05 the TPS is 0.50, with TVQ computed
                // on 10.50.
                BigDecimal tps = vue.getPrixValueAtTableVente(i).multiply(new BigDecimal(vue.getNombreAtTableVente(i))).multiply(taxe.getTaxe_tps());
                BigDecimal tvq = vue.getPrixValueAtTableVente(i).multiply(new BigDecimal(vue.getNombreAtTableVente(i))).add(tps).multiply(taxe.getTaxe_tvq());
                BigDecimal sousTotal = vue.getPrixValueAtTableVente(i).multiply(new BigDecimal(vue.getNombreAtTableVente(i)));
                BigDecimal total = vue.getPrixValueAtTableVente(i).multiply(new BigDecimal(vue.getNombreAtTableVente(i))).add(tps).add(tvq);

                totalFacture = totalFacture.add(total);

                vue.setSousTotalValueAtTableVente(i,sousTotal);
                vue.setTPSValueAtTableVente(i,tps);
                vue.setTVQValueAtTableVente(i,tvq);
                vue.setTotalValueAtTableVente(i,total);
            }
            // The displayed invoice total adds up every reservation row and every article row
            // computed above.
            vue.setTotal(totalFacture);

            Language lang = Commander.getInstance().getLanguage();

            // A completed save clears the modified mark that dataChanged sets.
            Commander.getInstance().getVuePrincipale().setModifiedTab(lang.getPrincipaleReception(),lang.getReceptionFacture(),false);
        }
    };

    public static final Message creerVente = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;

            VueFacture vue = (VueFacture) caster;
            Connection connection = Commander.getInstance().getConnectionBD();
            VenteCrud venteCrud = new VenteCrud(connection);
            ArticleCrud articleCrud = new ArticleCrud(connection);
            VenteArticleCrud venteArticleCrud = new VenteArticleCrud(connection);
            Vente_article vente_article;

            // The new sale takes the next sale sequence id and starts with zero price and zero
            // quantity against article id 20, so saving later updates this same id.
            vente_article = new Vente_article(venteCrud.getNewSequenceId(), new Time(System.currentTimeMillis()), new Date(System.currentTimeMillis()), new BigDecimal(0), vue.getFacture_id(), 20, 0);

            // The row's article list is built from categories 3, 4 and 5 in that order, keeping
            // only active articles.
            List<Article> articleDepanneur = articleCrud.readByFk_categorie(3);
            List<Article> articleRestaurant = articleCrud.readByFk_categorie(4);
            List<Article> articleAdministration = articleCrud.readByFk_categorie(5);
            List<Article> article = new ArrayList<Article>();
            for (int i = 0; i < articleDepanneur.size(); i++)
            {
                if (articleDepanneur.get(i).isArticle_actif())
                {
                    article.add(articleDepanneur.get(i));
                }
            }
            for (int i = 0; i < articleRestaurant.size(); i++)
            {
                if (articleRestaurant.get(i).isArticle_actif())
                {
                    article.add(articleRestaurant.get(i));
                }
            }

            for (int i = 0; i < articleAdministration.size(); i++)
            {
                if (articleAdministration.get(i).isArticle_actif())
                {
                    article.add(articleAdministration.get(i));
                }
            }

            // The sale is inserted before its row is shown, so enregistrer finds an existing
            // record to update.
            venteArticleCrud.create(vente_article);

            vue.addRowTableVenteWithArticle(new Date(System.currentTimeMillis()).toString(),article,0);
            // The id is appended in step with the new row, keeping the view's id list aligned with
            // the sale table.
            vue.add_VenteId(vente_article.getVente_p_id());
            vue.updateUI();
        }
    };

    public static final Message dataChanged = new Message() {
        @Override
        public void trigger(Object caster) throws Exception
        {
            if (!(caster instanceof VueFacture))
                return;
            Language lang = Commander.getInstance().getLanguage();

            // Any edit marks the reception invoice tab as modified. Saving or cancelling clears
            // the mark.
            Commander.getInstance().getVuePrincipale().setModifiedTab(lang.getPrincipaleReception(),lang.getReceptionFacture(),true);
        }
    };
}
