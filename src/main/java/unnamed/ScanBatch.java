/*
 * Serializable batch of scanned pages with an image enhancement method and a transient picture
 * cache.
 */
package unnamed;

import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.unveil.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public final class ScanBatch implements Serializable {
    public static final Logger log = new Logger();
    
    public ImageEnhancement.Method enhancement;
    
    public final ArrayList<ScanPage> pages = new ArrayList<ScanPage>();
    
    /**
     * Transient; readResolve gives a deserialized batch a new, empty cache.
     */
    public final transient PictureCache cache = new PictureCache();

    /**
     * Returns a new batch built by the constructor, so after deserialization the final transient
     * cache holds a new, empty PictureCache rather than null.
     */
    private Object readResolve() {
        ScanBatch batch = new ScanBatch();
        batch.enhancement = enhancement;
        batch.pages.addAll(pages);
        return batch;
    }
}
