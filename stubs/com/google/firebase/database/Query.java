// Stand-in for Firebase Realtime Database (see FirebaseDatabase). As the real client does on its
// first sync, a listener gets the location's current contents on the main thread after it is
// added, unless it is removed before then. The data file is read at that moment.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.TreeSet;

public class Query {
    // By identity: a listener may be a list (FirebaseUI's FirebaseArray) whose hash changes as it fills.
    private static final Set<Object> LISTENING = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    final String path;

    Query(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENING.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENING.contains(listener)) {
                    return;
                }
                try {
                    listener.onDataChange(new DataSnapshot(new DatabaseReference(path), read()));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("Can't read the data file: " + e.getMessage()));
                }
            }
        });
        return listener;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LISTENING.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = read();
                } catch (IOException | JSONException e) {
                    // A failed read ends with no callback at all, because this ChildEventListener
                    // has no onCancelled.
                    return;
                }
                if (!(node instanceof JSONObject)) {
                    return;
                }
                JSONObject children = (JSONObject) node;
                // Keys are sorted as plain strings, so "10" comes before "9". Firebase puts keys
                // that parse as integers first, in numeric order.
                Set<String> keys = new TreeSet<>();
                children.keys().forEachRemaining(keys::add);
                String previous = null;
                for (String key : keys) {
                    if (!LISTENING.contains(listener)) {
                        return;
                    }
                    DatabaseReference ref = new DatabaseReference(path + "/" + key);
                    listener.onChildAdded(new DataSnapshot(ref, children.opt(key)), previous);
                    previous = key;
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        LISTENING.remove(listener);
    }

    private Object read() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}
