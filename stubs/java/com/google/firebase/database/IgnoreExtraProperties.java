// Replacement for the Firebase Realtime Database client (not served here): the members the app calls,
// reading a node with the Firebase REST API (GET <url>.json) off the main thread and answering on it.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Properties of a node that the class has no field for are left out. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
