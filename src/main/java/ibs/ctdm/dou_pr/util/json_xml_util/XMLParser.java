/*
 * Returns the text of the first element with the given tag anywhere below item, in document order,
 * or null when there is none.
 */
package ibs.ctdm.dou_pr.util.json_xml_util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLParser {

    public String getValue(Element item, String str) {
        NodeList nodes = item.getElementsByTagName(str);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
