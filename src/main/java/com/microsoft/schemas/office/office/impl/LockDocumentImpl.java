/*
 * Exposes one "lock" child element, in the office namespace, of the wrapped XML node. addNewLock
 * appends a new element, getLock returns the first one or null, and setLock writes over the first
 * one. addNewLock and getLock lock the node's monitor and check that the object is still attached
 * before touching the store.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.m_2;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class LockDocumentImpl extends XmlComplexContentImpl implements XmlObject {

    private static final long serialVersionUID = 1L;

    private static final QName[] PROPERTY_QNAME = {
            new QName("urn:schemas-microsoft-com:office:office", "lock")};

    public LockDocumentImpl(SchemaType type) {
        super(type);
    }

    public m_2 addNewLock() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            // Appends every time it is called, so calling it twice leaves two "lock" children, and
            // getLock sees only the first.
            return (m_2) this.get_store().add_element_user(LockDocumentImpl.PROPERTY_QNAME[0]);
        }
    }

    public m_2 getLock() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            m_2 target = (m_2) this.get_store().find_element_user(LockDocumentImpl.PROPERTY_QNAME[0], 0);
            return target == null ? null : target;
        }
    }

    public void setLock(m_2 lock) {
        // Index 0 with kind 1 targets the first "lock" element, creating one when none exists.
        this.generatedSetterHelperImpl(lock, LockDocumentImpl.PROPERTY_QNAME[0], 0, (short) 1);
    }
}
