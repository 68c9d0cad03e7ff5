/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
 * here serves. The database is the JSON file that the system property "firebase.database" names.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
