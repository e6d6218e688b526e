/*
 * Holds the application's singleton bindings as thirteen providers and hands itself to the service
 * and retained-activity component builders, so the child components reach the same instances.
 * Every field goes through provider, which pairs this component with an index; DoubleCheck defers
 * each factory's get until the field's own get first runs.
 */
package app.di

import dagger.hilt.internal.GeneratedComponent
import android.content.Context
import app.ads.BillingManager
import app.ads.InterstitialAdManager
import app.analytics.Analytics
import app.core.UserManager
import app.data.dao.BingoDao
import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.data.dao.SettingsRepository
import app.data.dao.ShortcutDefaults
import app.service.flows.BingoCaller
import app.service.flows.Linguist
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.internal.DoubleCheck
import di.ActivityRetainedComponentImpl
import di.ServiceComponentImpl
import javax.inject.Provider
import net.fenrero.bingocaller.data.repository.db.BingoDatabase
import shortcuts.ExcludeRepository

/**
 * The app's singleton component (the object graph BingoApplication builds at start, written by
 * hand in the form Hilt generates): one scoped provider per binding, each built by ServiceFactory
 * with the binding's index.
 */
class AppComponent(@JvmField val contextModule: ContextModule) :
    GeneratedComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Wraps the Context the component is built with; it is the only value the constructor takes.
     */
    class ContextModule(@JvmField val context: Context)

    /** No module turns the fragments' getContext fix off (Hilt's default: an empty set). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * A new ServiceFactory wrapped in DoubleCheck means the first get builds the object and every
     * later get on that field returns the same one; the unchecked cast only retypes the provider.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(index: Int): Provider<T> = DoubleCheck.provider(ServiceFactory(this, index) as Provider<T>)

    /**
     * The index alone tells ServiceFactory which object to build, so each field's number and
     * declared type stay paired; the fields are set in this order while this is still being
     * constructed.
     */
    @JvmField val analyticsProvider: Provider<Analytics> = provider(0)
    @JvmField val settingsRepositoryProvider: Provider<SettingsRepository> = provider(1)
    @JvmField val bingoDaoProvider: Provider<BingoDao> = provider(2)
    @JvmField val databaseProvider: Provider<BingoDatabase> = provider(3)
    @JvmField val billingManagerProvider: Provider<BillingManager> = provider(4)
    @JvmField val excludeRepositoryProvider: Provider<ExcludeRepository> = provider(5)
    @JvmField val uriProvider: Provider<ShortcutDefaults> = provider(6)
    @JvmField val timerRepositoryProvider: Provider<BingoCaller> = provider(7)
    @JvmField val gameRepositoryProvider: Provider<GameRepository> = provider(8)
    @JvmField val patternRepositoryProvider: Provider<PatternRepository> = provider(9)
    @JvmField val linguistProvider: Provider<Linguist> = provider(10)
    @JvmField val userManagerProvider: Provider<UserManager> = provider(11)
    @JvmField val interstitialAdManagerProvider: Provider<InterstitialAdManager> = provider(12)

    /**
     * Each call makes a new builder holding this component, through which the built child
     * component reaches the providers above.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentImpl.Builder(this)

    /**
     * Same as the service builder: a fresh builder per call, tied to this singleton component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentImpl.Builder(this)
}
