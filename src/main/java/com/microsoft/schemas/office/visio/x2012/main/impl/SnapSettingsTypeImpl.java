/*
 * Maps a schema simple type onto an int value by extending the XmlBeans int holder, with no logic
 * of its own.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import visio.SnapSettingsType;

/**
 * Implementation of the SnapSettings simple type, held as an int.
 */
public class SnapSettingsTypeImpl extends org.apache.xmlbeans.impl.values.JavaIntHolderEx implements SnapSettingsType
{
    private static final long serialVersionUID = 1L;
    
    public SnapSettingsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, true);
    }
    
    /**
     * Lets subclasses choose the flag that the public constructor fixes to true.
     */
    protected SnapSettingsTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
