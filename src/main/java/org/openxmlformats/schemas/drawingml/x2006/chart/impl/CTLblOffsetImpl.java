/*
 * Binds the "val" attribute of a chart label-offset element to an XMLBeans store, reading and
 * writing it either as a plain Java object or as a typed STLblOffset value. Each accessor locks
 * the element's monitor and checks that the element is still attached before looking the attribute
 * up by name. Reads fall back to the schema default when the attribute is absent, and writes
 * create the attribute on first use.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart.impl;

/**
 * An XML CT_LblOffset.
 *
 * This is a complex type.
 */
public class CTLblOffsetImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.openxmlformats.schemas.drawingml.x2006.chart.CTLblOffset
{
    private static final long serialVersionUID = 1L;
    
    public CTLblOffsetImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace makes this an unqualified attribute name, and every accessor below looks
     * the attribute up by it.
     */
    private static final javax.xml.namespace.QName VAL_QNAME = 
        new javax.xml.namespace.QName("", "val");
    
    
    /**
     * Gets the "val" attribute
     */
    @Override
    public java.lang.Object getVal()
    {
        // Holding monitor() keeps this read consistent with other threads using the same document
        // store.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            if (target == null)
            {
                // An absent attribute falls back to the schema default, so getVal can return a
                // value even while isSetVal is false.
                target = (org.apache.xmlbeans.SimpleValue)get_default_attribute_value(VAL_QNAME);
            }
            if (target == null)
            {
                // Reached only when there is neither an explicit attribute nor a schema default.
                return null;
            }
            return target.getObjectValue();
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
            // Unlike getVal, this ignores defaults and is true only when the attribute is actually
            // present.
            return get_store().find_attribute_user(VAL_QNAME) != null;
        }
    }
    
    /**
     * Sets the "val" attribute
     */
    @Override
    public void setVal(java.lang.Object val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            if (target == null)
            {
                // The first write creates the attribute, and later writes reuse it.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VAL_QNAME);
            }
            target.setObjectValue(val);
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
            // After removal, getVal reports the schema default if one exists.
            get_store().remove_attribute(VAL_QNAME);
        }
    }
    
    /**
     * Gets (as xml) the "val" attribute
     */
    @Override
    public org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset target = null;
            target = (org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset)get_store().find_attribute_user(VAL_QNAME);
            if (target == null)
            {
                target = (org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset)get_default_attribute_value(VAL_QNAME);
            }
            // No null check here, so this returns null when there is neither an attribute nor a
            // default.
            return target;
        }
    }
    
    /**
     * Sets (as xml) the "val" attribute
     */
    @Override
    public void xsetVal(org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset target = null;
            target = (org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset)get_store().find_attribute_user(VAL_QNAME);
            if (target == null)
            {
                target = (org.openxmlformats.schemas.drawingml.x2006.chart.STLblOffset)get_store().add_attribute_user(VAL_QNAME);
            }
            // Sets the stored attribute from the value held by val.
            target.set(val);
        }
    }
}
