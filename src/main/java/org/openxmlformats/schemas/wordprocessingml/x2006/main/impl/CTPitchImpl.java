/*
 * Exposes the single `val` attribute of a complex XML type as an `STPitch` enumeration, either as
 * the enum constant or as the typed simple value. All four accessors lock `monitor()`, call
 * `check_orphaned()`, and find the attribute by one qualified name before touching it. On writes,
 * they add the attribute first if absent.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPitch;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPitch;

/**
 * Implementation of CTPitch (http://schemas.openxmlformats.org/wordprocessingml/2006/main).
 *
 * This is a complex type.
 */
public class CTPitchImpl extends XmlComplexContentImpl implements CTPitch {
    private static final long serialVersionUID = 1L;
    /**
     * This one qualified name is the only key used, so every getter and setter below reads and
     * writes the same attribute.
     */
    private static final QName[] PROPERTY_QNAME = {new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")};

    public CTPitchImpl(SchemaType sType) {
        super(sType);
    }

    @Override
    public STPitch.Enum getVal() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue attr4 = (SimpleValue) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // The stored value's enum is cast to `STPitch.Enum`, and an absent attribute yields
            // null rather than a default constant.
            return attr4 == null ? null : (STPitch.Enum) attr4.getEnumValue();
        }
    }

    @Override
    public void setVal(STPitch.Enum value) {
        // Holding the lock across find and add stops concurrent setters from both adding a `val`
        // attribute.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue attr4 = (SimpleValue) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // Add is reached only when find returned null, so calling `setVal` twice replaces the
            // value instead of adding a second attribute.
            if (attr4 == null) attr4 = (SimpleValue) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            attr4.setEnumValue(value);
        }
    }

    @Override
    public STPitch xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns the typed attribute as stored, or null when absent, and never adds one.
            return (STPitch) get_store().find_attribute_user(PROPERTY_QNAME[0]);
        }
    }

    @Override
    public void xsetVal(STPitch value) {
        synchronized (monitor()) {
            check_orphaned();
            STPitch attr4 = (STPitch) get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // Mirrors `setVal`'s find-or-add, but `set` takes an `STPitch` object instead of an
            // enum constant.
            if (attr4 == null) attr4 = (STPitch) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            attr4.set(value);
        }
    }
}
