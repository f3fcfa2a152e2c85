package de.landavik.app.arch.data.database.contacts

/**
 * The relation categories are not stored in the database: ContactRepositoryImpl keeps the
 * backend's answer for the session. This DAO of LandaVikDatabase has no table yet.
 */
interface RelationDao
