/*
 * Stand-in for FirebaseFirestoreException (firebase-firestore, not served here): a read of the
 * stand-in's data file that failed.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
