/*
 * Shared click listener for alert dialogs that routes every click by an index fixed at
 * construction. Indices 0, 6 to 11, 21, 23 and 25 only dismiss the dialog. Each other listed index
 * forwards the dialog and the clicked view, cast to TextView, to a static handler on a screen,
 * fragment, dialog or feature class. Any index outside 0 to 25 goes to the default branch.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature;
import com.jalnezo.widget.love.feature.PickUserFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.pr.site.logo.feature.RightTextContentFeature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;

public final class DialogClickHandler implements CommAlertDialog.ClickListener {
    /**
     * Read only in onClick and never changed after construction, so one instance always takes the
     * same branch.
     */
    public final int index;

    /**
     * There is no range check here; an unexpected index shows up only at click time, by taking the
     * default branch.
     */
    public DialogClickHandler(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(CommAlertDialog alertDialog, View view) {
        switch (this.index) {
            // Dismiss-only branches never touch the view, so they work whatever type of view, or
            // null, is passed.
            case 0: {
                alertDialog.dismiss();
                break;
            }
            case 1:
                // The cast throws ClassCastException if the clicked view is not a TextView; every
                // forwarding branch, default included, depends on that cast.
                DiscoverFragment.onApi30LimitDialogClick(alertDialog, (TextView) view);
                break;
            case 2:
                MainFavoriteFragment.showUnsupportedToast(alertDialog, (TextView) view);
                break;
            case 3:
                HomeFragment.onCorrectPositionClick(alertDialog, (TextView) view);
                break;
            case 4:
                AddWgtStepCommDialog.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 5:
                AbsCommLaunchFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 6:
                alertDialog.dismiss();
                break;
            case 7:
                alertDialog.dismiss();
                break;
            case 8:
                alertDialog.dismiss();
                break;
            case 9:
                alertDialog.dismiss();
                break;
            case 10:
                alertDialog.dismiss();
                break;
            case 11: {
                alertDialog.dismiss();
                break;
            }
            case 12:
                CalendarPermissionFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 13:
                // Indices 13 and 14 both go to CheckInManagerActivity but to two separate
                // handlers, one per alert it shows.
                CheckInManagerActivity.onFirstAlertClick(alertDialog, (TextView) view);
                break;
            case 14:
                CheckInManagerActivity.onSecondAlertClick(alertDialog, (TextView) view);
                break;
            case 15:
                CheckInAddFragment.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 16:
                CheckInDetailFragment.SettingsFragment.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 17:
                KaoGongTip2Feature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 18:
                ZiTie1NumFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 19:
                ZiTie4NumFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 20:
                PickUserFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 21:
                alertDialog.dismiss();
                break;
            case 22:
                RssSubFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 23:
                alertDialog.dismiss();
                break;
            case 24:
                RightTextContentFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
            case 25: {
                alertDialog.dismiss();
                break;
            }
            // Reached for 26 and above and for any negative index, since none of these has a case.
            default:
                SeniverseFeature.onAlertButtonClick(alertDialog, (TextView) view);
                break;
        }
    }
}
