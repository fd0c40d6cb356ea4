/*
 * Casts the item to JSONObject without a check, so passing any other type throws
 * ClassCastException rather than returning null.
 */
package ibs.ctdm.dou_pr.util.json_xml_util;

import org.json.JSONObject;

public class CMXmlJsonConvertor {

    /**
     * Returns the value under key of a JSON object that Connector returned, or null where the key
     * is missing.
     */
    public static String getValue(Object item, String key) {
        return ((JSONObject) item).optString(key, null);
    }
}
