package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for proxy-side Binder IPC stubs.
 *
 * <p>Provides {@link #transactAndRead} (synchronous, returns the reply), {@link #transact}
 * (synchronous, reply discarded), and {@link #transactOneWay} (asynchronous). The data parcel
 * is always recycled; the reply returned by {@link #transactAndRead} must be recycled by the caller.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder binder, String descriptor) {
        remote = binder;
        this.descriptor = descriptor;
    }

    /**
     * Every outgoing parcel starts with the interface token, so the stub's enforceInterface check
     * accepts it; write the arguments after this call.
     */
    protected final Parcel createHeaderParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override public final IBinder asBinder() {
        return remote;
    }

    /** Synchronous IPC, sent with the given transaction code; the caller owns and recycles the returned reply. */
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // The data parcel is recycled on every path; the reply is recycled only when a
        // RuntimeException escapes, and on success the caller takes it over.
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so results are read only
            // after this returns.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Synchronous IPC whose reply is not needed; both parcels are recycled here. */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** One-way IPC, sent with the given transaction code; a RemoteException is rethrown undeclared. */
    protected final void transactOneWay(int code, Parcel data) {
        try {
            try {
                // No reply parcel is passed because a one-way call returns without waiting for the
                // remote side.
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw BaseProxy.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
