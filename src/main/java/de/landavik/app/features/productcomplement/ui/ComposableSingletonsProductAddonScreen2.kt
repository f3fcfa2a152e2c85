package de.landavik.app.features.productcomplement.ui
