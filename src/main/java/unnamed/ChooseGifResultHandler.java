package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.jalnezo.widget.gif.feature.ChooseGifFeature$picture$1;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择 GIF 后的结果处理
 */
public final class ChooseGifResultHandler implements OnResultCallbackListener<LocalMedia> {

    public final OnResultCallbackListener<LocalMedia> callback;
    public final Context context;
    public final File file;

    public ChooseGifResultHandler(Context context, File file, ChooseGifFeature$picture$1 callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> list) {

        LoadingDialog dialog = new LoadingDialog(context, null);
        dialog.show();
        ChooseGifResultHandler self = this;

        // The source does the work on the io scheduler; results are delivered on the main
        // scheduler.
        LocalMediaSource source = new LocalMediaSource(self, list);

        new ObservableCreate<>(source)
                .ͷ(SchedulerProvider.io)
                .Ͳ(MainSchedulerProvider.main())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSubscribe(DisposableHandle d) {

                    }

                    @Override
                    public void onNext(Object result) {
                        // The dialog stays open after onNext and is closed only by onComplete or
                        // onError.
                        callback.onResult((ArrayList) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the exception message shown; the
                        // callback is not called.
                        dialog.dismiss();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    @Override
    public void onCancel() {
    }
}
