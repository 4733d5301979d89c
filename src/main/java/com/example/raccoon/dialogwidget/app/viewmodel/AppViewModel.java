package com.example.raccoon.dialogwidget.app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import unnamed.CallbackDispatcher;

/**
 * The account state, application-scoped (screens get it through getApplicationScopeViewModel):
 * the signed-in account as the native module holds it.
 */
public class AppViewModel extends ViewModel {
    /** The signed-in account; null when signed out. */
    public final MutableLiveData<PbData.AccountInfo> accountInfoData = new MutableLiveData<>();

    /** Emits the account stored in RaccoonComm, nothing when signed out, then completes. */
    public static void emit(ObservableEmitter<PbData.AccountInfo> emitter) throws InvalidProtocolBufferException {
        // Null when signed out.
        byte[] account = RaccoonComm.getAccount();
        if (account != null) {
            // Bytes that are not a valid AccountInfo throw from here instead of emitting.
            emitter.onNext(PbData.AccountInfo.parseFrom(account));
        }
        emitter.onComplete();
    }

    /**
     * Reads the account from RaccoonComm into accountInfoData; without force only while none is
     * loaded yet. Signed out or unreadable bytes give null.
     */
    public void refresh(boolean force) {
        // Without force, an account already loaded is kept.
        if (!force && accountInfoData.getValue() != null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Observable<PbData.AccountInfo> account = Observable.create(new CallbackDispatcher(0));
        // No scheduler is set, so this runs on the calling thread, and setValue needs that to be
        // the main thread. An error or an empty completion both give null.
        account.firstElement().subscribe(
                accountInfoData::setValue,
                error -> accountInfoData.setValue(null),
                () -> accountInfoData.setValue(null));
    }

    /** Whole days since the account was registered; 0 when signed out. */
    public int getAccountDays() {
        PbData.AccountInfo info = accountInfoData.getValue();
        if (info == null) {
            return 0;
        }
        // Truncated to whole days: registered 36 hours ago gives 1.
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - info.getInt64RegisterDate());
    }

    /** Signs out on this device: the native module forgets the account and observers get null. */
    public void logout() {
        // The native copy is cleared before observers hear, so nothing that reacts to null can
        // still read the old account.
        RaccoonComm.setAccount(null);
        accountInfoData.setValue(null);
        // The event carries an empty Bundle.
        AppWidgetCenter.get().postEvent("ACTION_LOGOUT", new Bundle());
    }
}
