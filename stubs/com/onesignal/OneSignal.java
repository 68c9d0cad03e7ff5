/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which no registry here serves:
 * no push service is reached.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static void initWithContext(Context context) {
    }
}
