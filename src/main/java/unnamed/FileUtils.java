package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    /** Makes dir and its parents if they are missing. */
    public static void ensureDir(File dir) {
        // The result is ignored, so a failed mkdirs shows up later when a write fails.
        dir.mkdirs();
    }

    /** Writes a copy of source to target, replacing it; target's directory must exist. */
    public static void copyFile(File source, File target) throws IOException {
        // The source is opened before the target, so a missing source never truncates the target.
        try (InputStream in = new FileInputStream(source)) {
            writeStream(target, in);
        }
    }

    /** Writes what is left in the stream to target, replacing it; target's directory must exist. */
    public static void writeStream(File target, InputStream in) throws IOException {
        // in is not closed here; the caller owns it.
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Copies every file under source to the same place under target, replacing what is there. */
    public static void copyDir(File source, File target) throws IOException {
        // listFiles is null when source is not a readable directory. Then nothing is copied and
        // target is not created.
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        ensureDir(target);
        for (File file : files) {
            // Files already in target but absent from source are kept.
            File dest = new File(target, file.getName());
            if (file.isDirectory()) {
                copyDir(file, dest);
            } else {
                copyFile(file, dest);
            }
        }
    }
}
