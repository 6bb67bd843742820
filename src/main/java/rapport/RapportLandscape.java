/*
 * Turns each report page to landscape: its display rotation is set to 90 degrees, and a rotating
 * transform is appended to its content stream. Both the constructor and nextPage apply this, so
 * every page the report opens is turned.
 */
package rapport;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;

/**
 * Classe pour Rapport en mode Landscape Vous devez faire appel au constructeur
 * dans votre constructeur heritant
 */

public abstract class RapportLandscape extends Rapport {
	public RapportLandscape() throws IOException {
		super();

		page.setRotation(90);
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);
		contentStream.concatenate2CTM(0, 1, -1, 0, getH(), 0);
		contentStream.close();
	}

	@Override
	public void nextPage() throws IOException {
		super.nextPage();

		page.setRotation(90);
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);
		contentStream.concatenate2CTM(0, 1, -1, 0, getH(), 0);
		contentStream.close();
	}

	@Override
	public float getW() {
		// Height and width are swapped because the page is rotated.
		return page.getArtBox().getHeight();
	}

	@Override
	public float getH() {
		return page.getArtBox().getWidth();
	}

}
