/*
 * Keeps at most three decoded pictures keyed by string and evicts the least recently accessed when
 * a fourth is added. All access goes through a synchronized wrapper.
 */
package unnamed;

import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PictureCache {

    static final class LruPictureMap<A, B> extends LinkedHashMap<A, B> {
    	
        private int maxSize = 3;
        
        public LruPictureMap() {
            // Access order true makes get and put move an entry to the end, so the eldest entry is
            // the least recently used.
            super(4, 1.0f, true);
        }
        
        @Override
        public final B remove( Object key ) {
            log.d( "Removing image from cache with key: %s", key );
            return super.remove( key );
        }
        
        @Override
        protected final boolean removeEldestEntry( Map.Entry<A, B> eldest ) {
            // Runs after each insert: a fourth entry makes the size 4, which is more than 3, so
            // the eldest entry is dropped.
            return super.size() > maxSize;
        }
    }

    public static final Logger log = new Logger();
    
    public final Map<String, Picture> pictures = Collections.synchronizedMap( new LruPictureMap<String, Picture>() );
}
