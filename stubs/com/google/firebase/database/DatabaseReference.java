// Stand-in for a Firebase Realtime Database reference: a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(database, childPath);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        for (String name : path.subList(0, path.size() - 1)) {
            Object next = node.get(name);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(name, next);
            }
            node = (Map<String, Object>) next;
        }
        String name = path.get(path.size() - 1);
        if (value instanceof ServerValue.Increment) {
            Object current = node.get(name);
            value = (current instanceof Number ? ((Number) current).longValue() : 0) + ((ServerValue.Increment) value).delta;
        }
        // A null value stays in the tree under its key here, whereas Firebase deletes the node.
        node.put(name, value);
        // Listeners are called synchronously inside setValue in this stub, whereas Firebase
        // delivers events later on the main thread.
        for (Map.Entry<ValueEventListener, DatabaseReference> listener : new ArrayList<>(database.listeners.entrySet())) {
            List<String> other = listener.getValue().path;
            int shared = Math.min(path.size(), other.size());
            if (path.subList(0, shared).equals(other.subList(0, shared))) {
                listener.getValue().sendSnapshot(listener.getKey());
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, this);
        sendSnapshot(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private void sendSnapshot(ValueEventListener listener) {
        Object value = database.root;
        for (String name : path) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        listener.onDataChange(new DataSnapshot(value));
    }
}
