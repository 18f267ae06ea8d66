/*
 * A single, lazily created instance parses a WMF file into an SvgGdi and writes that drawing out
 * as SVG. Any failure is logged and reported as false.
 */
package vector;

import net.arnx.wmf2svg.gdi.svg.SvgGdi;
import net.arnx.wmf2svg.gdi.wmf.WmfParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import log.Logger;

/**
 * Converts Windows metafile (WMF) pictures, as embedded in Word documents, to SVG files that a
 * WebView can show.
 */
public class VectorImageConverter {

    private static VectorImageConverter instance;

    private VectorImageConverter() {
    }

    /**
     * synchronized so that two first callers cannot create two instances.
     */
    public static synchronized VectorImageConverter getInstance() {
        if (instance == null) {
            instance = new VectorImageConverter();
        }
        return instance;
    }

    /**
     * Parses the WMF file at wmfPath and writes the drawing as SVG to svgPath. Returns false, and
     * leaves svgPath as it was, when the file cannot be read or parsed.
     */
    public boolean convert(String wmfPath, String svgPath) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(wmfPath))) {
            SvgGdi gdi = new SvgGdi(false);
            new WmfParser().parse(in, gdi);
            // The output file is opened only after parsing succeeds; if writing then fails, the
            // method still returns false, but svgPath may already hold a truncated file.
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(svgPath))) {
                gdi.write(out);
            }
            return true;
        } catch (Exception e) {
            Logger.error("convert wmf failed: " + wmfPath + ", " + e.getMessage());
            return false;
        }
    }
}
