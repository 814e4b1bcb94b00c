/*
 * Tests adminImpl.property through its pipeline. Each test points the server home at a fresh
 * temporary folder, makes a user with chosen functional privileges current, calls the service,
 * then checks the pipeline's message and settings and the properties.cnf file under
 * packages/WmEDIINT/config. tearDown clears every wm.EDIINT. system property, the home and the
 * current user, because system properties and the current user are shared by every test in the
 * JVM.
 */
package wm.EDIINT.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wm.app.b2b.server.InvokeState;
import com.wm.app.b2b.server.Server;
import com.wm.app.b2b.server.ServiceException;
import com.wm.app.b2b.server.User;
import com.wm.data.IData;
import com.wm.data.ValuesEmulator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class adminImplTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private File propFile;

    @Before
    public void setUp() throws Exception {
        // Set before any call so that Server.getResources resolves the package config folder
        // inside the temporary folder.
        System.setProperty(Server.HOME_PROPERTY, home.getRoot().getPath());
        File configDir = new File(home.getRoot(), "packages/WmEDIINT/config");
        // Only the folder is created; properties.cnf stays absent so each test decides whether it
        // exists.
        configDir.mkdirs();
        propFile = new File(configDir, "properties.cnf");
    }

    @After
    public void tearDown() {
        // removeIf on the live key set deletes the properties themselves, so a value set by one
        // test cannot show up in the next test's view.
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("wm.EDIINT."));
        System.clearProperty(Server.HOME_PROPERTY);
        InvokeState.setCurrentUser(null);
    }

    /**
     * A null argument is still stored under its key, and getString returns null for it.
     */
    private static IData pipeline(String action, String settings) {
        IData pipeline = new IData();
        ValuesEmulator.put(pipeline, "action", action);
        ValuesEmulator.put(pipeline, "settings", settings);
        return pipeline;
    }

    /** Calls the service as the server does, for a user with the given functional privileges. */
    private static IData call(IData pipeline, String user, String... privileges) throws ServiceException {
        // InvokeState holds a single static user, so each call replaces the previous one.
        InvokeState.setCurrentUser(new User(user, privileges));
        adminImpl.property(pipeline);
        return pipeline;
    }

    @Test
    public void viewShowsLiveSettingsOnlyToViewers() throws Exception {
        // The expected settings come from these live system properties: sorted by name, one
        // name=value per line.
        System.setProperty("wm.EDIINT.waitInSeconds", "30");
        System.setProperty("wm.EDIINT.SMTPHost", "mail");
        System.setProperty("wm.EDIINT.BigDocThreshold", "5000");

        // A null action is expected to behave as view and to leave an empty message.
        IData pipeline = call(pipeline(null, null), "alice", "fp_view_tn_props");
        assertEquals("", ValuesEmulator.getString(pipeline, "message"));
        assertEquals("wm.EDIINT.BigDocThreshold=5000\nwm.EDIINT.SMTPHost=mail\nwm.EDIINT.waitInSeconds=30\n",
            ValuesEmulator.getString(pipeline, "settings"));

        // The edit privilege alone is expected not to grant viewing, and no settings are returned.
        pipeline = call(pipeline("view", null), "bob", "fp_edit_tn_props");
        assertEquals("Error Access denied, as the User \"bob\" doesnot have the privilege to view " + propFile.getPath(),
            ValuesEmulator.getString(pipeline, "message"));
        assertNull(ValuesEmulator.getString(pipeline, "settings"));
    }

    @Test
    public void changeSavesPostedSettingsAndDropsUnposted() throws Exception {
        propFile.createNewFile();
        System.setProperty("wm.EDIINT.EDIINTIDMatch", "old");
        // CRLF and blank lines are ignored, and the line without '=' is dropped. Only the first
        // '=' splits, with trimming, so the SMTPHost value is "a = b". For the repeated key the
        // last value (20) wins. unknown is dropped, while BigDocThreshold is kept as an allowed
        // setting from EDIINTConfigManager.
        String posted = "wm.EDIINT.SMTPHost = a = b \r\n\nno equals sign\nwm.EDIINT.waitInSeconds=10\n"
            + "wm.EDIINT.waitInSeconds=20\nwm.EDIINT.unknown=x\nwm.EDIINT.BigDocThreshold=5000\n";

        IData pipeline = call(pipeline("change", posted), "alice", "fp_edit_tn_props");

        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(propFile)) {
            saved.load(in);
        }
        Properties expected = new Properties();
        expected.put("wm.EDIINT.SMTPHost", "a = b");
        expected.put("wm.EDIINT.waitInSeconds", "20");
        expected.put("wm.EDIINT.BigDocThreshold", "5000");
        assertEquals(expected, saved);
        // A setting that is not posted is expected to be cleared from the live properties as well.
        assertNull(System.getProperty("wm.EDIINT.EDIINTIDMatch"));
        assertEquals("EDIINT Properties saved successfully", ValuesEmulator.getString(pipeline, "message"));
        assertEquals("wm.EDIINT.BigDocThreshold=5000\nwm.EDIINT.SMTPHost=a = b\nwm.EDIINT.waitInSeconds=20\n",
            ValuesEmulator.getString(pipeline, "settings"));
    }

    @Test
    public void changeRefused() throws Exception {
        String posted = "wm.EDIINT.SMTPHost=mail\n";
        // No properties file exists yet, so change is expected to refuse.
        IData pipeline = call(pipeline("change", posted), "alice", "fp_edit_tn_props");
        assertEquals("Error The WmEDIINT Property file " + propFile.getPath() + " does not exist",
            ValuesEmulator.getString(pipeline, "message"));

        try (FileWriter w = new FileWriter(propFile)) {
            w.write("wm.EDIINT.SMTPHost=before\n");
        }
        // A user who may only view is refused editing, and the file keeps its earlier content.
        pipeline = call(pipeline("change", posted), "bob", "fp_view_tn_props");
        assertEquals("Error Access denied, as the User \"bob\" doesnot have the privilege to edit " + propFile.getPath(),
            ValuesEmulator.getString(pipeline, "message"));
        assertEquals("wm.EDIINT.SMTPHost=before\n", new String(Files.readAllBytes(propFile.toPath())));

        propFile.delete();
        // A directory in the file's place makes the save fail, so the call is expected to throw.
        propFile.mkdir();
        pipeline = pipeline("change", posted);
        try {
            call(pipeline, "alice", "fp_edit_tn_props");
            fail("a failed save must throw");
        } catch (ServiceException e) {
            assertEquals("Error saving EDIINT Properties file - " + e.getMessage(), ValuesEmulator.getString(pipeline, "message"));
            assertTrue(e.getMessage().startsWith(propFile.getPath()));
        }
    }
}
