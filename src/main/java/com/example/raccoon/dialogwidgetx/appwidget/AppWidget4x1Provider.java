package com.example.raccoon.dialogwidgetx.appwidget;

/** The widget provider for widgets of 4x1 cells. */
public class AppWidget4x1Provider extends FrameWorkWidget {
}
