/*
 * Stand-in for Firestore's CollectionReference (firebase-firestore, not served here); see
 * FirebaseFirestore for where the documents come from.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /**
     * The task here is already complete when returned, unlike Firestore, whose get() completes it
     * later.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : firestore.read(path).entrySet()) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
            source.setResult(new QuerySnapshot(documents));
        } catch (FirebaseFirestoreException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
