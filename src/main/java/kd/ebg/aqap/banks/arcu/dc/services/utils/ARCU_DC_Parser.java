/*
 * Reads the common header of a reply from the bank's B2E front end: the root element Response with
 * its Head, as ARCU_DC_Packer writes it, plus the response code ("000000" is success) and message.
 */
package kd.ebg.aqap.banks.arcu.dc.services.utils;

import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class ARCU_DC_Parser {

	public static BankResponse parserCommonHeader(Element root) {
		Element head = JDomUtils.getChildElement(root, "Head");
		return new BankResponse(JDomUtils.getChildText(head, "ResponseCode"), JDomUtils.getChildText(head, "ResponseMsg"));
	}
}
