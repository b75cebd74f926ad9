/*
 * Reports a redeem result to the in-app WebView by loading a JavaScript URL that calls
 * InAppMessage.redeemSuccess, or InAppMessage.redeemFailure with the error code.
 */
package app.messaging;

import app.inapp.InAppMessageDialog;

public final class RedeemRunnable implements Runnable {
    public final boolean redeemSuccess;
    public final int errorCode;

    public RedeemRunnable(boolean redeemSuccess, int errorCode) {
        this.redeemSuccess = redeemSuccess;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (this.redeemSuccess) {
            InAppMessageDialog.webView.loadUrl("javascript:InAppMessage.redeemSuccess();");
        } else {
            StringBuilder errorCallback = new StringBuilder("javascript:InAppMessage.redeemFailure(");
            // Example: errorCode 404 gives javascript:InAppMessage.redeemFailure(404);.
            errorCallback.append(this.errorCode).append(");");
            String url = errorCallback.toString();
            InAppMessageDialog.webView.loadUrl(url);
        }
    }
}
