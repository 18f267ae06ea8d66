/*
 * Declares lookup of a PdfObject attribute by its PdfName key.
 */
package valrovio;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

public interface AttributeHolder {
    public PdfObject getAttribute(PdfName key);
}
