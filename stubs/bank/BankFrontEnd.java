// Stand-in for the bank's B2E front end: an HTTP server on a loopback port that computes its GBK
// replies to B2EACTransQry and B2EACHistoryBalanceQry from a ledger file (ledger.csv beside it:
// account, date, time, currency, D or C, amount, balance after, remark, counterpart account, name
// and bank, host journal number; in time order). Usage: BankFrontEnd <port> <ledger file>
package bank;

import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BankFrontEnd {
    private static final String CHARSET = "GBK";
    private static final String[] DETAIL_FIELDS = {"TrsDate", "TrsTime", "Currency", "DCFlag", "Amount", "Balance", "Remark",
            "PayerAcName", "PayerAcNo", "PayerBankName", "PayeeAcName", "PayeeAcNo", "PayeeBankName", "HostJnlNo"};
    private static List<String[]> ledger;

    public static void main(String[] args) throws IOException {
        ledger = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8).stream().map(line -> line.split(",", -1)).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] reply = answer(new String(ByteStreams.toByteArray(exchange.getRequestBody()), CHARSET)).getBytes(CHARSET);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("Bank front end listening on " + server.getAddress());
    }

    static String answer(String text) {
        Element request = JDomUtils.string2Root(text, CHARSET);
        Element head = request.getChild("Head").detach();
        Element body = request.getChild("Body");
        String code = head.getChildText("TransCode");
        String acNo = body.getChildText("AcNo");
        String begin = body.getChildText("BeginDate");
        String end = body.getChildText("EndDate");
        List<String[]> rows = ledger.stream().filter(row -> row[0].equals(acNo)).collect(Collectors.toList());
        Element replyBody = new Element("Body");
        JDomUtils.addChild(replyBody, "AcNo", acNo);
        Element list = new Element("List");
        String error = rows.isEmpty() ? "账号不存在：" + acNo : null;
        if (error == null && code.equals("B2EACTransQry")) {
            rows.removeIf(row -> row[1].compareTo(begin) < 0 || row[1].compareTo(end) > 0);
            JDomUtils.addChild(replyBody, "TotalNum", String.valueOf(rows.size()));
            int from = Integer.parseInt(body.getChildText("CurrentIndex"));
            int to = Math.min(rows.size(), from + Integer.parseInt(body.getChildText("QueryCount")));
            for (String[] row : rows.subList(Math.min(from, to), to)) {
                // The ledger holds no name or bank of the account itself, so that side's stay empty.
                String[] own = {"", row[0], ""}, counterpart = {row[9], row[8], row[10]};
                String[] payer = row[4].equals("D") ? own : counterpart, payee = row[4].equals("D") ? counterpart : own;
                String[] values = {row[1], row[2], row[3], row[4], row[5], row[6], row[7], payer[0], payer[1], payer[2], payee[0], payee[1], payee[2], row[11]};
                Element map = JDomUtils.addChild(list, "Map");
                for (int i = 0; i < values.length; i++) {
                    JDomUtils.addChild(map, DETAIL_FIELDS[i], values[i]);
                }
            }
        } else if (error == null && code.equals("B2EACHistoryBalanceQry")) {
            LocalDate first = LocalDate.parse(rows.get(0)[1], BASIC_ISO_DATE);
            LocalDate from = LocalDate.parse(begin, BASIC_ISO_DATE);
            LocalDate to = LocalDate.parse(end, BASIC_ISO_DATE);
            for (LocalDate day = from.isBefore(first) ? first : from; !day.isAfter(to); day = day.plusDays(1)) {
                String date = day.format(BASIC_ISO_DATE);
                String[] last = rows.stream().filter(row -> row[1].compareTo(date) <= 0).reduce((earlier, later) -> later).get();
                Element map = JDomUtils.addChild(list, "Map");
                JDomUtils.addChild(map, "Date", date);
                JDomUtils.addChild(map, "Currency", last[3]);
                JDomUtils.addChild(map, "Balance", last[6]);
            }
        } else if (error == null) {
            error = "不支持的交易：" + code;
        }
        JDomUtils.addChild(head, "ResponseCode", error == null ? "000000" : "E00001");
        JDomUtils.addChild(head, "ResponseMsg", error == null ? "交易成功" : error);
        Element response = new Element("Response").addContent(head);
        if (error == null) {
            response.addContent(replyBody.addContent(list));
        }
        return JDomUtils.root2StringNoIndentLineNoSeparator(response, CHARSET);
    }
}
