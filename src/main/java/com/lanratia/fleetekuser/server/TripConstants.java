/*
 * Holds fixed values for trip screens: six tab index numbers, section titles, cancellation reasons
 * and a row type that pairs a label with a value. Static getters expose the tab numbers, and the
 * Companion singleton repeats them under ordinal names. The Companion also builds new title and
 * reason lists on each call, so a caller can change its list without affecting later calls.
 */
package com.lanratia.fleetekuser.server;

import java.util.ArrayList;
import java.util.List;

public final class TripConstants {
    /**
     * Tab numbers do not follow declaration order: tabFive is 0 and tabSix is 5. As a result
     * getFifthTab returns 0 and getSixthTab returns 5.
     */
    private static int tabOne = 1;
    private static int tabTwo = 2;
    private static int tabThree = 3;
    private static int tabFour = 4;
    private static int tabFive = 0;
    private static int tabSix = 5;
    public static final Companion Companion = new Companion();


    public static int getTabTwo() {
        return tabTwo;
    }

    public static int getTabThree() {
        return tabThree;
    }

    public static int getTabFour() {
        return tabFour;
    }

    public static int getTabOne() {
        return tabOne;
    }

    public static int getTabFive() {
        return tabFive;
    }

    public static int getTabSix() {
        return tabSix;
    }

    /**
     * One labelled value of a trip, grouped under a section name. Its boxed enabled flag can hold
     * null as well as true or false.
     */
    public static final class TripInfo {
        private String label;
        private String value;
        private String section;
        private Boolean enabled;

        public TripInfo(String label, String value, String section, Boolean enabled) {
            this.label = label;
            this.value = value;
            this.section = section;
            this.enabled = enabled;
        }

        public final Boolean getEnabled() {
            return enabled;
        }

        public final String getLabel() {
            return label;
        }

        public final String getValue() {
            return value;
        }

        public final String getSection() {
            return section;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Index 0 is an empty title, which places "Vehicle" at index 1 and "Allotted Vehicle and
         * Driver" at index 4.
         */
        public final List<String> getTitles() {
            List<String> titles = new ArrayList<>();
            titles.add("");
            titles.add("Vehicle");
            titles.add("Trip");
            titles.add("Date and Time");
            titles.add("Allotted Vehicle and Driver");
            return titles;
        }

        /**
         * Codes 1 to 5 are fixed reasons and -1 marks "Other", and every reason starts unselected.
         * Because each call builds new objects, selections made through setSelected stay on the
         * returned list only.
         */
        public final List<CancelReason> getCancelReasons() {
            List<CancelReason> cancelReasons = new ArrayList<>();
            cancelReasons.add(new CancelReason(1, "Driver is Late", false));
            cancelReasons.add(new CancelReason(2, "Driver denied duty", false));
            cancelReasons.add(new CancelReason(3, "I Expected a shorter wait time", false));
            cancelReasons.add(new CancelReason(4, "Changed my mind", false));
            cancelReasons.add(new CancelReason(5, "Booked another ride", false));
            cancelReasons.add(new CancelReason(-1, "Other", false));
            return cancelReasons;
        }

        public final int getFirstTab() {
            return getTabOne();
        }

        public final int getSecondTab() {
            return getTabTwo();
        }

        public final int getThirdTab() {
            return getTabThree();
        }

        public final int getFourthTab() {
            return getTabFour();
        }

        public final int getFifthTab() {
            return getTabFive();
        }

        public final int getSixthTab() {
            return getTabSix();
        }
    }

    /**
     * Cancellation choice in which selected is the only field that can change after construction,
     * through setSelected.
     */
    public static final class CancelReason {
        private Integer code;
        private String text;
        private Boolean selected;

        public CancelReason(Integer code, String text, Boolean selected) {
            this.code = code;
            this.text = text;
            this.selected = selected;
        }

        public final Integer getCode() {
            return code;
        }

        public final String getText() {
            return text;
        }

        public final Boolean isSelected() {
            return selected;
        }

        public final void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
