/*
 * Declares how a PDF element exposes tagged-structure data through iText types: a role name, an
 * element id, attributes keyed by PdfName, and whether it is inline.
 */
package valrovio;

import com.itextpdf.text.AccessibleElementId;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

import java.util.HashMap;

public interface AccessibleElement {

    PdfName getRole();

    void setRole(PdfName role);

    AccessibleElementId getId();

    void setId(AccessibleElementId id);

    public PdfObject getAccessibleAttribute(PdfName key);

    public void setAccessibleAttribute(PdfName key, PdfObject value);

    public HashMap<PdfName, PdfObject> getAccessibleAttributes();

    public boolean isInline();
}
