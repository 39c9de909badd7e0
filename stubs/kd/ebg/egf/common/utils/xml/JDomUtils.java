// Stand-in for the bank-gateway platform: JDOM2 helpers for bank messages.
package kd.ebg.egf.common.utils.xml;

import java.io.IOException;
import java.io.StringReader;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.LineSeparator;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    public static Element addChild(Element parent, String name) {
        Element child = new Element(name);
        parent.addContent(child);
        return child;
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, name).setText(text);
    }

    /** The whole message on one line, its declaration naming the charset it is sent in. */
    public static String root2StringNoIndentLineNoSeparator(Element root, String charset) {
        Format format = Format.getRawFormat().setEncoding(charset).setLineSeparator(LineSeparator.NONE);
        return new XMLOutputter(format).outputString(new Document(root));
    }

    /** Parses a message already decoded from its charset. */
    public static Element string2Root(String text, String charset) {
        try {
            return new SAXBuilder().build(new StringReader(text)).getRootElement();
        } catch (JDOMException | IOException e) {
            throw EBExceiptionUtil.serviceException(e.getMessage());
        }
    }

    public static Element getChildElement(Element parent, String name) { return parent.getChild(name); }

    public static String getChildText(Element parent, String name) { return parent.getChildText(name); }
}
