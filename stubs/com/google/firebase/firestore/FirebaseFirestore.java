/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
 * serves. It reads its documents from a local data file instead of the service: the JSON file
 * named by the system property "firestore.data", else the resource /firebase/firestore.json that
 * ships with the app. The file holds {"collection": {"document": {"field": value, ...}, ...}, ...};
 * a Timestamp field is written as an ISO-8601 string. The file is read afresh on each get() and
 * each new snapshot listener; results reach their listeners on the main thread.
 */
package com.google.firebase.firestore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    static final String DATA_PROPERTY = "firestore.data";
    private static final String DATA_RESOURCE = "/firebase/firestore.json";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of one collection, in file order; none when the collection is absent. */
    Map<String, Map<String, Object>> read(String collectionPath) throws FirebaseFirestoreException {
        try {
            JSONObject root = new JSONObject(load());
            JSONObject collection = root.optJSONObject(collectionPath);
            if (collection == null) {
                return Collections.emptyMap();
            }
            Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
            for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject fields = collection.getJSONObject(id);
                Map<String, Object> data = new LinkedHashMap<>();
                for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                    String name = names.next();
                    Object value = fields.get(name);
                    data.put(name, value == JSONObject.NULL ? null : value);
                }
                documents.put(id, data);
            }
            return documents;
        } catch (IOException | JSONException e) {
            throw new FirebaseFirestoreException("cannot read the Firestore data file", e);
        }
    }

    private static String load() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        try (InputStream in = path != null && !path.isEmpty() ? new FileInputStream(path)
                : FirebaseFirestore.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException(DATA_RESOURCE + " is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
