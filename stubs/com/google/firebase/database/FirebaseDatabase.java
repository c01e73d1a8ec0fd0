// Stand-in for Firebase Realtime Database (not served here): the database is a JSON tree in this
// process, read from the file that the system property firebase.database.file names (default
// stubs/firebase-database.json). Only the members that the app and FirebaseUI 8.0.2 call.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialised FirebaseApp, which the library's getInstance requires.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
