package com.jalnezo.widget.picture.feature;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;
import com.jalnezo.widget.interesting.SoundWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.PurchaseNavigator;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStyle;

/** Where a widget finds the picture NewImageFeature stored: in the editor and when placed. */
@RunWith(RobolectricTestRunner.class)
public class NewImageFeatureTest {
    /**
     * One style is changed by the apply calls and read by every picture call within a test.
     */
    private final WidgetStyle style = new WidgetStyle();

    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    /**
     * Builds a render resource of the given type around the shared style and returns the path
     * getPicture resolves.
     */
    private String picture(WidgetRenderType type) {
        return NewImageFeature.Companion.getPicture(new WidgetRenderResource(type, RuntimeEnvironment.getApplication(),
                AppWidgetCenter.get().getWidgetInfo(SoundWidget.class), "s1", -1, style));
    }

    @Test
    public void pictureResolvesAgainstTheRenderedFilesDir() {
        NewImageFeature.Companion.applyPicture(style, "file://widget_picture/a");
        assertEquals(new File(PurchaseNavigator.designResourceDir("s1"), "widget_picture/a").getAbsolutePath(), picture(WidgetRenderType.DESIGN));
        assertEquals(new File(PurchaseNavigator.widgetResourceDir("s1"), "widget_picture/a").getAbsolutePath(), picture(WidgetRenderType.FAVORITE));

        NewImageFeature.Companion.applyPicture(style, "/files/.widget_design/s1/p");
        assertEquals("/files/.widget_design/s1/p", picture(WidgetRenderType.DESIGN));
        assertEquals("/files/.widget/s1/p", picture(WidgetRenderType.FAVORITE));

        NewImageFeature.Companion.applyMode(style, 2);
        NewImageFeature.Companion.applyPicture(style, "/sdcard/DCIM/.widget_design/");
        // Under mode 2, even a path containing .widget_design stays unchanged for the saved
        // widget.
        assertEquals("/sdcard/DCIM/.widget_design/", picture(WidgetRenderType.FAVORITE));
    }
}
