// Replacement for the Firebase Realtime Database client (not served here): the members the app calls,
// reading a node with the Firebase REST API (GET <url>.json) off the main thread and answering on it.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    /** The child nodes, in the order the server sent them; none when this node is not an object. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JSONObject) {
            JSONObject object = (JSONObject) mValue;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.add(new DataSnapshot(key, object.opt(key)));
            }
        }
        return children;
    }

    /**
     * Fills the public fields of a new valueType from the properties of the same name; a number
     * or a string goes into a String or an int field. Null when this node is not an object.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(mValue instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) mValue;
        try {
            T value = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getFields()) {
                Object property = object.opt(field.getName());
                if (property == null || property == JSONObject.NULL) {
                    continue;
                }
                if (field.getType() == int.class) {
                    field.setInt(value, property instanceof Number ? ((Number) property).intValue()
                            : Integer.parseInt(property.toString()));
                } else if (field.getType() == String.class) {
                    field.set(value, property.toString());
                }
            }
            return value;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Failed to convert " + mKey + " to " + valueType.getName(), e);
        }
    }
}
