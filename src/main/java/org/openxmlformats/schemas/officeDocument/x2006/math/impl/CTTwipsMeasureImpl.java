/*
 * Reads and writes one attribute, the math-namespace "val", on an XML element held in an XMLBeans
 * store. Each accessor takes the monitor() lock and calls check_orphaned() before touching the
 * store, so calls from different threads run one at a time. getVal and setVal work on the plain
 * Java value, and xgetVal and xsetVal work on the STTwipsMeasure node itself. Both setters create
 * the attribute when it is absent, so the methods need no call order.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTTwipsMeasure;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTwipsMeasure;

public class CTTwipsMeasureImpl extends XmlComplexContentImpl implements CTTwipsMeasure {
    private static final long serialVersionUID = 1L;
    /**
     * Lookups match both namespace and local name, so a "val" attribute in another namespace or in
     * none is not found.
     */
    private static final QName VAL_QNAME = new QName("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTTwipsMeasureImpl(SchemaType sType) {
        super(sType);
    }

    public Object getVal() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            // A missing attribute gives null; otherwise the value is an untyped Object, so callers
            // must check its runtime class before using it.
            return target == null ? null : target.getObjectValue();
        }
    }

    public void setVal(Object val) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(VAL_QNAME);
            }
            target.setObjectValue(val);
        }
    }

    public STTwipsMeasure xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns null when the attribute is absent, unlike setVal and xsetVal, which create
            // it.
            return (STTwipsMeasure) get_store().find_attribute_user(VAL_QNAME);
        }
    }

    public void xsetVal(STTwipsMeasure val) {
        synchronized (monitor()) {
            check_orphaned();
            STTwipsMeasure target = (STTwipsMeasure) get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (STTwipsMeasure) get_store().add_attribute_user(VAL_QNAME);
            }
            target.set(val);
        }
    }
}
