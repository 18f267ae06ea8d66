/*
 * Reads and writes the single val attribute of an element whose value is typed
 * STDecimalNumberOrPercent. The getter and setter exchange it as an untyped Object, and the
 * x-variants as the typed node. Each method locks the monitor and checks the object is still
 * attached before using the store.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumberOrPrecent;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STDecimalNumberOrPercent;

/**
 * Unlike the string-valued classes, this one offers no presence test or unset for val; callers see
 * absence only as a null return.
 */
public class CTDecimalNumberOrPrecentImpl extends XmlComplexContentImpl implements CTDecimalNumberOrPrecent {
    private static final long serialVersionUID = 1L;
    
    public CTDecimalNumberOrPrecentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Keyed in the wordprocessingml namespace, so a val in any other namespace is ignored.
     */
    private static final QName VAL_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    
    
    /**
     * Gets the "val" attribute
     */
    @Override
    public Object getVal() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            // Uses getObjectValue rather than getStringValue, so the result is whatever Java
            // object the XmlBeans simple value gives for the stored text, or null when val is
            // absent.
            return (target == null) ? null : target.getObjectValue();
        }
    }
    
    /**
     * Gets (as xml) the "val" attribute
     */
    @Override
    public STDecimalNumberOrPercent xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Gives the stored typed node or null when val is absent.
            return (STDecimalNumberOrPercent)get_store().find_attribute_user(VAL_QNAME);
        }
    }
    
    /**
     * Sets the "val" attribute
     */
    @Override
    public void setVal(Object val) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            // Adds val only when missing, so repeated calls overwrite a single attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VAL_QNAME);
            }
            // setObjectValue hands the Object to the typed value, which takes on converting it to
            // the attribute's type.
            target.setObjectValue(val);
        }
    }
    
    /**
     * Sets (as xml) the "val" attribute
     */
    @Override
    public void xsetVal(STDecimalNumberOrPercent val) {
        synchronized (monitor()) {
            check_orphaned();
            STDecimalNumberOrPercent target = null;
            target = (STDecimalNumberOrPercent)get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (STDecimalNumberOrPercent)get_store().add_attribute_user(VAL_QNAME);
            }
            // Assigns a typed node with set instead of converting a Java Object.
            target.set(val);
        }
    }
}
