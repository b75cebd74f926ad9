/*
 * Hosts modal content as ToolbarFragment instances inside a full-screen, edge-to-edge activity,
 * keyed by the "UUID_KEY" intent extra. The first creation adds a fragment for the launching
 * intent. Each later intent delivered to the same instance adds another, animated fragment on top.
 * Any event emitted by ModalViewModel finishes the activity. On final destruction it removes its
 * uuid from the presenter's configs, contents and presentations maps.
 */
package com.cylanix.core.libs.modalpresenter

import app.modal2.ModalPresenter
import app.modal2.ModalViewModel
import app.modal2.ToolbarFragment as ModalFragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.cylanix.core.libs.modalpresenter.databinding.ActivityModalBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ModalActivity : AppCompatActivity() {
    /**
     * This value is read from the activity's intent on every access. Because onNewIntent does not
     * replace that intent, it keeps the launch intent's uuid.
     */
    val uuid: String
        get() = intent.getStringExtra("UUID_KEY").orEmpty()

    private lateinit var viewModel: ModalViewModel
    private lateinit var binding: ActivityModalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tying the ViewModel to this activity keeps the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this)[ModalViewModel::class.java]

        // After recreation, the fragment manager restores the fragments that were already added,
        // so adding one again here would duplicate it.
        if (savedInstanceState == null) {
            showFragment(uuid, animated = false)
        }

        binding = ActivityModalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The content is drawn under the system bars. The insets listener returns the insets
        // unchanged and adds no padding of its own.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
        overridePendingTransition(R.anim.slide_in_up_animation, R.anim.nothing_animation)

        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        viewModel.events.onEach { finish() }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!isChangingConfigurations) {
            val presenter = ModalPresenter.getCurrent()
            presenter.configs.remove(uuid)
            presenter.contents.remove(uuid)
            presenter.presentations.remove(uuid)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The uuid comes from the new intent's extra, not from the uuid property.
        val uuid = intent?.getStringExtra("UUID_KEY") ?: ""
        showFragment(uuid, animated = true)
    }

    private fun showFragment(
        uuid: String,
        animated: Boolean,
    ) {
        val args = bundleOf("UUID_KEY" to uuid)
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            if (animated) {
                // The two zero values mean no pop animations are used.
                setCustomAnimations(R.anim.slide_out_down_animation, R.anim.nothing_animation, DEFAULT_FLAG, DEFAULT_FLAG)
            }
            // The fragment is added rather than replaced, so earlier fragments stay underneath it
            // in the container.
            add(R.id.fragment_container, ModalFragment::class.java, args, null)
        }.commit()
    }

    private companion object {
        private const val DEFAULT_FLAG = 0
    }
}
