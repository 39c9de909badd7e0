package kd.ebg.aqap.banks.arcu.dc.services.balance;

import kd.ebg.egf.common.framework.bank.api.IBankService;

// Its bank messages are not part of this code.
public class BalanceImpl implements IBankService {
}
