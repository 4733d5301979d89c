package com.example.raccoon.dialogwidgetx.appwidget;

/** The widget provider for widgets of 2x1 cells. */
public class AppWidget2x1Provider extends FrameWorkWidget {
}
