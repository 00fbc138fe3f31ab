/*
 * Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer:extension-okhttp, not
 * served): a factory of HTTP data sources that load through the given OkHttp client, with the user
 * agent, the factory's request properties and byte ranges, and report transfers to the listener.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    @Nullable private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent,
                                   @Nullable TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        Source source = new Source(callFactory, userAgent, defaultRequestProperties);
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }

    private static final class Source extends BaseDataSource implements HttpDataSource {
        private final Call.Factory callFactory;
        @Nullable private final String userAgent;
        private final RequestProperties defaults;
        private final Map<String, String> properties = new HashMap<>();
        @Nullable private DataSpec dataSpec;
        @Nullable private Response response;
        @Nullable private InputStream body;
        private long bytesToRead;
        private long bytesRead;

        Source(Call.Factory callFactory, @Nullable String userAgent, RequestProperties defaults) {
            super(true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
            this.defaults = defaults;
        }

        @Override
        public long open(DataSpec dataSpec) throws HttpDataSourceException {
            this.dataSpec = dataSpec;
            bytesRead = 0;
            transferInitializing(dataSpec);
            // Every request goes out as a GET with no body. The library's OkHttpDataSource sends
            // the DataSpec's HTTP method and body, so a POST DataSpec is sent here as a plain GET.
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> e : defaults.getSnapshot().entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : properties.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            // Unlike the library's source, this stub never adds Accept-Encoding: identity when the
            // DataSpec does not allow gzip. On requests without a Range header, OkHttp may then
            // ask for gzip and unzip the body itself.
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1));
                request.header("Range", range);
            }
            try {
                response = callFactory.newCall(request.build()).execute();
                body = response.body().byteStream();
            } catch (IOException e) {
                throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            int code = response.code();
            if (!response.isSuccessful()) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String message = response.message();
                closeQuietly();
                throw new InvalidResponseCodeException(code, message, headers, dataSpec);
            }
            // A server that ignores the range answers 200 with the whole body: skip to the position.
            long skip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
            long contentLength = response.body().contentLength();
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else {
                bytesToRead = contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
            }
            try {
                while (skip > 0) {
                    long skipped = body.skip(skip);
                    if (skipped <= 0) {
                        throw new IOException("could not skip to the requested position");
                    }
                    skip -= skipped;
                }
            } catch (IOException e) {
                closeQuietly();
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            transferStarted(dataSpec);
            return bytesToRead;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
            if (readLength == 0) {
                return 0;
            }
            if (bytesToRead != C.LENGTH_UNSET) {
                long remaining = bytesToRead - bytesRead;
                if (remaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                readLength = (int) Math.min(readLength, remaining);
            }
            try {
                int read = body.read(buffer, offset, readLength);
                if (read == -1) {
                    return C.RESULT_END_OF_INPUT;
                }
                bytesRead += read;
                bytesTransferred(read);
                return read;
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
        }

        @Override
        public void close() {
            if (response != null) {
                closeQuietly();
                transferEnded();
            }
        }

        private void closeQuietly() {
            if (response != null) {
                response.close();
            }
            response = null;
            body = null;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public int getResponseCode() {
            return response == null ? -1 : response.code();
        }

        @Override
        public void setRequestProperty(String name, String value) {
            properties.put(name, value);
        }

        @Override
        public void clearRequestProperty(String name) {
            properties.remove(name);
        }

        @Override
        public void clearAllRequestProperties() {
            properties.clear();
        }
    }
}
