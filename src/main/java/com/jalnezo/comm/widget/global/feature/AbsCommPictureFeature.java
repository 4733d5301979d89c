package com.jalnezo.comm.widget.global.feature;

import com.permissionx.guolindev.callback.RequestCallback;
import android.Manifest;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePictureBinding;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.CallbackDispatcher;
import unnamed.FileNameUtils;
import unnamed.HeadPictureClickListener;
import unnamed.PicturePreviewListener;
import unnamed.PictureResultRequest;
import unnamed.PictureSelectCallback;
import unnamed.TaggedCallback;
import unnamed.WidgetStyle;

/**
 * A picture feature: pictures kept in the widget's files, shown as thumbnails (each view's tag is
 * its file). Its button asks for storage access; with it, a picked and cropped picture is written
 * to newPictureFile() and the widget redraws.
 */
public abstract class AbsCommPictureFeature extends AbsVBFeature<CommViewFeaturePictureBinding> {
    private final String title;
    private final boolean circle;
    /** Told of a tap on a thumbnail (its file, view and index); null: the thumbnails aren't tappable. */
    protected HeadPictureClickListener pictureClickListener;
    /** Told of a tap on a thumbnail to preview it; null: no preview. */
    protected PicturePreviewListener picturePreviewListener;
    /** Told of a tap choosing a thumbnail (the preview then takes a long press); null: no choice. */
    protected PictureSelectCallback pictureSelectCallback;
    /** Takes the storage permission's answer. */
    protected RequestCallback permissionCallback = new TaggedCallback(18, this);

    /** Under this name in the widget's files: a folder of pictures, or the one picture; null where the subclass keeps its own. */
    private final String fileName;
    private final boolean folder;

    /** circle: thumbnails are cropped to a circle (head pictures). The subclass says where its pictures are kept. */
    protected AbsCommPictureFeature(String title, boolean circle) {
        this(title, circle, null, false);
    }

    /** folder: fileName names a folder of pictures, each picked one added to it; else the one picture, replaced when picked. */
    protected AbsCommPictureFeature(String title, boolean circle, String fileName, boolean folder) {
        this.title = title;
        this.circle = circle;
        this.fileName = fileName;
        this.folder = folder;
    }

    /** The title shown above the pictures. */
    protected String getTitle() {
        return title;
    }

    /** The pictures shown. */
    protected List<File> getPictures() {
        // Built with the two-argument constructor, fileName is null; such a subclass overrides
        // this and newPictureFile(), as CommBgPictureFeature does.
        File file = new File(getSuperFragment().getWidgetFilesDir(), fileName);
        if (folder) {
            return listPictures(file);
        }
        List<File> pictures = new ArrayList<>();
        // In single-picture mode nothing has been picked until the file exists, so an empty list
        // is shown.
        if (file.exists()) {
            pictures.add(file);
        }
        return pictures;
    }

    /** The file a newly picked picture is written to. */
    protected File newPictureFile() {
        File file = new File(getSuperFragment().getWidgetFilesDir(), fileName);
        // A folder gets a fresh name per pick, so pictures add up; otherwise the same file is
        // overwritten each time.
        return folder ? new File(file, FileNameUtils.createName()) : file;
    }

    /** The pictures in dir, oldest first (none if it doesn't exist). */
    protected static List<File> listPictures(File dir) {
        List<File> pictures = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder, which yields an empty list;
        // subfolders are left out.
        File[] files = dir.listFiles(File::isFile);
        if (files != null) {
            pictures.addAll(Arrays.asList(files));
            // Sorted by modification time, so the newest pick is drawn last.
            pictures.sort(Comparator.comparingLong(File::lastModified));
        }
        return pictures;
    }

    /** The storage permission's answer: granted opens the picker (with cropping), otherwise a toast says why not. */
    public static void handleResult(AbsCommPictureFeature feature, boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            // newPictureFile() is taken now, before the picker opens, so in folder mode the name
            // is fixed when access is granted.
            feature.basePictureSelectorModel()
                    .setCropEngine(new PictureSelectorUCropEngine())
                    .forResult(new PictureResultRequest(feature.getContext(), 1000, feature.newPictureFile(), new PickedListener(feature)));
        } else {
            ToastUtils.show(R.string.not_storage_permissions_not_pick_img);
        }
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(getTitle());
        vb.button.setText(R.string.choose);
        // Access is asked for on every tap; the answer reaches permissionCallback, which a
        // subclass may replace.
        vb.button.setOnClickListener(v -> PermissionX.init(getSuperFragment())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onForwardToSettings(new CallbackDispatcher(7))
                .request(permissionCallback));
        showPictures();
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        showPictures();
    }

    private void showPictures() {
        // Cleared first so a redraw doesn't add the thumbnails again next to the old ones.
        vb.pictureLayout.removeAllViews();
        // 56dp in pixels, e.g. 154 px at density 2.75, with a margin of 154 / 7 = 22 px.
        int size = (int) (56 * getContext().getResources().getDisplayMetrics().density);
        List<File> pictures = getPictures();
        for (int i = 0; i < pictures.size(); i++) {
            File file = pictures.get(i);
            ImageView view = new ImageView(getContext());
            view.setTag(file);
            int position = i;
            // Each setOnClickListener replaces the one before, so the last non-null listener wins:
            // select, then preview, then click.
            if (pictureClickListener != null) {
                view.setOnClickListener(v -> pictureClickListener.onHeadPictureClick(file, v, position));
            }
            if (picturePreviewListener != null) {
                view.setOnClickListener(v -> picturePreviewListener.showPicturePreview(file, v, position));
            }
            if (pictureSelectCallback != null) {
                view.setOnClickListener(v -> pictureSelectCallback.onPictureSelected(file, v, position));
                // With a select callback, a tap chooses and a long press previews; returning true
                // keeps the long press from also counting as a tap.
                view.setOnLongClickListener(v -> {
                    picturePreviewListener.showPicturePreview(file, v, position);
                    return true;
                });
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 7);
            vb.pictureLayout.addView(view, params);
            // Keyed on the modification time, so a picture rewritten under the same name isn't
            // served from Glide's cache.
            RequestBuilder<?> request = Glide.with(getContext()).load(file).signature(new ObjectKey(file.lastModified()));
            (circle ? request.circleCrop() : request.centerCrop()).into(view);
        }
    }

    /** The picked picture is in place: redraw. */
    private static final class PickedListener implements OnResultCallbackListener<LocalMedia> {
        private final AbsCommPictureFeature feature;

        PickedListener(AbsCommPictureFeature feature) {
            this.feature = feature;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Nothing came back from the picker, so this is reported as a failure and there is no
            // redraw.
            if (result.isEmpty()) {
                ToastUtils.show(R.string.handle_img_fail);
            } else {
                feature.notifyStyle();
            }
        }

        @Override
        public void onCancel() {
            // Nothing was picked: the pictures stay as they are.
        }
    }
}
