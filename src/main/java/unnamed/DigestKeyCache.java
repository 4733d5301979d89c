/*
 * Turns a Glide Key into a hex string of its SHA-256 digest and remembers results in an LRU cache
 * of up to 1000 entries. getDigest consults the cache under its monitor, computes on a miss
 * through computeDigest, then stores the result. computeDigest borrows a MessageDigest from a
 * thread-safe pool that keeps up to 10 idle holders, and hex-encodes into a shared buffer.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestKeyCache {
    public final LruCache<Key, String> cache
            = new LruCache<Key, String>(1000L);

    public final Pools.Pool<DigestHolder> digesterPool =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<DigestHolder>() {
                @Override
                public DigestHolder create() {
                    try {
                        return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    public final String getDigest(Key key) {
        String digest;
        synchronized (cache) {
            digest = cache.get(key);
        }

        // The cache lock is not held while computing, so two threads missing on the same key may
        // both compute it and the later put overwrites with the same string.
        if (digest == null) {
            digest = computeDigest(key);
        }

        // This put also runs on a cache hit, storing the same value again.
        synchronized (cache) {
            cache.put(key, digest);
        }
        return digest;
    }

    public final String computeDigest(Key key) {
        Object pooled = digesterPool.acquire();
        Preconditions.checkNotNull(pooled);
        DigestHolder holder = (DigestHolder) pooled;
        try {
            key.updateDiskCacheKey(holder.digest);
            // digest() also resets the MessageDigest, so the holder starts clean for the next
            // caller that acquires it.
            byte[] bytes = holder.digest.digest();
            char[] hexChars = HexTables.hexBuffer;
            // the hex buffer is shared, so it is filled and read under its lock
            synchronized (hexChars) {
                for (int i = 0; i < bytes.length; i++) {
                    // Masking lifts the signed byte to 0..255; for example byte 0xA3 gives 163, so
                    // the pair written is digits[10] then digits[3].
                    int value = bytes[i] & 0xff;
                    int index = i * 2;
                    char[] digits = HexTables.hexDigits;
                    hexChars[index] = digits[value >>> 4];
                    hexChars[index + 1] = digits[value & 0xf];
                }
                // The whole buffer becomes the string, so its length must be exactly two chars per
                // digest byte, 64 for SHA-256.
                return new String(hexChars);
            }
        } finally {
            // The holder goes back to the pool even when updateDiskCacheKey or digest throws.
            digesterPool.release(holder);
        }
    }

    /**
     * Pool entry pairing a MessageDigest with the StateVerifier that FactoryPools uses on objects
     * moving in and out of the pool.
     */
    public static final class DigestHolder implements FactoryPools.Poolable {
        public final StateVerifier stateVerifier = StateVerifier.newInstance();
        public final MessageDigest digest;

        public DigestHolder(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        public final StateVerifier getVerifier() {
            return this.stateVerifier;
        }
    }
}
