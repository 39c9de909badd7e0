// Stand-in for the bank-gateway platform: the type of a history detail service.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail {
}
