/*
 * Queries historical daily balances for one account over a date range through the bank's
 * B2EACHistoryBalanceQry interface. pack builds an XML request with the shared ARCU_DC header, a
 * fresh sequence number, the account number and yyyyMMdd date bounds. parse reads the bank's reply
 * string and turns each returned Map entry into one BalanceInfo. Both methods encode and decode
 * with the charset of the current request context, so they must run within the same request.
 */
package kd.ebg.aqap.banks.arcu.dc.services.balance;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.arcu.dc.services.utils.ARCU_DC_Packer;
import kd.ebg.aqap.banks.arcu.dc.services.utils.ARCU_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.egf.common.utils.collect.CollectionUtil;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class B2EACHistoryBalanceQry extends AbstractBalanceImpl implements IHisBalance {
	@Override
	public String pack(BankBalanceRequest bankBalanceRequest) {

		// A new sequence number is generated on every call, so packing the same request twice
		// gives two different serial numbers in the header.
		String serialNo = Sequence.genSequence();
		Element request = ARCU_DC_Packer.getCommonHeader(getBizCode(),serialNo,LocalDateTime.now());
		Element body = JDomUtils.addChild(request, "Body");
		JDomUtils.addChild(body,"AcNo",bankBalanceRequest.getAcnt().getAccNo());
		// BASIC_ISO_DATE writes a LocalDate as eight digits in yyyyMMdd order with no separators,
		// the same form parse expects back in each Map's Date.
		JDomUtils.addChild(body,"BeginDate",bankBalanceRequest.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
		JDomUtils.addChild(body,"EndDate",bankBalanceRequest.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));
		return JDomUtils.root2StringNoIndentLineNoSeparator(request, RequestContextUtils.getCharset());
	}

	@Override
	public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String res) {
		Element root = JDomUtils.string2Root(res,RequestContextUtils.getCharset());
		BankResponse response = ARCU_DC_Parser.parserCommonHeader(root);
		// 判断响应报文 是否成功
		if(null != response.getResponseCode() && "000000".equals(response.getResponseCode())){
			Element body = JDomUtils.getChildElement(root,"Body");
			Element list = body.getChild("List");
			List<Element> maps = list.getChildren("Map");
			// A reply with no Map entries yields an empty balance list rather than an error.
			if (CollectionUtil.isEmpty(maps)) {
				return new EBBankBalanceResponse(Collections.emptyList());
			}
			List<BalanceInfo> returnList = new ArrayList<>(maps.size());
			// The account number is read once from the reply Body, not from each Map, so every
			// balance row is matched against the request's account list with the same number.
			String account = JDomUtils.getChildText(body,"AcNo");
			for (Element map : maps){
				BalanceInfo balanceInfo = new BalanceInfo();
				setBankAcnt(balanceInfo,bankBalanceRequest.getBankAcntList(),account);
				String currency = JDomUtils.getChildText(map,"Currency");
				setBankCurrency(balanceInfo,bankBalanceRequest.getBankCurrency(),currency);
				String balance = JDomUtils.getChildText(map,"Balance");
				setCurrentBalance(balanceInfo,balance);
				String date = JDomUtils.getChildText(map,"Date");
				// Each Map carries its own Date, so one reply can hold a separate balance row for
				// every day in the range.
				setBalanceDate(balanceInfo,date,DateTimeFormatter.BASIC_ISO_DATE);
				returnList.add(balanceInfo);
			}
			return new EBBankBalanceResponse(returnList);
		}else {
			String errorMsg = ShowTipUtil.getResponseErrorTips(response.getResponseCode(),response.getResponseMessage());
			throw EBExceiptionUtil.serviceException(errorMsg);
		}
	}

	@Override
	public LocalDate limitDate() {
		return null;
	}

	@Override
	public String getDeveloper() {
		return null;
	}

	@Override
	public String getBizCode() {
		return "B2EACHistoryBalanceQry";
	}

	@Override
	public String getBizDesc() {
		return null;
	}

	/**
	 * The day span is fixed at 88.
	 */
	@Override
	public int queryDays() {
		return 88;
	}
}
