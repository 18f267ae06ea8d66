/*
 * Reads and writes one "href" attribute, in the urn:schemas-microsoft-com:office:office namespace,
 * on the XML node this object wraps, either as a plain string or as a typed XmlString. Each
 * accessor first locks the node's monitor and checks that the object is still attached to its
 * store. It then looks the attribute up by the single QName in PROPERTY_QNAME. The setters create
 * the attribute on first use, and later calls overwrite that same attribute.
 */
package com.microsoft.schemas.office.office.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class HrefAttributeImpl extends XmlComplexContentImpl implements XmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * A single-entry array, so every accessor uses the same qualified name; index 0 is the only
     * slot read.
     */
    private static final QName[] PROPERTY_QNAME = { new QName("urn:schemas-microsoft-com:office:office", "href") };

    public HrefAttributeImpl(SchemaType type) {
        super(type);
    }

    public String getHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = (SimpleValue) this.get_store().find_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]);
            // Null means the attribute is absent; isSetHref makes the same lookup but answers only
            // with a boolean.
            return target == null ? null : target.getStringValue();
        }
    }

    public boolean isSetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]) != null;
        }
    }

    public void setHref(String value) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = (SimpleValue) this.get_store().find_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]);
            (target == null ? (SimpleValue) this.get_store().add_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]) : target).setStringValue(value);
        }
    }

    /**
     * After this, getHref and xgetHref return null and isSetHref returns false, until a setter
     * adds the attribute again.
     */
    public void unsetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(HrefAttributeImpl.PROPERTY_QNAME[0]);
        }
    }

    public XmlString xgetHref() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            return (XmlString) this.get_store().find_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]);
        }
    }

    public void xsetHref(XmlString value) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            XmlString target = (XmlString) this.get_store().find_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]);
            (target == null ? (XmlString) this.get_store().add_attribute_user(HrefAttributeImpl.PROPERTY_QNAME[0]) : target).set(value);
        }
    }
}
