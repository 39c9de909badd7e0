// Stand-in for the bank-gateway platform: the type of a history balance service.
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

public interface IHisBalance {
    LocalDate limitDate();

    int queryDays();
}
