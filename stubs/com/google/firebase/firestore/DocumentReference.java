/*
 * Stand-in for Firestore's DocumentReference (firebase-firestore, not served here); see
 * FirebaseFirestore for where the documents come from. A snapshot listener gets the document as
 * the data file holds it when the listener is added (the file is not watched afterwards).
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        try {
            source.setResult(snapshot());
        } catch (FirebaseFirestoreException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = null;
        FirebaseFirestoreException error = null;
        try {
            snapshot = snapshot();
        } catch (FirebaseFirestoreException e) {
            error = e;
        }
        final DocumentSnapshot value = snapshot;
        final FirebaseFirestoreException failure = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(value, failure));
    }

    private DocumentSnapshot snapshot() throws FirebaseFirestoreException {
        return new DocumentSnapshot(id, firestore.read(collectionPath).get(id));
    }
}
