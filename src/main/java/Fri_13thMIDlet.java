/*
 * Shows text from a FridayThirteen calculator on two forms: a main form of labelled text items and
 * a data form holding a year label above blank slots. The constructor builds both forms, their
 * items and their commands, and registers itself as each form's command and item listener.
 * startApp fills the items through refreshDisplay and shows the main form. Calc and both view
 * commands first reset the calculator to 0 and then refresh, so the shown values always come from
 * a freshly reset calculator. Exit also resets it, through destroyApp, before ending the MIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Fri_13thMIDlet extends MIDlet implements ItemStateListener, CommandListener {

    /**
     * The only source of displayed text; refreshDisplay reads it and clearState resets it.
     */
    private FridayThirteen calculator;
    private Display display;
    /**
     * Index 0 is the main form and index 1 is the data form; viewCommands uses the same indices,
     * so viewCommands[i] switches to forms[i].
     */
    private Form[] forms;
    private Command exitCommand;
    private Command calcCommand;
    private Command[] viewCommands;

    private StringItem firstLine;
    private StringItem secondLine;
    private StringItem thirdLine;
    private StringItem diedLabel;
    private StringItem famousLabel;
    private StringItem spacer1;
    private StringItem spacer2;
    private StringItem emailItem;
    private StringItem websiteItem;
    private StringItem phoneItem;
    private StringItem yearItem;

    private StringItem dataSlot1;
    private StringItem dataSlot2;
    private StringItem dataSlot3;
    private StringItem dataSlot4;
    private StringItem dataSlot5;
    private StringItem dataSlot6;
    private StringItem dataSlot7;
    private StringItem dataSlot8;
    private StringItem dataSlot9;
    private StringItem dataSlot10;
    private StringItem dataSlot11;
    private StringItem dataSlot12;
    private StringItem dataSlot13;
    private StringItem dataSlot14;
    private StringItem dataSlot15;
    private StringItem dataSlot16;
    private StringItem dataSlot17;
    private StringItem dataSlot18;
    private StringItem dataSlot19;
    private StringItem dataSlot20;
    private StringItem dataSlot21;
    private StringItem dataSlot22;
    private StringItem dataSlot23;
    private StringItem dataSlot24;
    private String pendingText = null;

    public Fri_13thMIDlet() {
        calculator = new FridayThirteen();
        display = Display.getDisplay(this);
        // In MIDP a lower priority number marks a more important command, so the view commands
        // (priority 1) rank ahead of Calc and Exit (priority 2) when the device lays them out.
        exitCommand = new Command("Exit", Command.EXIT, 2);
        calcCommand = new Command("Calc", Command.SCREEN, 2);

        viewCommands = new Command[] {
            new Command("Friday 13th", Command.SCREEN, 1),
            new Command("Data", Command.SCREEN, 1)
        };

        forms = new Form[] {
            new Form("Friday 13th"),
            new Form("Data")
        };

        // The single-space label and empty text are placeholders until startApp calls
        // refreshDisplay and overwrites them with calculator text.
        firstLine = new StringItem(" ", "");
        forms[0].append(firstLine);
        secondLine = new StringItem(" ", "");
        forms[0].append(secondLine);
        thirdLine = new StringItem(" ", "");
        forms[0].append(thirdLine);
        diedLabel = new StringItem("Died on Friday 13th ", "");
        forms[0].append(diedLabel);
        famousLabel = new StringItem("Famous ", "");
        forms[0].append(famousLabel);
        spacer1 = new StringItem(" ", "");
        forms[0].append(spacer1);
        spacer2 = new StringItem(" ", "");
        forms[0].append(spacer2);
        emailItem = new StringItem("jdoe@mail.example ", "");
        forms[0].append(emailItem);
        websiteItem = new StringItem("http://members.example/ ", "");
        forms[0].append(websiteItem);
        phoneItem = new StringItem("MyPhonePage ", "");
        forms[0].append(phoneItem);

        // The label "0 " shows only until the first refreshDisplay replaces it with the formatted
        // current year.
        yearItem = new StringItem("0 ", "");
        forms[1].append(yearItem);
        // The calculator gives the Data form only the year, shown in yearItem's label;
        // refreshDisplay sets none of the 24 slots, so they stay blank like spacer1 and spacer2.
        dataSlot1 = new StringItem(" ", "");
        forms[1].append(dataSlot1);
        dataSlot2 = new StringItem(" ", "");
        forms[1].append(dataSlot2);
        dataSlot3 = new StringItem(" ", "");
        forms[1].append(dataSlot3);
        dataSlot4 = new StringItem(" ", "");
        forms[1].append(dataSlot4);
        dataSlot5 = new StringItem(" ", "");
        forms[1].append(dataSlot5);
        dataSlot6 = new StringItem(" ", "");
        forms[1].append(dataSlot6);
        dataSlot7 = new StringItem(" ", "");
        forms[1].append(dataSlot7);
        dataSlot8 = new StringItem(" ", "");
        forms[1].append(dataSlot8);
        dataSlot9 = new StringItem(" ", "");
        forms[1].append(dataSlot9);
        dataSlot10 = new StringItem(" ", "");
        forms[1].append(dataSlot10);
        dataSlot11 = new StringItem(" ", "");
        forms[1].append(dataSlot11);
        dataSlot12 = new StringItem(" ", "");
        forms[1].append(dataSlot12);
        dataSlot13 = new StringItem(" ", "");
        forms[1].append(dataSlot13);
        dataSlot14 = new StringItem(" ", "");
        forms[1].append(dataSlot14);
        dataSlot15 = new StringItem(" ", "");
        forms[1].append(dataSlot15);
        dataSlot16 = new StringItem(" ", "");
        forms[1].append(dataSlot16);
        dataSlot17 = new StringItem(" ", "");
        forms[1].append(dataSlot17);
        dataSlot18 = new StringItem(" ", "");
        forms[1].append(dataSlot18);
        dataSlot19 = new StringItem(" ", "");
        forms[1].append(dataSlot19);
        dataSlot20 = new StringItem(" ", "");
        forms[1].append(dataSlot20);
        dataSlot21 = new StringItem(" ", "");
        forms[1].append(dataSlot21);
        dataSlot22 = new StringItem(" ", "");
        forms[1].append(dataSlot22);
        dataSlot23 = new StringItem(" ", "");
        forms[1].append(dataSlot23);
        dataSlot24 = new StringItem(" ", "");
        forms[1].append(dataSlot24);

        // Each form gets Calc, Exit and a command to switch to the other form.
        for (int index = 0; index < 2; index++) {
            forms[index].addCommand(calcCommand);
            forms[index].addCommand(exitCommand);
            if (index != 0) {
                forms[index].addCommand(viewCommands[0]);
            }
            if (index != 1) {
                forms[index].addCommand(viewCommands[1]);
            }
            forms[index].setCommandListener(this);
            forms[index].setItemStateListener(this);
        }
    }

    /**
     * Copies calculator text into the items, using both label and text of an item as separate
     * output fields. firstLine carries the Friday text and the leap-year text, secondLine carries
     * the first and second month texts, and thirdLine uses only its label. The order of the calls
     * does not matter, because each one writes a different field.
     */
    private void refreshDisplay() {
        firstLine.setLabel(calculator.getFridayText());
        firstLine.setText(calculator.getLeapYearText());
        secondLine.setLabel(calculator.getFirstMonthText());
        secondLine.setText(calculator.getSecondMonthText());
        thirdLine.setLabel(calculator.getThirdMonthText());
        // Each value is passed to formatMarked or formatPlain depending on what isMarked returns
        // for it.
        diedLabel.setText(
            FridayThirteen.isMarked(calculator.getName())
            ? FridayThirteen.formatMarked(calculator.getName())
            : FridayThirteen.formatPlain(calculator.getName())
        );
        famousLabel.setText(
            FridayThirteen.isMarked(calculator.getDescription())
            ? FridayThirteen.formatMarked(calculator.getDescription())
            : FridayThirteen.formatPlain(calculator.getDescription())
        );
        // The year goes into the label rather than the text, so it replaces the "0 " placeholder
        // set in the constructor.
        yearItem.setLabel(FridayThirteen.formatLabel(calculator.getCurrentYear()));
    }

    /**
     * Every reset passes 0, and it is the only way this class changes the calculator's state.
     */
    private void clearState() {
        calculator.reset(0);
    }

    /**
     * No reset happens here, so the first start shows the state of the calculator built in the
     * constructor. A restart after pauseApp shows whatever state the last command left.
     */
    public void startApp() {
        refreshDisplay();
        display.setCurrent(forms[0]);
    }

    public void pauseApp() {
    }

    /**
     * The unconditional flag is ignored, and the calculator is reset in every case.
     */
    public void destroyApp(boolean unconditional) {
        clearState();
    }

    /**
     * Commands are matched by identity against the stored instances, which works because those
     * same objects were added to the forms. Calc refreshes the items without changing the current
     * form. Any other command falls through and does nothing.
     */
    public void commandAction(Command command, Displayable form) {
        if (command == calcCommand) {
            clearState();
            refreshDisplay();
        } else if (command == exitCommand) {
            // destroyApp is called directly because the platform does not call it after
            // notifyDestroyed, so the reset would otherwise be skipped on Exit.
            destroyApp(false);
            notifyDestroyed();
        } else if (command == viewCommands[0]) {
            // The reset and refresh happen before the switch, so the target form already shows
            // updated values when it appears.
            clearState();
            refreshDisplay();
            display.setCurrent(forms[0]);
        } else if (command == viewCommands[1]) {
            clearState();
            refreshDisplay();
            display.setCurrent(forms[1]);
        }
    }

    public void itemStateChanged(Item item) {
    }
}
