/*
 * Calls the advertising id service over binder. Each method builds a request parcel through the
 * base class, sends it with its own transaction code and reads one value from the reply, then
 * recycles the reply.
 */
package adid.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase
    implements AdvertisingIdService
{

    AdvertisingIdProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException
    {
        // The request holds only the interface token, and transactForReply has already consumed
        // the reply's exception header.
        Parcel parcel = transactForReply(1, newRequestParcel());
        String result = parcel.readString();
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException
    {
        Parcel parcel = transactForReply(6, newRequestParcel());
        boolean trackingEnabled = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return trackingEnabled;
    }

    @Override
    public final boolean setLimitAdTracking(boolean enabled) throws RemoteException
    {
        Parcel parcel = newRequestParcel();
        // The request carries the requested setting.
        ParcelHelper.writeBoolean(parcel, enabled);
        // transactForReply recycles the request, so putting the reply in the same variable leaves
        // only the reply to recycle.
        parcel = transactForReply(2, parcel);
        boolean success = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return success;
    }
}
