/*
 * Builds an invoice PDF. Every page shows an optional header image, the invoice number, the client
 * fields and the column titles, followed by up to 27 sale lines and a page counter. The last page
 * also gets the subtotal, TVQ, TPS and total boxes, a signature line and a comment. Callers fill
 * fields through the setters, add lines through add, then call generate. body prints lines from
 * cursor and then advances it by 27, so footer and generate read the advanced cursor to number the
 * page and to decide whether another follows. The totals are printed as set, not computed from the
 * lines.
 */
package rapport;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * A classe pour manifester une FACTURE
 *
 */
public class RapportFacture extends Rapport {

    /**
     * Client fields default to empty strings, so header can print them even when they are not set.
     */
    private String nomClient;
    private String adresseClient;
    private String villeProvClient;
    private String codepostalClient;
    private int numeroFacture;

    /**
     * An empty string means no header image.
     */
    private String pictureFile;

    /**
     * One sale line, printed by body.
     */
    private static class Row {

        public Date dateVente;
        public String numeroChambre;
        public String description;
        public int quantite;
        public BigDecimal prix;
        public BigDecimal soustotal;

        private Row(Date dateVente, String numeroChambre, String description, int quantite, BigDecimal prix, BigDecimal soustotal) {
            this.dateVente = dateVente;
            this.numeroChambre = numeroChambre;
            this.description = description;
            this.quantite = quantite;
            this.soustotal = soustotal;
            this.prix = prix;
        }

    }

    private List<Row> venteLst;

    /**
     * Start at zero and are printed unchanged by lastPageFooter.
     */
    private BigDecimal soustotal;
    private BigDecimal tvq;
    private BigDecimal tps;
    private BigDecimal total;

    /**
     * Printed on the last page and split at 100 characters.
     */
    private String commentaire;

    /**
     * Index of the first line of the next page to draw; body advances it.
     */
    private int cursor;

    private PDFont bold;
    private PDFont font;

    public RapportFacture() throws IOException {
        nomClient = "";
        adresseClient = "";
        villeProvClient = "";
        codepostalClient = "";
        numeroFacture = 0;
        pictureFile = "";

        venteLst = new ArrayList<>();

        soustotal = new BigDecimal("0");
        tvq = new BigDecimal("0");
        tps = new BigDecimal("0");
        total = new BigDecimal("0");

        commentaire = "un message de la shop";

        cursor = 0;

        bold = PDType1Font.HELVETICA_BOLD;
        font = PDType1Font.HELVETICA;
    }

    @Override
    public int countPage() {
        // Rounds up to pages of 27 lines, at least one: 29 lines give 1 + 1 = 2 pages, and 0 lines
        // give 1.
        return Math.max(1, venteLst.size() / 27 + (venteLst.size() % 27 == 0 ? 0 : 1));
    }

    @Override
    public void firstPageHeader() throws IOException {

    }

    @Override
    public void header() throws IOException {

        /**
         * si il y a une vrai image comme entete alor on mets la sa sera plus
         * beau
         */
        if (!pictureFile.equals("")) {
            // header runs for every page, so the image is repeated on each page.
            addImage(pictureFile, 0, 0);
        }

        addTextRightAlign("Facture", bold, 12, getW() - 200, 54, 7);

        addTextInBox(numeroFacture + "", font, 12, getW() - 100, 54, 8);
        /**
         * *****Infomation du client****
         */
        int taille = 12;
        /*Nom*/
        addTextLeftAlign("Nom", bold, taille, 120, 156, 30);

        /*adresse*/
        addTextLeftAlign("Adresse", bold, taille, 120, 168, 30);

        /*ville*/
        addTextLeftAlign("Ville et province", bold, taille, 120, 180, 30);

        /*code Postal*/
        addTextLeftAlign("Code Postal", bold, taille, 120, 192, 30);

        /*valeurs*/
        addTextLeftAlign(nomClient, font, taille, 240 + (getW() - 240) / 2, 156, 70);

        // Values are placed at 240 + (getW() - 240) / 2, halfway between x = 240 and the page
        // width.
        addTextLeftAlign(adresseClient, font, taille, 240 + (getW() - 240) / 2, 168, 70);

        addTextLeftAlign(villeProvClient, font, taille, 240 + (getW() - 240) / 2, 180, 70);

        addTextLeftAlign(codepostalClient, font, taille, 240 + (getW() - 240) / 2, 192, 70);

        /**
         * *****Table de contenu de l'achat
         */
        /*Ligne horizontal*/
        addSeparator(220);
        /**
         * ****** Les colonnes***************
         */
        /*Date*/
        addTextLeftAlign("Date", bold, taille, 46 + 17, 210, 15);

        /*numero*/
        addText("Chambre", bold, taille, 90, 210);
        /*description*/
        addTextLeftAlign("Description", bold, taille, getW() / 2, 210, 40);
        /*quantite*/
        addText("Quantité", bold, taille, getW() - 150, 210);
        /*prix*/
        addTextRightAlign("Prix", bold, taille, getW() - 150, 210, 10);
        /*sous-total*/
        addTextRightAlign("Sous-Total", bold, taille, getW() - 80, 210, 10);
    }

    @Override
    public void body() throws IOException {
        // Takes the smaller of 27 and the lines left; with 29 lines the second page starts at
        // cursor 27 and prints 2.
        int n = (27 < venteLst.size() - cursor) ? 27 : venteLst.size() - cursor;

        for (int y = 0; y < n; y++) {
            Row row = venteLst.get(cursor + y);

            // Lines are 18 units apart, starting at 230; the 27th line (y = 26) lands at 698.
            addTextLeftAlign(row.dateVente.toString(), font, 10, 46 + 6, 230 + y * 18, 15);

            addText(row.numeroChambre + "", font, 12, 90, 230 + y * 18);


            /**
             * cette partie sert a couper la description si elle est trop longue
             *
             */
            if (row.description.length() > 65) {
                // A description longer than 65 characters is cut to its first 62 plus "...",
                // giving 65 characters. The shortened text is written back into the row, and the
                // description must be non-null.
                row.description = row.description.substring(0, 62) + "...";
            }
            addTextLeftAlign(row.description, font, 10, getW() / 2, 230 + y * 18, 50);

            addText(row.quantite + "", font, 12, getW() - 150, 230 + y * 18);

            addTextRightAlign(row.prix.toPlainString() + "$", font, 12, getW() - 150, 230 + y * 18, 10);

            // The line subtotal printed here is prix × quantite, for example 10 × 1 = 10$.
            addTextRightAlign(row.prix.multiply(BigDecimal.valueOf(row.quantite)).toPlainString() + "$", font, 12, getW() - 80, 230 + y * 18, 10);

        }
        // The cursor is advanced here rather than in generate, and footer and generate rely on the
        // new value.
        cursor += 27;

    }

    @Override
    public void footer() throws IOException {
        // After body, cursor is a multiple of 27, so cursor / 27 gives the page just drawn: 27
        // gives page 1 and 54 gives page 2.
        addTextRightAlign("Page " + (cursor / 27 + (cursor % 27 == 0 ? 0 : 1)) + " de " + countPage(), bold, 12, getW() - 130, getH() - 8, 16);

    }

    @Override
    public void lastPageFooter() throws IOException {
        // The four labels are 60 units apart, each 46 units left of its value, and each value is
        // drawn in a 60 × 14 box.
        addTextRightAlign("Total", bold, 12, getW() - 82, getH() - 72, 10);
        addTextRightAlign("TVQ", bold, 12, getW() - 142, getH() - 72, 10);
        addTextRightAlign("TPS", bold, 12, getW() - 202, getH() - 72, 10);
        addTextRightAlign("Sous-Total", bold, 12, getW() - 262, getH() - 72, 10);

        addText(total.toPlainString() + "$", font, 12, getW() - 36, getH() - 57);
        addBox(getW() - 36, getH() - 54, 60, 14);

        addText(tvq.toPlainString() + "$", font, 12, getW() - 96, getH() - 57);
        addBox(getW() - 96, getH() - 54, 60, 14);

        addText(tps.toPlainString() + "$", font, 12, getW() - 156, getH() - 57);
        addBox(getW() - 156, getH() - 54, 60, 14);

        addText(soustotal.toPlainString() + "$", font, 12, getW() - 216, getH() - 57);
        addBox(getW() - 216, getH() - 54, 60, 14);

        addSeparator(getH() - 80);

        addTextLeftAlign("Signature:", bold, 12, (getW() - 276) / 2, getH() - 57, 40);

        addLine(82, 240, getH() - 50);

        // A comment longer than 100 characters goes on two lines, split at index 100. The second
        // line stops at 200, so a 150-character comment prints as 0–99 and 100–149.
        if (commentaire.length() > 100) {
            addTextLeftAlign(commentaire.substring(0, 100), font, 10, getW() / 2, getH() - 36, 100);
            addTextLeftAlign(commentaire.substring(100, Math.min(200, commentaire.length())), font, 10, getW() / 2, getH() - 24, 100);
        } else {
            addTextLeftAlign(commentaire, font, 10, getW() / 2, getH() - 36, 100);
        }
    }

    @Override
    public void generate() throws IOException {
        firstPageHeader();
        // The loop runs at least once, so an invoice with no lines still gets one page.
        boolean notlastpage = true;
        while (notlastpage) {
            header();
            body();
            footer();
            // Stops once cursor reaches the line count: with 29 lines cursor becomes 27
            // (continue), then 54 (stop).
            notlastpage = !(cursor >= venteLst.size());
            if (notlastpage) {
                nextPage();
            }

        }
        // The totals, signature and comment are drawn only on the final page.
        lastPageFooter();
    }

    /**
     * *****************Les setter ********************
     */
    public void setPictureFile(String pictureFile) {
        this.pictureFile = pictureFile;
    }

    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    public void setAdresseClient(String adresseClient) {
        this.adresseClient = adresseClient;
    }

    public void setVilleProvClient(String villeProvClient) {
        this.villeProvClient = villeProvClient;
    }

    public void setCodepostalClient(String codepostalClient) {
        this.codepostalClient = codepostalClient;
    }

    public void setNumeroFacture(int numeroFacture) {
        this.numeroFacture = numeroFacture;
    }

    public void setSoustotal(BigDecimal soustotal) {
        this.soustotal = soustotal;
    }

    public void setTvq(BigDecimal tvq) {
        this.tvq = tvq;
    }

    public void setTps(BigDecimal tps) {
        this.tps = tps;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    /**
     * ****************Les fonction d'ajout dans ce
     * rapport************************
     */
    public boolean add(Date dateVente, Object numeroChambre, String description, int quantite, BigDecimal prix, BigDecimal soustotal) {
        // A null room becomes an empty string; any other object is stored through toString, so
        // numbers are accepted too.
        if (numeroChambre == null) {
            numeroChambre = "";
        }
        return venteLst.add(new Row(dateVente, numeroChambre.toString(), description, quantite, prix, soustotal));
    }

    public static void main(String... arg) throws IOException, COSVisitorException {
        RapportFacture rapport1 = new RapportFacture();
        rapport1.setAdresseClient("2020 du finfin");
        rapport1.setCodepostalClient("hohoho");
        rapport1.setCommentaire("C'est le pere noel");
        rapport1.setNomClient("Santa Claus");
        rapport1.setNumeroFacture(1);

        // Adds 29 lines, so the sample makes two pages; each description is longer than 65
        // characters and gets shortened.
        for (int i = 0; i < 29; i++) {
            rapport1.add(new Date(0), "237",
                    "Le petit reine au nez rooouuuggeee aaaah comme il était mignon, avec son pti nez rougeeeee",
                    1, new BigDecimal(10), new BigDecimal(10));
        }

        rapport1.generate();

        // Saves to test.pdf in the working directory, closes the document, then opens the file
        // with the default desktop application.
        rapport1.getDocument().save("test.pdf");
        rapport1.getDocument().close();
        File myFile = new File("test.pdf");
        Desktop.getDesktop().open(myFile);
    }

}
