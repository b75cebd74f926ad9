/*
 * Packages the arguments of a region selector call as a Function2 over a Composer. The constructor
 * stores the selected region, change callback, modifier, title and subtitle in final fields. Each
 * invoke call forwards them unchanged, together with the Composer it receives, to
 * ExecutorProvider.regionSelector, then returns Unit.
 */
package app.compose.wrappers;

import providers.ExecutorProvider;

import app.compose.ComposeNodeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import regions.RegionSelectorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final RegionSelectorState $selectedRegion;
   public final Function1 $onChange;
   public final Modifier $modifier;
   public final String $title;
   public final String $subtitle;

   public ContentWrapper(RegionSelectorState selectedRegion, Function1 onChange, Modifier modifier, String title, String subtitle, int changed) {
      this.$selectedRegion = selectedRegion;
      this.$onChange = onChange;
      this.$modifier = modifier;
      this.$title = title;
      this.$subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer) composer;
      // The changed flags are built from the constant 1 through ComposeNodeUtils.changedFlags, and
      // the second invoke argument is not read.
      ExecutorProvider.regionSelector(this.$selectedRegion, this.$onChange, this.$modifier, this.$title, this.$subtitle, $composer, ComposeNodeUtils.changedFlags(1));
      return Unit.INSTANCE;
   }
}
