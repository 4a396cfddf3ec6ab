package com.lanratia.fleetekuser.trip_request;

/**
 * This interface declares an abstract method for destination selection.
 *
 * A Java object that implements this interface
 * can be passed as an argument to pass a callback to an operation.
 */
public interface DestItemCallback {

    // This method is called when a destination item is clicked.
    void onDestItemClick(DestinationItem destinationItem);

}
