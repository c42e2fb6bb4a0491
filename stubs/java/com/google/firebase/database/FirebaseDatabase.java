// Replacement for the Firebase Realtime Database client (not served here): the members the app calls,
// reading a node with the Firebase REST API (GET <url>.json) off the main thread and answering on it.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(url);
    }
}
