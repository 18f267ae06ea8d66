/*
 * Exposes the unsigned-int attribute IX of a complex XML element, read and written either as a
 * plain long or as an XmlUnsignedInt object. Every accessor locks the object's monitor and calls
 * check_orphaned before it touches the backing store. Both setters create the attribute when it is
 * missing.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import visio.TpType;

/**
 * Implementation of the Tp complex type.
 */
public class TpTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements TpType
{
    private static final long serialVersionUID = 1L;
    
    public TpTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so IX is matched as an unqualified attribute.
     */
    private static final javax.xml.namespace.QName IX_QNAME =
        new javax.xml.namespace.QName("", "IX");
    
    
    /**
     * Gets the "IX" attribute
     */
    public long getIX()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(IX_QNAME);
            // A missing attribute reads as 0, so this getter cannot tell it apart from an explicit
            // IX of 0.
            if (target == null)
            {
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Sets the "IX" attribute
     */
    public void setIX(long ix)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(IX_QNAME);
            // The attribute is added on the first write: setIX(5) on an element without IX creates
            // it, and getIX then returns 5.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(IX_QNAME);
            }
            target.setLongValue(ix);
        }
    }
    
    /**
     * Gets (as xml) the "IX" attribute
     */
    public org.apache.xmlbeans.XmlUnsignedInt xgetIX()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlUnsignedInt target = null;
            target = (org.apache.xmlbeans.XmlUnsignedInt)get_store().find_attribute_user(IX_QNAME);
            // Returns null when IX is absent, unlike getIX, which returns 0 in that case.
            return target;
        }
    }
    
    /**
     * Sets (as xml) the "IX" attribute
     */
    public void xsetIX(org.apache.xmlbeans.XmlUnsignedInt ix)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlUnsignedInt target = null;
            target = (org.apache.xmlbeans.XmlUnsignedInt)get_store().find_attribute_user(IX_QNAME);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlUnsignedInt)get_store().add_attribute_user(IX_QNAME);
            }
            target.set(ix);
        }
    }
}
