/*
 * Caches bitmaps by key, holding up to ten strongly and demoting older ones to soft references
 * that the garbage collector may clear. get checks the strong map first, then the soft one.
 */
package cn.com.brinevik.mbank.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MemoryCache {
    private Map bitmaps = null;
    private Map softBitmaps = null;
    private int maxSize = 0;
    private List<String> recentKeys = null;

    public MemoryCache() {
        this.maxSize = 10;
        this.bitmaps = new HashMap();
        this.softBitmaps = new HashMap();
        this.recentKeys = new ArrayList();
    }

    public final Bitmap get(String key) {
        Bitmap bitmap = null;
        if((Bitmap)this.bitmaps.get(key) == null) {
            SoftReference reference = (SoftReference)this.softBitmaps.get(key);
            if(reference != null) {
                bitmap = (Bitmap)reference.get();
            }
        } else {
            bitmap = (Bitmap)this.bitmaps.get(key);
        }

        return bitmap;
    }

    // the oldest entry is moved to a soft reference once more than maxSize keys are held
    public final void put(String key, Bitmap bitmap) {
        // recentKeys records first-insertion order only. Putting an existing key again replaces
        // its bitmap without moving it, so the demoted key is the oldest inserted, not the least
        // used.
        if(!this.recentKeys.contains(key)) {
            this.recentKeys.add(key);
            if(this.recentKeys.size() > this.maxSize) {
                String oldest = this.recentKeys.get(0);
                this.softBitmaps.put(oldest, new SoftReference(this.bitmaps.get(oldest)));
                // The key stays in bitmaps with a null value, which get treats as absent before it
                // consults softBitmaps.
                this.bitmaps.put(oldest, null);
                this.recentKeys.remove(0);
            }
        }

        this.bitmaps.put(key, bitmap);
    }
}
