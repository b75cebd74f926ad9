/*
 * Packages a Modifier and a float size as a Function2 over a Composer. Each invoke call passes
 * both values, with the Composer it receives, to TaskComposables.sizedContent and returns Unit.
 */
package app.compose.wrappers;

import app.task.TaskComposables;

import app.compose.ComposeNodeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposable implements Function2 {
   public final Modifier $modifier;
   public final float $size;

   public SizedComposable(Modifier modifier, float size, int changed) {
      this.$modifier = modifier;
      this.$size = size;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer $composer = (Composer) composer;
      // The flags come from changedFlags(1), and the second invoke argument is not read.
      TaskComposables.sizedContent(this.$modifier, this.$size, $composer, ComposeNodeUtils.changedFlags(1));
      return Unit.INSTANCE;
   }
}
