/*
 * Formats the current device time and date as strings and compares two formatted time strings, all
 * through the Companion singleton. Each call builds its own SimpleDateFormat, which uses the
 * default time zone and locale.
 */
package com.lanratia.fleetekuser.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String currentTime() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(new Date());
        }

        public final String currentDate() {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            return sdf.format(new Date());
        }

        /**
         * Parses both strings with the same pattern and returns false if either fails to parse,
         * after printing the stack trace. With "HH:mm", "23:59" followed by "00:01" gives false,
         * because both strings parse onto the same base day.
         */
        public final boolean isLaterTime(String oldTime, String newTime, String format) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            boolean isLater = false;
            try {
                Date oldTimeDate = sdf.parse(oldTime);
                Date newTimeDate = sdf.parse(newTime);
                isLater = newTimeDate.after(oldTimeDate);
                // Equal times count as later unless the format is "HH:mm"
                if (oldTimeDate.equals(newTimeDate)) {
                    isLater = !format.equals("HH:mm");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return isLater;
        }
    }
}
