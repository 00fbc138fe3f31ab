/*
 * Stand-in for the native library wsdprtn (libwsdprtn.so, not to be had): the native side of
 * jp.co.ixnerex.drm.android.proton.Trans on the Robolectric host. Robolectric instruments the
 * package jp.co.ixnerex.drm.android.proton (src/test/resources/robolectric.properties), which makes
 * Trans's System.loadLibrary a no-op and sends its native first/next here. first GETs the rights
 * issuer's URL through Trans.agent; next POSTs the client id to the license URL through it. The
 * agent (RightsAcquisition.TransportAgent) makes the HTTP requests and reports errors itself.
 */
package jp.co.ixnerex.drm.android.proton;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Trans.class)
public class ShadowTrans {

    /** Content type of the body that next posts. */
    public static final String NEXT_CONTENT_TYPE = "application/x-www-form-urlencoded";

    @RealObject
    private Trans realTrans;

    /** There is no library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The first contact: a GET of the rights issuer's URL. */
    @Implementation
    public UrlTask.Response first(String token) {
        return realTrans.agent.get(token);
    }

    /** The next contact: a POST of "client_id=<legacyId>" to the license URL. */
    @Implementation
    public UrlTask.Response next(String token) {
        final String form = "client_id=" + URLEncoder.encode(realTrans.legacyId, StandardCharsets.UTF_8);
        return realTrans.agent.post(token, form.getBytes(StandardCharsets.UTF_8), NEXT_CONTENT_TYPE);
    }
}
