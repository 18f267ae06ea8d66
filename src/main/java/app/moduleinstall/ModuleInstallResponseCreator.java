/*
 * Decodes a ModuleInstallResponse from a safe-parcel Parcel: field 1 is the session id as an int,
 * field 2 is the listener flag as a boolean, and other ids are skipped. Missing fields default to
 * 0 and false. Field 1 is an int here, while in the availability creator it is a boolean.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator<ModuleInstallResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean shouldUnregisterListener = false;
        int sessionId = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                shouldUnregisterListener = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor order, session id first, not the order in which fields
        // arrived. A parcel that sends field 2 before field 1 yields the same object.
        return new ModuleInstallResponse(sessionId, shouldUnregisterListener);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallResponse[] newArray(int size) {
        return new ModuleInstallResponse[size];
    }
}
