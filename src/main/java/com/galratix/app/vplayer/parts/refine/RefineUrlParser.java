/*
 * Extracts one key and value from the "key=value" segments of a URL path. A segment is chosen by
 * full regex match or by substring containment, depending on the constructor flag. Parsing runs
 * once in the constructor, and both getters return empty strings when no segment qualifies.
 */
package com.galratix.app.vplayer.parts.refine;

import android.net.Uri;

import java.util.List;

public class RefineUrlParser {

    private String mUrl;
    private String mKey;
    private String mValue;
    private String mMatchKey;

    public RefineUrlParser(String url, String key, boolean doMatch) {
        this.mUrl = url;
        this.mMatchKey = key;
        this.mKey = "";
        this.mValue = "";

        if (doMatch) {
            this.parseUrlWithMatch();
        }
        else {
            this.parseUrlWithContains();
        }
    }

    public String getKey() {
        return this.mKey;
    }

    public String getValue() {
        return this.mValue;
    }

    // Picks the last "key=value" path segment whose key matches the regex mMatchKey.
    private void parseUrlWithMatch() {
        Uri uri = Uri.parse(this.mUrl);
        List<String> params = uri.getPathSegments();

        for (String param : params) {
            // Skips segments that have no '=' or start with one, so every stored key is non-empty.
            if (param.indexOf("=") > 0) {
                // A limit of -1 keeps trailing empty strings, so "a=" yields the value "". For
                // "a=b=c" only "b" becomes the value.
                String split[] = param.split("=", -1);
                // String.matches must match the whole key, not just part of it.
                if (split[0].matches(this.mMatchKey)) {
                    this.mKey = split[0];
                    this.mValue = split[1];
                }
            }
        }
    }

    // Picks the last "key=value" path segment whose key contains mMatchKey.
    private void parseUrlWithContains() {
        Uri uri = Uri.parse(this.mUrl);
        List<String> params = uri.getPathSegments();

        for (String param : params) {
            if (param.indexOf("=") > 0) {
                String split[] = param.split("=", -1);
                if (split[0].contains(this.mMatchKey)) {
                    this.mKey = split[0];
                    this.mValue = split[1];
                }
            }
        }
    }
}
