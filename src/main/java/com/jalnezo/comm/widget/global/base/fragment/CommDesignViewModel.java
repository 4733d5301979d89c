package com.jalnezo.comm.widget.global.base.fragment;

import android.appwidget.AppWidgetManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetData;

import unnamed.WidgetStyle;

/**
 * The state of a widget editor, shared by its pages: the style being edited.
 */
public class CommDesignViewModel extends ViewModel {
    /**
     * Starts with an empty style, so observers never see null before one is loaded.
     */
    public final MutableLiveData<WidgetStyle> style = new MutableLiveData<>(new WidgetStyle());

    /** The saved widget with its style, as the editor opens it. */
    public static Data load(String widgetSerialId) {
        AppWidgetCenter center = AppWidgetCenter.get();
        // INVALID_APPWIDGET_ID builds the widget for the serial id alone, tied to no placed
        // home-screen instance.
        return new Data(center.createWidget(widgetSerialId, AppWidgetManager.INVALID_APPWIDGET_ID), center.getWidgetStyle(widgetSerialId));
    }

    /** What the editor edits: the saved widget and its stored style. */
    public static class Data {
        public final WidgetData widgetData;
        public final WidgetStyle style;

        public Data(WidgetData widgetData, WidgetStyle style) {
            this.widgetData = widgetData;
            this.style = style;
        }
    }
}
