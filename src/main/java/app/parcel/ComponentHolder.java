/*
 * Adapts one set of five Object fields to three roles. As a component factory it forwards them to
 * an auth registrar lambda. As a publisher it turns an event into an encoded transport event and
 * queues its upload. As a lazy holder it builds a view model on the first getValue call and caches
 * it. Each field must hold the type its role needs before create, send or getValue runs, or the
 * cast at the start of that method throws ClassCastException.
 */
package app.parcel;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;

import com.google.firebase.auth.FirebaseAuthRegistrar;

import components.Component;
import components.ComponentContainer;
import components.Dependency;
import extras.ViewModelExtras;
import functions.PreferenceIconHolder;
import inject.Publisher;
import intrinsics.Intrinsics;
import intrinsics.KClass;
import intrinsics.ProviderFunction;
import naming.ClassNameHelper;
import runtime.EncodedPayload;
import runtime.EventBuilder;
import runtime.TransportContext;
import runtime.TransportEvent;
import runtime.TransportRuntime;
import scheduling.BackgroundExecutor;
import scheduling.UploadTask;
import transport.Encoder;
import transport.EventPayload;
import transport.ResultHandler;
import transport.Transformer;
import transport.TransportFactory;
import viewmodel.ViewModelProvider;

import java.util.HashMap;

// The same fields hold different objects depending on which interface this instance serves.
public final class ComponentHolder implements Component, Publisher, TransportFactory {
    /**
     * Holds the factory provider function for getValue, the Encoder for send, and the third
     * registrar argument for create.
     */
    public Object factoryProvider;
    /**
     * Holds the extras provider for getValue, the payload Transformer for send, and the fourth
     * registrar argument for create.
     */
    public Object extrasProvider;
    /**
     * Holds the store provider for getValue, the transport name String for send, and the second
     * registrar argument for create.
     */
    public Object storeProvider;
    /**
     * Holds the view model KClass for getValue, the base TransportContext for send, and the first
     * registrar argument for create.
     */
    public Object ownerClass;
    /**
     * Holds the cached view model for getValue (null until built), the TransportRuntime for send,
     * and the fifth registrar argument for create.
     */
    public Object viewModel;

    /**
     * Fills only the getValue role; viewModel stays null, so the first getValue call builds it.
     */
    public ComponentHolder(KClass kClass, PreferenceIconHolder storeProviderFn, PreferenceIconHolder factoryProviderFn, PreferenceIconHolder extrasProviderFn) {
        this.ownerClass = kClass;
        this.storeProvider = (ProviderFunction) storeProviderFn;
        this.factoryProvider = factoryProviderFn;
        this.extrasProvider = (ProviderFunction) extrasProviderFn;
    }

    @Override
    public Object create(ComponentContainer container) {
        Dependency factoryDep = (Dependency) this.factoryProvider;
        Dependency extrasDep = (Dependency) this.extrasProvider;
        Dependency storeDep = (Dependency) this.storeProvider;
        Dependency ownerDep = (Dependency) this.ownerClass;
        // The arguments follow the order owner, store, factory, extras, view model, which is not
        // the order the fields are declared in.
        return FirebaseAuthRegistrar._lambda$getComponents$0(ownerDep, storeDep, factoryDep, extrasDep, (Dependency) this.viewModel, container);
    }

    public void send(EventPayload event, ResultHandler handler) {
        TransportContext encoder = (TransportContext) this.ownerClass;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        String transportName = (String) this.storeProvider;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        Transformer transformer = (Transformer) this.extrasProvider;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoder encodingFunction = (Encoder) this.factoryProvider;
        TransportRuntime transportRuntime = (TransportRuntime) this.viewModel;
        // The event's priority replaces the context's own, so one holder can send events of any
        // priority.
        TransportContext context = encoder.withPriority(event.priority);
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.metadata = new HashMap();
        eventBuilder.eventMillis = transportRuntime.eventClock.now();
        eventBuilder.uptimeMillis = transportRuntime.uptimeClock.now();
        eventBuilder.transportName = transportName;
        byte[] payload = (byte[]) transformer.apply(event.payload);
        eventBuilder.encodedPayload = new EncodedPayload(encodingFunction, payload);
        eventBuilder.code = event.code;
        TransportEvent eventData = eventBuilder.build();
        // Throws ClassCastException if the runtime's scheduler is not a BackgroundExecutor.
        BackgroundExecutor backgroundExecutor = (BackgroundExecutor) transportRuntime.scheduler;
        UploadTask uploadTask = new UploadTask(backgroundExecutor, context, handler, eventData);
        // The task is only queued here, and send returns without waiting for the upload.
        backgroundExecutor.executorService.execute(uploadTask);
    }

    @Override
    public Object getValue() {
        e0_2 viewModel;
        viewModel = (e0_2) this.viewModel;
        // Store, factory and extras are only requested while nothing is cached, so each provider
        // runs once per successful build.
        if (viewModel == null) {
            j0_2 store = (j0_2) ((PreferenceIconHolder) (ProviderFunction) this.storeProvider).invoke();
            g0_2 factory = (g0_2) ((PreferenceIconHolder) this.factoryProvider).invoke();
            ViewModelExtras extras = (ViewModelExtras) ((PreferenceIconHolder) (ProviderFunction) this.extrasProvider).invoke();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
            KClass viewModelClass = (KClass) this.ownerClass;
            String canonicalName = ClassNameHelper.getCanonicalName(viewModelClass);
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            } else {
                // The key is the canonical name after the prefix. For example, class a.b.FooModel
                // gives "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.FooModel".
                viewModel = viewModelProvider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                this.viewModel = viewModel;
                return viewModel;
            }
        }
        return viewModel;
    }

    /**
     * Leaves every field null, so they must be assigned directly before any of the three methods
     * is used.
     */
    public ComponentHolder() {}
}
