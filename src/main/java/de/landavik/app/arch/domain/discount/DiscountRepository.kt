package de.landavik.app.arch.domain.discount

/** Promo codes and weekly deals of an order (no screen asks it anything yet). */
interface DiscountRepository
