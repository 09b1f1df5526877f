/*
 * Checks that FileDownloader.downloadFile copies a served file byte for byte and that a missing
 * file leaves nothing behind. Before each test, startServer starts a small HTTP server on the
 * loopback address. It serves the fixed body at /slip.pdf and answers every other path with 404.
 * stopServer shuts it down after each test, and every target file goes into a fresh temporary
 * folder, so no test sees another's output.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.seldevex.mypayslip.classes.FileDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Exact bytes served for /slip.pdf; the copy test compares the downloaded file against this
     * array.
     */
    private final byte[] body = "%PDF pay slip of April".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is only known after binding
        // and must be read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/slip.pdf");
            // A length of -1 tells HttpServer that no body follows, so the 404 goes out with an
            // empty body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // Built from the port actually bound, so both tests reach this run's server.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void copiesTheServedFile() throws Exception {
        File out = new File(folder.getRoot(), "slip.pdf");
        FileDownloader.downloadFile(base + "/slip.pdf", out);
        assertArrayEquals(body, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void aMissingFileLeavesNoExceptionAndNoFile() {
        File out = new File(folder.getRoot(), "missing.pdf");
        // The call is expected to return without throwing on the 404; the test itself declares no
        // checked exceptions.
        FileDownloader.downloadFile(base + "/missing.pdf", out);
        // The downloader must not create the target file when the server has nothing at that path.
        assertFalse(out.exists());
    }
}
