/*
 * Stand-in for Puree (com.cookpad.puree), the log collector, which no registry here serves.
 * send() serializes a log with the configured serializer and hands the JSON to every output
 * registered for the log's class; a buffered output keeps it in memory and sends it in batches
 * (see PureeBufferedOutput).
 */
package com.cookpad.puree;

import com.cookpad.puree.outputs.PureeOutput;

import java.util.List;

public final class Puree {
    private static PureeConfiguration configuration;

    private Puree() {
    }

    public static synchronized void initialize(PureeConfiguration conf) {
        for (List<PureeOutput> outputs : conf.outputs.values()) {
            for (PureeOutput output : outputs) {
                output.initialize();
            }
        }
        configuration = conf;
    }

    public static void send(Object log) {
        PureeConfiguration conf;
        synchronized (Puree.class) {
            conf = configuration;
        }
        if (conf == null) {
            throw new IllegalStateException("Puree is not initialized");
        }
        List<PureeOutput> outputs = conf.outputs.get(log.getClass());
        if (outputs == null) {
            return;
        }
        String json = conf.serializer.serialize(log);
        for (PureeOutput output : outputs) {
            output.receive(json);
        }
    }
}
