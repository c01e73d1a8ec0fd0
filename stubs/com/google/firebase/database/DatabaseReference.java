// Stand-in for Firebase Realtime Database: a location in the JSON tree (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }
}
