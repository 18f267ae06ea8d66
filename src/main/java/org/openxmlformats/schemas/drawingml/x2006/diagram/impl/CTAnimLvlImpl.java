/*
 * Reads and writes the single unqualified "val" attribute of an XMLBeans-backed element, either as
 * an enum constant or as a typed STAnimLvlStr value. Every accessor first locks the object's
 * monitor and checks that it is not orphaned, and only then touches the store. When the attribute
 * is absent, the getters fall back to the schema default. The setters create the attribute on
 * first use, and unsetVal deletes it.
 */
package org.openxmlformats.schemas.drawingml.x2006.diagram.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.TypeStore;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.diagram.CTAnimLvl;
import org.openxmlformats.schemas.drawingml.x2006.diagram.STAnimLvlStr;

/**
 * XML-bean implementation of the CTAnimLvl complex type.
 */
public class CTAnimLvlImpl extends XmlComplexContentImpl implements CTAnimLvl {
    private static final long serialVersionUID = 1L;

    /**
     * The attribute name has an empty namespace URI. Index 0 is the only entry, and every accessor
     * uses it.
     */
    private static final QName[] PROPERTY_QNAME = {
        new QName("", "val")
    };

    public CTAnimLvlImpl(SchemaType type) {
        super(type);
    }

    @Override
    public STAnimLvlStr.Enum getVal() {
        synchronized (monitor()) {
            check_orphaned();

            SimpleValue value = (SimpleValue) get_store()
                    .find_attribute_user(PROPERTY_QNAME[0]);
            if (value == null) {
                value = (SimpleValue) get_default_attribute_value(PROPERTY_QNAME[0]);
            }
            // The result is null only when the store holds no attribute and the schema supplies no
            // default.
            return value == null ? null : (STAnimLvlStr.Enum) value.getEnumValue();
        }
    }

    @Override
    public boolean isSetVal() {
        synchronized (monitor()) {
            check_orphaned();

            // Defaults are not counted here, so getVal can return a default value while this
            // method reports false.
            return get_store().find_attribute_user(PROPERTY_QNAME[0]) != null;
        }
    }

    @Override
    public void setVal(STAnimLvlStr.Enum val) {
        synchronized (monitor()) {
            check_orphaned();

            SimpleValue value = (SimpleValue) get_store()
                    .find_attribute_user(PROPERTY_QNAME[0]);
            if (value == null) {
                // Adds the attribute on first set, so the call below always has an object to write
                // into.
                value = (SimpleValue) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            value.setEnumValue(val);
        }
    }

    @Override
    public void unsetVal() {
        synchronized (monitor()) {
            check_orphaned();

            // After removal, both getters return the schema default again, if one exists.
            get_store().remove_attribute(PROPERTY_QNAME[0]);
        }
    }

    @Override
    public STAnimLvlStr xgetVal() {
        synchronized (monitor()) {
            check_orphaned();

            STAnimLvlStr value = (STAnimLvlStr) get_store()
                    .find_attribute_user(PROPERTY_QNAME[0]);
            if (value == null) {
                value = (STAnimLvlStr) get_default_attribute_value(PROPERTY_QNAME[0]);
            }
            return value;
        }
    }

    @Override
    public void xsetVal(STAnimLvlStr val) {
        synchronized (monitor()) {
            check_orphaned();

            STAnimLvlStr value = (STAnimLvlStr) get_store()
                    .find_attribute_user(PROPERTY_QNAME[0]);
            if (value == null) {
                value = (STAnimLvlStr) get_store().add_attribute_user(PROPERTY_QNAME[0]);
            }
            // Follows the same find-or-add path as setVal, but assigns from a typed value with set
            // instead of an enum constant.
            value.set(val);
        }
    }
}
