/*
 * Builds a landscape deposit report PDF that lists closings (fermetures), 28 per page, with one
 * column per payment type and a totals line at the end. Callers set the deposit number, date and
 * employee, add rows through add, then call generate. generate draws the first-page header once,
 * then repeats header, body and footer for each page while it advances cursor by 28, and draws
 * lastPageFooter once after the loop. cursor is the shared state: body reads up to 28 rows
 * starting at it, and only generate moves it forward.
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
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class RapportDepot extends RapportLandscape {

    /**
     * Deposit number, deposit date and employee name; header and firstPageHeader print them, so
     * the date and name must be set before generate.
     */
    private int numeroDepot;
    private Date dateDepot;
    private String nomEmploye;

    /**
     * Set to the construction time and printed by footer on every page; being public, a caller can
     * replace it before generate.
     */
    public Date dateGenerer;

    /**
     * One closing line; body and lastPageFooter read its public fields directly, so every amount
     * must be non-null.
     */
    private static class Row {

        public int numeroFermeture;
        public Date dateFermeture;
        public String nomEmploye;
        public BigDecimal argent;
        public BigDecimal interac;
        public BigDecimal cheque;
        public BigDecimal amex;
        public BigDecimal visa;
        public BigDecimal mastercard;
        public BigDecimal autres;

        private Row(int numeroFermeture, Date dateFermeture, String nomEmploye, BigDecimal argent, BigDecimal interac, BigDecimal cheque, BigDecimal amex, BigDecimal visa, BigDecimal mastercard, BigDecimal autres) {
            this.numeroFermeture = numeroFermeture;
            this.dateFermeture = dateFermeture;
            this.nomEmploye = nomEmploye;
            this.argent = argent;
            this.interac = interac;
            this.cheque = cheque;
            this.amex = amex;
            this.visa = visa;
            this.mastercard = mastercard;
            this.autres = autres;
        }

    }

    /**
     * Rows are printed in insertion order.
     */
    private List<Row> fermetureLst;

    /**
     * Index of the first row of the page being drawn; starts at 0 and steps by 28.
     */
    private int cursor;

    private PDFont bold = PDType1Font.HELVETICA_BOLD;
    private PDFont font = PDType1Font.HELVETICA;

    public RapportDepot() throws IOException {
        fermetureLst = new ArrayList<>();
        cursor = 0;
        dateGenerer = new Date(System.currentTimeMillis());
    }

    @Override
    public int countPage() {
        // Rounds the row count up to whole pages of 28, with a minimum of one page: 57 rows give
        // 57/28 = 2 plus 1 for the remainder of 1, so 3 pages; 0 rows give 1.
        return Math.max(1, fermetureLst.size() / 28 + (fermetureLst.size() % 28 == 0 ? 0 : 1));
    }

    @Override
    public void firstPageHeader() throws IOException {
        /**
         * ****** L'ENTETE DE LA PREMIERE PAGE ***************
         */
        /*Date*/
        addTextLeftAlign("Date", font, 12, 75, 125, 15);

        // java.sql.Date prints as yyyy-mm-dd, so 1999-02-02 appears as is.
        addTextLeftAlign(dateDepot.toString(), font, 12, 200, 125, 20);

        addTextLeftAlign("Nom de l'employé", font, 12, 75, 150, 15);
        addTextLeftAlign(nomEmploye, font, 12, 200, 150, 20);
    }

    @Override
    public void header() throws IOException {

        /**
         * ************ L'entete de chaque page *****************
         */
        /**
         * *** "Depot" *****
         */
        addText("Dépôt", bold, 24, getW() / 2, 50);

        /*numero de depot*/
        addTextInBox(numeroDepot + "", bold, 12, 75, 100, 15);
    }

    @Override
    public void footer() throws IOException {
        /**
         * *****date de la generation du rapport****
         */
        addTextLeftAlign(dateGenerer.toString(), bold, 12, 80, getH() - 12, 20);
        int nbPage = fermetureLst.size() / 28;
        // The page label combines currentPage() with the rounded-up count from countPage.
        addTextLeftAlign("Page " + currentPage() + " de " + countPage(), bold, 12, getW() - 10, getH() - 12, 20);

    }

    @Override
    public void lastPageFooter() throws IOException {
        // Each column total starts at zero and is summed over all rows, not only the rows on the
        // last page.
        BigDecimal argent = BigDecimal.valueOf(0);
        BigDecimal interac = BigDecimal.valueOf(0);
        BigDecimal cheque = BigDecimal.valueOf(0);
        BigDecimal amex = BigDecimal.valueOf(0);
        BigDecimal visa = BigDecimal.valueOf(0);
        BigDecimal mastercard = BigDecimal.valueOf(0);
        BigDecimal autre = BigDecimal.valueOf(0);
        for (Row row : fermetureLst) {
            argent = argent.add(row.argent);
            interac = interac.add(row.interac);
            cheque = cheque.add(row.cheque);
            amex = amex.add(row.amex);
            visa = visa.add(row.visa);
            mastercard = mastercard.add(row.mastercard);
            autre = autre.add(row.autres);
        }

        // The grand total adds the seven column totals. With the test data each row is 10.01 + 6 ×
        // 10 = 70.01, so 57 rows give argent 570.57, each other column 570, and a grand total of
        // 3990.57.
        BigDecimal total = argent.add(interac).add(cheque).add(amex).add(visa).add(mastercard).add(autre);
        // The separator at getH() - 66 sits just above the totals row at getH() - 60; the grand
        // total goes below it, at getH() - 40.
        addSeparator(getH() - 66);
        addTextRightAlign("Total", bold, 12, getW() - 460, getH() - 60, 5);

        // The x offsets match the column titles drawn in body, so each total lines up under its
        // column.
        addTextInBox(argent.toPlainString() + "$", bold, 10, getW() - 390, getH() - 60, 10);
        addTextInBox(interac.toPlainString() + "$", bold, 10, getW() - 330, getH() - 60, 10);
        addTextInBox(cheque.toPlainString() + "$", bold, 10, getW() - 270, getH() - 60, 10);
        addTextInBox(amex.toPlainString() + "$", bold, 10, getW() - 210, getH() - 60, 10);
        addTextInBox(visa.toPlainString() + "$", bold, 10, getW() - 150, getH() - 60, 10);
        addTextInBox(mastercard.toPlainString() + "$", bold, 10, getW() - 90, getH() - 60, 10);
        addTextInBox(autre.toPlainString() + "$", bold, 10, getW() - 30, getH() - 60, 10);
        addTextInBox(total.toPlainString() + "$", bold, 12, getW() - 60, getH() - 40, 15);
        addTextRightAlign("Grand Total", bold, 12, getW() - 200, getH() - 40, 9);

    }

    @Override
    public void body() throws IOException {
        // Column titles are drawn at y = 188, above the separator at 200; the rows begin at 208.
        addSeparator(200);

        addText("Fermeture", bold, 12, 35, 188);
        addText("Date", bold, 12, 110, 188);
        addTextLeftAlign("Nom de l'employé", bold, 12, 230, 188, 20);
        addText("Argent", bold, 12, getW() - 390, 188);
        addText("Interac", bold, 12, getW() - 330, 188);
        addText("Chèque", bold, 12, getW() - 270, 188);
        addText("Amex", bold, 12, getW() - 210, 188);
        addText("Visa", bold, 12, getW() - 150, 188);
        addText("Mastercard", bold, 12, getW() - 90, 188);
        addText("Autres", bold, 12, getW() - 30, 188);

        // Takes the smaller of 28 and the rows left; with 57 rows the third page starts at cursor
        // 56 and shows 1 row.
        int max = (28 < fermetureLst.size() - cursor) ? 28 : fermetureLst.size() - cursor;

        for (int y = 0; y < max; y++) {

            // Each row is 12 units below the previous one, starting at 208; the 28th row (y = 27)
            // lands at 532.
            addText(fermetureLst.get(cursor + y).numeroFermeture + "", bold, 12, 35, 200 + 8 + y * 12);

            addText(fermetureLst.get(cursor + y).dateFermeture.toString(), bold, 12, 110, 200 + 8 + y * 12);

            addTextLeftAlign(fermetureLst.get(cursor + y).nomEmploye, bold, 12, 230, 200 + 8 + y * 12, 20);

            addText(fermetureLst.get(cursor + y).argent.toPlainString() + "$", bold, 12, getW() - 390, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).interac.toPlainString() + "$", bold, 12, getW() - 330, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).cheque.toPlainString() + "$", bold, 12, getW() - 270, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).amex.toPlainString() + "$", bold, 12, getW() - 210, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).visa.toPlainString() + "$", bold, 12, getW() - 150, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).mastercard.toPlainString() + "$", bold, 12, getW() - 90, 200 + 8 + y * 12);
            addText(fermetureLst.get(cursor + y).autres.toPlainString() + "$", bold, 12, getW() - 30, 200 + 8 + y * 12);

        }

    }

    @Override
    public void generate() throws IOException {
        // The loop runs at least once, so an empty list still gives one page with headers and
        // footer, which matches the minimum of 1 in countPage.
        boolean lastpage = false;
        firstPageHeader();
        while (!lastpage) {
            header();
            body();
            footer();
            // cursor moves only after body has drawn the page. lastpage turns true once cursor
            // reaches or passes the row count: with 57 rows it goes 28, 56, 84, which makes three
            // pages.
            cursor += 28;
            lastpage = fermetureLst.size() <= cursor;
            if (!lastpage) {
                // nextPage is called only when more rows remain, so no blank page is added after
                // the last one.
                nextPage();
            }
        }
        // The totals are drawn once, on the page that is current after the loop, which is the last
        // one.
        lastPageFooter();

    }

    /**
     * l'id du depot
     *
     * @param numeroDepot l'id de depot
     */
    public void setNumeroDepot(int numeroDepot) {
        this.numeroDepot = numeroDepot;
    }

    /**
     * la date du depot
     *
     * @param dateDepot
     */
    public void setDateDepot(Date dateDepot) {
        this.dateDepot = dateDepot;
    }

    /**
     * le nom de l'employe de ce depot
     *
     * @param nomEmploye
     */
    public void setNomEmploye(String nomEmploye) {
        this.nomEmploye = nomEmploye;
    }

    /**
     * add a fermeture to this rapport
     *
     * @return true if it was added
     * @param numeroFermeture l'id de la fermeture
     * @param dateFermeture la date de la fermeture
     * @param nomEmploye le nom de l'employer qui a fait la fermeture
     * @param argent la monnaie comptee
     * @param interac la montant des transactions interacs durant la fermettre
     *
     * @param amex la montant des transactions amex durant la fermettre
     * @param visa la montant des transactions visa durant la fermettre
     * @param mastercard la montant des transactions mastercard durant la
     * fermettre
     * @param cheque la montant des cheques
     *
     * @param autres la montant de toute autres versment
     *
     */
    public boolean add(int numeroFermeture, Date dateFermeture, String nomEmploye, BigDecimal argent, BigDecimal interac, BigDecimal cheque, BigDecimal amex, BigDecimal visa, BigDecimal mastercard, BigDecimal autres) {
        // Appends without any checks and returns the result of List.add. Null amounts are accepted
        // here but make body and lastPageFooter throw later.
        return fermetureLst.add(new Row(numeroFermeture, dateFermeture, nomEmploye, argent, interac, cheque, amex, visa, mastercard, autres));
    }

    /**
     * Builds a sample with 57 identical rows, so it spans three pages of 28, 28 and 1 rows.
     */
    private static PDDocument test() throws IOException {
        RapportDepot rapport1 = new RapportDepot();
        rapport1.setNomEmploye("EMPLOYE");
        rapport1.setDateDepot(Date.valueOf("1999-02-02"));
        rapport1.setNumeroDepot(12);

        for (int i = 0; i < 57; i++) {
            rapport1.add(13, Date.valueOf("1998-01-01"), "EMPLOYE", new BigDecimal("10.01"), BigDecimal.valueOf(10), BigDecimal.valueOf(10), BigDecimal.valueOf(10), BigDecimal.valueOf(10), BigDecimal.valueOf(10), BigDecimal.valueOf(10));
        }
        rapport1.generate();

        return rapport1.getDocument();
    }

    public static void main(String... args) throws IOException, COSVisitorException {
        PDDocument document = test();
        // Writes test.pdf in the working directory and closes the document before it is opened.
        document.save("test.pdf");
        document.close();

        File myFile = new File("test.pdf");
        // Opens the saved file with the desktop's default application.
        Desktop.getDesktop().open(myFile);

    }
}
