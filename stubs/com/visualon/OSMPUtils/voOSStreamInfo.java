/*
 * Stand-in for the VisualOn player SDK's stream description (not served): one bitrate variant of
 * the opened source, as the stand-in voOSBasePlayer reads it from the manifest.
 */
package com.visualon.OSMPUtils;

public class voOSStreamInfo {
    /** Bit of getSelInfo() that marks the stream being played. */
    public static final int SELECTED = 2;

    private final int streamId;
    private final int bitrate;
    private int selInfo;

    public voOSStreamInfo(int streamId, int bitrate, int selInfo) {
        this.streamId = streamId;
        this.bitrate = bitrate;
        this.selInfo = selInfo;
    }

    public int getStreamID() {
        return streamId;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getSelInfo() {
        return selInfo;
    }

    void setSelInfo(int selInfo) {
        this.selInfo = selInfo;
    }
}
