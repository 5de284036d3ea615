/*
 * Each key names one file under the cache folder's object_cache directory, and that file holds one
 * Java-serialized object. getInstance returns a new, stateless manager on every call, so all
 * managers share the same files. Failures never reach the caller.
 */
package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The pages' object cache: a serializable object kept under a key, in a file of the app's cache
 * folder ("object_cache"), so a page can show its last first page while it loads or after a
 * failed load. A key with nothing readable under it gives null.
 */
public class CacheManager {
    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(new File(context.getCacheDir(), "object_cache"));
    }

    public Object getData(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // A corrupt file, or a class that no longer matches what was written, is read as null.
            return null;
        }
    }

    public void putData(String key, Serializable value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write removes its partial file, so the key then reads as absent.
            new File(dir, key).delete();
        }
    }

    public void clear(String key) {
        new File(dir, key).delete();
    }
}
