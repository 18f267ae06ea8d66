/*
 * Maps one block-level custom XML element of a WordprocessingML document onto an XMLBeans store.
 * The element's data is its optional customXmlPr child, repeated children such as paragraphs,
 * tables, nested custom XML blocks, structured tags, bookmark, permission, comment and move range
 * markers, tracked insertions and deletions, and math, plus the uri and element attributes. Each
 * child kind is looked up by its QName in the PROPERTY_QNAME table. For each kind there are array
 * get and set methods, indexed get, set, insert and remove methods, a count, and a List view built
 * from those same methods. Every method that touches the store first calls check_orphaned(). Most
 * of them also hold monitor() while they work, so accesses to one document do not interleave.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaListXmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXmlName;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

/**
 * An XML customXmlBlock(@http://schemas.openxmlformats.org/wordprocessingml/2006/main).
 *
 * This is a complex type.
 */
public class CTCustomXmlBlockImpl extends XmlComplexContentImpl implements CTCustomXmlBlock {
    /**
     * Serialization version for instances of this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Lookup table of child element and attribute names; every accessor picks its name by position
     * here (0 customXmlPr, 1 customXml, 3 p, 28 and 29 the two math names, 30 uri, 31 element), so
     * reordering or inserting an entry silently retargets the hard-coded indices used throughout
     * the class.
     */
    private static final QName[] PROPERTY_QNAME = {
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlPr"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXml"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sdt"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "p"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tbl"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "proofErr"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "permStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "permEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bookmarkStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bookmarkEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveFromRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveFromRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveToRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveToRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "commentRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "commentRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlInsRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlInsRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlDelRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlDelRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlMoveFromRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlMoveFromRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlMoveToRangeStart"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customXmlMoveToRangeEnd"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ins"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "del"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveFrom"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "moveTo"),
        new QName("http://schemas.openxmlformats.org/officeDocument/2006/math", "oMathPara"),
        new QName("http://schemas.openxmlformats.org/officeDocument/2006/math", "oMath"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri"),
        new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element"),
    };

    public CTCustomXmlBlockImpl(SchemaType sType) {
        // The schema type handed to the superclass decides which element this instance stands for,
        // and it decides the types of the children the store creates for it.
        super(sType);
    }


    /**
     * Gets array of all "bookmarkEnd" elements
     */
    @Override
    public CTMarkupRange[] getBookmarkEndArray() {
        // Index 9 is bookmarkEnd; the empty CTMarkupRange[0] only gives the helper the runtime
        // component type, so the result is correctly typed and has length zero when no bookmarkEnd
        // child exists.
        return getXmlObjectArray(PROPERTY_QNAME[9], new CTMarkupRange[0]);
    }


    /**
     * Gets array of all "bookmarkStart" elements
     */
    @Override
    public CTBookmark[] getBookmarkStartArray() {
        // Index 8 is bookmarkStart; the returned array's length is fixed when it is built, so call
        // again after adding or removing children to see the new count.
        return getXmlObjectArray(PROPERTY_QNAME[8], new CTBookmark[0]);
    }


    /**
     * Gets array of all "commentRangeEnd" elements
     */
    @Override
    public CTMarkupRange[] getCommentRangeEndArray() {
        // Index 15 is commentRangeEnd; bookmarkEnd, moveFromRangeEnd and moveToRangeEnd share the
        // CTMarkupRange type, so only the QName keeps these groups apart.
        return getXmlObjectArray(PROPERTY_QNAME[15], new CTMarkupRange[0]);
    }


    /**
     * Gets array of all "commentRangeStart" elements
     */
    @Override
    public CTMarkupRange[] getCommentRangeStartArray() {
        // Index 14 is commentRangeStart; its group is counted separately from commentRangeEnd at
        // index 15, and nothing in this class ties their counts together.
        return getXmlObjectArray(PROPERTY_QNAME[14], new CTMarkupRange[0]);
    }


    /**
     * Gets array of all "customXml" elements
     */
    @Override
    public CTCustomXmlBlock[] getCustomXmlArray() {
        // Index 1 is customXml, whose children are typed CTCustomXmlBlock like this class, so
        // blocks nest and each nested block has its own full set of these accessors.
        return getXmlObjectArray(PROPERTY_QNAME[1], new CTCustomXmlBlock[0]);
    }


    /**
     * Gets array of all "customXmlDelRangeEnd" elements
     */
    @Override
    public CTMarkup[] getCustomXmlDelRangeEndArray() {
        // Index 19 is customXmlDelRangeEnd, returned as the plain CTMarkup type.
        return getXmlObjectArray(PROPERTY_QNAME[19], new CTMarkup[0]);
    }


    /**
     * Gets array of all "customXmlDelRangeStart" elements
     */
    @Override
    public CTTrackChange[] getCustomXmlDelRangeStartArray() {
        // Index 18 is customXmlDelRangeStart; the start markers use CTTrackChange while the
        // matching end markers at index 19 use CTMarkup.
        return getXmlObjectArray(PROPERTY_QNAME[18], new CTTrackChange[0]);
    }


    /**
     * Gets array of all "customXmlInsRangeEnd" elements
     */
    @Override
    public CTMarkup[] getCustomXmlInsRangeEndArray() {
        // Index 17 is customXmlInsRangeEnd, typed CTMarkup.
        return getXmlObjectArray(PROPERTY_QNAME[17], new CTMarkup[0]);
    }


    /**
     * Gets array of all "customXmlInsRangeStart" elements
     */
    @Override
    public CTTrackChange[] getCustomXmlInsRangeStartArray() {
        // Index 16 is customXmlInsRangeStart, typed CTTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[16], new CTTrackChange[0]);
    }


    /**
     * Gets array of all "customXmlMoveFromRangeEnd" elements
     */
    @Override
    public CTMarkup[] getCustomXmlMoveFromRangeEndArray() {
        // Index 21 is customXmlMoveFromRangeEnd, typed CTMarkup.
        return getXmlObjectArray(PROPERTY_QNAME[21], new CTMarkup[0]);
    }


    /**
     * Gets array of all "customXmlMoveFromRangeStart" elements
     */
    @Override
    public CTTrackChange[] getCustomXmlMoveFromRangeStartArray() {
        // Index 20 is customXmlMoveFromRangeStart, typed CTTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[20], new CTTrackChange[0]);
    }


    /**
     * Gets array of all "customXmlMoveToRangeEnd" elements
     */
    @Override
    public CTMarkup[] getCustomXmlMoveToRangeEndArray() {
        // Index 23 is customXmlMoveToRangeEnd, typed CTMarkup.
        return getXmlObjectArray(PROPERTY_QNAME[23], new CTMarkup[0]);
    }


    /**
     * Gets array of all "customXmlMoveToRangeStart" elements
     */
    @Override
    public CTTrackChange[] getCustomXmlMoveToRangeStartArray() {
        // Index 22 is customXmlMoveToRangeStart, typed CTTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[22], new CTTrackChange[0]);
    }


    /**
     * Gets array of all "del" elements
     */
    @Override
    public CTRunTrackChange[] getDelArray() {
        // Index 25 is del; ins, del, moveFrom and moveTo (24 to 27) all share CTRunTrackChange, so
        // picking the wrong index returns objects that still type-check.
        return getXmlObjectArray(PROPERTY_QNAME[25], new CTRunTrackChange[0]);
    }


    /**
     * Gets array of all "ins" elements
     */
    @Override
    public CTRunTrackChange[] getInsArray() {
        // Index 24 is ins, typed CTRunTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[24], new CTRunTrackChange[0]);
    }


    /**
     * Gets array of all "moveFrom" elements
     */
    @Override
    public CTRunTrackChange[] getMoveFromArray() {
        // Index 26 is moveFrom, typed CTRunTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[26], new CTRunTrackChange[0]);
    }


    /**
     * Gets array of all "moveFromRangeEnd" elements
     */
    @Override
    public CTMarkupRange[] getMoveFromRangeEndArray() {
        // Index 11 is moveFromRangeEnd, typed CTMarkupRange.
        return getXmlObjectArray(PROPERTY_QNAME[11], new CTMarkupRange[0]);
    }


    /**
     * Gets array of all "moveFromRangeStart" elements
     */
    @Override
    public CTMoveBookmark[] getMoveFromRangeStartArray() {
        // Index 10 is moveFromRangeStart, typed CTMoveBookmark.
        return getXmlObjectArray(PROPERTY_QNAME[10], new CTMoveBookmark[0]);
    }


    /**
     * Gets array of all "moveTo" elements
     */
    @Override
    public CTRunTrackChange[] getMoveToArray() {
        // Index 27 is moveTo, typed CTRunTrackChange.
        return getXmlObjectArray(PROPERTY_QNAME[27], new CTRunTrackChange[0]);
    }


    /**
     * Gets array of all "moveToRangeEnd" elements
     */
    @Override
    public CTMarkupRange[] getMoveToRangeEndArray() {
        // Index 13 is moveToRangeEnd, typed CTMarkupRange.
        return getXmlObjectArray(PROPERTY_QNAME[13], new CTMarkupRange[0]);
    }


    /**
     * Gets array of all "moveToRangeStart" elements
     */
    @Override
    public CTMoveBookmark[] getMoveToRangeStartArray() {
        // Index 12 is moveToRangeStart, typed CTMoveBookmark.
        return getXmlObjectArray(PROPERTY_QNAME[12], new CTMoveBookmark[0]);
    }


    /**
     * Gets array of all "oMath" elements
     */
    @Override
    public CTOMath[] getOMathArray() {
        // Index 29 is oMath in the math namespace; QNames compare both namespace and local name,
        // so a child with the same local name in another namespace is not matched here.
        return getXmlObjectArray(PROPERTY_QNAME[29], new CTOMath[0]);
    }


    /**
     * Gets array of all "oMathPara" elements
     */
    @Override
    public CTOMathPara[] getOMathParaArray() {
        // Index 28 is oMathPara, also in the math namespace.
        return getXmlObjectArray(PROPERTY_QNAME[28], new CTOMathPara[0]);
    }


    /**
     * Gets array of all "p" elements
     */
    @Override
    public CTP[] getPArray() {
        // Index 3 is p; only p children are collected, so for children p, tbl, p the array has
        // length two and holds the first and third child.
        return getXmlObjectArray(PROPERTY_QNAME[3], new CTP[0]);
    }


    /**
     * Gets array of all "permEnd" elements
     */
    @Override
    public CTPerm[] getPermEndArray() {
        // Index 7 is permEnd, typed CTPerm.
        return getXmlObjectArray(PROPERTY_QNAME[7], new CTPerm[0]);
    }


    /**
     * Gets array of all "permStart" elements
     */
    @Override
    public CTPermStart[] getPermStartArray() {
        // Index 6 is permStart, typed CTPermStart.
        return getXmlObjectArray(PROPERTY_QNAME[6], new CTPermStart[0]);
    }


    /**
     * Gets array of all "proofErr" elements
     */
    @Override
    public CTProofErr[] getProofErrArray() {
        // Index 5 is proofErr.
        return getXmlObjectArray(PROPERTY_QNAME[5], new CTProofErr[0]);
    }


    /**
     * Gets array of all "sdt" elements
     */
    @Override
    public CTSdtBlock[] getSdtArray() {
        // Index 2 is sdt, typed CTSdtBlock.
        return getXmlObjectArray(PROPERTY_QNAME[2], new CTSdtBlock[0]);
    }


    /**
     * Gets array of all "tbl" elements
     */
    @Override
    public CTTbl[] getTblArray() {
        // Index 4 is tbl; the tables come back in document order among tbl children only.
        return getXmlObjectArray(PROPERTY_QNAME[4], new CTTbl[0]);
    }


    /**
     * Sets array of all "bookmarkEnd" element
     */
    @Override
    public void setBookmarkEndArray(CTMarkupRange[] xbookmarkEnd) {
        // The orphan check runs before the store is touched, so a detached object fails without
        // partial changes.
        check_orphaned();
        // The whole bookmarkEnd group (index 9) is set from the given array in one helper call.
        arraySetterHelper(xbookmarkEnd, PROPERTY_QNAME[9]);
    }


    /**
     * Sets array of all "bookmarkStart" element
     */
    @Override
    public void setBookmarkStartArray(CTBookmark[] xbookmarkStart) {
        // Checked first, as with every setter in this class.
        check_orphaned();
        // Sets the bookmarkStart group (index 8) from xbookmarkStart.
        arraySetterHelper(xbookmarkStart, PROPERTY_QNAME[8]);
    }


    /**
     * Sets array of all "commentRangeEnd" element
     */
    @Override
    public void setCommentRangeEndArray(CTMarkupRange[] xcommentRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the commentRangeEnd group (index 15).
        arraySetterHelper(xcommentRangeEnd, PROPERTY_QNAME[15]);
    }


    /**
     * Sets array of all "commentRangeStart" element
     */
    @Override
    public void setCommentRangeStartArray(CTMarkupRange[] xcommentRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the commentRangeStart group (index 14); the commentRangeEnd group at 15 is a
        // separate call.
        arraySetterHelper(xcommentRangeStart, PROPERTY_QNAME[14]);
    }


    /**
     * Sets array of all "customXml" element
     */
    @Override
    public void setCustomXmlArray(CTCustomXmlBlock[] xcustomXml) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the nested customXml group (index 1); the customXmlPr child at index 0 is not part
        // of it.
        arraySetterHelper(xcustomXml, PROPERTY_QNAME[1]);
    }


    /**
     * Sets array of all "customXmlDelRangeEnd" element
     */
    @Override
    public void setCustomXmlDelRangeEndArray(CTMarkup[] xcustomXmlDelRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlDelRangeEnd group (index 19).
        arraySetterHelper(xcustomXmlDelRangeEnd, PROPERTY_QNAME[19]);
    }


    /**
     * Sets array of all "customXmlDelRangeStart" element
     */
    @Override
    public void setCustomXmlDelRangeStartArray(CTTrackChange[] xcustomXmlDelRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlDelRangeStart group (index 18).
        arraySetterHelper(xcustomXmlDelRangeStart, PROPERTY_QNAME[18]);
    }


    /**
     * Sets array of all "customXmlInsRangeEnd" element
     */
    @Override
    public void setCustomXmlInsRangeEndArray(CTMarkup[] xcustomXmlInsRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlInsRangeEnd group (index 17).
        arraySetterHelper(xcustomXmlInsRangeEnd, PROPERTY_QNAME[17]);
    }


    /**
     * Sets array of all "customXmlInsRangeStart" element
     */
    @Override
    public void setCustomXmlInsRangeStartArray(CTTrackChange[] xcustomXmlInsRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlInsRangeStart group (index 16).
        arraySetterHelper(xcustomXmlInsRangeStart, PROPERTY_QNAME[16]);
    }


    /**
     * Sets array of all "customXmlMoveFromRangeEnd" element
     */
    @Override
    public void setCustomXmlMoveFromRangeEndArray(CTMarkup[] xcustomXmlMoveFromRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlMoveFromRangeEnd group (index 21).
        arraySetterHelper(xcustomXmlMoveFromRangeEnd, PROPERTY_QNAME[21]);
    }


    /**
     * Sets array of all "customXmlMoveFromRangeStart" element
     */
    @Override
    public void setCustomXmlMoveFromRangeStartArray(CTTrackChange[] xcustomXmlMoveFromRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlMoveFromRangeStart group (index 20).
        arraySetterHelper(xcustomXmlMoveFromRangeStart, PROPERTY_QNAME[20]);
    }


    /**
     * Sets array of all "customXmlMoveToRangeEnd" element
     */
    @Override
    public void setCustomXmlMoveToRangeEndArray(CTMarkup[] xcustomXmlMoveToRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlMoveToRangeEnd group (index 23).
        arraySetterHelper(xcustomXmlMoveToRangeEnd, PROPERTY_QNAME[23]);
    }


    /**
     * Sets array of all "customXmlMoveToRangeStart" element
     */
    @Override
    public void setCustomXmlMoveToRangeStartArray(CTTrackChange[] xcustomXmlMoveToRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the customXmlMoveToRangeStart group (index 22).
        arraySetterHelper(xcustomXmlMoveToRangeStart, PROPERTY_QNAME[22]);
    }


    /**
     * Sets array of all "del" element
     */
    @Override
    public void setDelArray(CTRunTrackChange[] xdel) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the del group (index 25).
        arraySetterHelper(xdel, PROPERTY_QNAME[25]);
    }


    /**
     * Sets array of all "ins" element
     */
    @Override
    public void setInsArray(CTRunTrackChange[] xins) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the ins group (index 24).
        arraySetterHelper(xins, PROPERTY_QNAME[24]);
    }


    /**
     * Sets array of all "moveFrom" element
     */
    @Override
    public void setMoveFromArray(CTRunTrackChange[] xmoveFrom) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveFrom group (index 26).
        arraySetterHelper(xmoveFrom, PROPERTY_QNAME[26]);
    }


    /**
     * Sets array of all "moveFromRangeEnd" element
     */
    @Override
    public void setMoveFromRangeEndArray(CTMarkupRange[] xmoveFromRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveFromRangeEnd group (index 11).
        arraySetterHelper(xmoveFromRangeEnd, PROPERTY_QNAME[11]);
    }


    /**
     * Sets array of all "moveFromRangeStart" element
     */
    @Override
    public void setMoveFromRangeStartArray(CTMoveBookmark[] xmoveFromRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveFromRangeStart group (index 10).
        arraySetterHelper(xmoveFromRangeStart, PROPERTY_QNAME[10]);
    }


    /**
     * Sets array of all "moveTo" element
     */
    @Override
    public void setMoveToArray(CTRunTrackChange[] xmoveTo) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveTo group (index 27).
        arraySetterHelper(xmoveTo, PROPERTY_QNAME[27]);
    }


    /**
     * Sets array of all "moveToRangeEnd" element
     */
    @Override
    public void setMoveToRangeEndArray(CTMarkupRange[] xmoveToRangeEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveToRangeEnd group (index 13).
        arraySetterHelper(xmoveToRangeEnd, PROPERTY_QNAME[13]);
    }


    /**
     * Sets array of all "moveToRangeStart" element
     */
    @Override
    public void setMoveToRangeStartArray(CTMoveBookmark[] xmoveToRangeStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the moveToRangeStart group (index 12).
        arraySetterHelper(xmoveToRangeStart, PROPERTY_QNAME[12]);
    }


    /**
     * Sets array of all "oMath" element
     */
    @Override
    public void setOMathArray(CTOMath[] xoMath) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the oMath group (index 29, math namespace).
        arraySetterHelper(xoMath, PROPERTY_QNAME[29]);
    }


    /**
     * Sets array of all "oMathPara" element
     */
    @Override
    public void setOMathParaArray(CTOMathPara[] xoMathPara) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the oMathPara group (index 28, math namespace).
        arraySetterHelper(xoMathPara, PROPERTY_QNAME[28]);
    }


    /**
     * Sets array of all "p" element
     */
    @Override
    public void setPArray(CTP[] xp) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the p group (index 3); tables and other children are addressed by other indices.
        arraySetterHelper(xp, PROPERTY_QNAME[3]);
    }


    /**
     * Sets array of all "permEnd" element
     */
    @Override
    public void setPermEndArray(CTPerm[] xpermEnd) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the permEnd group (index 7).
        arraySetterHelper(xpermEnd, PROPERTY_QNAME[7]);
    }


    /**
     * Sets array of all "permStart" element
     */
    @Override
    public void setPermStartArray(CTPermStart[] xpermStart) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the permStart group (index 6).
        arraySetterHelper(xpermStart, PROPERTY_QNAME[6]);
    }


    /**
     * Sets array of all "proofErr" element
     */
    @Override
    public void setProofErrArray(CTProofErr[] xproofErr) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the proofErr group (index 5).
        arraySetterHelper(xproofErr, PROPERTY_QNAME[5]);
    }


    /**
     * Sets array of all "sdt" element
     */
    @Override
    public void setSdtArray(CTSdtBlock[] xsdt) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the sdt group (index 2).
        arraySetterHelper(xsdt, PROPERTY_QNAME[2]);
    }


    /**
     * Sets array of all "tbl" element
     */
    @Override
    public void setTblArray(CTTbl[] xtbl) {
        // Orphan check before any change.
        check_orphaned();
        // Sets the tbl group (index 4), the last of the array setters.
        arraySetterHelper(xtbl, PROPERTY_QNAME[4]);
    }


    /**
     * Gets ith "bookmarkEnd" element
     */
    @Override
    public CTMarkupRange getBookmarkEndArray(int i) {
        // Holding the store's monitor keeps the lookup from interleaving with other threads'
        // changes to the same document.
        synchronized(monitor()) {
            // Fails fast if this object is no longer attached to a store.
            check_orphaned();
            // The index counts only bookmarkEnd children; with two of them, i = 0 and 1 find one
            // and i = 2 finds nothing.
            CTMarkupRange xbookmarkEnd = (CTMarkupRange)get_store().find_element_user(PROPERTY_QNAME[9], i);
            // A missing element comes back as null from the store; it is turned into an exception
            // so callers never receive null from an indexed getter.
            if (xbookmarkEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            // The returned object is bound to the store, so changes made through it show up in the
            // document.
            return xbookmarkEnd;
        }
    }


    /**
     * Gets ith "bookmarkStart" element
     */
    @Override
    public CTBookmark getBookmarkStartArray(int i) {
        // Same locked lookup pattern as getBookmarkEndArray(int), for index 8.
        synchronized(monitor()) {
            check_orphaned();
            // Counts bookmarkStart children only, ignoring bookmarkEnd and other siblings between
            // them.
            CTBookmark xbookmarkStart = (CTBookmark)get_store().find_element_user(PROPERTY_QNAME[8], i);
            if (xbookmarkStart == null) {
                // Thrown when i is at or past the number of bookmarkStart children.
                throw new IndexOutOfBoundsException();
            }
            return xbookmarkStart;
        }
    }


    /**
     * Gets ith "commentRangeEnd" element
     */
    @Override
    public CTMarkupRange getCommentRangeEndArray(int i) {
        // Locked lookup of the i-th commentRangeEnd (index 15).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange xcommentRangeEnd = (CTMarkupRange)get_store().find_element_user(PROPERTY_QNAME[15], i);
            if (xcommentRangeEnd == null) {
                // No commentRangeEnd at position i; the exception carries no message.
                throw new IndexOutOfBoundsException();
            }
            return xcommentRangeEnd;
        }
    }


    /**
     * Gets ith "commentRangeStart" element
     */
    @Override
    public CTMarkupRange getCommentRangeStartArray(int i) {
        // Locked lookup of the i-th commentRangeStart (index 14).
        synchronized(monitor()) {
            check_orphaned();
            // Position i is independent of commentRangeEnd positions; start 0 and end 0 need not
            // belong together.
            CTMarkupRange xcommentRangeStart = (CTMarkupRange)get_store().find_element_user(PROPERTY_QNAME[14], i);
            if (xcommentRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcommentRangeStart;
        }
    }


    /**
     * Gets ith "customXml" element
     */
    @Override
    public CTCustomXmlBlock getCustomXmlArray(int i) {
        // Locked lookup of the i-th nested customXml block (index 1).
        synchronized(monitor()) {
            check_orphaned();
            // Returns a block of this same type, so calls can be chained down through nested
            // blocks.
            CTCustomXmlBlock xcustomXml = (CTCustomXmlBlock)get_store().find_element_user(PROPERTY_QNAME[1], i);
            if (xcustomXml == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXml;
        }
    }


    /**
     * Gets ith "customXmlDelRangeEnd" element
     */
    @Override
    public CTMarkup getCustomXmlDelRangeEndArray(int i) {
        // Locked lookup of the i-th customXmlDelRangeEnd (index 19).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup xcustomXmlDelRangeEnd = (CTMarkup)get_store().find_element_user(PROPERTY_QNAME[19], i);
            if (xcustomXmlDelRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlDelRangeEnd;
        }
    }


    /**
     * Gets ith "customXmlDelRangeStart" element
     */
    @Override
    public CTTrackChange getCustomXmlDelRangeStartArray(int i) {
        // Locked lookup of the i-th customXmlDelRangeStart (index 18).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange xcustomXmlDelRangeStart = (CTTrackChange)get_store().find_element_user(PROPERTY_QNAME[18], i);
            if (xcustomXmlDelRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlDelRangeStart;
        }
    }


    /**
     * Gets ith "customXmlInsRangeEnd" element
     */
    @Override
    public CTMarkup getCustomXmlInsRangeEndArray(int i) {
        // Locked lookup of the i-th customXmlInsRangeEnd (index 17).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup xcustomXmlInsRangeEnd = (CTMarkup)get_store().find_element_user(PROPERTY_QNAME[17], i);
            if (xcustomXmlInsRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlInsRangeEnd;
        }
    }


    /**
     * Gets ith "customXmlInsRangeStart" element
     */
    @Override
    public CTTrackChange getCustomXmlInsRangeStartArray(int i) {
        // Locked lookup of the i-th customXmlInsRangeStart (index 16).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange xcustomXmlInsRangeStart = (CTTrackChange)get_store().find_element_user(PROPERTY_QNAME[16], i);
            if (xcustomXmlInsRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlInsRangeStart;
        }
    }


    /**
     * Gets ith "customXmlMoveFromRangeEnd" element
     */
    @Override
    public CTMarkup getCustomXmlMoveFromRangeEndArray(int i) {
        // Locked lookup of the i-th customXmlMoveFromRangeEnd (index 21).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup xcustomXmlMoveFromRangeEnd = (CTMarkup)get_store().find_element_user(PROPERTY_QNAME[21], i);
            if (xcustomXmlMoveFromRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlMoveFromRangeEnd;
        }
    }


    /**
     * Gets ith "customXmlMoveFromRangeStart" element
     */
    @Override
    public CTTrackChange getCustomXmlMoveFromRangeStartArray(int i) {
        // Locked lookup of the i-th customXmlMoveFromRangeStart (index 20).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange xcustomXmlMoveFromRangeStart = (CTTrackChange)get_store().find_element_user(PROPERTY_QNAME[20], i);
            if (xcustomXmlMoveFromRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlMoveFromRangeStart;
        }
    }


    /**
     * Gets ith "customXmlMoveToRangeEnd" element
     */
    @Override
    public CTMarkup getCustomXmlMoveToRangeEndArray(int i) {
        // Locked lookup of the i-th customXmlMoveToRangeEnd (index 23).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup xcustomXmlMoveToRangeEnd = (CTMarkup)get_store().find_element_user(PROPERTY_QNAME[23], i);
            if (xcustomXmlMoveToRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlMoveToRangeEnd;
        }
    }


    /**
     * Gets ith "customXmlMoveToRangeStart" element
     */
    @Override
    public CTTrackChange getCustomXmlMoveToRangeStartArray(int i) {
        // Locked lookup of the i-th customXmlMoveToRangeStart (index 22).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange xcustomXmlMoveToRangeStart = (CTTrackChange)get_store().find_element_user(PROPERTY_QNAME[22], i);
            if (xcustomXmlMoveToRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xcustomXmlMoveToRangeStart;
        }
    }


    /**
     * Gets ith "del" element
     */
    @Override
    public CTRunTrackChange getDelArray(int i) {
        // Locked lookup of the i-th del (index 25).
        synchronized(monitor()) {
            check_orphaned();
            // The cast to CTRunTrackChange matches the type used by the array getter for the same
            // name.
            CTRunTrackChange xdel = (CTRunTrackChange)get_store().find_element_user(PROPERTY_QNAME[25], i);
            if (xdel == null) {
                throw new IndexOutOfBoundsException();
            }
            return xdel;
        }
    }


    /**
     * Gets ith "ins" element
     */
    @Override
    public CTRunTrackChange getInsArray(int i) {
        // Locked lookup of the i-th ins (index 24).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange xins = (CTRunTrackChange)get_store().find_element_user(PROPERTY_QNAME[24], i);
            if (xins == null) {
                throw new IndexOutOfBoundsException();
            }
            return xins;
        }
    }


    /**
     * Gets ith "moveFrom" element
     */
    @Override
    public CTRunTrackChange getMoveFromArray(int i) {
        // Locked lookup of the i-th moveFrom (index 26).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange xmoveFrom = (CTRunTrackChange)get_store().find_element_user(PROPERTY_QNAME[26], i);
            if (xmoveFrom == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveFrom;
        }
    }


    /**
     * Gets ith "moveFromRangeEnd" element
     */
    @Override
    public CTMarkupRange getMoveFromRangeEndArray(int i) {
        // Locked lookup of the i-th moveFromRangeEnd (index 11).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange xmoveFromRangeEnd = (CTMarkupRange)get_store().find_element_user(PROPERTY_QNAME[11], i);
            if (xmoveFromRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveFromRangeEnd;
        }
    }


    /**
     * Gets ith "moveFromRangeStart" element
     */
    @Override
    public CTMoveBookmark getMoveFromRangeStartArray(int i) {
        // Locked lookup of the i-th moveFromRangeStart (index 10).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark xmoveFromRangeStart = (CTMoveBookmark)get_store().find_element_user(PROPERTY_QNAME[10], i);
            if (xmoveFromRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveFromRangeStart;
        }
    }


    /**
     * Gets ith "moveTo" element
     */
    @Override
    public CTRunTrackChange getMoveToArray(int i) {
        // Locked lookup of the i-th moveTo (index 27).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange xmoveTo = (CTRunTrackChange)get_store().find_element_user(PROPERTY_QNAME[27], i);
            if (xmoveTo == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveTo;
        }
    }


    /**
     * Gets ith "moveToRangeEnd" element
     */
    @Override
    public CTMarkupRange getMoveToRangeEndArray(int i) {
        // Locked lookup of the i-th moveToRangeEnd (index 13).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange xmoveToRangeEnd = (CTMarkupRange)get_store().find_element_user(PROPERTY_QNAME[13], i);
            if (xmoveToRangeEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveToRangeEnd;
        }
    }


    /**
     * Gets ith "moveToRangeStart" element
     */
    @Override
    public CTMoveBookmark getMoveToRangeStartArray(int i) {
        // Locked lookup of the i-th moveToRangeStart (index 12).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark xmoveToRangeStart = (CTMoveBookmark)get_store().find_element_user(PROPERTY_QNAME[12], i);
            if (xmoveToRangeStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xmoveToRangeStart;
        }
    }


    /**
     * Gets ith "oMath" element
     */
    @Override
    public CTOMath getOMathArray(int i) {
        // Locked lookup of the i-th oMath (index 29).
        synchronized(monitor()) {
            check_orphaned();
            CTOMath xoMath = (CTOMath)get_store().find_element_user(PROPERTY_QNAME[29], i);
            if (xoMath == null) {
                throw new IndexOutOfBoundsException();
            }
            return xoMath;
        }
    }


    /**
     * Gets ith "oMathPara" element
     */
    @Override
    public CTOMathPara getOMathParaArray(int i) {
        // Locked lookup of the i-th oMathPara (index 28).
        synchronized(monitor()) {
            check_orphaned();
            CTOMathPara xoMathPara = (CTOMathPara)get_store().find_element_user(PROPERTY_QNAME[28], i);
            if (xoMathPara == null) {
                throw new IndexOutOfBoundsException();
            }
            return xoMathPara;
        }
    }


    /**
     * Gets ith "p" element
     */
    @Override
    public CTP getPArray(int i) {
        // Locked lookup of the i-th p (index 3).
        synchronized(monitor()) {
            check_orphaned();
            // For children p, tbl, p, i = 1 returns the third child, because the tbl is not
            // counted.
            CTP xp = (CTP)get_store().find_element_user(PROPERTY_QNAME[3], i);
            if (xp == null) {
                throw new IndexOutOfBoundsException();
            }
            return xp;
        }
    }


    /**
     * Gets ith "permEnd" element
     */
    @Override
    public CTPerm getPermEndArray(int i) {
        // Locked lookup of the i-th permEnd (index 7).
        synchronized(monitor()) {
            check_orphaned();
            CTPerm xpermEnd = (CTPerm)get_store().find_element_user(PROPERTY_QNAME[7], i);
            if (xpermEnd == null) {
                throw new IndexOutOfBoundsException();
            }
            return xpermEnd;
        }
    }


    /**
     * Gets ith "permStart" element
     */
    @Override
    public CTPermStart getPermStartArray(int i) {
        // Locked lookup of the i-th permStart (index 6).
        synchronized(monitor()) {
            check_orphaned();
            CTPermStart xpermStart = (CTPermStart)get_store().find_element_user(PROPERTY_QNAME[6], i);
            if (xpermStart == null) {
                throw new IndexOutOfBoundsException();
            }
            return xpermStart;
        }
    }


    /**
     * Gets ith "proofErr" element
     */
    @Override
    public CTProofErr getProofErrArray(int i) {
        // Locked lookup of the i-th proofErr (index 5).
        synchronized(monitor()) {
            check_orphaned();
            CTProofErr xproofErr = (CTProofErr)get_store().find_element_user(PROPERTY_QNAME[5], i);
            if (xproofErr == null) {
                throw new IndexOutOfBoundsException();
            }
            return xproofErr;
        }
    }


    /**
     * Gets ith "sdt" element
     */
    @Override
    public CTSdtBlock getSdtArray(int i) {
        // Locked lookup of the i-th sdt (index 2).
        synchronized(monitor()) {
            check_orphaned();
            CTSdtBlock xsdt = (CTSdtBlock)get_store().find_element_user(PROPERTY_QNAME[2], i);
            if (xsdt == null) {
                throw new IndexOutOfBoundsException();
            }
            return xsdt;
        }
    }


    /**
     * Gets ith "tbl" element
     */
    @Override
    public CTTbl getTblArray(int i) {
        // Locked lookup of the i-th tbl (index 4).
        synchronized(monitor()) {
            check_orphaned();
            // i counts tables only; paragraphs between tables do not shift the numbering.
            CTTbl xtbl = (CTTbl)get_store().find_element_user(PROPERTY_QNAME[4], i);
            if (xtbl == null) {
                throw new IndexOutOfBoundsException();
            }
            return xtbl;
        }
    }


    /**
     * Sets ith "bookmarkEnd" element
     */
    @Override
    public void setBookmarkEndArray(int i, CTMarkupRange xbookmarkEnd) {
        // The superclass helper places xbookmarkEnd at the i-th bookmarkEnd slot; the List view's
        // set calls this method, and every indexed setter here passes the same trailing constant.
        generatedSetterHelperImpl(xbookmarkEnd, PROPERTY_QNAME[9], i, (short)2);
    }


    /**
     * Sets ith "bookmarkStart" element
     */
    @Override
    public void setBookmarkStartArray(int i, CTBookmark xbookmarkStart) {
        // Writes into the i-th bookmarkStart slot (index 8) through the shared helper.
        generatedSetterHelperImpl(xbookmarkStart, PROPERTY_QNAME[8], i, (short)2);
    }


    /**
     * Sets ith "commentRangeEnd" element
     */
    @Override
    public void setCommentRangeEndArray(int i, CTMarkupRange xcommentRangeEnd) {
        // Writes into the i-th commentRangeEnd slot (index 15).
        generatedSetterHelperImpl(xcommentRangeEnd, PROPERTY_QNAME[15], i, (short)2);
    }


    /**
     * Sets ith "commentRangeStart" element
     */
    @Override
    public void setCommentRangeStartArray(int i, CTMarkupRange xcommentRangeStart) {
        // Writes into the i-th commentRangeStart slot (index 14).
        generatedSetterHelperImpl(xcommentRangeStart, PROPERTY_QNAME[14], i, (short)2);
    }


    /**
     * Sets ith "customXml" element
     */
    @Override
    public void setCustomXmlArray(int i, CTCustomXmlBlock xcustomXml) {
        // Writes into the i-th nested customXml slot (index 1).
        generatedSetterHelperImpl(xcustomXml, PROPERTY_QNAME[1], i, (short)2);
    }


    /**
     * Sets ith "customXmlDelRangeEnd" element
     */
    @Override
    public void setCustomXmlDelRangeEndArray(int i, CTMarkup xcustomXmlDelRangeEnd) {
        // Writes into the i-th customXmlDelRangeEnd slot (index 19).
        generatedSetterHelperImpl(xcustomXmlDelRangeEnd, PROPERTY_QNAME[19], i, (short)2);
    }


    /**
     * Sets ith "customXmlDelRangeStart" element
     */
    @Override
    public void setCustomXmlDelRangeStartArray(int i, CTTrackChange xcustomXmlDelRangeStart) {
        // Writes into the i-th customXmlDelRangeStart slot (index 18).
        generatedSetterHelperImpl(xcustomXmlDelRangeStart, PROPERTY_QNAME[18], i, (short)2);
    }


    /**
     * Sets ith "customXmlInsRangeEnd" element
     */
    @Override
    public void setCustomXmlInsRangeEndArray(int i, CTMarkup xcustomXmlInsRangeEnd) {
        // Writes into the i-th customXmlInsRangeEnd slot (index 17).
        generatedSetterHelperImpl(xcustomXmlInsRangeEnd, PROPERTY_QNAME[17], i, (short)2);
    }


    /**
     * Sets ith "customXmlInsRangeStart" element
     */
    @Override
    public void setCustomXmlInsRangeStartArray(int i, CTTrackChange xcustomXmlInsRangeStart) {
        // Writes into the i-th customXmlInsRangeStart slot (index 16).
        generatedSetterHelperImpl(xcustomXmlInsRangeStart, PROPERTY_QNAME[16], i, (short)2);
    }


    /**
     * Sets ith "customXmlMoveFromRangeEnd" element
     */
    @Override
    public void setCustomXmlMoveFromRangeEndArray(int i, CTMarkup xcustomXmlMoveFromRangeEnd) {
        // Writes into the i-th customXmlMoveFromRangeEnd slot (index 21).
        generatedSetterHelperImpl(xcustomXmlMoveFromRangeEnd, PROPERTY_QNAME[21], i, (short)2);
    }


    /**
     * Sets ith "customXmlMoveFromRangeStart" element
     */
    @Override
    public void setCustomXmlMoveFromRangeStartArray(int i, CTTrackChange xcustomXmlMoveFromRangeStart) {
        // Writes into the i-th customXmlMoveFromRangeStart slot (index 20).
        generatedSetterHelperImpl(xcustomXmlMoveFromRangeStart, PROPERTY_QNAME[20], i, (short)2);
    }


    /**
     * Sets ith "customXmlMoveToRangeEnd" element
     */
    @Override
    public void setCustomXmlMoveToRangeEndArray(int i, CTMarkup xcustomXmlMoveToRangeEnd) {
        // Writes into the i-th customXmlMoveToRangeEnd slot (index 23).
        generatedSetterHelperImpl(xcustomXmlMoveToRangeEnd, PROPERTY_QNAME[23], i, (short)2);
    }


    /**
     * Sets ith "customXmlMoveToRangeStart" element
     */
    @Override
    public void setCustomXmlMoveToRangeStartArray(int i, CTTrackChange xcustomXmlMoveToRangeStart) {
        // Writes into the i-th customXmlMoveToRangeStart slot (index 22).
        generatedSetterHelperImpl(xcustomXmlMoveToRangeStart, PROPERTY_QNAME[22], i, (short)2);
    }


    /**
     * Sets ith "del" element
     */
    @Override
    public void setDelArray(int i, CTRunTrackChange xdel) {
        // Writes into the i-th del slot (index 25).
        generatedSetterHelperImpl(xdel, PROPERTY_QNAME[25], i, (short)2);
    }


    /**
     * Sets ith "ins" element
     */
    @Override
    public void setInsArray(int i, CTRunTrackChange xins) {
        // Writes into the i-th ins slot (index 24).
        generatedSetterHelperImpl(xins, PROPERTY_QNAME[24], i, (short)2);
    }


    /**
     * Sets ith "moveFrom" element
     */
    @Override
    public void setMoveFromArray(int i, CTRunTrackChange xmoveFrom) {
        // Writes into the i-th moveFrom slot (index 26).
        generatedSetterHelperImpl(xmoveFrom, PROPERTY_QNAME[26], i, (short)2);
    }


    /**
     * Sets ith "moveFromRangeEnd" element
     */
    @Override
    public void setMoveFromRangeEndArray(int i, CTMarkupRange xmoveFromRangeEnd) {
        // Writes into the i-th moveFromRangeEnd slot (index 11).
        generatedSetterHelperImpl(xmoveFromRangeEnd, PROPERTY_QNAME[11], i, (short)2);
    }


    /**
     * Sets ith "moveFromRangeStart" element
     */
    @Override
    public void setMoveFromRangeStartArray(int i, CTMoveBookmark xmoveFromRangeStart) {
        // Writes into the i-th moveFromRangeStart slot (index 10).
        generatedSetterHelperImpl(xmoveFromRangeStart, PROPERTY_QNAME[10], i, (short)2);
    }


    /**
     * Sets ith "moveTo" element
     */
    @Override
    public void setMoveToArray(int i, CTRunTrackChange xmoveTo) {
        // Writes into the i-th moveTo slot (index 27).
        generatedSetterHelperImpl(xmoveTo, PROPERTY_QNAME[27], i, (short)2);
    }


    /**
     * Sets ith "moveToRangeEnd" element
     */
    @Override
    public void setMoveToRangeEndArray(int i, CTMarkupRange xmoveToRangeEnd) {
        // Writes into the i-th moveToRangeEnd slot (index 13).
        generatedSetterHelperImpl(xmoveToRangeEnd, PROPERTY_QNAME[13], i, (short)2);
    }


    /**
     * Sets ith "moveToRangeStart" element
     */
    @Override
    public void setMoveToRangeStartArray(int i, CTMoveBookmark xmoveToRangeStart) {
        // Writes into the i-th moveToRangeStart slot (index 12).
        generatedSetterHelperImpl(xmoveToRangeStart, PROPERTY_QNAME[12], i, (short)2);
    }


    /**
     * Sets ith "oMath" element
     */
    @Override
    public void setOMathArray(int i, CTOMath xoMath) {
        // Writes into the i-th oMath slot (index 29).
        generatedSetterHelperImpl(xoMath, PROPERTY_QNAME[29], i, (short)2);
    }


    /**
     * Sets ith "oMathPara" element
     */
    @Override
    public void setOMathParaArray(int i, CTOMathPara xoMathPara) {
        // Writes into the i-th oMathPara slot (index 28).
        generatedSetterHelperImpl(xoMathPara, PROPERTY_QNAME[28], i, (short)2);
    }


    /**
     * Sets ith "p" element
     */
    @Override
    public void setPArray(int i, CTP xp) {
        // Writes into the i-th p slot (index 3).
        generatedSetterHelperImpl(xp, PROPERTY_QNAME[3], i, (short)2);
    }


    /**
     * Sets ith "permEnd" element
     */
    @Override
    public void setPermEndArray(int i, CTPerm xpermEnd) {
        // Writes into the i-th permEnd slot (index 7).
        generatedSetterHelperImpl(xpermEnd, PROPERTY_QNAME[7], i, (short)2);
    }


    /**
     * Sets ith "permStart" element
     */
    @Override
    public void setPermStartArray(int i, CTPermStart xpermStart) {
        // Writes into the i-th permStart slot (index 6).
        generatedSetterHelperImpl(xpermStart, PROPERTY_QNAME[6], i, (short)2);
    }


    /**
     * Sets ith "proofErr" element
     */
    @Override
    public void setProofErrArray(int i, CTProofErr xproofErr) {
        // Writes into the i-th proofErr slot (index 5).
        generatedSetterHelperImpl(xproofErr, PROPERTY_QNAME[5], i, (short)2);
    }


    /**
     * Sets ith "sdt" element
     */
    @Override
    public void setSdtArray(int i, CTSdtBlock xsdt) {
        // Writes into the i-th sdt slot (index 2).
        generatedSetterHelperImpl(xsdt, PROPERTY_QNAME[2], i, (short)2);
    }


    /**
     * Sets ith "tbl" element
     */
    @Override
    public void setTblArray(int i, CTTbl xtbl) {
        // Writes into the i-th tbl slot (index 4).
        generatedSetterHelperImpl(xtbl, PROPERTY_QNAME[4], i, (short)2);
    }


    /**
     * Appends and returns a new empty "bookmarkEnd" element
     */
    @Override
    public CTMarkupRange addNewBookmarkEnd() {
        // Locked so the new child and its returned handle are created in one step with respect to
        // other threads.
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            // The store builds the child from the schema type for index 9, which is why the cast
            // to CTMarkupRange holds; the caller fills in the empty element through the returned
            // object.
            target = (CTMarkupRange)get_store().add_element_user(PROPERTY_QNAME[9]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "bookmarkStart" element
     */
    @Override
    public CTBookmark addNewBookmarkStart() {
        // Same pattern for index 8.
        synchronized(monitor()) {
            check_orphaned();
            CTBookmark target = null;
            // After this call sizeOfBookmarkStartArray() is one larger, and the new object is the
            // last bookmarkStart.
            target = (CTBookmark)get_store().add_element_user(PROPERTY_QNAME[8]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "commentRangeEnd" element
     */
    @Override
    public CTMarkupRange addNewCommentRangeEnd() {
        // Creates a commentRangeEnd (index 15).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().add_element_user(PROPERTY_QNAME[15]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "commentRangeStart" element
     */
    @Override
    public CTMarkupRange addNewCommentRangeStart() {
        // Creates a commentRangeStart (index 14).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().add_element_user(PROPERTY_QNAME[14]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXml" element
     */
    @Override
    public CTCustomXmlBlock addNewCustomXml() {
        // Creates a nested customXml block (index 1), itself empty of children and attributes.
        synchronized(monitor()) {
            check_orphaned();
            CTCustomXmlBlock target = null;
            target = (CTCustomXmlBlock)get_store().add_element_user(PROPERTY_QNAME[1]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlDelRangeEnd" element
     */
    @Override
    public CTMarkup addNewCustomXmlDelRangeEnd() {
        // Creates a customXmlDelRangeEnd (index 19).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().add_element_user(PROPERTY_QNAME[19]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlDelRangeStart" element
     */
    @Override
    public CTTrackChange addNewCustomXmlDelRangeStart() {
        // Creates a customXmlDelRangeStart (index 18).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().add_element_user(PROPERTY_QNAME[18]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlInsRangeEnd" element
     */
    @Override
    public CTMarkup addNewCustomXmlInsRangeEnd() {
        // Creates a customXmlInsRangeEnd (index 17).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().add_element_user(PROPERTY_QNAME[17]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlInsRangeStart" element
     */
    @Override
    public CTTrackChange addNewCustomXmlInsRangeStart() {
        // Creates a customXmlInsRangeStart (index 16).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().add_element_user(PROPERTY_QNAME[16]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlMoveFromRangeEnd" element
     */
    @Override
    public CTMarkup addNewCustomXmlMoveFromRangeEnd() {
        // Creates a customXmlMoveFromRangeEnd (index 21).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().add_element_user(PROPERTY_QNAME[21]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlMoveFromRangeStart" element
     */
    @Override
    public CTTrackChange addNewCustomXmlMoveFromRangeStart() {
        // Creates a customXmlMoveFromRangeStart (index 20).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().add_element_user(PROPERTY_QNAME[20]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlMoveToRangeEnd" element
     */
    @Override
    public CTMarkup addNewCustomXmlMoveToRangeEnd() {
        // Creates a customXmlMoveToRangeEnd (index 23).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().add_element_user(PROPERTY_QNAME[23]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlMoveToRangeStart" element
     */
    @Override
    public CTTrackChange addNewCustomXmlMoveToRangeStart() {
        // Creates a customXmlMoveToRangeStart (index 22).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().add_element_user(PROPERTY_QNAME[22]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "customXmlPr" element
     */
    @Override
    public CTCustomXmlPr addNewCustomXmlPr() {
        // Creates the customXmlPr child (index 0), the only non-repeating child with its own get,
        // set, isSet and unset methods.
        synchronized(monitor()) {
            check_orphaned();
            CTCustomXmlPr target = null;
            // This adds without first checking isSetCustomXmlPr(); getCustomXmlPr() and
            // unsetCustomXmlPr() only look at position 0, so call this once on a block that has no
            // customXmlPr.
            target = (CTCustomXmlPr)get_store().add_element_user(PROPERTY_QNAME[0]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "del" element
     */
    @Override
    public CTRunTrackChange addNewDel() {
        // Creates a del (index 25).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().add_element_user(PROPERTY_QNAME[25]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "ins" element
     */
    @Override
    public CTRunTrackChange addNewIns() {
        // Creates an ins (index 24).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().add_element_user(PROPERTY_QNAME[24]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveFrom" element
     */
    @Override
    public CTRunTrackChange addNewMoveFrom() {
        // Creates a moveFrom (index 26).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().add_element_user(PROPERTY_QNAME[26]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveFromRangeEnd" element
     */
    @Override
    public CTMarkupRange addNewMoveFromRangeEnd() {
        // Creates a moveFromRangeEnd (index 11).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().add_element_user(PROPERTY_QNAME[11]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveFromRangeStart" element
     */
    @Override
    public CTMoveBookmark addNewMoveFromRangeStart() {
        // Creates a moveFromRangeStart (index 10).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark target = null;
            target = (CTMoveBookmark)get_store().add_element_user(PROPERTY_QNAME[10]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveTo" element
     */
    @Override
    public CTRunTrackChange addNewMoveTo() {
        // Creates a moveTo (index 27).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().add_element_user(PROPERTY_QNAME[27]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveToRangeEnd" element
     */
    @Override
    public CTMarkupRange addNewMoveToRangeEnd() {
        // Creates a moveToRangeEnd (index 13).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().add_element_user(PROPERTY_QNAME[13]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "moveToRangeStart" element
     */
    @Override
    public CTMoveBookmark addNewMoveToRangeStart() {
        // Creates a moveToRangeStart (index 12).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark target = null;
            target = (CTMoveBookmark)get_store().add_element_user(PROPERTY_QNAME[12]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "oMath" element
     */
    @Override
    public CTOMath addNewOMath() {
        // Creates an oMath in the math namespace (index 29).
        synchronized(monitor()) {
            check_orphaned();
            CTOMath target = null;
            target = (CTOMath)get_store().add_element_user(PROPERTY_QNAME[29]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "oMathPara" element
     */
    @Override
    public CTOMathPara addNewOMathPara() {
        // Creates an oMathPara in the math namespace (index 28).
        synchronized(monitor()) {
            check_orphaned();
            CTOMathPara target = null;
            target = (CTOMathPara)get_store().add_element_user(PROPERTY_QNAME[28]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "p" element
     */
    @Override
    public CTP addNewP() {
        // Creates an empty paragraph (index 3); the caller adds its runs through the returned CTP.
        synchronized(monitor()) {
            check_orphaned();
            CTP target = null;
            target = (CTP)get_store().add_element_user(PROPERTY_QNAME[3]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "permEnd" element
     */
    @Override
    public CTPerm addNewPermEnd() {
        // Creates a permEnd (index 7).
        synchronized(monitor()) {
            check_orphaned();
            CTPerm target = null;
            target = (CTPerm)get_store().add_element_user(PROPERTY_QNAME[7]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "permStart" element
     */
    @Override
    public CTPermStart addNewPermStart() {
        // Creates a permStart (index 6).
        synchronized(monitor()) {
            check_orphaned();
            CTPermStart target = null;
            target = (CTPermStart)get_store().add_element_user(PROPERTY_QNAME[6]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "proofErr" element
     */
    @Override
    public CTProofErr addNewProofErr() {
        // Creates a proofErr (index 5).
        synchronized(monitor()) {
            check_orphaned();
            CTProofErr target = null;
            target = (CTProofErr)get_store().add_element_user(PROPERTY_QNAME[5]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "sdt" element
     */
    @Override
    public CTSdtBlock addNewSdt() {
        // Creates an sdt (index 2).
        synchronized(monitor()) {
            check_orphaned();
            CTSdtBlock target = null;
            target = (CTSdtBlock)get_store().add_element_user(PROPERTY_QNAME[2]);
            return target;
        }
    }


    /**
     * Appends and returns a new empty "tbl" element
     */
    @Override
    public CTTbl addNewTbl() {
        // Creates a tbl (index 4), the last of the append methods.
        synchronized(monitor()) {
            check_orphaned();
            CTTbl target = null;
            target = (CTTbl)get_store().add_element_user(PROPERTY_QNAME[4]);
            return target;
        }
    }


    /**
     * Gets a List of "bookmarkEnd" elements
     */
    @Override
    public List<CTMarkupRange> getBookmarkEndList() {
        // Only the orphan check and the construction are locked; later list operations run through
        // the methods below, which each take the monitor themselves.
        synchronized(monitor()) {
            check_orphaned();
            // The list holds the five bookmarkEnd accessors as method references (get, set,
            // insert, remove, size), so it reads the store on each access instead of holding a
            // copy, and list.add or list.remove change the document.
            return new JavaListXmlObject<CTMarkupRange>(
                    this::getBookmarkEndArray,
                    this::setBookmarkEndArray,
                    this::insertNewBookmarkEnd,
                    this::removeBookmarkEnd,
                    this::sizeOfBookmarkEndArray
                );
        }
    }


    /**
     * Gets a List of "bookmarkStart" elements
     */
    @Override
    public List<CTBookmark> getBookmarkStartList() {
        // bookmarkStart view built from the index 8 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTBookmark>(
                    this::getBookmarkStartArray,
                    this::setBookmarkStartArray,
                    this::insertNewBookmarkStart,
                    this::removeBookmarkStart,
                    this::sizeOfBookmarkStartArray
                );
        }
    }


    /**
     * Gets a List of "commentRangeEnd" elements
     */
    @Override
    public List<CTMarkupRange> getCommentRangeEndList() {
        // commentRangeEnd view built from the index 15 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkupRange>(
                    this::getCommentRangeEndArray,
                    this::setCommentRangeEndArray,
                    this::insertNewCommentRangeEnd,
                    this::removeCommentRangeEnd,
                    this::sizeOfCommentRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "commentRangeStart" elements
     */
    @Override
    public List<CTMarkupRange> getCommentRangeStartList() {
        // commentRangeStart view built from the index 14 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkupRange>(
                    this::getCommentRangeStartArray,
                    this::setCommentRangeStartArray,
                    this::insertNewCommentRangeStart,
                    this::removeCommentRangeStart,
                    this::sizeOfCommentRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "customXmlDelRangeEnd" elements
     */
    @Override
    public List<CTMarkup> getCustomXmlDelRangeEndList() {
        // customXmlDelRangeEnd view built from the index 19 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkup>(
                    this::getCustomXmlDelRangeEndArray,
                    this::setCustomXmlDelRangeEndArray,
                    this::insertNewCustomXmlDelRangeEnd,
                    this::removeCustomXmlDelRangeEnd,
                    this::sizeOfCustomXmlDelRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "customXmlDelRangeStart" elements
     */
    @Override
    public List<CTTrackChange> getCustomXmlDelRangeStartList() {
        // customXmlDelRangeStart view built from the index 18 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTTrackChange>(
                    this::getCustomXmlDelRangeStartArray,
                    this::setCustomXmlDelRangeStartArray,
                    this::insertNewCustomXmlDelRangeStart,
                    this::removeCustomXmlDelRangeStart,
                    this::sizeOfCustomXmlDelRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "customXmlInsRangeEnd" elements
     */
    @Override
    public List<CTMarkup> getCustomXmlInsRangeEndList() {
        // customXmlInsRangeEnd view built from the index 17 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkup>(
                    this::getCustomXmlInsRangeEndArray,
                    this::setCustomXmlInsRangeEndArray,
                    this::insertNewCustomXmlInsRangeEnd,
                    this::removeCustomXmlInsRangeEnd,
                    this::sizeOfCustomXmlInsRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "customXmlInsRangeStart" elements
     */
    @Override
    public List<CTTrackChange> getCustomXmlInsRangeStartList() {
        // customXmlInsRangeStart view built from the index 16 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTTrackChange>(
                    this::getCustomXmlInsRangeStartArray,
                    this::setCustomXmlInsRangeStartArray,
                    this::insertNewCustomXmlInsRangeStart,
                    this::removeCustomXmlInsRangeStart,
                    this::sizeOfCustomXmlInsRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "customXml" elements
     */
    @Override
    public List<CTCustomXmlBlock> getCustomXmlList() {
        // Nested customXml view built from the index 1 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTCustomXmlBlock>(
                    this::getCustomXmlArray,
                    this::setCustomXmlArray,
                    this::insertNewCustomXml,
                    this::removeCustomXml,
                    this::sizeOfCustomXmlArray
                );
        }
    }


    /**
     * Gets a List of "customXmlMoveFromRangeEnd" elements
     */
    @Override
    public List<CTMarkup> getCustomXmlMoveFromRangeEndList() {
        // customXmlMoveFromRangeEnd view built from the index 21 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkup>(
                    this::getCustomXmlMoveFromRangeEndArray,
                    this::setCustomXmlMoveFromRangeEndArray,
                    this::insertNewCustomXmlMoveFromRangeEnd,
                    this::removeCustomXmlMoveFromRangeEnd,
                    this::sizeOfCustomXmlMoveFromRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "customXmlMoveFromRangeStart" elements
     */
    @Override
    public List<CTTrackChange> getCustomXmlMoveFromRangeStartList() {
        // customXmlMoveFromRangeStart view built from the index 20 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTTrackChange>(
                    this::getCustomXmlMoveFromRangeStartArray,
                    this::setCustomXmlMoveFromRangeStartArray,
                    this::insertNewCustomXmlMoveFromRangeStart,
                    this::removeCustomXmlMoveFromRangeStart,
                    this::sizeOfCustomXmlMoveFromRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "customXmlMoveToRangeEnd" elements
     */
    @Override
    public List<CTMarkup> getCustomXmlMoveToRangeEndList() {
        // customXmlMoveToRangeEnd view built from the index 23 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkup>(
                    this::getCustomXmlMoveToRangeEndArray,
                    this::setCustomXmlMoveToRangeEndArray,
                    this::insertNewCustomXmlMoveToRangeEnd,
                    this::removeCustomXmlMoveToRangeEnd,
                    this::sizeOfCustomXmlMoveToRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "customXmlMoveToRangeStart" elements
     */
    @Override
    public List<CTTrackChange> getCustomXmlMoveToRangeStartList() {
        // customXmlMoveToRangeStart view built from the index 22 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTTrackChange>(
                    this::getCustomXmlMoveToRangeStartArray,
                    this::setCustomXmlMoveToRangeStartArray,
                    this::insertNewCustomXmlMoveToRangeStart,
                    this::removeCustomXmlMoveToRangeStart,
                    this::sizeOfCustomXmlMoveToRangeStartArray
                );
        }
    }


    /**
     * Gets the "customXmlPr" element
     */
    @Override
    public CTCustomXmlPr getCustomXmlPr() {
        // Locked lookup of the single optional customXmlPr child.
        synchronized(monitor()) {
            check_orphaned();
            CTCustomXmlPr target = null;
            // Looks only at the first customXmlPr (position 0) of the index 0 name.
            target = (CTCustomXmlPr)get_store().find_element_user(PROPERTY_QNAME[0], 0);
            // Unlike the indexed getters, absence is reported as null rather than an exception, so
            // callers can test the result directly or use isSetCustomXmlPr().
            if (target == null) {
                return null;
            }
            return target;
        }
    }


    /**
     * Gets a List of "del" elements
     */
    @Override
    public List<CTRunTrackChange> getDelList() {
        // del view built from the index 25 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTRunTrackChange>(
                    this::getDelArray,
                    this::setDelArray,
                    this::insertNewDel,
                    this::removeDel,
                    this::sizeOfDelArray
                );
        }
    }


    /**
     * Gets the "element" attribute
     */
    @Override
    public String getElement() {
        // Locked read of the element attribute (index 31).
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // find_attribute_user returns null when the attribute is not present.
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[31]);
            // An absent attribute gives null, which callers can tell apart from a present value.
            return (target == null) ? null : target.getStringValue();
        }
    }


    /**
     * Gets a List of "ins" elements
     */
    @Override
    public List<CTRunTrackChange> getInsList() {
        // ins view built from the index 24 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTRunTrackChange>(
                    this::getInsArray,
                    this::setInsArray,
                    this::insertNewIns,
                    this::removeIns,
                    this::sizeOfInsArray
                );
        }
    }


    /**
     * Gets a List of "moveFrom" elements
     */
    @Override
    public List<CTRunTrackChange> getMoveFromList() {
        // moveFrom view built from the index 26 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTRunTrackChange>(
                    this::getMoveFromArray,
                    this::setMoveFromArray,
                    this::insertNewMoveFrom,
                    this::removeMoveFrom,
                    this::sizeOfMoveFromArray
                );
        }
    }


    /**
     * Gets a List of "moveFromRangeEnd" elements
     */
    @Override
    public List<CTMarkupRange> getMoveFromRangeEndList() {
        // moveFromRangeEnd view built from the index 11 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkupRange>(
                    this::getMoveFromRangeEndArray,
                    this::setMoveFromRangeEndArray,
                    this::insertNewMoveFromRangeEnd,
                    this::removeMoveFromRangeEnd,
                    this::sizeOfMoveFromRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "moveFromRangeStart" elements
     */
    @Override
    public List<CTMoveBookmark> getMoveFromRangeStartList() {
        // moveFromRangeStart view built from the index 10 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMoveBookmark>(
                    this::getMoveFromRangeStartArray,
                    this::setMoveFromRangeStartArray,
                    this::insertNewMoveFromRangeStart,
                    this::removeMoveFromRangeStart,
                    this::sizeOfMoveFromRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "moveTo" elements
     */
    @Override
    public List<CTRunTrackChange> getMoveToList() {
        // moveTo view built from the index 27 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTRunTrackChange>(
                    this::getMoveToArray,
                    this::setMoveToArray,
                    this::insertNewMoveTo,
                    this::removeMoveTo,
                    this::sizeOfMoveToArray
                );
        }
    }


    /**
     * Gets a List of "moveToRangeEnd" elements
     */
    @Override
    public List<CTMarkupRange> getMoveToRangeEndList() {
        // moveToRangeEnd view built from the index 13 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMarkupRange>(
                    this::getMoveToRangeEndArray,
                    this::setMoveToRangeEndArray,
                    this::insertNewMoveToRangeEnd,
                    this::removeMoveToRangeEnd,
                    this::sizeOfMoveToRangeEndArray
                );
        }
    }


    /**
     * Gets a List of "moveToRangeStart" elements
     */
    @Override
    public List<CTMoveBookmark> getMoveToRangeStartList() {
        // moveToRangeStart view built from the index 12 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTMoveBookmark>(
                    this::getMoveToRangeStartArray,
                    this::setMoveToRangeStartArray,
                    this::insertNewMoveToRangeStart,
                    this::removeMoveToRangeStart,
                    this::sizeOfMoveToRangeStartArray
                );
        }
    }


    /**
     * Gets a List of "oMath" elements
     */
    @Override
    public List<CTOMath> getOMathList() {
        // oMath view built from the index 29 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTOMath>(
                    this::getOMathArray,
                    this::setOMathArray,
                    this::insertNewOMath,
                    this::removeOMath,
                    this::sizeOfOMathArray
                );
        }
    }


    /**
     * Gets a List of "oMathPara" elements
     */
    @Override
    public List<CTOMathPara> getOMathParaList() {
        // oMathPara view built from the index 28 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTOMathPara>(
                    this::getOMathParaArray,
                    this::setOMathParaArray,
                    this::insertNewOMathPara,
                    this::removeOMathPara,
                    this::sizeOfOMathParaArray
                );
        }
    }


    /**
     * Gets a List of "p" elements
     */
    @Override
    public List<CTP> getPList() {
        // Paragraph view built from the index 3 accessors; list.size() calls sizeOfPArray() each
        // time.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTP>(
                    this::getPArray,
                    this::setPArray,
                    this::insertNewP,
                    this::removeP,
                    this::sizeOfPArray
                );
        }
    }


    /**
     * Gets a List of "permEnd" elements
     */
    @Override
    public List<CTPerm> getPermEndList() {
        // permEnd view built from the index 7 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTPerm>(
                    this::getPermEndArray,
                    this::setPermEndArray,
                    this::insertNewPermEnd,
                    this::removePermEnd,
                    this::sizeOfPermEndArray
                );
        }
    }


    /**
     * Gets a List of "permStart" elements
     */
    @Override
    public List<CTPermStart> getPermStartList() {
        // permStart view built from the index 6 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTPermStart>(
                    this::getPermStartArray,
                    this::setPermStartArray,
                    this::insertNewPermStart,
                    this::removePermStart,
                    this::sizeOfPermStartArray
                );
        }
    }


    /**
     * Gets a List of "proofErr" elements
     */
    @Override
    public List<CTProofErr> getProofErrList() {
        // proofErr view built from the index 5 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTProofErr>(
                    this::getProofErrArray,
                    this::setProofErrArray,
                    this::insertNewProofErr,
                    this::removeProofErr,
                    this::sizeOfProofErrArray
                );
        }
    }


    /**
     * Gets a List of "sdt" elements
     */
    @Override
    public List<CTSdtBlock> getSdtList() {
        // sdt view built from the index 2 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTSdtBlock>(
                    this::getSdtArray,
                    this::setSdtArray,
                    this::insertNewSdt,
                    this::removeSdt,
                    this::sizeOfSdtArray
                );
        }
    }


    /**
     * Gets a List of "tbl" elements
     */
    @Override
    public List<CTTbl> getTblList() {
        // Table view built from the index 4 accessors.
        synchronized(monitor()) {
            check_orphaned();
            return new JavaListXmlObject<CTTbl>(
                    this::getTblArray,
                    this::setTblArray,
                    this::insertNewTbl,
                    this::removeTbl,
                    this::sizeOfTblArray
                );
        }
    }


    /**
     * Gets the "uri" attribute
     */
    @Override
    public String getUri() {
        // Locked read of the uri attribute (index 30), null when absent; isSetUri() answers the
        // same question without reading the value.
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[30]);
            return (target == null) ? null : target.getStringValue();
        }
    }


    /**
     * Inserts and returns a new empty "bookmarkEnd" element at position i
     */
    @Override
    public CTMarkupRange insertNewBookmarkEnd(int i) {
        // Locked creation of an empty bookmarkEnd at position i among bookmarkEnd children.
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            // Position i counts only bookmarkEnd children; inserting at 1 when two exist puts the
            // new one second and shifts the old second to index 2. The List view's add(index,
            // value) uses this method.
            target = (CTMarkupRange)get_store().insert_element_user(PROPERTY_QNAME[9], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "bookmarkStart" element at position i
     */
    @Override
    public CTBookmark insertNewBookmarkStart(int i) {
        // Inserts an empty bookmarkStart at position i (index 8).
        synchronized(monitor()) {
            check_orphaned();
            CTBookmark target = null;
            target = (CTBookmark)get_store().insert_element_user(PROPERTY_QNAME[8], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "commentRangeEnd" element at position i
     */
    @Override
    public CTMarkupRange insertNewCommentRangeEnd(int i) {
        // Inserts an empty commentRangeEnd at position i (index 15).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().insert_element_user(PROPERTY_QNAME[15], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "commentRangeStart" element at position i
     */
    @Override
    public CTMarkupRange insertNewCommentRangeStart(int i) {
        // Inserts an empty commentRangeStart at position i (index 14).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().insert_element_user(PROPERTY_QNAME[14], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXml" element at position i
     */
    @Override
    public CTCustomXmlBlock insertNewCustomXml(int i) {
        // Inserts an empty nested customXml block at position i (index 1).
        synchronized(monitor()) {
            check_orphaned();
            CTCustomXmlBlock target = null;
            target = (CTCustomXmlBlock)get_store().insert_element_user(PROPERTY_QNAME[1], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlDelRangeEnd" element at position i
     */
    @Override
    public CTMarkup insertNewCustomXmlDelRangeEnd(int i) {
        // Inserts an empty customXmlDelRangeEnd at position i (index 19).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().insert_element_user(PROPERTY_QNAME[19], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlDelRangeStart" element at position i
     */
    @Override
    public CTTrackChange insertNewCustomXmlDelRangeStart(int i) {
        // Inserts an empty customXmlDelRangeStart at position i (index 18).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().insert_element_user(PROPERTY_QNAME[18], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlInsRangeEnd" element at position i
     */
    @Override
    public CTMarkup insertNewCustomXmlInsRangeEnd(int i) {
        // Inserts an empty customXmlInsRangeEnd at position i (index 17).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().insert_element_user(PROPERTY_QNAME[17], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlInsRangeStart" element at position i
     */
    @Override
    public CTTrackChange insertNewCustomXmlInsRangeStart(int i) {
        // Inserts an empty customXmlInsRangeStart at position i (index 16).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().insert_element_user(PROPERTY_QNAME[16], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlMoveFromRangeEnd" element at position i
     */
    @Override
    public CTMarkup insertNewCustomXmlMoveFromRangeEnd(int i) {
        // Inserts an empty customXmlMoveFromRangeEnd at position i (index 21).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().insert_element_user(PROPERTY_QNAME[21], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlMoveFromRangeStart" element at position i
     */
    @Override
    public CTTrackChange insertNewCustomXmlMoveFromRangeStart(int i) {
        // Inserts an empty customXmlMoveFromRangeStart at position i (index 20).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().insert_element_user(PROPERTY_QNAME[20], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlMoveToRangeEnd" element at position i
     */
    @Override
    public CTMarkup insertNewCustomXmlMoveToRangeEnd(int i) {
        // Inserts an empty customXmlMoveToRangeEnd at position i (index 23).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkup target = null;
            target = (CTMarkup)get_store().insert_element_user(PROPERTY_QNAME[23], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "customXmlMoveToRangeStart" element at position i
     */
    @Override
    public CTTrackChange insertNewCustomXmlMoveToRangeStart(int i) {
        // Inserts an empty customXmlMoveToRangeStart at position i (index 22).
        synchronized(monitor()) {
            check_orphaned();
            CTTrackChange target = null;
            target = (CTTrackChange)get_store().insert_element_user(PROPERTY_QNAME[22], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "del" element at position i
     */
    @Override
    public CTRunTrackChange insertNewDel(int i) {
        // Inserts an empty del at position i (index 25).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().insert_element_user(PROPERTY_QNAME[25], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "ins" element at position i
     */
    @Override
    public CTRunTrackChange insertNewIns(int i) {
        // Inserts an empty ins at position i (index 24).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().insert_element_user(PROPERTY_QNAME[24], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveFrom" element at position i
     */
    @Override
    public CTRunTrackChange insertNewMoveFrom(int i) {
        // Inserts an empty moveFrom at position i (index 26).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().insert_element_user(PROPERTY_QNAME[26], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveFromRangeEnd" element at position i
     */
    @Override
    public CTMarkupRange insertNewMoveFromRangeEnd(int i) {
        // Inserts an empty moveFromRangeEnd at position i (index 11).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().insert_element_user(PROPERTY_QNAME[11], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveFromRangeStart" element at position i
     */
    @Override
    public CTMoveBookmark insertNewMoveFromRangeStart(int i) {
        // Inserts an empty moveFromRangeStart at position i (index 10).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark target = null;
            target = (CTMoveBookmark)get_store().insert_element_user(PROPERTY_QNAME[10], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveTo" element at position i
     */
    @Override
    public CTRunTrackChange insertNewMoveTo(int i) {
        // Inserts an empty moveTo at position i (index 27).
        synchronized(monitor()) {
            check_orphaned();
            CTRunTrackChange target = null;
            target = (CTRunTrackChange)get_store().insert_element_user(PROPERTY_QNAME[27], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveToRangeEnd" element at position i
     */
    @Override
    public CTMarkupRange insertNewMoveToRangeEnd(int i) {
        // Inserts an empty moveToRangeEnd at position i (index 13).
        synchronized(monitor()) {
            check_orphaned();
            CTMarkupRange target = null;
            target = (CTMarkupRange)get_store().insert_element_user(PROPERTY_QNAME[13], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "moveToRangeStart" element at position i
     */
    @Override
    public CTMoveBookmark insertNewMoveToRangeStart(int i) {
        // Inserts an empty moveToRangeStart at position i (index 12).
        synchronized(monitor()) {
            check_orphaned();
            CTMoveBookmark target = null;
            target = (CTMoveBookmark)get_store().insert_element_user(PROPERTY_QNAME[12], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "oMath" element at position i
     */
    @Override
    public CTOMath insertNewOMath(int i) {
        // Inserts an empty oMath at position i (index 29).
        synchronized(monitor()) {
            check_orphaned();
            CTOMath target = null;
            target = (CTOMath)get_store().insert_element_user(PROPERTY_QNAME[29], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "oMathPara" element at position i
     */
    @Override
    public CTOMathPara insertNewOMathPara(int i) {
        // Inserts an empty oMathPara at position i (index 28).
        synchronized(monitor()) {
            check_orphaned();
            CTOMathPara target = null;
            target = (CTOMathPara)get_store().insert_element_user(PROPERTY_QNAME[28], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "p" element at position i
     */
    @Override
    public CTP insertNewP(int i) {
        // Inserts an empty paragraph at position i among paragraphs; with paragraphs A, B,
        // inserting at 0 makes the new one index 0, A index 1 and B index 2.
        synchronized(monitor()) {
            check_orphaned();
            CTP target = null;
            target = (CTP)get_store().insert_element_user(PROPERTY_QNAME[3], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "permEnd" element at position i
     */
    @Override
    public CTPerm insertNewPermEnd(int i) {
        // Inserts an empty permEnd at position i (index 7).
        synchronized(monitor()) {
            check_orphaned();
            CTPerm target = null;
            target = (CTPerm)get_store().insert_element_user(PROPERTY_QNAME[7], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "permStart" element at position i
     */
    @Override
    public CTPermStart insertNewPermStart(int i) {
        // Inserts an empty permStart at position i (index 6).
        synchronized(monitor()) {
            check_orphaned();
            CTPermStart target = null;
            target = (CTPermStart)get_store().insert_element_user(PROPERTY_QNAME[6], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "proofErr" element at position i
     */
    @Override
    public CTProofErr insertNewProofErr(int i) {
        // Inserts an empty proofErr at position i (index 5).
        synchronized(monitor()) {
            check_orphaned();
            CTProofErr target = null;
            target = (CTProofErr)get_store().insert_element_user(PROPERTY_QNAME[5], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "sdt" element at position i
     */
    @Override
    public CTSdtBlock insertNewSdt(int i) {
        // Inserts an empty sdt at position i (index 2).
        synchronized(monitor()) {
            check_orphaned();
            CTSdtBlock target = null;
            target = (CTSdtBlock)get_store().insert_element_user(PROPERTY_QNAME[2], i);
            return target;
        }
    }


    /**
     * Inserts and returns a new empty "tbl" element at position i
     */
    @Override
    public CTTbl insertNewTbl(int i) {
        // Inserts an empty table at position i among tables (index 4).
        synchronized(monitor()) {
            check_orphaned();
            CTTbl target = null;
            target = (CTTbl)get_store().insert_element_user(PROPERTY_QNAME[4], i);
            return target;
        }
    }


    /**
     * True if has "customXmlPr" element
     */
    @Override
    public boolean isSetCustomXmlPr() {
        // Locked count of customXmlPr children.
        synchronized(monitor()) {
            check_orphaned();
            // Any nonzero count means present, so a block holding more than one customXmlPr still
            // reports true.
            return get_store().count_elements(PROPERTY_QNAME[0]) != 0;
        }
    }


    /**
     * True if has "uri" attribute
     */
    @Override
    public boolean isSetUri() {
        // Locked presence test for the uri attribute.
        synchronized(monitor()) {
            check_orphaned();
            // Present means the store holds a uri attribute, whatever its value.
            return get_store().find_attribute_user(PROPERTY_QNAME[30]) != null;
        }
    }


    /**
     * Removes the ith "bookmarkEnd" element
     */
    @Override
    public void removeBookmarkEnd(int i) {
        // Locked removal of the i-th bookmarkEnd; used by the List view's remove.
        synchronized(monitor()) {
            check_orphaned();
            // Later bookmarkEnd children move down one position, so with three, removing index 1
            // makes the old index 2 the new index 1.
            get_store().remove_element(PROPERTY_QNAME[9], i);
        }
    }


    /**
     * Removes the ith "bookmarkStart" element
     */
    @Override
    public void removeBookmarkStart(int i) {
        // Removes the i-th bookmarkStart (index 8); bookmarkEnd markers are left in place.
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[8], i);
        }
    }


    /**
     * Removes the ith "commentRangeEnd" element
     */
    @Override
    public void removeCommentRangeEnd(int i) {
        // Removes the i-th commentRangeEnd (index 15).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[15], i);
        }
    }


    /**
     * Removes the ith "commentRangeStart" element
     */
    @Override
    public void removeCommentRangeStart(int i) {
        // Removes the i-th commentRangeStart (index 14); commentRangeEnd markers are left in
        // place.
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[14], i);
        }
    }


    /**
     * Removes the ith "customXml" element
     */
    @Override
    public void removeCustomXml(int i) {
        // Removes the i-th nested customXml block (index 1) together with everything inside it.
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[1], i);
        }
    }


    /**
     * Removes the ith "customXmlDelRangeEnd" element
     */
    @Override
    public void removeCustomXmlDelRangeEnd(int i) {
        // Removes the i-th customXmlDelRangeEnd (index 19).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[19], i);
        }
    }


    /**
     * Removes the ith "customXmlDelRangeStart" element
     */
    @Override
    public void removeCustomXmlDelRangeStart(int i) {
        // Removes the i-th customXmlDelRangeStart (index 18).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[18], i);
        }
    }


    /**
     * Removes the ith "customXmlInsRangeEnd" element
     */
    @Override
    public void removeCustomXmlInsRangeEnd(int i) {
        // Removes the i-th customXmlInsRangeEnd (index 17).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[17], i);
        }
    }


    /**
     * Removes the ith "customXmlInsRangeStart" element
     */
    @Override
    public void removeCustomXmlInsRangeStart(int i) {
        // Removes the i-th customXmlInsRangeStart (index 16).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[16], i);
        }
    }


    /**
     * Removes the ith "customXmlMoveFromRangeEnd" element
     */
    @Override
    public void removeCustomXmlMoveFromRangeEnd(int i) {
        // Removes the i-th customXmlMoveFromRangeEnd (index 21).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[21], i);
        }
    }


    /**
     * Removes the ith "customXmlMoveFromRangeStart" element
     */
    @Override
    public void removeCustomXmlMoveFromRangeStart(int i) {
        // Removes the i-th customXmlMoveFromRangeStart (index 20).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[20], i);
        }
    }


    /**
     * Removes the ith "customXmlMoveToRangeEnd" element
     */
    @Override
    public void removeCustomXmlMoveToRangeEnd(int i) {
        // Removes the i-th customXmlMoveToRangeEnd (index 23).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[23], i);
        }
    }


    /**
     * Removes the ith "customXmlMoveToRangeStart" element
     */
    @Override
    public void removeCustomXmlMoveToRangeStart(int i) {
        // Removes the i-th customXmlMoveToRangeStart (index 22).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[22], i);
        }
    }


    /**
     * Removes the ith "del" element
     */
    @Override
    public void removeDel(int i) {
        // Removes the i-th del (index 25).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[25], i);
        }
    }


    /**
     * Removes the ith "ins" element
     */
    @Override
    public void removeIns(int i) {
        // Removes the i-th ins (index 24).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[24], i);
        }
    }


    /**
     * Removes the ith "moveFrom" element
     */
    @Override
    public void removeMoveFrom(int i) {
        // Removes the i-th moveFrom (index 26).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[26], i);
        }
    }


    /**
     * Removes the ith "moveFromRangeEnd" element
     */
    @Override
    public void removeMoveFromRangeEnd(int i) {
        // Removes the i-th moveFromRangeEnd (index 11).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[11], i);
        }
    }


    /**
     * Removes the ith "moveFromRangeStart" element
     */
    @Override
    public void removeMoveFromRangeStart(int i) {
        // Removes the i-th moveFromRangeStart (index 10).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[10], i);
        }
    }


    /**
     * Removes the ith "moveTo" element
     */
    @Override
    public void removeMoveTo(int i) {
        // Removes the i-th moveTo (index 27).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[27], i);
        }
    }


    /**
     * Removes the ith "moveToRangeEnd" element
     */
    @Override
    public void removeMoveToRangeEnd(int i) {
        // Removes the i-th moveToRangeEnd (index 13).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[13], i);
        }
    }


    /**
     * Removes the ith "moveToRangeStart" element
     */
    @Override
    public void removeMoveToRangeStart(int i) {
        // Removes the i-th moveToRangeStart (index 12).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[12], i);
        }
    }


    /**
     * Removes the ith "oMath" element
     */
    @Override
    public void removeOMath(int i) {
        // Removes the i-th oMath (index 29).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[29], i);
        }
    }


    /**
     * Removes the ith "oMathPara" element
     */
    @Override
    public void removeOMathPara(int i) {
        // Removes the i-th oMathPara (index 28).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[28], i);
        }
    }


    /**
     * Removes the ith "p" element
     */
    @Override
    public void removeP(int i) {
        // Removes the i-th paragraph (index 3); index positions of tables and other kinds are
        // unaffected.
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[3], i);
        }
    }


    /**
     * Removes the ith "permEnd" element
     */
    @Override
    public void removePermEnd(int i) {
        // Removes the i-th permEnd (index 7).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[7], i);
        }
    }


    /**
     * Removes the ith "permStart" element
     */
    @Override
    public void removePermStart(int i) {
        // Removes the i-th permStart (index 6).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[6], i);
        }
    }


    /**
     * Removes the ith "proofErr" element
     */
    @Override
    public void removeProofErr(int i) {
        // Removes the i-th proofErr (index 5).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[5], i);
        }
    }


    /**
     * Removes the ith "sdt" element
     */
    @Override
    public void removeSdt(int i) {
        // Removes the i-th sdt (index 2).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[2], i);
        }
    }


    /**
     * Removes the ith "tbl" element
     */
    @Override
    public void removeTbl(int i) {
        // Removes the i-th table (index 4).
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_element(PROPERTY_QNAME[4], i);
        }
    }


    /**
     * Sets the "customXmlPr" element
     */
    @Override
    public void setCustomXmlPr(CTCustomXmlPr customXmlPr) {
        // Targets position 0 of the customXmlPr name, the same slot getCustomXmlPr() reads; the
        // trailing constant differs from the one used by the indexed array setters.
        generatedSetterHelperImpl(customXmlPr, PROPERTY_QNAME[0], 0, (short)1);
    }


    /**
     * Sets the "element" attribute
     */
    @Override
    public void setElement(String element) {
        // Locked find-or-create update of the element attribute (index 31).
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The attribute is looked up first so repeated calls update one attribute instead of
            // adding another.
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[31]);
            // Only when it is missing is a new attribute added to the store.
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[31]);
            }
            // The value is stored as plain text; xsetElement takes a typed STXmlName instead.
            target.setStringValue(element);
        }
    }


    /**
     * Sets the "uri" attribute
     */
    @Override
    public void setUri(String uri) {
        // Locked find-or-create update of the uri attribute (index 30), mirroring setElement.
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Reuses an existing uri attribute when there is one.
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[30]);
            // Creates the attribute only on first set; unsetUri() removes it again.
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[30]);
            }
            // Writes the string form; xsetUri takes a typed STString.
            target.setStringValue(uri);
        }
    }


    /**
     * Gets number of "bookmarkEnd" elements
     */
    @Override
    public int sizeOfBookmarkEndArray() {
        // Locked count of bookmarkEnd children; it also serves as the List view's size.
        synchronized(monitor()) {
            check_orphaned();
            // Counts only the index 9 name, so a block with no bookmarkEnd gives 0 and every
            // indexed bookmarkEnd call then throws or fails.
            return get_store().count_elements(PROPERTY_QNAME[9]);
        }
    }


    /**
     * Gets number of "bookmarkStart" elements
     */
    @Override
    public int sizeOfBookmarkStartArray() {
        // Counts bookmarkStart children (index 8).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[8]);
        }
    }


    /**
     * Gets number of "commentRangeEnd" elements
     */
    @Override
    public int sizeOfCommentRangeEndArray() {
        // Counts commentRangeEnd children (index 15).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[15]);
        }
    }


    /**
     * Gets number of "commentRangeStart" elements
     */
    @Override
    public int sizeOfCommentRangeStartArray() {
        // Counts commentRangeStart children (index 14).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[14]);
        }
    }


    /**
     * Gets number of "customXml" elements
     */
    @Override
    public int sizeOfCustomXmlArray() {
        // Counts nested customXml blocks directly under this one (index 1), not deeper
        // descendants.
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[1]);
        }
    }


    /**
     * Gets number of "customXmlDelRangeEnd" elements
     */
    @Override
    public int sizeOfCustomXmlDelRangeEndArray() {
        // Counts customXmlDelRangeEnd children (index 19).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[19]);
        }
    }


    /**
     * Gets number of "customXmlDelRangeStart" elements
     */
    @Override
    public int sizeOfCustomXmlDelRangeStartArray() {
        // Counts customXmlDelRangeStart children (index 18).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[18]);
        }
    }


    /**
     * Gets number of "customXmlInsRangeEnd" elements
     */
    @Override
    public int sizeOfCustomXmlInsRangeEndArray() {
        // Counts customXmlInsRangeEnd children (index 17).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[17]);
        }
    }


    /**
     * Gets number of "customXmlInsRangeStart" elements
     */
    @Override
    public int sizeOfCustomXmlInsRangeStartArray() {
        // Counts customXmlInsRangeStart children (index 16).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[16]);
        }
    }


    /**
     * Gets number of "customXmlMoveFromRangeEnd" elements
     */
    @Override
    public int sizeOfCustomXmlMoveFromRangeEndArray() {
        // Counts customXmlMoveFromRangeEnd children (index 21).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[21]);
        }
    }


    /**
     * Gets number of "customXmlMoveFromRangeStart" elements
     */
    @Override
    public int sizeOfCustomXmlMoveFromRangeStartArray() {
        // Counts customXmlMoveFromRangeStart children (index 20).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[20]);
        }
    }


    /**
     * Gets number of "customXmlMoveToRangeEnd" elements
     */
    @Override
    public int sizeOfCustomXmlMoveToRangeEndArray() {
        // Counts customXmlMoveToRangeEnd children (index 23).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[23]);
        }
    }


    /**
     * Gets number of "customXmlMoveToRangeStart" elements
     */
    @Override
    public int sizeOfCustomXmlMoveToRangeStartArray() {
        // Counts customXmlMoveToRangeStart children (index 22).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[22]);
        }
    }


    /**
     * Gets number of "del" elements
     */
    @Override
    public int sizeOfDelArray() {
        // Counts del children (index 25).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[25]);
        }
    }


    /**
     * Gets number of "ins" elements
     */
    @Override
    public int sizeOfInsArray() {
        // Counts ins children (index 24).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[24]);
        }
    }


    /**
     * Gets number of "moveFrom" elements
     */
    @Override
    public int sizeOfMoveFromArray() {
        // Counts moveFrom children (index 26).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[26]);
        }
    }


    /**
     * Gets number of "moveFromRangeEnd" elements
     */
    @Override
    public int sizeOfMoveFromRangeEndArray() {
        // Counts moveFromRangeEnd children (index 11).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[11]);
        }
    }


    /**
     * Gets number of "moveFromRangeStart" elements
     */
    @Override
    public int sizeOfMoveFromRangeStartArray() {
        // Counts moveFromRangeStart children (index 10).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[10]);
        }
    }


    /**
     * Gets number of "moveTo" elements
     */
    @Override
    public int sizeOfMoveToArray() {
        // Counts moveTo children (index 27).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[27]);
        }
    }


    /**
     * Gets number of "moveToRangeEnd" elements
     */
    @Override
    public int sizeOfMoveToRangeEndArray() {
        // Counts moveToRangeEnd children (index 13).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[13]);
        }
    }


    /**
     * Gets number of "moveToRangeStart" elements
     */
    @Override
    public int sizeOfMoveToRangeStartArray() {
        // Counts moveToRangeStart children (index 12).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[12]);
        }
    }


    /**
     * Gets number of "oMath" elements
     */
    @Override
    public int sizeOfOMathArray() {
        // Counts oMath children (index 29).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[29]);
        }
    }


    /**
     * Gets number of "oMathPara" elements
     */
    @Override
    public int sizeOfOMathParaArray() {
        // Counts oMathPara children (index 28).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[28]);
        }
    }


    /**
     * Gets number of "p" elements
     */
    @Override
    public int sizeOfPArray() {
        // Counts paragraphs directly under this block (index 3); for children p, tbl, p the result
        // is 2.
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[3]);
        }
    }


    /**
     * Gets number of "permEnd" elements
     */
    @Override
    public int sizeOfPermEndArray() {
        // Counts permEnd children (index 7).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[7]);
        }
    }


    /**
     * Gets number of "permStart" elements
     */
    @Override
    public int sizeOfPermStartArray() {
        // Counts permStart children (index 6).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[6]);
        }
    }


    /**
     * Gets number of "proofErr" elements
     */
    @Override
    public int sizeOfProofErrArray() {
        // Counts proofErr children (index 5).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[5]);
        }
    }


    /**
     * Gets number of "sdt" elements
     */
    @Override
    public int sizeOfSdtArray() {
        // Counts sdt children (index 2).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[2]);
        }
    }


    /**
     * Gets number of "tbl" elements
     */
    @Override
    public int sizeOfTblArray() {
        // Counts tables directly under this block (index 4).
        synchronized(monitor()) {
            check_orphaned();
            return get_store().count_elements(PROPERTY_QNAME[4]);
        }
    }


    /**
     * Unsets the "customXmlPr" element
     */
    @Override
    public void unsetCustomXmlPr() {
        // Locked removal of the customXmlPr child.
        synchronized(monitor()) {
            check_orphaned();
            // Only position 0 is removed, the same slot getCustomXmlPr() and setCustomXmlPr() use.
            get_store().remove_element(PROPERTY_QNAME[0], 0);
        }
    }


    /**
     * Unsets the "uri" attribute
     */
    @Override
    public void unsetUri() {
        // Locked removal of the uri attribute; afterwards getUri() returns null and isSetUri() is
        // false.
        synchronized(monitor()) {
            check_orphaned();
            get_store().remove_attribute(PROPERTY_QNAME[30]);
        }
    }


    /**
     * Gets (as xml) the "element" attribute
     */
    @Override
    public STXmlName xgetElement() {
        // Locked read of the element attribute as its schema type rather than a string.
        synchronized(monitor()) {
            check_orphaned();
            STXmlName target = null;
            // Returns the store's own typed attribute object, or null when the attribute is
            // absent.
            target = (STXmlName)get_store().find_attribute_user(PROPERTY_QNAME[31]);
            return target;
        }
    }


    /**
     * Gets (as xml) the "uri" attribute
     */
    @Override
    public STString xgetUri() {
        // Locked read of the uri attribute as STString.
        synchronized(monitor()) {
            check_orphaned();
            STString target = null;
            // Null when the attribute is absent, matching getUri().
            target = (STString)get_store().find_attribute_user(PROPERTY_QNAME[30]);
            return target;
        }
    }


    /**
     * Sets (as xml) the "element" attribute
     */
    @Override
    public void xsetElement(STXmlName element2) {
        // Locked find-or-create update of the element attribute from a typed value.
        synchronized(monitor()) {
            check_orphaned();
            STXmlName target = null;
            // An existing attribute is reused so only one element attribute ever results from
            // these setters.
            target = (STXmlName)get_store().find_attribute_user(PROPERTY_QNAME[31]);
            // Missing attribute: a new one is added before the value is written.
            if (target == null) {
                target = (STXmlName)get_store().add_attribute_user(PROPERTY_QNAME[31]);
            }
            // set copies the value of element2 into the store's attribute object; element2 itself
            // is not attached to this block.
            target.set(element2);
        }
    }


    /**
     * Sets (as xml) the "uri" attribute
     */
    @Override
    public void xsetUri(STString uri) {
        // Locked find-or-create update of the uri attribute from a typed value.
        synchronized(monitor()) {
            check_orphaned();
            STString target = null;
            // Looks for an existing uri attribute at index 30 first.
            target = (STString)get_store().find_attribute_user(PROPERTY_QNAME[30]);
            // Adds the attribute only when absent, as setUri does.
            if (target == null) {
                target = (STString)get_store().add_attribute_user(PROPERTY_QNAME[30]);
            }
            // set copies the value of uri into the store's attribute object.
            target.set(uri);
        }
    }
}
