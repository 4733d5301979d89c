package com.example.raccoon.dialogwidgetx.appwidget;

/** The widget provider for widgets of 4x2 cells. */
public class AppWidget4x2Provider extends FrameWorkWidget {
}
