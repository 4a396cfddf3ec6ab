/*
 * Receives the tab constant DashboardAdapter picks from a tapped card's position.
 */
package com.lanratia.fleetekuser.dashboard;

public interface DashboardItemListener {

    void onItemClick(Integer tripType);
}
