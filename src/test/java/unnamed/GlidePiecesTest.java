/*
 * Exercises Glide helpers directly. DigestKeyCache must return the SHA-256 hex of a key, keep it
 * in its cache, and give the same value for an equal key. DiskCacheConfig must default to 250 MiB
 * and build a cache whose files land inside the folder its supplier returns. IdentityTransform
 * must return the resource it is handed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The Glide pieces as Glide calls them: safe keys, the disk cache factory, the unit transform. */
@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {
    /**
     * JUnit gives each test a new folder and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void safeKeyIsSha256HexAndCached() throws Exception {
        DigestKeyCache keys = new DigestKeyCache();
        ObjectKey key = new ObjectKey("https://example.org/a.png");
        // The expected digest is computed independently from the UTF-8 bytes of the same string
        // the key wraps.
        String expected = Util.sha256BytesToHex(MessageDigest.getInstance("SHA-256")
                .digest("https://example.org/a.png".getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, keys.getDigest(key));
        // The digest must also sit in the cache, under the key object itself.
        assertEquals(expected, keys.cache.get(key));
        // A new but equal ObjectKey gives the same digest.
        assertEquals(expected, keys.getDigest(new ObjectKey("https://example.org/a.png")));
    }

    @Test
    public void diskCacheLivesInTheProvidedFolder() throws IOException {
        File dir = new File(tmp.getRoot(), "image_manager_disk_cache");
        // The folder does not exist yet; the supplier is the only way the config learns where it
        // is.
        DiskCache cache = new DiskCacheConfig(() -> dir).build();
        // 250 MiB is 250 × 1024 × 1024 = 262,144,000 bytes.
        assertEquals(250L * 1024 * 1024, new DiskCacheConfig(() -> dir).maxCacheSize);
        ObjectKey key = new ObjectKey("k");
        // The writer returns true only when its byte was written, and Glide's disk cache contract
        // treats false as a failed write.
        cache.put(key, file -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(42);
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        // A null from get would mean the entry was not kept.
        File stored = cache.get(key);
        assertNotNull(stored);
        assertTrue(stored.getPath().startsWith(dir.getPath()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void identityTransformReturnsTheResource() {
        Resource<String> resource = new SimpleResource<>("x");
        // The transform gets a null context and a 10 by 10 size, and it must hand back the same
        // resource object.
        assertSame(resource, IdentityTransform.INSTANCE.transform(null, resource, 10, 10));
    }
}
