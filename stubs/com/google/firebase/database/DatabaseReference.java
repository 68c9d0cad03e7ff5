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
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** The listeners that are attached, each to the path it listens at. */
    private static final Map<ValueEventListener, String> listening = new HashMap<>();

    /**
     * Reads the file on the main looper, as Firebase calls back there: onDataChange with the node
     * at this path (a snapshot with no value where there is none), then again every half second
     * that the node has changed in the file, until the listener is removed; onCancelled when the
     * file cannot be read, which removes the listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listening.put(listener, path);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            private String delivered;

            @Override
            public void run() {
                if (!path.equals(listening.get(listener))) return;
                Object value;
                try {
                    byte[] file = Files.readAllBytes(Paths.get(System.getProperty("firebase.database")));
                    value = new JSONTokener(new String(file, StandardCharsets.UTF_8)).nextValue();
                } catch (Exception e) {
                    listening.remove(listener);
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
                if (!String.valueOf(value).equals(delivered)) {
                    delivered = String.valueOf(value);
                    listener.onDataChange(new DataSnapshot(key, value));
                }
                main.postDelayed(this, 500);
            }
        });
        return listener;
    }

    /** Detaches a listener that was added at this path. */
    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener, path);
    }
}
