/*
 * Parses a one-item XML string into a DOM element and checks that CMFeedXmlUtil.getValue gives a
 * child tag's text, or null for an absent tag.
 */
package ibs.ctdm.dou_pr.util.json_xml_util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CMFeedXmlUtilTest {

    @Test
    public void getValueGivesTagTextOrNull() throws Exception {
        Element item = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<item><title>News</title></item>")))
                .getDocumentElement();
        // The static parser field is set before any call, and because it is static it stays set
        // for later tests in the same JVM.
        CMFeedXmlUtil.parser = new XMLParser();

        assertEquals("News", CMFeedXmlUtil.getValue(item, "title"));
        assertNull(CMFeedXmlUtil.getValue(item, "link"));
    }
}
