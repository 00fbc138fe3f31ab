/*
 * Stand-in for Puree's configuration (com.cookpad.puree, not served here): the serializer and the
 * outputs registered for each log class.
 */
package com.cookpad.puree;

import android.content.Context;

import com.cookpad.puree.outputs.PureeOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PureeConfiguration {
    final PureeSerializer serializer;
    final Map<Class<?>, List<PureeOutput>> outputs;

    private PureeConfiguration(PureeSerializer serializer, Map<Class<?>, List<PureeOutput>> outputs) {
        this.serializer = serializer;
        this.outputs = outputs;
    }

    public static class Builder {
        private PureeSerializer serializer;
        private final Map<Class<?>, List<PureeOutput>> outputs = new HashMap<>();

        /**
         * This stub ignores the context; Puree's own builder keeps the application context and
         * uses it for its log storage.
         */
        public Builder(Context context) {
        }

        public Builder pureeSerializer(PureeSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        public Builder register(Class<?> logClass, PureeOutput output) {
            List<PureeOutput> list = outputs.get(logClass);
            if (list == null) {
                list = new ArrayList<>();
                outputs.put(logClass, list);
            }
            list.add(output);
            return this;
        }

        public PureeConfiguration build() {
            if (serializer == null) {
                throw new IllegalStateException("a PureeSerializer is required");
            }
            return new PureeConfiguration(serializer, outputs);
        }
    }
}
