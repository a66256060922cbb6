// Stand-in for CrsDay of the InteRes booking library: a calendar day of the reservation system
// (year, month 1-12, day); new CrsDay() is today.
package interes;

import java.time.LocalDate;

public class CrsDay {
    private final LocalDate date;

    public CrsDay() {
        date = LocalDate.now();
    }

    public CrsDay(int year, int month, int day) {
        date = LocalDate.of(year, month, day);
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }
}
