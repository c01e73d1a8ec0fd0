// Stand-in for Firebase Realtime Database (see FirebaseDatabase): the contents of one location.
// getValue() gives strings, numbers and booleans as String, Long (Double for fractions) and
// Boolean, objects as maps and arrays as lists; getValue(Class) fills an object made by its no-arg
// constructor, setting each child into the field of the same name.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), node instanceof JSONObject ? ((JSONObject) node).opt(path) : null);
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Object getValue() {
        return plain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = getValue();
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(node instanceof JSONObject)) {
            throw new DatabaseException("Can't convert " + value.getClass().getName() + " to " + valueType.getName());
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                Field field;
                try {
                    // Only fields declared on valueType itself are filled, private ones included.
                    // Inherited fields and setter methods are never used, whereas Firebase maps
                    // properties through setters and superclasses.
                    field = valueType.getDeclaredField(child.getKey());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                // The value is set as it is: a number stays a Long and a nested object stays a
                // Map. An int field or a field of another class therefore fails with
                // DatabaseException here, where Firebase converts both.
                field.set(object, child.getValue());
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Can't convert to " + valueType.getName() + ": " + e);
        }
    }

    private static Object plain(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).opt(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
