/*
 * Lists the five printer models the app tells apart, one constant each.
 */
package com.welmelio.peripage.app.enums;

public enum PrinterType {
    IP200,
    IP300,
    IP303,
    IP320,
    IP330
}
