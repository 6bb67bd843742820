/*
 * Builds a checkout sheet PDF as a table with at most maxrow rows per page. Rows are queued with
 * add; generate then repeats header, body and footer, moving cursor forward one page of rows each
 * time and adding a page only while rows remain. Each row gets four empty check boxes on the left,
 * then the room number, remaining, departure and supplement columns, with a blank line beside the
 * supplement.
 */
package rapport;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class RapportCheckout extends Rapport{
	/**
	 * Rows per page. At 24 points apart starting 150 from the top, row 26 sits at 150 + 25*24 =
	 * 750, within letter's 792-point height.
	 */
	private static int maxrow = 26;
	
	private static class Row{
		public int numeroChambre;
		public Date depart;
		public String reste;
		public String supplement;

		public Row(int numeroChambre, Date depart, String reste, String supplement) {
			super();
			this.numeroChambre = numeroChambre;
			this.depart = depart;
			this.reste = reste;
			this.supplement = supplement;
		}
	}
	
	private Date dateCheckout;
	private List<Row> checkoutLst;
	/**
	 * Index of the first row not yet drawn. body reads from it and moves it forward.
	 */
	private int cursor;

	private PDFont bold = PDType1Font.HELVETICA_BOLD;
	private PDFont font = PDType1Font.HELVETICA;

	public RapportCheckout() throws IOException {
		super();

		checkoutLst = new ArrayList<Row>();
		cursor = 0;
	}
	
	@Override
	public int countPage(){
		// Ceiling division: 27 rows give 27/26 = 1, plus 1 for the remainder, so 2 pages. 0 rows
		// give 0 pages.
		return checkoutLst.size()/maxrow + ((checkoutLst.size()%maxrow == 0)?0:1);
	}
	
	@Override
	public void firstPageHeader() throws IOException{
	}

	@Override
	public void header() throws IOException{
		addText("Checkout", bold, 24, getW()/2.0f, 24);
	
		// Prints the current date as yyyy-mm-dd, left-aligned in a ten-character box around getW()
		// - 40.
		addTextLeftAlign(new java.sql.Date(System.currentTimeMillis()).toString(), font, 14, getW() - 40, 20, 10);
		
		/***** Header *****/
		addVerticalText("Épousettage", bold, 12, 25, 120);
		addVerticalText("Salle de bain", bold, 12, 75, 120);
		addVerticalText("Aspirateur", bold, 12, 125, 120);
		addVerticalText("Planché", bold, 12, 175, 120);
		addText("Numero de chambre", bold, 12, getW() - 350, 120);
		addText("Reste", bold, 12, getW() - 250, 120);
		addText("Départ", bold, 12, getW() - 190, 120);		
		addText("Supplément", bold, 12, getW() - 110, 120);
		addText("Initiale", bold, 12, getW() - 40, 120);
		addSeparator(130);

		
	}

	@Override
	public void footer() throws IOException{
		// The separator sits 20 points above the bottom, because addSeparator measures from the
		// top.
		addSeparator(getH()-20);

		// countPage uses every queued row, so 27 rows show "Page 1 de 2" and then "Page 2 de 2".
		addTextRightAlign("Page " + currentPage() + " de " + countPage(), font, 12, getW() - 120, getH()-12, 15);
		

	}
	
	@Override
	public void lastPageFooter() throws IOException{
	}

	@Override
	public void body() throws IOException{
		// Draws the smaller of maxrow and the rows left. With 27 rows, the first call draws 26 and
		// the second draws 1.
		int n = (checkoutLst.size() - cursor) > maxrow ? maxrow : (checkoutLst.size() - cursor);

		for(int y = 0; y < n; y++){
		
			/***** Table *****/
			addBox(25, 150 + y*24, 20, 20);
			addBox(75, 150 + y*24, 20, 20);
			addBox(125, 150 + y*24, 20, 20);
			addBox(175, 150 + y*24, 20, 20);
			addText("" + checkoutLst.get(cursor + y).numeroChambre, font, 12, getW() - 350, 150 + y*24);
			addText(checkoutLst.get(cursor + y).reste, bold, 10, getW() - 250, 150 + y*24);
			addText(checkoutLst.get(cursor + y).depart.toString(), bold, 10, getW() - 190, 150 + y*24);		
			addTextLeftAlign(checkoutLst.get(cursor + y).supplement, bold, 8, getW() - 90, 150 + y*24, 20);
		
			/***** Ligne Supplement *****/
			addLine(getW() - 72, 64, 160 + y*24);
		}
		// Advances by a full page even after a short last page, which moves cursor past the list
		// size and ends the loop in generate.
		cursor += maxrow;
	}

	@Override
	public void generate() throws IOException{
		boolean notlastpage = true;
		// With no rows, nothing is drawn and the document keeps only its blank first page.
		while(cursor < checkoutLst.size()){
			header();
			body();
			footer();

			notlastpage = cursor < checkoutLst.size();

			if(notlastpage)
				nextPage();
		}
	}

	public void setDateCheckout(Date dateCheckout){
		this.dateCheckout = dateCheckout;
	}
	
	public boolean add(int numeroChambre, Date depart, String reste, String supplement){
		return checkoutLst.add(new Row(numeroChambre, depart, reste, supplement));
	}

	public static void main(String... args) throws IOException, COSVisitorException{
		RapportCheckout rapport = new RapportCheckout();

		rapport.setDateCheckout(new java.sql.Date(System.currentTimeMillis()));

		for(int i = 0; i < 27; i++){
			// 27 rows force a second page that holds one row.
			rapport.add(200, new java.sql.Date(0), "...", "oui");
		}

		rapport.generate();
		
		rapport.getDocument().save("test.pdf");
		rapport.getDocument().close();
		
		File myFile = new File("test.pdf");
		// Opens the saved file with the system's default viewer. Desktop.getDesktop throws where
		// desktop operations are unsupported.
		Desktop.getDesktop().open(myFile);
	}
}
