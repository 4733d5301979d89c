package com.jalnezo.comm.widget.global.feature;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextProvider;
import unnamed.AssetPicker;
import unnamed.BgPictureCallback;
import unnamed.FileNameUtils;
import unnamed.FileUtils;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;
import unnamed.WidgetStyle;

/**
 * The widget's background picture, stored under "bg" as a path in the widget's files. Pictures
 * picked before are kept in getCacheDir() and shown; tapping one chooses it (BgPictureCallback), a long press previews it.
 */
public class CommBgPictureFeature extends AbsCommPictureFeature {
    public static final String KEY = "bg";
    /** Some pictures are for VIPs only. */
    public boolean vipRequired;

    public CommBgPictureFeature() {
        this(0);
    }

    public CommBgPictureFeature(int flag) {
        // No fileName: pictures come from the shared getCacheDir() through the overrides below.
        super(null, false);
        picturePreviewListener = new TaggedCallback(20, this);
        // With a select callback set, showPictures makes a tap choose a picture and a long press
        // preview it.
        pictureSelectCallback = new BgPictureCallback(this);
        // Replaces the default permission callback so the answer is tied to this feature's pick
        // request.
        permissionCallback = new TaggedCallback(0, new PickRequest(this));
    }

    /** The built-in pictures (the files under assets/bg/) are shown below the picked ones; a tap chooses one through the AssetPicker. */
    @Override
    public void onInit(WidgetStyle style) {
        // Picked pictures are drawn first, then the built-in ones are added after them.
        super.onInit(style);
        SwitchCallback callback = new SwitchCallback(16, new AssetPicker(getContext(), new BgPictureCallback(this)));
        int size = (int) (56 * getContext().getResources().getDisplayMetrics().density);
        try {
            String[] names = getContext().getAssets().list("bg");
            for (int i = 0; i < names.length; i++) {
                String path = "bg/" + names[i];
                int position = i;
                ImageView view = new ImageView(getContext());
                view.setOnClickListener(v -> callback.onRoleClick(path, v, position));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMarginEnd(size / 7);
                vb.assetLayout.addView(view, params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageDrawable(Drawable.createFromStream(getContext().getAssets().open(path), null));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Where picked background pictures are kept, for every widget. */
    public static File getCacheDir() {
        // One folder shared by all widgets, in the app's cache, which Android may clear when
        // storage runs low.
        return new File(AppContextProvider.get().getCacheDir(), "bg_picture");
    }

    /** Makes a copy of file the widget's background (raising a fully transparent background to opaque). */
    public void switchPicture(File file) {
        // The widget keeps its own copy under bg_using, so clearing the shared cache leaves its
        // background in place.
        String name = FileNameUtils.createName();
        File dir = new File(getSuperFragment().getWidgetFilesDir(), "bg_using");
        try {
            FileUtils.ensureDir(dir);
            FileUtils.copyFile(file, new File(dir, name));
        } catch (IOException e) {
            toast(R.string.handle_img_fail);
            // If the copy fails, the style is left as it was.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(KEY, "file://bg_using/" + name);
        // A background at alpha 0 would hide the picture, so it is raised to 255 in the same
        // update; when none is stored, the default of 255 adds nothing.
        if (CommBgAlphaFeature.getBgAlpha(getStyle(), 255) == 0) {
            map.put(CommBgAlphaFeature.KEY, 255);
        }
        // Both keys go in one update, so the redraw sees them together.
        notifyStyle(map);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.design_bg_picture);
    }

    @Override
    protected List<File> getPictures() {
        return listPictures(getCacheDir());
    }

    @Override
    protected File newPictureFile() {
        return new File(getCacheDir(), FileNameUtils.createName());
    }

    /**
     * The picture-adding request: the storage
     * permission's answer for it opens the picker for this feature.
     */
    public static final class PickRequest {
        public final CommBgPictureFeature feature;

        public PickRequest(CommBgPictureFeature feature) {
            this.feature = feature;
        }
    }
}
