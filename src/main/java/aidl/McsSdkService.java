/*
 * Carries a Bundle to another process through a one-method Binder interface. asInterface hands
 * callers either the stub object itself, when it is local, or a Proxy2. Proxy2 packs the Bundle
 * into a Parcel and sends code 1, and onTransact unpacks it and calls the subclass's sendBundle. A
 * default implementation, set once, takes the call when transact returns false.
 */
package aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    void sendBundle(Bundle bundle) throws RemoteException;

    class EmptyMcsSdkService implements McsSdkService {

        @Override
        public void sendBundle(Bundle bundle) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class McsSdkServiceStub extends Binder implements McsSdkService {
        /**
         * The proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        public static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";
        public static final int TRANSACTION_SEND_BUNDLE = 1;

        public McsSdkServiceStub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, which
            // lets asInterface skip the proxy in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static McsSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A local object implementing the interface is used directly, and any other binder
                // is wrapped in a Proxy2.
                return (McsSdkService) ((McsSdkService) (iin != null && iin instanceof McsSdkService ? iin : new McsSdkServiceStub.Proxy2(obj)));
            }
        }

        public static class Proxy2 implements McsSdkService {
            public IBinder mRemote;
            /**
             * Shared by all proxies and written only by setDefaultImpl.
             */
            public static McsSdkService sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 flag tells onTransact whether a Bundle follows, so a null
                    // argument arrives as null.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Code 1 is the one onTransact routes to sendBundle.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // When the call was handled, or no default exists, readException rethrows any
                    // exception the remote side wrote.
                    if (_status || McsSdkServiceStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    McsSdkServiceStub.Proxy2.sDefaultImpl.sendBundle(bundle);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(McsSdkService impl) {
            // Only the first non-null value is kept; later calls return false and change nothing.
            if (McsSdkServiceStub.Proxy2.sDefaultImpl == null && impl != null) {
                McsSdkServiceStub.Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkServiceStub.Proxy2.sDefaultImpl;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.sendBundle(_arg0);
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor string alone.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
