/*
 * Rebuilds an ApiFeatureRequest from a Parcel in SafeParcel layout. It validates the object header
 * to get the end offset, then reads tagged fields one at a time until that offset. It dispatches
 * on each field id, checks that the cursor stopped exactly at the end, and then constructs the
 * object.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // end is the absolute parcel position where this object's data stops, so the loop below
        // never reads into whatever follows it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields that never appear in the parcel keep these defaults: null lists and strings, and
        // a false flag.
        ArrayList features = null;
        String text4 = null;
        String text3 = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    features = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    continue;
                case 2:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    text3 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    text4 = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unrecognised ids are skipped by their encoded size, so a parcel carrying
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids except for the flag: list (id 1), flag (id 2), then
        // the strings for ids 3 and 4.
        return new ApiFeatureRequest(features, flag, text3, text4);
    }

    @Override
    public final Object[] newArray(int size) {

        return new ApiFeatureRequest[size];
    }
}
