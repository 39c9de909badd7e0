// Stand-in for the bank-gateway platform: the structured data and receipt number of a detail.
package kd.ebg.aqap.common.framework.match;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jdom2.Element;

public class MatchRule {
    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() { return INSTANCE; }

    /** A JSON object of the element's children, each name to its text. */
    public String getDetailJsonWithStructuredData(Element element) {
        JsonObject json = new JsonObject();
        for (Element child : element.getChildren()) {
            json.addProperty(child.getName(), child.getText());
        }
        return json.toString();
    }

    public String getReceiptNo(String accNo, String transDate, String json) {
        return String.join("-", accNo, transDate, JsonParser.parseString(json).getAsJsonObject().get("HostJnlNo").getAsString());
    }
}
