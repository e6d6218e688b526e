/*
 * Implements OpenHelperFactory and RepoLoader for startup and also wires the DaggerAppComponent
 * provider graph by hand. load() hands a LoadTask to its own single-thread executor.
 * createComponent() and create() both read the context field, which only the two-argument
 * constructor sets. create() rebuilds the incoming HelperConfiguration around that context with
 * the no-backup flag on, and returns a DatabaseOpenHelper.
 */
package app.startup;

import android.content.Context;

import androidx.room.x_2;

import component.DaggerAppComponent;
import component.ExecutorFactory;

import factory.PairFactory;
import factory.VariantFactory;

import helper.DatabaseOpenHelper;

import inject.CachedProvider;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.LoadTask;
import loader.NamedThreadFactory;
import loader.RepoLoader;

import metadata.ColumnIndexes;

import provide.ValueProvider;

import scheduler.ClockProvider;
import scheduler.CompositeFactory;
import scheduler.EventScheduler;

import sqlite.HelperConfiguration;
import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;

import upload.EventUploader;
import upload.WorkSetup;

public final class StartupInitializer implements OpenHelperFactory, RepoLoader {
    /**
     * Null after the no-argument constructor; createComponent() throws IllegalStateException while
     * it stays null.
     */
    public Context context;

    public StartupInitializer() {
    }

    public StartupInitializer(Context appContext, boolean fakeParam) {
        this.context = appContext;
    }

    @Override
    public void load(final ColumnIndexes requestCallback) {
        NamedThreadFactory threadPriorityFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // The pool allows at most one thread and keeps no core thread, so queued tasks run one at
        // a time. allowCoreThreadTimeOut lets the thread end after 15 idle seconds, so no thread
        // lingers once loading is finished.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), threadPriorityFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor itself is passed to LoadTask, together with this initializer and the
        // callback.
        threadPoolExecutor.execute(new LoadTask(this, requestCallback, threadPoolExecutor, 0));
    }

    public DaggerAppComponent createComponent() {
        Context appContext = context;
        if (appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        // Providers are filled in dependency order, because later steps read earlier ones back
        // from builder fields. The context provider feeds the registry, store-config and schema
        // providers, and these feed the event store.
        DaggerAppComponent builder = new DaggerAppComponent();
        builder.executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE);
        VariantFactory contextFactory = new VariantFactory(appContext, 3);
        builder.contextProvider = contextFactory;
        VariantFactory registryInput = new VariantFactory(contextFactory, 2);
        builder.registryProvider = CachedProvider.of(new PairFactory(contextFactory, registryInput, 1));
        VariantFactory contextProvider = builder.contextProvider;
        builder.storeConfigProvider = new VariantFactory(contextProvider, 1);
        ValueProvider schemaProvider = CachedProvider.of(new VariantFactory(contextProvider, 0));
        VariantFactory storeConfigProvider = builder.storeConfigProvider;
        ValueProvider eventStoreProvider = CachedProvider.of(new PairFactory(storeConfigProvider, schemaProvider, 0));
        builder.eventStoreProvider = eventStoreProvider;
        ClockProvider clockProvider = new ClockProvider(0);
        VariantFactory schedulerContext = builder.contextProvider;
        CompositeFactory schedulerFactory = new CompositeFactory(schedulerContext, eventStoreProvider, clockProvider, 0);
        ValueProvider executorProvider = builder.executorProvider;
        ValueProvider registryProvider = builder.registryProvider;
        // The same eventStoreProvider instance fills several slots of the scheduler, uploader and
        // work setup, so all three share one event store provider. The three are then combined
        // into the runtime provider.
        EventScheduler scheduler = new EventScheduler(executorProvider, registryProvider, schedulerFactory, eventStoreProvider, eventStoreProvider);
        EventUploader uploader = new EventUploader(schedulerContext, registryProvider, eventStoreProvider, schedulerFactory, executorProvider, eventStoreProvider, eventStoreProvider);
        WorkSetup workSetup = new WorkSetup(executorProvider, eventStoreProvider, schedulerFactory, eventStoreProvider);
        builder.runtimeProvider = CachedProvider.of(new CompositeFactory(scheduler, uploader, workSetup, 1));
        return builder;
    }

    @Override
    public OpenHelper create(HelperConfiguration configuration) {
        Context appContext = context;
        x_2 callback = (x_2) configuration.callback;
        String name = (String) configuration.name;
        // The name is checked before any helper or configuration is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The incoming configuration's context is not used; this instance's context is taken
        // instead, and the no-backup flag is set to true.
        HelperConfiguration config = new HelperConfiguration(appContext, name, callback, true);
        return new DatabaseOpenHelper((Context) config.context, (String) config.name, (x_2) config.callback, config.noBackupDirectory);
    }
}
