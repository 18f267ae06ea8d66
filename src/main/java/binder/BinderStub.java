/*
 * Server-side Binder base that registers itself under a descriptor and routes each incoming
 * transaction. Codes above the user range go first to the platform Binder handling, user codes
 * have their interface token checked, and anything still unhandled reaches the subclass's
 * dispatch.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override public final IBinder asBinder() {
        return this;
    }

    @Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, and they fall through to
        // dispatch only when the base Binder does not handle them.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Rejects a parcel whose interface token differs from this stub's descriptor, so
            // dispatch only sees data carrying a matching header.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(code, data, reply, flags);
    }

    /** Dispatch a known transaction code. Returns {@code true} if the code was recognized. */
    protected abstract boolean dispatch(int code, Parcel data, Parcel reply, int flags);
}
