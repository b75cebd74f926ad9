/*
 * Hosts one modal instance in the activity's fragment stack, keyed by the id passed in its
 * arguments. On creation it pulls that id's content, config and pending presentation from the
 * presenter, completes the presentation with its own view model, and collects only the events
 * tagged with that id. It resolves a theme style from the app domain and applies it before any
 * view is built. The view mirrors the view model's title, leading and trailing action states into
 * the toolbar, and routes taps back to the view model. Dismissal or a result signals the activity
 * view model when this is the only fragment and otherwise removes just this fragment; on final
 * destruction the id is dropped from the presenter's list.
 */
package app.modal2

import alert.presenter.CloseIcon
import alert.presenter.CustomView
import alert.presenter.Text
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.domain.Brand
import app.domain.CasinoDomain
import app.domain.ICoreConfig as CoreConfig
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.theme.resources.ThemeRegistry
import databinding.ToolbarBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Fragment that renders a modal's content and toolbar. */
class ToolbarFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView; every access goes through a safe call, so
   * flow callbacks that arrive after the view is gone change nothing.
   */
  private var binding: ToolbarBinding? = null
  val viewModel: ModalViewModel2 by viewModels()
  /**
   * Activity-scoped and shared by every modal fragment; emitting Unit on its state is the signal
   * sent when this is the last fragment or when there is no content to show.
   */
  private val navigationViewModel: ModalViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Bind this modal instance id to its content and lifecycle presentation.
    viewModel.run {
      // A missing argument becomes an empty id, and every presenter lookup below then uses that
      // key.
      val modalId: String = requireArguments().getString("UUID_KEY").orEmpty()
      // If no content is registered for the id, this stays null, and onCreateView emits on the
      // navigation state instead of mounting a view.
      onContentChanged = modalPresenter.contents[modalId]
      modalPresenter.configs[modalId]?.let { config -> setConfig(config) }
      // Completes the pending presentation with this view model, so code waiting on it can drive
      // this modal.
      modalPresenter.presentations[modalId]?.complete(this)

      // Runs in viewModelScope, so collection lasts as long as the view model rather than the
      // view.
      viewModelScope.launch {
        // Handle only the events emitted for this modal.
        modalPresenter.sharedEventFlow
          .filter { event -> event.first == modalId }
          .collect { event -> handleEvent(event) }
      }
    }

    // Apply the host theme to nested modal views.
    context?.theme?.let { theme ->
      val resId =
        (viewModel.currentOptions ?: viewModel.coreIoC.resolve(CoreConfig::class.java)?.firstBufferedValue()?.appDomain)
          ?.let { appDomain ->
            val theme =
              when (appDomain) {
                is SportsbookDomain -> "sportsbook"
                is CasinoDomain ->
                  when (appDomain.brand) {
                    // This when is an expression with no else branch, so it must cover every Brand
                    // value, and a new brand needs a branch here.
                    Brand.CylaNix -> "casino"
                    Brand.MoheganSun -> "moheganSun"
                  }
                is RacingAppDomain -> "racing"
                is DfsAppDomain -> "fantasy"
                is DraftAppDomain -> "faceoff"
                is NewVenturesDomain -> appDomain.theme
              }
            // An unregistered tag, such as a NewVenturesDomain theme the registry lacks, logs a
            // warning and falls back to the default style.
            ThemeRegistry.themeIds[theme]
              ?: run {
                Log.w("Views ThemeProvider", "Unknown theme tag \"$theme\"\u2014falling back to default.")
                ThemeRegistry.defaultThemeId
              }
          } ?: run {
          // Without an app domain no theme style is resolved.
          viewModel.onThemeUnavailable()
          // Reports the missing domain to the view model and uses 0 as the style id.
          0
        }
      // Forcing overrides attributes the context theme already sets, so nested views pick up the
      // host style.
      theme.applyStyle(resId, /* force= */ true)
    }

    // Only dismiss the topmost modal when the user presses back.
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(this) {
        // When this is the only fragment in the parent manager, a back press emits the dismiss
        // signal; with stacked modals this callback does nothing.
        if (parentFragmentManager.fragments.size <= 1) {
          navigationViewModel.state.tryEmit(Unit)
        }
      }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Inflated with no root, so the fragment container attaches the view and supplies its layout
    // params.
    binding =
      ToolbarBinding.bind(
        layoutInflater.inflate(R.layout.toolbar, /* root= */ null, /* attachToRoot= */ false),
      )

    // Mount the consumer-provided modal content into the toolbar layout.
    viewModel.onContentChanged?.also { onContentChanged ->
      binding?.content?.addView(onContentChanged(requireContext()))
    } ?: run { navigationViewModel.state.tryEmit(Unit) }

    binding?.toolbar?.apply {
      // Returns the insets unchanged without applying them, which replaces the toolbar's default
      // inset handling.
      ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> insets }

      // Show the system back affordance only for nested modals.
      if (viewModel.currentConfig?.nested == true && parentFragmentManager.fragments.size > 1) {
        navigationContentDescription = getString(R.string.modal_back_button_description)
        navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        setNavigationIconTint(
          ContextCompat.getColorStateList(requireContext(), R.color.surface_70).defaultColor,
        )
        // The back arrow reuses the trailing icon's click, so it goes through the same
        // onActionClick path.
        setNavigationOnClickListener { binding?.trailingActionIcon?.performClick() }
      }
    }

    // Keep the toolbar title and action items in sync with the view model.
    viewModel.titleState.onEach { binding?.title?.text = it }.launchIn(lifecycleScope)
    viewModel.dismissFlow.onEach {
      // A dismissal destroys this modal as a result does: the last fragment closes the activity, a nested one
      // removes only itself; onDestroy then drops its id and reports onDismissed.
      if (parentFragmentManager.fragments.size <= 1) {
        navigationViewModel.state.tryEmit(Unit)
      } else {
        parentFragmentManager.commit { remove(this@ToolbarFragment) }
      }
    }.launchIn(lifecycleScope)
    // A result closes the modal exactly as a dismissal does.
    viewModel.resultFlow.onEach {
      if (parentFragmentManager.fragments.size <= 1) {
        navigationViewModel.state.tryEmit(Unit)
      } else {
        parentFragmentManager.commit { remove(this@ToolbarFragment) }
      }
    }.launchIn(lifecycleScope)
    viewModel.messageState.onEach {
      binding?.run {
        leadingActionButton.apply {
          // The leading slot is hidden for nested modals, whose back arrow takes its place, and is
          // shown only when there is a message state.
          leadingActionButtonContainer.isVisible = viewModel.currentConfig?.nested != true && it != null
          leadingActionIcon.isVisible = it is CloseIcon
          isVisible = it is Text
          leadingCustomActionItemContainer.isVisible = it is CustomView
          text = if (it is Text) it.text else ""
          leadingActionIcon.apply {
            val (iconId, contentDescription) =
              when (it) {
                is CloseIcon -> R.drawable.ic_cancel to
                  this@ToolbarFragment.context?.getString(R.string.close_button_description)
                else -> 0 to null
              }
            // Resource 0 clears the image for every state other than CloseIcon.
            setImageResource(iconId)
            setContentDescription(contentDescription)
          }
          if (it is CustomView) {
            // Old views are cleared before adding, so repeated CustomView emissions do not stack
            // views.
            leadingCustomActionItemContainer.removeAllViews()
            leadingCustomActionItemContainer.addView(it.view(requireContext()))
          } else {
            leadingCustomActionItemContainer.removeAllViews()
          }
        }
      }
    }.launchIn(lifecycleScope)
    viewModel.buttonState.onEach {
      binding?.run {
        // Uses isInvisible rather than isVisible, so an empty trailing slot still keeps its space
        // in the layout.
        trailingActionButtonContainer.isInvisible = it == null
        trailingActionIcon.isInvisible = it !is CloseIcon
        trailingActionButton.isVisible = it is Text
        trailingCustomActionItemContainer.isVisible = it is CustomView
        trailingActionButton.text = if (it is Text) it.text else ""
        trailingActionIcon.apply {
          val (iconId, contentDescription) =
            when (it) {
              is CloseIcon -> R.drawable.ic_cancel to
                this@ToolbarFragment.context?.getString(R.string.close_button_description)
              else -> 0 to null
            }
          setImageResource(iconId)
          setContentDescription(contentDescription)
        }
        if (it is CustomView) {
          trailingCustomActionItemContainer.removeAllViews()
          trailingCustomActionItemContainer.addView(it.view(requireContext()))
        } else {
          trailingCustomActionItemContainer.removeAllViews()
        }
      }
    }.launchIn(lifecycleScope)

    // Route all action taps through the shared view model handler.
    binding?.leadingActionButtonContainer?.setOnClickListener { viewModel.onActionClick(viewModel.messageState.value) }
    // Each listener reads the state value at tap time, so it acts on whatever item is shown at
    // that moment.
    binding?.leadingActionButton?.setOnClickListener { viewModel.onActionClick(viewModel.messageState.value) }
    binding?.leadingActionIcon?.setOnClickListener { viewModel.onActionClick(viewModel.messageState.value) }
    binding?.trailingActionButtonContainer?.setOnClickListener { viewModel.onActionClick(viewModel.buttonState.value) }
    binding?.trailingActionButton?.setOnClickListener { viewModel.onActionClick(viewModel.buttonState.value) }
    binding?.trailingActionIcon?.setOnClickListener { viewModel.onActionClick(viewModel.buttonState.value) }

    return binding?.root
  }

  override fun onDestroy() {
    // A destroy that is neither a removal nor part of the activity finishing, such as a
    // configuration change, keeps the id registered and skips onDismissed.
    if (!isRemoving && activity?.isFinishing != true) {
      super.onDestroy()
      return
    }

    // Remove the last occurrence of this modal id from the presenter's active modal list.
    ModalPresenter.instance.modalIds.run {
      val modalId = requireArguments().getString("UUID_KEY").orEmpty()
      // Only the last matching entry is dropped: ids [a, b, a] with id a become [a, b], and a list
      // without the id is returned unchanged.
      update { ids ->
        val index = ids.indexOfLast { it == modalId }
        if (index != -1) ids.filterIndexed { i, _ -> i != index } else ids
      }
      // Called only on final destruction, after the id has left the active list.
      viewModel.onDismissed()
    }

    super.onDestroy()
  }

  override fun onDestroyView() {
    // Clears the view reference so the fragment, which can outlive its view, does not hold
    // destroyed views.
    binding = null
    super.onDestroyView()
  }
}
