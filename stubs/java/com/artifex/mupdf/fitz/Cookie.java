// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

/** Lets a caller follow or stop a drawing; drawing here is not interrupted. */
public class Cookie {
}
