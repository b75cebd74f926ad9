// coreWebView: the page's side of the web bridge.
// A page message goes to the native side as (topic, method, params, callbackId); the native side answers
// with coreWebView.private.resolvePromise(callbackId, success, payload). The transport to the native side
// (androidBridge.js) takes the place of the marker below.
(function () {
    var native = window.coreWebView;
    var transport = {};
    var pending = {};
    var nextId = 0;

    //{{replace me}}

    var coreWebView = {
        // Sends a message to the native plug-in for the topic; resolves with its answer.
        postMessage: function (topic, method, params) {
            var callbackId = 'cb' + (++nextId);
            return new Promise(function (resolve, reject) {
                pending[callbackId] = { resolve: resolve, reject: reject };
                transport.postMessage(topic, method, params === undefined ? null : JSON.stringify(params), callbackId);
            });
        },
        // The capabilities the native side offers: [{ version, topic, methods }].
        getNativeCapabilities: function () {
            return JSON.parse(transport.getNativeCapabilities());
        },
        private: {
            resolvePromise: function (callbackId, success, payload) {
                var entry = pending[callbackId];
                if (!entry) return;
                delete pending[callbackId];
                if (success) entry.resolve(payload); else entry.reject(new Error(payload));
            }
        }
    };
    transport.native = native;
    window.coreWebView = coreWebView;
})();
