/*
 * Formats the time between two dates as text such as "1 day, 2 hours ago". timeAgo takes the
 * difference in milliseconds, and formatElapsed splits it greedily from years down to seconds
 * using the ordered units map, listing only the units that are not zero.
 */
package com.altelio.beefcake.util;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimeAgo {
    /**
     * LinkedHashMap keeps insertion order, largest unit first, which the greedy split depends on;
     * a month counts as 30 days and a year as 365.
     */
    public static final Map<String, Long> units = new LinkedHashMap<String, Long>();

    static {
        units.put("year", TimeUnit.DAYS.toMillis(365));
        units.put("month", TimeUnit.DAYS.toMillis(30));
        units.put("week", TimeUnit.DAYS.toMillis(7));
        units.put("day", TimeUnit.DAYS.toMillis(1));
        units.put("hour", TimeUnit.HOURS.toMillis(1));
        units.put("minute", TimeUnit.MINUTES.toMillis(1));
        units.put("second", TimeUnit.SECONDS.toMillis(1));
    }

    private static String formatElapsed(long elapsed) {
        StringBuilder builder = new StringBuilder();

        int depth = 0;

        for (Map.Entry<String, Long> entry : units.entrySet()) {
            // Example: 90,061,000 ms gives 1 day, leaving 3,661,000, then 1 hour, 1 minute and 1
            // second; any remainder below one second is dropped.
            long current = elapsed / entry.getValue();
            if (current > 0) {
                builder.append(current).append(" ")
                        .append(entry.getKey()).append(current > 1 ? "s" : "")
                        .append(", ");
                elapsed -= current * entry.getValue();
                depth++;
            }

            // With seven units, depth reaches 7 only after the last entry has matched.
            if (depth == 7) {
                break;
            }
        }

        String text = builder.toString();
        // An empty builder means the gap was under one second, zero, or negative.
        if ("".equals(text)) {
            return "0 seconds ago";
        } else {
            // Removes the trailing ", " left by the last unit.
            builder.setLength(builder.length() - 2);
            builder.append(" ago");
            return builder.toString();
        }
    }

    public static String timeAgo(Date earlierDate, Date laterDate) {
        // Checked only with assertions enabled; otherwise a later earlierDate gives a negative
        // diff, no quotient is positive, and the result is "0 seconds ago".
        assert !earlierDate.after(laterDate);

        long diff = laterDate.getTime() - earlierDate.getTime();

        return formatElapsed(diff);
    }
}
