/*
 * Packages a static call that takes an action and a timeout as a no-argument Function0, so it can
 * run later. The kind fixed at construction picks the target on each invoke: 0 calls f_2.a, 1
 * calls g_2.a, and any other value calls g_2.b.
 */
package app.deferred;

import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class DeferredActionCall implements Function0{
	public final int kind;
	public final com.braze.triggers.actions.a_2 action;
	public final long timeout;
	@Override
	public final Object invoke() {
		return switch (this.kind) {
			case 0 ->
				f_2.a(this.action, this.timeout);
			case 1 ->
				g_2.a(this.action, this.timeout);
			default ->
				g_2.b(this.action, this.timeout);
		};
	}
	public DeferredActionCall(com.braze.triggers.actions.a_2 action, long timeout, int kind) {
		this.kind = kind;
		this.action = action;
		this.timeout = timeout;
	}
}
