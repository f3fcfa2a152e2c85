package de.landavik.app.arch.data.calendar.network
