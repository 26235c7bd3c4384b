/*
 * Starts the Fri_13thMIDlet in MicroEmulator before each test and checks what its forms show. The
 * tests then drive it by firing its commands through the display access, the same path the
 * emulator's soft keys take. Each test first waits with current for the form it expects, because
 * screen changes can arrive after the call that causes them. Then fire picks a command by label on
 * whatever is shown. The expected values are recomputed from the clock with java.time, so the
 * assertions hold in any year.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs Fri_13thMIDlet in MicroEmulator without a window and fires its commands the way the
 * emulator's soft keys do.
 */
public class Fri_13thMIDletTest {

    private MIDlet midlet;
    private DisplayAccess display;

    @BeforeClass
    public static void noWindow() {
        // Lets AWT-based emulator classes load without a display, which must be set before any of
        // them start.
        System.setProperty("java.awt.headless", "true");
    }

    @Before
    public void start() throws Exception {
        // The last argument names the MIDlet class to launch, so each test gets a fresh instance
        // that the bridge then reports as current.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Fri_13thMIDlet"});
        midlet = MIDletBridge.getCurrentMIDlet();
        assertTrue(midlet instanceof Fri_13thMIDlet);
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    @Test
    public void startShowsTheClocksYearItsLeapTextAndFridays() throws Exception {
        Form form = current("Friday 13th");
        int year = Year.now().getValue();
        assertEquals("Friday 13th " + year + " ", item(form, 0).getLabel());
        // Both texts are 16 characters, so the item keeps the same width whether or not the year
        // is leap.
        assertEquals(Year.isLeap(year) ? "L E A P  Y E A R" : " NOT LEAP YEAR  ", item(form, 0).getText());

        List<Month> months = new ArrayList<Month>();
        for (Month month : Month.values()) {
            if (LocalDate.of(year, month, 13).getDayOfWeek() == DayOfWeek.FRIDAY) {
                months.add(month);
            }
        }
        // The form holds up to three Friday 13th months in these three slots, in calendar order. A
        // year with them in February, March and November must show lines starting "13th Feb",
        // "13th Mar" and "13th Nov", and any unused slot must read "13th -------".
        String[] lines = {item(form, 1).getLabel(), item(form, 1).getText(), item(form, 2).getLabel()};
        for (int i = 0; i < lines.length; i++) {
            if (i < months.size()) {
                // Only a prefix of at least three letters is required, compared in upper case
                // against the enum name such as FEBRUARY.
                String name = lines[i].substring("13th ".length());
                assertTrue(lines[i], lines[i].startsWith("13th ") && name.length() >= 3
                    && months.get(i).toString().startsWith(name.toUpperCase()));
            } else {
                assertEquals("13th -------", lines[i]);
            }
        }
        assertFalse(item(form, 3).getText().isEmpty());
        assertFalse(item(form, 4).getText().isEmpty());
    }

    @Test
    public void dataShowsTheDataFormLabelledWithTheYear() throws Exception {
        current("Friday 13th");
        fire("Data");
        assertEquals(String.valueOf(Year.now().getValue()), item(current("Data"), 0).getLabel());
    }

    @Test
    public void friday13thBringsTheFirstFormBack() throws Exception {
        current("Friday 13th");
        fire("Data");
        current("Data");
        fire("Friday 13th");
        current("Friday 13th");
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        current("Friday 13th");
        fire("Exit");
        // Exit ends the MIDlet asynchronously, so this polls for up to about ten seconds until the
        // bridge stops reporting this instance.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(100);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void calcRecomputesFromTheClock() throws Exception {
        Form form = current("Friday 13th");
        Field calculator = Fri_13thMIDlet.class.getDeclaredField("calculator");
        calculator.setAccessible(true);
        Field fridayText = FridayThirteen.class.getDeclaredField("fridayText");
        fridayText.setAccessible(true);
        // Plants stale text for another year in the calculator and blanks the label, so the label
        // can only be right again if Calc computes from today's clock.
        fridayText.set(calculator.get(midlet), "Friday 13th 1999 ");
        item(form, 0).setLabel("");
        fire("Calc");
        // The blank label marks that Calc has not yet written its result.
        for (int i = 0; i < 100 && item(form, 0).getLabel().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("Friday 13th " + Year.now().getValue() + " ", item(form, 0).getLabel());
    }

    private static StringItem item(Form form, int index) {
        return (StringItem) form.get(index);
    }

    /** Waits for the emulator to show the form with this title. */
    private Form current(String title) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, before failing.
        for (int i = 0; i < 100; i++) {
            Displayable shown = display.getCurrent();
            if (shown instanceof Form && title.equals(shown.getTitle())) {
                return (Form) shown;
            }
            Thread.sleep(100);
        }
        fail("the form \"" + title + "\" is not shown");
        // Never reached, since fail throws, but needed for the compiler.
        return null;
    }

    private void fire(String label) throws Exception {
        Displayable shown = display.getCurrent();
        // getCommands is not public on Displayable, so reflection is used to read the commands
        // added to the screen.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        for (Object command : (Vector<?>) getCommands.invoke(shown)) {
            if (((Command) command).getLabel().equals(label)) {
                // The first command whose label matches is dispatched and the rest are ignored.
                display.commandAction((Command) command, shown);
                return;
            }
        }
        fail("no command " + label + " on " + shown.getTitle());
    }
}
