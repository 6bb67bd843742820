/*
 * Builds a landscape PDF report for one closing: a list of invoices, each with its taxes and its
 * split by payment method, printed thirty rows per page. Callers set the closing number, date and
 * employee name, add rows with add, and then call generate. generate prints the first-page header
 * once and then, for each page, the header, body and footer, advancing cursor by thirty. It ends
 * with the column totals on the final page. The row list is read by countPage, body and
 * lastPageFooter, and cursor links body to generate.
 */
package rapport;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * Rapport pour la fermeture du service
 */

public class RapportFermeture extends RapportLandscape {

	/**
	 * One invoice line of the report. Every amount must be non-null, because body formats each one
	 * and lastPageFooter adds each one.
	 */
	private static class Row {
		public int numeroFacture;
		public String numeroChambreOuNomGroupe;
		public BigDecimal soustotal;
		public BigDecimal tps;
		public BigDecimal tvq;
		public BigDecimal total;
		public BigDecimal argent;
		public BigDecimal interac;
		public BigDecimal cheque;
		public BigDecimal amex;
		public BigDecimal visa;
		public BigDecimal mastercard;
		public BigDecimal autres;

		private Row(int numeroFacture, String numeroChambreOuNomGroupe, BigDecimal soustotal, BigDecimal tps, BigDecimal tvq, BigDecimal total, BigDecimal argent, BigDecimal interac,
				BigDecimal cheque, BigDecimal amex, BigDecimal visa, BigDecimal mastercard, BigDecimal autres) {
			this.numeroFacture = numeroFacture;
			this.numeroChambreOuNomGroupe = numeroChambreOuNomGroupe;
			this.soustotal = soustotal;
			this.tps = tps;
			this.tvq = tvq;
			this.total = total;
			this.argent = argent;
			this.interac = interac;
			this.cheque = cheque;
			this.amex = amex;
			this.visa = visa;
			this.mastercard = mastercard;
			this.autres = autres;
		}
	}

	private int numeroFermeture;
	private Date dateFermeture;
	private String nomEmploye;
	/**
	 * Set to the time this object is built, not the closing date, and printed in every footer.
	 */
	public Date dateGenerer;

	/**
	 * Rows kept in the order they were added, which is the order body prints them.
	 */
	private List<Row> factureLst = null;
	/**
	 * Index of the first row on the current page; generate adds 30 after each page and body reads
	 * from it.
	 */
	private int cursor;

	private PDFont bold = PDType1Font.HELVETICA_BOLD;
	private PDFont font = PDType1Font.HELVETICA;

	public RapportFermeture() throws IOException {
		super();
		factureLst = new ArrayList<Row>();
		cursor = 0;
		dateGenerer = new Date(System.currentTimeMillis());
	}

	@Override
	public int countPage() {
		// Thirty rows per page, rounded up, with at least one page: 60 rows give 2, 61 give 3, and
		// 0 give 1.
		return Math.max(1, factureLst.size() / 30 + ((factureLst.size() % 30 == 0) ? 0 : 1));
	}

	@Override
	public void firstPageHeader() throws IOException {
		addTextLeftAlign("Date", font, 12, 75, 125, 15);
		// dateFermeture must be set before generate, since its toString is called here.
		addTextLeftAlign(dateFermeture.toString(), font, 12, 200, 125, 20);
		addTextLeftAlign("Nom de l'employé", font, 12, 75, 150, 15);
		addTextLeftAlign(nomEmploye, font, 12, 200, 150, 20);
	}

	@Override
	public void header() throws IOException {
		addText("Fermeture", bold, 24, getW() / 2, 50);

		addTextInBox(String.valueOf(numeroFermeture), bold, 12, 75, 100, 15);
	}

	@Override
	public void footer() throws IOException {
		addTextLeftAlign(dateGenerer.toString(), bold, 12, 80, getH() - 12, 20);

		int nbPage = factureLst.size() / 30;
		// The total comes from countPage, so it matches the number of pages generate produces.
		addTextLeftAlign("Page " + currentPage() + " de " + countPage(), bold, 12, getW() - 10, getH() - 12, 20);
	}

	@Override
	public void lastPageFooter() throws IOException {
		// Total
		BigDecimal argent = BigDecimal.valueOf(0);
		BigDecimal interac = BigDecimal.valueOf(0);
		BigDecimal cheque = BigDecimal.valueOf(0);
		BigDecimal amex = BigDecimal.valueOf(0);
		BigDecimal visa = BigDecimal.valueOf(0);
		BigDecimal mastercard = BigDecimal.valueOf(0);
		BigDecimal autre = BigDecimal.valueOf(0);

		BigDecimal total = BigDecimal.valueOf(0);
		BigDecimal tps = BigDecimal.valueOf(0);
		BigDecimal tvq = BigDecimal.valueOf(0);
		BigDecimal soustotal = BigDecimal.valueOf(0);

		// Sums every row in the report, not only those on the final page, so this line holds the
		// grand totals.
		for (Row row : factureLst) {
			argent = argent.add(row.argent);
			interac = interac.add(row.interac);
			cheque = cheque.add(row.cheque);
			amex = amex.add(row.amex);
			visa = visa.add(row.visa);
			mastercard = mastercard.add(row.mastercard);
			autre = autre.add(row.autres);

			soustotal = soustotal.add(row.soustotal);
			tvq = tvq.add(row.tvq);
			tps = tps.add(row.tps);
			total = total.add(row.total);
		}

		// Always prints two decimals; for example, 12.5 becomes 12.50.
		DecimalFormat format = new DecimalFormat("0.00");
		addSeparator(getH() - 42);
		addTextRightAlign("Total", bold, 12, 110, getH() - 36, 5);
		// Each total uses the same x offset as its column header in body, so it lines up under
		// that column.
		addTextInBox(format.format(soustotal) + "$", bold, 10, getW() - 610, getH() - 36, 10);
		addTextInBox(format.format(tps) + "$", bold, 10, getW() - 550, getH() - 36, 10);
		addTextInBox(format.format(tvq) + "$", bold, 10, getW() - 500, getH() - 36, 10);
		addTextInBox(format.format(total) + "$", bold, 10, getW() - 450, getH() - 36, 10);
		addTextInBox(format.format(argent) + "$", bold, 10, getW() - 390, getH() - 36, 10);
		addTextInBox(format.format(interac) + "$", bold, 10, getW() - 330, getH() - 36, 10);
		addTextInBox(format.format(cheque) + "$", bold, 10, getW() - 270, getH() - 36, 10);
		addTextInBox(format.format(amex) + "$", bold, 10, getW() - 210, getH() - 36, 10);
		addTextInBox(format.format(visa) + "$", bold, 10, getW() - 150, getH() - 36, 10);
		addTextInBox(format.format(mastercard) + "$", bold, 10, getW() - 90, getH() - 36, 10);
		addTextInBox(format.format(autre) + "$", bold, 10, getW() - 30, getH() - 36, 10);
	}

	@Override
	public void body() throws IOException {
		DecimalFormat format = new DecimalFormat("0.00");

		addSeparator(200);

		addText("Facture", bold, 12, 35, 188);
		addText("ChmbrGrp", bold, 12, 110, 188);
		addText("Sout-total", bold, 12, getW() - 610, 188);
		addText("TPS", bold, 12, getW() - 550, 188);
		addText("TVQ", bold, 12, getW() - 500, 188);
		addText("Total", bold, 12, getW() - 450, 188);
		addText("Argent", bold, 12, getW() - 390, 188);
		addText("Interac", bold, 12, getW() - 330, 188);
		addText("Chèque", bold, 12, getW() - 270, 188);
		addText("Amex", bold, 12, getW() - 210, 188);
		addText("Visa", bold, 12, getW() - 150, 188);
		addText("Mastercard", bold, 12, getW() - 90, 188);
		addText("Autres", bold, 12, getW() - 30, 188);

		// Rows still left from cursor, capped at 30; with 45 rows and cursor at 30, max is 15.
		int max = 30 < factureLst.size() - cursor ? 30 : factureLst.size() - cursor;
		for (int y = 0; y < max; y++) {
			// Each row sits 12 units past the previous one, starting at 208, so a full page ends
			// at 208 + 29 * 12 = 556.
			addText(String.valueOf(factureLst.get(cursor + y).numeroFacture), bold, 12, 35, 208 + y * 12);
			// A null room number or group name prints as an empty cell.
			addText(factureLst.get(cursor + y).numeroChambreOuNomGroupe == null ? "" : factureLst.get(cursor + y).numeroChambreOuNomGroupe, bold, 12, 110, 208 + y * 12);

			addText(format.format(factureLst.get(cursor + y).soustotal) + "$", bold, 12, getW() - 610, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).tps) + "$", bold, 12, getW() - 550, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).tvq) + "$", bold, 12, getW() - 500, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).total) + "$", bold, 12, getW() - 450, 208 + y * 12);

			addText(format.format(factureLst.get(cursor + y).argent) + "$", bold, 12, getW() - 390, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).interac) + "$", bold, 12, getW() - 330, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).cheque) + "$", bold, 12, getW() - 270, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).amex) + "$", bold, 12, getW() - 210, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).visa) + "$", bold, 12, getW() - 150, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).mastercard) + "$", bold, 12, getW() - 90, 208 + y * 12);
			addText(format.format(factureLst.get(cursor + y).autres) + "$", bold, 12, getW() - 30, 208 + y * 12);
		}
	}

	@Override
	public void generate() throws IOException {
		boolean lastpage = false;

		firstPageHeader();
		while (!lastpage) {
			header();
			body();
			footer();
			// With 60 rows, cursor becomes 30 and a second page opens; then cursor becomes 60,
			// which ends the loop with no extra blank page. cursor is never reset, so generate is
			// meant to run once per object.
			cursor += 30;
			lastpage = factureLst.size() <= cursor;
			if (!lastpage)
				nextPage();
		}
		// Draws on the page that is current after the loop, which is the last one.
		lastPageFooter();
	}

	public void setNumeroFermeture(int numeroFermeture) {
		this.numeroFermeture = numeroFermeture;
	}

	public void setDateFermeture(Date dateFermeture) {
		this.dateFermeture = dateFermeture;
	}

	public void setNomEmploye(String nomEmploye) {
		this.nomEmploye = nomEmploye;
	}

	/**
	 * Returns the result of ArrayList.add, which is always true.
	 */
	public boolean add(int numeroFacture, String numeroChambreOuNomGroupe, BigDecimal soustotal, BigDecimal tps, BigDecimal tvq, BigDecimal total, BigDecimal argent, BigDecimal interac, BigDecimal cheque,
			BigDecimal amex, BigDecimal visa, BigDecimal mastercard, BigDecimal autres) {
		return factureLst.add(new Row(numeroFacture, numeroChambreOuNomGroupe, soustotal, tps, tvq, total, argent, interac, cheque, amex, visa, mastercard, autres));
	}

	/**
	 * Sixty identical zero-amount rows fill exactly two pages.
	 */
	private static PDDocument test() throws IOException {
		RapportFermeture rapport1 = new RapportFermeture();
		rapport1.setNomEmploye("EMPLOYE TEST");
		rapport1.setDateFermeture(Date.valueOf("1999-02-02"));
		rapport1.setNumeroFermeture(12);
		for (int i = 0; i < 60; i++) {
			rapport1.add(13, "ChienEtChat", new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"),
					new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"));
		}
		rapport1.generate();
		return rapport1.getDocument();
	}

	/**
	 * Writes test.pdf in the working directory and opens it in the desktop's default viewer, which
	 * needs a graphical environment.
	 */
	public static void main(String... args) throws IOException, COSVisitorException {

		PDDocument document = test();

		document.save("test.pdf");
		document.close();

		File myFile = new File("test.pdf");
		Desktop.getDesktop().open(myFile);
	}
}
