package de.syvalio.data.product.model
