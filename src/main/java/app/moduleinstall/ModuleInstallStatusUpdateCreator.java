/*
 * Decodes a ModuleInstallStatusUpdate from a safe-parcel Parcel. Ids 1 to 5 map to session id,
 * install state, bytes downloaded, total bytes to download and error code, and unknown ids are
 * skipped. The three int fields default to 0. The two byte counts are boxed Longs that stay null
 * when their field is absent, so "not sent" stays distinct from a count of 0.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator<ModuleInstallStatusUpdate> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallStatusUpdate createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int sessionId = 0;
        int installState = 0;
        int errorCode = 0;
        // Boxed so absence is null rather than 0; the primitive long returned by readLong is
        // autoboxed on assignment.
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                sessionId = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                installState = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                bytesDownloaded = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                totalBytesToDownload = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The error code, field 5, is reached through the final else, only after ids 1 to
                // 4 and every unknown id have been ruled out.
                errorCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the error code last, after both byte counts, even though it
        // arrives as field 5 between them in id order.
        return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallStatusUpdate[] newArray(int size) {
        return new ModuleInstallStatusUpdate[size];
    }
}
