/*
 * Fetches account transaction details page by page through the bank's B2EACTransQry interface and
 * turns each returned record into a DetailInfo. pack sends the account, the yyyyMMdd date range,
 * the current record index and a fixed count of 20. parse moves that index forward by 20 and uses
 * TotalNum to decide whether another page is needed. The current page and last-page flag are
 * instance state shared between the two calls, so each parse must follow the pack for the same
 * page.
 */
package kd.ebg.aqap.banks.arcu.dc.services.detail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.arcu.dc.services.utils.ARCU_DC_Packer;
import kd.ebg.aqap.banks.arcu.dc.services.utils.ARCU_DC_Parser;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class DetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
	@Override
	public boolean isSupportPage() {
		return true;
	}

	@Override
	public String pack(BankDetailRequest bankDetailRequest) {

		// The header serial reuses the bank request sequence already held in the request context
		// instead of generating a new one.
		String requestSeq = RequestContextUtils.getRequestContext().getBankRequestSeq();
		Element root = ARCU_DC_Packer.getCommonHeader("B2EACTransQry",requestSeq,LocalDateTime.now());
		Element body = JDomUtils.addChild(root, "Body");
		//查询的账号
		JDomUtils.addChild(body,"AcNo",bankDetailRequest.getAcnt().getAccNo());

		String startDate = bankDetailRequest.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String endDate = bankDetailRequest.getEndDate().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

		//查询的开始日期  yyyyMMdd格式
		JDomUtils.addChild(body,"BeginDate",startDate);

		//查询的结束日期  yyyyMMdd格式
		JDomUtils.addChild(body,"EndDate",endDate);

		//当前页
		JDomUtils.addChild(body,"CurrentIndex",getCurrentPage());
		// QueryCount must stay in step with the 20 added to the index in parse; changing one
		// without the other would skip or repeat records.
		JDomUtils.addChild(body,"QueryCount","20");


		return JDomUtils.root2StringNoIndentLineNoSeparator(root, RequestContextUtils.getCharset());
	}

	@Override
	public EBBankDetailResponse parse(BankDetailRequest rqst, String res) {

		//是否最后一页默认为真
		this.setLastPage(true);
		// The index is advanced before the reply is checked. For example, with a current page of
		// "0" and TotalNum 45, the calls send 0, 20 and 40. The index becomes 20, 40 and then 60,
		// and only when 60 is not below 45 is the last page reached.
		int currentIndex = Integer.parseInt(getCurrentPage()) + 20;
		this.setCurrentPage(currentIndex);

		List<DetailInfo> result = new ArrayList<>(3);
		Element root = JDomUtils.string2Root(res, RequestContextUtils.getCharset());

		//解析公共报文域
		BankResponse response = ARCU_DC_Parser.parserCommonHeader(root);

		// A failed response code throws the bank's code and message, as a mismatched account does.
		if(null != response.getResponseCode() && "000000".equals(response.getResponseCode())){
			Element body = JDomUtils.getChildElement(root,"Body");
			String acNo = JDomUtils.getChildText(body,"AcNo");
			// The reply's AcNo must equal the requested account exactly; a missing or different
			// account throws a service exception rather than returning rows for the wrong account.
			if(null != acNo && rqst.getAcnt().getAccNo().equals(acNo)){
				String totalNum = JDomUtils.getChildText(body,"TotalNum");
				// TotalNum must be present and numeric, since parseInt throws otherwise.
				int total = Integer.parseInt(totalNum);
				if (total > currentIndex){
					this.setLastPage(false);
				}
				Element list = JDomUtils.getChildElement(body,"List");
				// A missing List means no rows on this page; the last-page flag has already been
				// set from TotalNum above.
				if (null == list){
					return new EBBankDetailResponse(result);
				}
				List<Element> maps = list.getChildren("Map");
				for (int j = 0; j <maps.size(); j++){
					Element Map = maps.get(j);
					String TrsDate = JDomUtils.getChildText(Map,"TrsDate");
					String TrsTime = JDomUtils.getChildText(Map,"TrsTime");
					String Currency = JDomUtils.getChildText(Map,"Currency");
					String DCFlag = JDomUtils.getChildText(Map,"DCFlag");
					String Amount = JDomUtils.getChildText(Map,"Amount");
					String Balance = JDomUtils.getChildText(Map,"Balance");
					String Remark = JDomUtils.getChildText(Map,"Remark");
					String PayerAcName = JDomUtils.getChildText(Map,"PayerAcName");
					String PayerAcNo = JDomUtils.getChildText(Map,"PayerAcNo");
					String PayerBankName = JDomUtils.getChildText(Map,"PayerBankName");
					String PayeeAcName = JDomUtils.getChildText(Map,"PayeeAcName");
					String PayeeBankName = JDomUtils.getChildText(Map,"PayeeBankName");
					String PayeeAcNo = JDomUtils.getChildText(Map,"PayeeAcNo");

					DetailInfo detailInfo = new DetailInfo();
					//交易日期
					LocalDate transDate = LocalDate.parse(TrsDate, DateTimeFormatter.ofPattern("yyyyMMdd"));
					detailInfo.setTransDate(transDate);

					//交易时间
					LocalDateTime transTime = LocalDateTime.parse(TrsDate+TrsTime, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
					detailInfo.setTransTime(transTime);

					// Account name and number are taken from the request, not from the reply.
					detailInfo.setAccName(rqst.getAcnt().getAccName());
					detailInfo.setAccNo(rqst.getAcnt().getAccNo());
					detailInfo.setUseCn(Remark);
					detailInfo.setExplanation(Remark);
					detailInfo.setCurrency(Currency);

					// D marks a debit: the counterparty is the payee, and the amount goes to the
					// debit side with credit set to 0.00. C is the reverse and takes the payer as
					// counterparty. Any other flag skips the record entirely.
					if ("D".equalsIgnoreCase(DCFlag)){
						detailInfo.setOppAccName(PayeeAcName);
						detailInfo.setOppAccNo(PayeeAcNo);
						detailInfo.setOppBankName(PayeeBankName);
						detailInfo.setCreditAmount(new BigDecimal("0.00"));
						detailInfo.setDebitAmount(new BigDecimal(Amount));
					}else if ("C".equalsIgnoreCase(DCFlag)){
						detailInfo.setOppAccName(PayerAcName);
						detailInfo.setOppAccNo(PayerAcNo);
						detailInfo.setOppBankName(PayerBankName);
						detailInfo.setCreditAmount(new BigDecimal(Amount));
						detailInfo.setDebitAmount(new BigDecimal("0.00"));
					}else {
						continue;
					}
					// The counterparty account is written back into the Map element as DFZH before
					// the JSON is built, so the structured data passed to MatchRule includes it.
					JDomUtils.addChild(Map,"DFZH",detailInfo.getOppAccNo());
					//余额
					if (StringUtils.isNotEmpty(Balance)) {
						detailInfo.setBalance(new BigDecimal(Balance));
					}
					String jsonStr = MatchRule.getInstance().getDetailJsonWithStructuredData(Map);
					//账目索引号,打印索引号（回单号）
					String receiptNo = MatchRule.getInstance().getReceiptNo(detailInfo.getAccNo(),TrsDate,jsonStr);
					detailInfo.setJsonMap(jsonStr);
					// HostJnlNo from the reply becomes the bank-side detail number.
					detailInfo.setBankDetailNo(JDomUtils.getChildText(Map,"HostJnlNo"));
					detailInfo.setReceiptNo(receiptNo);
					result.add(detailInfo);
				}
				return new EBBankDetailResponse(result);
			}else {
				throw EBExceiptionUtil.serviceException(ResManager.loadKDString("查询的账号不匹配。","DetailImpl_0", "ebg-aqap-banks-arcu-dc"));
			}
		}else {
			throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(response.getResponseCode(),response.getResponseMessage()));
		}
	}

	@Override
	public String getDeveloper() {
		return null;
	}

	@Override
	public String getBizCode() {
		return "B2EACTransQry";
	}

	@Override
	public String getBizDesc() {
		return ResManager.loadKDString("明细查询","DetailImpl_1", "ebg-aqap-banks-arcu-dc");
	}
	
	@Override
	public ConnectionFactory getConnectionFactory() {
		// The factory is auto-initialised, given the bank URI from ARCU_DC_Packer, then passed to
		// configFactory before it is returned.
		ConnectionFactory connectionFactory = ConnectionFactory.getInstanceAutoInit();
		connectionFactory.setUri(ARCU_DC_Packer.getURI());
		configFactory(connectionFactory);
		return connectionFactory;
	}
}
