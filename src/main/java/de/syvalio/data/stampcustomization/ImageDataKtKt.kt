/*
 * imageData starts from an empty builder, and copy starts from an existing message's builder, so
 * fields the block leaves alone keep their values. Both run the block on a Dsl and build the
 * result.
 */
package de.syvalio.data.stampcustomization

@kotlin.jvm.JvmName("_initializeimageData")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun imageData(block: de.syvalio.data.stampcustomization.ImageDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.stampcustomization.ImageData =
  de.syvalio.data.stampcustomization.ImageDataKt.Dsl._create(de.syvalio.data.stampcustomization.ImageData.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun de.syvalio.data.stampcustomization.ImageData.copy(block: de.syvalio.data.stampcustomization.ImageDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.stampcustomization.ImageData =
  de.syvalio.data.stampcustomization.ImageDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
