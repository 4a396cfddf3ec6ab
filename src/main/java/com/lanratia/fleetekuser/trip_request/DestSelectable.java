package com.lanratia.fleetekuser.trip_request;

/**
 * This interface exposes an abstract method on destination selection
 */
public interface DestSelectable {

    // This method is called when a destination is selected from the list
    void onDestSelected(DestinationItem destinationItem);

}
