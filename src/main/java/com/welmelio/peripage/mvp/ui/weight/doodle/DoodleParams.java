/*
 * Carries the settings a doodle screen starts with as a Parcelable, so they can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor move the eight public fields in one
 * fixed order, with booleans written as 1 or 0 ints. The field initialisers are the defaults for
 * anything a caller leaves unset.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the doodle screen is opened with: the image to draw on and the doodle's settings.
 */
public class DoodleParams implements Parcelable {
    public String imagePath;
    // Handed to the doodle view when it is built.
    public boolean optimizeDrawing = true;
    public int paintColor = Color.BLACK;
    // Loupe magnification; the doodle view keeps it, it shows no loupe.
    public float zoomerScale = 2.5f;
    // Whether drawn items can be selected and edited.
    public boolean selectionEnabled = true;
    // Whether strokes may go beyond the image.
    public boolean drawableOutside;
    /**
     * Zoom limits for the user's scale on top of the fitted image.
     */
    public float minScale = 0.25f;
    public float maxScale = 5f;

    public DoodleParams() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a field added in one place but not at
     * the same position in the other misaligns every later read.
     */
    protected DoodleParams(Parcel in) {
        imagePath = in.readString();
        // Booleans travel as ints, and only 1 reads back as true.
        optimizeDrawing = in.readInt() == 1;
        paintColor = in.readInt();
        zoomerScale = in.readFloat();
        selectionEnabled = in.readInt() == 1;
        drawableOutside = in.readInt() == 1;
        minScale = in.readFloat();
        maxScale = in.readFloat();
    }

    /**
     * Called before the doodle screen shows one of its dialogs; this app lets every dialog show
     * as it is.
     */
    public static void prepareDialog() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeInt(optimizeDrawing ? 1 : 0);
        dest.writeInt(paintColor);
        dest.writeFloat(zoomerScale);
        dest.writeInt(selectionEnabled ? 1 : 0);
        dest.writeInt(drawableOutside ? 1 : 0);
        dest.writeFloat(minScale);
        dest.writeFloat(maxScale);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances and arrays on the receiving side.
     */
    public static final Creator<DoodleParams> CREATOR = new Creator<DoodleParams>() {
        @Override
        public DoodleParams createFromParcel(Parcel in) {
            return new DoodleParams(in);
        }

        @Override
        public DoodleParams[] newArray(int size) {
            return new DoodleParams[size];
        }
    };
}
