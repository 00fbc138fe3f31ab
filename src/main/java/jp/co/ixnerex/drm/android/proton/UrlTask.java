/*
 * Defines an HTTP abstraction in which an Agent performs a GET or a POST with a content type, and
 * each call returns a Response holding either an exception or a status code, location string and
 * body.
 */
package jp.co.ixnerex.drm.android.proton;

public class UrlTask {

    public interface Agent {
        Response get(String uri);
        Response post(String uri, byte[] postData, String contentType);
    }

    public static class Response {

        public final Exception error;

        public final int code;

        public final String location;

        public final byte[] body;

        /**
         * A failed request is given code 0 and null location and body, so error is the field that
         * tells a failure apart.
         */
        public static Response fromError(Exception x) {
            return new Response(x, 0, null, null);
        }

        /**
         * Responses built here always have a null error.
         */
        public static Response create(int code, String location, byte[] body) {
            return new Response(null, code, location, body);
        }

        public Response(Exception error, int code, String location, byte[] body) {
            this.error = error;
            this.code = code;
            this.location = location;
            this.body = body;
        }
    }

    private UrlTask() {
    }
}
