/*
 * Reads the stream with AndroidSVG, fills in a missing document width or height from Glide's
 * requested size, and wraps the SVG in a SimpleResource. Parse errors are rethrown as IOException.
 */
package svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses an SVG document from a stream for Glide; a document without size is given the requested
 * size.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream, so a stream that is not SVG fails in decode instead.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Only a positive request replaces a document size of 0 or less. Example: a file with
            // no width, requested at 300 by 200, gets width 300.
            if (width > 0 && svg.getDocumentWidth() <= 0) {
                svg.setDocumentWidth(width);
            }
            if (height > 0 && svg.getDocumentHeight() <= 0) {
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException e) {
            // decode may throw only IOException, so the parse error is wrapped in one and kept as
            // its cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
