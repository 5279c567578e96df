/*
 * Wraps a framework AlertDialog; unlike androidx's AlertDialog, which is itself a Dialog, it
 * exposes only getWindow and dismiss.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx's AlertDialog, which is not served: hands on to the framework's.
 */
public class AlertDialog {
    private final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(builder.create());
        }

        public AlertDialog show() {
            AlertDialog alertDialog = create();
            alertDialog.dialog.show();
            return alertDialog;
        }
    }
}
