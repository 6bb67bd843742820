/*
 * Base class for building a multi-page PDF with PDFBox on letter-size pages. It keeps the
 * document, the page currently being drawn on and that page's 1-based number. nextPage appends a
 * fresh page and makes it current, so every later drawing call targets the newest page. Callers
 * give y measured downward from the top, and each helper flips it with getH() - y into PDF's
 * bottom-up space. Subclasses supply the page count and the header, body, footer and generate
 * steps that call these helpers.
 */
package rapport;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.xobject.PDJpeg;
import org.apache.pdfbox.pdmodel.graphics.xobject.PDXObjectImage;

public abstract class Rapport {
	protected PDDocument document;
	protected PDPage page;
	protected int nPage;

	public Rapport() throws IOException {
		document = new PDDocument();
		page = new PDPage(PDPage.PAGE_SIZE_LETTER);

        document.addPage(page);
        // nPage counts the pages added so far, and the constructor's page is number 1.
        nPage = 1;
	}

	public void nextPage() throws IOException {
		page = new PDPage(PDPage.PAGE_SIZE_LETTER);
		document.addPage(page);
		nPage++;
	}

	public int currentPage() {
		return nPage;
	}
	
	public abstract int countPage();
	public abstract void firstPageHeader() throws IOException;
	public abstract void header() throws IOException;
	public abstract void footer() throws IOException;
	public abstract void lastPageFooter() throws IOException;
	public abstract void body() throws IOException;
	public abstract void generate() throws IOException;

	public PDDocument getDocument() {
        return this.document;
    }

	public float getW() {
		// getW and getH read the current page. Every page here is letter size, so the values stay
		// the same after nextPage.
		return page.getArtBox().getWidth();
	}
	
	public float getH() {
		return page.getArtBox().getHeight();
	}
	
	public void addText(String text, PDFont font, int size, float x, float y) throws IOException {
        // Opened in append mode with compression, so each call adds a new content stream after
        // what earlier calls drew instead of replacing it.
        PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

        // Font metrics are in thousandths of the text size: a 500-unit string at size 12 is
        // 500/1000*12 = 6 points wide.
        float textW = font.getStringWidth(text)/1000 * size;
        float textH = font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * size;
        
        y = getH() - y;
        	
        contentStream.beginText();
        contentStream.setFont(font, size);

        // Shifting back by half the width and half the bounding-box height roughly centres the
        // text on (x, y).
        contentStream.moveTextPositionByAmount(x-textW/2.0f, y-textH/2.0f);
        contentStream.drawString(text);

        contentStream.endText();

        contentStream.close();
    }
    
    public void addTextLeftAlign(String text, PDFont font, int size, float x, float y, int numcharmax) throws IOException {
    	PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

        float textW = font.getStringWidth(text)/1000 * size;
        float textH = font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * size;
        // Estimates the width of numcharmax average characters, dividing by 900. Example: average
        // width 500, 10 characters, size 12 gives 500*10/900*12 ≈ 66.7 points.
        float boxW = font.getAverageFontWidth() * numcharmax/900 * size;
        

	    y = getH() - y;
	    
        contentStream.beginText();
        contentStream.setFont(font, size);

        // The text starts at x minus half the box width, so it is left-aligned inside a box
        // centred on x.
        contentStream.moveTextPositionByAmount(x-boxW/2.0f, y-textH/2.0f);
        contentStream.drawString(text);

        contentStream.endText();

        contentStream.close();
    }
    
    public void addTextRightAlign(String text, PDFont font, int size, float x, float y, int numcharmax) throws IOException {
    	PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

        float textW = font.getStringWidth(text)/1000 * size;
        float textH = font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * size;
        float boxW = font.getAverageFontWidth() * numcharmax/900 * size;
        

	    y = getH() - y;
        contentStream.beginText();
        contentStream.setFont(font, size);

        // Starting at x + boxW - textW puts the text's right edge at x + boxW.
        contentStream.moveTextPositionByAmount(x + boxW - textW, y-textH/2.0f);
        contentStream.drawString(text);

        contentStream.endText();

        contentStream.close();
    }

	public void addTextInBox(String text, PDFont font, int size, float x, float y, int numcharmax) throws IOException {
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

        y = getH() - y;
        float textW = font.getStringWidth(text)/1000 * size;
        float textH = font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * size;
        // This width uses a divisor of 1000, and boxH adds 10% to the text height.
        float boxW = font.getAverageFontWidth() * numcharmax/1000 * size;
        float boxH = textH * 1.1f;

        
        /****** add text centered ******/
        contentStream.beginText();
        contentStream.setFont(font, size);

        contentStream.moveTextPositionByAmount(x-textW/2.0f, y-textH/2.0f);
        contentStream.drawString(text);

        contentStream.endText();

        // The box is drawn afterwards by addBox with its own stream. Because addBox flips y
        // itself, getH() - y turns the flipped y back into the caller's top-down value, and +2
        // moves the box 2 points lower on the page.
        contentStream.close();

        /****** add box around text ******/
        addBox(x, getH()-y+2, boxW, boxH);

	}


	public void addBox(float x, float y, float w, float h) throws IOException {
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);


		y = getH() - y;
		// Draws the four sides of a w-by-h rectangle centred on (x, y): bottom, top, right, then
		// left.
		contentStream.drawLine(x - w/2.0f, y - h/2.0f, x + w/2.0f, y - h/2.0f);
		contentStream.drawLine(x - w/2.0f, y + h/2.0f, x + w/2.0f, y + h/2.0f);
		contentStream.drawLine(x + w/2.0f, y + h/2.0f, x + w/2.0f, y - h/2.0f);
		contentStream.drawLine(x - w/2.0f, y + h/2.0f, x - w/2.0f, y - h/2.0f);
	
		contentStream.close();
    }

	public void addSeparator(float height) throws IOException {
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

		// height is measured from the top, and the line spans the full page width.
		contentStream.drawLine(0, getH()-height, getW(), getH()-height);

		contentStream.close();
    }

	public void addLine(float x, float length, float height) throws IOException {
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

		// Horizontal line from x rightward for length points, height points below the top.
		contentStream.drawLine(x, getH()-height, x + length, getH()-height);

		contentStream.close();
    }
    
    public void addImage(String jpegfilename, float x, float y) throws FileNotFoundException, IOException {
		FileInputStream jpegStream = new FileInputStream(jpegfilename);
		PDXObjectImage image;
		// The file stream is closed even when PDJpeg fails to read it.
		try {
			image = new PDJpeg(document, jpegStream);
		} finally {
			jpegStream.close();
		}
		PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);
        // y is the image's top edge measured from the page top. Subtracting the image height gives
        // the lower-left corner that drawImage expects, so the image hangs down from y at its own
        // pixel size.
        contentStream.drawImage(image, x, getH()-y-image.getHeight());
        contentStream.close();
    }

	public void addVerticalText(String text, PDFont font, int size, float x, float y) throws IOException {
        PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true);

        float textW = font.getStringWidth(text)/1000 * size;
        float textH = font.getFontDescriptor().getFontBoundingBox().getHeight()/1000 * size;
        
        y = getH() - y;
        	
        contentStream.beginText();
        contentStream.setFont(font, size);

        // rotation of about a quarter turn
        contentStream.setTextRotation(1.57079, x + size/2, y - size/2);
        // The rotation matrix also sets the start point, so the text runs upward from (x + size/2,
        // y - size/2). size/2 is integer division, so size 13 gives an offset of 6.
        contentStream.drawString(text);

        contentStream.endText();

        contentStream.close();
    }

	public void saveas(String file) throws COSVisitorException, IOException {
		// Writes every page of the document to the given path. PDFBox may throw
		// COSVisitorException while serialising.
		getDocument().save(file);
	}
}
