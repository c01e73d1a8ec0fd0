// Stand-in for Firebase Realtime Database (see FirebaseDatabase). Only the first sync's
// onChildAdded is ever called: the stand-in's data doesn't change while the app runs.
package com.google.firebase.database;

/**
 * Lacks the library's onChildChanged, onChildRemoved, onChildMoved and onCancelled.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);
}
