/*
 * A Thread subclass that adds a sticky cancel flag alongside the interrupt status. requestCancel
 * sets the flag and interrupts the thread under its lock. isCurrentInterrupted reports the current
 * thread as interrupted if it is an InterruptUtils with the flag set, or if its interrupt status
 * is set. It uses isInterrupted, so it never clears that status, and the flag stays set even after
 * a blocking call clears the interrupt.
 */
package unnamed;

public class InterruptUtils extends Thread {
	  private volatile boolean cancelRequested;
	  
	  public InterruptUtils()
	  {
	    this.cancelRequested = false;
	  }
	  
	  public InterruptUtils(String name)
	  {
	    super(name);
	    cancelRequested = false;
	  }
	  
	  public static boolean isCurrentInterrupted()
	  {
	    boolean interrupted = false;
	    Thread t = Thread.currentThread();
	    if ((t instanceof InterruptUtils))
	    {
	      InterruptUtils i = (InterruptUtils)t;
	      if (i.isCancelRequested()) {
	        interrupted = true;
	                return interrupted;
	      }
	    }
	    if (t.isInterrupted()) {
	      interrupted = true;
	    }
	    return interrupted;
	  }
	  
	  public final void requestCancel()
	  {
	    synchronized (this)
	    {
	      cancelRequested = true;
	      interrupt();
	    }
	  }
	  
	  public final boolean isCancelRequested()
	  {
	    synchronized (this)
	    {
	      return cancelRequested;
	    }
	  }
	}
