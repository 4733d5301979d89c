package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Packs the app's debug log (its logcat) into a zip under cache/logs, for sharing. */
public final class LogArchiver {
    private LogArchiver() {
    }

    /** The zip, or null when the log can't be read or written. */
    public static File archive() {
        File dir = new File(AppContextProvider.get().getCacheDir(), "logs");
        // The timestamp in the name keeps earlier archives from being overwritten.
        File zip = new File(dir, "log_" + System.currentTimeMillis() + ".zip");
        try {
            // The result is ignored, so a missing folder fails later when the zip is opened.
            dir.mkdirs();
            // -d dumps the buffer and exits. stderr is merged so that an error message lands in
            // the zip too.
            Process process = new ProcessBuilder("logcat", "-d", "-v", "time").redirectErrorStream(true).start();
            try (InputStream in = process.getInputStream(); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("log.txt"));
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.closeEntry();
            }
            // Waits only after the output is drained, so logcat can't block on a full pipe. A
            // non-zero exit gives null.
            return process.waitFor() == 0 ? zip : null;
        } catch (Exception e) {
            // Removes a partial zip so that no broken archive is left behind.
            zip.delete();
            LogUtils.error("log archive: " + e);
            return null;
        }
    }
}
