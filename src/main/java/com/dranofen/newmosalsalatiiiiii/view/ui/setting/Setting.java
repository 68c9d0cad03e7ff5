/*
 * Shows the settings screen, whose only setting is the app language, English or Arabic. onCreate
 * binds views, sets the toolbar title, initializes DataSave and labels txtLanguage from the
 * language LanguageTool reports. Tapping the language row, wired by Setting_ViewBinding, opens a
 * non-cancelable bottom sheet; picking the current language just closes it, while picking the
 * other saves the code under two keys and restarts HomeActivity as a fresh task.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.utility.LanguageTool;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;

public class Setting extends AppCompatActivity {

    @BindView(R.id.layLanguage)
    LinearLayout layLanguage;

    private TextView txtHome;
    @BindView(R.id.txtLanguage)
    TextView txtLanguage;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // toolbar and txtHome are looked up by hand rather than bound, so this must run after
        // setContentView.
        intiToolbar();

        // DataSave is initialized with this context before the dialog handlers call
        // DataSave.getInstance().
        DataSave.init(this);
        // Only "en" and "ar" are handled; any other code leaves txtLanguage with its layout text.
        if (LanguageTool.getLanguage().equals("en")) {
            txtLanguage.setText(getString(R.string.english));
        }
        if (LanguageTool.getLanguage().equals("ar")) {
            txtLanguage.setText(getString(R.string.arabic));
        }

    }

    private void intiToolbar() {
        //Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Empties the action bar's own title so only the custom title_text view shows the heading.
        getSupportActionBar().setTitle("");
        txtHome = toolbar.findViewById(R.id.title_text);
        txtHome.setText(getString(R.string.setting));
    }


    @OnClick(R.id.layLanguage)
    public void onViewClicked(View view) {
        dialogLanguage();
    }

    public void dialogLanguage() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_menu_language);
        // Not cancelable, so back or an outside tap does not close the sheet; only the three cards
        // close it or leave the screen.
        dialog.setCancelable(false);

        CardView cardEnglish = dialog.findViewById(R.id.cardEnglish);
        CardView cardArabic = dialog.findViewById(R.id.cardArabic);
        CardView cardCancel = dialog.findViewById(R.id.cardCancel);


        cardEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label changes first in both branches; when English is already active this
                // just rewrites the text it already shows.
                txtLanguage.setText(getString(R.string.english));

                if (LanguageTool.getLanguage().equals("en")) {
                    dialog.dismiss();
                } else {

                    // The new code is written under two separate keys with the same value.
                    DataSave.getInstance().saveString("LANGUAGE", "en");
                    DataSave.getInstance().saveString("Language_Key", "en");
                    Intent intent = new Intent(Setting.this, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity in the current task, so
                    // HomeActivity and later screens are created afresh after the change; finish()
                    // ends this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                }

            }
        });

        cardArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtLanguage.setText(getString(R.string.arabic));

                // Mirrors the English card, comparing against and saving "ar".
                if (LanguageTool.getLanguage().equals("ar")) {
                    dialog.dismiss();
                } else {

                    DataSave.getInstance().saveString("LANGUAGE", "ar");
                    DataSave.getInstance().saveString("Language_Key", "ar");

                    Intent intent = new Intent(Setting.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                }
            }
        });

        cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without saving anything; txtLanguage keeps its current text.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
