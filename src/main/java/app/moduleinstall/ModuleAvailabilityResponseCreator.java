/*
 * Rebuilds a ModuleAvailabilityResponse from a safe-parcel encoded Parcel. It reads the object
 * header to find where the object ends, then walks field headers up to that point. Field 1 is kept
 * as a boolean and field 2 as an int, and any field that is absent keeps its default of false or
 * 0.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator<ModuleAvailabilityResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
        // The returned value is the end offset of this object. The loop stops there, so bytes
        // after it stay for whoever reads the Parcel next.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean modulesAvailable = false;
        int availabilityStatus = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                modulesAvailable = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is skipped by the length in its header, so extra fields
                // do not shift the reading of known ones.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                availabilityStatus = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(modulesAvailable, availabilityStatus);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleAvailabilityResponse[] newArray(int size) {
        return new ModuleAvailabilityResponse[size];
    }
}
