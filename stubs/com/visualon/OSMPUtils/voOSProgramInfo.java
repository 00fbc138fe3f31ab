/*
 * Stand-in for the VisualOn player SDK's program description (not served): the streams of one
 * program of the opened source.
 */
package com.visualon.OSMPUtils;

public class voOSProgramInfo {
    private final voOSStreamInfo[] streams;

    public voOSProgramInfo(voOSStreamInfo[] streams) {
        this.streams = streams;
    }

    public int getStreamCount() {
        return streams.length;
    }

    public voOSStreamInfo[] getStreamInfo() {
        return streams;
    }

    /** Marks streamId as the one played (-1: automatic choice, no stream marked). */
    public void select(int streamId) {
        for (voOSStreamInfo s : streams) {
            s.setSelInfo(s.getStreamID() == streamId ? voOSStreamInfo.SELECTED : 0);
        }
    }
}
