/*
 * Keeps the latest "advance" and "maintenance" documents from one Firestore collection in two
 * LiveData fields that screens observe. The first getInstance call builds the single instance, and
 * its constructor attaches one snapshot listener per document. Each listener then posts every new
 * readable snapshot to its LiveData.
 */
package com.galratix.app.vplayer.firebase;

import androidx.lifecycle.MutableLiveData;

import com.galratix.app.vplayer.firebase.model.Advance;
import com.galratix.app.vplayer.firebase.model.Maintenance;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Process-wide holder of the app's "advance" (notice banner) and "maintenance" documents. Live
 * listeners keep both values current; a failed read or a missing document changes nothing.
 */
public class FirestoreManager {
    private static final String COLLECTION_ID = "dmm-collection";

    /**
     * Created on the first getInstance call and kept for the process. The listeners are therefore
     * attached only once.
     */
    private static FirestoreManager firestoreManager;

    /**
     * postValue is used because snapshots may arrive off the main thread. A new observer receives
     * the last posted value at once.
     */
    public final MutableLiveData<Advance> advanceNoticeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Maintenance> maintenanceNoticeLiveData = new MutableLiveData<>();

    private FirestoreManager() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(COLLECTION_ID).document(Advance.DOCUMENT_ID).addSnapshotListener(advanceListener);
        db.collection(COLLECTION_ID).document(Maintenance.DOCUMENT_ID).addSnapshotListener(maintenanceListener);
    }

    public static FirestoreManager getInstance() {
        if (firestoreManager == null) {
            firestoreManager = new FirestoreManager();
        }
        return firestoreManager;
    }

    /**
     * Field initializers run before the constructor body, so both listeners already exist when the
     * constructor registers them.
     */
    private final EventListener<DocumentSnapshot> advanceListener = (snapshot, e) -> {
        // Errors, a null snapshot and a deleted document all leave the previous value in place.
        if (e == null && snapshot != null && snapshot.exists()) {
            advanceNoticeLiveData.postValue(snapshot.toObject(Advance.class));
        }
    };

    private final EventListener<DocumentSnapshot> maintenanceListener = (snapshot, e) -> {
        if (e == null && snapshot != null && snapshot.exists()) {
            maintenanceNoticeLiveData.postValue(snapshot.toObject(Maintenance.class));
        }
    };
}
