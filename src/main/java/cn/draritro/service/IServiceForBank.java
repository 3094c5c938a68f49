/*
 * Binder IPC interface for a remote service that encrypts, decrypts, signs, looks up settings and
 * answers status queries. Callers get an instance from Stub.asInterface, which wraps a non-local
 * binder in a Proxy. Each Proxy method packs its arguments into a Parcel, sends a numbered
 * transaction and unpacks the reply. On the service side, a Stub subclass receives that
 * transaction in onTransact, reads the arguments in the same order, calls its own implementation
 * and writes the result back. Proxy and Stub must agree on every transaction code and on the order
 * and type of each value written and read.
 */
package cn.draritro.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Each method maps to one transaction code shared by Proxy and onTransact: encryptData 1,
 * decryptData 2, getSerial 3, isInitialized 4, isConnected 5, fetchSettings 6, signData 7,
 * isSupported 8, getVersion 9, getDeviceId 10; renumbering one side without the other routes calls
 * to the wrong method.
 */
public interface IServiceForBank extends IInterface {
   String getSerial(String name) throws RemoteException;

   Map fetchSettings(String category, String key) throws RemoteException;

   boolean isInitialized() throws RemoteException;

   byte[] encryptData(byte[] input) throws RemoteException;

   byte[] signData(byte[] input, String keyName) throws RemoteException;

   String getVersion() throws RemoteException;

   boolean isConnected() throws RemoteException;

   boolean isSupported(String feature) throws RemoteException;

   byte[] decryptData(byte[] input) throws RemoteException;

   String getDeviceId() throws RemoteException;

   /**
    * Server-side base: a concrete service extends Stub and implements the ten methods, and
    * incoming transactions reach it through onTransact.
    */
   public abstract static class Stub extends Binder implements IServiceForBank {
      /**
       * Returns null for a null binder. If queryLocalInterface yields an IServiceForBank for this
       * descriptor, that object is called directly with no marshalling; any other binder is
       * wrapped in a new Proxy that marshals every call.
       */
      public static IServiceForBank asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            return (IServiceForBank)(localInterface != null && localInterface instanceof IServiceForBank?(IServiceForBank)localInterface:new IServiceForBank.Stub.Proxy(binder));
         }
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor, so a parcel meant for another interface is rejected before any argument
            // is read.
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            byte[] encrypted = this.encryptData(data.createByteArray());
            reply.writeNoException();
            // A null result is written as length -1, and the Proxy's createByteArray turns that
            // back into null.
            reply.writeByteArray(encrypted);
            return true;
         case 2:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            byte[] decrypted = this.decryptData(data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(decrypted);
            return true;
         case 3:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            String serial = this.getSerial(data.readString());
            reply.writeNoException();
            reply.writeString(serial);
            return true;
         case 4:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            boolean initialized = this.isInitialized();
            reply.writeNoException();
            // Booleans travel as ints, true as 1 and false as 0; the Proxy reads any nonzero value
            // as true.
            reply.writeInt(initialized?1:0);
            return true;
         case 5:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            boolean connected = this.isConnected();
            reply.writeNoException();
            reply.writeInt(connected?1:0);
            return true;
         case 6:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            // Java evaluates arguments left to right, so the first readString is the category and
            // the second the key, matching the Proxy's write order.
            Map settings = this.fetchSettings(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeMap(settings);
            return true;
         case 7:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            // The byte array must be read before the string because the Proxy writes input first
            // and keyName second; swapping the reads would misparse the parcel.
            byte[] signature = this.signData(data.createByteArray(), data.readString());
            reply.writeNoException();
            reply.writeByteArray(signature);
            return true;
         case 8:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            boolean supported = this.isSupported(data.readString());
            reply.writeNoException();
            reply.writeInt(supported?1:0);
            return true;
         case 9:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            String version = this.getVersion();
            reply.writeNoException();
            reply.writeString(version);
            return true;
         case 10:
            data.enforceInterface("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            String deviceId = this.getDeviceId();
            reply.writeNoException();
            reply.writeString(deviceId);
            return true;
         // Unlike the other cases, no token is checked here and the reply carries only the
         // descriptor string.
         case 1598968902:
            // interface transaction: answer with the descriptor
            reply.writeString("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
            return true;
         default:
            // Unknown codes fall through to Binder's default handling, which serves the
            // framework's own codes and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client side: holds the remote binder and turns each method call into a transact on it.
       */
      private static final class Proxy implements IServiceForBank {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final String getSerial(String name) throws RemoteException {
            // Two pooled Parcels per call: data carries the token and arguments, reply the result.
            // Both are recycled in finally, so they return to the pool even when transact or
            // readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               data.writeString(name);
               // Flags 0 makes the call synchronous: transact blocks until the service's
               // onTransact has written the reply.
               this.remote.transact(3, data, reply, 0);
               // readException throws if the service wrote an exception instead of
               // writeNoException; on success it consumes the marker so the next read gets the
               // result.
               reply.readException();
               String serial = reply.readString();
               // The string is read out of reply before finally recycles the parcel, so returning
               // it afterwards is unaffected.
               result = serial;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final Map fetchSettings(String category, String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            Map result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               data.writeString(category);
               data.writeString(key);
               this.remote.transact(6, data, reply, 0);
               reply.readException();
               // The proxy's class loader is passed so map values of app classes can be
               // unmarshalled; a map written as null comes back as null.
               Map settings = reply.readHashMap(this.getClass().getClassLoader());
               result = settings;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final boolean isInitialized() throws RemoteException {
            // The result stays false unless the reply int is nonzero, so 1 gives true, 0 gives
            // false, and any other nonzero value also reads as true.
            boolean defaultValue = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               int flag = reply.readInt();
               boolean initialized = defaultValue;
               if(flag != 0) {
                  initialized = true;
               }

               result = initialized;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final byte[] encryptData(byte[] input) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               // writeByteArray writes the length, then the bytes; a null input is sent as length
               // -1 and reaches the service as null.
               data.writeByteArray(input);
               this.remote.transact(1, data, reply, 0);
               reply.readException();
               byte[] encrypted = reply.createByteArray();
               result = encrypted;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final byte[] signData(byte[] input, String keyName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               // Same order that onTransact case 7 reads: the byte array, then keyName.
               data.writeByteArray(input);
               data.writeString(keyName);
               this.remote.transact(7, data, reply, 0);
               reply.readException();
               byte[] signature = reply.createByteArray();
               result = signature;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final String getVersion() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               this.remote.transact(9, data, reply, 0);
               reply.readException();
               String version = reply.readString();
               result = version;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final boolean isConnected() throws RemoteException {
            // Same int-to-boolean conversion as isInitialized, sent under code 5.
            boolean defaultValue = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               this.remote.transact(5, data, reply, 0);
               reply.readException();
               int flag = reply.readInt();
               boolean connected = defaultValue;
               if(flag != 0) {
                  connected = true;
               }

               result = connected;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final boolean isSupported(String feature) throws RemoteException {
            boolean defaultValue = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               data.writeString(feature);
               // Written after the token and read by case 8 with a single readString.
               this.remote.transact(8, data, reply, 0);
               reply.readException();
               int flag = reply.readInt();
               boolean supported = defaultValue;
               if(flag != 0) {
                  supported = true;
               }

               result = supported;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final byte[] decryptData(byte[] input) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               data.writeByteArray(input);
               // Code 2 routes to decryptData on the service; this constant is the only difference
               // from encryptData, which sends code 1.
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               byte[] decrypted = reply.createByteArray();
               result = decrypted;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public final String getDeviceId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank");
               this.remote.transact(10, data, reply, 0);
               reply.readException();
               String deviceId = reply.readString();
               result = deviceId;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
