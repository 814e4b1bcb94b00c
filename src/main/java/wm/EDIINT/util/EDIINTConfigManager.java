package wm.EDIINT.util;

import java.util.Collection;
import java.util.Collections;

/**
 * Knows the module's settings beyond the ones that adminImpl names itself.
 */
public class EDIINTConfigManager {

    /**
     * The further settings that the admin service may show and change.
     */
    public static Collection<String> getAllowedConfigParameters() {
        return Collections.singletonList("wm.EDIINT.BigDocThreshold");
    }
}
