/*
 * Checks isUpdateAvailable(local, remote), which is true only when remote is newer. Dot-separated
 * parts are compared from the left, and the first part that differs decides.
 */
package updater.model.downloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionCheckerTest {

    @Test
    public void aNewerPartMakesAnUpdate() {
        assertTrue(VersionChecker.isUpdateAvailable("2.0.98", "3.0.0"));
        assertTrue(VersionChecker.isUpdateAvailable("2.0.98", "2.1.0"));
        assertTrue(VersionChecker.isUpdateAvailable("2.0.98", "2.0.99"));
        assertTrue(VersionChecker.isUpdateAvailable("2.0.98", "2.0.98.1"));
    }

    @Test
    public void anEqualOrOlderVersionMakesNone() {
        assertFalse(VersionChecker.isUpdateAvailable("2.0.98", "2.0.98"));
        assertFalse(VersionChecker.isUpdateAvailable("3.0.0", "2.9.99"));
        assertFalse(VersionChecker.isUpdateAvailable("2.1.0", "2.0.99"));
        assertFalse(VersionChecker.isUpdateAvailable("2.0.98", "2.0.97"));
        assertFalse(VersionChecker.isUpdateAvailable("2.0.98.1", "2.0.98"));
        // An extra trailing zero part does not make a version newer, while a nonzero one does.
        assertFalse(VersionChecker.isUpdateAvailable("2.0.98", "2.0.98.0"));
    }
}
