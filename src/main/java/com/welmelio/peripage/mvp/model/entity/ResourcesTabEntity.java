package com.welmelio.peripage.mvp.model.entity;

/**
 * 说明: 资源页的一个标签 (tab). The tabs are fixed (online resources first, then local templates):
 * the adapter takes the text and the selection from the position, so a tab carries no values.
 */
public class ResourcesTabEntity {
}
