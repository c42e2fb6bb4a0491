// Replacement for the Firebase Realtime Database client (not served here): the members the app calls,
// reading a node with the Firebase REST API (GET <url>.json) off the main thread and answering on it.
package com.google.firebase.database;

public class DatabaseError {
    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public Exception toException() {
        return new Exception(mMessage);
    }
}
