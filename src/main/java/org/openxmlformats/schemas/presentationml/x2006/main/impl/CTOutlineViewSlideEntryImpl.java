/*
 * Backs an XML element with two attributes, a relationship id in the relationships namespace and
 * an unqualified collapse flag, reading and writing them through the XMLBeans store. Each accessor
 * locks the shared monitor and calls check_orphaned before it looks up its attribute by qualified
 * name from PROPERTY_QNAME. Setters create the attribute when it is absent and overwrite it
 * otherwise. The plain getters and setters work with Java values, while the x-prefixed ones work
 * with schema-typed objects. Collapse falls back to a schema default and then to false, but the id
 * has no fallback.
 */
package org.openxmlformats.schemas.presentationml.x2006.main.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTOutlineViewSlideEntry;

public class CTOutlineViewSlideEntryImpl extends XmlComplexContentImpl implements CTOutlineViewSlideEntry
{
    private static final long serialVersionUID = 1L;
    /**
     * Index 0 is the namespaced id attribute and index 1 the unqualified collapse attribute. Every
     * accessor picks its attribute by these positions, so reordering the array would swap them.
     */
    private static final javax.xml.namespace.QName[] PROPERTY_QNAME = {
        new javax.xml.namespace.QName("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"),
        new javax.xml.namespace.QName("", "collapse"),
    };


    public CTOutlineViewSlideEntryImpl(SchemaType sType)
    {
        super(sType);
    }

    @Override
    public boolean getCollapse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue attr = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            if (attr == null)
                attr = (SimpleValue)get_default_attribute_value(PROPERTY_QNAME[1]);
            return (attr == null) ? false : attr.getBooleanValue();
        }
    }

    @Override
    public java.lang.String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue attr = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            return (attr == null) ? null : attr.getStringValue();
        }
    }

    @Override
    public boolean isSetCollapse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Reports only explicit presence in the document, so it can be false while getCollapse
            // returns a schema default.
            return get_store().find_attribute_user(PROPERTY_QNAME[1]) != null;
        }
    }

    @Override
    public void setCollapse(boolean collapse)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue attr = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            // Reuses an existing attribute and only adds one when none is present, so repeated
            // calls overwrite the same value.
            if (attr == null)
                attr = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[1]);
            attr.setBooleanValue(collapse);
        }
    }

    @Override
    public void setId(java.lang.String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue attr = (SimpleValue)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            if (attr == null)
                attr = (SimpleValue)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            attr.setStringValue(id);
        }
    }

    @Override
    public void unsetCollapse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getCollapse falls back to the schema default or false, and
            // isSetCollapse reports false.
            get_store().remove_attribute(PROPERTY_QNAME[1]);
        }
    }

    @Override
    public XmlBoolean xgetCollapse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean attr = (XmlBoolean)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            // Falls back to the schema default like getCollapse does, but returns null instead of
            // false when neither the attribute nor a default exists.
            if (attr == null)
                attr = (XmlBoolean)get_default_attribute_value(PROPERTY_QNAME[1]);
            return attr;
        }
    }

    @Override
    public org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // There is no default lookup here, so an absent id yields null, matching getId.
            return (org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId)get_store().find_attribute_user(PROPERTY_QNAME[0]);
        }
    }

    @Override
    public void xsetCollapse(XmlBoolean collapse)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean attr = (XmlBoolean)get_store().find_attribute_user(PROPERTY_QNAME[1]);
            if (attr == null)
                attr = (XmlBoolean)get_store().add_attribute_user(PROPERTY_QNAME[1]);
            attr.set(collapse);
        }
    }

    @Override
    public void xsetId(org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId attr = (org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId)get_store().find_attribute_user(PROPERTY_QNAME[0]);
            if (attr == null)
                attr = (org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId)get_store().add_attribute_user(PROPERTY_QNAME[0]);
            // Writes into the attribute found or just added at index 0, the same slot that setId
            // uses.
            attr.set(id);
        }
    }
}
