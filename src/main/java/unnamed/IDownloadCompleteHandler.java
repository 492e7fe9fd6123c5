/*
 * Binder interface that reports a finished download to another process and passes one
 * DownloadInfo, which may be null. Stub runs on the receiving side: onTransact matches the
 * transaction code, checks the interface token, reads the argument and calls onComplete or
 * onCompleteWithResult. Proxy runs on the calling side and writes the same token, the null flag
 * and the DownloadInfo into a Parcel before calling transact. Both sides must agree on DESCRIPTOR,
 * the two transaction codes and the argument layout.
 */
package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadCompleteHandler extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IDownloadCompleteHandler
  {
    /**
     * Proxy writes this interface token, and the Stub checks it, so a mismatch makes
     * enforceInterface reject the call.
     */
    private static final java.lang.String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
      // finds it.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.ss.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler interface,
     * generating a proxy if needed.
     */
    public static IDownloadCompleteHandler asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the binder is this Stub itself, so it is returned directly and calls
      // skip Parcel marshalling; otherwise a Proxy wraps the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IDownloadCompleteHandler))) {
        return ((IDownloadCompleteHandler)iin);
      }
      return new Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Replies with the descriptor so that callers can ask which interface this binder
          // carries.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onComplete:
        {
          data.enforceInterface(descriptor);
          DownloadInfo _arg0;
          // An int flag comes before the argument: 0 means null, and anything else means a DownloadInfo body
          // follows. This must match what the proxy writes.
          if ((0!=data.readInt())) {
            _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onComplete(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCompleteWithResult:
        {
          data.enforceInterface(descriptor);
          DownloadInfo _arg0;
          if ((0!=data.readInt())) {
            _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // The boolean goes back as an int, 1 for true and 0 for false, after the no-exception
          // marker that the proxy reads first.
          boolean _result = this.onCompleteWithResult(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements IDownloadCompleteHandler
    {
      /**
       * One value for all proxies: when transact reports that the call was not handled and this is
       * set, the call runs on it locally instead.
       */
      public static IDownloadCompleteHandler sDefaultImpl;
      public android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      @Override public void onComplete(DownloadInfo downloadInfo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must come first, because the Stub checks it before reading anything else.
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((downloadInfo!=null)) {
            _data.writeInt(1);
            downloadInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make this a blocking two-way call that waits for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onComplete, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onComplete(downloadInfo);
            return;
          }
          // Rethrows an exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Both Parcels go back to the pool on every path, including the early return through the
          // default implementation.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean onCompleteWithResult(DownloadInfo downloadInfo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((downloadInfo!=null)) {
            _data.writeInt(1);
            downloadInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCompleteWithResult, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().onCompleteWithResult(downloadInfo);
          }
          _reply.readException();
          // Reads the 1 or 0 written by the Stub, and any nonzero value counts as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION and follow method order, so both processes must use
     * the same numbering.
     */
    static final int TRANSACTION_onComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCompleteWithResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static IDownloadCompleteHandler getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onComplete(DownloadInfo downloadInfo) throws android.os.RemoteException;
  public boolean onCompleteWithResult(DownloadInfo downloadInfo) throws android.os.RemoteException;
}
