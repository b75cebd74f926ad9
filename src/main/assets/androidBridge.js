    // Android transport: the objects that CoreWebView adds with addJavascriptInterface.
    transport.postMessage = function (topic, method, params, callbackId) {
        window.CoreWebViewAndroid.onMessage(topic, method, params, callbackId);
    };
    transport.getNativeCapabilities = function () {
        return native.getNativeCapabilities();
    };
    // The share sheet (ShareBridge): navigator.share's title, text and url.
    if (window.Android && window.Android.nativeShare) {
        navigator.share = function (data) {
            window.Android.nativeShare(data.title || '', data.text || '', data.url || '');
            return Promise.resolve();
        };
    }
