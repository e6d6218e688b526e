/*
 * Hosts the app's navigation UI and wires it to Hilt by hand. A double-checked
 * ActivityComponentManager supplies the generated component, and defaultViewModelProviderFactory
 * wraps the default factory in a HiltViewModelFactory. setUpViewModel and releaseViewModel stand
 * in for the super onCreate and onDestroy calls. onCreate inflates the layout, launches a series
 * of lifecycleScope coroutines that take this activity, hooks NavigationLogger to the nav
 * controller, and publishes window size classes into SettingsViewModel.windowSizeState. Key
 * releases are matched against ExcludeRepository shortcuts, and the same shortcuts feed the system
 * keyboard-shortcut list.
 */
package net.fenrero.bingocaller.views

import app.analytics.Analytics
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.KeyboardShortcutInfo
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import androidx.window.layout.WindowMetricsCalculator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import app.ads.BillingManager
import app.ads.InterstitialAdManager
import compat.WindowTweaks
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityMainBinding
import di.ActivityComponentImpl
import factories.ComponentBuilder
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import kotlinx.coroutines.launch
import labels.getName
import app.main.ActivityInitAction
import app.main.ConfigChangeView
import app.main.LaunchOnCreated
import app.main.MainActivityUpdateCoroutine
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.main.MainStateInit
import app.main.NavigationLogger
import app.main.PreloadData
import app.main.ScreenReadyListener
import app.main.SettingsViewModel
import app.main.StartTimerWhenResumed
import app.main.StartedAction
import app.main.WindowSize
import app.main.WindowSizeInfo
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.cast.CastRemoteTimer
import shortcuts.ExcludeRepository
import app.service.flows.BingoCaller
import timber.log.Timber

class MainActivity: AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile var componentManager: ActivityComponentManager? = null
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var interstitialAdManager: InterstitialAdManager
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var scManager: ExcludeRepository
    @Inject lateinit var timer: BingoCaller
    @Inject lateinit var remoteTimer: CastRemoteTimer
    val lock: Any = Any()
    @JvmField var injected: Boolean = false
    lateinit var binding: ActivityMainBinding

    init {
        // ComponentActivity fires context-available listeners inside super.onCreate, which here
        // happens in setUpViewModel. ActivityInitAction therefore runs before the layout is
        // inflated.
        addOnContextAvailableListener(ActivityInitAction(this, 0))
    }

    /**
     * Resolved through defaultViewModelProviderFactory below, so the Hilt factory builds
     * SettingsViewModel the first time viewModel is read.
     */
    val viewModelLazy: Lazy<SettingsViewModel> = viewModels()

    /**
     * Kept in a field so that onDestroy can remove the same listener instance that onCreate added.
     */
    val navigationLogger: NavigationLogger = NavigationLogger(this)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        // The cast requires the activity's entry point to be ActivityComponentImpl, which exposes
        // the view-model keys and the parent components.
        val extension = (EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponentImpl)
        val viewModelKeys = extension.viewModelKeys()
        val singletonComponent = extension.singletonComponent
        val activityRetainedComponent = extension.activityRetainedComponent
        val viewModelComponentBuilder = ComponentBuilder(7, activityRetainedComponent, singletonComponent)
        // View models whose keys are listed are built from the builder's component; any other
        // class falls back to defaultViewModelProviderFactory.
        return HiltViewModelFactory(viewModelKeys,
                defaultViewModelProviderFactory,
                viewModelComponentBuilder)
    }

    override fun generatedComponent(): Any {
        return componentManager_.generatedComponent()
    }
    val componentManager_: ActivityComponentManager
        get() {
            if (componentManager == null) {
                synchronized(lock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            return this.componentManager!!
        }
    val viewModel: SettingsViewModel get() {
        return viewModelLazy.value
    }
    /**
     * Replaces the direct super.onCreate call in onCreate, so the context-available listeners also
     * run from here.
     */
    fun setUpViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentManager<*>) {
            // Saved-state holder kept by the activity-retained component
            val holder = componentManager_.savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder has no creation extras yet, so it gets this activity's defaults
            // before any SavedStateHandle is made from it.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Called last from onDestroy; the holder is cleared only after super.onDestroy has run.
     */
    fun releaseViewModel() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge system bars
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        setUpViewModel(savedInstanceState)
        lifecycleScope.launch(block = MainStateInit(this))

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Checked by hand the way view binding does it, so a layout without nav_host_fragment
        // fails at once with its resource name rather than later in the navigation lookup.
        val navHost: FragmentContainerView? = ViewBindings.findChildViewById(view, R.id.nav_host_fragment)
        if (navHost == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root of activity_main must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        val layout = view as CoordinatorLayout
        binding = ActivityMainBinding(layout)
        setContentView(layout)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.let {
                WindowTweaks.configure(it)
            }
        }


        // Needs setContentView to have run first, since it reads the android.R.id.content view.
        setUpScreenReadyListener()
        lifecycleScope.launch(block = LaunchOnCreated(this, savedInstanceState))
        // Keeps the screen on while started, as the setting says.
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels
            // it when the activity drops below that state, so the block restarts after every stop
            // and start.
            repeatOnLifecycle(Lifecycle.State.STARTED, MainActivityUpdateCoroutine(this@MainActivity, null) as suspend CoroutineScope.() -> Unit)
        }

        // On a test device data is preloaded and the remote timer is not started. Otherwise the
        // remote timer starts only when Play services are present, so neither runs if both flags
        // are false.
        if(BingoApplication.isTestDevice) {
            with(viewModel) {
                viewModelScope.launch(block = PreloadData(this))
            }
        } else if (BingoApplication.hasPlayServices){
            remoteTimer.start()
        }


        lifecycleScope.launch(block = StartTimerWhenResumed(this))

        lifecycleScope.launch(block = StartedAction(this))

        // Looked up after setContentView, since the nav host fragment is created from the inflated
        // layout.
        val nav: NavHostFragment? = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment?
        val controller = nav?.navController
        if (nav != null && controller != null) {
            // The logger hears each destination change, the current one first.
            controller.addOnDestinationChangedListener(navigationLogger)
        } else {
            Timber.e("No nav controller to listen to!")
        }

        val adView = ConfigChangeView(this)
        binding.rootLayout.addView(adView)
        updateWindowSizeClasses()

    }

    private fun setUpScreenReadyListener() {
        val content = findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
                ScreenReadyListener(this, content))
    }

    override fun onDestroy() {
        Timber.d("On Destroy")
        val nav: NavHostFragment? = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment?
        nav?.navController?.let { controller ->
            controller.removeOnDestinationChangedListener(navigationLogger)
        }
        releaseViewModel()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // A shortcut matches when its keycode equals keyCode and all of its modifier bits are set
        // in the event; extra event modifiers are ignored. For example, a Ctrl shortcut matches
        // Ctrl+Shift+key, while a null event counts as modifiers 0 and matches only shortcuts that
        // have none. Only the first match is passed to listener.onShortcutPressed.
        val action = scManager.run {
            shortcuts.value
                    .filter { it.keycode == keyCode }
                    .filter { it.modifiers == (event?.modifiers
                            ?: 0) and it.modifiers
                    }
                    .map { it.action }
                    .firstOrNull()
                    ?.also(listener::onShortcutPressed)
        }

        // A matched shortcut consumes the key; any other key goes to the default handling.
        return if (action != null) {
            Timber.i("Shortcut pressed: $action")
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }


    public override fun onPause() {
        Timber.d("onPause")
        super.onPause()
    }

    public override fun onProvideKeyboardShortcuts(
            data: MutableList<KeyboardShortcutGroup>?,
            menu: Menu?,
            deviceId: Int
    ) {
        super.onProvideKeyboardShortcuts(data, menu, deviceId)
        // Every stored shortcut is listed with the string getName gives for its action, plus its
        // keycode and modifiers.
        val shortcuts = scManager.run {
            shortcuts.value.map { shortcut ->
                KeyboardShortcutInfo(context.getString(getName(shortcut.action)),
                        shortcut.keycode, shortcut.modifiers)
            }
        }
        // No group is added when there are no shortcuts, and nothing is added when data is null.
        if (shortcuts.isNotEmpty()) {
            val group = KeyboardShortcutGroup(
                    getString(R.string.dialog_keyboard_shortcuts), shortcuts)
            data?.add(group)
        }
    }

    public override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Runs on each resume, so purchases are queried again whenever the activity returns to the
        // foreground.
        billingManager.queryInAppPurchases()

    }
    fun updateWindowSizeClasses() {
        val sdk = Build.VERSION.SDK_INT
        // Current window bounds, per API level
        val bounds: Rect
        // API 30+ reads the bounds directly from WindowManager.
        if (sdk >= Build.VERSION_CODES.R) {
            bounds = getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
        } else if (sdk >= Build.VERSION_CODES.Q) {
            val configuration = resources.configuration
            bounds = try {
                // API 29 reads Configuration's windowConfiguration field and its getBounds method
                // by reflection. If the field or method is missing, inaccessible or throws,
                // WindowMetricsCalculator supplies the bounds instead.
                val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                declaredField.isAccessible = true
                val windowConfiguration = declaredField.get(configuration)
                val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                        .invoke(windowConfiguration) as Rect
                // The copy keeps any later change to bounds away from the Rect held by the
                // configuration.
                Rect(rect)
            } catch (e: NoSuchFieldException) {
                Log.w("c", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
            } catch (e: NoSuchMethodException) {
                Log.w("c", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
            } catch (e: IllegalAccessException) {
                Log.w("c", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
            } catch (e: InvocationTargetException) {
                Log.w("c", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
            }
        } else if (sdk >= Build.VERSION_CODES.P) {
            bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        } else {
            // Below API 28 the size comes from the default display.
            bounds = Rect()
            val defaultDisplay = windowManager.defaultDisplay
            defaultDisplay.getRectSize(bounds)
            // getRectSize may leave out the navigation bar; when adding its height makes the
            // bottom or right edge equal the real display size, that height is added back. For
            // example, on a 1080x1920 display, 1794 + 126 = 1920 extends bottom to 1920. In
            // multi-window mode the reported size is kept as is.
            if (!isInMultiWindowMode) {
                // Add the navigation bar when it sits outside the reported size
                val point = Point()
                defaultDisplay.getRealSize(point)
                val res = resources
                val identifier = res.getIdentifier("navigation_bar_height", "dimen", "android")
                val navigationBarHeight = if (identifier > 0) {
                    res.getDimensionPixelSize(identifier)
                } else {
                    0
                }
                if (bounds.bottom + navigationBarHeight == point.y) {
                    bounds.bottom = bounds.bottom + navigationBarHeight
                } else if (bounds.right + navigationBarHeight == point.x) {
                    bounds.right = bounds.right + navigationBarHeight
                }
            }
        }
        val windowInsets = if (sdk >= Build.VERSION_CODES.R) {
            if (sdk < Build.VERSION_CODES.R) {
                throw Exception("Incompatible SDK version")
            }
            WindowInsetsCompat.toWindowInsetsCompat(getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets)
        } else {
            WindowInsetsCompat.Builder().build()
        }
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        require(left <= right) {
            "Left must be less than or equal to right, left: $left, right: $right"
        }
        require(top <= bottom) {
            "top must be less than or equal to bottom, top: $top, bottom: $bottom"
        }
        val width = Rect(left, top, right, bottom).width()
        val height = Rect(left, top, right, bottom).height()
        val density = resources.displayMetrics.density
        val widthDp = width / density
        val heightDp = height / density
        require(widthDp >= 0.0f) { "Width must be positive, received $widthDp" }
        // Width thresholds in dp are below 600 compact, below 840 medium, otherwise expanded; 1080
        // px at density 2.625 is about 411 dp, so COMPACT.
        val widthSizeClass = if (widthDp < 600.0f) {
            WindowWidthSizeClass.COMPACT
        } else if (widthDp < 840.0f) {
            WindowWidthSizeClass.MEDIUM
        } else {
            WindowWidthSizeClass.EXPANDED
        }
        require(heightDp >= 0.0f) { "Height must be positive, received $heightDp" }
        // Height thresholds in dp are below 480 compact, below 900 medium, otherwise expanded;
        // 1920 px at density 2.625 is about 731 dp, so MEDIUM.
        val heightSizeClass = if (heightDp < 480.0f) {
            WindowHeightSizeClass.COMPACT
        } else if (heightDp < 900.0f) {
            WindowHeightSizeClass.MEDIUM
        } else {
            WindowHeightSizeClass.EXPANDED
        }
        val settingsViewModel = viewModel
        var viewState: WindowSizeInfo
        // The loop rereads the current value until compareAndSet succeeds, so the new WindowSize
        // always replaces whatever state another writer set in between.
        do {
            viewState = settingsViewModel.windowSizeState.value
        } while (
            !settingsViewModel.windowSizeState.compareAndSet(
                viewState,
                WindowSize(
                    widthSizeClass,
                    heightSizeClass
                )
            )
        )
    }

    public override fun onStart() {
        super.onStart()
        Timber.d("onStart")
    }

    public override fun onStop() {
        Timber.d("onStop")
        super.onStop()
    }


    companion object {
        /** Read by the app/main listeners; it has no other use. */
        @JvmField val DEFAULT_VALUE = 0
    }
}
