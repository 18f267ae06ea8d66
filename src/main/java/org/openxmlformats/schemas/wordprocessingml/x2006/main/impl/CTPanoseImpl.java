/*
 * Reads and writes the single `val` attribute of a complex XML type as raw bytes, or as the typed
 * `STPanose` value, over the XmlBeans store. Every accessor locks `monitor()`, calls
 * `check_orphaned()`, then looks the attribute up by the one qualified name. Setters add the
 * attribute only when that lookup finds none.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STPanose;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPanose;

/**
 * Implementation of CTPanose (http://schemas.openxmlformats.org/wordprocessingml/2006/main).
 *
 * This is a complex type.
 */
public class CTPanoseImpl extends XmlComplexContentImpl implements CTPanose {
    private static final long serialVersionUID = 1L;
    /**
     * Index 0 is the only entry, and all four accessors find `val` through it, so changing this
     * name changes all of them.
     */
    private static final QName[] PROPERTY_QNAME = {new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")};

    public CTPanoseImpl(SchemaType sType) {
        super(sType);
    }

    @Override
    public byte[] getVal() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue attr4 = (SimpleValue) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // An absent attribute gives null, which lets callers tell a missing `val` from one
            // that is present.
            return attr4 == null ? null : attr4.getByteArrayValue();
        }
    }

    @Override
    public void setVal(byte[] value) {
        // The lock covers both the lookup and the add, so two concurrent setters cannot each see
        // no attribute and both add one.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue attr4 = (SimpleValue) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // Add runs only when find returned null, so repeated sets overwrite one attribute
            // instead of appending more.
            if (attr4 == null) attr4 = (SimpleValue) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            attr4.setByteArrayValue(value);
        }
    }

    @Override
    public STPanose xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns the stored typed attribute, or null when absent; unlike `xsetVal`, this
            // never creates the attribute.
            return (STPanose) get_store().find_attribute_user(PROPERTY_QNAME[0]);
        }
    }

    @Override
    public void xsetVal(STPanose value) {
        synchronized (monitor()) {
            check_orphaned();
            STPanose attr4 = (STPanose) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // Same find-or-add as `setVal`, but typed as `STPanose`, so `set` takes a schema value
            // instead of a byte array.
            if (attr4 == null) attr4 = (STPanose) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            attr4.set(value);
        }
    }
}
