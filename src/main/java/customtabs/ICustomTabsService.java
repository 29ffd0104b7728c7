/*
 * Client side of a Binder interface for a custom tabs service, with a Proxy that sends each call
 * to a remote IBinder. Each Proxy method gets a request and a reply Parcel and writes the
 * interface token first. It then calls transact with its own code, 3 for registerCallback and 2
 * for warmUp. It reads back any remote exception and then an int that becomes the boolean result.
 * Both parcels are recycled afterwards.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean registerCallback(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmUp() throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        // Read when a transaction is not handled by the remote side
        public static final int UNHANDLED_TRANSACTION;

        static {
            UNHANDLED_TRANSACTION = 0;
        }

        public static final class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean registerCallback(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is cast to CustomTabsCallback.Proxy, so any other
                    // implementation fails here with a ClassCastException before transact runs.
                    obtain.writeStrongBinder((CustomTabsCallback.Proxy) customTabsCallback);
                    if (!this.remote.transact(3, obtain, obtain2, 0)) {
                        int i = Stub.UNHANDLED_TRANSACTION;
                    }
                    // A remote exception is rethrown here, before the result int is read, so a
                    // failed call never returns false silently.
                    obtain2.readException();
                    // Any nonzero reply counts as true; 0 keeps the default false.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // These run in finally, so both parcels go back to the pool even when transact
                    // or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean warmUp() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmUp sends a single long argument of 0 after the token.
                    obtain.writeLong(0);
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int i = Stub.UNHANDLED_TRANSACTION;
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
