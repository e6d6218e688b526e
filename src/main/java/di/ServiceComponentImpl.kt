package di

import dagger.hilt.internal.GeneratedComponent
import android.app.Service
import app.di.AppComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import timer.TimerServiceInjector

/** The service component (hand-written in Hilt's generated form): services reach the singletons through it. */
class ServiceComponentImpl(@JvmField val singletonComponent: AppComponent) : ServiceComponent, TimerServiceInjector, GeneratedComponent {
    class Builder(private val singletonComponent: AppComponent) : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this
        override fun build(): ServiceComponent = ServiceComponentImpl(singletonComponent)
    }
}
