/*
 * Stand-in for Google Play services' Cast host (the Cast framework's dynamite module and the
 * receiver device, neither to be had on the Robolectric host): Robolectric shadows of CastContext
 * and SessionManager, registered by the tests that cast (@Config with those two classes as
 * instrumented packages). CastContext takes its options from the app's OptionsProvider named in the
 * manifest, as the framework does. connect() finds a receiver on the network, publishing it to the media
 * router as a route of the app's receiver application, and opens a session to it: the session carries the
 * receiver's device and a RemoteMediaClient of the framework's own, which reads the receiver's media
 * channel messages handed to onMessageReceived. The session reports connected while it is open. The
 * media client's messages to the receiver (LOAD, ...) are kept in sent(); the receiver answers none of
 * them, and the session's own requests to it (volume, stop) are not served.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.zzr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class CastHostStandIn {

    private static CastContext castContext;
    private static CastOptions castOptions;
    private static SessionManager sessionManager;
    private static CastSession currentSession;
    private static RemoteMediaClient remoteMediaClient;
    private static CastDevice castDevice;
    private static MediaRouteProvider routes;
    private static final List<CastStateListener> castStateListeners = new ArrayList<>();
    private static final List<SessionManagerListener<CastSession>> sessionListeners = new ArrayList<>();
    private static final List<String> sent = new ArrayList<>();

    private CastHostStandIn() {
    }

    /**
     * Opens a session to the receiver named deviceName and returns the session's media client,
     * whose state comes from the messages the receiver sends it.
     */
    @SuppressWarnings("unchecked")
    public static RemoteMediaClient connect(Context context, String deviceName) throws Exception {
        CastContext.getSharedInstance(context);
        Constructor<CastDevice> device = (Constructor<CastDevice>) CastDevice.class.getDeclaredConstructors()[0];
        for (Constructor<?> c : CastDevice.class.getDeclaredConstructors()) {
            if (c.getParameterCount() > device.getParameterCount()) {
                device = (Constructor<CastDevice>) c;
            }
        }
        device.setAccessible(true);
        Object[] args = new Object[device.getParameterCount()];
        Class<?>[] types = device.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == String.class ? deviceName : types[i] == int.class ? 0
                    : types[i] == boolean.class ? false : null;
        }
        castDevice = device.newInstance(args);
        IntentFilter receiverApp = new IntentFilter();
        receiverApp.addCategory(CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()));
        routes = new MediaRouteProvider(context.getApplicationContext()) {
        };
        routes.setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder(deviceName, deviceName)
                .addControlFilter(receiverApp).setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).setEnabled(true).build()).build());
        MediaRouter.getInstance(context).addProvider(routes);
        remoteMediaClient = new RemoteMediaClient(new zzap(null));
        // The framework builds a session from the host's binder; here it holds just the device and
        // the media client.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        currentSession = (CastSession) unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, CastSession.class);
        for (Field field : CastSession.class.getDeclaredFields()) {
            if (field.getType() == RemoteMediaClient.class) {
                field.setAccessible(true);
                field.set(currentSession, remoteMediaClient);
            } else if (field.getType() == CastDevice.class) {
                field.setAccessible(true);
                field.set(currentSession, castDevice);
            }
        }
        // The host's side of the session: connected (zzp) while it is the current one, disconnected
        // (zzr) once ended; its media client's messages go to the receiver, which keeps them in sent.
        CastSession session = currentSession;
        Field host = Session.class.getDeclaredField("zzb");
        host.setAccessible(true);
        host.set(session, Proxy.newProxyInstance(zzaj.class.getClassLoader(), new Class<?>[] {zzaj.class},
                (proxy, method, a) -> method.getName().equals("zzp") ? session == currentSession
                        : method.getName().equals("zzr") ? session != currentSession : none(method)));
        remoteMediaClient.zzo((zzr) Proxy.newProxyInstance(zzr.class.getClassLoader(), new Class<?>[] {zzr.class},
                (proxy, method, a) -> {
                    if (method.getName().equals("zzh")) {
                        sent.add((String) a[1]);
                    }
                    return none(method);
                }));
        notifyCastState();
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarted(currentSession, "session");
        }
        return remoteMediaClient;
    }

    /** Forgets the host's state, as a new process would. */
    public static void reset() throws ReflectiveOperationException {
        if (routes != null) {
            MediaRouter.getInstance(routes.getContext()).removeProvider(routes);
            routes = null;
        }
        // The process's media router, which a new process makes afresh.
        Field router = MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        castContext = null;
        castOptions = null;
        sessionManager = null;
        currentSession = null;
        remoteMediaClient = null;
        castDevice = null;
        castStateListeners.clear();
        sessionListeners.clear();
        sent.clear();
    }

    /** The messages sent to the receiver, oldest first (JSON, such as the media channel's LOAD). */
    public static List<String> sent() {
        return sent;
    }

    /** What the host answers where it has nothing to tell: false, zero, none, or a task done. */
    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        return type == boolean.class ? false : type == int.class ? 0 : type == double.class ? 0.0
                : type == Task.class ? Tasks.forResult(null) : null;
    }

    private static void notifyCastState() {
        int state = currentSession == null ? CastState.NO_DEVICES_AVAILABLE : CastState.CONNECTED;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }

    @Implements(CastContext.class)
    public static class ShadowCastContext {

        @Implementation
        protected void __constructor__(Context context, CastOptions options, List<SessionProvider> providers,
                                       com.google.android.gms.internal.cast.zzaj router) {
        }

        @Implementation
        public static CastContext getSharedInstance(Context context) {
            if (castContext == null) {
                castOptions = readOptions(context.getApplicationContext());
                try {
                    Constructor<CastContext> c = CastContext.class.getDeclaredConstructor(Context.class,
                            CastOptions.class, List.class, com.google.android.gms.internal.cast.zzaj.class);
                    c.setAccessible(true);
                    castContext = c.newInstance(context.getApplicationContext(), castOptions, null, null);
                    Constructor<SessionManager> s = SessionManager.class.getDeclaredConstructor(zzal.class, Context.class);
                    sessionManager = s.newInstance(null, context.getApplicationContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return castContext;
        }

        @Implementation
        public static CastContext zza(Context context) {
            return getSharedInstance(context);
        }

        /** The options of the OptionsProvider that the manifest names, or an error as the framework gives. */
        private static CastOptions readOptions(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String name = info.metaData == null ? null : info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (name == null) {
                    throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME.");
                }
                OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                return provider.getCastOptions(context);
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }

        @Implementation
        public SessionManager getSessionManager() {
            return sessionManager;
        }

        @Implementation
        public CastOptions getCastOptions() {
            return castOptions;
        }

        @Implementation
        public MediaRouteSelector getMergedSelector() {
            return new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()))
                    .build();
        }

        @Implementation
        public int getCastState() {
            return currentSession == null ? CastState.NO_DEVICES_AVAILABLE : CastState.CONNECTED;
        }

        @Implementation
        public void addCastStateListener(CastStateListener listener) {
            castStateListeners.add(listener);
        }

        @Implementation
        public void removeCastStateListener(CastStateListener listener) {
            castStateListeners.remove(listener);
        }
    }

    @Implements(SessionManager.class)
    public static class ShadowSessionManager {

        @Implementation
        protected void __constructor__(zzal owner, Context context) {
        }

        @Implementation
        public CastSession getCurrentCastSession() {
            return currentSession;
        }

        @Implementation
        public Session getCurrentSession() {
            return currentSession;
        }

        @Implementation
        @SuppressWarnings("unchecked")
        public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            sessionListeners.add((SessionManagerListener<CastSession>) listener);
        }

        @Implementation
        public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class type) {
            sessionListeners.remove(listener);
        }

        /** The receiver is told to stop when stopCasting; the session ends either way. */
        @Implementation
        public void endCurrentSession(boolean stopCasting) {
            CastSession ended = currentSession;
            if (ended == null) {
                return;
            }
            for (SessionManagerListener<CastSession> listener : new ArrayList<>(sessionListeners)) {
                listener.onSessionEnding(ended);
            }
            currentSession = null;
            remoteMediaClient = null;
            notifyCastState();
            for (SessionManagerListener<CastSession> listener : new ArrayList<>(sessionListeners)) {
                listener.onSessionEnded(ended, 0);
            }
        }
    }
}
