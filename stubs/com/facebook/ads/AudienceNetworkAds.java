/*
 * Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry here serves:
 * nothing is initialized.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
