/*
 * Registers the stamp customization data layer with Koin as singletons. An image serializer feeds
 * a DataStore that backs the user stamp repository. A Retrofit-built API backs the background
 * repository, and a cropper is assembled from a file producer and a crop provider. Retrofit itself
 * comes from the included network module.
 */
package de.syvalio.data.stampcustomization.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile

import de.syvalio.core.network.di.koinRetrofitModule
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.data.stampcustomization.BackgroundImageRepositoryImpl
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.UserStampImageRepositoryImpl
import de.syvalio.data.stampcustomization.file.FilesDirImageFileProducer
import de.syvalio.data.stampcustomization.file.ImageFileProducer
import de.syvalio.data.stampcustomization.network.BackgroundApi
import de.syvalio.data.stampcustomization.serializer.ImageDataSerializer
import de.syvalio.data.stampcustomization.transformation.CenterCropProvider
import de.syvalio.data.stampcustomization.transformation.Crop
import de.syvalio.data.stampcustomization.transformation.CropProvider
import de.syvalio.data.stampcustomization.transformation.StampCropper
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

private val serializerModule =
    module {
        single<Serializer<*>>(
            qualifier = named("ImageDataSerializer")
        ) { ImageDataSerializer() }
    }

private val dataStoreModule =
    module {
        single<DataStore<*>>(
            qualifier = named("ImageDataStore")
        ) {
            // Keeping this as a single matters because DataStore allows only one active instance
            // per file in a process.
            DataStoreFactory.create(
                serializer = get<Serializer<Any>>(
                    qualifier = named("ImageDataSerializer")
                ),
                produceFile = {
                    get<Context>().dataStoreFile("image_data.pb")
                }
            )
        }
    }

private val repositoryModule =
    module {
        // The store is resolved only by its qualifier, since it is bound as the untyped
        // DataStore<*>.
        single<UserStampImageRepository> {
            UserStampImageRepositoryImpl(
                imageDataStore = get(qualifier = named("ImageDataStore")),
                context = get()
            )
        }

        single<BackgroundImageRepository> {
            BackgroundImageRepositoryImpl(
                backgroundApi = get()
            )
        }
    }

private val apiModule =
    module {
        single<BackgroundApi> {
            // Resolves Retrofit from koinRetrofitModule, so that module must be included alongside
            // this one.
            get<Retrofit>().create(BackgroundApi::class.java)
        }
    }

private val cropModule =
    module {
        single<ImageFileProducer> {
            FilesDirImageFileProducer(subDir = "dbm_stamp_final")
        }

        single<CropProvider> { CenterCropProvider() }

        // Bound under the full generic type, so consumers must ask for exactly Crop<StampImage,
        // Image>.
        single<Crop<StampImage, Image>> {
            StampCropper(
                imageFileProducer = get(),
                cropProvider = get(),
                context = get()
            )
        }
    }

/**
 * Only this module is public; the other modules are reachable only through these includes.
 */
val koinStampCustomizationDataModule =
    module {
        includes(
            koinRetrofitModule,
            serializerModule,
            dataStoreModule,
            repositoryModule,
            apiModule,
            cropModule
        )
    }
