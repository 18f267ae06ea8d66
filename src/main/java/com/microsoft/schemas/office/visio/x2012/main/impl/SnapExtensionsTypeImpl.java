/*
 * Binds a schema simple type to an int value through the XmlBeans int holder, adding no behaviour
 * beyond construction.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import visio.SnapExtensionsType;

/**
 * Implementation of the SnapExtensions simple type, held as an int.
 */
public class SnapExtensionsTypeImpl extends org.apache.xmlbeans.impl.values.JavaIntHolderEx implements SnapExtensionsType
{
    private static final long serialVersionUID = 1L;
    
    public SnapExtensionsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, true);
    }
    
    /**
     * Lets subclasses pick the flag that the public constructor always passes as true.
     */
    protected SnapExtensionsTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
