// Stand-in for the device's file descriptors where Robolectric has none: real pipes, detach and adopt.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.Pipe;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's ParcelFileDescriptor keeps a file open in the JVM, makes its "pipes" of a plain
 * file (a reader sees the end at once, before the writer has written), and cannot detach or adopt
 * a raw descriptor (the platform does so through libcore calls the JVM lacks). On a device a pipe
 * blocks its reader until the writer writes or closes, detachFd hands the raw descriptor over and
 * leaves the ParcelFileDescriptor closed, and adoptFd takes one back. This does the same with the
 * JVM's pipes and descriptors. Registered in robolectric.properties.
 */
@Implements(ParcelFileDescriptor.class)
public class HostFileDescriptors extends ShadowParcelFileDescriptor {

  /** Raw descriptors handed over by detachFd, with what keeps them open, until adopted. */
  private static final Map<Integer, Object[]> DETACHED = new HashMap<>();

  /** The descriptor and its owner, when not one of Robolectric's files. */
  private FileDescriptor own;
  private Closeable owner;
  private boolean released;

  @Resetter
  public static void resetDetached() {
    synchronized (DETACHED) {
      DETACHED.clear();
    }
  }

  @Implementation
  protected static ParcelFileDescriptor[] createPipe() throws IOException {
    Pipe pipe = Pipe.open();
    return new ParcelFileDescriptor[] {
        wrap(channelFd(pipe.source()), pipe.source()), wrap(channelFd(pipe.sink()), pipe.sink())};
  }

  @Implementation
  protected static ParcelFileDescriptor adoptFd(int fd) {
    Object[] held;
    synchronized (DETACHED) {
      held = DETACHED.remove(fd);
    }
    if (held == null) {
      throw new IllegalArgumentException("Not a descriptor of this process: " + fd);
    }
    return wrap((FileDescriptor) held[0], (Closeable) held[1]);
  }

  @Implementation
  protected int detachFd() {
    int fd = getFd();
    FileDescriptor descriptor = getFileDescriptor();
    Closeable keeper = owner != null ? owner
        : (RandomAccessFile) ReflectionHelpers.getField(this, "file");
    synchronized (DETACHED) {
      DETACHED.put(fd, new Object[] {descriptor, keeper});
    }
    released = true;
    return fd;
  }

  @Implementation
  @Override
  protected FileDescriptor getFileDescriptor() {
    return own != null ? own : super.getFileDescriptor();
  }

  @Implementation
  @Override
  protected int getFd() {
    if (own == null) {
      return super.getFd();
    }
    return (Integer) ReflectionHelpers.getField(own, "fd");
  }

  @Implementation
  @Override
  protected long getStatSize() {
    if (own == null) {
      return super.getStatSize();
    }
    try {
      return owner instanceof RandomAccessFile ? ((RandomAccessFile) owner).length() : -1;
    } catch (IOException e) {
      return -1;
    }
  }

  @Implementation
  @Override
  protected void close() throws IOException {
    if (released) {
      return;
    }
    released = true;
    if (own == null) {
      super.close();
    } else {
      owner.close();
    }
  }

  private static ParcelFileDescriptor wrap(FileDescriptor descriptor, Closeable owner) {
    ParcelFileDescriptor pfd = new ParcelFileDescriptor(new FileDescriptor());
    HostFileDescriptors shadow = Shadow.extract(pfd);
    shadow.own = descriptor;
    shadow.owner = owner;
    return pfd;
  }

  private static FileDescriptor channelFd(Object channel) {
    return (FileDescriptor) ReflectionHelpers.getField(channel, "fd");
  }
}
