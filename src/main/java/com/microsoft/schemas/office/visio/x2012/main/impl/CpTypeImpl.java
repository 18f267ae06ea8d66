/*
 * Maps the IX attribute of an XML element to Java values through an XMLBeans attribute store. Each
 * accessor locks the object's monitor, checks that it is not orphaned, then looks the attribute up
 * by its qualified name. getIX and setIX convert to and from long, while xgetIX and xsetIX work
 * with the attribute as an XmlUnsignedInt. The setters add the attribute when it is absent, but
 * the getters never do.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import ea.CpType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.impl.values.TypeStore;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML CpType.
 *
 * This is a complex type.
 */
public class CpTypeImpl extends XmlComplexContentImpl implements CpType {
    private static final long serialVersionUID = 1L;

    public CpTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * The namespace URI is empty, so this matches only an unqualified IX attribute.
     */
    private static final QName IX$0 = new QName("", "IX");
    
    /**
     * Gets the "IX" attribute.
     */
    public long getIX() {
        // Holding monitor() keeps the lookup and read as one step against other threads using the
        // same store.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(IX$0);
            if (target == null) {
                // A missing attribute reads as 0, so this getter cannot tell an absent IX from an
                // explicit zero.
                return 0L;
            }
            return target.getLongValue();
        }
    }

    /**
     * Sets the "IX" attribute.
     */
    public void setIX(long ix) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(IX$0);
            // The attribute is added only when the lookup fails, so repeated calls reuse the same
            // attribute instead of adding another.
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(IX$0);
            }
            target.setLongValue(ix);
        }
    }

    /**
     * Gets (as xml) the "IX" attribute.
     */
    @Override
    public XmlUnsignedInt xgetIX() {
        synchronized (monitor()) {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt)get_store().find_attribute_user(IX$0);
            // Returns null when the attribute is absent, unlike getIX, which returns 0.
            return target;
        }
    }

    /**
     * Sets (as xml) the "IX" attribute.
     */
    @Override
    public void xsetIX(XmlUnsignedInt ix) {
        synchronized (monitor()) {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt)get_store().find_attribute_user(IX$0);
            if (target == null) {
                target = (XmlUnsignedInt)get_store().add_attribute_user(IX$0);
            }
            target.set(ix);
        }
    }
}
