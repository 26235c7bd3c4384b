/*
 * Checks that makeDate turns year, month and day Decimals into a day serial and that formatPattern
 * with LONG_YEAR_FORMAT turns a serial back into day-Mon-year text. It also checks that toCivil
 * undoes toJulianDay. Out-of-range days roll into the next month, and the serial scale repeats a
 * leap day in 1900.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import org.junit.Test;

/** The date serial round trip that turns today's date into its year. */
public class FridayThirteenTest {

    private static FridayThirteen.Decimal serial(int year, int month, int day) {
        return FridayThirteen.makeDate(new FridayThirteen.Decimal(year), new FridayThirteen.Decimal(month),
            new FridayThirteen.Decimal(day));
    }

    private static String text(FridayThirteen.Decimal serial) {
        return FridayThirteen.formatPattern(FridayThirteen.LONG_YEAR_FORMAT, serial);
    }

    @Test
    public void serialsRoundTripAcrossYearEndsAndLeapDays() {
        assertEquals("31-Dec-2025", text(serial(2025, 12, 31)));
        assertEquals("1-Jan-2026", text(serial(2026, 1, 1)));
        // Consecutive days differ by exactly one serial across a year end.
        assertEquals(1, serial(2026, 1, 1).subtract(serial(2025, 12, 31)).toLong());
        assertEquals("29-Feb-2024", text(serial(2024, 2, 29)));
        assertEquals("1-Mar-2024", text(serial(2024, 3, 1)));
        // 2100 is not leap, so the 29th of February carries over to the first of March.
        assertEquals("1-Mar-2100", text(serial(2100, 2, 29)));
    }

    @Test
    public void serialsAroundMarch1900CountTheMissingLeapDay() {
        assertEquals(59, serial(1900, 2, 28).toLong());
        // The serial skips 60 here, and 60 and 61 both format as the first of March.
        assertEquals(61, serial(1900, 3, 1).toLong());
        assertEquals("28-Feb-1900", text(new FridayThirteen.Decimal(59)));
        assertEquals("1-Mar-1900", text(new FridayThirteen.Decimal(60)));
        assertEquals("1-Mar-1900", text(new FridayThirteen.Decimal(61)));
        assertEquals("1-Jan-1900", text(new FridayThirteen.Decimal(1)));
    }

    @Test
    public void toCivilUndoesToJulianDayThroughFourAndFourHundredYearCycles() {
        // This range spans the four-year leap of 1996 and the four-hundred-year leap of 2000 and
        // checks every day in it.
        for (LocalDate date = LocalDate.of(1995, 12, 1); date.getYear() < 2002; date = date.plusDays(1)) {
            long[] expected = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
            assertArrayEquals(date.toString(), expected,
                FridayThirteen.toCivil(FridayThirteen.toJulianDay(expected[0], expected[1], expected[2])));
        }
    }
}
