/*
 * Receives the picker's chosen media, shows a loading dialog and runs LocalMediaSource on an IO
 * thread through an RxJava observable. Each emitted value goes to the wrapped callback on the main
 * thread. The dialog is dismissed on completion or on error, and an error's message is shown as a
 * toast.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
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

    /**
     * The feature's PictureCallback is stored as the generic result listener; context and file
     * stay reachable from LocalMediaSource through the handler instance passed to it.
     */
    public ChooseGifResultHandler(Context context, File file, ChooseGifFeature.PictureCallback callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> list) {

        LoadingDialog dialog = new LoadingDialog(context, null);
        dialog.show();

        LocalMediaSource source = new LocalMediaSource(this, list);

        // Work starts at subscribe; the returned Disposable is not stored anywhere here.
        new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object result) {
                        // Each emitted value is cast to a raw ArrayList before it reaches the
                        // callback.
                        callback.onResult((ArrayList) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Cancelling the picker does nothing, and the callback is not notified.
     */
    @Override
    public void onCancel() {
    }
}
