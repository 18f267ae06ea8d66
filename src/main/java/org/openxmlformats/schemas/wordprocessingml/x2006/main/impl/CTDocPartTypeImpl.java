/*
 * Backs a WordprocessingML element whose single "val" attribute holds a document-part type,
 * reading and writing it through the XMLBeans attribute store either as a plain enum or as a typed
 * schema value. Each accessor locks the object's monitor, checks the object is still attached,
 * then looks the attribute up by its qualified name.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDocPartType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STDocPartType;

public class CTDocPartTypeImpl extends XmlComplexContentImpl implements CTDocPartType
{
    private static final long serialVersionUID = 1L;
    /**
     * Namespace-qualified name of the "val" attribute; all four accessors look it up by this key.
     */
    private static final javax.xml.namespace.QName VAL$0 = new javax.xml.namespace.QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    
    public CTDocPartTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public STDocPartType.Enum getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VAL$0);
            // An absent attribute reads as null rather than as a default value.
            if (target == null)
            {
                return null;
            }
            return (STDocPartType.Enum)target.getEnumValue();
        }
    }
    
    public void setVal(STDocPartType.Enum val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VAL$0);
            // Setting creates the attribute on first use, so a later get finds it.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(VAL$0);
            }
            target.setEnumValue(val);
        }
    }
    
    public STDocPartType xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STDocPartType target = null;
            target = (STDocPartType)get_store().find_attribute_user(VAL$0);
            // Null when the attribute is absent; otherwise the typed value held in the store.
            return target;
        }
    }
    
    public void xsetVal(STDocPartType val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STDocPartType target = null;
            target = (STDocPartType)get_store().find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STDocPartType)get_store().add_attribute_user(VAL$0);
            }
            // Assigns the given value's content to the stored attribute.
            target.set(val);
        }
    }
}
