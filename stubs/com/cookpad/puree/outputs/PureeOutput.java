/*
 * Stand-in for Puree's PureeOutput (com.cookpad.puree, not served here): an output that gets each
 * log's JSON as it is sent.
 */
package com.cookpad.puree.outputs;

public abstract class PureeOutput {
    protected OutputConfiguration conf;

    /** Called by Puree.initialize: the output configures itself. */
    public void initialize() {
        conf = configure(new OutputConfiguration());
    }

    /** Called by Puree.send with one log's JSON. */
    public void receive(String jsonLog) {
        emit(jsonLog);
    }

    public abstract String type();

    public abstract OutputConfiguration configure(OutputConfiguration conf);

    public abstract void emit(String jsonLog);
}
