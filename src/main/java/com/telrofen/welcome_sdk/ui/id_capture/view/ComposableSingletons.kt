package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

// Shared composable lambdas of the ID capture screen, each wrapped once under a fixed group key.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$IdCaptureScreenKt` {
  /**
   * Each group key must stay distinct within this object and unchanged, since Compose identifies
   * the lambda's group by it; a new key drops any state remembered inside. The false flag leaves
   * the lambda untracked.
   */
  internal val lambda_2: (@Composable () -> Unit) =
      composableLambdaInstance(-5866915, false, `ComposableSingletons$IdCaptureScreenKt$5`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_3: (@Composable () -> Unit) =
      composableLambdaInstance(93313467, false, `ComposableSingletons$IdCaptureScreenKt$4`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_4: (@Composable () -> Unit) =
      composableLambdaInstance(-963660389, false, `ComposableSingletons$IdCaptureScreenKt$1`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_5: (@Composable () -> Unit) =
      composableLambdaInstance(-870213906, false, `ComposableSingletons$IdCaptureScreenKt$2`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_6: (@Composable () -> Unit) =
      composableLambdaInstance(-1769614334, false, `ComposableSingletons$IdCaptureScreenKt$8`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_7: (@Composable () -> Unit) =
      composableLambdaInstance(-1668844954, false, `ComposableSingletons$IdCaptureScreenKt$9`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_8: (@Composable () -> Unit) =
      composableLambdaInstance(-398863360, false, `ComposableSingletons$IdCaptureScreenKt$10`.INSTANCE)
          as (@Composable () -> Unit)
  internal val lambda_9: (@Composable () -> Unit) =
      composableLambdaInstance(-2088486811, false, `ComposableSingletons$IdCaptureScreenKt$7`.INSTANCE)
          as (@Composable () -> Unit)

  /**
   * Needs AnimatedContentScope as receiver, so it runs only inside animated content, once for each
   * SuggestionBoxModel state shown there.
   */
  internal val lambda_1:
      @Composable
      AnimatedContentScope.(SuggestionBoxModel) -> Unit =
      // A Kotlin cast to a function type checks the function's arity, and a composable lambda
      // reports the arity of its first form (no argument): the cast is left unchecked.
      uncheckedCast(composableLambdaInstance(-2130792621, false, `ComposableSingletons$IdCaptureScreenKt$3`.INSTANCE))

  private fun <T> uncheckedCast(value: Any): T = value as T
}
