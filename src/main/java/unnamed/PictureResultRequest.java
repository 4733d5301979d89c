package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The picker's result for a picture feature: the first picture (cropped, if it was) is scaled to
 * at most maxSize pixels a side and written as a PNG to file, which becomes its compressPath;
 * then the callback gets the result. The work runs off the main thread under a loading dialog.
 */
public final class PictureResultRequest implements OnResultCallbackListener<LocalMedia> {
    public final Context context;
    /** The box a picture is scaled into: maxSize by maxSize. */
    public final int width, height;
    /** Where the PNG is written. */
    public final File outputFile;
    private final OnResultCallbackListener<LocalMedia> callback;

    public PictureResultRequest(Context context, int maxSize, File outputFile, OnResultCallbackListener<LocalMedia> callback) {
        this.context = context;
        this.width = maxSize;
        this.height = maxSize;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // An empty result goes straight back to the callback, with no dialog and no file written.
        if (result.isEmpty()) {
            callback.onResult(result);
            return;
        }
        LoadingDialog dialog = new LoadingDialog(context, null);
        dialog.show();
        Observable.fromCallable(() -> {
                    // Only the first picture is compressed. Any others reach the callback
                    // unchanged.
                    compress(result.get(0));
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dialog.dismiss();
                    callback.onResult(list);
                }, e -> {
                    dialog.dismiss();
                    ToastUtils.show(e.getMessage());
                });
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    private void compress(LocalMedia media) throws IOException {
        // A cropped picture is read from its crop, and any other picture from its original file.
        String path = media.isCut() ? media.getCutPath() : media.getRealPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // This halves the size in powers of two until both sides fit. For example, 4000x3000 into
        // a 1000 box gives 4 (1000x750). An unreadable file leaves outWidth at -1, so the loop
        // stops at 1.
        while (bounds.outWidth / options.inSampleSize > width || bounds.outHeight / options.inSampleSize > height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        FileUtils.ensureDir(outputFile.getParentFile());
        try (OutputStream out = new FileOutputStream(outputFile)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This is set only after the file has been written completely.
        media.setCompressPath(outputFile.getAbsolutePath());
        media.setCompressed(true);
    }
}
