package com.jalnezo.comm.widget.global.app.bean;

/**
 * The app's remote configuration as the API server sends it; the home tab observes it
 * (HomeFragment.applyRemoteConfig). The first commit reads no field of it.
 */
public class RemoteConfig {
}
