package com.jalnezo.comm.widget.global.base.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.WidgetStyle;

/**
 * The state of a widget editor, shared by its pages: the style being edited.
 */
public class CommDesignViewModel extends ViewModel {
    public final MutableLiveData<WidgetStyle> style = new MutableLiveData<>(new WidgetStyle());
}
