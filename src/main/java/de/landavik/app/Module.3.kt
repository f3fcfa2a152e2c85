package de.landavik.app

import de.landavik.app.arch.data.credit.mapper.CreditPackageMapper
import de.landavik.app.arch.data.credit.mapper.CreditPackageMapperImpl
import de.landavik.app.arch.data.database.OrderDao
import de.landavik.app.arch.data.database.OrderDaoImpl
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.RelationDao
import de.landavik.app.arch.data.database.quotes.RecentQuotesDao
import de.landavik.app.arch.data.database.quotes.RecentQuotesDaoImpl
import de.landavik.app.arch.data.database.room.LandaVikDatabase
import de.landavik.app.arch.data.designs.datasource.DesignDataSource
import de.landavik.app.arch.data.mapper.OrderFileMapper
import de.landavik.app.arch.data.mapper.OrderFileMapperImpl
import de.landavik.app.arch.data.mapper.OrderFileTypeMapper
import de.landavik.app.arch.data.mapper.OrderFileTypeMapperImpl
import de.landavik.app.arch.data.mapper.ProductPriceMapper
import de.landavik.app.arch.data.mapper.ProductPriceMapperImpl
import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.api.OrderApi
import de.landavik.app.arch.data.network.api.PriceApi
import de.landavik.app.arch.data.network.api.QuotesApi
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSource
import de.landavik.app.arch.data.orders.datasource.LocalOrderFileDataSourceImpl
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSource
import de.landavik.app.arch.data.orders.datasource.RemoteOrderFileDataSourceImpl
import de.landavik.app.arch.data.prices.datasource.PriceDataSource
import de.landavik.app.arch.data.quotes.datasource.QuoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * get<...>() names the API type explicitly. A missing API definition fails at first injection, not
 * at startup.
 */
private val dataSourceModule = module {
    single<QuoteDataSource> { provideQuoteDataSource(get<QuotesApi>()) }
    single<PriceDataSource> { providePriceDataSource(get<PriceApi>()) }
    single<DesignDataSource> { provideDesignDataSource(get<DesignApi>()) }
    single<RemoteOrderFileDataSource> { RemoteOrderFileDataSourceImpl(get<OrderApi>()) }
    // androidContext() throws unless startKoin was given a context. Each single is created once,
    // on first request, and shared afterwards.
    single<LocalOrderFileDataSource> { LocalOrderFileDataSourceImpl(androidContext()) }
}

private val daoModule = module {
    single<RecentQuotesDao> { RecentQuotesDaoImpl(androidContext()) }
    single<OrderDao> { OrderDaoImpl(androidContext()) }
    // The DAO comes from the LandaVikDatabase found in the Koin graph. Koin throws when this is
    // first resolved if no module declares that database.
    single<ContactDao> { get<LandaVikDatabase>().contactDao() }
    single<RelationDao> { get<LandaVikDatabase>().relationDao() }
}

private val mapperModule = module {
    single<ProductPriceMapper> { ProductPriceMapperImpl(androidContext()) }
    single<OrderFileTypeMapper> { OrderFileTypeMapperImpl() }
    // Declaration order within the module does not matter, because Koin resolves get() lazily when
    // the first instance is created.
    single<OrderFileMapper> { OrderFileMapperImpl(get<OrderFileTypeMapper>()) }
    single<CreditPackageMapper> { CreditPackageMapperImpl() }
}
