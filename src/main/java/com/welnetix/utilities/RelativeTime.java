/*
 * Splits a millisecond duration into whole days, hours, minutes and seconds, and renders the
 * largest nonzero unit as an English "ago" phrase.
 */
package com.welnetix.utilities;

public class RelativeTime {
    public long days = 0;
    public long hours = 0;
    public long minutes = 0;
    public long seconds = 0;
    public long totalSeconds = 0;
    public long millis = 0;

    public RelativeTime(long millis) {
        long time[] = new long[]{0, 0, 0, 0};

        //seconds
        this.millis = millis;
        totalSeconds = millis / 1000;
        long remaining = totalSeconds;
        // Each step keeps the remainder for its own unit and divides the rest upward. For example,
        // 93784000 ms is 93784 s, which gives 4 s, 3 min, 2 h and 1 day.
        time[3] = (remaining < 60) ? remaining : (remaining % 60);

        //minutes
        remaining /= 60;
        time[2] = (remaining < 60) ? remaining : (remaining % 60);

        //hours
        remaining /= 60;
        time[1] = (remaining < 24) ? remaining : (remaining % 24);

        //days
        remaining /= 24;
        time[0] = remaining;

        //values
        days = time[0];
        hours = time[1];
        minutes = time[2];
        seconds = time[3];
    }

    /**
     * Only the largest nonzero unit is shown. Anything under one minute, including zero, gives "a
     * few seconds ago."
     */
    public String toRelativeString() {
        if (days > 0)
            return "" + days + " days ago.";
        else if (hours > 0)
            return "" + hours + " hours ago.";
        else if (minutes > 0)
            return "" + minutes + " minutes ago.";
        return "a few seconds ago.";
    }
}
