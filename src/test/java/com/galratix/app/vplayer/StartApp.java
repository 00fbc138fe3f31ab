package com.galratix.app.vplayer;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.connection.core.ServerSetting;
import com.galratix.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start command. Its name matches none of surefire's test patterns, so it runs only when named
 * (-Dtest=StartApp). It starts the app as StartHarness describes and prints each screen that
 * opens, with a PNG of it in target/start/. -Dstart.server=true (or a port) first starts the server
 * stand-in in this process and points vplayer.server at it.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the server stand-in before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            String server = System.getProperty("start.server");
            if (server != null && !server.equals("false")) {
                try {
                    StubServer stub = StubServer.start(server.equals("true") ? 0 : Integer.parseInt(server));
                    System.setProperty(ServerSetting.PROPERTY, stub.url());
                } catch (IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Test
    public void start() {
        System.out.println("application: " + ApplicationProvider.getApplicationContext().getClass().getName());
        System.out.println(ServerSetting.PROPERTY + ": " + System.getProperty(ServerSetting.PROPERTY, "(not set)"));
        int[] count = {0};
        StartHarness harness = new StartHarness();
        harness.shown = h -> {
            File png = new File("target/start/" + (++count[0]) + "-" + h.front.getClass().getSimpleName() + ".png");
            try {
                h.savePng(png);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            System.out.println("---- screen " + count[0] + " (" + png + ")");
            System.out.print(h.screen());
        };
        harness.start(StartHarness.intentFromProperties(ApplicationProvider.getApplicationContext()));
        System.out.println("---- start log");
        harness.log.forEach(System.out::println);
        System.out.println("in front: " + StartHarness.describeName(harness.front));
    }
}
