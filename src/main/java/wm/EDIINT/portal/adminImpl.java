/*
 * Shows and edits the module's configuration settings through one pipeline service, property,
 * which reads "action" and "settings" from the pipeline and writes back "message" and "settings".
 * When action is "change", it checks that properties.cnf exists and is writable and that the
 * caller has the edit privilege. It then parses the submitted lines, applies the recognised keys
 * as JVM system properties, and rewrites the file from them. Any other action only needs the view
 * privilege. Both paths that pass their checks finish by rebuilding "settings" from the current
 * system properties, which act as the shared state for the whole JVM.
 */
package wm.EDIINT.portal;

import com.wm.app.b2b.server.InvokeState;
import com.wm.app.b2b.server.Server;
import com.wm.app.b2b.server.ServiceException;
import com.wm.app.tn.err.SystemLog2;
import com.wm.app.tn.portal.RoleBasedAccess;
import com.wm.data.IData;
import com.wm.data.ValuesEmulator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import wm.EDIINT.resources.EDIINTRes;
import wm.EDIINT.util.EDIINTBundleUtil;
import wm.EDIINT.util.EDIINTConfigManager;

public class adminImpl {
    /**
     * Instance created once at class load; _newInstance builds a fresh one and _cast only casts,
     * so a non-adminImpl argument fails with ClassCastException.
     */
    static final adminImpl _instance = new adminImpl();

    static adminImpl _newInstance() {
        return new adminImpl();
    }

    static adminImpl _cast(Object o) {
        return (adminImpl)o;
    }
    /**
     * Passed as the level argument to every SystemLog2.log call in this class.
     */
    public static final int debugLevel = 6;

    /**
     * Bundle from which every message id below is formatted through EDIINTBundleUtil.
     */
    private static EDIINTRes res = new EDIINTRes();

    public static final void property(IData pipeline)
        throws ServiceException {
        String action = ValuesEmulator.getString(pipeline, "action");
        // Starts empty so that, if the lookup below fails, the method still handles the seven
        // fixed keys. Extra keys are then dropped on edit and left out of the listing.
        Collection<String> allowedConfigParameters = Collections.emptyList();
        File propFile = new File(Server.getResources().getPackageConfigDir("WmEDIINT"), "properties.cnf");

        // The exception is swallowed, so a failed lookup silently narrows which keys are accepted.
        try {
            allowedConfigParameters = EDIINTConfigManager.getAllowedConfigParameters();
        } catch (Exception e) {
            // ignored
        }
        // The constant comes first, so a null action does not throw and simply falls into the view
        // branch.
        if ("change".equals(action)) {

            // The file checks run before the privilege check and before any system property is
            // touched, so a missing or read-only file leaves the JVM settings unchanged.
            if (!propFile.exists()) {
                SystemLog2.log(debugLevel, EDIINTBundleUtil.format(res, "EDIINT.000005.000007", propFile.getPath()));
                String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000007", propFile.getPath());
                ValuesEmulator.put(pipeline, "message", "Error " + msg);
                return;
            }
            if (!propFile.canWrite()) {
                SystemLog2.log(debugLevel, EDIINTBundleUtil.format(res, "EDIINT.000005.000008", propFile.getPath()));
                String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000008", propFile.getPath());
                ValuesEmulator.put(pipeline, "message", "Error "+ msg);
                return;
            }

            // Editing needs only fp_edit_tn_props; the view privilege checked in the other branch
            // is not required here.
            boolean allow = RoleBasedAccess.testFunctionalPrivilege("fp_edit_tn_props");
            if (!allow) {
                SystemLog2.log(debugLevel, EDIINTBundleUtil.format(res, "EDIINT.000005.000010", new String[]{InvokeState.getCurrentUser().getName(), propFile.getPath()}));
                String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000010", new String[]{InvokeState.getCurrentUser().getName(), propFile.getPath()});
                ValuesEmulator.put(pipeline, "message", "Error " + msg);
                return;
            }

            String settings = ValuesEmulator.getString(pipeline, "settings");
            // Splitting is on "\n" only. The trim calls below strip a trailing "\r", so CRLF text
            // still works. Blank lines produce no tokens.
            StringTokenizer st = new StringTokenizer(settings, "\n");
            String SMTPHost = null;
            String EDIINTIDMatch = null;
            String submitPayload = null;
            String enableInSitu = null;
            String userProcessPayloadService = null;
            String waitInSeconds = null;
            String processPayloadIfMDNNotSent = null;
            Map<String, String> valueMap = new HashMap<String, String>();
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                // The split is at the first '=', so "wm.EDIINT.SMTPHost = mail=x" gives the key
                // "wm.EDIINT.SMTPHost" and the value "mail=x". Lines without '=' are ignored, and
                // a repeated key keeps its last value.
                int eqPos = token.indexOf("=");
                if (eqPos > -1) {
                    String value = token.substring(eqPos + 1).trim();
                    String key = token.substring(0, eqPos).trim();
                    if ("wm.EDIINT.SMTPHost".equals(key)) {
                        SMTPHost = value;
                    } else if ("wm.EDIINT.EDIINTIDMatch".equals(key)) {
                        EDIINTIDMatch = value;
                    } else if ("wm.EDIINT.submitPayload".equals(key)) {
                        submitPayload = value;
                    } else if ("wm.EDIINT.enableInSitu".equals(key)) {
                        enableInSitu = value;
                    } else if ("wm.EDIINT.userProcessPayloadService".equals(key)) {
                        userProcessPayloadService = value;
                    } else if ("wm.EDIINT.waitInSeconds".equals(key)) {
                        waitInSeconds = value;
                    } else if ("wm.EDIINT.processPayloadIfMDNNotSent".equals(key)) {
                        processPayloadIfMDNNotSent = value;
                    } else if (allowedConfigParameters.contains(key)) {
                        valueMap.put(key, value);
                    }
                }
            }
            // A fixed key absent from the submitted text is removed rather than kept, so a
            // submission replaces the whole set instead of merging into it. "key=" yields an empty
            // string, not null, so that key is kept with an empty value.
            if (SMTPHost != null) {
                System.setProperty("wm.EDIINT.SMTPHost", SMTPHost);
            } else {
                System.getProperties().remove("wm.EDIINT.SMTPHost");
            }
            if (EDIINTIDMatch != null) {
                System.setProperty("wm.EDIINT.EDIINTIDMatch", EDIINTIDMatch);
            } else {
                System.getProperties().remove("wm.EDIINT.EDIINTIDMatch");
            }
            if (submitPayload != null) {
                System.setProperty("wm.EDIINT.submitPayload", submitPayload);
            } else {
                System.getProperties().remove("wm.EDIINT.submitPayload");
            }
            if (enableInSitu != null) {
                System.setProperty("wm.EDIINT.enableInSitu", enableInSitu);
            } else {
                System.getProperties().remove("wm.EDIINT.enableInSitu");
            }
            if (userProcessPayloadService != null) {
                System.setProperty("wm.EDIINT.userProcessPayloadService", userProcessPayloadService);
            } else {
                System.getProperties().remove("wm.EDIINT.userProcessPayloadService");
            }
            if (waitInSeconds != null) {
                System.setProperty("wm.EDIINT.waitInSeconds", waitInSeconds);
            } else {
                System.getProperties().remove("wm.EDIINT.waitInSeconds");
            }
            if (processPayloadIfMDNNotSent != null) {
                System.out.println("");
                System.setProperty("wm.EDIINT.processPayloadIfMDNNotSent", processPayloadIfMDNNotSent);
            } else {
                System.getProperties().remove("wm.EDIINT.processPayloadIfMDNNotSent");
            }

            // The file receives only the keys present in this submission, so any key that was
            // removed also disappears from the file once it is rewritten.
            Properties p = new Properties();
            if (SMTPHost != null) {
                p.put("wm.EDIINT.SMTPHost", SMTPHost);
            }

            if (EDIINTIDMatch != null) {
                p.put("wm.EDIINT.EDIINTIDMatch", EDIINTIDMatch);
            }
            if (submitPayload != null) {
                p.put("wm.EDIINT.submitPayload", submitPayload);
            }
            if (enableInSitu != null) {
                p.put("wm.EDIINT.enableInSitu", enableInSitu);
            }
            if (userProcessPayloadService != null) {
                p.put("wm.EDIINT.userProcessPayloadService", userProcessPayloadService);
            }
            if (waitInSeconds != null) {
                p.put("wm.EDIINT.waitInSeconds", waitInSeconds);
            }
            if (processPayloadIfMDNNotSent != null) {
                p.put("wm.EDIINT.processPayloadIfMDNNotSent", processPayloadIfMDNNotSent);
            }
            // The loop walks the allowed list rather than valueMap, so every allowed key that was
            // not submitted is removed from the system properties.
            for (Iterator<String> i = allowedConfigParameters.iterator(); i.hasNext();) {
                String prop = i.next();
                String value = valueMap.get(prop);
                if (value == null) {
                    System.getProperties().remove(prop);
                    continue;
                }
                p.put(prop, value);
                System.setProperty(prop, value);
            }
            // System properties are already updated by now, so a failed write still leaves the new
            // values in effect in this JVM even though the file may not match them.
            // Opening the stream truncates the file. Properties.store writes the comment and a
            // date line before the entries, in no fixed key order.
            try (FileOutputStream s = new FileOutputStream(propFile)) {
                p.store(s, "webMethods EDI module properties");
            } catch (IOException e) {
                SystemLog2.log(debugLevel, EDIINTBundleUtil.format(res, "EDIINT.000005.000005", e.getMessage()));
                String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000005", e.getMessage());
                // The message is placed in the pipeline before the exception is thrown, and no
                // "settings" output is produced on this path.
                ValuesEmulator.put(pipeline, "message", msg);
                throw new ServiceException(e.getMessage());
            }
            // Reached only after the file is written; the format argument is an empty string.
            String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000006", "");
            ValuesEmulator.put(pipeline, "message", msg);

        } else {
            // Every action other than "change", including a missing one, lands here and needs
            // fp_view_tn_props.
            boolean allow = RoleBasedAccess.testFunctionalPrivilege("fp_view_tn_props");
            if (!allow) {
                SystemLog2.log(debugLevel, EDIINTBundleUtil.format(res, "EDIINT.000005.000009", new String[]{InvokeState.getCurrentUser().getName(), propFile.getPath()}));
                String msg = EDIINTBundleUtil.format(res, "EDIINT.000005.000009", new String[]{InvokeState.getCurrentUser().getName(), propFile.getPath()});
                ValuesEmulator.put(pipeline, "message", "Error " + msg);
                return;
            }
            // The message is cleared explicitly so the caller sees an empty message rather than
            // whatever the pipeline already held.
            ValuesEmulator.put(pipeline, "message", "");
        }

        // The values are read back from the system properties, not from the file. After an edit
        // they show what was just applied; after a view they show what is currently loaded in the
        // JVM.
        String SMTPHost = System.getProperty("wm.EDIINT.SMTPHost");
        String EDIINTIDMatch = System.getProperty("wm.EDIINT.EDIINTIDMatch");
        String submitPayload = System.getProperty("wm.EDIINT.submitPayload");
        String enableInSitu = System.getProperty("wm.EDIINT.enableInSitu");
        String userProcessPayloadService = System.getProperty("wm.EDIINT.userProcessPayloadService");
        String waitInSeconds = System.getProperty("wm.EDIINT.waitInSeconds");
        String processPayloadIfMDNNotSent = System.getProperty("wm.EDIINT.processPayloadIfMDNNotSent");

        // Allowed keys come first in list order, followed by the seven fixed keys in a fixed
        // order. Each line is "key=value\n", the same form the parser above accepts, so the output
        // can be edited and submitted again.
        StringBuffer sb = new StringBuffer();
        for (Iterator<String> i = allowedConfigParameters.iterator(); i.hasNext();) {
            String prop = i.next();
            String value = System.getProperty(prop);
            if (value != null) {
                sb.append(prop + "=" + value + "\n");
            }
        }
        if (SMTPHost != null) {
            sb.append("wm.EDIINT.SMTPHost=" + SMTPHost + "\n");
        }
        if (EDIINTIDMatch != null) {
            sb.append("wm.EDIINT.EDIINTIDMatch=" + EDIINTIDMatch + "\n");
        }
        if (submitPayload != null) {
            sb.append("wm.EDIINT.submitPayload=" + submitPayload + "\n");
        }
        if (enableInSitu != null) {
            sb.append("wm.EDIINT.enableInSitu=" + enableInSitu + "\n");
        }
        if (userProcessPayloadService != null) {
            sb.append("wm.EDIINT.userProcessPayloadService=" + userProcessPayloadService + "\n");
        }
        if (waitInSeconds != null) {
            sb.append("wm.EDIINT.waitInSeconds=" + waitInSeconds + "\n");
        }
        if (processPayloadIfMDNNotSent != null) {
            sb.append("wm.EDIINT.processPayloadIfMDNNotSent=" + processPayloadIfMDNNotSent + "\n");
        }
        // Reached only on the paths that passed every check; early returns leave "settings" as it
        // was.
        ValuesEmulator.put(pipeline, "settings", sb.toString());
    }
}
