package de.landavik.app

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vanniktech.emoji.EmojiAndroidProvider
import com.vanniktech.emoji.google.GoogleEmojiProvider
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.legacy.ContactMigration
import de.landavik.app.arch.data.database.contacts.legacy.LegacyContactMigration
import de.landavik.app.arch.data.database.room.LandaVikDatabase
import de.landavik.app.arch.data.database.room.TransactionProvider
import de.landavik.app.arch.data.database.room.TransactionProviderImpl
import de.landavik.app.arch.data.designs.datasource.DesignDataSource
import de.landavik.app.arch.data.designs.datasource.RemoteDesignDataSource
import de.landavik.app.arch.data.mapper.json.JsonConverter
import de.landavik.app.arch.data.mapper.json.JsonConverterImpl
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.api.QuotesApi
import de.landavik.app.arch.data.prices.datasource.PriceDataSource
import de.landavik.app.arch.data.prices.datasource.RemotePriceDataSource
import de.landavik.app.arch.data.quotes.datasource.QuoteDataSource
import de.landavik.app.arch.data.quotes.datasource.RemoteQuoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

val databaseModule = module {
    // Declared as single so the whole process shares one Room database, and the transaction
    // provider and every DAO work on the same connection pool.
    single<LandaVikDatabase> { provideRoomDatabase(androidContext()) }
    single<TransactionProvider> { provideTransactionProvider(get()) }
}

/**
 * The file name "LandaVik_DB" picks the on-disk database, so renaming it opens a new, empty
 * database instead of the existing one.
 */
private fun provideRoomDatabase(context: Context) =
    Room.databaseBuilder(context, LandaVikDatabase::class.java, "LandaVik_DB").build()

private fun provideTransactionProvider(database: LandaVikDatabase): TransactionProvider = TransactionProviderImpl(database)

val viewModelModule = module {
    // Each get() is resolved by the type of its constructor parameter, so reordering or adding
    // parameters needs a matching binding of that type here.
    viewModel<ContactsOverviewViewModel> { ContactsOverviewViewModel(get(), get(), get()) }

    viewModel<ContactsDetailViewModel> { ContactsDetailViewModel(get(), get(), get(), get(), get()) }

    viewModel<ContactsEditViewModel> { ContactsEditViewModel(get(), get()) }

    viewModel<ContactsPriceCalculatorViewModel> { ContactsPriceCalculatorViewModel(get(), get(), get(), get()) }

    viewModel<ContactsPriceCalculatorListViewModel> { ContactsPriceCalculatorListViewModel(get(), get()) }

    viewModel<CardEditorViewModel> { CardEditorViewModel(get(), get(), get(), get(), get(), get()) }
}

val apiModule = module {
    single<QuotesApi> { QuotesApi.provide() }
    single<PriceApi> { PriceApi.provide() }
    single<DesignApi> { DesignApi.provide() }
}

val dataSourceModule = module {
    single<QuoteDataSource> { provideQuoteDataSource(get()) }

    single<PriceDataSource> { providePriceDataSource(get()) }

    single<DesignDataSource> { provideDesignDataSource(get()) }
}

private fun provideQuoteDataSource(api: QuotesApi): QuoteDataSource = RemoteQuoteDataSource(api = api)

private fun providePriceDataSource(api: PriceApi): PriceDataSource = RemotePriceDataSource(api = api)

private fun provideDesignDataSource(api: DesignApi): DesignDataSource = RemoteDesignDataSource(api = api)

val daoModule = module {

    // Contact

    single<ContactDao> {
        // Taken from the shared database singleton instead of being built separately, so contact
        // reads and writes stay inside that database's transactions.
        get<LandaVikDatabase>().contactDao()
    }

}

val mapperModule = module {

    single<ContactDbModelMapper> {
        ContactDbModelMapperImpl()
    }

    single<SalutationDbModelMapper> {
        SalutationDbModelMapperImpl()
    }

}

val repositoryModule = module {

    single<ContactsRepository> {
        ContactsRepositoryImpl(
            contactDao = get(),
            salutationDao = get(),
            tagDao = get(),
            contactTagDao = get(),
            contactDbModelMapper = get(),
            salutationDbModelMapper = get(),
            transactionProvider = get(),
            dispatchers = get()
        )
    }

    single<QuoteRepository> {
        QuoteRepositoryImpl(
            quoteDataSource = get(),
            dispatchers = get()
        )
    }

    single<PriceRepository> {
        PriceRepositoryImpl(
            priceDataSource = get(),
            dispatchers = get()
        )
    }

    single<DesignRepository> {
        DesignRepositoryImpl(
            designDataSource = get(),
            dispatchers = get()
        )
    }

}

val interactorModule = module {

    single<ContactOverviewInteractor> {
        ContactOverviewInteractorImpl(
            contactsRepository = get(),
            dispatchers = get()
        )
    }

    single<ContactDetailInteractor> {
        ContactDetailInteractorImpl(
            contactsRepository = get(),
            dispatchers = get()
        )
    }

    single<ContactEditInteractor> {
        ContactEditInteractorImpl(
            contactsRepository = get(),
            dispatchers = get()
        )
    }

    single<PriceCalculatorInteractor> {
        PriceCalculatorInteractorImpl(
            priceRepository = get(),
            dispatchers = get()
        )
    }

    single<CardEditorInteractor> {
        CardEditorInteractorImpl(
            quoteRepository = get(),
            priceRepository = get(),
            designRepository = get(),
            contactsRepository = get(),
            dispatchers = get()
        )
    }

}

val serviceModule = module {

    single<PageEncoder> {
        PageEncoderImpl()
    }

}

val parserModule = module {

    single<Moshi> { provideMoshi() }

    single<JsonConverter> {
        JsonConverterImpl(moshi = get())
    }

    single<ContactMigration> {
        LegacyContactMigration(
            context = get(),
            contactDao = get()
        )
    }

}

/**
 * KotlinJsonAdapterFactory lets Moshi build adapters by reflection for Kotlin classes, honouring
 * constructor default values and nullability.
 */
private fun provideMoshi(): Moshi = Moshi
    .Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

val miscModule = module {

    single<EmojiAndroidProvider> { GoogleEmojiProvider() }

}

fun startKoin(context: Context) {
    // Koin starts one global container, so this must run once per process; a second start throws.
    startKoin {
        androidContext(context)
        // Level.NONE turns off Koin's own logging.
        androidLogger(Level.NONE)
        // Order in this list doesn't affect resolution, because get() runs lazily after all
        // modules are loaded. Singles are also built only on first request.
        modules(
            listOf(
                databaseModule,
                viewModelModule,
                apiModule,
                daoModule,
                dataSourceModule,
                repositoryModule,
                mapperModule,
                interactorModule,
                parserModule,
                serviceModule,
                miscModule
            )
        )
    }
}
