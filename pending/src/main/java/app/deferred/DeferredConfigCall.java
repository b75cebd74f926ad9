/*
 * Defers a static call on a delay and a config as a Function0. Kind 0 calls g_2.a and every other
 * kind calls g_2.b, with the same two stored values.
 */
package app.deferred;

import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class DeferredConfigCall implements Function0{
	public final int kind;
	public final long delay;
	public final com.braze.triggers.config.a_2 config;
	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0 ->
				g_2.a(this.delay, this.config);
			default ->
				g_2.b(this.delay, this.config);
		};
	}
	public DeferredConfigCall(long delay, com.braze.triggers.config.a_2 config, int kind) {
		this.kind = kind;
		this.delay = delay;
		this.config = config;
	}
}
