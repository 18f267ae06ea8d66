/*
 * Rebuilds a ModuleInstallIntentResponse from a safe-parcel Parcel. Only field 1 is read, as a
 * PendingIntent through PendingIntent.CREATOR, and every other id is skipped. If field 1 never
 * appears, the response is built with a null intent.
 */
package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator<ModuleInstallIntentResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Reads the nested object with the given creator. If field 1 appeared twice, the
                // later value would replace the earlier one.
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallIntentResponse[] newArray(int size) {
        return new ModuleInstallIntentResponse[size];
    }
}
