/*
 * Builds the common header that starts every request to the bank's B2E front end, and names the
 * path that the front end serves. ARCU_DC_Parser reads the same header names back from a reply.
 */
package kd.ebg.aqap.banks.arcu.dc.services.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class ARCU_DC_Packer {

	/**
	 * The root element Request with its Head: transaction code, serial number, and the date
	 * (yyyyMMdd) and time (HHmmss) of the request. Callers add the Body.
	 */
	public static Element getCommonHeader(String bizCode, String serialNo, LocalDateTime time) {
		Element root = new Element("Request");
		Element head = JDomUtils.addChild(root, "Head");
		JDomUtils.addChild(head, "TransCode", bizCode);
		JDomUtils.addChild(head, "SerialNo", serialNo);
		JDomUtils.addChild(head, "TrsDate", time.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
		JDomUtils.addChild(head, "TrsTime", time.format(DateTimeFormatter.ofPattern("HHmmss")));
		return root;
	}

	public static String getURI() {
		return "/B2E";
	}
}
