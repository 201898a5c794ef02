package api

/**
 * Resolved from Koin by app/di/ScopedBooleanFactoryDefinition, but no caller uses a method of it, so it
 * declares none.
 */
interface DeviceInfo
