/*
 * Groups three enums whose constants each carry a fixed integer code, counted from 1 in
 * declaration order and read through getValue.
 */
package com.altelio.beefcake.common;

public class Enums {

    // 1. Year
    // 2. Month
    // 3. Week
    // 4. Day
    // 5. Session
    public enum Aggregation {
        YEAR(1),
        MONTH(2),
        WEEK(3),
        DAY(4),
        SESSION(5);

        private final int value;

        Aggregation(int n) { this.value = n; }

        public int getValue() { return this.value; }
    }

    /**
     * Codes run from 1 to 9 and differ from ordinal(): WEIGHT_REPS has code 1 but ordinal 0.
     */
    public enum Dataset {
        WEIGHT_REPS(1),
        WEIGHT(2),
        REPS(3),
        DISTANCE_TIME(4),
        TIME(5),
        DISTANCE(6),
        TOTALS(7),
        RM1(8),
        AVERAGE(9);
        private final int value;

        Dataset(int n) { this.value = n; }

        public int getValue() { return this.value; }
    }

    /**
     * Codes follow declaration order, not span length: TEN_YEARS is 5 while YEAR is 1.
     */
    public enum Zoom {
        YEAR(1),
        ONE_MONTH(2),
        THREE_MONTHS(3),
        SIX_MONTHS(4),
        TEN_YEARS(5);

        private final int value;

        Zoom(int n) { this.value = n; }

        public int getValue() { return this.value; }
    }
}
