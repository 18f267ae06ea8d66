/*
 * Binds an XML element whose one handled attribute is an unqualified integer named val, typed as
 * STNodeCount, onto the XmlBeans store. Every accessor locks monitor() and calls check_orphaned
 * before touching get_store(). Reads take the value written in the document, then fall back to the
 * schema default. Writes create the attribute on first use and overwrite it afterwards, and
 * unsetVal removes it.
 */
package org.openxmlformats.schemas.drawingml.x2006.diagram.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.diagram.CTChildMax;
import org.openxmlformats.schemas.drawingml.x2006.diagram.STNodeCount;

/**
 * An XML element(@http://schemas.openxmlformats.org/drawingml/2006/diagram).
 *
 * This is a complex type.
 */
public class CTChildMaxImpl extends XmlComplexContentImpl implements CTChildMax
{
    private static final long serialVersionUID = 1L;
    
    public CTChildMaxImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI makes this name match a val attribute that has no prefix, and all
     * six accessors look the attribute up by this one name.
     */
    private static final QName VAL$0 = 
        new QName("", "val");
    
    
    /**
     * Gets the "val" attribute
     */
    @Override
    public int getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (SimpleValue)get_default_attribute_value(VAL$0);
            }
            if (target == null)
            {
                // This is reached only when the document has no val and the schema gives no
                // default, so an absent value reads as 0 instead of failing.
                return 0;
            }
            return target.getIntValue();
        }
    }
    
    /**
     * Gets (as xml) the "val" attribute
     */
    @Override
    public STNodeCount xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STNodeCount target = null;
            target = (STNodeCount)get_store().find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STNodeCount)get_default_attribute_value(VAL$0);
            }
            // There is no final fallback here as in getVal, so the result is null when neither a
            // stored nor a default value exists.
            return target;
        }
    }
    
    /**
     * True if has "val" attribute
     */
    @Override
    public boolean isSetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only a value present in the document counts, so a schema default alone leaves this
            // false.
            return get_store().find_attribute_user(VAL$0) != null;
        }
    }
    
    /**
     * Sets the "val" attribute
     */
    @Override
    public void setVal(int val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VAL$0);
            if (target == null)
            {
                // The first call adds the attribute, and later calls find it above and reuse it.
                target = (SimpleValue)get_store().add_attribute_user(VAL$0);
            }
            target.setIntValue(val);
        }
    }
    
    /**
     * Sets (as xml) the "val" attribute
     */
    @Override
    public void xsetVal(STNodeCount val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STNodeCount target = null;
            target = (STNodeCount)get_store().find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STNodeCount)get_store().add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
    
    /**
     * Unsets the "val" attribute
     */
    @Override
    public void unsetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards isSetVal is false, and getVal returns the schema default, or 0 if there
            // is none.
            get_store().remove_attribute(VAL$0);
        }
    }
}
