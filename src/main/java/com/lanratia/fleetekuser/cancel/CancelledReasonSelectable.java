/*
 * Callback through which a chosen trip cancel reason is reported to a listener.
 */
package com.lanratia.fleetekuser.cancel;

import com.lanratia.fleetekuser.server.TripConstants;

public interface CancelledReasonSelectable {
    void onReasonSelected(TripConstants.CancelReason cancelReason);
}
