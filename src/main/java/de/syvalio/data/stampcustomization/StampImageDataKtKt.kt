/*
 * stampImageData fills a fresh builder, while copy edits a builder taken from an existing message,
 * so URIs the block does not touch keep their values. Both then build and return a new message.
 */
package de.syvalio.data.stampcustomization

@kotlin.jvm.JvmName("_initializestampImageData")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun stampImageData(block: de.syvalio.data.stampcustomization.StampImageDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.stampcustomization.StampImageData =
  de.syvalio.data.stampcustomization.StampImageDataKt.Dsl._create(de.syvalio.data.stampcustomization.StampImageData.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun de.syvalio.data.stampcustomization.StampImageData.copy(block: de.syvalio.data.stampcustomization.StampImageDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.stampcustomization.StampImageData =
  de.syvalio.data.stampcustomization.StampImageDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
