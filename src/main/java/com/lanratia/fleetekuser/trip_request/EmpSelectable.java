package com.lanratia.fleetekuser.trip_request;

/**
 * This interface exposes an abstract method on Emp Selection
 */
public interface EmpSelectable {

    // This method is called when an employee(id/name) is selected from the list
    void onEmpSelected(EmpListItem empListItem);

}
