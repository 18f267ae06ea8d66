/*
 * Reads and writes three optional attributes of a control element: name, shapeid and a
 * relationship id. Name and shapeid are keyed in the wordprocessingml namespace and typed as
 * STString. The id is keyed in the relationships namespace and typed as STRelationshipId. Each
 * attribute has a getter, typed x-getter, presence test, two setters that add the attribute on
 * first write, and an unset. All of them lock the object's monitor and call check_orphaned before
 * using the store.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.relationships.STRelationshipId;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTControl;

/**
 * Keeps no attribute state in fields; each call goes to the store returned by get_store().
 */
public class CTControlImpl extends XmlComplexContentImpl implements CTControl {
    private static final long serialVersionUID = 1L;
    
    /**
     * Only hands the schema type to the superclass; no attribute node is created here.
     */
    public CTControlImpl(SchemaType sType) {
        super(sType);
    }
    
    private static final QName NAME_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
    private static final QName SHAPEID_QNAME = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shapeid");
    /**
     * Unlike the other two keys, id lives in the relationships namespace. An id attribute written
     * in the wordprocessingml namespace would not be found by getId, and setId never writes one
     * there.
     */
    private static final QName ID_QNAME = new QName("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
    
    
    /**
     * Gets the "name" attribute
     */
    @Override
    public String getName() {
        // Holding the monitor keeps the lookup and the read together against a concurrent write to
        // the same document.
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAME_QNAME);
            // Returns null when name is absent, so absent and empty stay distinguishable.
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
            // Gives the stored STString node or null; the cast relies on the schema typing name as
            // STString.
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
            // The attribute is added only when missing, so repeated calls overwrite one name
            // attribute.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAME_QNAME);
            }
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
            // Uses set with an XmlObject, so the value arrives as a typed STString node rather
            // than as text.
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
            // Afterwards getName returns null and isSetName returns false until the next setter
            // call.
            get_store().remove_attribute(NAME_QNAME);
        }
    }
    
    /**
     * Gets the "shapeid" attribute
     */
    @Override
    public String getShapeid() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SHAPEID_QNAME);
            // Same lookup pattern as getName, keyed by SHAPEID_QNAME; the text comes back
            // unparsed.
            return (target == null) ? null : target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "shapeid" attribute
     */
    @Override
    public STString xgetShapeid() {
        synchronized (monitor()) {
            check_orphaned();
            return (STString)get_store().find_attribute_user(SHAPEID_QNAME);
        }
    }
    
    /**
     * True if has "shapeid" attribute
     */
    @Override
    public boolean isSetShapeid() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(SHAPEID_QNAME) != null;
        }
    }
    
    /**
     * Sets the "shapeid" attribute
     */
    @Override
    public void setShapeid(String shapeid) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SHAPEID_QNAME);
            // Same find-then-add step as setName, keyed by SHAPEID_QNAME.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SHAPEID_QNAME);
            }
            target.setStringValue(shapeid);
        }
    }
    
    /**
     * Sets (as xml) the "shapeid" attribute
     */
    @Override
    public void xsetShapeid(STString shapeid) {
        synchronized (monitor()) {
            check_orphaned();
            STString target = null;
            target = (STString)get_store().find_attribute_user(SHAPEID_QNAME);
            if (target == null) {
                target = (STString)get_store().add_attribute_user(SHAPEID_QNAME);
            }
            target.set(shapeid);
        }
    }
    
    /**
     * Unsets the "shapeid" attribute
     */
    @Override
    public void unsetShapeid() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(SHAPEID_QNAME);
        }
    }
    
    /**
     * Gets the "id" attribute
     */
    @Override
    public String getId() {
        // Lock, orphan check, then lookup by the relationships-namespace key; null means no id
        // attribute is present.
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID_QNAME);
            // Returns the raw relationship id text; this class does not resolve it to any target.
            return (target == null) ? null : target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "id" attribute
     */
    @Override
    public STRelationshipId xgetId() {
        synchronized (monitor()) {
            check_orphaned();
            // The cast is to STRelationshipId, not STString, matching the type the schema gives
            // this attribute.
            return (STRelationshipId)get_store().find_attribute_user(ID_QNAME);
        }
    }
    
    /**
     * True if has "id" attribute
     */
    @Override
    public boolean isSetId() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(ID_QNAME) != null;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    @Override
    public void setId(String id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID_QNAME);
            // Adds the relationships-namespace id attribute only when none is found, so an
            // existing id is overwritten in place.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ID_QNAME);
            }
            // The text is written as given; nothing here checks that it names an existing
            // relationship.
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    @Override
    public void xsetId(STRelationshipId id) {
        synchronized (monitor()) {
            check_orphaned();
            STRelationshipId target = null;
            target = (STRelationshipId)get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                target = (STRelationshipId)get_store().add_attribute_user(ID_QNAME);
            }
            // Assigns a typed STRelationshipId node through set, the typed counterpart of setId.
            target.set(id);
        }
    }
    
    /**
     * Unsets the "id" attribute
     */
    @Override
    public void unsetId() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the id in the relationships namespace; name and shapeid stay as they
            // are.
            get_store().remove_attribute(ID_QNAME);
        }
    }
}
