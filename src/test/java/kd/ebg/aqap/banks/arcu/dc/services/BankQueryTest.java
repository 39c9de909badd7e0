/*
 * Runs the two query services, B2EACHistoryBalanceQry and DetailImpl, through pack and parse with
 * no connection. Each test reads pack's output back as GBK XML and feeds parse hand-built Response
 * strings. setUpRequest gives every test a request context with charset GBK and bank request
 * sequence S1. The detail tests call pack and parse on one DetailImpl instance and check the
 * paging carried between those calls.
 */
package kd.ebg.aqap.banks.arcu.dc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.arcu.dc.services.balance.B2EACHistoryBalanceQry;
import kd.ebg.aqap.banks.arcu.dc.services.detail.DetailImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.model.acnt.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.junit.Before;
import org.junit.Test;

public class BankQueryTest {
    /**
     * The same BankAcnt object goes into both requests and into the balance request's account
     * list. Parsed balances are checked against this exact object.
     */
    private final BankAcnt acnt = new BankAcnt("A1", "甲公司");
    /**
     * The range covers two days, 2026-12-01 to 2026-12-02. Packed, these become 20261201 and
     * 20261202.
     */
    private final LocalDate start = LocalDate.of(2026, 12, 1);
    private final LocalDate end = LocalDate.of(2026, 12, 2);
    private final BankBalanceRequest balanceRequest = new BankBalanceRequest(acnt, Collections.singletonList(acnt), start, end, "CNY");
    private final BankDetailRequest detailRequest = new BankDetailRequest(acnt, start, end);
    private final B2EACHistoryBalanceQry balance = new B2EACHistoryBalanceQry();
    /**
     * A new test object is built for each test, so each detail test starts with fresh paging
     * state.
     */
    private final DetailImpl detail = new DetailImpl();

    @Before
    public void setUpRequest() {
        // This runs before every test. It sets the context's charset to GBK, the charset the tests
        // use to read pack output back, and sets the bank request sequence to S1.
        RequestContextUtils.getRequestContext().setCharset("GBK");
        RequestContextUtils.getRequestContext().setBankRequestSeq("S1");
    }

    private static String reply(String code, String body) {
        // The ResponseMsg is fixed; it is the text the failure tests look for in the exception
        // message. The body is appended after Head unchanged, so an empty body gives a reply with
        // only the Head.
        return "<Response><Head><ResponseCode>" + code + "</ResponseCode><ResponseMsg>账号不存在</ResponseMsg></Head>" + body + "</Response>";
    }

    private static String map(String flag) {
        // Builds one detail dated 20261201 for 100.00 with the given DCFlag, payer P1, payee R1
        // and host journal number J1. This lets the tests see which side a service takes as the
        // counterpart.
        return "<Map><TrsDate>20261201</TrsDate><TrsTime>093000</TrsTime><DCFlag>" + flag + "</DCFlag><Amount>100.00</Amount><PayerAcNo>P1</PayerAcNo>"
                + "<PayerAcName>付款方</PayerAcName><PayeeAcNo>R1</PayeeAcNo><PayeeAcName>收款方</PayeeAcName><HostJnlNo>J1</HostJnlNo></Map>";
    }

    @Test
    public void historyBalancePacksHeaderAccountAndDates() {
        Element root = JDomUtils.string2Root(balance.pack(balanceRequest), "GBK");
        // The transaction code in the Head is the service's name, B2EACHistoryBalanceQry.
        assertEquals("B2EACHistoryBalanceQry", root.getChild("Head").getChildText("TransCode"));
        Element body = root.getChild("Body");
        assertEquals("A1", body.getChildText("AcNo"));
        assertEquals("20261201", body.getChildText("BeginDate"));
        assertEquals("20261202", body.getChildText("EndDate"));
    }

    @Test
    public void historyBalanceParsesABalanceADay() {
        // The single %s in the date fills in the last digit of the day. For example, format(day,
        // 1, "10.50") gives a Map dated 20261201 with balance 10.50.
        String day = "<Map><Date>2026120%s</Date><Currency>CNY</Currency><Balance>%s</Balance></Map>";
        List<BalanceInfo> balances = balance.parse(balanceRequest, reply("000000", "<Body><AcNo>A1</AcNo><List>"
                + String.format(day, 1, "10.50") + String.format(day, 2, "8.00") + "</List></Body>")).getBalances();
        assertEquals(2, balances.size());
        // assertSame requires the parsed balance to carry the account object from the request's
        // list, not an equal copy.
        assertSame(acnt, balances.get(1).getBankAcnt());
        assertEquals(end, balances.get(1).getBalanceDate());
        // BigDecimal.equals compares scale too, so the balance must keep the reply's two decimals.
        // A value of 8.0 would fail here.
        assertEquals(new BigDecimal("8.00"), balances.get(1).getCurrentBalance());
    }

    @Test
    public void historyBalanceThrowsTheBanksMessageOnAFailedCode() {
        try {
            // Any code other than 000000 must make parse throw; E00001 is the failure case here.
            balance.parse(balanceRequest, reply("E00001", ""));
            // fail() throws an AssertionError. That is an Error, not a RuntimeException, so the
            // catch below does not swallow it.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("账号不存在"));
        }
    }

    @Test
    public void detailPagesTwentyAtATimeUntilTotalNum() {
        // With TotalNum 45 and pages of 20, the first page covers 0–19 and is not last. The second
        // covers 20–39 and is not last. The third starts at 40, which reaches 45, so only page 2
        // is last.
        for (int page = 0; page < 3; page++) {
            Element root = JDomUtils.string2Root(detail.pack(detailRequest), "GBK");
            // The loop alternates pack and parse on the same instance and expects CurrentIndex to
            // grow by 20 each round: 0, 20, 40.
            assertEquals(String.valueOf(page * 20), root.getChild("Body").getChildText("CurrentIndex"));
            detail.parse(detailRequest, reply("000000", "<Body><AcNo>A1</AcNo><TotalNum>45</TotalNum></Body>"));
            assertEquals(page == 2, detail.isLastPage());
        }
    }

    @Test
    public void detailPutsDebitAndCreditOnTheirSidesAndSkipsOtherFlags() {
        List<DetailInfo> details = detail.parse(detailRequest, reply("000000", "<Body><AcNo>A1</AcNo><TotalNum>3</TotalNum><List>"
                + map("D") + map("C") + map("X") + "</List></Body>")).getDetails();
        // Three Maps go in with flags D, C and X. X is neither debit nor credit, so it is dropped
        // and two details come out.
        assertEquals(2, details.size());
        assertEquals(new BigDecimal("100.00"), details.get(0).getDebitAmount());
        // The unused side must be zero with scale 2, that is 0.00, because equals on BigDecimal
        // compares scale.
        assertEquals(BigDecimal.ZERO.setScale(2), details.get(0).getCreditAmount());
        // For a debit the counterpart is the payee, R1.
        assertEquals("收款方 R1", details.get(0).getOppAccName() + " " + details.get(0).getOppAccNo());
        assertEquals(new BigDecimal("100.00"), details.get(1).getCreditAmount());
        // For a credit the counterpart is the payer, P1.
        assertEquals("付款方 P1", details.get(1).getOppAccName() + " " + details.get(1).getOppAccNo());
        // The bank detail number comes from HostJnlNo.
        assertEquals("J1", details.get(1).getBankDetailNo());
    }

    @Test(expected = RuntimeException.class)
    public void detailRefusesAReplyForAnotherAccount() {
        // The reply is a success with TotalNum 0, but its AcNo is B9 while the request is for A1.
        // The account mismatch alone must raise the exception.
        detail.parse(detailRequest, reply("000000", "<Body><AcNo>B9</AcNo><TotalNum>0</TotalNum></Body>"));
    }

    @Test
    public void detailThrowsTheBanksMessageOnAFailedCode() {
        try {
            // This is the same failed-code check as for balance: the exception message must carry
            // the bank's ResponseMsg.
            detail.parse(detailRequest, reply("E00001", ""));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("账号不存在"));
        }
    }
}
