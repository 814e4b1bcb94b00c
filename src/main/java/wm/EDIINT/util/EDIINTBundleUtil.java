package wm.EDIINT.util;

import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats the messages of the module's catalogue.
 */
public class EDIINTBundleUtil {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d+)\\}");

    /**
     * Looks the id up in the bundle and fills each placeholder {n} in the entry's message with the
     * n-th argument. Unlike MessageFormat, a placeholder inside quotes is filled too; one with no
     * argument is left as it stands.
     */
    public static String format(ResourceBundle bundle, String id, String... args) {
        String message = ((String[]) bundle.getObject(id))[0];
        Matcher m = PLACEHOLDER.matcher(message);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            m.appendReplacement(sb, n < args.length ? Matcher.quoteReplacement(String.valueOf(args[n])) : "$0");
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
