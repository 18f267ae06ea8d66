/*
 * Maps an XML element that carries two unqualified attributes, Target and Id, onto string and
 * typed getters and setters. Every accessor takes the lock from monitor(), calls check_orphaned(),
 * and then reads or edits the attribute in the backing store from get_store(), so values are never
 * cached in fields. A getter returns null when its attribute is absent, and a setter adds the
 * attribute only when it is missing.
 */
package org.w3.x2000.x09.xmldsig.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import sh.SignaturePropertyType;

public class SignaturePropertyTypeImpl extends XmlComplexContentImpl implements SignaturePropertyType {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Index 0 is Target and index 1 is Id, and every accessor picks its name by index, so
	 * reordering this array would swap the two attributes; the empty namespace URI makes both
	 * names unqualified.
	 */
	private static final QName[] PROPERTY_QNAME = {
		new QName("", "Target"),
		new QName("", "Id"),
	};


    public SignaturePropertyTypeImpl(SchemaType sType)
    {
        super(sType);
    }


    public String getId()
    {
        // Holding the store's monitor keeps the lookup and the read as one step against other
        // threads using the same document.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            // A missing attribute gives null, not an empty string, so callers can tell absent from
            // empty.
            return (target == null) ? null : target.getStringValue();
        }
    }


    public String getTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            return (target == null) ? null : target.getStringValue();
        }
    }


    public boolean isSetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the attribute's presence is tested, so an Id set to an empty string still
            // counts as set.
            return get_store().find_attribute_user(PROPERTY_QNAME[1]) != null;
        }
    }


    public void setId(String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target;
            target = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            // Looking up before adding means repeated calls overwrite the one Id attribute instead
            // of adding a second one.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[1]);
            }
            target.setStringValue(id);
        }
    }


    public void setTarget(String target)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue t;
            t = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            if (t == null)
            {
                t = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            t.setStringValue(target);
        }
    }


    public void unsetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(PROPERTY_QNAME[1]);
        }
    }


    public XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the typed attribute object from the store, or null when Id is absent; the
            // cast expects the schema to type Id as an XmlID.
            return (XmlID)get_store().find_attribute_user(PROPERTY_QNAME[1]);
        }
    }


    public XmlAnyURI xgetTarget()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Like xgetId, this gives null when Target is absent; the cast expects an
            // xs:anyURI-typed attribute.
            return (XmlAnyURI)get_store().find_attribute_user(PROPERTY_QNAME[0]);
        }
    }


    public void xsetId(XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID t = (XmlID)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            if (t == null)
            {
                t = (XmlID)get_store().add_attribute_user(PROPERTY_QNAME[1]);
            }
            t.set(id);
        }
    }


    public void xsetTarget(XmlAnyURI target)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI t = (XmlAnyURI)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            // As in setTarget, an attribute is created only when none exists, and set then copies
            // the typed value into it.
            if (t == null)
            {
                t = (XmlAnyURI)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            t.set(target);
        }
    }
}
