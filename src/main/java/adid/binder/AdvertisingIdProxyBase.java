/*
 * Binder plumbing for the proxy: holds the remote IBinder, stamps each request with the service's
 * interface token and runs a transaction, then raises any exception the remote side wrote into the
 * reply.
 */
package adid.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdProxyBase
    implements IInterface
{

    private final IBinder binder;
    private final String interfaceDescriptor;

    // The descriptor argument is ignored; the advertising id service descriptor is always used.
    protected AdvertisingIdProxyBase(IBinder ibinder, String s)
    {
        binder = ibinder;
        interfaceDescriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    protected final Parcel newRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    // Always recycles the request; the caller must recycle the returned reply.
    protected final Parcel transactForReply(int code, Parcel request) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, request, reply, 0);
            // Rethrows an exception the service wrote into the reply before any result is read.
            reply.readException();
        }
        catch (RuntimeException e)
        {
            // The reply is recycled here only on failure, because the caller never receives it.
            reply.recycle();
            throw e;
        }
        finally
        {
            request.recycle();
        }
        return reply;
    }
}
