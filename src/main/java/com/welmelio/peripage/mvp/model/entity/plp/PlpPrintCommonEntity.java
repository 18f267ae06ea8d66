/*
 * Empty abstract base that makes its subclasses LitePalSupport entities and Serializable.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public abstract class PlpPrintCommonEntity extends LitePalSupport implements Serializable {

}
