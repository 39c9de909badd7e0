// Stand-in for the bank-gateway platform: the type of every service a template lists.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
}
