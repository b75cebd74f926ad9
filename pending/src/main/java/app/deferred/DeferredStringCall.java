/*
 * Defers one of five static calls on a pair of strings behind Function0. Kinds 0 to 2 go to b.a,
 * b.b and b.c, kind 3 to UserJavascriptInterfaceBase.w, and any other kind to
 * UserJavascriptInterfaceBase.q.
 */
package app.deferred;

import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class DeferredStringCall implements Function0{
    public final int kind;
    public final String first;
    public final String second;
    @Override
    public final Object invoke(){switch(this.kind){case 0:return com.braze.triggers.managers.b.a(this.first, this.second);case 1:return com.braze.triggers.managers.b.b(this.first, this.second);case 2:return com.braze.triggers.managers.b.c(this.first, this.second);case 3:return UserJavascriptInterfaceBase.w(this.first, this.second);default:return UserJavascriptInterfaceBase.q(this.first, this.second);}}
    public DeferredStringCall(String first, String second, int kind){this.kind=kind;this.first=first;this.second=second;}
}
