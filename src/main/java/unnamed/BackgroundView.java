package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;

import java.io.File;

/**
 * A widget's background: a rounded shape in a colour, or the user's picture, painted into a
 * bitmap of the widget's size. Widgets add it into their background frame.
 */
public class BackgroundView extends WidgetRemoteViews {
    private final boolean withPicture;
    public final Painter backgroundSetter = new Painter();
    /** A picture over the painted background (bg_picture_img), hidden until a widget shows it. */
    public final PictureLayer bgImage = new PictureLayer();

    /**
     * withPicture: the user's background picture may be drawn; showBackground: the painted
     * background is shown at all.
     */
    public BackgroundView(WidgetRenderResource resource, boolean withPicture, boolean showBackground) {
        super(resource, R.layout.comm_view_background);
        this.withPicture = withPicture;
        // With showBackground false, bg_img is gone, but painting still fills it.
        setViewVisibility(R.id.bg_img, showBackground ? View.VISIBLE : View.GONE);
    }

    /** The painted background (bg_img). */
    public RVImageView getBgView() {
        return new RVImageView(this, R.id.bg_img);
    }

    /** The picture layer of the background. */
    public final class PictureLayer {
        public final RVImageView imageView = new RVImageView(BackgroundView.this, R.id.bg_picture_img);
    }

    /** Paints the background. A ratio (width / height) above 0 fits that shape into the widget; -1 fills it. */
    public final class Painter {

        /** The user's background, filling the widget. */
        public void setBackground(WidgetRenderResource res) {
            // -1 means no shape, so the bitmap takes the widget's full size.
            setBackground(res, -1f);
        }

        /** The user's background in this shape. */
        public void setBackground(WidgetRenderResource res, float ratio) {
            setBackground(res, true, ratio);
        }

        /** useStyle: the user's colour, transparency, radius and picture replace the defaults. */
        public void setBackground(WidgetRenderResource res, boolean useStyle, float ratio) {
            // The defaults are white, fully opaque (255) and Dimens.RADIUS dp. The user's settings
            // replace them only when useStyle is true.
            setBackground(res, Color.WHITE, 255, Dimens.RADIUS, useStyle, ratio);
        }

        public void setBackground(WidgetRenderResource res, int color, int alpha, int radiusDp) {
            // Explicit colour, alpha and radius, with the user's style ignored.
            setBackground(res, color, alpha, radiusDp, false);
        }

        public void setBackground(WidgetRenderResource res, int color, int alpha, int radiusDp, boolean useStyle) {
            setBackground(res, color, alpha, radiusDp, useStyle, -1f);
        }

        public void setBackground(WidgetRenderResource res, int color, int alpha, int radiusDp, boolean useStyle, int ratio) {
            // An int ratio allows only whole shapes, such as 1 for a square.
            setBackground(res, color, alpha, radiusDp, useStyle, (float) ratio);
        }

        private void setBackground(WidgetRenderResource res, int color, int alpha, int radiusDp, boolean useStyle, float ratio) {
            WidgetStyle style = res.style;
            Bitmap picture = null;
            if (useStyle) {
                // Each getter falls back to the value passed in, so a setting the user never made
                // keeps the caller's default.
                color = CommBgColorFeature.getColor(style, color);
                alpha = CommBgAlphaFeature.getBgAlpha(style, alpha);
                radiusDp = CommBgRadiusFeature.getRadius(style, radiusDp);
                String path = (String) style.getVal(null, String.class, CommBgPictureFeature.KEY);
                if (withPicture && path != null && path.startsWith("file://")) {
                    picture = BitmapFactory.decodeFile(new File(res.getResourceDir(), path.substring("file://".length())).getPath());
                }
            }
            Point size = res.getWidgetSize();
            int width = size.x;
            int height = size.y;
            // For a 400x200 widget, ratio 1 gives 200x200 and ratio 4 gives 400x100. A ratio of 0
            // or less keeps the full size.
            if (ratio > 0) {
                if (width > height * ratio) {
                    width = (int) (height * ratio);
                } else {
                    height = (int) (width / ratio);
                }
            }
            // At least 1x1, because createBitmap throws on a zero width or height, which an
            // unmeasured widget can have.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            // The display's density, so the bitmap is drawn pixel for pixel rather than rescaled.
            bitmap.setDensity(res.context.getResources().getDisplayMetrics().densityDpi);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            if (picture != null) {
                BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Centre-crop: the larger scale covers both sides. A 100x100 picture in 200x100
                // scales by 2 to 200x200, shifted up by 50, so CLAMP never shows.
                float scale = Math.max((float) bitmap.getWidth() / picture.getWidth(), (float) bitmap.getHeight() / picture.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate((bitmap.getWidth() - picture.getWidth() * scale) / 2, (bitmap.getHeight() - picture.getHeight() * scale) / 2);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
            }
            // This must follow setColor, which also sets alpha from the colour. The alpha applies
            // to the picture too.
            paint.setAlpha(alpha);
            // dp to pixels: 16 dp at density 2.75 gives 44 px.
            float radius = radiusDp * res.context.getResources().getDisplayMetrics().density;
            // The picture fills the rounded rect through the shader, so its corners are rounded as
            // well.
            new Canvas(bitmap).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            setImageViewBitmap(R.id.bg_img, bitmap);
        }
    }
}
