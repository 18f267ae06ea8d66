/*
 * Static helpers map a boolean to one parcel int and back, so each write must be read at the same
 * parcel position.
 */
package adid.binder;

import android.os.Parcel;

/**
 * Reads and writes booleans in the binder wire form the advertising id service uses: one int,
 * non-zero for true.
 */
final class ParcelHelper
{

    private ParcelHelper()
    {
    }

    static boolean readBoolean(Parcel parcel)
    {
        return parcel.readInt() != 0;
    }

    static void writeBoolean(Parcel parcel, boolean value)
    {
        parcel.writeInt(value ? 1 : 0);
    }
}
