/*
 * Shows short toasts through an instance bound to a context, and a full-width logout confirmation
 * dialog through the static DialogHelper. Confirming clears the logged-in flag in SessionStore,
 * starts CompCodeEnterActivity as a fresh task and finishes the calling activity. Declining, or
 * tapping outside the dialog, only closes it.
 */
package com.lanratia.fleetekuser.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanratia.fleetekuser.R;
import com.lanratia.fleetekuser.login.CompCodeEnterActivity;

public final class MessageHelper {
    public static final DialogHelper Companion = new DialogHelper();
    /**
     * Context used for every toast, held for as long as the helper lives.
     */
    private final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public final void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static final class DialogHelper {
        private DialogHelper() {
        }

        public final void showLogoutDialog(Activity context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.logout_pop_up);
            View yesBtn = dialog.findViewById(R.id.yes_logout_btn);
            // The dialog is dismissed before finish() so that its window is not left on the
            // activity being finished.
            yesBtn.setOnClickListener(view -> {
                dialog.dismiss();
                new SessionStore(context).logOut();
                Intent intent = new Intent(context, CompCodeEnterActivity.class);
                // Together the three flags remove every existing activity in the task, so Back
                // cannot return to screens from the ended session.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                context.finish();
            });
            View noBtn = dialog.findViewById(R.id.no_logout_btn);
            noBtn.setOnClickListener(view -> dialog.dismiss());

            dialog.setOnCancelListener(dialog1 -> {
                //empty call back
            });

            // The copied attributes are applied after show(), so the full-width, wrap-height size
            // takes effect on the window that is actually displayed.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }
}
