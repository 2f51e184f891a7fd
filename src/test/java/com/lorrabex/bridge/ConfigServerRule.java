/*
 * A JUnit rule that starts a separate JVM running ConfigServer.java from its source file. The port
 * comes from the bridge.configHost property, which AppInitializer also uses for the API host.
 * before blocks until the server prints its first line, and after destroys the process. The static
 * waitUntil helper alternates looper time with real sleeps, so work on background threads can
 * finish.
 */
package com.lorrabex.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/** Runs stubs/configserver on the port that the bridge.configHost setting names, as the README's start does. */
public class ConfigServerRule extends ExternalResource {
    /**
     * The child process handle. before must run first, or after throws on null.
     */
    private Process server;

    @Override
    public void before() throws Exception {
        String port = System.getProperty("bridge.configHost").split(":")[1];
        // The java launcher runs a single source file directly, passing the port and the
        // properties file as arguments.
        server = new ProcessBuilder("java", "stubs/configserver/ConfigServer.java", port,
                "stubs/configserver/config.properties").redirectErrorStream(true).start();
        // Blocks until the server's first output line. stderr is merged in, so a startup error
        // shows up in the exception message.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) throw new IllegalStateException("config server: " + line);
    }

    @Override
    public void after() {
        // Ends the server process so the port is free for the next test.
        server.destroy();
    }

    /** Runs the main looper (and real time, for background threads) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Makes at most 500 passes, each with 20 ms of looper time and 20 ms of real sleep, so the
        // limit is about 10 s of real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the loop, so a condition that became true in the last pass still
        // succeeds.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
