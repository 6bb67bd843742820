/*
 * Builds a one-page statistics PDF with the parent's drawing helpers. The caller sets the period
 * bounds and the average through the setters, and then generate draws the header, body and footer
 * in that order.
 */
package rapport;

import java.io.IOException;
import java.sql.Date;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * Rapport d'une page pour la statistique d'une periode
 */
public class RapportStatistique extends Rapport {

	/**
	 * The period bounds and the average are read only when generate runs; if they are left unset,
	 * string concatenation prints them as "null".
	 */
	private String dateDebut;
	private String dateFin;
	private Integer moyenne;

	private PDFont bold = PDType1Font.HELVETICA_BOLD;
	private PDFont font = PDType1Font.HELVETICA;

	public RapportStatistique() throws IOException {
		super();
	}

	@Override
	public int countPage() {
		return 1;
	}

	@Override
	public void firstPageHeader() throws IOException {
	}

	@Override
	public void header() throws IOException {
		addText("Statistique", bold, 24, getW() / 2.0f, 24);
		addTextLeftAlign("De " + dateDebut + " a " + dateFin, font, 14, 150, 80, 30);
		addSeparator(100);
	}

	@Override
	public void footer() throws IOException {
		addSeparator(getH() - 20);
		// The footer shows the date the report was generated, read from the clock, at getH() - 12,
		// just below the separator drawn at getH() - 20.
		addTextLeftAlign(new Date(System.currentTimeMillis()).toString(), font, 12, 80, getH() - 12, 20);
	}

	@Override
	public void lastPageFooter() throws IOException {
	}

	@Override
	public void body() throws IOException {
		addTextLeftAlign("Moyenne de chambre occupee par jour : " + moyenne, bold, 14, 200, 130, 40);
	}

	@Override
	public void generate() throws IOException {
		header();
		body();
		footer();
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public void setMoyenne(Integer moyenne) {
		this.moyenne = moyenne;
	}
}
