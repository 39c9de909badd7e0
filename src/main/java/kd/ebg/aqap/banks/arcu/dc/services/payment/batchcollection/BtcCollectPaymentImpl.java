package kd.ebg.aqap.banks.arcu.dc.services.payment.batchcollection;

import kd.ebg.egf.common.framework.bank.api.IBankService;

// Its bank messages are not part of this code.
public class BtcCollectPaymentImpl implements IBankService {
}
