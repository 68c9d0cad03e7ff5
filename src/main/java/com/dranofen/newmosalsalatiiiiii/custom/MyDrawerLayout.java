/*
 * A DrawerLayout with only the context-and-attributes constructor that layout inflation uses,
 * adding no behaviour of its own.
 */
package com.dranofen.newmosalsalatiiiiii.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The home screen's drawer.
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
