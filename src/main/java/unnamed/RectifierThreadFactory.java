/*
 * Single shared thread factory that hands thread creation to BatchRectifier.createThread, which
 * names each thread for the rectifier.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class RectifierThreadFactory implements ThreadFactory {
	
	public static final ThreadFactory INSTANCE = new RectifierThreadFactory();
	
	private RectifierThreadFactory() {
		// Prevent external instantiation
	}
	
	public final Thread newThread( Runnable runnable ) {
		return BatchRectifier.createThread( runnable );
	}
}
