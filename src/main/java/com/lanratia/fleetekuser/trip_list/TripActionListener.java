/*
 * Callbacks that TripsAdapter fires when a trip row, its feedback button or its details are
 * tapped.
 */
package com.lanratia.fleetekuser.trip_list;

import org.jetbrains.annotations.NotNull;

public interface TripActionListener {
   void onTripSelected(int tripId, int tripType);

   void onFeedbackRequested(@NotNull String tripID);

   void onTripDetailsRequested(@NotNull String tripID);
}
