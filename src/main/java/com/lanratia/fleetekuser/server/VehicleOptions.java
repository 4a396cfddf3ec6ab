/*
 * Supplies pairs of a label and an integer code for vehicle booking choices: priority, ownership,
 * trip type, category, body type and vehicle class. Each Companion method builds a new list on
 * every call. Body type and vehicle class depend on whether goods or passenger vehicles are
 * chosen. Their codes share the hundreds digit of the category codes, which is 1 for passengers
 * (100) and 2 for goods (200).
 */
package com.lanratia.fleetekuser.server;

import java.util.ArrayList;
import java.util.List;

public final class VehicleOptions {
    public static final Companion Companion = new Companion();

    /**
     * Pairs a display label with the integer code it stands for, and has no setters to change
     * either one after construction.
     */
    public static final class Option {
        private String label;
        private Integer value;

        public Option(String label, Integer value) {
            this.label = label;
            this.value = value;
        }

        public final Integer getValue() {
            return value;
        }

        public final String getLabel() {
            return label;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Normal is 0 and High is 1, which matches each option's position in the list.
         */
        public final List<Option> getPriorityOptions() {
            List<Option> options = new ArrayList<>();
            options.add(new Option("Normal", 0));
            options.add(new Option("High", 1));
            return options;
        }

        /**
         * Shared is 2 and Dedicated is 1, so list position does not match the code. Callers should
         * use getValue rather than the index.
         */
        public final List<Option> getOwnershipOptions() {
            List<Option> options = new ArrayList<>();
            options.add(new Option("Shared", 2));
            options.add(new Option("Dedicated", 1));
            return options;
        }

        /**
         * One Way is 1 and Return is 2, each one above its position in the list.
         */
        public final List<Option> getTripTypeOptions() {
            List<Option> options = new ArrayList<>();
            options.add(new Option("One Way", 1));
            options.add(new Option("Return", 2));
            return options;
        }

        /**
         * isGoods is unboxed, so a null Boolean throws NullPointerException. True gives codes
         * 252-254, false gives 152-153.
         */
        public final List<Option> getBodyTypeOptions(Boolean isGoods) {
            List<Option> options = new ArrayList<>();
            if (isGoods) {
                options.add(new Option("Open Top", 252));
                options.add(new Option("Open Body", 253));
                options.add(new Option("Closed Body", 254));
            } else {
                options.add(new Option("Hatchback", 152));
                options.add(new Option("Sedan", 153));
            }
            return options;
        }

        /**
         * A null isGoods throws here too. True gives codes 202-204, false gives 102-104.
         */
        public final List<Option> getVehicleClassOptions(Boolean isGoods) {
            List<Option> options = new ArrayList<>();
            if (isGoods) {
                options.add(new Option("LMV", 202));
                options.add(new Option("Heavy", 203));
                options.add(new Option("Trailer", 204));
            } else {
                options.add(new Option("Luxury", 102));
                options.add(new Option("Semi Luxury", 103));
                options.add(new Option("Economy", 104));
            }

            return options;
        }

        /**
         * Passing true for isGoods matches Goods at 200, giving body codes 252 to 254 and class
         * codes 202 to 204. Passing false matches Passenger at 100, giving codes 152 to 153 and
         * 102 to 104.
         */
        public final List<Option> getCategoryOptions() {
            List<Option> options = new ArrayList<>();
            options.add(new Option("Passenger", 100));
            options.add(new Option("Goods", 200));
            return options;

        }
    }

}
