/*
 * Defers one of thirty no-argument calls behind Function0, chosen by kind on each invoke. Some
 * kinds reach static members of Braze classes by class and member name through LibraryMembers.
 * Others build new app objects or fetch existing ones, and the Prove kinds get their dependencies
 * from ProveModule's lazy providers.
 */
package app.deferred;

import com.cylanix.core.libs.accountfitforplay.ui.QuadeDexActivity;
import com.cylanix.libs.geolocationsdk.GeolocationSdk;

import kotlin.jvm.functions.Function0;

import app.quadedex.ui.StatusViewModel;
import app.prove.ProveModule;
import app.prove.ExternalUrlPresenter;
import app.prove.ProvePlugin;
import app.routing.PathRouter;
import app.webview.plugins.PluginRegistry;
import auth.AuthManager;
import verification.ProveManager;
import ioc.CoreIoC;
import ioc.ServiceRegistry;

public final class DeferredNoArgCall implements Function0 {
	public final int kind;
	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0 ->
				callStatic("com.braze.triggers.managers.c", "a");
			case 1 ->
				callStatic("com.braze.triggers.managers.f", "m");
			case 2 ->
				callStatic("com.braze.triggers.managers.f", "c");
			case 3 ->
				callStatic("com.braze.triggers.managers.f", "d");
			case 4 ->
				callStatic("com.braze.triggers.managers.f", "e");
			case 5 ->
				callStatic("com.braze.triggers.managers.f", "f");
			case 6 ->
				callStatic("com.braze.triggers.managers.f", "i");
			case 7 ->
				callStatic("com.braze.triggers.managers.f", "j");
			case 8 ->
				callStatic("com.braze.triggers.managers.f", "h");
			case 9 ->
				callStatic("com.braze.triggers.managers.f", "l");
			case 10 ->
				callStatic("com.braze.triggers.managers.g", "b");
			// Kinds 11, 17 and 18 to 22 construct a new object on every invoke, so repeated calls
			// never share that object.
			case 11 ->
				new StatusViewModel();
			// Reads QuadeDexActivity.sharedState when invoke runs, not when the call is built.
			case 12 ->
				QuadeDexActivity.sharedState;
			case 13 ->
				callStatic("com.braze.triggers.utils.c", "c");
			case 14 ->
				callStatic("com.braze.triggers.utils.c", "a");
			case 15 ->
				callStatic("com.braze.triggers.utils.c", "b");
			case 16 ->
				ServiceRegistry.getInstance();
			case 17 ->
				new ProveManager();
			case 18 ->
				new AuthManager((CoreIoC) ProveModule.lazyProvider16.getValue(), (ProveManager) ProveModule.lazyProvider17.getValue());
			case 19 ->
				new ExternalUrlPresenter((CoreIoC) ProveModule.lazyProvider16.getValue());
			// Depends on lazyProvider18 and lazyProvider19, which must hold an AuthManager and an
			// ExternalUrlPresenter.
			case 20 ->
				new ProvePlugin((AuthManager) ProveModule.lazyProvider18.getValue(), (ExternalUrlPresenter) ProveModule.lazyProvider19.getValue());
			case 21 ->
				new ProveModule(PluginRegistry.instance, (ProvePlugin) ProveModule.lazyProvider20.getValue());
			// Kind 16 returns ServiceRegistry.getInstance() as it is, while this kind passes the
			// result of that same call into a new PathRouter.
			case 22 ->
				new PathRouter(ServiceRegistry.getInstance());
			case 23 ->
				GeolocationSdk.provideValue();
			case 24 ->
				callStatic("com.braze.ui.BrazeDeeplinkHandler", "b");
			case 25 ->
				callStatic("com.braze.ui.BrazeDeeplinkHandler", "a");
			case 26 ->
				callStatic("com.braze.ui.BrazeWebViewActivity$createWebViewClient$1", "b");
			case 27 ->
				callStatic("com.braze.ui.BrazeWebViewClient", "a");
			case 28 ->
				callStatic("com.braze.ui.BrazeWebViewClient", "c");
			// Kind 29, and any value not listed above, ends here.
			default ->
				callStatic("com.braze.ui.BrazeWebViewClient", "d");
		};
	}
	public DeferredNoArgCall(int kind) {
		this.kind = kind;
	}

	// The Braze kinds copy the library's own private static lambdas; they are reached by the
	// library's class and member names, as nothing in the served API calls them.
	private static Object callStatic(String className, String methodName) {
		// For the Braze kinds, whatever LibraryMembers.callStatic returns becomes the result of
		// invoke.
		return app.reflect.LibraryMembers.callStatic(app.reflect.LibraryMembers.type(className), methodName, new Class<?>[0]);
	}
}
