/*
 * Walks the language setting from Home's drawer: it opens Setting, picks English, the language
 * already shown, from the bottom sheet, then picks Arabic. It checks that Arabic is saved under
 * two DataSave keys, that Setting finishes, and that Home restarts in a cleared task and lays out
 * right to left.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.setting.Setting;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Reads a TextView's text as a String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingArabicSavesItAndRestartsHomeRightToLeft() throws Exception {
        // An empty database is enough for Home to start.
        database("{}");
        HomeActivity home = start(HomeActivity.class, new Intent());
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.Setting).performClick();
        Setting setting = follow(Setting.class);
        assertEquals("Settings", text(setting, R.id.title_text));
        assertEquals("English", text(setting, R.id.txtLanguage));

        setting.findViewById(R.id.layLanguage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cardEnglish).performClick();
        // Picking English, the language already in use, closes the sheet and starts nothing.
        assertFalse(sheet.isShowing());
        assertNull(nextStarted());

        // Lets the sheet's dismissal run on the main looper before the row is clicked again.
        idle();
        setting.findViewById(R.id.layLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardArabic).performClick();
        assertEquals("ar", DataSave.getInstance().getString("LANGUAGE"));
        assertEquals("ar", DataSave.getInstance().getString("Language_Key"));
        assertTrue(setting.isFinishing());
        Intent restart = started(HomeActivity.class);
        // assertEquals compares the whole flag set, so only NEW_TASK and CLEAR_TASK may be
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        home = start(HomeActivity.class, restart);
        assertEquals("الرئيسية", text(home, R.id.title_text));
        View content = home.findViewById(R.id.content);
        assertEquals(View.LAYOUT_DIRECTION_RTL, content.getLayoutDirection());
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // In RTL the start drawer opens from the right, so the content is expected to slide left
        // by the drawer's width, within half a pixel.
        assertEquals(-home.findViewById(R.id.nav_view).getWidth(), content.getTranslationX(), 0.5);
        assertTrue(content.getTranslationX() < 0);
    }
}
