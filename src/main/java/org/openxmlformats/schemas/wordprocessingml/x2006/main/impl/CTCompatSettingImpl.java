/*
 * Reads and writes three optional attributes, name, uri and val, on one wordprocessingml element
 * whose data lives in an XmlBeans store. Each attribute gets the same family of methods: a getter
 * returning Java text or null, an x-getter returning the typed STString node, a presence test, two
 * setters and an unset. Every method locks the object's monitor and calls check_orphaned before
 * touching the store. This means calls on the same tree from several threads run one at a time,
 * and a call on a detached object fails before any read or write.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCompatSetting;

/**
 * Keeps no attribute state in fields; every value is looked up in the store returned by
 * get_store() on each call, so nothing here can go stale.
 */
public class CTCompatSettingImpl extends XmlComplexContentImpl implements CTCompatSetting {
    private static final long serialVersionUID = 1L;
    
    /**
     * Only hands the schema type to the superclass; no attribute node is created here.
     */
    public CTCompatSettingImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * These keys carry the wordprocessingml namespace, so an unqualified attribute called name, or
     * one in another namespace, is never matched by the methods below.
     */
    private static final QName NAME_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
    private static final QName URI_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
    private static final QName VAL_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    
    
    /**
     * Gets the "name" attribute
     */
    @Override
    public String getName() {
        // Holding the monitor makes the lookup and the read one step against a concurrent setter
        // or unset on the same document.
        synchronized (monitor()) {
            // Fails here if this object has been detached from its document, before the store is
            // touched.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME_QNAME);
            // A missing attribute gives null rather than an empty string, so callers can tell
            // absent from empty.
            return (target == null) ? null : target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "name" attribute
     */
    @Override
    public STString xgetName() {
        synchronized (monitor()) {
            check_orphaned();
            // Gives the store's typed node or null when absent; the cast relies on the schema
            // typing name as STString.
            return (STString)get_store().find_attribute_user(NAME_QNAME);
        }
    }
    
    /**
     * True if has "name" attribute
     */
    @Override
    public boolean isSetName() {
        synchronized (monitor()) {
            check_orphaned();
            // Tests presence only, without converting the value, so it is cheaper than comparing
            // getName with null.
            return get_store().find_attribute_user(NAME_QNAME) != null;
        }
    }
    
    /**
     * Sets the "name" attribute
     */
    @Override
    public void setName(String name) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME_QNAME);
            // On first write the attribute is added; later writes reuse the found node, so the
            // element never carries two name attributes.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME_QNAME);
            }
            // The argument is passed to setStringValue unchanged; this method adds no null or
            // format check of its own.
            target.setStringValue(name);
        }
    }
    
    /**
     * Sets (as xml) the "name" attribute
     */
    @Override
    public void xsetName(STString name) {
        synchronized (monitor()) {
            check_orphaned();
            STString target = null;
            target = (STString)get_store().find_attribute_user(NAME_QNAME);
            if (target == null) {
                target = (STString)get_store().add_attribute_user(NAME_QNAME);
            }
            // Uses set with an XmlObject instead of setStringValue, so the value arrives as a
            // typed STString node.
            target.set(name);
        }
    }
    
    /**
     * Unsets the "name" attribute
     */
    @Override
    public void unsetName() {
        synchronized (monitor()) {
            check_orphaned();
            // After this, getName returns null and isSetName returns false until a setter adds the
            // attribute again.
            get_store().remove_attribute(NAME_QNAME);
        }
    }
    
    /**
     * Gets the "uri" attribute
     */
    @Override
    public String getUri() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(URI_QNAME);
            // Same lookup as getName, keyed by URI_QNAME; null means the uri attribute is absent.
            return (target == null) ? null : target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "uri" attribute
     */
    @Override
    public STString xgetUri() {
        synchronized (monitor()) {
            check_orphaned();
            return (STString)get_store().find_attribute_user(URI_QNAME);
        }
    }
    
    /**
     * True if has "uri" attribute
     */
    @Override
    public boolean isSetUri() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(URI_QNAME) != null;
        }
    }
    
    /**
     * Sets the "uri" attribute
     */
    @Override
    public void setUri(String uri) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(URI_QNAME);
            // Same find-then-add step as setName, so repeated calls overwrite one uri attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(URI_QNAME);
            }
            target.setStringValue(uri);
        }
    }
    
    /**
     * Sets (as xml) the "uri" attribute
     */
    @Override
    public void xsetUri(STString uri) {
        synchronized (monitor()) {
            check_orphaned();
            STString target = null;
            target = (STString)get_store().find_attribute_user(URI_QNAME);
            if (target == null) {
                target = (STString)get_store().add_attribute_user(URI_QNAME);
            }
            target.set(uri);
        }
    }
    
    /**
     * Unsets the "uri" attribute
     */
    @Override
    public void unsetUri() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(URI_QNAME);
        }
    }
    
    /**
     * Gets the "val" attribute
     */
    @Override
    public String getVal() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            // Same lookup as getName, keyed by VAL_QNAME; the value is returned as plain text with
            // no parsing.
            return (target == null) ? null : target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "val" attribute
     */
    @Override
    public STString xgetVal() {
        synchronized (monitor()) {
            check_orphaned();
            return (STString)get_store().find_attribute_user(VAL_QNAME);
        }
    }
    
    /**
     * True if has "val" attribute
     */
    @Override
    public boolean isSetVal() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(VAL_QNAME) != null;
        }
    }
    
    /**
     * Sets the "val" attribute
     */
    @Override
    public void setVal(String val) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VAL_QNAME);
            // Creates val on first write only, as the other setters do.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VAL_QNAME);
            }
            target.setStringValue(val);
        }
    }
    
    /**
     * Sets (as xml) the "val" attribute
     */
    @Override
    public void xsetVal(STString val) {
        synchronized (monitor()) {
            check_orphaned();
            STString target = null;
            target = (STString)get_store().find_attribute_user(VAL_QNAME);
            if (target == null) {
                target = (STString)get_store().add_attribute_user(VAL_QNAME);
            }
            target.set(val);
        }
    }
    
    /**
     * Unsets the "val" attribute
     */
    @Override
    public void unsetVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Leaves name and uri untouched; only the val attribute is removed.
            get_store().remove_attribute(VAL_QNAME);
        }
    }
}
