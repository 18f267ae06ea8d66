/*
 * An empty abstract base type shared by home banner entities.
 */
package com.welmelio.peripage.mvp.model.entity;

public abstract class HomeBanneBaseEntity {

}
