/*
 * Holds an element whose text content is base64 binary, which the JavaBase64HolderEx superclass
 * handles, together with one optional unqualified Id attribute. The Id accessors follow a fixed
 * pattern: lock monitor(), call check_orphaned(), then find, add or remove the attribute in
 * get_store(). The getters return null when Id is absent, and the setters create the attribute on
 * first use.
 */
package org.w3.x2000.x09.xmldsig.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.impl.values.JavaBase64HolderEx;

import sh.SignatureValueType;

public class SignatureValueTypeImpl extends JavaBase64HolderEx implements SignatureValueType {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the single attribute name used here; every accessor reads index 0.
	 */
	private static final QName[] PROPERTY_QNAME = {
		new QName("", "Id"),
	};


    public SignatureValueTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The public constructor always passes true; subclasses can call the protected form with
        // their own flag.
        this(sType, true);
    }


    protected SignatureValueTypeImpl(org.apache.xmlbeans.SchemaType sType,
                                     boolean b)
    {
        super(sType, b);
    }


    public String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // An absent Id gives null rather than an empty string.
            return target == null ? null : target.getStringValue();
        }
    }


    public boolean isSetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(PROPERTY_QNAME[0]) != null;
        }
    }


    public void setId(String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // The find-then-add order ensures a second setId replaces the value instead of adding
            // a duplicate attribute.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            target.setStringValue(id);
        }
    }


    public void unsetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Once the attribute is removed, isSetId reports false and getId returns null.
            get_store().remove_attribute(PROPERTY_QNAME[0]);
        }
    }


    public XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The cast expects the schema to type Id as an XmlID.
            return (XmlID)get_store().find_attribute_user(PROPERTY_QNAME[0]);
        }
    }


    public void xsetId(XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID t = (XmlID)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            if (t == null)
            {
                t = (XmlID)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            t.set(id);
        }
    }
}
