/*
 * Serves an in-memory update site over HTTP on a loopback port and points the updater's config
 * file at it. It then drives the shared manager through a version check and an update. A static
 * observer copies every update action into LOG, so tests can assert on the latest progress
 * message. Before each test the config is rewritten to version 2.0.98 and the site holds only
 * version 2.1.0, because a successful update rewrites the stored version and the manager outlives
 * single tests. Config and extracted files land in the working folder.
 */
package updater.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import updater.LanguageContent;
import updater.UpdaterConstants;

/**
 * The check and the update against an update site on 127.0.0.1, in the scratch working folder.
 */
public class UpdateManagerTest {

    /**
     * Maps request paths without their leading slash to response bodies; the handler reads it on
     * every request, so tests publish or withdraw files just by changing it.
     */
    private static final Map<String, byte[]> SITE = new HashMap<String, byte[]>();

    private static HttpServer server;

    private static UpdateManager manager;

    private static final List<String> LOG = new ArrayList<String>();

    @BeforeClass
    public static void startSiteAndUpdater() throws IOException {
        // Port 0 lets the system choose a free port, which writeConfig later reads back to build
        // the site address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // substring(1) drops the leading slash, so a request for "/x" looks up key "x";
                // unknown keys get a 404.
                byte[] body = SITE.get(exchange.getRequestURI().getPath().substring(1));
                // A length of -1 sends no response body.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();

        writeConfig();
        LanguageContent.initializePredefinedLabelingEN();
        manager = UpdateManager.getUpdateManager();
        // Runs on every notification, so LOG grows in the order the manager reports its actions.
        manager.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                LOG.add(manager.getUpdateAction());
            }
        });
    }

    @AfterClass
    public static void stopSite() {
        server.stop(0);
    }

    @Before
    public void publishVersion() throws IOException {
        // checkAndUpdateInstallTheLatestVersion stores 2.1.0 as the local version, so without this
        // reset a later check would find no update.
        writeConfig();
        LOG.clear();
        SITE.clear();
        SITE.put(UpdaterConstants.VERSION_FILE, "2.1.0\n".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void checkAndUpdateInstallTheLatestVersion() throws IOException {
        SITE.put(UpdaterConstants.UPDATE_FILE, zip("info/info_en.html", "Version 2.1.0"));

        assertTrue(manager.checkForVersion());
        assertEquals("2.0.98", manager.getLocalVersion());
        assertEquals("2.1.0", manager.getNewestVersion());
        assertEquals(LanguageContent.progress_message_newVersion, LOG.get(LOG.size() - 1));

        final List<Boolean> offered = new ArrayList<Boolean>();
        // Records isUpdatable at each notification during update; the finally block detaches it so
        // later tests never append to this list.
        Observer view = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                offered.add(manager.isUpdatable());
            }
        };
        manager.addObserver(view);
        try {
            manager.update();
        } finally {
            manager.deleteObserver(view);
        }
        assertFalse("a running update is offered again", offered.contains(true));

        assertEquals("Version 2.1.0", new String(Files.readAllBytes(new File("info/info_en.html").toPath()),
                StandardCharsets.UTF_8));
        assertTrue(LOG.contains(LanguageContent.progress_message_unzip + "info/info_en.html"));
        assertTrue(LOG.contains(LanguageContent.progress_message_replace + "info/info_en.html"));
        assertEquals(LanguageContent.progress_message_finish, LOG.get(LOG.size() - 1));
        // After a finished update the percentage is exactly 100.
        assertEquals(100, (int) manager.getUpdatePercentage());
        Properties config = UpdaterConstants.loadConfig();
        assertEquals("2.1.0", config.getProperty(UpdaterConstants.PROPERTY_KEY_VERSION));
        // The update changes the version but keeps the other config entry.
        assertEquals("Metal", config.getProperty(UpdaterConstants.PROPERTY_KEY_LNF));

        // Local and newest version are now both 2.1.0, so the second check finds nothing.
        assertFalse(manager.checkForVersion());
        assertEquals(LanguageContent.progress_message_newVersion_na, LOG.get(LOG.size() - 1));
    }

    @Test(expected = FileNotFoundException.class)
    public void aMissingVersionFileIsNotFound() throws IOException {
        // With no version file the handler answers 404, which reading through java.net surfaces as
        // FileNotFoundException.
        SITE.clear();
        manager.checkForVersion();
    }

    @Test(expected = ZipException.class)
    public void anArchiveThatIsNoZipIsRefused() throws IOException {
        // The version check still succeeds, so update goes on to fetch and unpack these bytes and
        // fails there.
        SITE.put(UpdaterConstants.UPDATE_FILE, "no zip".getBytes(StandardCharsets.UTF_8));
        manager.checkForVersion();
        manager.update();
    }

    /**
     * Writes the local version, the look-and-feel and the site address with the live port.
     */
    private static void writeConfig() throws IOException {
        new File(UpdaterConstants.CONFIG_FILE).getParentFile().mkdirs();
        FileWriter writer = new FileWriter(UpdaterConstants.CONFIG_FILE);
        writer.write("version=2.0.98\nuser_set_lookNfeel=Metal\n"
                + "update_site=http://127.0.0.1:" + server.getAddress().getPort() + "/\n");
        writer.close();
    }

    /**
     * Builds an archive with exactly one entry holding the given text.
     */
    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }
}
