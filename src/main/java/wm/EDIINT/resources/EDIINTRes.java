/*
 * Holds the module's message catalogue as a ListResourceBundle that maps each message id to a
 * three-element String array. The array holds a message pattern with numbered placeholders, a
 * resolution text (mostly empty), and a log level code taken from the constants below. Callers
 * such as the property service pass an id and arguments to EDIINTBundleUtil.format together with
 * an instance of this bundle. The ids group by their middle segment: general input checks,
 * envelope and attribute registration, content handler setup, properties file handling, and MIME
 * message processing.
 */
package wm.EDIINT.resources;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents must be supplied; lookup by key and the
 * keys enumeration come from the base class, built from the returned array.
 */
public class EDIINTRes extends ListResourceBundle {

    /**
     * The level codes are strings because they sit in the same String array as the texts. Every
     * entry places one of these three constants in the third slot.
     */
    private static final String INFO = "2";
    /**
     * Used only by entries about payloads or envelopes that have not been persisted or could not
     * be found.
     */
    private static final String WARNING = "1";
    /**
     * Used by most entries, including all the access-denied, read-only and missing-file messages
     * for the properties file.
     */
    private static final String ERROR = "0";

    /**
     * ListResourceBundle calls this when it first builds its lookup table and requires every key
     * and value to be non-null, or loading fails with NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so every instance of this bundle shares
        // the same rows.
        return contents;
    }

    /**
     * Each row is {id, {message, resolution, level}}. Placeholders {0} and {1} are filled from the
     * caller's arguments in order. For example, the property service formats
     * "EDIINT.000005.000010" with the user name and the file path, yielding "Access denied, as the
     * User "<name>" doesnot have the privilege to edit <path>". A row with a non-empty resolution,
     * such as "EDIINT.000001.000002", names the property to check. Changing a message text here
     * changes what is logged and what is returned to callers.
     */
    static final Object[][] contents = {
        // message id
        // message, resolution, log level
        {"EDIINT.000001.000001",new String[] {"EDIINT large document size {0}","",INFO} },
        {"EDIINT.000001.000002",new String[] {"Invalid Number format for EDIINT large document size {0}","Check property field: wm.EDIINT.BigDocThreshold",ERROR} },
        {"EDIINT.000001.000003",new String[] {"Invalid input - {0}","",ERROR} },
        {"EDIINT.000001.000004",new String[] {"Invalid URI - {0}, missing \":\"","",ERROR} },
        {"EDIINT.000001.000005",new String[] {"Unrecognized input object - {0}","{1}",ERROR} },
        {"EDIINT.000001.000006",new String[] {"messageDigestHolder is 0 size","",ERROR} },
        {"EDIINT.000001.000007",new String[] {"Unknown encoding: {0}","",ERROR} },
        {"EDIINT.000001.000008",new String[] {"Invalid AS2 Identify: [{0}]","",ERROR} },
        {"EDIINT.000001.000009",new String[] {"Invalid AS2 quoted Identify: [{0}]","",ERROR} },
        {"EDIINT.000001.000010",new String[] {"EDIINT","", INFO} },
        {"EDIINT.000001.000012",new String[] {"Unsupported protocol - {0}","",ERROR} },

        {"EDIINT.000002.000001",new String[] {"Register EDIINT Attributes","",INFO} },
        {"EDIINT.000002.000002",new String[] {"Register EDIINT MDN Attributes","",INFO} },
        {"EDIINT.000002.000003",new String[] {"Could not register EDIINT Atrtibute - {0}","",ERROR} },
        {"EDIINT.000002.000004",new String[] {"Could not register EDIINT MDN Atrtibute - {0}","",ERROR} },

        {"EDIINT.000002.000005",new String[] {"Register EDIINT BizDocEnvelope","",INFO} },
        {"EDIINT.000002.000006",new String[] {"Register EDIINT MDN BizDocEnvelope","",INFO} },
        {"EDIINT.000002.000007",new String[] {"EDIINT BizDocEnvelope Registered: ID:[{0}]","",INFO} },
        {"EDIINT.000002.000008",new String[] {"EDIINT MDN BizDocEnvelope Registered: ID:[{0}]","",INFO} },
        {"EDIINT.000002.000009",new String[] {"EDIINT BizDocEnvelope updated: ID:[{0}]","",INFO} },
        {"EDIINT.000002.000010",new String[] {"EDIINT MDN BizDocEnvelope updated: ID:[{0}]","",INFO} },

        {"EDIINT.000002.000011",new String[] {"Error in creating/updating EDIINT BizDocEnvelope, {0}","",ERROR} },
        {"EDIINT.000002.000012",new String[] {"Error in creating/updating EDIINT MDN BizDocEnvelope, {0}","",ERROR} },

        {"EDIINT.000002.000013",new String[] {"Could not register EDIINT Processing services, {0}","",ERROR} },
        {"EDIINT.000002.000014",new String[] {"Could not register EDIINT Processing services, {0}","",ERROR} },
        {"EDIINT.000002.000015",new String[] {"EDIINT create BizDocEnvelope","",INFO} },
        {"EDIINT.000002.000016",new String[] {"EDIINT MDN create BizDocEnvelope","",INFO} },
        {"EDIINT.000002.000017",new String[] {"{0} Reservation ID: {1}","",INFO} },
        {"EDIINT.000002.000018",new String[] {"EDIINT BizDocEnvelope created","",INFO} },
        {"EDIINT.000002.000019",new String[] {"EDIINT MDN BizDocEnvelope created","",INFO} },
        {"EDIINT.000002.000020",new String[] {"Could not get partner's internal ID for {0}, {1}","",ERROR} },
        {"EDIINT.000002.000021",new String[] {"EDIINT BizDocEnvelope already exists, ID:{0}","",INFO} },
        {"EDIINT.000002.000022",new String[] {"EDIINT MDN BizDocEnvelope already exists, ID:{0}","",INFO} },
        {"EDIINT.000002.000023",new String[] {"Attribute: {0} - created","",INFO} },
        {"EDIINT.000002.000024",new String[] {"Missing Message-ID","",ERROR} },
        {"EDIINT.000002.000025",new String[] {"Not Supported","",ERROR} },
        {"EDIINT.000002.000026",new String[] {"Could not relate to submitted payload","",ERROR} },
        {"EDIINT.000002.000027",new String[] {"Payload BizDocEnvelope object does not exist","",WARNING} },
        {"EDIINT.000002.000028",new String[] {"Submitted payload {0} has not been persisted","",WARNING} },
        {"EDIINT.000002.000029",new String[] {"Submitted payload {0} has not been persisted, try relate to individual EDI envelope","",WARNING} },
        {"EDIINT.000002.000030",new String[] {"Could not relate to submitted individual EDI envelope","",ERROR} },
        {"EDIINT.000002.000031",new String[] {"Could not retreive EDI document summary information - envelopeDocuments","",ERROR} },
        {"EDIINT.000002.000032",new String[] {"Could not relate to submitted EDI envelope [{0}]","",ERROR} },
        {"EDIINT.000002.000033",new String[] {"Could not retreive docId from envelopeDocuments","",ERROR} },
        {"EDIINT.000002.000034",new String[] {"Could not retreive EDI BizDocEnvelope {0}","",ERROR} },
        {"EDIINT.000002.000035",new String[] {"EDI BizDocEnvelope {0} has not been persisted","",WARNING} },
        {"EDIINT.000002.000037",new String[] {"Could not delete file from User Outbox folder {0}","",ERROR} },
        {"EDIINT.000002.000038",new String[] {"{0} is not child of {1}","",ERROR} },

        {"EDIINT.000002.000050",new String[] {"Default BizDocType for EDIINT Message","", INFO} },
        {"EDIINT.000002.000051",new String[] {"Default BizDocType for EDIINT MDN Message","", INFO} },
        {"EDIINT.000002.000052",new String[] {"EDIINT Message Type","", INFO} },
        {"EDIINT.000002.000053",new String[] {"EDIINT Message ID","", INFO} },
        {"EDIINT.000002.000054",new String[] {"EDIINT Message Digest","", INFO} },
        {"EDIINT.000002.000055",new String[] {"EDIINT Delivery URI","", INFO} },
        {"EDIINT.000002.000056",new String[] {"EDIINT MDN Original Message ID","", INFO} },
        {"EDIINT.000002.000057",new String[] {"EDIINT MDN Received MIC","", INFO} },
        {"EDIINT.000002.000058",new String[] {"EDIINT MDN Disposition","", INFO} },
        {"EDIINT.000002.000059",new String[] {"EDIINT Message doPayload","", INFO} },

        {"EDIINT.000002.000060",new String[] {"Create EDIINT ID Types","", INFO} },
        {"EDIINT.000002.000062",new String[] {"Could not create EDIINT ID Types - {0}","", ERROR} },
        {"EDIINT.000002.000063",new String[] {"EDIINT User Payload Processed","", INFO} },

        {"EDIINT.000004.000001",new String[] {"EDIINT registers Content Handler","",INFO} },
        {"EDIINT.000004.000002",new String[] {"EDIINT registers Content Type: {0}","",INFO} },
        {"EDIINT.000004.000003",new String[] {"EDIINT registers email transaction","",INFO} },
        {"EDIINT.000004.000004",new String[] {"Error registers email transaction - {0}","",ERROR} },
        {"EDIINT.000004.000005",new String[] {"EDIINT Content Handler {0} info: [{1}]","",INFO} },
        {"EDIINT.000004.000006",new String[] {"Error get Content LengthHandler - {0}","",ERROR} },
        {"EDIINT.000004.000007",new String[] {"EDIINT Content Handler - set reverse invoke response headers","",INFO} },

        {"EDIINT.000005.000001",new String[] {"EDIINT loading Properties","",INFO} },
        {"EDIINT.000005.000002",new String[] {"Error loading EDIINT Properties file - {0}","",ERROR} },
        {"EDIINT.000005.000003",new String[] {"EDIINT Properties file - '{0}' is not exists","",ERROR} },
        {"EDIINT.000005.000004",new String[] {"EDIINT Setting Properties","",INFO} },
        {"EDIINT.000005.000005",new String[] {"Error saving EDIINT Properties file - {0}","",ERROR} },
        {"EDIINT.000005.000006",new String[] {"EDIINT Properties saved successfully","",INFO} },
        {"EDIINT.000005.000007",new String[] {"The WmEDIINT Property file {0} does not exist","",ERROR} },
        {"EDIINT.000005.000008",new String[] {"The WmEDIINT Property file {0} is read only","",ERROR} },
        {"EDIINT.000005.000009",new String[] {"Access denied, as the User \"{0}\" doesnot have the privilege to view {1}","",ERROR} },
        {"EDIINT.000005.000010",new String[] {"Access denied, as the User \"{0}\" doesnot have the privilege to edit {1}","",ERROR} },

        {"EDIINT.000006.000001",new String[] {"Cannot handle datasource of type: {0}", "",ERROR} },
        {"EDIINT.000006.000002",new String[] {"Cannot handle null datasource", "",ERROR} },
        {"EDIINT.000006.000003",new String[] {"Unable to parse message", "",ERROR} },
        {"EDIINT.000006.000004",new String[] {"Cannot Process this object.  Write this MimeData to stream, then process that stream.", "",ERROR} },
        {"EDIINT.000006.000005",new String[] {"Input parameter mimeSrc should be of type MimeData", "",ERROR} },
        {"EDIINT.000006.000006",new String[] {"Message Digest Algorithm '{0}' not supported.", "",ERROR} },
        {"EDIINT.000006.000007",new String[] {"Cannot process message that is not javax.mail.internet.MimeMessage or javax.mail.internet.MimeBodyPart.  Current message is: {0} ", "",ERROR} }
    };
}
