/*
 * Forwards getValue lookups to a shared static XMLParser that callers must assign first.
 */
package ibs.ctdm.dou_pr.util.json_xml_util;

import org.w3c.dom.Element;

public class CMFeedXmlUtil {
    public static XMLParser parser;

    public CMFeedXmlUtil() {
    }

    public static String getValue(Element item, String str) {
        return parser.getValue(item, str);
    }
}
