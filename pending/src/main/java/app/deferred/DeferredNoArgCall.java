package app.deferred;

import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.g_2;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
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

/**
 * Defers one of thirty zero-argument calls or constructions, selected by kind, until invoke.
 */
public final class DeferredNoArgCall implements Function0 {
	public final int kind;
	@Override
	public final Object invoke() {
		// Every kind above 28, and any negative kind, runs the default branch.
		return switch (this.kind) {
			case 0 ->
				com.braze.triggers.managers.c_2.a();
			case 1 ->
				f_2.m();
			case 2 ->
				f_2.c();
			case 3 ->
				f_2.d();
			case 4 ->
				f_2.e();
			case 5 ->
				f_2.f();
			case 6 ->
				f_2.i();
			case 7 ->
				f_2.j();
			case 8 ->
				f_2.h();
			case 9 ->
				f_2.l();
			case 10 ->
				g_2.b();
			// Kinds 11 and 17 to 22 build a new instance on every invoke instead of reusing one.
			case 11 ->
				new StatusViewModel();
			// Returns the static field's value at invoke time, not at construction time.
			case 12 ->
				QuadeDexActivity.sharedState;
			case 13 ->
				com.braze.triggers.utils.c_2.c();
			case 14 ->
				com.braze.triggers.utils.c_2.a();
			case 15 ->
				com.braze.triggers.utils.c_2.b();
			case 16 ->
				ServiceRegistry.getInstance();
			case 17 ->
				new ProveManager();
			// Dependencies are read from ProveModule's lazy providers at invoke time, and cases 19
			// to 21 do the same.
			case 18 ->
				new AuthManager((CoreIoC) ProveModule.lazyProvider16.getValue(), (ProveManager) ProveModule.lazyProvider17.getValue());
			case 19 ->
				new ExternalUrlPresenter((CoreIoC) ProveModule.lazyProvider16.getValue());
			case 20 ->
				new ProvePlugin((AuthManager) ProveModule.lazyProvider18.getValue(), (ExternalUrlPresenter) ProveModule.lazyProvider19.getValue());
			case 21 ->
				new ProveModule(PluginRegistry.instance, (ProvePlugin) ProveModule.lazyProvider20.getValue());
			case 22 ->
				new PathRouter(ServiceRegistry.getInstance());
			case 23 ->
				GeolocationSdk.provideValue();
			case 24 ->
				BrazeDeeplinkHandler.b();
			case 25 ->
				BrazeDeeplinkHandler.a();
			case 26 ->
				BrazeWebViewActivity$createWebViewClient$1.b();
			case 27 ->
				BrazeWebViewClient.a();
			case 28 ->
				BrazeWebViewClient.c();
			default ->
				BrazeWebViewClient.d();
		};
	}
	public DeferredNoArgCall(int kind) {
		this.kind = kind;
	}
}
