/*
 * Exposes one "left" child element, in the office namespace, of the wrapped XML node. addNewLeft
 * appends a new element, getLeft returns the first one or null, and setLeft writes over the first
 * one. addNewLeft and getLeft lock the node's monitor and check that the object is still attached
 * before touching the store.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.y_2;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class LeftDocumentImpl extends XmlComplexContentImpl implements XmlObject {

    private static final long serialVersionUID = 1L;

    private static final QName[] PROPERTY_QNAME = {
            new QName("urn:schemas-microsoft-com:office:office", "left")};

    public LeftDocumentImpl(SchemaType type) {
        super(type);
    }

    public y_2 addNewLeft() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // Appends every time it is called, so calling it twice leaves two "left" children, and
            // getLeft sees only the first.
            return (y_2) this.get_store().add_element_user(LeftDocumentImpl.PROPERTY_QNAME[0]);
        }
    }

    public y_2 getLeft() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            y_2 target = (y_2) this.get_store().find_element_user(LeftDocumentImpl.PROPERTY_QNAME[0], 0);
            return target == null ? null : target;
        }
    }

    public void setLeft(y_2 left) {
        // Index 0 with kind 1 targets the first "left" element, creating one when none exists.
        this.generatedSetterHelperImpl(left, LeftDocumentImpl.PROPERTY_QNAME[0], 0, (short) 1);
    }

}
