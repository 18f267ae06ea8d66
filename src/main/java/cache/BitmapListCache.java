/*
 * A process-wide singleton that holds three bitmap lists behind the instance lock. A setter
 * replaces one list's contents, the getters return snapshot copies, and clear empties all of them,
 * so a writer on one screen and a reader on another always see whole lists.
 */
package cache;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands page bitmaps from an editing screen to the print screen. The photos list holds the pages
 * for dithered printing; the alternative list, when set, holds them for text-mode printing.
 * Thumbnails are kept only when a screen sets them.
 */
public final class BitmapListCache {

    private static BitmapListCache instance;

    private final List<Bitmap> photos = new ArrayList<>();
    private final List<Bitmap> altPhotos = new ArrayList<>();
    private final List<Bitmap> thumbnails = new ArrayList<>();

    private BitmapListCache() {
    }

    /**
     * Created lazily; the class lock makes two first callers get the same instance.
     */
    public static synchronized BitmapListCache getInstance() {
        if (instance == null) {
            instance = new BitmapListCache();
        }
        return instance;
    }

    /**
     * Replaces the photos list (alternative false) or the alternative list (true).
     */
    public synchronized void setBitmaps(List<Bitmap> bitmaps, boolean alternative) {
        // The list objects are never replaced, only refilled, so a null argument just empties the
        // chosen list.
        List<Bitmap> target = alternative ? altPhotos : photos;
        target.clear();
        if (bitmaps != null) {
            target.addAll(bitmaps);
        }
    }

    public synchronized List<Bitmap> getPhotos() {
        // A fresh ArrayList is returned so callers can change their copy without touching the
        // cache; the Bitmap objects themselves are shared.
        return new ArrayList<>(photos);
    }

    /**
     * The text-mode pages, or the photos when no alternative list was set.
     */
    public synchronized List<Bitmap> getAltPhotos() {
        // An empty alternative list falls back to the photos. For example, after setBitmaps(null,
        // true) text mode receives the dithered pages.
        return new ArrayList<>(altPhotos.isEmpty() ? photos : altPhotos);
    }

    public synchronized List<Bitmap> getThumbnails() {
        return new ArrayList<>(thumbnails);
    }

    /**
     * Drops all lists; the bitmaps themselves are left to their other holders.
     */
    public synchronized void clear() {
        photos.clear();
        altPhotos.clear();
        thumbnails.clear();
    }
}
