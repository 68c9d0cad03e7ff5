/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON file, its children in
 * Firebase's key order, and its value mapped onto a class by property name.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Children ordered as Firebase orders keys: those that are integers first, by number, then the
     * others as strings.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            object.keys().forEachRemaining(keys::add);
            keys.sort((a, b) -> {
                Long x = integerKey(a), y = integerKey(b);
                if (x != null && y != null) return x.compareTo(y);
                if (x != null || y != null) return x != null ? -1 : 1;
                return a.compareTo(b);
            });
            for (String childKey : keys) {
                children.add(new DataSnapshot(childKey, object.opt(childKey)));
            }
        }
        return children;
    }

    private static Long integerKey(String key) {
        try {
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null where the node has no value. An object is mapped onto a new valueType by property name,
     * through its setter (setName for "name") or else its field of that name, case aside as
     * Firebase names bean properties (isOpen is "open", getAPIKEY is "apikey").
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (!(value instanceof JSONObject)) {
            if (valueType.isInstance(value)) return valueType.cast(value);
            throw new DatabaseException("Can't convert " + value + " to " + valueType.getName());
        }
        JSONObject object = (JSONObject) value;
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String property = it.next();
                Object json = object.get(property);
                set(bean, property, json == JSONObject.NULL ? null : json);
            }
            return bean;
        } catch (Exception e) {
            throw new DatabaseException("Can't map " + key + " onto " + valueType.getName() + ": " + e);
        }
    }

    private static void set(Object bean, String property, Object json) throws Exception {
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase("set" + property) && method.getParameterCount() == 1) {
                method.invoke(bean, json);
                return;
            }
        }
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (field.getName().equalsIgnoreCase(property)) {
                field.setAccessible(true);
                field.set(bean, json);
                return;
            }
        }
        // As in Firebase, a property the class does not have is left out.
    }
}
