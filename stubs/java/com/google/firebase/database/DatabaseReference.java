// Replacement for the Firebase Realtime Database client (not served here): the members the app calls,
// reading a node with the Firebase REST API (GET <url>.json) off the main thread and answering on it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String mUrl;
    private final Set<ValueEventListener> mListeners = new HashSet<>();

    DatabaseReference(String url) {
        mUrl = url;
    }

    /** Reads the node once and hands it, or the error, to the listener on the main thread, unless it was removed. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        mListeners.add(listener);
        // Firebase calls onDataChange again on each later change to the node; this stub reads it a
        // single time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Handler main = new Handler(Looper.getMainLooper());
                try {
                    final DataSnapshot snapshot = new DataSnapshot(key(), new JSONTokener(read()).nextValue());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListeners.contains(listener)) {
                                listener.onDataChange(snapshot);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListeners.contains(listener)) {
                                listener.onCancelled(new DatabaseError(e.toString()));
                            }
                        }
                    });
                }
            }
        }).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mListeners.remove(listener);
    }

    private String key() {
        // For a URL with no path this gives the host name, where Firebase gives the root a null
        // key.
        return mUrl.substring(mUrl.lastIndexOf('/') + 1);
    }

    private String read() throws Exception {
        int pathStart = mUrl.indexOf('/', mUrl.indexOf("://") + 3);
        String root = pathStart < 0 ? mUrl : mUrl.substring(0, pathStart);
        String path = pathStart < 0 ? "" : mUrl.substring(pathStart);
        // Encodes each path segment (spaces and the like), as the REST API wants
        URL url = new URL(root + new URI(null, null, path + ".json", null).toASCIIString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
