package com.dy.bb.pojo;

/**
 * App-wide constants.
 */
public class Constants {
    /** Style of the QMUI message dialogs. */
    public static final int MCURRENTDIALOGSTYLE = com.qmuiteam.qmui.R.style.QMUI_Dialog;
}
