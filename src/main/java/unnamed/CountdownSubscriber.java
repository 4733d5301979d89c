/*
 * Shows each string from an RxJava stream on the SMS dialog's get-code button; completion or an
 * error re-enables the button.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Shows the countdown ticks on the SMS dialog; closing the dialog stops them. */
public final class CountdownSubscriber implements Observer<String> {
    private final CountdownDialog dialog;

    public CountdownSubscriber(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Dismissing the dialog disposes the subscription, so ticks stop reaching a closed dialog.
        dialog.setOnDismissListener(di -> d.dispose());
    }

    @Override
    public void onNext(String text) {
        dialog.setCountdownText(text);
    }

    @Override
    public void onError(Throwable e) {
        dialog.resetCountdown();
    }

    @Override
    public void onComplete() {
        dialog.resetCountdown();
    }
}
