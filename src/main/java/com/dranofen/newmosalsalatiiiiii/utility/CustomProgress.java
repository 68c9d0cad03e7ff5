/*
 * The first getInstance call creates the instance and keeps it in customProgress; each later call
 * returns that same object.
 */
package com.dranofen.newmosalsalatiiiiii.utility;

/**
 * The app's one progress holder.
 */
public class CustomProgress {

    public static CustomProgress customProgress = null;

    public static CustomProgress getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }
}
