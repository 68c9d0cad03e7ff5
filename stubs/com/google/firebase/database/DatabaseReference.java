/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path ('/' walks the tree) into the
 * JSON file that the system property "firebase.database" names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Reads the file and calls the listener on the main looper, as Firebase does: onDataChange
     * with the node at this path (a snapshot with no value where there is none), or onCancelled
     * when the file cannot be read.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                byte[] file = Files.readAllBytes(Paths.get(System.getProperty("firebase.database")));
                value = new JSONTokener(new String(file, StandardCharsets.UTF_8)).nextValue();
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            String key = null;
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    key = part;
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
                }
            }
            listener.onDataChange(new DataSnapshot(key, value));
        });
        return listener;
    }
}
