/*
 * Keeps the contents of three documents from one Firestore collection in memory. The "common"
 * document goes into the plain commonData field, while "advance" and "maintenance" are posted to
 * LiveData that observers can watch. getInstance lazily creates a single instance, and its
 * constructor attaches a snapshot listener to each document, so updates arrive without further
 * calls. fetch also reads the whole collection once and routes each document by id into the same
 * fields. Until the first data arrives, commonData holds new Common(false) and both LiveData hold
 * no value.
 */
package com.galratix.app.firestore.firebase;

import androidx.lifecycle.MutableLiveData;

import com.galratix.app.firestore.firebase.model.Common;
import com.galratix.app.firestore.firebase.model.InfoBanner;
import com.galratix.app.firestore.firebase.model.Maintenance;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class FireStoreManager {
    private static final String COLLECTION_ID = "dmm-collection";

    /**
     * Single shared instance created on the first getInstance call; no method here removes the
     * snapshot listeners it attaches.
     */
    private static FireStoreManager fireStoreManager;
    private FirebaseFirestore db;

    public MutableLiveData<InfoBanner> infoBannerLiveData;
    public MutableLiveData<Maintenance> maintenanceLiveData;
    /**
     * Replaced with a new object on each update rather than changed in place, so a reference read
     * earlier keeps the old values; read the field again to see the latest.
     */
    public Common commonData = new Common(false);

    private FireStoreManager() {
        init();
    }

    public static FireStoreManager getInstance() {
        if (fireStoreManager == null) {
            fireStoreManager = new FireStoreManager();
        }
        return fireStoreManager;
    }

    private void init() {

        infoBannerLiveData = new MutableLiveData<>();
        maintenanceLiveData = new MutableLiveData<>();
        db = FirebaseFirestore.getInstance();
        db.collection(COLLECTION_ID).document("common").addSnapshotListener(commonListener);
        db.collection(COLLECTION_ID).document("advance").addSnapshotListener(infoBannerListener);
        db.collection(COLLECTION_ID).document("maintenance").addSnapshotListener(maintenanceListener);
    }

    public void fetch() {
        db.collection(COLLECTION_ID).get().addOnCompleteListener(onCompleteListener);
    }

    private OnCompleteListener<QuerySnapshot> onCompleteListener = task -> {
        if (task.isSuccessful()) {
            // A successful task without a result changes nothing.
            if (task.getResult() == null) {
                return;
            }
            for (QueryDocumentSnapshot document : task.getResult()) {
                // Documents with any other id in the collection are skipped.
                switch (document.getId()) {
                    case "common":
                        commonData = document.toObject(Common.class);
                        break;
                    case "advance":
                        InfoBanner infoBanner = document.toObject(InfoBanner.class);
                        // postValue hands the value to the main thread, so observers receive it
                        // asynchronously, and only the last of several quick posts may be
                        // delivered.
                        infoBannerLiveData.postValue(infoBanner);
                        break;
                    case "maintenance":
                        Maintenance maintenance = document.toObject(Maintenance.class);
                        maintenanceLiveData.postValue(maintenance);
                        break;
                }
            }
        }
    };

    private EventListener<DocumentSnapshot> commonListener = (snapshot, e) -> {
        // On a listener error the previous values are kept and nothing is posted.
        if (e != null) {
            return;
        }

        // A missing or deleted document leaves commonData as it was.
        if (snapshot != null && snapshot.exists()) {
            commonData = snapshot.toObject(Common.class);
        }
    };

    private EventListener<DocumentSnapshot> infoBannerListener = (snapshot, e) -> {
        if (e != null) {
            return;
        }

        if (snapshot != null && snapshot.exists()) {
            InfoBanner infoBanner = snapshot.toObject(InfoBanner.class);
            infoBannerLiveData.postValue(infoBanner);
        }
    };

    private EventListener<DocumentSnapshot> maintenanceListener = (snapshot, e) -> {
        if (e != null) {
            return;
        }

        if (snapshot != null && snapshot.exists()) {
            Maintenance maintenance = snapshot.toObject(Maintenance.class);
            maintenanceLiveData.postValue(maintenance);
        }
    };

}
