// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
// The same formats as ZXing core's BarcodeFormat, which does the decoding here.
package me.devilsen.czxing.code;

public enum BarcodeFormats {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    MAXICODE,
    PDF_417,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    UPC_EAN_EXTENSION
}
