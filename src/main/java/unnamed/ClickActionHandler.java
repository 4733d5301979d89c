/*
 * Serves as one callback object for several listener interfaces. kind selects the branch that
 * runs, and target and payload carry the objects that branch casts and passes on. onClick routes
 * dialog clicks: kinds 0–19 each have a case, and any other kind goes to the to-do editor.
 * subscribe(ObservableEmitter) does blocking work, either compressing picked images or reading an
 * app's icon and colours, then emits one value and completes. Each kind expects specific types in
 * target and payload, so a handler built with other types fails with a ClassCastException.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneList;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString3Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate2Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningFavoriteWidgetManager;
import com.jalnezo.comm.widget.sdk.WidgetData;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Shared callback object; {@link #kind} selects which action runs for the given target and payload.
 */
public final class ClickActionHandler implements
		ResultListener,
		CategoryItemClickListener,
		WordPoolLayout.OnWordClickListener,
		VersionDialog.Callback,
		ObservableOnSubscribe,
		SourceSubscriber,
		CommAlertDialog.ClickListener {
	/**
	 * The same number means different things in different methods. For example, 4 is a time zone
	 * pick in onClick but image compression in subscribe.
	 */
	public final int kind;
	/**
	 * Roles are not fixed. In case 1 target is the fragment and payload the dialog, while in case
	 * 13 target is the dialog and payload the activity.
	 */
	public final Object target, payload;

	public ClickActionHandler(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void
	onCategoryItemClick(Object category, View view, int position) {
		// Here target must be the CommAlertDialog and payload the LyricsCategoryFeature.
		LyricsCategoryFeature.onCategoryItemClick(((CommAlertDialog) target), ((LyricsCategoryFeature) payload), view, ((SentenceCategoryDto) category), position);
	}

	@Override
	public void
	onClick(CommAlertDialog dialog, View view) {
		int kind = this.kind;
		Object payload = this.payload;
		Object target = this.target;

		switch (kind) {
			case 0: {
				MainFavoriteFragment.onItemDialogClick(((MainFavoriteFragment) payload), ((WidgetData) target), dialog, ((TextView) view));
				break;
			}
			case 1: {
				MainProfileFragment.onConfirmDialogClick(((MainProfileFragment) target), ((CommAlertDialog) payload), dialog, ((TextView) view));
				break;
			}
			case 2: {
				MainProfileFragment.onFileDialogClick(((MainProfileFragment) target), ((File) payload), dialog, ((TextView) view));
				break;
			}
			case 3: {
				AppListActivity activity = ((AppListActivity) target);
				AppListActivity.AppItem appItem = ((AppListActivity.AppItem) payload);
				// The dialog is dismissed before the activity finishes with its result.
				dialog.dismiss();
				// The caller reads the package name under the "pkg" extra.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", appItem.packageName.toString()));
				// finishAndRemoveTask also removes the activity's task from the recents list.
				activity.finishAndRemoveTask();
				break;
			}
			case 4: {
				TimeZoneListActivity activity = ((TimeZoneListActivity) target);
				TimeZoneList.TimeZoneEntry entry = ((TimeZoneList.TimeZoneEntry) payload);
				dialog.dismiss();
				// The picked zone goes back to the caller under the "TIMEZONE_ID" extra.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("TIMEZONE_ID", entry.timeZoneId));
				activity.finishAndRemoveTask();
				break;
			}
			case 5: {
				Context context = ((Context) target);
				CommAlertDialog payloadDialog = ((CommAlertDialog) payload);
				// The dialog dismissed is the one held in payload, not the clicked dialog
				// parameter.
				PermissionIntentHelper.open(context);
				payloadDialog.dismiss();
				break;
			}
			case 6: {
				AbsCommLaunchFeature.onLaunchDialogClick(((AbsCommLaunchFeature) target), ((CommAlertDialog) payload), dialog, ((TextView) view));
				break;
			}
			case 7: {
				CommHeadPictureFeature feature = ((CommHeadPictureFeature) target);
				File file = ((File) payload);
				// Delete failures are only printed. notifyStyle and dismiss still run, so the
				// widget is restyled either way.
				try {
					if (file.exists()) {
						file.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				feature.notifyStyle();
				dialog.dismiss();
				break;
			}
			case 8: {
				CommTemplateHeadPicture1Feature feature = ((CommTemplateHeadPicture1Feature) target);
				File file = ((File) payload);
				try {
					if (file.exists()) {
						file.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				feature.notifyStyle();
				dialog.dismiss();
				break;
			}
			case 9: {
				CommTemplateString1Feature feature = ((CommTemplateString1Feature) target);
				CommAlertDialog inputDialog = ((CommAlertDialog) payload);
				// Text is read from the clicked dialog, but the payload dialog is the one
				// dismissed. Empty input leaves it open with no change.
				String text = dialog.getEditText().getText().toString();
				if (!TextUtils.isEmpty(text)) {
					inputDialog.dismiss();
					// Each of cases 9–11 stores the text under its own style key.
					feature.notifyStyle("string_1", text);
				}
				break;
			}
			case 10: {
				CommTemplateString3Feature feature = ((CommTemplateString3Feature) target);
				CommAlertDialog inputDialog = ((CommAlertDialog) payload);
				String text = dialog.getEditText().getText().toString();
				if (!TextUtils.isEmpty(text)) {
					inputDialog.dismiss();
					feature.notifyStyle("string_3", text);
				}
				break;
			}
			case 11: {
				CommTemplateTextAndDate2Feature feature = ((CommTemplateTextAndDate2Feature) target);
				CommAlertDialog inputDialog = ((CommAlertDialog) payload);
				String text = dialog.getEditText().getText().toString();
				if (!TextUtils.isEmpty(text)) {
					inputDialog.dismiss();
					feature.notifyStyle("template_t_a_d_text_2", text);
				}
				break;
			}
			case 12: {
				CheckInManagerActivity.onItemDialogClick(((CheckInManagerActivity) target), ((CheckInItem) payload), dialog, ((TextView) view));
				break;
			}
			case 13: {
				CheckInManagerActivity.onAlertDialogClick(((CommAlertDialog) target), ((CheckInManagerActivity) payload), dialog, ((TextView) view));
				break;
			}
			case 14: {
				CheckInAddFragment.onAlertDialogClick(((CommAlertDialog) target), ((CheckInAddFragment) payload), dialog, ((TextView) view));
				break;
			}
			case 15: {
				KaoGongTip2Feature.onAddQuestionClick(((AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding) target), ((KaoGongTip2Feature) payload), dialog, ((TextView) view));
				break;
			}
			case 16: {
				ZiTie1NumFeature.onNumDialogClick(((CommAlertDialog) target), ((ZiTie1NumFeature) payload), dialog, ((TextView) view));
				break;
			}
			case 17: {
				ZiTie4NumFeature.onNumDialogClick(((CommAlertDialog) target), ((ZiTie4NumFeature) payload), dialog, ((TextView) view));
				break;
			}
			case 18: {
				NewImageFeature.onImageDialogClick(((FragmentActivity) target), ((NewImageFeature) payload), dialog, ((TextView) view));
				break;
			}
			case 19: {
				TimeListEditFragment.onListDialogClick(((List) target), ((TimeListEditFragment) payload), dialog, ((TextView) view));
				break;
			}
			default: {
				TodoDayPage page = ((TodoDayPage) target);
				CommAlertDialog editDialog = ((CommAlertDialog) payload);
				String text = editDialog.getEditText().getText().toString();
				if (!TextUtils.isEmpty(text)) {
					// The new item belongs to the page's widget and selected day, with status 0
					// and the current time as its creation time.
					ToDoItem item = new ToDoItem();
					item.widgetId = page.getWidgetSerialId();
					item.title = text;
					item.time = page.selectedTime;
					item.status = 0;
					item.createTime = System.currentTimeMillis();
					WidgetTodoDatabase.getInstance().todoDao().addItem(item);
					page.toast(R.string.save_success);
					// Clearing the text without dismissing lets the user type the next item
					// straight away.
					editDialog.getEditText().setText("");
					TodoItemAdapter adapter = page.adapter;
					String widgetSerialId = page.getWidgetSerialId();
					// The adapter is reloaded for the same day and widget, so the saved item
					// appears in the list.
					adapter.reloadItems(page.selectedTime, widgetSerialId);
					adapter.notifyDataSetChanged();
					// The home-screen widget is refreshed too, not just the in-app list.
					AppWidgetCenter.get().notifyWidget(page.getWidgetSerialId());
				} else {
					// Empty input saves nothing and only shows a prompt.
					page.toast(R.string.please_input_context);
				}
				break;
			}
		}
	}

	@Override
	public void
	onResult(Object result) {
		int kind = this.kind;
		Object payload = this.payload;
		Object target = this.target;

		// Kind 1 expects a String result. Every other kind expects a WidgetData.Change.
		switch (kind) {
			case 1: {
				ValueDispatcher.dispatch(((ValueDispatcher) target), ((ValueTarget) payload), ((String) result));
				break;
			}
			default: {
				RunningFavoriteWidgetManager.onFavoriteResult(((RunningFavoriteWidgetManager) target), ((WidgetData) payload), ((WidgetData.Change) result));
				break;
			}
		}
	}

	@Override
	public void
	onConfirm(VersionDialog dialog) {
		// Opens the version's URL, with target as the context to launch from.
		BrowserLauncher.open(((Context) target), ((VersionMeta) payload).getUrl(), null);
	}

	@Override
	public void
	onWordClick(String word) {
		DiscoverFragment.onPoolWordClick(((PopupWindow) target), ((DiscoverFragment) payload), word);
	}

	@Override
	public Object
	subscribe(Source source) {
		((SourceImpl) source).attach(null);
		throw null;
	}

	@Override
	public void
	subscribe(ObservableEmitter emitter) throws PackageManager.NameNotFoundException, InterruptedException, ExecutionException {
		int kind = this.kind;
		Object payload = this.payload;
		Object target = this.target;

		switch (kind) {
			case 4: {
				PictureResultRequest compressor = ((PictureResultRequest) target);
				ArrayList<LocalMedia> mediaList = ((ArrayList<LocalMedia>) payload);
				for (LocalMedia media : mediaList) {
					// submit().get() blocks until Glide has loaded the cut image scaled to the
					// compressor's width and height. This subscription must therefore run on a
					// background thread.
					Bitmap bitmap = Glide.with(compressor.context).asBitmap()
							.load(media.getCutPath()).override(compressor.width, compressor.height).submit().get();
					Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
					File outputFile = compressor.outputFile;
					File parentFile = outputFile.getParentFile();
					if (parentFile != null) {
						// Missing parent directories are created so the stream can open.
						parentFile.mkdirs();
					}
					// A failed write leaves the item uncompressed and keeps its cut file.
					try (FileOutputStream stream = new FileOutputStream(outputFile)) {
						// PNG is lossless, so Android ignores the quality value 80.
						bitmap.compress(format, 80, stream);
						stream.flush();
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
					// The compressed path and flag are set only after a successful write, and only
					// then is the cut file deleted.
					media.setCompressPath(outputFile.getAbsolutePath());
					media.setCompressed(true);
					new File(media.getCutPath()).delete();
				}
				// The whole list is emitted, including items whose write failed and so keep only
				// their cut path.
				emitter.onNext(mediaList);
				emitter.onComplete();
				break;
			}
			default: {
				// Any kind other than 4 reads an installed app's icon and colours.
				QuickAppLaunchAppFeature feature = ((QuickAppLaunchAppFeature) target);
				String packageName = ((String) payload);
				QuickAppLaunchAppFeature.AppInfo info = new QuickAppLaunchAppFeature.AppInfo();
				// An unknown package throws NameNotFoundException out of subscribe.
				// Observable.create turns that into an error signal instead of emitting info.
				Drawable applicationIcon = feature.getContext().getPackageManager().getApplicationIcon(packageName);
				info.icon = applicationIcon;
				PackageManager packageManager = feature.getContext().getPackageManager();
				packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(packageManager).toString();
				// Colour extraction only runs for BitmapDrawable icons; any other drawable is
				// emitted with just its icon set.
				if (applicationIcon instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
					// This palette keeps Palette's default filters and is used for the six target
					// colours below. The dominant colours come from a second, unfiltered palette.
					Palette palette = new Palette.Builder(bitmap).generate();
					info.colors = new ArrayList<>();
					// The quantized colors are Palette's swatches over every pixel (no filters), one per
					// box of the color cut.
					List<Palette.Swatch> boxes = new ArrayList<>(new Palette.Builder(bitmap).clearFilters().generate().getSwatches());
					// The heaviest colours come first.
					boxes.sort((a, b) -> b.getPopulation() - a.getPopulation());
					// Sums the pixel counts of every swatch, so each swatch can be weighed as a
					// share of the total.
					int population = 0;
					for (Palette.Swatch box : boxes) {
						population += box.getPopulation();
					}
					for (Palette.Swatch box : boxes) {
						// For example, swatches of 600, 300, 60 and 40 pixels give a total of
						// 1000. The 40-pixel swatch weighs 0.04 and is skipped, while the 60-pixel
						// one weighs 0.06 and is kept.
						double weight = (double) box.getPopulation() / population;
						// skip boxes holding less than 5% of the pixels
						if (weight < 0.05) {
							continue;
						}
						info.colors.add(Integer.valueOf(box.getRgb()));
					}
					// Six target colours follow the kept swatches in fixed order: light vibrant,
					// vibrant, dark vibrant, light muted, muted, dark muted. A target with no
					// match adds 0.
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.LIGHT_VIBRANT, 0)));
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.VIBRANT, 0)));
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.DARK_VIBRANT, 0)));
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.LIGHT_MUTED, 0)));
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.MUTED, 0)));
					info.colors.add(Integer.valueOf(palette.getColorForTarget(Target.DARK_MUTED, 0)));
				}
				// Exactly one AppInfo is emitted, then the stream completes.
				emitter.onNext(info);
				emitter.onComplete();
				break;
			}
		}
	}

}
