package com.jalnezo.comm.widget.global.base.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.request.ForwardScope;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import unnamed.FragmentItem;
import unnamed.WidgetStyle;

/**
 * One control of a widget editor page. It shows the binding of its type argument, reads its value
 * from the widget's style and stores changes back under its key, which redraws the preview.
 */
public abstract class AbsVBFeature<VB extends ViewBinding> {
    public VB vb;
    private FragmentItem superFragment;

    /** Shows the style's values in the controls. */
    public abstract void onInit(WidgetStyle style);

    /** The style changed, possibly through another feature. */
    public void onStyleChange(WidgetStyle style) {
    }

    /** Inflates this feature's binding into the page and shows the current style. */
    @SuppressWarnings("unchecked")
    public View createView(FragmentItem page, LayoutInflater inflater, ViewGroup parent) {
        // Set first: getStyle and getContext go through it, and onInit below needs the style.
        superFragment = page;
        Type type = getClass().getGenericSuperclass();
        // Walks up to AbsVBFeature<X> itself, so deeper subclasses still find X; every subclass
        // chain must name a concrete binding class there.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != AbsVBFeature.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        // A feature declared with AbsVBFeature<CommViewFeatureButtonBinding> gets
        // CommViewFeatureButtonBinding.class here.
        Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate with attach false; the caller adds the returned
            // root to the page.
            vb = (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // A binding class without that inflate method fails here, at creation.
            throw new IllegalStateException(e);
        }
        onInit(getStyle());
        return vb.getRoot();
    }

    /** Asks the user to allow the denied permissions in the app's settings. */
    public static void showForwardDialog(ForwardScope scope, List<String> denied) {
        // Message first, then the go-to-settings and refuse button texts.
        scope.showForwardToSettingsDialog(denied, "该功能需要的权限已被禁用，需手动打开", "去打开", "拒绝");
    }

    public FragmentItem getSuperFragment() {
        return superFragment;
    }

    public Context getContext() {
        // requireContext throws when the page is detached; before createView, superFragment is
        // still null.
        return superFragment.requireContext();
    }

    /** The style being edited. */
    public WidgetStyle getStyle() {
        return superFragment.getStyle();
    }

    public void notifyStyle(String key, Object value) {
        // put takes the value before the key.
        getStyle().put(value, key);
        notifyStyle();
    }

    public void notifyStyle(Map<String, Object> values) {
        // All values are written before a single redraw, not one redraw each.
        getStyle().values.putAll(values);
        notifyStyle();
    }

    /** The style was changed in place: redraw the preview and update the other features. */
    public void notifyStyle() {
        superFragment.notifyStyle();
    }

    /** notifyStyle from any thread. */
    public void postNotifyStyle(String key, Object value) {
        // The value is written on the calling thread at once; only the redraw is posted.
        getStyle().put(value, key);
        superFragment.postNotifyStyle();
    }

    public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getContext().getString(resId));
    }

    /** The picture picker as picture features open it: one image from the gallery. */
    public PictureSelectionModel basePictureSelectorModel() {
        return PictureSelector.create(superFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideImageEngine())
                .setSelectionMode(SelectModeConfig.SINGLE);
    }

    /** The picker as the video feature opens it: one video from the gallery. */
    public PictureSelectionModel baseVideoSelectorModel() {
        return PictureSelector.create(superFragment)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(new GlideImageEngine())
                .setSelectionMode(SelectModeConfig.SINGLE);
    }

    /** Loads the picker's thumbnails and previews with Glide. */
    private static final class GlideImageEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // Decodes the picture no larger than the size the picker asks for.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells are cropped to fill; the other loads keep the whole picture.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
