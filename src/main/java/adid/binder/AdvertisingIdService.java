/*
 * Declares the three advertising id calls that the binder proxy implements; each can throw
 * RemoteException when the remote call fails.
 */
package adid.binder;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface AdvertisingIdService extends IInterface
{

    public abstract boolean isLimitAdTrackingEnabled() throws RemoteException;

    public abstract String getAdvertisingId() throws RemoteException;

    public abstract boolean setLimitAdTracking(boolean flag) throws RemoteException;
}
