package com.example.raccoon.dialogwidgetx.appwidget;

/** The widget provider for widgets of 4x4 cells. */
public class AppWidget4x4Provider extends FrameWorkWidget {
}
