// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): only what this app calls.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Bar codes only. */
    ONE_DIMENSION,
    /** Matrix codes (QR and others) only. */
    TWO_DIMENSION
}
