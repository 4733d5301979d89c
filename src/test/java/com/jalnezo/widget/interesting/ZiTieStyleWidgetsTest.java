/*
 * Places each practice-sheet widget through Host with style key/value pairs, then checks the grid
 * images, their SRC_ATOP tints, the per-cell character bitmaps, the tap intents and the preview
 * drawable. Styles 1 and 2 run in FrameWorkWidget and style 3 in AppWidget4x1Provider. The style 2
 * test walks the account states in order: signed out, signed in without VIP, VIP, then logged out.
 * Each step relies on the account saved by the one before it, because the status overlay is drawn
 * from that account.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.Host;

import org.junit.Test;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.proto.PbData;
import unnamed.AccountHelper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three practice-sheet widgets. */
@RunWith(RobolectricTestRunner.class)
public class ZiTieStyleWidgetsTest {

    /**
     * Narrows host.find to ImageView so the grid and cell checks can read drawables and color
     * filters without casts.
     */
    private static ImageView image(Host host, int id) {
        return host.find(id);
    }

    @Test
    public void style1DrawsTintedGridsAndTheTextsCharacters() throws Exception {
        // The trailing arguments are style key/value pairs: color_0 tints the grid, font_color
        // tints the characters, grid style 1 picks the mi grid and shape_type false hides the
        // square frame.
        Host host = new Host(ZiTieStyle1Widget.class, FrameWorkWidget.class, "zitie_text_4", "天道",
                "color_0", 0xFF112233, "font_color", 0xFF445566, "zitie_grid_style", 1, "shape_type", false);
        ImageView grid = image(host, R.id.tianzi_4_img);
        assertEquals(R.drawable.img_zitie_grid_mi, Host.drawableRes(grid.getDrawable()));
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.SRC_ATOP), grid.getColorFilter());
        // The first character cell carries the font color as an SRC_ATOP tint, so the character
        // shapes are recoloured rather than drawn in their own colours.
        assertEquals(new PorterDuffColorFilter(0xFF445566, PorterDuff.Mode.SRC_ATOP), image(host, R.id.zitie_1_bg_img).getColorFilter());
        // Two characters fill cells 1 and 2 while cell 3 gets no drawable, so a short text leaves
        // the remaining cells empty instead of falling back to the default word.
        assertNotNull(((BitmapDrawable) image(host, R.id.zitie_2_bg_img).getDrawable()).getBitmap());
        assertNull(image(host, R.id.zitie_3_bg_img).getDrawable());
        assertEquals(View.GONE, host.find(R.id.square).getVisibility());
        assertEquals(R.drawable.img_widget_type_tianzi_preview, host.preview(false));
    }

    @Test
    public void style1DrawsTheDefaultTextAndTapsOnEachHalfLaunchTheirCommand() throws Exception {
        // launch and launch_0 are separate commands: the first belongs to the upper row, the
        // second to the lower one.
        Host host = new Host(ZiTieStyle1Widget.class, FrameWorkWidget.class, "launch", "https://up", "launch_0", "https://down");
        // no text set: the four characters of "逢考必过"
        for (int id : new int[]{R.id.zitie_1_bg_img, R.id.zitie_2_bg_img, R.id.zitie_3_bg_img, R.id.zitie_4_bg_img}) {
            assertNotNull(image(host, id).getDrawable());
        }
        assertEquals("https://up", host.tap(R.id.one_row_layout).getDataString());
        assertEquals("https://down", host.tap(R.id.two_row_layout).getDataString());
    }

    @Test
    public void style2IsLockedUntilAVipLogsInAndItsOverlayOpensSignInOrPurchase() throws Exception {
        // Placed while signed out, so the widget draws the status overlay over its cells.
        Host host = new Host(ZiTieStyle2Widget.class, FrameWorkWidget.class, "launch", "https://fu");
        assertEquals(host.app.getString(R.string.fun_need_login), ((TextView) host.find(R.id.comm_status_text)).getText().toString());
        assertNotNull(image(host, R.id.zitie_1_bg_img).getDrawable());
        // the overlay's tap opens sign-in, not the widget's action
        assertEquals(LoginActivity.class.getName(), host.tap(R.id.comm_status_layout).getComponent().getClassName());
        // Nothing else is queued after the tap, so the overlay's action replaces the widget's own
        // launch instead of adding to it.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        // signed in without VIP: the overlay opens the purchase screen
        AccountHelper.saveAccount(PbData.AccountInfo.newBuilder().build(), new AppViewModel());
        assertEquals(host.app.getString(R.string.fun_need_vip), ((TextView) host.find(R.id.comm_status_text)).getText().toString());
        assertEquals(PurchaseActivity.class.getName(), host.tap(R.id.comm_status_layout).getComponent().getClassName());
        assertNull(shadowOf(host.app).getNextStartedActivity());

        // a VIP signs in: the login tells the widgets, which redraw unlocked
        RaccoonComm.setVip(true);
        AccountHelper.saveAccount(PbData.AccountInfo.newBuilder().build(), new AppViewModel());
        assertNull(host.find(R.id.comm_status_text));
        assertEquals("https://fu", host.tap(R.id.parent_layout).getDataString());
        // Logging out brings the overlay back, so the lock follows the account in both directions.
        new AppViewModel().logout();
        assertNotNull(host.find(R.id.comm_status_text));
        assertEquals(R.drawable.img_widget_type_tianzi_style_2_preview_light, host.preview(false));
    }

    @Test
    public void style2LeavesItsCellBlankForAnEmptyText() throws Exception {
        // An explicitly empty text differs from no text: style 1 draws a default word when none is
        // set, but here cell 1 gets no drawable.
        Host host = new Host(ZiTieStyle2Widget.class, FrameWorkWidget.class, "zitie_text_1", "");
        assertNull(image(host, R.id.zitie_1_bg_img).getDrawable());
    }

    @Test
    public void style3FillsFourCellsInARow() throws Exception {
        // Style 3 is hosted by the 4x1 provider, and its four characters go to its four cells in a
        // row.
        Host host = new Host(ZiTieStyle3Widget.class, AppWidget4x1Provider.class, "zitie_text_4", "一二三四", "launch", "https://row");
        for (int id : new int[]{R.id.zitie_1_bg_img, R.id.zitie_2_bg_img, R.id.zitie_3_bg_img, R.id.zitie_4_bg_img}) {
            assertNotNull(image(host, id).getDrawable());
        }
        // No grid style or colour is given, so each grid shows the tian pattern with the default
        // tint 0xFF980F29.
        for (int id : new int[]{R.id.tianzi_1_img, R.id.tianzi_2_img, R.id.tianzi_3_img, R.id.tianzi_4_img}) {
            assertEquals(R.drawable.img_zitie_grid_tian, Host.drawableRes(image(host, id).getDrawable()));
            assertEquals(new PorterDuffColorFilter(0xFF980F29, PorterDuff.Mode.SRC_ATOP), image(host, id).getColorFilter());
        }
        assertEquals("https://row", host.tap(R.id.parent_layout).getDataString());
        // Style 3 has distinct light and night previews, chosen by the boolean passed to preview.
        assertEquals(R.drawable.img_widget_type_tianzi_style_3_preview_light, host.preview(false));
        assertEquals(R.drawable.img_widget_type_tianzi_style_3_preview_night, host.preview(true));
    }
}
