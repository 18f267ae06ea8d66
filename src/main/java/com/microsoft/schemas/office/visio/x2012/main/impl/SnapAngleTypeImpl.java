/*
 * Binds a schema simple type to a double value through the XmlBeans double holder, adding no logic
 * of its own.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import visio.SnapAngleType;

/**
 * Implementation of the SnapAngle simple type, held as a double.
 */
public class SnapAngleTypeImpl extends org.apache.xmlbeans.impl.values.JavaDoubleHolderEx implements SnapAngleType
{
    private static final long serialVersionUID = 1L;
    
    public SnapAngleTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, true);
    }
    
    /**
     * Lets subclasses pick the flag that the public constructor fixes to true.
     */
    protected SnapAngleTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
