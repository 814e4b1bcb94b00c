/*
 * Checks EDIINTBundleUtil.format against three entries of the module's resource bundle, passing
 * the arguments both as varargs and as an explicit array.
 */
package wm.EDIINT.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import wm.EDIINT.resources.EDIINTRes;

public class EDIINTBundleUtilTest {

    @Test
    public void formatsCatalogueMessages() {
        EDIINTRes res = new EDIINTRes();
        assertEquals("The WmEDIINT Property file /x/properties.cnf does not exist",
            EDIINTBundleUtil.format(res, "EDIINT.000005.000007", "/x/properties.cnf"));
        // This entry has two placeholders, filled in order with the user name ({0}) and the path
        // ({1}).
        assertEquals("Access denied, as the User \"bob\" doesnot have the privilege to edit /x/properties.cnf",
            EDIINTBundleUtil.format(res, "EDIINT.000005.000010", new String[]{"bob", "/x/properties.cnf"}));
        assertEquals("EDIINT Properties file - '/x/properties.cnf' is not exists",
            EDIINTBundleUtil.format(res, "EDIINT.000005.000003", "/x/properties.cnf"));
    }
}
