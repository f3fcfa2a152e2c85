package com.calretor.easycrop

/**
 * Returned if anything goes wrong during the cropping process.
 */
enum class CropError: CropResult { LoadingError, SavingError }
