/*
 * Wires the app's object graph for Koin: Android-context helpers, preferences, one shared OkHttp
 * client, one Moshi instance, three Retrofit services and the screen view models. Definitions
 * reach each other only through get(), which Koin resolves by type when an instance is first
 * needed. The modules therefore have to live in one container, since the Retrofit services need
 * networkModule's client and the Moshi single. Each single is built once per container, while
 * viewModel entries follow the lifecycle of their Android owner.
 */
package com.torlavan.helbling.di

import com.torlavan.helbling.common.IResProvider
import com.torlavan.helbling.common.ResProvider
import com.torlavan.helbling.data.Preferences
import com.torlavan.helbling.data.api.Api
import com.torlavan.helbling.data.api.JwPlayerApi
import com.torlavan.helbling.data.api.NetworkResponseAdapterFactory
import com.torlavan.helbling.data.api.RequestInterceptor
import com.torlavan.helbling.data.api.WistiaApi
import com.torlavan.helbling.ui.MainViewModel
import com.torlavan.helbling.ui.book.BookViewModel
import com.torlavan.helbling.ui.book.ImageViewModel
import com.torlavan.helbling.ui.book.chapters.ChaptersViewModel
import com.torlavan.helbling.ui.book.html.HtmlViewModel
import com.torlavan.helbling.ui.book.mediaitems.MediaItemsViewModel
import com.torlavan.helbling.ui.book.sequences.SequencesViewModel
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel
import com.torlavan.helbling.ui.book.subchapters.SubchaptersViewModel
import com.torlavan.helbling.ui.book.video.VideoViewModel
import com.torlavan.helbling.ui.books.BooksViewModel
import com.torlavan.helbling.ui.books.add.AddBookViewModel
import com.torlavan.helbling.ui.group.GroupViewModel
import com.torlavan.helbling.ui.review.ReviewViewModel
import com.serjltt.moshi.adapters.FirstElement
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

val androidModule = module {
    // Bound to the IResProvider interface, so consumers ask for that type; androidContext() fails
    // unless Koin was started with an Android context.
    single<IResProvider> { ResProvider(androidContext()) }
}

val dataModule = module {
    single { Preferences(androidContext()) }
}

val networkModule = module {
    single {
        OkHttpClient.Builder()
                .apply {
                    // Sends OkHttp's log lines to Timber under the OkHttp tag at debug level, so
                    // they show only where a Timber tree is planted.
                    val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                        override fun log(message: String) {
                            Timber.tag("OkHttp").d(message)
                        }
                    })
                    // BODY logs request and response lines, headers and full bodies, so every
                    // payload passes through the log.
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    addInterceptor(logging)
                    // Application interceptors run in the order added: the logger sees each
                    // request before RequestInterceptor changes it, and sees the response after it
                    // returns.
                    addInterceptor(RequestInterceptor())
                }
                .build()
    }
}

/**
 * With the system property helbling.apiHost set (e.g. "http://127.0.0.1:8089"), a base URL keeps its
 * path but takes that scheme, host and port.
 */
fun apiUrl(url: String): String =
    System.getProperty("helbling.apiHost")?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it.trimEnd('/')) } ?: url

val apiModule = module {

    // Moshi consults factories in the order added, so Wrapped and FirstElement get first claim on
    // annotated types; the reflective Kotlin factory goes last because it would take any Kotlin
    // class.
    single<Moshi> {
        Moshi.Builder().apply {
            add(Wrapped.ADAPTER_FACTORY)
            add(FirstElement.ADAPTER_FACTORY)
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    // Only this service registers NetworkResponseAdapterFactory; the Wistia and JW Player services
    // use Retrofit's built-in call adapters. All three share the single client and Moshi instance.
    single<Api> {
        Retrofit.Builder()
                .baseUrl(apiUrl("https://www.publisher.example/$.php/"))
                .client(get())
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
                .create(Api::class.java)
    }

    single<WistiaApi> {
        Retrofit.Builder()
                .baseUrl(apiUrl("https://api.wistia.com/v1/"))
                .client(get())
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
                .create(WistiaApi::class.java)
    }

    single<JwPlayerApi> {
        Retrofit.Builder()
                .baseUrl(apiUrl("https://cdn.jwplayer.com/v2/"))
                .client(get())
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
                .create(JwPlayerApi::class.java)
    }
}

/**
 * Each get() is resolved by parameter type, so a type with no definition fails when that view
 * model is first requested, not at startup.
 */
val viewModelModule = module {
    viewModel { MainViewModel(get()) }
    viewModel { BooksViewModel() }
    viewModel { BookViewModel(get()) }
    viewModel { GroupViewModel() }
    viewModel { ChaptersViewModel() }
    viewModel { SubchaptersViewModel() }
    viewModel { MediaItemsViewModel() }
    viewModel { SequencesViewModel() }
    viewModel { SequenceViewModel(get()) }
    viewModel { VideoViewModel(get(), get()) }
    viewModel { HtmlViewModel() }
    viewModel { ImageViewModel() }
    viewModel { AddBookViewModel(get(), get()) }
    viewModel { ReviewViewModel() }
}
