/*
 * Runs one BackendServer per test class over a rewritten temporary copy of the example data and
 * routes the JVM's plain-HTTP proxy to it, so the app's URLs reach it unchanged. answering() moves
 * the proxy port to a server with one fixed reply until it is closed. waitFor() polls a condition
 * while sleeping and advancing the main looper, and rows() and names() use it to wait for a
 * RecyclerView, lay it out and read it. The proxy settings are JVM-wide system properties, and
 * startBackend must run before the other helpers.
 */
package com.melvidor.ssw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Tests that extend this have the backend stand-in serve a copy of the example data in which
 * Anna's birthday is today, Joseph's half a year away and Thomas's phone null, with the example
 * pictures. Its helpers wait for Volley's and Picasso's answers, moving the main looper's clock on
 * as they do, and lay lists out.
 */
public abstract class TestBackend {

    /**
     * Shared by all tests of the class; closing the result of answering() routes requests back
     * through it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(Paths.get("stubs/backend/example-data.json")), JsonObject.class);
        JsonArray members = data.getAsJsonArray("members");
        // Going back exactly 28 years keeps today's month and day, so member 0 has a birthday
        // today; member 1's falls six months on, always outside the current month.
        LocalDate born = LocalDate.now().minusYears(28);
        members.get(0).getAsJsonObject().addProperty("dob", born.toString());
        members.get(1).getAsJsonObject().addProperty("dob", born.plusMonths(6).toString());
        members.get(3).getAsJsonObject().add("phone", JsonNull.INSTANCE);
        Path file = Files.createTempDirectory("backend").resolve("data.json");
        Files.writeString(file, data.toString());
        // BackendServer reads pictures from upload/ beside the data file. The target is made
        // absolute because a relative link target resolves from the link's own folder.
        Files.createSymbolicLink(file.resolveSibling("upload"), Paths.get("stubs/backend/upload").toAbsolutePath());
        server = new BackendServer(file.toString());
        server.proxyTheApp();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Until it is closed, every call the app makes gets this status and body, the given time late,
     * instead of the stand-in's answer.
     */
    public static Closeable answering(int status, String body, long lateMillis) throws IOException {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            try {
                Thread.sleep(lateMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Passing -1 means no body, so an empty string sends a reply without one; a body of
            // "{}" would send Content-Length 2.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        return () -> {
            other.stop(0);
            server.proxyTheApp();
        };
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. The sleep gives worker threads real time, and
        // idleFor runs their main-thread deliveries and any delayed posts that have come due.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // Checked again because after round 200 the loop stops without testing done a last time.
        if (!done.getAsBoolean()) {
            throw new AssertionError("the screen did not show the server's answer in time");
        }
    }

    /** Waits until the list has an adapter with the given number of rows, then lays the rows out. */
    public static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // An exact 480 by 4000 px frame; only rows that fit within 4000 px become children that
        // names() can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Waits for a list of members and gives their names, each followed by ';'. */
    public static String names(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        // Takes the count at the moment an adapter first appears, so rows added later are not
        // waited for.
        rows(list, list.getAdapter().getItemCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.adapter_search_user_tv_user_name)).getText()).append(';');
        }
        return names.toString();
    }
}
