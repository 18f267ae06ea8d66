/*
 * Gets and sets the math-namespace "val" attribute of an element in an XMLBeans store as an
 * unsigned integer held in a Java long. Every accessor locks monitor() and runs check_orphaned()
 * before reaching the store. getVal and setVal convert to and from long, while xgetVal and xsetVal
 * hand over the STUnSignedInteger node itself. Either setter adds the attribute if it is missing,
 * so a value can be set before any read.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTUnSignedInteger;
import org.openxmlformats.schemas.officeDocument.x2006.math.STUnSignedInteger;

public class CTUnSignedIntegerImpl extends XmlComplexContentImpl implements CTUnSignedInteger {
    private static final long serialVersionUID = 1L;
    private static final QName VAL_QNAME = new QName("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTUnSignedIntegerImpl(SchemaType sType) {
        super(sType);
    }

    public long getVal() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            // A missing attribute reads as 0L, so an absent "val" and an explicit 0 look the same
            // here; xgetVal returns null in the absent case and can tell them apart.
            return target == null ? 0L : target.getLongValue();
        }
    }

    public void setVal(long val) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(VAL_QNAME);
            }
            // The stored value is rewritten in place whether the attribute node already existed or
            // was created just above.
            target.setLongValue(val);
        }
    }

    public STUnSignedInteger xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Null when no "val" attribute exists yet.
            return (STUnSignedInteger) get_store().find_attribute_user(VAL_QNAME);
        }
    }

    public void xsetVal(STUnSignedInteger val) {
        synchronized (monitor()) {
            check_orphaned();
            STUnSignedInteger target = (STUnSignedInteger) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (STUnSignedInteger) get_store().add_attribute_user(VAL_QNAME);
            }
            target.set(val);
        }
    }
}
