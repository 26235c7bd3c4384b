/*
 * Builds display text for the current calendar year: up to three month labels, a name and a
 * description taken from a fixed 23-row table, a "Friday 13th" heading and a leap-year banner. The
 * getters hand out these results lazily. The constructor fills every table row with empty defaults
 * and clears the initialized flag. The first getter call then runs compute, which turns today's
 * date into a serial day number, maps it to its year, looks that year up among the keys 2008 to
 * 2030, and caches every result until reset is called. Static helpers convert between
 * year/month/day and serial days through a proleptic Gregorian day number, and the nested Decimal
 * class does all arithmetic as a long mantissa times a power of ten.
 */
import java.util.Calendar;
import java.util.Date;

public final class FridayThirteen
{
	/**
	 * Zero fills the key column before compute runs, and it is the remainder that the leap-year
	 * tests compare against.
	 */
	private static final Decimal ZERO = new Decimal(0);
	private static final Decimal HUNDRED = new Decimal(100);
	/**
	 * Lookup keys that compute stores in ascending order at rows 0 to 22; the binary search in
	 * lookup relies on that order.
	 */
	private static final Decimal YEAR_2008 = new Decimal(2008);
	private static final Decimal YEAR_2009 = new Decimal(2009);
	private static final Decimal YEAR_2010 = new Decimal(2010);
	private static final Decimal YEAR_2011 = new Decimal(2011);
	private static final Decimal YEAR_2012 = new Decimal(2012);
	private static final Decimal YEAR_2013 = new Decimal(2013);
	private static final Decimal YEAR_2014 = new Decimal(2014);
	private static final Decimal YEAR_2015 = new Decimal(2015);
	private static final Decimal YEAR_2016 = new Decimal(2016);
	private static final Decimal YEAR_2017 = new Decimal(2017);
	private static final Decimal YEAR_2018 = new Decimal(2018);
	private static final Decimal YEAR_2019 = new Decimal(2019);
	private static final Decimal YEAR_2020 = new Decimal(2020);
	private static final Decimal YEAR_2021 = new Decimal(2021);
	private static final Decimal YEAR_2022 = new Decimal(2022);
	private static final Decimal YEAR_2023 = new Decimal(2023);
	private static final Decimal YEAR_2024 = new Decimal(2024);
	private static final Decimal YEAR_2025 = new Decimal(2025);
	private static final Decimal YEAR_2026 = new Decimal(2026);
	private static final Decimal YEAR_2027 = new Decimal(2027);
	private static final Decimal YEAR_2028 = new Decimal(2028);
	private static final Decimal YEAR_2029 = new Decimal(2029);
	private static final Decimal YEAR_2030 = new Decimal(2030);
	/**
	 * FOUR, HUNDRED and FOUR_HUNDRED are the divisors of the leap-year rule in compute.
	 */
	private static final Decimal FOUR = new Decimal(4);
	private static final Decimal FOUR_HUNDRED = new Decimal(400);
	/**
	 * False after construction and after reset. Each getter runs compute while it is false, and
	 * compute sets it true only after every cached field has been assigned.
	 */
	private boolean initialized;
	/**
	 * First index for the fill loops and the substring calls.
	 */
	private static final int START = 0;
	public static final String TRUE_TEXT = "TRUE";
	private static final String FALSE_TEXT = "FALSE";
	private static final char DOT = '\u002e';
	private static final char COMMA = '\u002c';
	/**
	 * Day-name tables are indexed by dayOfWeek in mode 1 minus one, so weekday 1 maps to index 0.
	 */
	private static final String[] SHORT_DAY_NAMES = {
		"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
	};
	private static final String[] LONG_DAY_NAMES = {
		"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
	};
	/**
	 * Month-name tables are indexed by month minus one, where monthOf always supplies 1 to 12.
	 */
	private static final String[] SHORT_MONTH_NAMES = {
		"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
	};
	private static final String[] LONG_MONTH_NAMES = {
		"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
	};
	/**
	 * Indexed by a pattern code minus 32, so code 32 yields the dash.
	 */
	private static final String[] SEPARATORS = {
		"-"
	};
	/**
	 * Each array lists formatPattern codes in output order: 6 unpadded day, 7 zero-padded day, 4
	 * short month name, 11 four-digit year, 10 two-digit year, 9 long weekday name and 32 the
	 * dash.
	 */
	public static final int[] LONG_YEAR_FORMAT = {
		6, 32, 4, 32, 11
	};
	public static final int[] PADDED_DAY_FORMAT = {
		7, 32, 4, 32, 10
	};
	public static final int[] SHORT_FORMAT = {
		6, 32, 4, 32, 10
	};
	public static final int[] WEEKDAY_FORMAT = {
		9
	};
	/**
	 * Cached results of compute, read by the getters. They hold null until the first getter call
	 * triggers compute.
	 */
	private String fridayText;
	private Decimal year;
	private String leapYearText;
	private String firstMonthText;
	private String secondMonthText;
	private String thirdMonthText;
	private Object name;
	private Object description;
	private Decimal currentYear;
	/**
	 * Parallel 23-row table: row i of each label, name and description array belongs to the year
	 * key dates[i]. The three label columns hold up to three month labels per year.
	 */
	private final Decimal[] dates = new Decimal[23];
	private final Object[] labels1 = new Object[23];
	private final Object[] labels2 = new Object[23];
	private final Object[] labels3 = new Object[23];
	private final Object[] names = new Object[23];
	private final Object[] descriptions = new Object[23];
	/**
	 * An empty range list, so allSet and anySet in compute return their condition unchanged.
	 */
	private final MaskRange[] ranges = new MaskRange[0];
	private static final Decimal ZERO_POINT = new Decimal("0.");
	private static final Decimal EPSILON = new Decimal("0.00000001");
	private static final Decimal ONE_TENTH = new Decimal("0.1");
	private static final Decimal P_COEFF = new Decimal("0.2316419");
	private static final Decimal STD_COEFF_1 = new Decimal("0.31938153");
	private static final Decimal HALF = new Decimal("0.5");
	private static final Decimal ONE = new Decimal("1.");
	private static final Decimal TEN = new Decimal("10.");
	private static final Decimal ONE_HUNDRED = new Decimal("100.");
	private static final Decimal ONE_THOUSAND = new Decimal("1000.");
	private static final Decimal TWELVE = new Decimal("12.");
	private static final Decimal DAYS_400_YEARS = new Decimal("146097.");
	private static final Decimal DAYS_4_YEARS = new Decimal("1461.");
	private static final Decimal ONE_EIGHTY = new Decimal("180.");
	private static final Decimal YEAR_1899 = new Decimal("1899");
	private static final Decimal YEAR_1900 = new Decimal("1900.");
	private static final Decimal COEFF_A = new Decimal("1.330274429");
	private static final Decimal COEFF_B = new Decimal("1.781477937");
	private static final Decimal TWO = new Decimal("2.");
	private static final Decimal YEAR_2000 = new Decimal("2000.");
	private static final Decimal TWENTY_EIGHT = new Decimal("28.");
	private static final Decimal TWENTY_NINE = new Decimal("29.");
	private static final Decimal THREE = new Decimal("3.");
	private static final Decimal THIRTY = new Decimal("30.");
	private static final Decimal THIRTY_ONE = new Decimal("31.");
	private static final Decimal THIRTY_TWO = new Decimal("32");
	private static final Decimal DAYS_360 = new Decimal("360.");
	private static final Decimal SECONDS_PER_HOUR = new Decimal("3600.");
	private static final Decimal DAYS_362 = new Decimal("362.");
	private static final Decimal DAYS_365 = new Decimal("365.");
	private static final Decimal DAYS_100_YEARS = new Decimal("36524.");
	private static final Decimal DAYS_367 = new Decimal("367.");
	private static final Decimal DAYS_373 = new Decimal("373.");
	private static final Decimal YEAR_3999 = new Decimal("3999.");
	private static final Decimal FOUR_DEC = new Decimal("4.");
	private static final Decimal CENTURY_DIVISOR = new Decimal("400.");
	private static final Decimal FIFTY_NINE = new Decimal("59.");
	private static final Decimal SIX = new Decimal("6.");
	private static final Decimal SIXTY = new Decimal("60.");
	private static final Decimal SECONDS_PER_DAY = new Decimal("86400.");
	private static final Decimal YEAR_9999 = new Decimal("9999.");
	private static final Decimal NEG_ONE = new Decimal("-1.");
	private static final Decimal NEG_TWO = new Decimal("-2.");
	private static final Decimal COEFF_C = new Decimal("-0.356563782");
	private static final Decimal COEFF_D = new Decimal("-1.821255978");
	private static final Decimal EPOCH_HALF = new Decimal("1721425.5");
	private static final Decimal TOLERANCE = new Decimal("0.0001");
	private static final String ZERO_PADDING = "00000000000000";
	/**
	 * Returned by lookup when the searched year lies below the first key; formatPlain prints it as
	 * "NaN".
	 */
	private static final DecimalWrapper NAN_WRAPPER = new DecimalWrapper(DecimalWrapper.NAN_VALUE);
	private static final String EMPTY = "";
	private static final boolean FLAG = false;
	/**
	 * Added in toJulianDay so that 1 January of year 1 gets day number 1721426, and subtracted
	 * again in toCivil to get back the days elapsed since then.
	 */
	public static final long EPOCH_OFFSET = 1721425L;
	/**
	 * Gives every table slot an empty string or a zero key so no row is null before compute writes
	 * the real rows, then clears the initialized flag.
	 */
	public FridayThirteen()
	{
		int i;

		for (i = START; i < 23; i++)
		{
			descriptions[i] = EMPTY;
		}

		for (i = START; i < 23; i++)
		{
			names[i] = EMPTY;
		}

		for (i = START; i < 23; i++)
		{
			labels3[i] = EMPTY;
		}

		for (i = START; i < 23; i++)
		{
			labels2[i] = EMPTY;
		}

		for (i = START; i < 23; i++)
		{
			labels1[i] = EMPTY;
		}

		for (i = START; i < 23; i++)
		{
			dates[i] = ZERO;
		}

		this.reset(0);
	}

	/**
	 * Marks the cached results stale so the next getter call runs compute again and reads today's
	 * date afresh; the argument has no effect.
	 */
	public void reset(int unused)
	{
		initialized = false;
	}

	/**
	 * Each getter runs compute on first use or after reset, then returns its cached field. Several
	 * getters called in a row therefore share one computation and one reading of the clock.
	 */
	public String getFridayText()
	{
		if (!initialized)
			compute();
		return fridayText;
	}

	public Decimal getYear()
	{
		if (!initialized)
			compute();
		return year;
	}

	public String getLeapYearText()
	{
		if (!initialized)
			compute();
		return leapYearText;
	}

	public String getFirstMonthText()
	{
		if (!initialized)
			compute();
		return firstMonthText;
	}

	public String getSecondMonthText()
	{
		if (!initialized)
			compute();
		return secondMonthText;
	}

	public String getThirdMonthText()
	{
		if (!initialized)
			compute();
		return thirdMonthText;
	}

	/**
	 * Returns a String from the table, or NAN_WRAPPER when the current year is before 2008.
	 */
	public Object getName()
	{
		if (!initialized)
			compute();
		return name;
	}

	/**
	 * Like getName, this is NAN_WRAPPER rather than text for years before the first key.
	 */
	public Object getDescription()
	{
		if (!initialized)
			compute();
		return description;
	}

	public Decimal getCurrentYear()
	{
		if (!initialized)
			compute();
		return currentYear;
	}

	private void compute()
	{
		Decimal currentYear;
		Decimal year;
		String firstText;
		String secondText;
		String thirdText;
		Object name;
		Object description;
		String friday;
		boolean divisibleBy400;
		boolean divisibleBy4;
		String leapText;
		// Today's serial day is converted back to its calendar year. The year is a Decimal with
		// exponent 0, so it prints without a decimal point.
		currentYear = yearOfDecimal(todayDecimal());
		// Rows must stay in ascending year order for lookup. A row with fewer months keeps the
		// dash string in its spare label columns, which then reads "13th -------".
		this.dates[0] = YEAR_2008;
		this.labels1[0] = "June";
		this.labels2[0] = "-------";
		this.labels3[0] = "-------";
		this.names[0] = "George Macaulay";
		this.descriptions[0] = "Eng Cricketer";
		this.dates[1] = YEAR_2009;
		this.labels1[1] = "Feb";
		this.labels2[1] = "Mar";
		this.labels3[1] = "Nov";
		this.names[1] = "Douglas H Fox";
		this.descriptions[1] = "Captain of destroyer";
		this.dates[2] = YEAR_2010;
		this.labels1[2] = "Aug";
		this.labels2[2] = "-------";
		this.labels3[2] = "-------";
		this.names[2] = "Edwin Maxwell";
		this.descriptions[2] = "Actor (Taming Shrew)";
		this.dates[3] = YEAR_2011;
		this.labels1[3] = "May";
		this.labels2[3] = "-------";
		this.labels3[3] = "-------";
		this.names[3] = "Max Pulver";
		this.descriptions[3] = "Author (graphology)";
		this.dates[4] = YEAR_2012;
		this.labels1[4] = "Jan";
		this.labels2[4] = "Apr";
		this.labels3[4] = "July";
		this.names[4] = "Hermann Waltershausen";
		this.descriptions[4] = "German composer";
		this.dates[5] = YEAR_2013;
		this.labels1[5] = "Sep";
		this.labels2[5] = "Dec";
		this.labels3[5] = "-------";
		this.names[5] = "Pierre-tienne Flandin";
		this.descriptions[5] = "French PM (1934-35)";
		this.dates[6] = YEAR_2014;
		this.labels1[6] = "June";
		this.labels2[6] = "-------";
		this.labels3[6] = "-------";
		this.names[6] = "Hendrik of Randwijk";
		this.descriptions[6] = "Poet/editor in chief";
		this.dates[7] = YEAR_2015;
		this.labels1[7] = "Feb";
		this.labels2[7] = "Mar";
		this.labels3[7] = "Nov";
		this.names[7] = "Herbert Strudwick";
		this.descriptions[7] = "Eng Cricketer";
		this.dates[8] = YEAR_2016;
		this.labels1[8] = "May";
		this.labels2[8] = "-------";
		this.labels3[8] = "-------";
		this.names[8] = "King Curtis";
		this.descriptions[8] = "Saxophonist";
		this.dates[9] = YEAR_2017;
		this.labels1[9] = "Jan";
		this.labels2[9] = "Oct";
		this.labels3[9] = "-------";
		this.names[9] = "Alexandre A M Stols";
		this.descriptions[9] = "Publisher (Schoone)";
		this.dates[10] = YEAR_2018;
		this.labels1[10] = "April";
		this.labels2[10] = "July";
		this.labels3[10] = "-------";
		this.names[10] = "Lily Pons";
		this.descriptions[10] = "Soprano / Opera";
		this.dates[11] = YEAR_2019;
		this.labels1[11] = "Sep";
		this.labels2[11] = "Dec";
		this.labels3[11] = "-------";
		this.names[11] = "Hubert Humphrey";
		this.descriptions[11] = "Vice President (1965)";
		this.dates[12] = YEAR_2020;
		this.labels1[12] = "Mar";
		this.labels2[12] = "Nov";
		this.labels3[12] = "-------";
		this.names[12] = "Corine Griffith";
		this.descriptions[12] = "Silent Movie";
		this.dates[13] = YEAR_2021;
		this.labels1[13] = "Aug";
		this.labels2[13] = "-------";
		this.labels3[13] = "-------";
		this.names[13] = "Joe E Ross";
		this.descriptions[13] = "Phil Silvers Show";
		this.dates[14] = YEAR_2022;
		this.labels1[14] = "May";
		this.labels2[14] = "-------";
		this.labels3[14] = "-------";
		this.names[14] = "Christopher Wilder";
		this.descriptions[14] = "FBI's most wanted";
		this.dates[15] = YEAR_2023;
		this.labels1[15] = "Jan";
		this.labels2[15] = "Oct";
		this.labels3[15] = "-------";
		this.names[15] = "A & M Olsen";
		this.descriptions[15] = "Twin actress (Full House)";
		this.dates[16] = YEAR_2024;
		this.labels1[16] = "Sep";
		this.labels2[16] = "Dec";
		this.labels3[16] = "-------";
		this.names[16] = "M L 'Curly' Page";
		this.descriptions[16] = "NZ Test capt (1933)";
		this.dates[17] = YEAR_2025;
		this.labels1[17] = "June";
		this.labels2[17] = "-------";
		this.labels3[17] = "-------";
		this.names[17] = "Luis Trenker";
		this.descriptions[17] = "Mountain Films";
		this.dates[18] = YEAR_2026;
		this.labels1[18] = "Feb";
		this.labels2[18] = "Mar";
		this.labels3[18] = "Nov";
		this.names[18] = "Lois Moran Young";
		this.descriptions[18] = "Hollywood's silent films";
		this.dates[19] = YEAR_2027;
		this.labels1[19] = "Aug";
		this.labels2[19] = "-------";
		this.labels3[19] = "-------";
		this.names[19] = "Maurice Ohana";
		this.descriptions[19] = "Pianist / Composer";
		this.dates[20] = YEAR_2028;
		this.labels1[20] = "Oct";
		this.labels2[20] = "-------";
		this.labels3[20] = "-------";
		this.names[20] = "Ruth Gillette";
		this.descriptions[20] = "Actress (Wild Gold)";
		this.dates[21] = YEAR_2029;
		this.labels1[21] = "April";
		this.labels2[21] = "July";
		this.labels3[21] = "-------";
		this.names[21] = "Maxwell Henley Harris";
		this.descriptions[21] = "Poet (Gift of Blood)";
		this.dates[22] = YEAR_2030;
		this.labels1[22] = "Sep";
		this.labels2[22] = "Dec";
		this.labels3[22] = "-------";
		this.names[22] = "Golfredo Corradetti";
		this.descriptions[22] = "Conductor";
		year = currentYear;
		// Each lookup takes the row whose key is the last one not above the year. For 2020 that is
		// row 12, giving "13th Mar", "13th Nov" and "13th -------". Any year after 2030 falls back
		// to row 22, and a year before 2008 gives "13th NaN".
		firstText = "13th " + formatPlain(lookup(year, this.dates, 0, 22, this.labels1, 0, 22));
		secondText = "13th " + formatPlain(lookup(year, this.dates, 0, 22, this.labels2, 0, 22));
		thirdText = "13th " + formatPlain(lookup(year, this.dates, 0, 22, this.labels3, 0, 22));
		name = lookup(year, this.dates, 0, 22, this.names, 0, 22);
		description = lookup(year, this.dates, 0, 22, this.descriptions, 0, 22);
		// For 2024 this gives "Friday 13th 2024 " with a trailing space.
		friday = "Friday 13th " + toDisplayString(year) + " ";
		// remainder floors the quotient, so for a whole year it is the ordinary remainder: 2024
		// gives 24 for 100 and 0 for 4.
		divisibleBy400 = Decimal.equalTo(remainder(year, FOUR_HUNDRED), ZERO);
		divisibleBy4 = Decimal.equalTo(remainder(year, FOUR), ZERO);
		// With ranges empty, the rule reduces to (divisible by 4 and not by 100) or divisible by
		// 400. 2024 is a leap year; 2100 has remainder 0 by 100 and 100 by 400, so it is not. Both
		// banners are 16 characters long.
		leapText = anySet(0, allSet(0, Decimal.notEqualTo(remainder(year, HUNDRED), ZERO) && divisibleBy4, 2, this.ranges) || divisibleBy400, 2, this.ranges) ? "L E A P  Y E A R" : " NOT LEAP YEAR  ";
		// Fields are written only after every value exists, and initialized is set last. An
		// exception earlier leaves the flag false, so the next getter retries.
		this.fridayText = friday;
		this.year = year;
		this.leapYearText = leapText;
		this.firstMonthText = firstText;
		this.secondMonthText = secondText;
		this.thirdMonthText = thirdText;
		this.name = name;
		this.description = description;
		this.currentYear = currentYear;
		this.initialized = true;
	}


	/**
	 * These static wrappers forward to the Decimal instance methods so that formulas such as
	 * modulo can be written as nested calls.
	 */
	public static Decimal add(Decimal left, Decimal right)
	{
		return left.add(right);
	}



    public static Decimal subtract(Decimal left, Decimal right)
    {
    	return left.subtract(right);
    }


    public static Decimal divide(Decimal left, Decimal right)
    {
    	return left.divide(right);
    }

    public static Decimal multiply(Decimal left, Decimal right)
	{
		return left.multiply(right);
	}

    public static Decimal toDecimal(int value)
    {
    	return new Decimal(value);
    }

    /**
     * Truncates toward zero through toLong, then narrows to int, so a value outside the int range
     * wraps around.
     */
    public static int toInt(Decimal value)
    {
    	return (int) value.toLong();
    }

    /**
     * Floored modulo, where the result takes the divisor's sign: modulo(-7, 3) is 2, because
     * floor(-7/3) is -3 and -7 - 3*(-3) = 2.
     */
    public static Decimal modulo(Decimal dividend, Decimal divisor)
    {
    	return subtract(dividend, multiply(divisor, Decimal.floor(divide(dividend, divisor))));
    }

    /**
     * True for characters that Character classes as lower or upper case; title-case and caseless
     * letters give false.
     */
    public static boolean isLetter(char ch)
    {
    	return Character.isLowerCase(ch) || Character.isUpperCase(ch);
    }

    /**
     * isInfinite always returns false and isNaN compares with the NAN marker. So a value is valid
     * exactly when it differs from Decimal.NAN; zero and negatives count as valid.
     */
    private static final boolean isValid(Decimal value)
    {
    	return !DecimalWrapper.isInfinite(value) && !DecimalWrapper.isNaN(value);
    }

    /**
     * Removes zero decimals: "12.500" becomes "12.5" and "3.00" becomes "3". Text without a dot,
     * such as "1200", is left alone, so the zeros of whole numbers survive.
     */
    private static final String toTrimmedString(Decimal value)
    {
    	String text = DecimalWrapper.toPlainString(value);
    	int dotIndex = text.indexOf(DOT);
    	if (dotIndex != -1)
    	{
    		// Scans back to the last non-zero character. When all decimals are zero the dot itself
    		// stops the scan and is removed just below.
    		for (int i = text.length() - 1; i >= 0; i--)
    		{
    			if (text.charAt(i) != '0')
    			{
    				text = text.substring(START, i + 1);
    				break;
    			}
    		}
    	}

    	if (text.endsWith(".")) {
    		return text.substring(START, text.length() - 1);
    	} else {
    		return text;
    	}

    }

    private static final String longToString(long value)
    {
    	return Long.toString(value);
    }

    /**
     * True for a wrapped NAN marker and for any String; false for other objects and for null.
     */
    private static final boolean isInvalidOrText(Object value)
    {
    	if (value instanceof DecimalWrapper)
    	{
    		return !isValid(((DecimalWrapper)value).getValue());
    	} else if (value instanceof String)
    	{
    		return true;
    	}

    	return false;
    }

    private static final boolean isInvalid(Decimal value)
    {
    	return !isValid(value);
    }

    /**
     * Same floored remainder as modulo; compute uses it only on positive whole years.
     */
    private static final Decimal remainder(Decimal dividend, Decimal divisor)
    {
    	return subtract(dividend, multiply(divisor, Decimal.floor(divide(dividend, divisor))));
    }

    /**
     * Returns false at once when the condition is false. Otherwise it is true only if every cell
     * inside every range is set, with row and column bounds inclusive. An empty list leaves the
     * condition as the answer.
     */
    private static final boolean allSet(int unusedFirst, boolean condition, int unusedSecond, MaskRange[] rangeList)
    {
    	int rangeIndex;
    	int row;

    	if (!condition)
    	{
    		return false;
    	}

    	for (rangeIndex = START; rangeIndex < rangeList.length; rangeIndex++)
    	{
    		boolean[][] mask = rangeList[rangeIndex].mask;
    		for (row = rangeList[rangeIndex].startRow; row <= rangeList[rangeIndex].endRow; row++)
    		{
    			int col;
    			for (col = rangeList[rangeIndex].startCol; col <= rangeList[rangeIndex].endCol; col++)
    			{
    				if (!mask[row][col])
    				{
    					return false;
    				}
    			}
    		}
    	}

    	return true;
    }

    /**
     * Mirror of allSet: true at once when the condition holds, otherwise true as soon as any cell
     * in any range is set.
     */
    private static final boolean anySet(int unusedFirst, boolean condition, int unusedSecond, MaskRange[] rangeList)
    {
    	int rangeIndex;
    	int row;
    	if (condition)
    	{
    		return true;
    	}

    	for (rangeIndex = START; rangeIndex < rangeList.length; rangeIndex++)
    	{
    		boolean[][] mask = rangeList[rangeIndex].mask;
    		for (row = rangeList[rangeIndex].startRow; row <= rangeList[rangeIndex].endRow; row++)
    		{
    			int col;
    			for (col = rangeList[rangeIndex].startCol; col <= rangeList[rangeIndex].endCol; col++)
    			{
    				if (mask[row][col])
    				{
    					return true;
    				}
    			}
    		}
    	}

    	return false;
    }

    /**
     * Prints through Decimal.toString and then trims zero decimals, so the NAN marker comes out as
     * "NaN".
     */
    public static final String toDisplayString(Decimal value)
    {
    	return toTrimmedString(value);
    }

    public static final String booleanText(boolean value)
    {
    	if (value)
    	{
    		return TRUE_TEXT;
    	} else {

    		return FALSE_TEXT;
    	}
    }

    /**
     * Dispatches on the runtime type: a wrapped number is printed trimmed, a Boolean as TRUE or
     * FALSE and a String unchanged. Anything else, null included, becomes empty text.
     */
    public static final String formatPlain(Object value)
    {
    	if (value instanceof DecimalWrapper)
    	{
    		return toDisplayString(((DecimalWrapper)value).getValue());
    	} else if (value instanceof Boolean)
    	{
    		return booleanText(((Boolean)value).booleanValue());
    	} else if (value instanceof String)
    	{
    		return (String)value;
    	}

    	return "";
    }

    /**
     * The NAN marker prints through NAN_VALUE's toString as "NaN"; other values are trimmed like
     * toDisplayString.
     */
    public static final String formatLabel(Decimal value)
    {
    	if (isInvalid(value))
    	{
    		return String.valueOf(DecimalWrapper.NAN_VALUE);
    	} else
    		return toTrimmedString(value);
    }


    /**
     * Handles the same three kinds as formatPlain, but tests String before Boolean and sends
     * numbers through formatLabel.
     */
    public static final String formatMarked(Object value)
    {
    	if (value instanceof DecimalWrapper)
    	{
    		return formatLabel(((DecimalWrapper)value).getValue());
    	} else if (value instanceof String)
    	{
    		return (String)value;
    	} else if (value instanceof Boolean)
    	{
    		return booleanText(((Boolean)value).booleanValue());
    	}
    	return "";
    }

    /**
     * Empty text comes back as the same String. Other text that Decimal's parser accepts becomes a
     * DecimalWrapper: "1.50" gives mantissa 150 and exponent -2. Text that Long.parseLong rejects
     * comes back unchanged as a String.
     */
    public static final Object parseValue(String text)
    {
    	Decimal parsed;

    	if (text.compareTo(EMPTY) == 0)
    		return text;
    	try {
    		parsed = DecimalWrapper.parse(text);
    		return new DecimalWrapper(parsed);
    	} catch (NumberFormatException e)
    	{
    		return text;
    	}
    }

    /**
     * Builds text from pattern codes over a serial date. Date parts use the whole serial and time
     * parts use the fraction. For serial 61, LONG_YEAR_FORMAT gives "1-Mar-1900",
     * PADDED_DAY_FORMAT "01-Mar-00" and SHORT_FORMAT "1-Mar-00"; WEEKDAY_FORMAT gives the full day
     * name. The NAN marker yields empty text.
     */
    public static final String formatPattern(int[] pattern, Decimal serialValue)
    {
    	String result = EMPTY;
    	long serial;
    	long value;
    	int[] codes;
    	int count;
    	int index;
    	int code;
    	int month;

    	if (!isValid(serialValue))
    	{
    		return EMPTY;
    	}

    	// Date codes work from the whole day. toLong truncates, so 61.75 reads as serial 61 while
    	// the time codes use the .75 fraction from serialValue.
    	serial = serialValue.toLong();
    	value = serial;
    	codes = pattern;
    	count = codes.length;
    	for (index = START; index < count; ++index)
    	{
    		code = codes[index];
    		// codes above 31 select a separator
    		if (code > 31)
    		{
    			result += SEPARATORS[code - 32];
    			continue;
    		} else
    			switch (code)
    			{
    				case 6:
    					result += longToString(dayOfMonth(serial));
    					break;
    				// Codes 7, 3, 10, 13, 15, 17 and 19 pad a single digit with one leading zero,
    				// so day 1 becomes "01".
    				case 7:
    					value = dayOfMonth(serial);
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 2:
    					result += longToString(monthOf(serial));
    					break;
    				case 3:
    					value = monthOf(serial);
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 4:
    					month = (int)monthOf(serial);
    					result += SHORT_MONTH_NAMES[month - 1];
    					break;
    				// Codes 21 and 22 insert the literal text "AM/PM" rather than choosing one of
    				// the two.
    				case 21:
    				case 22:
    					result += "AM/PM";
    					break;
    				case 5:
    					month = (int)monthOf(serial);
    					result += LONG_MONTH_NAMES[month - 1];
    					break;
    				case 11:
    					result += longToString(yearOf(serial));
    					break;
    				case 10:
    					// Keeps the last two digits of the year: 1900 gives "00" and 2008 gives
    					// "08".
    					value = yearOf(serial) % 100L;
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 8:
    					// Mode 1 returns 1 to 7, so subtracting one indexes the name arrays.
    					// Serial 61 gives 5, which is "Thu" here and "Thursday" for code 9.
    					result += SHORT_DAY_NAMES[(int)dayOfWeek(serial, 1L) - 1];
    					break;
    				case 9:
    					result += LONG_DAY_NAMES[(int)dayOfWeek(serial, 1L) - 1];
    					break;
    				// hourOf returns 0 to 23. Codes 14 and 15 take it modulo 12, so both noon and
    				// midnight print as 0.
    				case 12:
    					result += toTrimmedString(hourOf(serialValue));
    					break;
    				case 13:
    					value = hourOf(serialValue).toLong();
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 14:
    					result += longToString(hourOf(serialValue).toLong() % 12L);
    					break;
    				case 15:
    					value = hourOf(serialValue).toLong() % 12L;
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 16:
    					result += toTrimmedString(minuteOf(serialValue));
    					break;
    				case 17:
    					value = minuteOf(serialValue).toLong();
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				case 18:
    					result += toTrimmedString(secondOf(serialValue));
    					break;
    				case 19:
    					value = secondOf(serialValue).toLong();
    					if (value < 10L)
    						result += "0";
    					result += longToString(value);
    					break;
    				// Code 20 and any other unlisted code from 0 to 31 add nothing; continue moves
    				// on to the next code.
    				case 20:
    				default:
    					continue;
    			}
    	}

    	return result;
    }

    private static final boolean isText(Object value)
    {
    	return value instanceof String;
    }

    /**
     * True only for a DecimalWrapper whose value differs from the NAN marker; strings, booleans
     * and null give false.
     */
    public static final boolean isMarked(Object value)
    {
    	if (value instanceof DecimalWrapper)
    	{
    		return isValid(((DecimalWrapper)value).getValue());
    	} else
    		return false;
    }

    /**
     * Keys between first and last inclusive must be ascending. values[valueStart + k] pairs with
     * keys[first + k]. Trace for 2020 over rows 0 to 22: middle 11 (2019) moves low to 11, middle
     * 17 (2025) moves high to 17, middle 14 (2022) moves high to 14, and middle 12 matches.
     */
    private static final Object lookup(Decimal key, Decimal[] keys, int first, int last, Object[] values, int valueStart, int valueEnd)
    {
    	// we do binary search, getting the last value less than or equal to what we're looking for
    	int low = first;
    	// high starts one past last, so the half-open window from low to high covers every key.
    	int high = last + 1;

    	while (true)
    	{
    		/* go to midpoint */
    		int middle = low + high >> 1;
    		// Ends on an exact hit or when one index remains. There keys[middle] is the largest
    		// key not above the search key, unless the search key is below keys[first].
    		if (Decimal.equalTo(keys[middle], key) || low == high - 1)
    		{
    			/* look for last value which is the same as the one we found */
    			for (; middle < last && Decimal.equalTo(keys[middle], keys[middle + 1]); middle++) {}

    			// Reached only when the search key is below every key, as for a year before 2008.
    			if (Decimal.lessThan(key, keys[middle]))
    			{
    				return NAN_WRAPPER;
    			}
    			// Maps the key position onto the value array by the offset valueStart - first.
    			return values[(valueStart + middle) - first];
    		}
    		if (Decimal.lessThan(keys[middle], key))
    		{
    			low = middle;
    			continue;
    		}
    		high = middle;
    	}
    }

    /**
     * Returns the NAN marker instead of throwing when the text does not parse.
     */
    public static final Decimal parseDecimal(String text)
    {
    	try
    	{
    		return DecimalWrapper.parse(text);
    	} catch (NumberFormatException e)
    	{
    		return DecimalWrapper.NAN_VALUE;
    	}
    }

    /**
     * Gregorian rule: 1900 is divisible by 100 but not 400, so not leap; 2000 is divisible by 400,
     * so leap.
     */
    public static final boolean isLeapYear(long year)
    {
    	return (year % 4L == 0L) && ((year % 100L != 0L) || (year % 400L == 0L));
    }

    public static final long toJulianDay(long year, long month, long day)
    {
    	long julianDay;

    	// (367*month - 362)/12 counts the days before the month as if February had 30 days; from
    	// March on, 1 is taken off in leap years and 2 otherwise. For 1 March 1900: (1101 -
    	// 362)/12 = 61, minus 2, plus day 1 gives day 60 of the year. The day is added linearly,
    	// so 32 January lands on 1 February.
    	julianDay = EPOCH_OFFSET + 365L * (year - 1L) + (year - 1L) / 4L + -((year - 1L) / 100L) + (year - 1L) / 400L + ((367L * month - 362L) / 12L + (month <= 2 ? 0 : isLeapYear(year) ? -1 : -2) + day);
    	return julianDay;
    }


    /**
     * Java division truncates toward zero, so the result takes the dividend's sign:
     * truncatedMod(-7, 3) is -1.
     */
    public static final long truncatedMod(long value, long divisor)
    {
    	long result;

    	result = value - (divisor * (value / divisor));
    	return result;
    }

    /**
     * Inverse of toJulianDay: splits the days since year 1 into 400-year, 100-year, 4-year and
     * one-year blocks to find the year, then derives the month and the day.
     */
    public static final long[] toCivil(long julianDay)
    {
    	long day;
    	long offset;
    	long cycles400;
    	long rest400;
    	long cycles100;
    	long rest100;
    	long cycles4;
    	long years;
    	long year;
    	long month;
    	long dayOfMonth;

    	day = julianDay;
    	// Trace for day 2415021: offset 693595 gives 4 blocks of 400 years with 109207 left, 2
    	// blocks of 100 with 36159 left, 24 blocks of 4 with 1095 left, and 3 years, so 1899.
    	offset = day - EPOCH_OFFSET - 1L;
    	cycles400 = offset / 146097L;
    	rest400 = truncatedMod(offset, 146097L);
    	cycles100 = rest400 / 36524L;
    	rest100 = truncatedMod(rest400, 36524L);
    	cycles4 = rest100 / 1461L;
    	years = truncatedMod(rest100, 1461L) / 365L;
    	year = cycles400 * 400L + cycles100 * 100L + cycles4 * 4L + years;
    	// The count gives completed years, so one is added. A fourth century or fourth year in a
    	// block is the last day of a leap year that is not yet complete, so the increment is
    	// skipped.
    	if ((cycles100 != 4L) && (years != 4L))
    		year++;
    	// The days since 1 January get the same February shift as toJulianDay, then *12 + 373,
    	// /367 picks the month. For 1 March 1900: (59 + 2)*12 + 373 = 1105, and 1105/367 = 3.
    	month = ((day - toJulianDay(year, 1L, 1L) + (day < toJulianDay(year, 3L, 1L) ? 0 : isLeapYear(year) ? 1 : 2)) * 12L + 373L) / 367L;
    	// The day is the distance from the first of the found month, plus one.
    	dayOfMonth = day - toJulianDay(year, month, 1L) + 1L;
    	return new long[] {year, month, dayOfMonth};
    }

    /**
     * Builds a serial day number from three Decimals. Fractions are dropped by toLong, and a NAN
     * marker in any part gives the NAN marker.
     */
    public static final Decimal makeDate(Decimal yearValue, Decimal monthValue, Decimal dayValue)
        {
        	long day;
        	long month;
        	long year;
        	long normalizedMonth;
        	long normalizedYear;
        	long serial;
        	if (!isValid(dayValue) || !isValid(monthValue) || !isValid(yearValue))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	day = dayValue.toLong();
        	month = monthValue.toLong();
        	year = yearValue.toLong();
        	// Years below 1900 are read as offsets from 1900, so 108 becomes 2008. Years above
        	// 9999 after that step give the NAN marker.
        	if (year < 1900L)
        	{
        		year += 1900L;
        	}

        	if (year > 9999L)
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	normalizedYear = year;
        	normalizedMonth = month;
        	// Months beyond 12 carry into later years: month 13 of 2024 is January 2025.
        	if (month > 0L)
        	{
        		normalizedYear = year + (month - 1L) / 12L;
        		normalizedMonth = (month - 1L) % 12L + 1L;
        	} else if (month <= 0L) {
        		// Month 0 is December of the year before, and month -1 November.
        		long yearsBack = 1L + (-month / 12L);
        		normalizedYear = year - yearsBack;
        		normalizedMonth += yearsBack * 12L;
        	}
        	// 1 January 1900 has day number 2415021, so it becomes serial 1, and 28 February 1900
        	// becomes 59.
        	serial = toJulianDay(normalizedYear, normalizedMonth, day) - 2415020L;
        	// serial numbers after 28 February 1900 count a nonexistent 29 February 1900
        	return new Decimal((serial > 59L) ? (serial + 1L) : serial);
        }

        /**
         * Same conversion as makeDate on plain longs, without the validity checks or month
         * normalization; serials of 60 and above move up one day.
         */
        public static final long makeSerial(long year, long month, long day)
        {
        	long serial;

        	if (year < 1900L)
        	{
        		year += 1900L;
        	}

        	serial = toJulianDay(year, month, day) - 2415020L;
        	return serial <= 59L ? serial : serial + 1L;
        }

        /**
         * Decimal form of dayOfMonth. The NAN marker passes through, and a time fraction is
         * dropped by toLong.
         */
        private static final Decimal dayOfMonthDecimal(Decimal value)
        {
        	long day;
        	Decimal result;

        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	day = value.toLong();
        	day = dayOfMonth(day);
        	result = new Decimal(day);
        	return result;
        }

        /**
         * Serials below 1 give day 0. Serial 61 steps back to 60, whose day number 2415080 is 1
         * March 1900, so the result is 1.
         */
        private static final long dayOfMonth(long serial)
        {
        	long day;
        	long[] civil;

        	if (serial < 1L)
        	{
        		return 0L;
        	}
        	// Undoes the extra day that makeDate adds to serials after 28 February 1900.
        	if (serial > 60L)
        	{
        		serial--;
        	}
        	civil = toCivil(serial + 2415020L);
        	day = civil[2];
        	return day;
        }

        /**
         * Rounds the time of day to whole seconds, then takes whole hours: a fraction of 0.75
         * gives 64800 seconds and hour 18.
         */
        private static final Decimal hourOf(Decimal value)
        {
        	Decimal fraction;
        	Decimal seconds;
        	Decimal hours;

        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	fraction = Decimal.floor(value);
        	fraction = subtract(value, fraction);
        	fraction = multiply(fraction, SECONDS_PER_DAY);
        	// Adding half a second before flooring rounds to the nearest second, so a fraction a
        	// hair below a whole second is counted as that second.
        	seconds = add(fraction, HALF);
        	seconds = Decimal.floor(seconds);
        	hours = divide(seconds, SECONDS_PER_HOUR);
        	return Decimal.floor(hours);
        }



        private static final Decimal minuteOf(Decimal value)
        {
        	Decimal fraction;
        	Decimal seconds;
        	Decimal minutes;

        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	fraction = Decimal.floor(value);
        	fraction = subtract(value, fraction);
        	value = multiply(fraction, SECONDS_PER_DAY);
        	seconds = add(value, HALF);
        	seconds = Decimal.floor(seconds);
        	minutes = divide(seconds, SIXTY);
        	minutes = Decimal.floor(minutes);
        	// Whole minutes since midnight, taken modulo 60: 0.75 of a day is 1080 minutes, giving
        	// 0.
        	minutes = modulo(minutes, SIXTY);
        	return minutes;
        }

        /**
         * Decimal form of monthOf, with the NAN marker passed through.
         */
        private static final Decimal monthOfDecimal(Decimal value)
        {
        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}
        	long month = value.toLong();
        	month = monthOf(month);
        	Decimal result = new Decimal(month);
        	return result;
        }

        /**
         * Serials below 1 are reported as January; later serials use the same one-day step back as
         * dayOfMonth.
         */
        private static final long monthOf(long serial)
        {
        	long month;
        	long[] civil;

        	if (serial < 1L)
        	{
        		return 1L;
        	}
        	if (serial > 60L)
        	{
        		serial--;
        	}
        	civil = toCivil(serial + 2415020L);
        	month = civil[1];
        	return month;
        }



        /**
         * Rounded seconds of the day modulo 60: a fraction of 0.0001 is 8.64 seconds, which plus
         * 0.5 floors to 9.
         */
        private static final Decimal secondOf(Decimal value)
        {
        	Decimal fraction;
        	Decimal seconds;
        	Decimal wholeSeconds;
        	Decimal result;

        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}

        	fraction = Decimal.floor(value);
        	fraction = subtract(value, fraction);
        	value = multiply(fraction, SECONDS_PER_DAY);
        	seconds = add(value, HALF);
        	wholeSeconds = Decimal.floor(seconds);
        	result = modulo(wholeSeconds, SIXTY);

        	return result;
        }

        /**
         * Calendar.MONTH counts from 0, hence the +1. The default time zone and locale pick the
         * date, and the time of day is not used, so the result is a whole serial.
         */
        private static final Decimal todayDecimal()
        {
        	Calendar calendar;
        	int year;
        	int month;
        	int day;
        	Decimal result;

        	calendar = Calendar.getInstance();
        	calendar.setTime(new Date());
        	year = calendar.get(Calendar.YEAR);
        	month = calendar.get(Calendar.MONTH) + 1;
        	day = calendar.get(Calendar.DATE);
        	result = makeDate(toDecimal(year), toDecimal(month), toDecimal(day));
        	return result;
        }

        /**
         * Any mode outside 1 to 3 gives the NAN marker. Mode 3 takes dayOfWeek's default branch,
         * counting Monday as 0.
         */
        private static final Decimal weekdayDecimal(Decimal serialValue, Decimal mode)
        {
        	long weekday;
        	Decimal result;

        	if (!isValid(mode) || !isValid(serialValue))
        		return DecimalWrapper.NAN_VALUE;
        	if (Decimal.lessThan(mode, ONE) || Decimal.greaterThan(mode, THREE))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	} else
        	{
        		weekday = serialValue.toLong();
        		weekday = dayOfWeek(weekday, mode.toLong());
        		result = new Decimal(weekday);
        		return result;
        	}
        }


        // mode 1 counts from Sunday = 1, mode 2 from Monday = 1, any other mode from Monday = 0
        private static final long dayOfWeek(long serial, long mode)
        {
        	long weekday;

        	// (serial + 6) % 7 is 4 for serial 61, so mode 1 reports 5 and mode 2 reports 4.
        	weekday = (serial + 6L) % 7L;

        	switch ((int)mode)
        	{
        		case 1:
        			return weekday + 1L;
        		case 2:
        			return (weekday + 6L) % 7L + 1L;
        		default:
        			return (weekday + 6L) % 7L;
        	}
        }

        /**
         * Decimal form of yearOf; compute calls it on today's serial.
         */
        private static final Decimal yearOfDecimal(Decimal value)
        {
        	long year;
        	Decimal result;

        	if (!isValid(value))
        	{
        		return DecimalWrapper.NAN_VALUE;
        	}

        	year = value.toLong();
        	year = yearOf(year);
        	result = new Decimal(year);

        	return result;
        }

        /**
         * Serials below 1 give 1900; others step back past the extra day and go through toCivil.
         */
        private static final long yearOf(long serial)
        {
        	long year;
        	long[] civil;

        	if (serial < 1L)
        	{
        		return 1900L;
        	}
        	if (serial > 60L)
        	{
        		serial--;
        	}

        	civil = toCivil(serial + 2415020L);
        	year = civil[0];

        	return year;
        }

    /**
     * Holds mantissa times ten to the exponent, both longs. The two-argument and copy constructors
     * give a zero mantissa exponent 0. To align exponents, operations multiply a mantissa by ten
     * only while it is below one hundredth of Long.MAX_VALUE; past that, the other mantissa loses
     * a digit instead.
     */
    public static class Decimal
    {
    	public static final Decimal MIN_VALUE;
    	public static final Decimal MAX_VALUE;
    	static final Decimal HALF;
    	static final Decimal UNIT;
    	static final Decimal NAN;
    	static final int FIVE = 5;
    	static final Decimal SQRT3;
    	public static final Decimal PI;
    	private static final Decimal ZERO;
    	private static final Decimal ONE;
    	static final Decimal E;
    	private static final Decimal HALF_PI;
    	private static final Decimal QUARTER_PI;
    	private static final Decimal SIXTH_PI;
    	private static final Decimal TWELFTH_PI;
    	private static final Decimal TWO_PI;
    	private static final Decimal FOUR_PI;
    	private long mantissa;
    	private long exponent;
    	/**
    	 * ZERO and ONE must be set before E, because exp and the divide it calls compare against
    	 * them. The fractions of PI are then derived from PI by dividing and multiplying.
    	 */
    	static
    	{
    		MIN_VALUE = new Decimal(-1L, 1000L);
    		MAX_VALUE = new Decimal(1L, 1000L);
    		HALF = new Decimal(5L, -1L);
    		UNIT = new Decimal(1L);
    		// An ordinary number used as a marker: isNaN, toString and the outer isValid test for
    		// numeric equality with it.
    		NAN = new Decimal(-93242L);
    		SQRT3 = new Decimal(1732050807568877294L, -18L);
    		PI = new Decimal(3141592653589793238L, -18L);
    		ZERO = new Decimal();
    		ONE = new Decimal(1L);
    		E = new Decimal(exp(ONE));
    		HALF_PI = PI.divideLong(2L);
    		QUARTER_PI = HALF_PI.divideLong(2L);
    		SIXTH_PI = HALF_PI.divideLong(3L);
    		TWELFTH_PI = SIXTH_PI.divideLong(2L);
    		TWO_PI = PI.multiplyLong(2L);
    		FOUR_PI = PI.multiplyLong(4L);
    	}
    	/**
    	 * Counts the digits after the first dot and removes the dot: "12.50" gives mantissa 1250
    	 * and exponent -2, and "7." gives 7 with exponent 0. Other text makes Long.parseLong throw
    	 * NumberFormatException, which parseValue and parseDecimal catch.
    	 */
    	public Decimal(String s)
    	{
    		int i = s.indexOf(".");
    		int j = 0;
    		if (i != -1)
    		{
    			for (int k = i + 1; k < s.length(); k++)
    			{
    				if (Character.isDigit(s.charAt(k)))
    					j++;
    				else
    					break;
    			}

    			s = s.substring(0, i) + s.substring(i + 1);
    		}
    		mantissa = Long.parseLong(s);
    		exponent = -j;
    	}

    	public static final boolean isNaN(Decimal value)
    	{
    		return equalTo(value, NAN);
    	}

    	public static final Decimal abs(Decimal value)
    	{
    		if (value.mantissa < 0L)
    			value = value.negated();
    		return value;
    	}

    	/**
    	 * Flooring the negated value and negating back gives the ceiling: ceiling(2.5) is 3 and
    	 * ceiling(-2.5) is -2.
    	 */
    	public static Decimal ceiling(Decimal value)
    	{
    		return floor(value.negated()).negated();
    	}

    	/**
    	 * Division truncates toward zero, so a negative value that had a fraction is pushed one
    	 * unit lower: -2.5 becomes -3 and 2.5 becomes 2. The result keeps the input's exponent, so
    	 * -3 is stored as -30 with exponent -1.
    	 */
    	public static Decimal floor(Decimal value)
    	{
    		long whole = value.mantissa;
    		if (value.exponent < 0L)
    		{
    			long scale = 1L;
    			for (long step = 0L; step < -value.exponent; step++)
    				scale *= 10L;

    			whole = whole / scale * scale;
    			if (value.mantissa - whole < 0L)
    				whole -= scale;
    		}
    		return new Decimal(whole, value.exponent);
    	}

    	// brings both values to the same exponent before comparing the mantissas
    	private int compareDecimal(Decimal other)
    	{
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;
    		long man2 = other.mantissa;
    		// With 1.5 against 2, the mantissa 2 becomes 20 at exponent -1, and 15 against 20
    		// compares as less.
    		while (exp1 != exp2)
    		{
    			if (exp1 > exp2)
    			{
    				if (Math.abs(man1) < 92233720368547758L)
    				{
    					man1 *= 10L;
    					exp1--;
    					continue;
    				}
    				man2 /= 10L;
    				exp2++;
    			} else
    			if (exp1 < exp2)
    			{
    				if (Math.abs(man2) < 92233720368547758L)
    				{
    					man2 *= 10L;
    					exp2--;
    				} else
    				{
    					man1 /= 10L;
    					exp1++;
    				}
    			}
    		}
    		return ((man1 > man2) ? 1 : ((man1 == man2) ? 0 : -1));
    	}

    	public static Decimal max(Decimal left, Decimal right)
    	{
    		if (greaterThan(left, right))
    			return left;
    		return right;
    	}

    	public static Decimal min(Decimal left, Decimal right)
    	{
    		if (lessThan(left, right))
    			return left;
    		return right;
    	}

    	/**
    	 * Floor after adding one half: 2.5 gives 3 and -2.5 gives -2.
    	 */
    	public static Decimal roundHalfUp(Decimal value)
    	{
    		return floor(value.add(HALF));
    	}

    	public static final boolean equalTo(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) == 0;
    	}

    	public static final boolean notEqualTo(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) != 0;
    	}

    	public static final boolean greaterThan(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) > 0;
    	}

    	public static final boolean greaterOrEqual(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) >= 0;
    	}

    	public static final boolean lessThan(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) < 0;
    	}

    	public static final boolean lessOrEqual(Decimal left, Decimal right)
    	{
    		return left.compareDecimal(right) <= 0;
    	}

    	public Decimal()
    	{
    		exponent = 0L;
    		mantissa = 0L;
    	}

    	public Decimal(long value)
    	{
    		mantissa = value;
    		exponent = 0L;
    	}

    	public Decimal(long mantissaValue, long exponentValue)
    	{
    		mantissa = mantissaValue;
    		if (mantissa == 0L)
    			exponent = 0L;
    		else
    			exponent = exponentValue;
    	}

    	public Decimal(Decimal other)
    	{
    		mantissa = other.mantissa;
    		if (mantissa == 0L)
    			exponent = 0L;
    		else
    			exponent = other.exponent;
    	}

    	/**
    	 * Negative exponents divide by ten and truncate toward zero: 2.7 gives 2 and -2.7 gives
    	 * -2. Positive exponents multiply: mantissa 12 with exponent 2 gives 1200.
    	 */
    	public long toLong()
    	{
    		long exp = exponent;
    		long result = mantissa;
    		while (exp != 0L)
    			if (exp < 0L)
    			{
    				result /= 10L;
    				exp++;
    			} else
    			{
    				result *= 10L;
    				exp--;
    			}
    		return result;
    	}

    	/**
    	 * Prints the digits, then inserts the dot or pads with zeros: mantissa -125 with exponent
    	 * -2 gives "-1.25", 5 with exponent -3 gives "0.005" and 12 with exponent 2 gives "1200".
    	 * A value equal to the NAN marker prints "NaN".
    	 */
    	public String toString()
    	{
    		if (equalsAligned(NAN))
    			return "NaN";
    		String s = (new Long(mantissa)).toString();
    		int i = s.length();
    		int j = 0;
    		if (mantissa < 0L)
    		{
    			j = 1;
    			s = s.substring(1, i);
    			i--;
    		}
    		if (exponent < 0L)
    		{
    			int l = (int)Math.abs(exponent);
    			if (l < i)
    			{
    				s = s.substring(0, i - l) + "." + s.substring(i - l);
    			} else
    			{
    				for (int k = 0; k < l - i; k++)
    					s = "0" + s;

    				s = "0." + s;
    			}
    			if (j != 0)
    				s = "-" + s;
    		} else
    		{
    			for (int k = 0; k < exponent; k++)
    				s = s + "0";

    			if (j != 0)
    				s = "-" + s;
    		}
    		return s;
    	}

    	/**
    	 * Aligns the exponents as compareDecimal does, then adds the mantissas at the common
    	 * exponent.
    	 */
    	public Decimal add(Decimal other)
    	{
    		if (other.equalsAligned(ZERO))
    			return new Decimal(this);
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;
    		long man2 = other.mantissa;
    		while (exp1 != exp2)
    		{
    			if (exp1 > exp2)
    			{
    				if (Math.abs(man1) < 92233720368547758L)
    				{
    					man1 *= 10L;
    					exp1--;
    					continue;
    				}
    				man2 /= 10L;
    				exp2++;
    			} else
    			if (exp1 < exp2)
    				if (Math.abs(man2) < 92233720368547758L)
    				{
    					man2 *= 10L;
    					exp2--;
    				} else
    				{
    					man1 /= 10L;
    					exp1++;
    				}
    		}
    		// If the aligned sum would overflow a long, both mantissas drop one digit and the
    		// exponent rises by one. If it still overflows, the result is the NAN marker.
    		if ((man1 > 0L && man2 > Long.MAX_VALUE - man1) || ((man1 < 0L) && (man2 < Long.MIN_VALUE - man1)))
    		{
    			man1 /= 10L;
    			exp1++;
    			man2 /= 10L;
    			exp2++;
    		}
    		if (man1 > 0L && man2 > Long.MAX_VALUE - man1)
    			return new Decimal(NAN);
    		if (man1 < 0L && man2 < Long.MIN_VALUE - man1)
    			return new Decimal(NAN);
    		else
    			return new Decimal(man1 + man2, exp1);
    	}

        /**
         * Adds the negated other value; subtracting zero returns a copy.
         */
        public Decimal subtract(Decimal other)
        {
            if(other.equalsAligned(ZERO))
                return new Decimal(mantissa, exponent);
            else
                return add(new Decimal(-other.mantissa, other.exponent));
        }

        public Decimal multiplyLong(long factor)
        {
            return multiply(new Decimal(factor, 0L));
        }

    	/**
    	 * Multiplying by one returns a copy, and a zero factor gives zero. Otherwise mantissas
    	 * multiply and exponents add: 1.5 times 0.2 is 15 times 2 at exponent -2, which is 0.3.
    	 */
    	public Decimal multiply(Decimal other)
    	{
    		if (other.equalsAligned(ONE))
    			return new Decimal(this);
    		if (!other.equalsAligned(ZERO) && !equalsAligned(ZERO))
    		{
    			long exp1 = exponent;
    			long exp2 = other.exponent;
    			long man1 = mantissa;
    			long man2 = other.mantissa;
    			// drop digits of the larger operand's copy until the product fits in a long
    			while (true)
    			{
    				if (Math.abs(man2) > Math.abs(man1))
    				{
    					if (Long.MAX_VALUE / Math.abs(man1) < Math.abs(man2))
    					{
    						man2 /= 10L;
    						exp2++;
    						continue;
    					}
    				} else if (Long.MAX_VALUE / Math.abs(man2) < Math.abs(man1))
    				{
    					man1 /= 10L;
    					exp1++;
    					continue;
    				}
    				break;
    			}
    			long productExponent = exp1 + exp2;
    			long productMantissa = man1 * man2;
    			return new Decimal(productMantissa, productExponent);
    		}
    		return new Decimal(ZERO);
    	}

        private Decimal divideLong(long divisor)
        {
            return divide(new Decimal(divisor, 0L));
        }

    	/**
    	 * Long division one digit at a time. Dividing zero gives zero and dividing by zero gives
    	 * the NAN marker. Trace 1/4: quotient digits 0, 2 and 5 give 25 at exponent -2, which is
    	 * 0.25.
    	 */
    	public Decimal divide(Decimal other)
    	{
    		if (other.equalsAligned(ONE))
    			return new Decimal(this);
    		long quotientMantissa = 0L;
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;

    		if (man1 == 0L)
    			return new Decimal(ZERO);
    		long man2 = other.mantissa;
    		if (man2 == 0L)
    			return new Decimal(NAN);
    		long quotientExponent;
    		do
    		{
    			quotientMantissa += man1 / man2;
    			man1 %= man2;
    			// Stops when the division is exact or the quotient passes one tenth of
    			// Long.MAX_VALUE, so 1/3 ends as a run of about eighteen 3s.
    			if (man1 == 0L || Math.abs(quotientMantissa) > 922337203685477580L)
    				break;
    			// When the remainder is too large to multiply by ten, the divisor loses a digit
    			// instead; both branches shift the quotient's scale down by one place.
    			if (Math.abs(man1) > 922337203685477580L)
    			{
    				man2 /= 10L;
    				exp2++;
    			} else
    			{
    				man1 *= 10L;
    				exp1--;
    			}
    			quotientMantissa *= 10L;
    		} while (true);
    		quotientExponent = exp1 - exp2;
    		Decimal quotient = new Decimal(quotientMantissa, quotientExponent);
    		quotient.stripTrailingZeros();

    		return quotient;
    	}

    	/**
    	 * Moves factors of ten from the mantissa into the exponent: 2500 with exponent -3 becomes
    	 * 25 with exponent -1. Zero returns at once because 0 % 10 is always 0.
    	 */
    	private void stripTrailingZeros()
    	{
    		if (mantissa == 0L)
    			return;
    		do
    		{
    			if (mantissa % 10L != 0L)
    				break;
    			mantissa /= 10L;
    			exponent++;
    		} while (true);
    	}

    	/**
    	 * Uses the same exponent alignment as compareDecimal; the math functions below rely on
    	 * this helper and its two siblings.
    	 */
    	private boolean greaterThanAligned(Decimal other)
    	{
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;
    		long man2 = other.mantissa;
    		while (exp1 != exp2)
    		{
    			if (exp1 > exp2)
    			{
    				if (Math.abs(man1) < 92233720368547758L)
    				{
    					man1 *= 10L;
    					exp1--;
    					continue;
    				}
    				man2 /= 10L;
    				exp2++;
    			} else
    			if (exp1 < exp2)
    			{
    				if (Math.abs(man2) < 92233720368547758L)
    				{
    					man2 *= 10L;
    					exp2--;
    				} else
    				{
    					man1 /= 10L;
    					exp1++;
    				}
    			}
    		}
    		return (man1 > man2);
    	}


    	private boolean lessThanLong(long value)
    	{
    		return lessThanAligned(new Decimal(value, 0L));
    	}

    	private boolean lessThanAligned(Decimal other)
    	{
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;
    		long man2 = other.mantissa;
    		while (exp1 != exp2)
    		{
    			if (exp1 > exp2)
    			{
    				if (Math.abs(man1) < 92233720368547758L)
    				{
    					man1 *= 10L;
    					exp1--;
    					continue;
    				}
    				man2 /= 10L;
    				exp2++;
    			} else
    			if (exp1 < exp2)
    			{
    				if (Math.abs(man2) < 92233720368547758L)
    				{
    					man2 *= 10L;
    					exp2--;
    				} else
    				{
    					man1 /= 10L;
    					exp1++;
    				}
    			}
    		}
    		return (man1 < man2);
    	}

    	private boolean equalsAligned(Decimal other)
    	{
    		long exp1 = exponent;
    		long exp2 = other.exponent;
    		long man1 = mantissa;
    		long man2 = other.mantissa;
    		while (exp1 != exp2)
    		{
    			if (exp1 > exp2)
    			{
    				if (Math.abs(man1) < 92233720368547758L)
    				{
    					man1 *= 10L;
    					exp1--;
    					continue;
    				}
    				man2 /= 10L;
    				exp2++;
    			} else
    			if (exp1 < exp2)
    			{
    				if (Math.abs(man2) < 92233720368547758L)
    				{
    					man2 *= 10L;
    					exp2--;
    				} else
    				{
    					man1 /= 10L;
    					exp1++;
    				}
    			}
    		}
    		return (man1 == man2);
    	}


    	/**
    	 * Flips the sign of the mantissa and keeps the exponent.
    	 */
    	private Decimal negated()
    	{
    		return new Decimal(-mantissa, exponent);
    	}

    	// sine by its Taylor series after reducing the argument to [-PI, PI]
    	public static Decimal sin(Decimal x)
    	{

    		// Steps of 2*PI bring x into the range -PI to PI, one step per turn, so a very large
    		// argument takes many steps.
    		for (; x.greaterThanAligned(PI); x = x.subtract(TWO_PI));
    		for (; x.lessThanAligned(PI.negated()); x = x.add(TWO_PI));
    		// Taylor terms run up to x^11/11!, and the sum is clamped to the range -1 to 1 before
    		// it is returned.
    		Decimal power3 = x.multiply(x.multiply(x));
    		Decimal term3 = power3.divideLong(6L);
    		Decimal power5 = x.multiply(x.multiply(power3));
    		Decimal term5 = power5.divideLong(120L);
    		Decimal power7 = x.multiply(x.multiply(power5));
    		Decimal term7 = power7.divideLong(5040L);
    		Decimal power9 = x.multiply(x.multiply(power7));
    		Decimal term9 = power9.divideLong(362880L);
    		Decimal term11 = x.multiply(x.multiply(power9)).divideLong(39916800L);
    		Decimal sum = x.subtract(term3).add(term5).subtract(term7).add(term9).subtract(term11);

    		if (sum.lessThanAligned(ONE.negated()))
    			return new Decimal(-1L);
    		else if (sum.greaterThanAligned(ONE))
    			return new Decimal(1L);
    		else
    			return sum;
    	}

    	// cosine by its Taylor series after reducing the argument to [-PI, PI]
    	public static Decimal cos(Decimal x)
    	{
    		for (; x.greaterThanAligned(PI); x = x.subtract(TWO_PI));
    		for (; x.lessThanAligned(PI.negated()); x = x.add(TWO_PI));
    		// Taylor terms run up to x^8/8!, and the result is clamped to the range -1 to 1 as in
    		// sin.
    		Decimal square = x.multiply(x);
    		Decimal term2 = square.divideLong(2L);
    		Decimal power4 = square.multiply(square);
    		Decimal term4 = power4.divideLong(24L);
    		Decimal term6 = square.multiply(power4).divideLong(720L);
    		Decimal term8 = power4.multiply(power4).divideLong(40320L);
    		Decimal sum = ONE.subtract(term2).add(term4).subtract(term6).add(term8);
    		if (sum.lessThanLong(-1L))
    			return new Decimal(-1L);
    		else if (sum.greaterThanAligned(ONE))
    			return new Decimal(1L);
    		else
    			return sum;
    	}

    	// square root by Newton iterations on a value scaled into [1, 16]
    	public static Decimal sqrt(Decimal value)
    	{
    		int inverted = 0;
    		int i = 0;
    		// Zero and negative inputs both give 0, and one gives 1 exactly.
    		if (value.lessThanAligned(ZERO) || value.equalsAligned(ZERO))
    			return new Decimal(ZERO);
    		if (value.equalsAligned(ONE))
    			return new Decimal(ONE);
    		// Values below one are inverted and the root is inverted back: sqrt(0.25) computes
    		// sqrt(4) = 2 and returns 0.5.
    		if (value.lessThanAligned(ONE))
    		{
    			value = ONE.divide(value);
    			inverted = 1;
    		}
    		while (value.greaterThanAligned(new Decimal(16L)))
    		{
    			value = value.divideLong(16L);
    			i++;
    		}

    		Decimal root = new Decimal(2L);
    		// Five Newton steps root = (root + value/root)/2, starting from 2. Each earlier
    		// division by 16 is undone by a factor of 4: sqrt(64) works on 4, finds 2 and returns
    		// 8.
    		for (int j = FIVE; j > 0; j--)
    			root = root.add(value.divide(root)).multiply(HALF);

    		while (i > 0)
    		{
    			i--;
    			root = root.multiplyLong(4L);
    		}
    		if (inverted != 0)
    			root = ONE.divide(root);
    		return root;
    	}

    	/**
    	 * A cosine that compares equal to zero gives the NAN marker instead of dividing.
    	 */
    	public static Decimal tan(Decimal value)
    	{
    		Decimal cosine = cos(value);
    		if (cosine.equalsAligned(ZERO))
    			return new Decimal(NAN);
    		else
    			return sin(value).divide(cosine);
    	}

    	/**
    	 * Complement of asin, so inputs outside -1 to 1 lead to arithmetic on the NAN marker.
    	 */
    	public static Decimal acos(Decimal value)
    	{
    		return HALF_PI.subtract(asin(value));
    	}

    	public static Decimal asin(Decimal value)
    	{
    		// Defined on [-1, 1] only; anything outside returns NAN. ±1 returns ±HALF_PI, and
    		// other inputs pass value / sqrt(1 - value²) to atan.
    		if (value.lessThanAligned(ONE.negated()) || value.greaterThanAligned(ONE))
    			return new Decimal(NAN);
    		if (value.equalsAligned(ONE.negated()))
    			return HALF_PI.negated();
    		if (value.equalsAligned(ONE))
    			return HALF_PI;
    		else
    			return atan(value.divide(sqrt(ONE.subtract(value.multiply(value)))));
    	}

    	/**
    	 * Folds the input into 0 to 1 by flipping the sign and taking the reciprocal, then shrinks
    	 * it in steps, evaluates a fixed rational approximation and undoes the folds in reverse
    	 * order.
    	 */
    	public static Decimal atan(Decimal value)
    	{
    		int negative = 0;
    		int i = 0;
    		int inverted = 0;
    		if (value.lessThanAligned(ZERO))
    		{
    			value = value.negated();
    			negative = 1;
    		}
    		if (value.greaterThanAligned(ONE))
    		{
    			value = ONE.divide(value);
    			inverted = 1;
    		}
    		// each reduction step subtracts PI / 6 from the angle
    		for (; value.greaterThanAligned(TWELFTH_PI); value = value.multiply(SQRT3).subtract(ONE).multiply(ONE.divide(value.add(SQRT3))))
    			i++;


    		// The rational approximation uses the reduced value and its square, with fixed
    		// coefficients.
    		Decimal square = value.multiply(value);
    		Decimal denominator = square.add(new Decimal(14087812L, -7L));
    		Decimal result = (new Decimal(55913709L, -8L)).divide(denominator);
    		result = result.add(new Decimal(60310579L, -8L));
    		result = result.subtract(square.multiply(new Decimal(5160454L, -8L)));
    		result = result.multiply(value);

    		// Adds PI/6 back for each reduction step. HALF_PI minus the result undoes the
    		// reciprocal, and the sign is restored last.
    		for (; i > 0; i--)
    			result = result.add(SIXTH_PI);

    		if (inverted != 0)
    			result = HALF_PI.subtract(result);
    		if (negative != 0)
    			result = result.negated();
    		return result;
    	}

    	/**
    	 * A zero x gives the NAN marker whatever y is. For x < 0, PI is added when y is positive
    	 * and subtracted when y is negative.
    	 */
    	public static Decimal atan2(Decimal y, Decimal x)
    	{
    		if (x.equalsAligned(ZERO))
    			return new Decimal(NAN);
    		Decimal angle = atan(y.divide(x));
    		if (y.mantissa > 0L && x.mantissa < 0L)
    			return angle.add(PI);
    		if (y.mantissa < 0L && x.mantissa < 0L)
    			return angle.subtract(PI);
    		else
    			return angle;
    	}

    	/**
    	 * Adds the terms value^k/k! for k from 0 to 48, each term built from the one before. A
    	 * negative argument returns 1/exp(|value|).
    	 */
    	public static Decimal exp(Decimal value)
    	{
    		if (value.equalsAligned(ZERO))
    			return new Decimal(ONE);
    		Decimal sum = new Decimal(ONE);
    		boolean negative = value.lessThanAligned(ZERO);
    		if (negative)
    			value = value.negated();
    		Decimal term = new Decimal(value);
    		term = term.divideLong(1L);
    		for (long n = 2L; n < 50L; n++)
    		{
    			sum = sum.add(term);
    			term = term.multiply(value).divideLong(n);
    		}

    		if (negative)
    			return ONE.divide(sum);
    		else
    			return sum;
    	}

    	/**
    	 * Uses ln(v) = 2 * sum of r^(2k+1)/(2k+1) with r = (v-1)/(v+1), over 25 odd powers. Values
    	 * that are zero or negative give the NAN marker.
    	 */
    	public static Decimal ln(Decimal value)
    	{
    		if (!value.greaterThanAligned(ZERO))
    			return new Decimal(NAN);
    		Decimal sum = new Decimal(ZERO);
    		Decimal ratio = (value.subtract(ONE)).divide(value.add(ONE));
    		Decimal term = new Decimal(ratio);
    		Decimal ratioSquared = term.multiply(ratio);
    		for (long l = 1L; l < 50L; l += 2L)
    		{
    			sum = sum.add(term.divideLong(l));
    			term = term.multiply(ratioSquared);
    		}

    		return sum.multiplyLong(2L);
    	}

    	/**
    	 * The checks run in order, so base 0 gives 0 even for exponent 0. Whole exponents multiply
    	 * repeatedly: 2^3 = 8, and 2^-2 computes 4 and returns 0.25. Other exponents use
    	 * exp(exponent * ln(base)) for a positive base and the NAN marker otherwise.
    	 */
    	public static Decimal power(Decimal base, Decimal exponentValue)
    	{
    		if (base.equalsAligned(ZERO))
    			return new Decimal(ZERO);
    		if (base.equalsAligned(ONE))
    			return new Decimal(ONE);
    		if (exponentValue.equalsAligned(ZERO))
    			return new Decimal(ONE);
    		long whole = exponentValue.toLong();
    		if (exponentValue.equalsAligned(new Decimal(whole)))
    		{
    			boolean negative = false;
    			if (exponentValue.lessThanLong(0L))
    				negative = true;
    			Decimal result = new Decimal(base);
    			for (long i = 1L; i < (negative ? -whole : whole); i++)
    				result = result.multiply(base);

    			if (negative)
    				return ONE.divide(result);
    			else
    				return result;
    		} else
    		if (base.greaterThanAligned(ZERO))
    			return exp(exponentValue.multiply(ln(base)));
    		else
    			return new Decimal(NAN);
    	}
    }

    /**
     * Boxes a Decimal so Object-typed values can carry numbers next to Strings and Booleans.
     * compareTo uses numeric order.
     */
    public static final class DecimalWrapper
    {
    	private Decimal value;
    	public static final Decimal MAX_VALUE;
    	public static final Decimal MIN_VALUE;
    	public static final Decimal NAN_VALUE;
    	public DecimalWrapper(Decimal decimal)
    	{
    		value = decimal;
    	}

    	public String toString()
    	{
    		return value.toString();
    	}

    	public static String toPlainString(Decimal decimal)
    	{
    		return decimal.toString();
    	}

    	public Decimal getValue()
    	{
    		return value;
    	}

    	public static boolean isNaN(Decimal decimal)
    	{
    		return Decimal.equalTo(decimal, Decimal.NAN);
    	}

    	public static boolean isInfinite(Decimal decimal)
    	{
    		return false;
    	}

    	public int compareTo(DecimalWrapper other)
    	{
    		return value.compareDecimal(other.value);
    	}

    	/**
    	 * Delegates to the Decimal string constructor, so a NumberFormatException propagates to
    	 * the caller.
    	 */
    	public static Decimal parse(String s)
    	{
    		return new Decimal(s);
    	}

    	/**
    	 * Copies the Decimal constants, so NAN_VALUE is the same object as Decimal.NAN.
    	 */
    	static
    	{
    		MAX_VALUE = Decimal.MAX_VALUE;
    		MIN_VALUE = Decimal.MIN_VALUE;
    		NAN_VALUE = Decimal.NAN;
    	}
    }

    /**
     * A rectangle of cells over a boolean grid, with inclusive start and end rows and columns. The
     * grid is stored by reference, and allSet and anySet index it directly.
     */
    private static final class MaskRange
    {
    	private static final String COPYRIGHT = "Copyright (C) 2003 Example Vendor";
    	public boolean[][] mask;
    	public int startRow;
    	public int startCol;
    	public int endRow;
    	public int endCol;
    	public MaskRange(boolean[][] mask, int startRow, int startCol, int endRow, int endCol)
    	{
    		this.mask = mask;
    		this.startRow = startRow;
    		this.startCol = startCol;
    		this.endRow = endRow;
    		this.endCol = endCol;
    	}
    }

}
