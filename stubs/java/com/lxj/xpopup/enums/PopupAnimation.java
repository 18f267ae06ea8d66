// Stand-in for XPopup (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.enums;

/** How a popup enters; this stand-in shows popups without animation. */
public enum PopupAnimation {
    TranslateFromTop
}
