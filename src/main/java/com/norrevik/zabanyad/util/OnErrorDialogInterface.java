/*
 * Callbacks for the retry button and close icon of the server error dialog.
 */
package com.norrevik.zabanyad.util;

import android.app.Dialog;

public interface OnErrorDialogInterface {

    void onRetry();

    void onClose(Dialog dialogView);
}
