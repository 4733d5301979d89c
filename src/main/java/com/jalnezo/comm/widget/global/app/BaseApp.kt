package com.jalnezo.comm.widget.global.app

import android.app.Application
import com.jalnezo.jni.RaccoonComm
import unnamed.AppContextProvider

/**
 * The Application: makes the app context reachable before any screen or widget runs.
 */
class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity, service or receiver, so they can reach the context.
        AppContextProvider.init(this)
    }

    companion object {
        fun isLoggedIn(): Boolean = RaccoonComm.isLogin()
    }
}
