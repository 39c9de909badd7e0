package kd.ebg.aqap.banks.arcu.dc.services.payment;

import kd.ebg.egf.common.framework.bank.api.IBankService;

// Its bank messages are not part of this code.
public class MainQryPaymentImpl implements IBankService {
}
