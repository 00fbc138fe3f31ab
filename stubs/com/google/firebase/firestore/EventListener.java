/*
 * Stand-in for Firestore's EventListener (firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
