/*
 * Shared, stateless click listener that only dismisses its dialog; the rating prompt's negative
 * button uses it.
 */
package com.lanratia.fleetekuser.completed_trip;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when clicked.
 */
final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
