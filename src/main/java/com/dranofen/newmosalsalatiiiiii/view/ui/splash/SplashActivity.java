/*
 * Gates app start on remote settings read from Firebase Realtime Database. onCreate initializes
 * OneSignal and attaches a value listener to a fixed child of the series_turkish node. When the
 * settings say the app is open, the three AdMob ids are copied into Constant's static fields and
 * HomeActivity starts after two seconds; otherwise a non-cancelable dialog offers a button that
 * opens the model's new URL. Read errors are logged and shown as a toast, and onDestroy detaches
 * the listener.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.SettingModel;
import com.dranofen.newmosalsalatiiiiii.utility.Constant;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * getSetting and onDestroy both use the same child path under this reference, so
     * removeEventListener targets the location the listener was added to.
     */
    DatabaseReference myRef = database.getReference("series_turkish");
    /**
     * Kept so onDestroy can remove exactly this listener.
     */
    private ValueEventListener settingListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        OneSignal.initWithContext(this);

        getSetting();


    }


    public void startActivity() {
        // The two-second wait runs on its own thread so the UI thread is not blocked; inside it,
        // startActivity(intent) resolves to the Activity overload that takes an Intent, not to
        // this method.
        Thread timerTread = new Thread() {
            public void run() {
                try {
                    sleep(2000);

                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    // finish takes the splash off the back stack, so back from HomeActivity does
                    // not return here.
                    finish();

                } catch (InterruptedException e) {
                    // An interrupt during the sleep skips the navigation entirely, leaving the
                    // splash on screen.
                    e.printStackTrace();
                }
            }
        };
        timerTread.start();
    }

    private void getSetting() {

        Log.d(TAG, "Value is: " + "111");
        // A persistent listener fires again on every change under this node while the splash is
        // shown; onDestroy removes it.
        settingListener = myRef.child("Setting/مسلسلات تركية تو").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Log.d(TAG, "Value is:" + "222 " + snapshot.getKey());

                // Null when the node has no data; the splash then waits for the settings to arrive.
                SettingModel settingModel = snapshot.getValue(SettingModel.class);
                if (settingModel == null) {
                    return;
                }
                Log.d(TAG, "Value is: " + settingModel.getNameApp());
                Log.d(TAG, "Value is: " + snapshot.getKey() + "//**//**//**//");


                // The ids are set before startActivity, so they are already in Constant when
                // HomeActivity is created.
                if (settingModel.isOpen()) {

                    Constant.adMobBannerId = settingModel.getBannerId();
                    Constant.adMobInterstitialId = settingModel.getInterstitialId();
                    Constant.adMobRewarded = settingModel.getRewardedId();

                    startActivity();


                } else {

                    Dialog dialog = new Dialog(SplashActivity.this);
                    // Non-cancelable, so the user cannot dismiss the update prompt to get past the
                    // splash; clicking the button opens the URL but leaves the dialog up.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_version);

                    Button button = dialog.findViewById(R.id.btnDownload);
                    button.setOnClickListener(v -> {

                        // The URL is read at click time from the settingModel captured by this
                        // lambda.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settingModel.getNewUrl())));

                    });

                    dialog.show();


                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
                // Shows the database error's message to the user for a long toast duration.
                Toast.makeText(SplashActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener on the same child path, ending further onDataChange callbacks once
        // the splash is gone.
        myRef.child("Setting/مسلسلات تركية تو").removeEventListener(settingListener);
        super.onDestroy();
    }
}
