/*
 * Derives from the preview state whether the multi-text test is active and whether the selection
 * should show.
 */
@file:JvmName("PreviewUiStateKt")

package de.landavik.app.features.preview.viewmodel

fun PreviewUiState.isMultiTextEnabled() = multiTextTestVersion == 1

/**
 * This is true only when the test's major version is 1 and more than one contact is loaded. A null
 * version gives false.
 */
val PreviewUiState.showMultiTextSelection
    get() = isMultiTextEnabled() && recipientList.size > 1
