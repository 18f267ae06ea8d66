/*
 * Holds an STYAlign enumeration value in the math-namespace "val" attribute of an element backed
 * by an XMLBeans store. Each method locks monitor() and calls check_orphaned() before any store
 * access. getVal and setVal deal in STYAlign.Enum constants, while xgetVal and xsetVal deal in the
 * STYAlign node itself. A setter creates the attribute when it is absent.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTYAlign;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STYAlign;

public class CTYAlignImpl extends XmlComplexContentImpl implements CTYAlign {
    private static final long serialVersionUID = 1L;
    private static final QName VAL_QNAME = new QName("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTYAlignImpl(SchemaType sType) {
        super(sType);
    }

    public STYAlign.Enum getVal() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            // Null when the attribute is absent; otherwise getEnumValue's result is cast to
            // STYAlign.Enum.
            return target == null ? null : (STYAlign.Enum) target.getEnumValue();
        }
    }

    public void setVal(STYAlign.Enum val) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(VAL_QNAME);
            }
            target.setEnumValue(val);
        }
    }

    public STYAlign xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns null rather than creating the attribute, so callers must handle its absence.
            return (STYAlign) get_store().find_attribute_user(VAL_QNAME);
        }
    }

    public void xsetVal(STYAlign val) {
        synchronized (monitor()) {
            check_orphaned();
            STYAlign target = (STYAlign) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                // Creating the node first lets set() run whether or not the attribute existed.
                target = (STYAlign) get_store().add_attribute_user(VAL_QNAME);
            }
            target.set(val);
        }
    }
}
