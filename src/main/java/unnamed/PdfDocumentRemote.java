/*
 * Defines a Binder interface for a PDF document service together with both ends of it: the
 * abstract remote methods, a Stub that a service extends to receive calls, and a Proxy that a
 * client wraps around an IBinder to make them. Each Proxy method writes the interface descriptor
 * and then its arguments into a request Parcel, calls transact with a fixed code, and reads the
 * reply. Stub.onTransact matches that code, checks the descriptor, unpacks the arguments in the
 * same order, invokes the abstract method, and writes a no-exception marker followed by the
 * result. A nullable parcelable travels as an int flag (1 present, 0 absent) followed by the
 * object's own data. The code numbers and the field order must stay identical on both sides,
 * because a single mismatch shifts every later read.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.pdflib.DoubleEndedFile;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;

import java.util.List;

/**
 * Every method may run in another process, so each declares RemoteException for a failed Binder
 * call; the Proxy and Stub below must be kept in step with any signature change here.
 */
public abstract interface PdfDocumentRemote
  extends IInterface
{
  /**
   * Through the Proxy, file is an in-out argument: the Stub writes it back into the reply, and the
   * Proxy reloads the caller's object in place from that reply.
   */
  public abstract int authenticate(DoubleEndedFile file, String password) throws RemoteException;
  
  public abstract MatchRects findText(int pageNum, String query) throws RemoteException;
  
  public abstract LinkRects getPageLinks(int pageNum) throws RemoteException;
  
  public abstract List<String> getPageNames(int pageNum) throws RemoteException;
  
  public abstract int getPageCount() throws RemoteException;
  
  public abstract int getPageRotation(int pageNum) throws RemoteException;
  
  public abstract PageSelection getPageSelection(int pageNum, SelectionBoundary start, SelectionBoundary stop) throws RemoteException;
  
  public abstract String getPageText(int pageNum) throws RemoteException;
  
  public abstract Dimensions getPageSize(int pageNum) throws RemoteException;
  
  public abstract boolean isReady() throws RemoteException;
  
  /**
   * Sent with transaction code 1; the descriptor is written before the password, and the Stub
   * reads them in that order.
   */
  public abstract int openDocument(ParcelFileDescriptor fd, String password) throws RemoteException;
  
  /**
   * Like authenticate, file is written back after the call, so the caller's object reflects
   * whatever the implementation changed during the read.
   */
  public abstract int readRegion(DoubleEndedFile file, int offset, int length) throws RemoteException;
  
  /**
   * The five ints are written in parameter order, then tileSize and output each behind a presence
   * flag; the output descriptor is not written back in the reply.
   */
  public abstract boolean renderPage(int pageNum, int pageWidth, int pageHeight, int left, int top, Dimensions tileSize, ParcelFileDescriptor output) throws RemoteException;
  
  public abstract boolean renderPreview(int pageNum, Dimensions size, ParcelFileDescriptor output) throws RemoteException;
  
  public abstract boolean saveDocument(ParcelFileDescriptor destination) throws RemoteException;
  
  public abstract boolean verifyDocument(ParcelFileDescriptor fd) throws RemoteException;
  
  /**
   * A service subclasses this and implements the abstract methods; the Binder framework delivers
   * incoming calls to onTransact on a Binder thread.
   */
  public static abstract class Stub
    extends Binder
    implements PdfDocumentRemote
  {
    public Stub()
    {
      // Registers this object under the descriptor string, so an in-process lookup of that
      // descriptor can return this object directly instead of going through a Proxy.
      attachInterface(this, "com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
    }
    
    /**
     * A Stub is itself the Binder, so it returns itself.
     */
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      // Codes 1 to 16 each map to one method, and each Proxy method sends the matching code; the
      // numbers are not in declaration order, e.g. openDocument is 1 and saveDocument is 16.
      switch (code)
      {
      // Answers a query for the interface descriptor without calling enforceInterface, writing the
      // descriptor so the caller can check which interface this Binder implements.
      case 1598968902: 
        reply.writeString("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        return true;
      case 1: 
      {
        // Reads the token written by writeInterfaceToken and throws SecurityException if it names
        // a different interface; every method case does this first, before reading any argument.
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        ParcelFileDescriptor fd;
        // A 0 flag means the caller passed null, and no descriptor data follows in the Parcel.
        if (data.readInt() != 0) {
          fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
        } else {
          fd = null;
        }
        int result = openDocument(fd, data.readString());
        // The marker has to come before the result because the Proxy calls readException before
        // reading any value.
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case 2: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        DoubleEndedFile file;
        if (data.readInt() != 0) {
          // The file is rebuilt from the request here and then sent back after the call, which
          // gives the argument its in-out behaviour.
          file = DoubleEndedFile.CREATOR.createFromParcel(data);
        } else {
          file = null;
        }
        int result = authenticate(file, data.readString());
        reply.writeNoException();
        reply.writeInt(result);
        if (file != null)
        {
          // Flag 1 marks the object as a return value; the trailing 1 or 0 tells the Proxy whether
          // a file follows.
          reply.writeInt(1);
          file.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 3: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        DoubleEndedFile file;
        if (data.readInt() != 0) {
          file = DoubleEndedFile.CREATOR.createFromParcel(data);
        } else {
          file = null;
        }
        // Offset is read before length, the same order in which the Proxy writes them.
        int result = readRegion(file, data.readInt(), data.readInt());
        reply.writeNoException();
        reply.writeInt(result);
        if (file != null)
        {
          reply.writeInt(1);
          file.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 4: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        int result = getPageCount();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case 5: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // Page number is the only argument; a null result is sent as a lone 0 flag with no data
        // after it.
        Dimensions dimensions = getPageSize(data.readInt());
        reply.writeNoException();
        if (dimensions != null)
        {
          reply.writeInt(1);
          dimensions.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 6: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        int result = getPageRotation(data.readInt());
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case 7: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // Request layout is the page number, a flag plus size data, then a flag plus descriptor
        // data.
        int pageNum = data.readInt();
        Dimensions dimensions;
        if (data.readInt() != 0) {
          dimensions = Dimensions.CREATOR.createFromParcel(data);
        } else {
          dimensions = null;
        }
        ParcelFileDescriptor fd;
        if (data.readInt() != 0) {
          fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
        } else {
          fd = null;
        }
        boolean bool = renderPreview(pageNum, dimensions, fd);
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      }
      case 8: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // For example, page 3 rendered at 1000x1400 with a tile whose corner is at left 256, top
        // 512 arrives as the token, then 3, 1000, 1400, 256, 512, then flag 1 and the tile size,
        // then flag 1 and the descriptor.
        int pageNum = data.readInt();
        int pageWidth = data.readInt();
        int pageHeight = data.readInt();
        int left = data.readInt();
        int top = data.readInt();
        Dimensions dimensions;
        if (data.readInt() != 0) {
          dimensions = Dimensions.CREATOR.createFromParcel(data);
        } else {
          dimensions = null;
        }
        // Starting at null and assigning only when the flag is nonzero gives the same result as
        // the if/else form used in the other cases.
        ParcelFileDescriptor fd = null;
        if (data.readInt() != 0) {
          fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
        }
        boolean bool = renderPage(pageNum, pageWidth, pageHeight, left, top, dimensions, fd);
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      }
      case 9: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // writeString also carries a null result, which the Proxy's readString returns as null.
        String text = getPageText(data.readInt());
        reply.writeNoException();
        reply.writeString(text);
        return true;
      }
      case 10: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        List<String> names = getPageNames(data.readInt());
        reply.writeNoException();
        // A null list is written so that createStringArrayList on the Proxy side yields null
        // rather than an empty list.
        reply.writeStringList(names);
        return true;
      }
      case 11: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // Page number is read first, then the query string, the order the Proxy writes them.
        MatchRects rects = findText(data.readInt(), data.readString());
        reply.writeNoException();
        if (rects != null)
        {
          reply.writeInt(1);
          rects.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 12: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // Start and stop boundaries each carry their own presence flag, so either one can be null
        // independently.
        int pageNum = data.readInt();
        SelectionBoundary start;
        if (data.readInt() != 0) {
          start = SelectionBoundary.CREATOR.createFromParcel(data);
        } else {
          start = null;
        }
        SelectionBoundary stop;
        if (data.readInt() != 0) {
          stop = SelectionBoundary.CREATOR.createFromParcel(data);
        } else {
          stop = null;
        }
        PageSelection selection = getPageSelection(pageNum, start, stop);
        reply.writeNoException();
        if (selection != null)
        {
          reply.writeInt(1);
          selection.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 13: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        LinkRects rects = getPageLinks(data.readInt());
        reply.writeNoException();
        if (rects != null)
        {
          reply.writeInt(1);
          rects.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case 14: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        // Booleans travel as an int, 1 for true and 0 for false.
        boolean bool = isReady();
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      }
      case 15: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        ParcelFileDescriptor fd;
        if (data.readInt() != 0) {
          fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
        } else {
          fd = null;
        }
        // Same flag-then-descriptor decoding as openDocument, with no other arguments.
        boolean bool = verifyDocument(fd);
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      }
      case 16: 
      {
        data.enforceInterface("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
        ParcelFileDescriptor fd;
        if (data.readInt() != 0) {
          fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
        } else {
          fd = null;
        }
        // The destination descriptor is not written back; only the boolean result returns.
        boolean bool = saveDocument(fd);
        reply.writeNoException();
        reply.writeInt(bool ? 1 : 0);
        return true;
      }
      default: 
        // Binder.onTransact handles the framework's own codes and returns false for any it does
        // not recognise.
        return super.onTransact(code, data, reply, flags);
      }
    }
    
    /**
     * Wraps a remote IBinder so callers use plain method calls; flags 0 on every transact means
     * each call blocks until the remote side replies.
     */
    public static final class Proxy
      implements PdfDocumentRemote
    {
      /**
       * The Binder of the other side; every call goes through it and the field is never reassigned
       * after construction.
       */
      private IBinder remote;
      
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public final IBinder asBinder()
      {
        // Returns the wrapped remote Binder, not this Proxy.
        return this.remote;
      }
      
      @Override
      public final int authenticate(DoubleEndedFile file, String password) throws RemoteException
      {
        // Both Parcels come from a pool; the finally block returns them even when transact or
        // readException throws, and neither may be used after recycle.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          if (file != null)
          {
            localParcel1.writeInt(1);
            // Flag 0 here, unlike the 1 the Stub uses on its reply, because this is a call
            // argument rather than a returned value.
            file.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeString(password);
          // Code 2 must match the Stub's authenticate case.
          this.remote.transact(2, localParcel1, localParcel2, 0);
          // Rethrows any exception the remote side wrote in place of the no-exception marker, so
          // the reads after it only run on success.
          localParcel2.readException();
          int i = localParcel2.readInt();
          // The Stub writes flag 1 only when it received a file, and this Proxy sends one only
          // when file is non-null, so against that Stub file is non-null whenever this branch
          // runs.
          if (localParcel2.readInt() != 0) {
            file.readFromParcel(localParcel2);
          }
          return i;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final MatchRects findText(int pageNum, String query) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          localParcel1.writeString(query);
          // Code 11 must match the Stub's findText case.
          this.remote.transact(11, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0) {
            // A new MatchRects is built from the reply; a 0 flag means the remote returned null.
            return MatchRects.CREATOR.createFromParcel(localParcel2);
          }
          return null;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final int getPageCount() throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          // No arguments follow the token; the reply holds only the marker and the count.
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final PageSelection getPageSelection(int pageNum, SelectionBoundary start, SelectionBoundary stop) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          // Each boundary gets its own flag so the Stub can rebuild start and stop independently.
          if (start != null)
          {
            localParcel1.writeInt(1);
            start.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          if (stop != null)
          {
            localParcel1.writeInt(1);
            stop.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 12 must match the Stub's getPageSelection case.
          this.remote.transact(12, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0) {
            return PageSelection.CREATOR.createFromParcel(localParcel2);
          }
          return null;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final int getPageRotation(int pageNum) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          // Code 6; the rotation comes back as a plain int with no presence flag.
          this.remote.transact(6, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final String getPageText(int pageNum) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          this.remote.transact(9, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Returns null if the Stub wrote a null string.
          return localParcel2.readString();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final List<String> getPageNames(int pageNum) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          this.remote.transact(10, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Yields null if the Stub wrote a null list.
          List<String> localList = localParcel2.createStringArrayList();
          return localList;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final LinkRects getPageLinks(int pageNum) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          // Code 13; a 0 flag in the reply becomes a null return.
          this.remote.transact(13, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0) {
            return LinkRects.CREATOR.createFromParcel(localParcel2);
          }
          return null;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final Dimensions getPageSize(int pageNum) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          localParcel1.writeInt(pageNum);
          // Code 5; the size is rebuilt through Dimensions.CREATOR only when the flag is nonzero.
          this.remote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0) {
            return Dimensions.CREATOR.createFromParcel(localParcel2);
          }
          return null;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final boolean isReady() throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          this.remote.transact(14, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Any nonzero int counts as true, matching the 1 or 0 the Stub writes.
          return localParcel2.readInt() != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final int openDocument(ParcelFileDescriptor fd, String password) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          // Writing with flags 0 leaves the caller's descriptor open after it is copied into the
          // request.
          if (fd != null)
          {
            localParcel1.writeInt(1);
            fd.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeString(password);
          // Code 1 must match the Stub's openDocument case.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final int readRegion(DoubleEndedFile file, int offset, int length) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          if (file != null)
          {
            localParcel1.writeInt(1);
            file.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Offset before length; swapping these two lines without changing the Stub would swap
          // the values on the other side.
          localParcel1.writeInt(offset);
          localParcel1.writeInt(length);
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The result int is read before the write-back flag, matching the order the Stub writes
          // them.
          int i = localParcel2.readInt();
          if (localParcel2.readInt() != 0) {
            // Updates the caller's own file object from the reply instead of returning a new one.
            file.readFromParcel(localParcel2);
          }
          return i;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final boolean renderPage(int pageNum, int pageWidth, int pageHeight, int left, int top, Dimensions tileSize, ParcelFileDescriptor output) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          // The five ints are written in parameter order and the Stub reads them back in the same
          // sequence.
          localParcel1.writeInt(pageNum);
          localParcel1.writeInt(pageWidth);
          localParcel1.writeInt(pageHeight);
          localParcel1.writeInt(left);
          localParcel1.writeInt(top);
          if (tileSize != null)
          {
            localParcel1.writeInt(1);
            tileSize.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          if (output != null)
          {
            localParcel1.writeInt(1);
            output.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 8 must match the Stub's renderPage case.
          this.remote.transact(8, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt() != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final boolean renderPreview(int pageNum, Dimensions size, ParcelFileDescriptor output) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          // Page number first, then size and output each behind a presence flag.
          localParcel1.writeInt(pageNum);
          if (size != null)
          {
            localParcel1.writeInt(1);
            size.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          if (output != null)
          {
            localParcel1.writeInt(1);
            output.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 7 must match the Stub's renderPreview case.
          this.remote.transact(7, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt() != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final boolean saveDocument(ParcelFileDescriptor destination) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          if (destination != null)
          {
            localParcel1.writeInt(1);
            destination.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 16 must match the Stub's saveDocument case.
          this.remote.transact(16, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt() != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      @Override
      public final boolean verifyDocument(ParcelFileDescriptor fd) throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
          if (fd != null)
          {
            localParcel1.writeInt(1);
            fd.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 15 must match the Stub's verifyDocument case.
          this.remote.transact(15, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readInt() != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
