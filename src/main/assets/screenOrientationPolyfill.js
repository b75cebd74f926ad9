// screen.orientation.lock/unlock through the native CoreWebViewScreenOrientation bridge, which answers
// "success" or "error:<reason>".
(function () {
    var bridge = window.CoreWebViewScreenOrientation;
    if (!bridge || !window.screen || !window.screen.orientation) return;
    window.screen.orientation.lock = function (type) {
        var result = bridge.lock(String(type));
        return result === 'success' ? Promise.resolve() : Promise.reject(new Error(result.replace(/^error:/, '')));
    };
    window.screen.orientation.unlock = function () {
        bridge.unlock();
    };
})();
