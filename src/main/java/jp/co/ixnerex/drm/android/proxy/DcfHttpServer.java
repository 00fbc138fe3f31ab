package jp.co.ixnerex.drm.android.proxy;

import android.content.Context;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;

import jp.co.ixnerex.drm.android.ByteRange;
import jp.co.ixnerex.toolbox.util.TbLog;

import org.apache.http.ConnectionClosedException;
import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ProtocolVersion;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;

public class DcfHttpServer extends Thread {

    public final TbLog log = TbLog.from(this);
    public final ServerSocket serverSocket;
    public final HttpService httpService;
    public final DcfInputSource inputSource;
    public final String pathToken;

    /**
     * Each worker adds itself in its constructor and removes itself in its finally block, so the
     * list holds exactly the live workers.
     */
    public ArrayList<ConnectionWorker> connections = new ArrayList<ConnectionWorker>();

    // The list is replaced rather than modified so that run() can iterate it without locking.
    public static void addConnection(DcfHttpServer server, ConnectionWorker c) {
        synchronized (server) {
            ArrayList<ConnectionWorker> newConnections = new ArrayList<ConnectionWorker>(server.connections);
            newConnections.add(c);
            server.connections = newConnections;
        }
    }

    /**
     * A worker that is not found leaves the list reference unchanged; indexOf compares Threads by
     * identity.
     */
    public static void removeConnection(DcfHttpServer server, ConnectionWorker c) {
        synchronized (server) {
            ArrayList<ConnectionWorker> newConnections = new ArrayList<ConnectionWorker>(server.connections);
            final int off = newConnections.indexOf(c);
            if (0 <= off) {
                newConnections.remove(off);
                server.connections = newConnections;
            }
        }
    }

    public final static ProtocolVersion HTTP_1_1 = new ProtocolVersion("HTTP", 1, 1);

    /**
     * The constructor registers and starts the thread, so creating a worker is enough to begin
     * serving; as a daemon it does not keep the process alive.
     */
    public final class ConnectionWorker extends Thread {
        public final DefaultHttpServerConnection connection;

        public ConnectionWorker(DefaultHttpServerConnection connection) {
            this.connection = connection;
            this.setDaemon(true);
            addConnection(DcfHttpServer.this, this);
            start();
        }

        @Override
        public void run() {
            try {

                // One context is shared by all requests handled on this connection.
                final HttpContext context = new BasicHttpContext();
                // Loops so that a kept-alive connection can serve several requests in turn; it
                // stops when the peer closes or the worker is interrupted.
                while (!this.isInterrupted() && this.connection.isOpen()) {
                    log.getClass();
                    DcfHttpServer.this.httpService.handleRequest(this.connection, context);
                }

            } catch (ConnectionClosedException x) {

                // Every exception kind ends the loop and leads to the same cleanup in finally.
                log.getClass();

            } catch (IOException x) {

                log.getClass();


            } catch (HttpException x) {

                log.getClass();
            } catch (Exception x) {

                log.getClass();
            } finally {


                log.getClass();

                try {
                    // An IOException from shutdown is swallowed so that removeConnection still
                    // runs.
                    this.connection.shutdown();
                } catch (IOException ioe) {
                }

                removeConnection(DcfHttpServer.this, this);
            }
        }
    }

    @Override
    public void run() {

            final BasicHttpParams params = new BasicHttpParams();

            while (!this.isInterrupted()) {
                try {
                    // With a one-second timeout, accept throws SocketTimeoutException, an
                    // InterruptedIOException, so isInterrupted is checked at least once a second.
                    this.serverSocket.setSoTimeout(1000);
                    final Socket socket = this.serverSocket.accept();

                    final DefaultHttpServerConnection connection = new DefaultHttpServerConnection();
                    connection.bind(socket, params);

                    // Constructing the worker registers and starts it, so nothing more is done
                    // with it here.
                    final ConnectionWorker connectionWorker = new ConnectionWorker(connection);

                } catch (InterruptedIOException x) {
                } catch (Exception e) {
                    // A failure on a single accept does not stop the loop.
                    log.getClass();
                }
            }

            log.getClass();


            try {
                // Closing the listening socket first means no new workers appear while existing
                // ones are stopped.
                this.serverSocket.close();

                // Clears this thread's interrupt flag, still set by shutdown, so that the sleep
                // below is not cut short at once.
                Thread.interrupted();
                try {
                    // Workers get this second to finish responses in progress before they are
                    // interrupted.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }

                log.getClass();

                // Iterates the list reference current at this point; workers that end meanwhile
                // remove themselves from a fresh copy and do not disturb this loop.
                for (final ConnectionWorker connectionWorker : this.connections) {
                    connectionWorker.interrupt();
                }
            } catch (IOException e) {
            }
    }

    public DcfHttpServer(
            Context context,
            DcfInputSource inputSource, final byte[] header) {
        super("DcfHttpServer");
        this.setDaemon(true);

        this.inputSource = inputSource;
        // Random path segment so that only the holder of the URL can fetch the content.
        this.pathToken = String.format("%016x", new SecureRandom().nextLong());


        try {
            this.serverSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            // A failure to open the port surfaces as an unchecked exception, so the constructor
            // declares no IOException.
            throw new RuntimeException("Could't open a server port.", e);
        }




        // The interceptors fill in standard response headers such as Date, content length or
        // chunked encoding, and connection control.
        final HttpProcessor httpProcessor = new BasicHttpProcessor();

        ((BasicHttpProcessor) httpProcessor).addInterceptor(new ResponseDate());
        ((BasicHttpProcessor) httpProcessor).addInterceptor(new ResponseServer());
        ((BasicHttpProcessor) httpProcessor).addInterceptor(new ResponseContent());
        ((BasicHttpProcessor) httpProcessor).addInterceptor(new ResponseConnControl());


        final HttpRequestHandlerRegistry reqistry = new HttpRequestHandlerRegistry();
        // The pattern "*" routes every path to this handler, which then rejects every URI other
        // than the token path.
        reqistry.register("*", new HttpRequestHandler() {
            @Override
            public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {


                // The match is exact, so for token 00000000000000ff the URI /00000000000000ff is
                // served while /00000000000000ff?x or a trailing slash gets 404.
                if (!

             request.getRequestLine().getUri().equals("/" + DcfHttpServer.this.pathToken)) {

             response.setStatusCode(HttpStatus.SC_NOT_FOUND);
             return;
                }


                final Header option = request.getFirstHeader("Range");
                // A missing Range header is passed as null, and ByteRange.parse resolves the range
                // against the length of inputSource.getDcfHeader().
                final ByteRange requestRange = ByteRange.parse(DcfHttpServer.this.inputSource.getDcfHeader().length,
                                           option == null ? null : option.getValue());


                // Accept-Ranges is only advertised to clients speaking HTTP/1.1 or later.
                if (request.getProtocolVersion().greaterEquals(HTTP_1_1)) {

                    response.addHeader("Accept-Ranges", "bytes");
                }


                // Only a partial range switches the status to 206 with a Content-Range header;
                // otherwise the 200 status created by HttpService stays.
                if ( requestRange.isPartialContent() ) {


                    response.setStatusCode(HttpStatus.SC_PARTIAL_CONTENT);


                    response.addHeader("Content-Range", requestRange.valueOf_Content_Range);

                }

                log.getClass();

                // The entity spans firstBytePos to lastBytePos from the parsed range for full and
                // partial responses alike, with header passed through to createHttpEntity.
                response.setEntity(
                        DcfHttpServer.this.inputSource.createHttpEntity(
                                        header,
                                        requestRange.firstBytePos, requestRange.lastBytePos)
                );
            }
        });

        // DefaultConnectionReuseStrategy keeps a connection open when the headers allow it, which
        // is what lets a worker loop over several requests.
        this.httpService = new HttpService(httpProcessor, new DefaultConnectionReuseStrategy(),

            new DefaultHttpResponseFactory());
        this.httpService.setHandlerResolver(reqistry);
    }

    public String getUrl() {
        return ("http://" +
            this.serverSocket.getInetAddress().getHostAddress() +
            ":" + Integer.toString(this.serverSocket.getLocalPort()) +
            "/" + this.pathToken);
    }

    /**
     * Only interrupts the accept thread and returns at once, while run() closes the socket and
     * interrupts the workers about a second later.
     */
    public void shutdown() {
        this.interrupt();
    }
}
