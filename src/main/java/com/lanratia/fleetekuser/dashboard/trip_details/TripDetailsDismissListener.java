/*
 * Stateless dialog button listener that only dismisses its dialog; the cancel confirmation shares
 * the single INSTANCE for its No button.
 */
package com.lanratia.fleetekuser.dashboard.trip_details;

import android.content.DialogInterface;

final class TripDetailsDismissListener implements DialogInterface.OnClickListener {
    public final static TripDetailsDismissListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        INSTANCE = new TripDetailsDismissListener();
    }
}
