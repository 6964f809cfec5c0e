package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.bionics.scanner.unveil.util.Logger;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class BatchRectifier {
	/**
	 * Idle listener for rectification thread. Will be notified
	 * when the last rectification job has finished and no more
	 * jobs are waiting.
	 * 
	 */
	public interface IdleListener {
		void onIdle();
	}

	/**
	 * Customized FutureTask that will notify the batch rectifier
	 * upon completion.
	 * 
	 */
	final class RectifyTask extends FutureTask<ScanPage> {
		
		private BatchRectifier owner;
		
		public RectifyTask( Callable callable ) {
			super( callable );
			this.owner = BatchRectifier.this;
		}
		
		@Override
		protected final void done() {
			// Collect any garbage created during rectification job.
			System.gc();
			
			owner.onRectifyFinished();
		}
	}

	/**
	 * Callable object that performs rectification and writes the result
	 * to file.
	 *
	 */
	public static final class RectifyCallable implements Callable
	{
		private ScanPage page;
		private ScanFileStore fileStore;
		private int jpegQuality;
		
		public RectifyCallable( ScanPage page, ScanFileStore store, int jpegQuality ) {
			this.page = page;
			this.fileStore = store;
			this.jpegQuality = jpegQuality;
		}
		
		@Override
		public final Object call() {
			if( null != page.original ) {
				log.i( "Rectifying original file..." );
				final long start = System.currentTimeMillis();
				File rectifiedFile = new File( fileStore.buildCachePath( "rect_", ".jpg", page.modifiedTime ) );
				
				if( null != page.quad.rectifyJpeg( page.original.getAbsolutePath(), rectifiedFile.getAbsolutePath(), page.enhancement, jpegQuality ) ) {
					// The old rectified file is deleted only when it differs from the new path, so
					// an output rewritten in place is kept.
					if( null != page.rectified && !page.rectified.getAbsolutePath().equals( rectifiedFile.getAbsolutePath() ) ) {
						page.rectified.delete();
					}
					
					// Set only on success; on failure the previous rectified file stays in place.
					page.rectified = rectifiedFile;
					
					log.i( "Rectifying original file...DONE: %d ms", ( System.currentTimeMillis() - start ) );
				} else {
					log.e( "Rectification of original file failed!" );
				}
			} else {
				log.w( "Page has no input file. Nothing to do." );
			}
			
			return page;
		}
	}

    /** Logger. */
    public static final Logger log = new Logger(BatchRectifier.class.getSimpleName(), "");
    
    /** Executor running the rectification jobs. */
    private ExecutorService executor;
    
    /** Number of active rectification jobs.*/
    private Integer activeJobs = 0;
    
    /** Idle listener to be notified when all jobs have been processed. */
    private IdleListener idleListener;
    
    /** UI thread handler. */
    private Handler uiHandler = new Handler();
    
    public final ScanFileStore fileStore;
    
    public final Context context;
    
    public final SharedPreferences prefs;

	public BatchRectifier( Context context, ScanFileStore fileStore ) {
		this.fileStore = fileStore;
		this.executor = Executors.newSingleThreadExecutor( RectifierThreadFactory.INSTANCE );
		// Application context avoids holding an Activity for the rectifier's lifetime.
		this.context = context.getApplicationContext(); // Extract application context.
		this.prefs = PreferenceManager.getDefaultSharedPreferences( this.context );
	}
	
	/**
	 * Initialize new instance of thread to run jobs on. This is called by RectifierThreadFactory.
	 * 
	 * @param runnable A Runnable
	 * @return The new thread instance
	 */
	static final Thread createThread( Runnable runnable ) {
		return new Thread( runnable, "DocScanner: BatchRectifier" );
	}
	
	/**
	 * Submit a new rectification job. If the current executor has been shut down, a new one will be
	 * created before the job is submitted.
	 * 
	 * @param task The rectification job
	 * @return The submitted task, or null if the executor rejected it
	 */
	public final FutureTask submit( Callable task ) {
		RectifyTask retval;
		
		synchronized( this ) {
			if( this.executor.isShutdown() ) {
                // A replacement executor uses the default thread factory, not
                // RectifierThreadFactory.
                this.executor = Executors.newSingleThreadExecutor();
			}
			log.i( "Submitting new rectification job to batch rectifier..." );
			retval = new RectifyTask( task );
			try {
				this.executor.execute( retval );
				++this.activeJobs;
			} catch( RejectedExecutionException e ) {
				log.e( e, "Task got rejected by executor!" );
				retval = null;
			}
		}
		
		return retval;
	}
	
	/**
	 * Clear any registered idle listeners.
	 */
	public final void clearIdleListener() { 
		synchronized( this ) {
			idleListener = null;
		}
	}
	
	/**
	 * Register an idle listener. The listener will be immediately notified if
	 * there are currently no active rectification jobs. Otherwise, the listener
	 * will be notified after all current jobs are finished, until the listener
	 * is explicitly removed.
	 * 
	 * @param listener The listener
	 */
	public final void setIdleListener( IdleListener listener ) {
		synchronized( this ) {
			log.i( "registerIdleListener()" );
			idleListener = listener;
			// Called on the caller's thread while holding the lock.
			if( 0 == activeJobs && null != idleListener ) {
				idleListener.onIdle();
			}
		}
	}
	
	/**
	 * Notifies the rectifier that a job is complete, such that the rectifier can track the number
	 * of active jobs.
	 */
	final void onRectifyFinished() {
		synchronized( this ) {
			log.i( "Batch rectification task has finished" );
			--activeJobs;
			if( 0 == activeJobs && null != idleListener ) {
				// Notify the listener through the UI thread message queue.
				log.i( "posting idle notification to UI thread" );
				// Posting instead of calling directly keeps the listener on the UI thread; the
				// listener is checked again when the post runs.
				uiHandler.post( new IdleNotifier( this ) );
			}
		}
	}
	
	/** 
	 * Action to notify idle listener on the UI handler thread.
	 */
	final void notifyIdle() {
		synchronized( this ) {
			if( null != idleListener ) {
				idleListener.onIdle();
			}
		}
	}

	/**
	 * Shuts down the executor, attempting to stop running jobs.
	 */
	public final void shutdown() {
		synchronized( this ) {
			// Interrupts running jobs; their done() still decrements the count.
			// Queued jobs that never started are cancelled so their done() runs too.
			for( Runnable dropped : this.executor.shutdownNow() ) {
				if( dropped instanceof FutureTask ) {
					( (FutureTask<?>) dropped ).cancel( false );
				}
			}
		}
	}
}
