package com.lanratia.fleetekuser.trip_request;

/**
 * This interface exposes an abstract method for employee select event.
 */
public interface EmpItemCallback {

    // This method is called when a list item is clicked.
    void onEmpItemClick(EmpListItem empListItem);

}
