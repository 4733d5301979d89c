package com.jalnezo.comm.widget.global.app.bean;

/**
 * The app's remote configuration as the API server sends it; the home tab observes it
 * (HomeFragment.applyRemoteConfig).
 */
public class RemoteConfig {
}
